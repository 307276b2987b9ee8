// Backend replacement for tests and the start: methods for the home page, ads, notices, topics, messages and sharing.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeArea {
    static void register(Api api) {
        api.on("startPageImg", HomeArea::startPage);
    }

    /** The splash ad: the first goods, opened by the app's ad type 1. */
    static JSONObject startPage(Call c) {
        JSONObject goods = c.store.goods.optJSONObject(0);
        JSONObject ad = Api.obj("adid", "1", "adtype", "1", "adimage", BASE + "/img/start_ad.png",
                "adcontent", goods.optString("id"));
        return Api.ok("", Api.obj("suspendArray", new JSONArray().put(ad)));
    }
}
