// Backend replacement for tests and the start: its state in memory, seeded from the files in stubs/server/data.
package com.mideto.weishangmother.server;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public final String id;
        public String tel, password, shopName;
        public int level, status;
        /** Real name: status as BoundStatus (0 none, 1 verified, 2 refused, 3 in review). */
        public String email, realName, idCard, realNameStatus;
        /** The ID card photos of the real-name record: paths under the site, as imgupload keeps them. */
        public String idFront = "", idBack = "";
        /** The withdrawal account: type as BoundType (0 bank card, 1 Alipay), "" when none is bound. */
        public String boundType = "", boundAccount = "", boundName = "", boundBranch = "", boundArea = "";
        /** The WeChat account bound to the user ("" when none) and the code others open a shop with. */
        public String unionId, invitationKey;
        /** The user whose invitation code opened this user's shop. */
        public User inviter;
        /** The push ids the app sent at its latest sign-in. */
        public String pushUserId = "", pushChannelId = "";
        /** The stock cart, in the order goods were added. */
        public final List<Line> cart = new ArrayList<>();
        /** Stock orders, newest last. */
        public final List<Order> orders = new ArrayList<>();
        /** Feedback sent, oldest first. */
        public final List<String> feedback = new ArrayList<>();
        /** The shop, its customers' orders, clients and team (ShopArea). */
        public final Shop shop = new Shop();
        /** The shop's goods by id, in the order first shelved: true on sale, false taken down. */
        public final Map<String, Boolean> shelves = new LinkedHashMap<>();
        /** Delivery addresses, in the order added; one is the default while any is left. */
        public final List<Address> addresses = new ArrayList<>();
        /** The caution money and income still waiting for settlement. The account's password is the pay password. */
        public BigDecimal caution = BigDecimal.ZERO, pendingIncome = BigDecimal.ZERO;
        /** Bills, newest last: the deposit (prepaid balance) and what can be withdrawn follow from them. */
        public final List<Bill> bills = new ArrayList<>();
        /** Recharges and membership payments asked for, by number. */
        public final Map<String, Payment> payments = new HashMap<>();
        /** Ids of the messages this user has opened. */
        public final Set<String> read = new HashSet<>();

        User(JSONObject o) {
            id = o.optString("id");
            tel = o.optString("tel");
            password = o.optString("password");
            shopName = o.optString("shopName");
            level = o.optInt("level");
            status = o.optInt("status");
            email = o.optString("email");
            realName = o.optString("realName");
            idCard = o.optString("idCard");
            realNameStatus = o.optString("realNameStatus", "0");
            unionId = o.optString("unionId");
            invitationKey = o.optString("invitationKey");
        }
    }

    /** Goods in the cart or in an order: the goods, its SKU (see sku) and the amount. */
    public static class Line {
        public final String goodsId, skuId;
        public int amount;
        /** In the cart: chosen by settleCart for the order being confirmed. */
        public boolean settled;
        /** In an order: the unit price paid. */
        public String price;

        public Line(String goodsId, String skuId, int amount) {
            this.goodsId = goodsId;
            this.skuId = skuId;
            this.amount = amount;
        }
    }

    /** A stock order: one per supplier of what was submitted. */
    public static class Order {
        public final String no;
        /** OrderKind as OrderAdapter reads it: 1 unpaid, then the later states it maps. */
        public int kind = 1;
        public final String supplierId;
        public final List<Line> lines = new ArrayList<>();
        public long created = System.currentTimeMillis();
        public String freight = "0.00", remark = "", addressId = "", payMethod = "";
        /** The invoice title asked for ("" for none). */
        public String invoice = "";
        /** The parcel's number and carrier once shipped, and the order's later steps (time, text). */
        public String deliverId = "", express = "";
        public final List<String[]> route = new ArrayList<>();

        public Order(String no, String supplierId) {
            this.no = no;
            this.supplierId = supplierId;
        }
    }

    /** A delivery address; province, city and area are codes of the area data file. */
    public static class Address {
        public final String id;
        public String name = "", mobile = "", province = "", city = "", area = "", address = "", zip = "", identityCard = "";
        public boolean isDefault;

        public Address(String id) {
            this.id = id;
        }
    }

    /** A line of a user's bills: kind 1 income, 2 deposit; type as BillAdapter2 reads BillType; out when paid out. */
    public record Bill(int kind, int type, BigDecimal amount, boolean out, String info, long time) {
    }

    /** A recharge (type 1) or membership (type 2) payment asked for; paid once the pay channel confirms it. */
    public static class Payment {
        public final String no;
        public final int type;
        public final BigDecimal amount;
        public boolean paid;

        public Payment(String no, int type, BigDecimal amount) {
            this.no = no;
            this.type = type;
            this.amount = amount;
        }
    }

    /** A number handed to a pay channel (an order's, several joined by commas, or a payment's) until its notice. */
    public record Trade(User user, String method) {
    }

    /** A share that a user reported: the InfoType code (or "QRC") and the item's id. */
    public record Share(String tel, String type, String id) {
    }

    /** A verification code sent to a phone. */
    public record Code(String sessionId, String tel, String code) {
    }

    public static class Session {
        public final String key = hex(), privateKey = hex();
        public final User user;
        /** Set when a newer sign-in of the same user replaced this one. */
        public volatile boolean replaced;

        Session(User user) {
            this.user = user;
        }
    }

    public final JSONArray goods, categories, suppliers, articles;
    /** Ads by kind (start, banner, float), and the messages sent to every user, oldest first. */
    public final JSONArray ads, messages;
    public final byte[] image;
    /** The area data file (pcd_data.xml): its version and the provinces, cities and districts. */
    public final String areas;
    /** By phone number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** By Key, replaced ones included. */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Verification codes by SessionId, and the latest by phone. */
    public final Map<String, Code> codes = new HashMap<>(), codesByTel = new HashMap<>();
    /** SessionIds whose code telreg accepted, for regLast. */
    public final Set<String> verified = new HashSet<>();
    /** Uploaded images by their path under the site, as imgupload answers it. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Trades the pay channels have yet to confirm, by number. */
    public final Map<String, Trade> trades = new HashMap<>();
    /** Shares reported by shareRecord, oldest first. */
    public final List<Share> shares = new ArrayList<>();
    private int serial = 1000;

    public static Store load() throws IOException {
        return new Store(Path.of(System.getProperty("server.data", "stubs/server/data")));
    }

    public Store(Path dir) throws IOException {
        goods = array(dir, "goods");
        categories = array(dir, "categories");
        suppliers = array(dir, "suppliers");
        articles = array(dir, "articles");
        ads = array(dir, "ads");
        messages = array(dir, "messages");
        image = Files.readAllBytes(dir.resolve("placeholder.png"));
        areas = Files.readString(dir.resolve("pcd_data.xml"));
        JSONArray u = array(dir, "users");
        for (int i = 0; i < u.length(); i++) {
            User user = new User(u.optJSONObject(i));
            users.put(user.tel, user);
        }
        JSONArray shops = array(dir, "shops");
        for (User user : users.values()) {
            if (find(shops, user.id) != null) {
                user.shop.load(find(shops, user.id), goods);
            }
        }
        JSONArray money = array(dir, "money");
        for (int i = 0; i < money.length(); i++) {
            JSONObject m = money.optJSONObject(i);
            User user = users.get(m.optString("tel"));
            user.caution = new BigDecimal(m.optString("caution"));
            user.pendingIncome = new BigDecimal(m.optString("pendingIncome"));
            JSONArray bills = m.optJSONArray("bills");
            for (int j = 0; j < bills.length(); j++) {
                JSONObject b = bills.optJSONObject(j);
                user.bills.add(new Bill(b.optInt("kind"), b.optInt("type"), new BigDecimal(b.optString("amount")),
                        b.optBoolean("out"), b.optString("info"), millis(b.optString("time"))));
            }
        }
        JSONArray orders = array(dir, "orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.optJSONObject(i);
            Order order = new Order(o.optString("no"), o.optString("supplier"));
            order.kind = o.optInt("kind");
            order.created = millis(o.optString("time"));
            order.payMethod = o.optString("payMethod");
            order.deliverId = o.optString("deliverId");
            order.express = o.optString("express");
            for (int j = 0; j < o.optJSONArray("goods").length(); j++) {
                order.lines.add(line(goods, o.optJSONArray("goods").optJSONArray(j)));
            }
            for (int j = 0; j < o.optJSONArray("route").length(); j++) {
                JSONArray step = o.optJSONArray("route").optJSONArray(j);
                order.route.add(new String[] {step.optString(0), step.optString(1)});
            }
            users.get(o.optString("tel")).orders.add(order);
        }
    }

    static long millis(String time) {
        return LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A seed's [skuId, amount] pair as a line at its goods' price. */
    static Line line(JSONArray goods, JSONArray pair) {
        Line line = new Line(pair.optString(0).split("_")[0], pair.optString(0), pair.optInt(1));
        line.price = find(goods, line.goodsId).optString("price");
        return line;
    }

    static JSONArray array(Path dir, String name) throws IOException {
        try {
            return new JSONArray(Files.readString(dir.resolve(name + ".json")));
        } catch (JSONException e) {
            throw new IOException(name + ".json", e);
        }
    }

    static String hex() {
        return String.format("%032x", new BigInteger(128, RANDOM));
    }

    /** Issues a new Key and PrivateKey; the user's earlier Keys then answer -101. */
    public Session signIn(User user) {
        for (Session s : sessions.values()) {
            if (s.user == user) {
                s.replaced = true;
            }
        }
        Session s = new Session(user);
        sessions.put(s.key, s);
        return s;
    }

    public void signOut(Session s) {
        sessions.remove(s.key);
    }

    /** A new number, unique in this store (order numbers, upload names, ids). */
    public synchronized int next() {
        return ++serial;
    }

    /** Makes a new six-digit code for a phone under a new SessionId (the app fills the code in from Data.Code). */
    public Code issueCode(String tel) {
        Code c = new Code(hex(), tel, String.format("%06d", RANDOM.nextInt(1000000)));
        codes.put(c.sessionId(), c);
        codesByTel.put(tel, c);
        return c;
    }

    /** Whether code is the one sent to tel: under sessionId when the app sends it, else the latest for tel. */
    public boolean checkCode(String sessionId, String tel, String code) {
        Code c = sessionId.isEmpty() ? codesByTel.get(tel) : codes.get(sessionId);
        return c != null && c.tel().equals(tel) && c.code().equals(code);
    }

    /**
     * The SKUs of a seed goods: one per value of its first property, id goodsId + "_" + (index + 1), named
     * "property:value"; a goods without properties has one SKU, its own id, named "". Null for an unknown SKU.
     */
    public static String sku(JSONObject goods, String skuId) {
        JSONObject prop = goods.optJSONArray("props") == null ? null : goods.optJSONArray("props").optJSONObject(0);
        if (prop == null) {
            return skuId.equals(goods.optString("id")) ? "" : null;
        }
        JSONArray values = prop.optJSONArray("values");
        for (int i = 0; i < values.length(); i++) {
            if (skuId.equals(goods.optString("id") + "_" + (i + 1))) {
                return prop.optString("name") + ":" + values.optString(i);
            }
        }
        return null;
    }

    /** The item of a seed array with this id, or null. */
    public static JSONObject find(JSONArray a, String id) {
        for (int i = 0; i < a.length(); i++) {
            if (id.equals(a.optJSONObject(i).optString("id"))) {
                return a.optJSONObject(i);
            }
        }
        return null;
    }
}
