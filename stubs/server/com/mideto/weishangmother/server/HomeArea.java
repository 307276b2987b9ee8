// Backend replacement for tests and the start: methods for the home page, ads, notices, topics, messages and sharing.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeArea {
    /** The page of each InfoType code that has one: goods, topic, activity, school, other (a help article). */
    static final Map<String, String> PAGES = Map.of("1", "goods", "2", "topic", "3", "activity", "5", "school", "0", "whelp");

    static void register(Api api) {
        api.on("startPageImg", c -> ads(c, "start"));
        api.on("suspendImg", c -> ads(c, "float"));
        api.on("homePageBanner", HomeArea::banners);
        api.on("homePageNotice", HomeArea::notice);
        api.on("homePageSpecial", HomeArea::topics);
        api.on("messageList", HomeArea::messages);
        api.on("messageDetail", HomeArea::message);
        api.on("shareRecord", HomeArea::share);
    }

    /** The goods or article an item of this type and id shows, or null (type 4, products, shows none). */
    static JSONObject item(Store s, String type, String id) {
        if ("1".equals(type)) {
            return Store.find(s.goods, id);
        }
        JSONObject o = PAGES.containsKey(type) ? Store.find(s.articles, id) : null;
        return o != null && ("0".equals(type) ? "help" : PAGES.get(type)).equals(o.optString("kind")) ? o : null;
    }

    static String link(String type, String id) {
        return PAGES.containsKey(type) ? BASE + "/wsite/" + PAGES.get(type) + "/id/" + id : "";
    }

    /** An ad's title and description: its item's, or its own title. */
    static String[] text(Store s, JSONObject ad) {
        JSONObject item = item(s, ad.optString("type"), ad.optString("id"));
        return item == null ? new String[] {ad.optString("title"), ""}
                : new String[] {item.optString("title", item.optString("name")), item.optString("desc", item.optString("intro"))};
    }

    /** The splash or floating ads; adcontent is the goods id for goods, else the page it opens. */
    static JSONObject ads(Call c, String kind) {
        JSONArray a = new JSONArray();
        for (JSONObject ad : Pages.kind(c.store.ads, kind)) {
            String type = ad.optString("type"), id = ad.optString("id"), url = link(type, id), image = Pages.image("ad", id);
            String[] text = text(c.store, ad);
            a.put(Api.obj("adid", id, "adtype", type, "adimage", image, "adcontent", "1".equals(type) ? id : url,
                    "adshare", Api.obj("sharer", url, "shareimage", image, "sharetitle", text[0], "sharecontent", text[1])));
        }
        return Api.ok("", Api.obj("suspendArray", a));
    }

    static JSONObject banners(Call c) {
        JSONArray a = new JSONArray();
        for (JSONObject ad : Pages.kind(c.store.ads, "banner")) {
            String type = ad.optString("type"), id = ad.optString("id"), url = link(type, id), image = Pages.image("ad", id);
            String[] text = text(c.store, ad);
            a.put(Api.obj("bannerId", id, "bannerName", text[0], "Img", image, "Link", url, "shareType", type,
                    "shareTitle", text[0], "shareImg", image, "shareDsc", text[1], "shareUrl", url, "shareId", id));
        }
        return Api.ok("", Api.obj("bannerArray", a));
    }

    /** The newest unread message and the unread count. */
    static JSONObject notice(Call c) {
        Store.User u = c.user();
        JSONObject latest = null;
        int unread = 0;
        for (int i = 0; i < c.store.messages.length(); i++) {
            JSONObject m = c.store.messages.optJSONObject(i);
            if (!u.read.contains(m.optString("id"))) {
                unread++;
                latest = Api.obj("messageId", m.optString("id"), "Title", m.optString("title"));
            }
        }
        return Api.ok("", Api.obj("InformationArray", new JSONArray(), "messageCount", unread, "messageArray", latest));
    }

    static JSONObject topics(Call c) {
        return Api.ok("", page(Pages.kind(c.store.articles, "topic"), c.i("page", 1), c.i("pageSize", 10),
                "InformationArray", "Curpage", Pages::topic));
    }

    /** The messages, newest first, with the user's read state. */
    static JSONObject messages(Call c) {
        Store.User u = c.user();
        List<JSONObject> list = new ArrayList<>();
        for (int i = c.store.messages.length() - 1; i >= 0; i--) {
            list.add(c.store.messages.optJSONObject(i));
        }
        return Api.ok("", page(list, c.i("page", 1), c.i("pageCount", 10), "NoticeArray", "page", m -> message(m, u)));
    }

    /** One message in full; reading it marks it read. */
    static JSONObject message(Call c) {
        Store.User u = c.user();
        JSONObject m = Store.find(c.store.messages, c.p("id"));
        if (m == null) {
            throw new Api.Fail("消息不存在");
        }
        u.read.add(m.optString("id"));
        return Api.ok("", Api.obj("NoticeArray", message(m, u)));
    }

    static JSONObject message(JSONObject m, Store.User u) {
        return Api.obj("messageId", m.optString("id"), "Title", m.optString("title"), "Time", m.optString("time"),
                "Content", m.optString("content"), "Status", u.read.contains(m.optString("id")) ? 1 : 0);
    }

    /** Page (from 1) of items under key, the page count under pagesNums and the page under pageKey. */
    static JSONObject page(List<JSONObject> items, int page, int size, String key, String pageKey,
            Function<JSONObject, JSONObject> row) {
        if (page < 1 || size < 1) {
            throw new Api.Fail("页码错误");
        }
        JSONArray a = new JSONArray();
        for (JSONObject item : Api.page(items, page, size)) {
            a.put(row.apply(item));
        }
        return Api.obj(key, a, "pagesNums", (items.size() + size - 1) / size, pageKey, page);
    }

    /** Records a share of an item; answers the link of its page, a shop's (type 6) by its id (none for a QR code). */
    static JSONObject share(Call c) {
        Store.User u = c.user();
        String type = c.p("type"), id = c.p("id");
        if (PAGES.containsKey(type) && item(c.store, type, id) == null) {
            throw new Api.Fail("分享内容不存在");
        }
        c.store.shares.add(new Store.Share(u.tel, type, id));
        String url = link(type, id);
        for (Store.User shop : c.store.users.values()) {
            if ("6".equals(type) && shop.id.equals(id)) {
                url = ShopArea.shopPage(shop);
            }
        }
        return Api.ok("分享成功", Api.obj("shareUrl", url));
    }
}
