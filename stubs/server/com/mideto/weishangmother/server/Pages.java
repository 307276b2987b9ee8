// Backend replacement for tests and the start: the /wsite pages, plain HTML from the seed data, with the
// goods:, topic: and school: links the app's web views open.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class Pages {
    static String page(Store s, String path) {
        String[] seg = path.substring("/wsite/".length()).split("/");
        String id = seg.length > 2 ? seg[2] : "";
        StringBuilder b = new StringBuilder();
        switch (seg[0]) {
            case "about_ws":
                return article(s, first(s.articles, "about"));
            case "custom_service":
                return article(s, first(s.articles, "service"));
            case "whelp":
            case "school":
            case "activity":
                return article(s, Store.find(s.articles, id));
            case "whelp_list":
                for (JSONObject a : kind(s.articles, "help")) {
                    b.append(item(BASE + "/wsite/whelp/id/" + a.optString("id"), a.optString("title")));
                }
                return html("帮助中心", b);
            case "school_article_list":
            case "school_article_list_tag":
                String tag = "";
                for (JSONObject a : kind(s.articles, "school")) {
                    if (seg[0].endsWith("_tag") && !tag.equals(a.optString("tag"))) {
                        tag = a.optString("tag");
                        b.append("<h2>").append(esc(tag)).append("</h2>");
                    }
                    b.append(item(link("school", school(a)), a.optString("title")));
                }
                return html("商学院", b);
            case "topic":
                JSONObject t = Store.find(s.articles, id);
                if (t == null) {
                    return null;
                }
                b.append("<p>").append(esc(t.optString("desc"))).append("</p>");
                JSONArray ids = t.optJSONArray("goods");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject g = Store.find(s.goods, ids.optString(i));
                    b.append(item(link("goods", goods(g)), g.optString("name")));
                }
                return html(t.optString("title"), b);
            case "goods":
                JSONObject g = Store.find(s.goods, id);
                if (g == null) {
                    return null;
                }
                b.append("<img src=\"").append(image("goods", id)).append("\"><p>").append(esc(g.optString("intro")))
                        .append("</p><p>¥").append(g.optString("price")).append("</p>");
                return html(g.optString("name"), b);
            case "shop":
                Store.User u = s.users.values().stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
                if (u == null) {
                    return null;
                }
                b.append("<img src=\"").append(ShopArea.url(u.shop.banners.isEmpty() ? "" : u.shop.banners.get(0)))
                        .append("\"><p>").append(esc(u.shop.content)).append("</p>");
                return html(u.shopName, b);
            default:
                return null;
        }
    }

    /** What a goods: link carries (the fields the app's goods parser reads). */
    static JSONObject goods(JSONObject g) {
        String id = g.optString("id");
        return Api.obj("GoodsId", id, "GoodsName", g.optString("name"), "ImageUrl", image("goods", id),
                "MarketPrice", g.optString("marketPrice"), "ProfitNum", g.optString("profit"),
                "ExpendUrl", BASE + "/wsite/goods/id/" + id, "goodsNum", g.optInt("stock"));
    }

    static JSONObject topic(JSONObject a) {
        String id = a.optString("id"), url = BASE + "/wsite/topic/id/" + id;
        return Api.obj("inforId", id, "infoTitle", a.optString("title"), "infoDesc", a.optString("desc"),
                "infoBackUrl", image("topic", id), "specialUrl", url, "shareUrl", url);
    }

    static JSONObject school(JSONObject a) {
        String id = a.optString("id"), url = BASE + "/wsite/school/id/" + id;
        return Api.obj("inforId", id, "infoTitle", a.optString("title"), "infoDesc", a.optString("desc"),
                "infoImgUrl", image("school", id), "schoolUrl", url, "shareUrl", url);
    }

    static String image(String kind, String id) {
        return BASE + "/img/" + kind + "/" + id + ".png";
    }

    static List<JSONObject> kind(JSONArray a, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            if (kind.equals(a.optJSONObject(i).optString("kind"))) {
                list.add(a.optJSONObject(i));
            }
        }
        return list;
    }

    static JSONObject first(JSONArray a, String kind) {
        List<JSONObject> list = kind(a, kind);
        return list.isEmpty() ? null : list.get(0);
    }

    /** An article's text, then links to the topics it names. */
    static String article(Store s, JSONObject a) {
        if (a == null) {
            return null;
        }
        StringBuilder b = new StringBuilder(a.optString("body"));
        JSONArray topics = a.optJSONArray("topics");
        for (int i = 0; topics != null && i < topics.length(); i++) {
            JSONObject t = Store.find(s.articles, topics.optString(i));
            b.append(item(link("topic", topic(t)), t.optString("title")));
        }
        return html(a.optString("title"), b);
    }

    static String link(String scheme, JSONObject o) {
        return scheme + ":" + URLEncoder.encode(o.toString(), StandardCharsets.UTF_8);
    }

    static String item(String href, String text) {
        return "<p><a href=\"" + href + "\">" + esc(text) + "</a></p>";
    }

    static String html(String title, StringBuilder body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
