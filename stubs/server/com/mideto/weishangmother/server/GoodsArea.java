// Backend replacement for tests and the start: methods for mall goods, search, detail, materials and the shop's shelves.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsArea {
    static void register(Api api) {
        api.on("getBabyShoping", GoodsArea::categories);
        api.on("goodsList", c -> page(c, mall(c, g -> c.p("detailId").isEmpty()
                || inCategory(c.store, g.optString("category"), c.p("detailId")))));
        api.on("goodsSearch", c -> page(c, mall(c, g -> g.optString("name").toLowerCase()
                .contains(c.p("keyWords").trim().toLowerCase()))));
        api.on("getGoodsDetail", GoodsArea::detail);
        api.on("getGoodsImgs", GoodsArea::images);
        api.on("goodsShelves", GoodsArea::putUp);
        api.on("goodsDown", GoodsArea::putDown);
        api.on("goodsDel", GoodsArea::remove);
        api.on("goodsManage", GoodsArea::shelf);
        api.on("goodsrecommend", GoodsArea::recommended);
        api.on("addCart", GoodsArea::addCart);
    }

    /** Top categories with their children, as parseTitleList reads them. */
    static JSONObject categories(Call c) {
        c.user();
        JSONArray top = new JSONArray();
        for (JSONObject cat : all(c.store.categories, o -> "0".equals(o.optString("parent")))) {
            JSONArray children = new JSONArray();
            for (JSONObject child : all(c.store.categories, o -> cat.optString("id").equals(o.optString("parent")))) {
                children.put(Api.obj("detailId", child.optString("id"), "detailTitle", child.optString("name"),
                        "detailUrl", Pages.image("category", child.optString("id"))));
            }
            top.put(Api.obj("detailId", cat.optString("id"), "detailIName", cat.optString("name"),
                    "secondTitleArr", children));
        }
        return Api.ok("", Api.obj("TitleArr", top));
    }

    static boolean inCategory(Store s, String category, String id) {
        JSONObject cat = Store.find(s.categories, category);
        return category.equals(id) || cat != null && id.equals(cat.optString("parent"));
    }

    /** Mall goods that pass the filter, in stock only when ishave is 1, by price or sale: type 2 ascending, else descending. */
    static List<JSONObject> mall(Call c, Predicate<JSONObject> filter) {
        List<JSONObject> list = all(c.store.goods,
                g -> filter.test(g) && (!"1".equals(c.p("ishave")) || g.optInt("stock") > 0));
        String key = "sale".equals(c.p("order")) ? "sales" : "price";
        Comparator<JSONObject> by = Comparator.comparingDouble(g -> g.optDouble(key));
        list.sort("2".equals(c.p("type")) ? by : by.reversed());
        return list;
    }

    static List<JSONObject> all(JSONArray a, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            if (filter.test(a.optJSONObject(i))) {
                list.add(a.optJSONObject(i));
            }
        }
        return list;
    }

    /** Page pageNum of pageCount rows, in the names parseProductPage and parseProductList read. */
    static JSONObject page(Call c, List<JSONObject> goods) throws Exception {
        Store.User u = c.user();
        int size = c.i("pageCount", 10), page = c.i("pageNum", 1);
        JSONArray items = new JSONArray();
        for (JSONObject o : Api.page(goods, page, size)) {
            items.put(Pages.goods(o).put("Status", inShop(u, o.optString("id"))));
        }
        return Api.ok("", Api.obj("Curpage", page, "pageNums", (goods.size() + size - 1) / size, "ItemArray", items));
    }

    /** The goods in the user's shop: 0 not there, 1 on sale, 2 taken down. */
    static String inShop(Store.User u, String goodsId) {
        Boolean onSale = u.shelves.get(goodsId);
        return onSale == null ? "0" : onSale ? "1" : "2";
    }

    static JSONObject goods(Store s, String id) {
        JSONObject g = Store.find(s.goods, id);
        if (g == null) {
            throw new Api.Fail("商品不存在");
        }
        return g;
    }

    static List<String> imageUrls(JSONObject g) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= g.optInt("images"); i++) {
            urls.add(Pages.image("goods", g.optString("id") + "_" + i));
        }
        return urls;
    }

    /** The stock of a SKU (see Store.sku): its entry in the first property's stock list, else the goods'. */
    static int stock(JSONObject g, String skuId) {
        JSONArray props = g.optJSONArray("props");
        JSONArray stock = props == null ? null : props.optJSONObject(0).optJSONArray("stock");
        return stock == null ? g.optInt("stock")
                : stock.optInt(Integer.parseInt(skuId.substring(skuId.lastIndexOf('_') + 1)) - 1);
    }

    /** Pieces in the user's cart, goods off sale or sold out left out. */
    static int cartCount(Call c) {
        int count = 0;
        for (Store.Line line : c.user().cart) {
            count += OrderArea.status(c, line) == 0 ? line.amount : 0;
        }
        return count;
    }

    /** The goods, images, supplier, property values (pId = index + 1) and SKUs, as parseProductDetail reads them. */
    static JSONObject detail(Call c) {
        Store.User u = c.user();
        JSONObject g = goods(c.store, c.p("goodsId"));
        String id = g.optString("id"), page = BASE + "/wsite/goods/id/" + id;
        JSONArray banner = new JSONArray(), properties = new JSONArray(), skus = new JSONArray();
        for (String url : imageUrls(g)) {
            banner.put(Api.obj("img", url));
        }
        JSONObject prop = g.optJSONArray("props") == null ? null : g.optJSONArray("props").optJSONObject(0);
        if (prop != null) {
            JSONArray values = new JSONArray();
            for (int i = 0; i < prop.optJSONArray("values").length(); i++) {
                String pId = String.valueOf(i + 1), skuId = id + "_" + pId;
                values.put(Api.obj("pId", pId, "name", prop.optJSONArray("values").optString(i)));
                skus.put(Api.obj("sku_id", skuId, "sales_price", g.optString("price"),
                        "market_price", g.optString("marketPrice"), "properties", pId,
                        "quantity", String.valueOf(stock(g, skuId)), "discount", ""));
            }
            properties.put(Api.obj("property_name", prop.optString("name"), "is_qa", 0, "property_array", values));
        }
        JSONObject supplier = Store.find(c.store.suppliers, g.optString("supplier"));
        JSONObject info = Api.obj("goodsId", id, "name", g.optString("name"), "goodsnum", g.optInt("stock"),
                "Introductions", g.optString("intro"), "ImageUrl", Pages.image("goods", id), "ExpendUrl", page,
                "MarketPrice", g.optString("marketPrice"), "goods_price", g.optString("price"),
                "ProfitNum", g.optString("profit"), "statusInShop", inShop(u, id), "bannerImg", banner, "imgContent", page,
                "supplierData", Api.obj("id", supplier.optString("id"), "name", supplier.optString("name"),
                        "city", supplier.optString("city")),
                "optimize", Api.obj("product_property", properties, "sku", skus));
        return Api.ok("", Api.obj("goodsInfo", info, "cartTotalCount", cartCount(c)));
    }

    /** The goods' material images, as parseMatterList reads them. */
    static JSONObject images(Call c) {
        c.user();
        JSONObject g = goods(c.store, c.p("GoodsId"));
        JSONArray items = new JSONArray();
        List<String> urls = imageUrls(g);
        for (int i = 0; i < urls.size(); i++) {
            items.put(Api.obj("ImgId", g.optString("id") + "_" + (i + 1), "ImgUrl", urls.get(i), "ImgUrlMin", urls.get(i)));
        }
        return Api.ok("", Api.obj("ItemArray", items));
    }

    static JSONObject putUp(Call c) {
        c.user().shelves.put(goods(c.store, c.p("goods_id")).optString("id"), true);
        return Api.ok("上架成功", null);
    }

    static JSONObject putDown(Call c) {
        Store.User u = c.user();
        if (!Boolean.TRUE.equals(u.shelves.get(c.p("goods_id")))) {
            throw new Api.Fail("该商品不在售");
        }
        u.shelves.put(c.p("goods_id"), false);
        return Api.ok("下架成功", null);
    }

    static JSONObject remove(Call c) {
        if (c.user().shelves.remove(c.p("goods_id")) == null) {
            throw new Api.Fail("店铺中没有该商品");
        }
        return Api.ok("删除成功", null);
    }

    /** The shop's goods on sale (SearchType putaway) or taken down (any other), in the order shelved. */
    static JSONObject shelf(Call c) throws Exception {
        Boolean onSale = "putaway".equals(c.p("SearchType"));
        List<JSONObject> list = new ArrayList<>();
        c.user().shelves.forEach((id, on) -> {
            if (on.equals(onSale)) {
                list.add(Store.find(c.store.goods, id));
            }
        });
        return page(c, list);
    }

    /** Mall goods by profit (SearchType profit) or by sales (favorite), the highest first. */
    static JSONObject recommended(Call c) throws Exception {
        String key = "profit".equals(c.p("SearchType")) ? "profit" : "sales";
        List<JSONObject> list = all(c.store.goods, g -> true);
        list.sort(Comparator.comparingDouble((JSONObject g) -> g.optDouble(key)).reversed());
        return page(c, list);
    }

    /** Adds Amount of SKU ProductId (the goods id when empty) to the cart, within its stock; answers the cart's pieces. */
    static JSONObject addCart(Call c) {
        Store.User u = c.user();
        JSONObject g = goods(c.store, c.p("GoodsId"));
        String skuId = c.p("ProductId").isEmpty() ? g.optString("id") : c.p("ProductId");
        if (Store.sku(g, skuId) == null) {
            throw new Api.Fail("请选择商品规格");
        }
        Store.Line line = null;
        for (Store.Line l : u.cart) {
            line = l.goodsId.equals(g.optString("id")) && l.skuId.equals(skuId) ? l : line;
        }
        int amount = c.i("Amount", 1), total = amount + (line == null ? 0 : line.amount);
        if (amount <= 0 || total > stock(g, skuId)) {
            throw new Api.Fail("库存不足");
        }
        if (line == null) {
            u.cart.add(new Store.Line(g.optString("id"), skuId, amount));
        } else {
            line.amount = total;
        }
        return Api.ok("加入购物车成功", Api.obj("Amount", cartCount(c)));
    }
}
