// Backend replacement for tests and the start: methods for cart, addresses, confirming and paying, stock and sales orders.
package com.mideto.weishangmother.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderArea {
    static void register(Api api) {
        api.on("orderInfo", OrderArea::orderInfo);
        api.on("BillDetail", OrderArea::billDetail);
        api.on("cancelOrders", OrderArea::cancel);
        api.on("deleteOrder", OrderArea::delete);
        api.on("reBuy", OrderArea::reBuy);
        api.on("deliverinfo", OrderArea::deliverInfo);
    }

    /** Stock orders newest first, paged, by the tab's OrderKind: 0 all, 2 waiting for the goods (2, 6), 4 done (3, 4). */
    static JSONObject orderInfo(Call c) {
        Store.User u = c.user();
        String tab = c.p("OrderKind");
        List<Store.Order> found = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            int kind = u.orders.get(i).kind;
            if (tab.equals("0") || tab.equals(String.valueOf(kind)) || tab.equals("2") && kind == 6
                    || tab.equals("4") && kind == 3) {
                found.add(u.orders.get(i));
            }
        }
        JSONArray array = new JSONArray();
        for (Store.Order o : MoneyArea.page(found, c.i("page", 1), c.i("pagesize", 10))) {
            JSONArray items = new JSONArray();
            int amount = 0;
            for (Store.Line l : o.lines) {
                JSONObject g = Store.find(c.store.goods, l.goodsId);
                items.put(Api.obj("GoodsId", l.goodsId, "Name", g.optString("name"), "Amount", String.valueOf(l.amount),
                        "Price", l.price, "ImageUrl", image(l.goodsId), "Detail", Store.sku(g, l.skuId)));
                amount += l.amount;
            }
            array.put(Api.obj("OrderNo", o.no, "TotalPrice", MoneyArea.money(total(o)), "TotalAmount", amount,
                    "Date", MoneyArea.time(o.created, "yyyy-MM-dd HH:mm:ss"), "PreferentialPrice", "0.00",
                    "PayMethodId", o.payMethod, "OrderKind", o.kind, "DeliverId", o.deliverId, "ItemArray", items));
        }
        return Api.ok("", Api.obj("OrderInfoArray", array));
    }

    /** One stock order in the names OrderDetailLoadCallback reads: its supplier's goods, prices, pay method, last step. */
    static JSONObject billDetail(Call c) {
        Store.Order o = order(c.user(), c.p("OrderNo"));
        JSONArray goods = new JSONArray();
        BigDecimal price = total(o).subtract(new BigDecimal(o.freight));
        for (Store.Line l : o.lines) {
            JSONObject g = Store.find(c.store.goods, l.goodsId);
            goods.put(Api.obj("GoodsId", l.goodsId, "GoodName", g.optString("name"), "GoodsPicUrl", image(l.goodsId),
                    "Amount", l.amount, "Properties", Store.sku(g, l.skuId), "SalesPrice", l.price));
        }
        JSONObject supplier = Store.find(c.store.suppliers, o.supplierId);
        JSONObject group = Api.obj("SupplyId", o.supplierId, "SupplyName", supplier.optString("name"),
                "SupplyAddress", supplier.optString("city"), "FreightPrice", o.freight, "Remark", o.remark,
                "SpecialArray", new JSONArray().put(Api.obj("GoodsPrice", MoneyArea.money(price), "GoodsArray", goods)));
        List<String[]> route = route(o);
        String[] last = route.get(route.size() - 1);
        return Api.ok("", Api.obj("orderType", o.kind, "OrderItemArray", new JSONArray().put(group),
                "PayMethod", Api.obj("PayMethodId", o.payMethod), "TotalCommodity", MoneyArea.money(price),
                "FreightPrice", o.freight, "FinalPrice", MoneyArea.money(total(o)),
                "OrderTime", MoneyArea.time(o.created, "yyyy-MM-ddHH:mm:ss"),
                "LogisticsInfo", Api.obj("time", last[0], "content", last[1], "delivery_code", o.deliverId)));
    }

    /** Only an unpaid order can be cancelled. */
    static JSONObject cancel(Call c) {
        Store.Order o = order(c.user(), c.p("OrderNo"));
        if (o.kind != 1) {
            throw new Api.Fail("只有待付款的订单可以取消");
        }
        o.kind = 5;
        o.route.add(new String[] {MoneyArea.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "订单已取消"});
        return Api.ok("订单已取消", null);
    }

    /** Only a finished (3, 4) or cancelled (5) order can be deleted. */
    static JSONObject delete(Call c) {
        Store.User u = c.user();
        Store.Order o = order(u, c.p("OrderNo"));
        if (o.kind < 3 || o.kind > 5) {
            throw new Api.Fail("该订单不能删除");
        }
        u.orders.remove(o);
        return Api.ok("订单已删除", null);
    }

    /** Puts the order's goods back into the cart. */
    static JSONObject reBuy(Call c) {
        Store.User u = c.user();
        for (Store.Line l : order(u, c.p("OrderNo")).lines) {
            Store.Line in = u.cart.stream().filter(x -> x.goodsId.equals(l.goodsId) && x.skuId.equals(l.skuId))
                    .findFirst().orElse(null);
            if (in == null) {
                u.cart.add(new Store.Line(l.goodsId, l.skuId, l.amount));
            } else {
                in.amount += l.amount;
            }
        }
        return Api.ok("已加入进货单", null);
    }

    /** The order's steps, newest first, with the carrier when shipped. */
    static JSONObject deliverInfo(Call c) {
        Store.Order o = order(c.user(), c.p("OrderNo"));
        JSONArray steps = new JSONArray();
        List<String[]> route = route(o);
        for (int i = route.size() - 1; i >= 0; i--) {
            steps.put(Api.obj("date", route.get(i)[0], "content", route.get(i)[1]));
        }
        return Api.ok("", Api.obj("deliverCompany", o.express, "contentArray", steps));
    }

    static List<String[]> route(Store.Order o) {
        List<String[]> route = new ArrayList<>();
        route.add(new String[] {MoneyArea.time(o.created, "yyyy-MM-dd HH:mm"), "订单已提交"});
        route.addAll(o.route);
        return route;
    }

    /** The user's stock order with this number. */
    static Store.Order order(Store.User u, String no) {
        return u.orders.stream().filter(o -> o.no.equals(no)).findFirst().orElseThrow(() -> new Api.Fail("订单不存在"));
    }

    /** What the order costs: its goods at the prices paid, and the freight. */
    static BigDecimal total(Store.Order o) {
        BigDecimal total = new BigDecimal(o.freight);
        for (Store.Line l : o.lines) {
            total = total.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.amount)));
        }
        return total;
    }

    static String image(String goodsId) {
        return ApiServer.BASE + "/img/goods/" + goodsId + ".png";
    }
}
