// Backend replacement for tests and the start: methods for the shop, its settings, QR code, clients, team and image upload.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopArea {
    static final Map<String, String> STATUS = Map.of("toBeConfirmed", "待确认", "fin", "已完结", "cancel", "已取消");

    static void register(Api api) {
        api.on("imgupload", ShopArea::upload);
        api.on("myWshop", ShopArea::myShop);
        api.on("getshopinfo", ShopArea::shopInfo);
        api.on("shopset", ShopArea::shopSet);
        api.on("getQRCode", ShopArea::qrCode);
        api.on("orderList", ShopArea::orderList);
        api.on("orderDetail", ShopArea::orderDetail);
        api.on("getMyClient", ShopArea::clients);
        api.on("teamMember", ShopArea::team);
        api.on("InviteFriends", ShopArea::invite);
    }

    /** Keeps the uploaded ImgName under a new path: HeadUrl is that path, HeadIconUrl its address. */
    static JSONObject upload(Call c) {
        c.user();
        Call.Upload file = c.files.get("ImgName");
        if (file == null || file.data().length == 0) {
            throw new Api.Fail("请选择图片");
        }
        String path = "img/upload/" + c.store.next() + "_" + c.p("keyPlan") + ".jpg";
        c.store.uploads.put(path, file.data());
        return Api.ok("上传成功", Api.obj("ResultStatus", 0, "HeadUrl", path, "HeadIconUrl", BASE + "/" + path));
    }

    static String url(String path) {
        return path.isEmpty() ? "" : BASE + "/" + path;
    }

    static String shopPage(Store.User u) {
        return BASE + "/wsite/shop/id/" + u.id;
    }

    /** The shop tab: name, images, its page, and this month's sales, today's orders, clients and team. */
    static JSONObject myShop(Call c) {
        Store.User u = c.user();
        Shop shop = u.shop;
        String month = new SimpleDateFormat("yyyy-MM").format(new Date()), today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BigDecimal sales = BigDecimal.ZERO;
        int orders = 0;
        for (Shop.Sale s : shop.sales) {
            String made = time(s.created);
            if (made.startsWith(month) && !s.status.equals("cancel")) {
                sales = sales.add(money(s));
            }
            orders += made.startsWith(today) ? 1 : 0;
        }
        return Api.ok("", Api.obj("ShopName", u.shopName, "ShopTouXiang", url(shop.avatar), "ShopContent", shop.content,
                "ShopTrueBeiJIng", shop.banners.isEmpty() ? "" : url(shop.banners.get(0)), "ShopUrl", shopPage(u),
                "shareUrl", shopPage(u), "ShopId", u.id, "SaleRoom", sales.setScale(2).toPlainString(), "shopOrder", orders,
                "mycustomer", shop.clients.size(), "TeamNum", shop.team.size()));
    }

    /** The settings: images both as addresses (shown) and as paths (sent back by shopset). */
    static JSONObject shopInfo(Call c) {
        Store.User u = c.user();
        Shop shop = u.shop;
        JSONArray shown = new JSONArray(), paths = new JSONArray();
        for (String banner : shop.banners) {
            shown.put(url(banner));
            paths.put(banner);
        }
        return Api.ok("", Api.obj("ShopName", u.shopName, "ShopContent", shop.content, "ShopTouXiang", url(shop.avatar),
                "ShopTrueTouXiang", shop.avatar, "ShopUrl", shopPage(u), "shareUrl", shopPage(u), "WeiXin", shop.wx,
                "ShopTrueUrl", qrImage(u), "ShopBeiJIng", shown, "ShopTrueBeiJIng", paths));
    }

    /** Saves name, summary, WeChat, the avatar's path and the cover's path, which goes first among the banners. */
    static JSONObject shopSet(Call c) {
        Store.User u = c.user();
        String name = c.p("ShopName").trim(), cover = c.p("ShopBeiJing");
        if (name.isEmpty() || name.length() > 16) {
            throw new Api.Fail("店铺名称须为1-16个字");
        }
        if (c.p("ShopContent").length() > 50) {
            throw new Api.Fail("店铺简介不能超过50个字");
        }
        u.shopName = name;
        u.shop.content = c.p("ShopContent");
        u.shop.wx = c.p("WeiXin");
        u.shop.avatar = c.p("ShopTouXiang");
        if (!cover.isEmpty()) {
            u.shop.banners.remove(cover);
            u.shop.banners.add(0, cover);
        }
        return Api.ok("保存成功", null);
    }

    static String qrImage(Store.User u) {
        return BASE + "/img/qrcode/" + u.id + ".png";
    }

    static JSONObject qrCode(Call c) {
        Store.User u = c.user();
        return Api.ok("", Api.obj("QRCodeImg", qrImage(u), "QRCodeTitle", u.shopName, "QRCodeContent", u.shop.content));
    }

    /** Date and time without a space between: the app's lists put one after the date's ten characters. */
    static String time(long t) {
        return Api.time(t, "yyyy-MM-ddHH:mm:ss");
    }

    static BigDecimal money(Shop.Sale s) {
        return OrderArea.paid(s.lines);
    }

    static BigDecimal profit(Store store, Shop.Sale s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Line l : s.lines) {
            sum = sum.add(new BigDecimal(Store.find(store.goods, l.goodsId).optString("profit")).multiply(BigDecimal.valueOf(l.amount)));
        }
        return sum;
    }

    static int amount(Shop.Sale s) {
        return s.lines.stream().mapToInt(l -> l.amount).sum();
    }

    /** The rows of list on page pageNum (from 1) of pageCount rows; Curpage and pageNums go into data. */
    static <T> List<T> page(Call c, List<T> list, JSONObject data) throws Exception {
        int size = Math.max(1, c.i("pageCount", 10)), page = Math.max(1, c.i("pageNum", 1));
        data.put("Curpage", page).put("pageNums", (list.size() + size - 1) / size);
        return Api.page(list, page, size);
    }

    /** Sales orders by status (goodTypes, "all" or none for every status), client (userId) or number (order_no). */
    static JSONObject orderList(Call c) throws Exception {
        Shop shop = c.user().shop;
        String status = c.p("goodTypes"), client = c.p("userId"), no = c.p("order_no");
        List<Shop.Sale> found = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Shop.Sale s : shop.sales) {
            if ((status.isEmpty() || status.equals("all") || status.equals(s.status))
                    && (client.isEmpty() || client.equals(s.clientId)) && s.no.contains(no)) {
                found.add(s);
                total = total.add(money(s));
            }
        }
        JSONObject data = Api.obj("ordernum", found.size(), "orderprice", total.setScale(2).toPlainString());
        JSONArray items = new JSONArray();
        for (Shop.Sale s : page(c, found, data)) {
            JSONArray images = new JSONArray();
            for (Store.Line l : s.lines) {
                images.put(Api.obj("ImageUrl", Pages.image("goods", l.goodsId)));
            }
            items.put(Api.obj("OrderId", s.no, "OrderMoney", money(s).setScale(2).toPlainString(),
                    "OrderProfier", profit(c.store, s).setScale(2).toPlainString(), "OrderTime", time(s.created),
                    "Statuss", STATUS.get(s.status), "OrderGoodsNum", amount(s), "GoodImages", images));
        }
        return Api.ok("", data.put("ItemArray", items));
    }

    static JSONObject orderDetail(Call c) {
        Shop shop = c.user().shop;
        Shop.Sale sale = shop.sales.stream().filter(s -> s.no.equals(c.p("orderId"))).findFirst()
                .orElseThrow(() -> new Api.Fail("订单不存在"));
        JSONArray goods = new JSONArray();
        for (Store.Line l : sale.lines) {
            JSONObject g = Store.find(c.store.goods, l.goodsId);
            goods.put(Api.obj("GoodsId", l.goodsId, "ImageUrl", Pages.image("goods", l.goodsId), "goodName", g.optString("name"),
                    "goodType", Store.sku(g, l.skuId), "goodNum", l.amount, "goodMoney", l.price));
        }
        String buyer = shop.clients.stream().filter(x -> x.id().equals(sale.clientId)).map(Shop.Client::name).findFirst().orElse("");
        return Api.ok("", Api.obj("ItemArray", goods,
                "OrderMesage", Api.obj("OrderStatue", STATUS.get(sale.status), "OrderTime", time(sale.created),
                        "GoodNumber", amount(sale), "OrderPeopleName", buyer),
                "OrderProfilt", Api.obj("OrderMoney", money(sale).setScale(2).toPlainString(),
                        "OrderProfile", profit(c.store, sale).setScale(2).toPlainString())));
    }

    /** Clients a page at a time; with SearchContent only those whose name or phone holds it. */
    static JSONObject clients(Call c) throws Exception {
        String key = c.p("SearchContent");
        List<Shop.Client> found = new ArrayList<>();
        for (Shop.Client x : c.user().shop.clients) {
            if (x.name().contains(key) || x.tel().contains(key)) {
                found.add(x);
            }
        }
        JSONObject data = Api.obj("clientNum", found.size());
        JSONArray items = new JSONArray();
        for (Shop.Client x : page(c, found, data)) {
            items.put(Api.obj("userId", x.id(), "userName", x.name(), "userTel", x.tel(), "regTime", x.regTime()));
        }
        return Api.ok("", data.put("itemArray", items));
    }

    static JSONObject team(Call c) throws Exception {
        List<Shop.Member> team = c.user().shop.team;
        JSONObject data = Api.obj("AllCount", team.size());
        JSONArray items = new JSONArray();
        for (Shop.Member m : page(c, team, data)) {
            items.put(Api.obj("ShopName", m.shopName(), "AddTime", m.addTime()));
        }
        return Api.ok("", data.put("ItemArray", items));
    }

    /** The invitation: the shop's key, and a link to its page carrying the key. */
    static JSONObject invite(Call c) {
        Store.User u = c.user();
        return Api.ok("", Api.obj("ShopTouXiang", url(u.shop.avatar), "InvitationKey", u.invitationKey,
                "ShareUrl", shopPage(u) + "?InvitationKey=" + u.invitationKey, "InviteTitle", "邀请你来" + u.shopName + "开店",
                "InviteCont", "填写邀请码" + u.invitationKey + "即可开通店铺"));
    }
}
