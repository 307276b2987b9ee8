// Backend replacement for tests and the start: methods for cart, addresses, confirming and paying, stock and sales orders.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderArea {
    /** Where getAreaVersion points the app for the area data file. */
    static final String AREA_FILE = "/data/pcd_data.xml";
    static final int MAX_ADDRESSES = 20;

    static void register(Api api) {
        api.on("getCart", OrderArea::cart);
        api.on("modifyCart", OrderArea::modifyCart);
        api.on("delCart", OrderArea::deleteFromCart);
        api.on("settleCart", OrderArea::settleCart);
        api.on("payOffInfo", OrderArea::payOffInfo);
        api.on("getGoodsInfo", OrderArea::goodsInfo);
        api.on("addressIcSet", OrderArea::idCard);
        api.on("submitOrders", OrderArea::submitOrders);
        api.on("getDeliveryAddress", OrderArea::addresses);
        api.on("setDefaultAddress", OrderArea::setDefaultAddress);
        api.on("deleteDeliveryAddress", OrderArea::deleteAddress);
        api.on("deliveryAddressSet_android11_ios20", OrderArea::saveAddress);
        api.on("getAreaVersion", OrderArea::areaVersion);
        api.on("orderInfo", OrderArea::orderInfo);
        api.on("BillDetail", OrderArea::billDetail);
        api.on("cancelOrders", OrderArea::cancel);
        api.on("deleteOrder", OrderArea::delete);
        api.on("reBuy", OrderArea::reBuy);
        api.on("deliverinfo", OrderArea::deliverInfo);
    }

    /** The cart by supplier, in the names ResponseParser.parseCart reads; goods off sale or sold out apart. */
    static JSONObject cart(Call c) throws JSONException {
        Map<String, JSONArray> bySupplier = new LinkedHashMap<>();
        JSONArray invalid = new JSONArray();
        for (Store.Line l : c.user().cart) {
            JSONObject g = Store.find(c.store.goods, l.goodsId);
            int status = status(c, l);
            JSONObject item = Api.obj("GoodsId", l.goodsId, "ProductId", l.skuId, "GoodName", g == null ? "" : g.optString("name"),
                    "GoodsPicUrl", image(l.goodsId), "Is_del", status, "store_nums", stock(c, l),
                    "Properties", Objects.toString(g == null ? null : Store.sku(g, l.skuId), ""));
            if (status != 0) {
                invalid.put(item);
                continue;
            }
            item.put("SalesPrice", g.optString("price")).put("MarketPrice", g.optString("marketPrice")).put("Amount", l.amount);
            bySupplier.computeIfAbsent(g.optString("supplier"), k -> new JSONArray()).put(item);
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> e : bySupplier.entrySet()) {
            JSONObject s = Store.find(c.store.suppliers, e.getKey());
            groups.put(Api.obj("SupplyId", e.getKey(), "SupplyName", s.optString("name"), "SupplyAddress", s.optString("city"),
                    "GoodsArray", e.getValue()));
        }
        return Api.ok("", Api.obj("Amount", GoodsArea.cartCount(c), "CartItemArray", groups, "InvalidCartArray", invalid));
    }

    /** 0 on sale; 1 off sale (goods or SKU gone); 3 sold out, as ShoppingCartLoseAdapter shows them. */
    static int status(Call c, Store.Line l) {
        JSONObject goods = Store.find(c.store.goods, l.goodsId);
        if (goods == null || Store.sku(goods, l.skuId) == null) {
            return 1;
        }
        return stock(c, l) > 0 ? 0 : 3;
    }

    /** The stock of the line's SKU. */
    static int stock(Call c, Store.Line l) {
        JSONObject g = Store.find(c.store.goods, l.goodsId);
        return g == null ? 0 : GoodsArea.stock(g, l.skuId);
    }

    static String image(String goodsId) {
        return Pages.image("goods", goodsId);
    }

    /** The cart line of a goods' SKU, or null. */
    static Store.Line line(Call c, String goodsId, String skuId) {
        for (Store.Line l : c.user().cart) {
            if (l.goodsId.equals(goodsId) && l.skuId.equals(skuId)) {
                return l;
            }
        }
        return null;
    }

    static Store.Line line(Call c) {
        Store.Line l = line(c, c.p("GoodsId"), c.p("ProductId"));
        if (l == null) {
            throw new Api.Fail("购物车中没有该商品");
        }
        return l;
    }

    /** type 1 adds Num to the amount, 0 takes it off; the amount stays within 1 and the stock. */
    static JSONObject modifyCart(Call c) {
        Store.Line l = line(c);
        int num = c.i("Num", 0);
        int amount = "1".equals(c.p("type")) ? l.amount + num : "0".equals(c.p("type")) ? l.amount - num : -1;
        if (amount < 1) {
            throw new Api.Fail("数量不正确");
        }
        if (amount > stock(c, l)) {
            throw new Api.Fail("库存不足");
        }
        l.amount = amount;
        return Api.ok("修改成功", null);
    }

    /** GoodsState 1 removes one goods, 2 all the goods off sale or sold out. */
    static JSONObject deleteFromCart(Call c) {
        List<Store.Line> cart = c.user().cart;
        if ("1".equals(c.p("GoodsState"))) {
            cart.remove(line(c));
        } else if ("2".equals(c.p("GoodsState"))) {
            cart.removeIf(l -> status(c, l) != 0);
        } else {
            throw new Api.Fail("参数错误");
        }
        return Api.ok("删除成功", null);
    }

    /** Chooses the goods of GoodsIdArray for the order being confirmed. */
    static JSONObject settleCart(Call c) throws JSONException {
        List<Store.Line> chosen = new ArrayList<>();
        JSONArray items = new JSONArray(c.p("GoodsIdArray"));
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Store.Line l = line(c, item.optString("GoodsId"), item.optString("ProductId"));
            if (l == null || status(c, l) != 0) {
                throw new Api.Fail("商品已失效，请刷新");
            }
            if (item.optInt("Amount") != l.amount || l.amount > stock(c, l)) {
                throw new Api.Fail("商品数量已变动，请刷新");
            }
            chosen.add(l);
        }
        if (chosen.isEmpty()) {
            throw new Api.Fail("请选择结算商品");
        }
        for (Store.Line l : c.user().cart) {
            l.settled = chosen.contains(l);
        }
        return Api.ok("", null);
    }

    /** The settled goods still on sale, by supplier. */
    static Map<String, List<Store.Line>> settled(Call c) {
        Map<String, List<Store.Line>> bySupplier = new LinkedHashMap<>();
        for (Store.Line l : c.user().cart) {
            JSONObject g = Store.find(c.store.goods, l.goodsId);
            if (l.settled && status(c, l) == 0) {
                bySupplier.computeIfAbsent(g.optString("supplier"), k -> new ArrayList<>()).add(l);
            }
        }
        if (bySupplier.isEmpty()) {
            throw new Api.Fail("请先选择结算商品");
        }
        return bySupplier;
    }

    static BigDecimal total(Call c, List<Store.Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Line l : lines) {
            sum = sum.add(new BigDecimal(Store.find(c.store.goods, l.goodsId).optString("price")).multiply(BigDecimal.valueOf(l.amount)));
        }
        return sum;
    }

    /** The freight of one supplier's goods to an address: its province's, nothing without an address. */
    static BigDecimal freight(Call c, Store.Address a) {
        return a == null ? BigDecimal.ZERO : new BigDecimal(regions(c.store).get(a.province)[1]);
    }

    static boolean abroad(Call c, String supplierId) {
        return Store.find(c.store.suppliers, supplierId).optBoolean("abroad");
    }

    /** The receiver (areaId's or the default), the settled goods, their price, freight and the cross-border flag. */
    static JSONObject payOffInfo(Call c) throws JSONException {
        Store.Address a = c.p("areaId").isEmpty() ? defaultAddress(c.user()) : address(c, c.p("areaId"));
        Map<String, List<Store.Line>> bySupplier = settled(c);
        JSONArray goods = new JSONArray();
        BigDecimal price = BigDecimal.ZERO, freight = BigDecimal.ZERO;
        boolean abroad = false;
        for (Map.Entry<String, List<Store.Line>> e : bySupplier.entrySet()) {
            for (Store.Line l : e.getValue()) {
                goods.put(Api.obj("GoodsId", l.goodsId, "ProductId", l.skuId, "Amount", l.amount, "GoodsPicUrl", image(l.goodsId)));
            }
            price = price.add(total(c, e.getValue()));
            freight = freight.add(freight(c, a));
            abroad |= abroad(c, e.getKey());
        }
        JSONObject data = Api.obj("PayOffGoodsArray", goods, "PayOffAmountPrice", Api.money(price), "FreightPrice", Api.money(freight),
                "IsContainAbroad", abroad ? "1" : "0");
        if (a != null) {
            data.put("ReceiverInfo", json(c, a));
        }
        return Api.ok("", data);
    }

    /** The settled goods by supplier with their subtotal and freight to ReceiverInfoId, for the remarks. */
    static JSONObject goodsInfo(Call c) {
        Store.Address a = address(c, c.p("ReceiverInfoId"));
        JSONArray suppliers = new JSONArray();
        for (Map.Entry<String, List<Store.Line>> e : settled(c).entrySet()) {
            JSONArray goods = new JSONArray();
            for (Store.Line l : e.getValue()) {
                JSONObject g = Store.find(c.store.goods, l.goodsId);
                goods.put(Api.obj("GoodsId", l.goodsId, "GoodsName", g.optString("name"), "GoodsPrice", g.optString("price"),
                        "Detail", Store.sku(g, l.skuId), "Amount", l.amount, "ImageUrl", image(l.goodsId)));
            }
            JSONObject s = Store.find(c.store.suppliers, e.getKey());
            suppliers.put(Api.obj("SupplyId", e.getKey(), "SupplyName", s.optString("name"), "SupplyAddress", s.optString("city"),
                    "FreightPrice", Api.money(freight(c, a)), "TotalPrice", Api.money(total(c, e.getValue())), "GoodsArray", goods));
        }
        return Api.ok("", Api.obj("CartItemArray", suppliers));
    }

    /** The receiver's ID card, which cross-border goods need. */
    static JSONObject idCard(Call c) {
        Store.Address a = address(c, c.p("id"));
        if (!c.p("identityCard").matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Api.Fail("身份证号码不正确");
        }
        a.identityCard = c.p("identityCard");
        return Api.ok("保存成功", null);
    }

    /** One unpaid order per supplier of the settled goods, which leave the cart; OrderNo holds their numbers. */
    static JSONObject submitOrders(Call c) throws JSONException {
        Store.User u = c.user();
        Store.Address a = address(c, c.p("ReceiverInfoId"));
        Map<String, List<Store.Line>> bySupplier = settled(c);
        Map<String, String> remarks = new HashMap<>();
        JSONArray remarkArray = new JSONArray(c.p("RemarkArray").isEmpty() ? "[]" : c.p("RemarkArray"));
        for (int i = 0; i < remarkArray.length(); i++) {
            remarks.put(remarkArray.getJSONObject(i).optString("SupplyId"), remarkArray.getJSONObject(i).optString("Remark"));
        }
        List<String> numbers = new ArrayList<>();
        for (Map.Entry<String, List<Store.Line>> e : bySupplier.entrySet()) {
            if (abroad(c, e.getKey()) && a.identityCard.isEmpty()) {
                throw new Api.Fail("请填写收货人身份证号");
            }
        }
        for (Map.Entry<String, List<Store.Line>> e : bySupplier.entrySet()) {
            Store.Order o = new Store.Order(String.valueOf(c.store.next()), e.getKey());
            for (Store.Line l : e.getValue()) {
                Store.Line ordered = new Store.Line(l.goodsId, l.skuId, l.amount);
                ordered.price = Store.find(c.store.goods, l.goodsId).optString("price");
                o.lines.add(ordered);
            }
            o.freight = Api.money(freight(c, a));
            o.remark = remarks.getOrDefault(e.getKey(), "");
            o.addressId = a.id;
            if ("1".equals(c.p("IsInvoice"))) {
                o.invoice = "0".equals(c.p("InvoiceType")) ? "个人" : c.p("InvoiceTitle");
            }
            u.orders.add(o);
            u.cart.removeAll(e.getValue());
            numbers.add(o.no);
        }
        return Api.ok("提交成功", Api.obj("OrderNo", String.join(",", numbers)));
    }

    static Store.Address address(Call c, String id) {
        for (Store.Address a : c.user().addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new Api.Fail("收货地址不存在");
    }

    static Store.Address defaultAddress(Store.User u) {
        for (Store.Address a : u.addresses) {
            if (a.isDefault) {
                return a;
            }
        }
        return null;
    }

    static void makeDefault(Store.User u, Store.Address a) {
        for (Store.Address each : u.addresses) {
            each.isDefault = each == a;
        }
    }

    /** An address in the names parseAddressList and ConfirmOrderActivity.parseReceiver read. */
    static JSONObject json(Call c, Store.Address a) {
        Map<String, String[]> regions = regions(c.store);
        return Api.obj("areaId", a.id, "accept_name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city,
                "area", a.area, "province_val", regions.get(a.province)[0], "city_val", regions.get(a.city)[0],
                "area_val", regions.get(a.area)[0], "address", a.address, "zip", a.zip, "identityCard", a.identityCard,
                "defaultType", a.isDefault ? "1" : "0", "defult", a.isDefault ? 1 : 0);
    }

    static JSONObject addresses(Call c) {
        JSONArray list = new JSONArray();
        for (Store.Address a : c.user().addresses) {
            list.put(json(c, a));
        }
        return Api.ok("", Api.obj("addressList", list));
    }

    static JSONObject setDefaultAddress(Call c) {
        makeDefault(c.user(), address(c, c.p("areaId")));
        return Api.ok("设置成功", null);
    }

    /** Removes an address; when it was the default, the first one left becomes the default. */
    static JSONObject deleteAddress(Call c) {
        Store.User u = c.user();
        Store.Address a = address(c, c.p("areaId"));
        u.addresses.remove(a);
        if (a.isDefault && !u.addresses.isEmpty()) {
            makeDefault(u, u.addresses.get(0));
        }
        return Api.ok("删除成功", null);
    }

    /**
     * A new address, or areaId's changed. The first address and one sent with default 1 become the default.
     * updateType 1 (the receiver's name changed) drops the ID card kept for the old name.
     */
    static JSONObject saveAddress(Call c) {
        Store.User u = c.user();
        boolean edit = !c.p("areaId").isEmpty() && !"0".equals(c.p("areaId"));
        if (!edit && u.addresses.size() >= MAX_ADDRESSES) {
            throw new Api.Fail("最多只能添加" + MAX_ADDRESSES + "个收货地址");
        }
        if (c.p("accept_name").trim().isEmpty() || c.p("address").trim().isEmpty()) {
            throw new Api.Fail("请填写收货人和详细地址");
        }
        if (!c.p("mobile").matches("1\\d{10}")) {
            throw new Api.Fail("请输入正确的手机号");
        }
        Map<String, String[]> regions = regions(c.store);
        String[] city = regions.get(c.p("city")), area = regions.get(c.p("area"));
        if (city == null || area == null || !c.p("province").equals(city[2]) || !c.p("city").equals(area[2])) {
            throw new Api.Fail("请选择所在地区");
        }
        Store.Address a = edit ? address(c, c.p("areaId")) : new Store.Address(String.valueOf(c.store.next()));
        if (!edit) {
            u.addresses.add(a);
        } else if ("1".equals(c.p("updateType"))) {
            a.identityCard = "";
        }
        a.name = c.p("accept_name").trim();
        a.mobile = c.p("mobile");
        a.province = c.p("province");
        a.city = c.p("city");
        a.area = c.p("area");
        a.address = c.p("address").trim();
        a.zip = c.p("zip");
        if ("1".equals(c.p("default")) || u.addresses.size() == 1) {
            makeDefault(u, a);
        }
        return Api.ok("保存成功", Api.obj("areaId", a.id));
    }

    /** The area data file's version and address; updateStatus 1 when the app's version is another. */
    static JSONObject areaVersion(Call c) {
        c.user();
        Matcher m = Pattern.compile("<regions version=\"([^\"]*)\"").matcher(c.store.areas);
        String version = m.find() ? m.group(1) : "";
        return Api.ok("", Api.obj("serverVersion", version, "updateUrl", BASE + AREA_FILE,
                "updateStatus", version.equals(c.p("version")) ? "0" : "1"));
    }

    /** The regions of the area data file by code: name, freight (provinces), the code of the region above. */
    static Map<String, String[]> regions(Store s) {
        Map<String, String[]> regions = new HashMap<>();
        Matcher m = Pattern.compile("<(province|city|district) code=\"([^\"]*)\" name=\"([^\"]*)\"(?: freight=\"([^\"]*)\")?")
                .matcher(s.areas);
        String province = "", city = "";
        while (m.find()) {
            String kind = m.group(1), code = m.group(2);
            regions.put(code, new String[] {m.group(3), m.group(4), kind.equals("city") ? province : kind.equals("district") ? city : ""});
            if (kind.equals("province")) {
                province = code;
            } else if (kind.equals("city")) {
                city = code;
            }
        }
        return regions;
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
        for (Store.Order o : Api.page(found, c.i("page", 1), c.i("pagesize", 10))) {
            JSONArray items = new JSONArray();
            int amount = 0;
            for (Store.Line l : o.lines) {
                JSONObject g = Store.find(c.store.goods, l.goodsId);
                items.put(Api.obj("GoodsId", l.goodsId, "Name", g.optString("name"), "Amount", String.valueOf(l.amount),
                        "Price", l.price, "ImageUrl", image(l.goodsId), "Detail", Store.sku(g, l.skuId)));
                amount += l.amount;
            }
            array.put(Api.obj("OrderNo", o.no, "TotalPrice", Api.money(total(o)), "TotalAmount", amount,
                    "Date", Api.time(o.created, "yyyy-MM-dd HH:mm:ss"), "PreferentialPrice", "0.00",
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
                "SpecialArray", new JSONArray().put(Api.obj("GoodsPrice", Api.money(price), "GoodsArray", goods)));
        List<String[]> route = route(o);
        String[] last = route.get(route.size() - 1);
        Map<String, String[]> regions = regions(c.store);
        JSONObject receiver = new JSONObject();
        for (Store.Address a : c.user().addresses) {
            if (a.id.equals(o.addressId)) {
                receiver = Api.obj("Name", a.name, "Tel", a.mobile, "Province", regions.get(a.province)[0],
                        "City", regions.get(a.city)[0], "District", regions.get(a.area)[0], "Address", a.address);
            }
        }
        return Api.ok("", Api.obj("orderType", o.kind, "OrderItemArray", new JSONArray().put(group),
                "ReceiverInfo", receiver, "InvoiceTitle", o.invoice,
                "PayMethod", Api.obj("PayMethodId", o.payMethod), "TotalCommodity", Api.money(price),
                "FreightPrice", o.freight, "FinalPrice", Api.money(total(o)),
                "OrderTime", Api.time(o.created, "yyyy-MM-ddHH:mm:ss"),
                "LogisticsInfo", Api.obj("time", last[0], "content", last[1], "delivery_code", o.deliverId)));
    }

    /** Only an unpaid order can be cancelled. */
    static JSONObject cancel(Call c) {
        Store.Order o = order(c.user(), c.p("OrderNo"));
        if (o.kind != 1) {
            throw new Api.Fail("只有待付款的订单可以取消");
        }
        o.kind = 5;
        o.route.add(new String[] {Api.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "订单已取消"});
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
        route.add(new String[] {Api.time(o.created, "yyyy-MM-dd HH:mm"), "订单已提交"});
        route.addAll(o.route);
        return route;
    }

    /** The user's stock order with this number. */
    static Store.Order order(Store.User u, String no) {
        return u.orders.stream().filter(o -> o.no.equals(no)).findFirst().orElseThrow(() -> new Api.Fail("订单不存在"));
    }

    /** What the order costs: its goods at the prices paid, and the freight. */
    static BigDecimal total(Store.Order o) {
        return paid(o.lines).add(new BigDecimal(o.freight));
    }

    /** What lines of an order or a sale cost at the prices paid. */
    static BigDecimal paid(List<Store.Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Line l : lines) {
            sum = sum.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.amount)));
        }
        return sum;
    }
}
