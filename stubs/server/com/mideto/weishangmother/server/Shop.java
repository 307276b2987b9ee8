// Backend replacement for tests and the start: a user's shop, its settings, its customers' orders (not the
// user's stock orders), its clients and its team; seeded from shops.json by user id.
package com.mideto.weishangmother.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Shop {
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** A customer's order in the shop; status as orderList's goodTypes: toBeConfirmed, fin or cancel. */
    public static class Sale {
        public final String no, clientId, status;
        public final long created;
        /** The goods bought, each at the price paid. */
        public final List<Store.Line> lines = new ArrayList<>();

        public Sale(String no, String clientId, String status, long created) {
            this.no = no;
            this.clientId = clientId;
            this.status = status;
            this.created = created;
        }
    }

    public record Client(String id, String name, String tel, String regTime) {
    }

    /** A shop opened with this shop's invitation key. */
    public record Member(String shopName, String addTime) {
    }

    /** Images as paths under the site; the avatar's and banners' addresses are BASE + "/" + path. */
    public String content = "", wx = "", avatar = "";
    /** Banner paths, the cover first. */
    public final List<String> banners = new ArrayList<>();
    /** Newest first. */
    public final List<Sale> sales = new ArrayList<>();
    public final List<Client> clients = new ArrayList<>();
    public final List<Member> team = new ArrayList<>();

    /** From a shops.json entry; a sale's goods are [skuId, amount] pairs, its days how long ago it was made. */
    void load(JSONObject o, JSONArray goods) {
        content = o.optString("content");
        wx = o.optString("wx");
        avatar = o.optString("avatar");
        JSONArray a = o.optJSONArray("banners");
        for (int i = 0; i < a.length(); i++) {
            banners.add(a.optString(i));
        }
        a = o.optJSONArray("clients");
        for (int i = 0; i < a.length(); i++) {
            JSONObject c = a.optJSONObject(i);
            clients.add(new Client(c.optString("id"), c.optString("name"), c.optString("tel"), c.optString("regTime")));
        }
        a = o.optJSONArray("team");
        for (int i = 0; i < a.length(); i++) {
            team.add(new Member(a.optJSONObject(i).optString("shopName"), a.optJSONObject(i).optString("addTime")));
        }
        a = o.optJSONArray("sales");
        long now = System.currentTimeMillis();
        for (int i = 0; i < a.length(); i++) {
            JSONObject s = a.optJSONObject(i);
            Sale sale = new Sale(s.optString("no"), s.optString("client"), s.optString("status"), now - s.optInt("days") * DAY);
            JSONArray lines = s.optJSONArray("goods");
            for (int j = 0; j < lines.length(); j++) {
                sale.lines.add(Store.line(goods, lines.optJSONArray(j)));
            }
            sales.add(sale);
        }
        sales.sort((x, y) -> Long.compare(y.created, x.created));
    }
}
