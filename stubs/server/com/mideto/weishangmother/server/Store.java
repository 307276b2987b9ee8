// Backend replacement for tests and the start: its state in memory, seeded from the files in stubs/server/data.
package com.mideto.weishangmother.server;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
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

        User(JSONObject o) {
            id = o.optString("id");
            tel = o.optString("tel");
            password = o.optString("password");
            shopName = o.optString("shopName");
            level = o.optInt("level");
            status = o.optInt("status");
        }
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
    public final byte[] image;
    /** By phone number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** By Key, replaced ones included. */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public static Store load() throws IOException {
        return new Store(Path.of(System.getProperty("server.data", "stubs/server/data")));
    }

    public Store(Path dir) throws IOException {
        goods = array(dir, "goods");
        categories = array(dir, "categories");
        suppliers = array(dir, "suppliers");
        articles = array(dir, "articles");
        image = Files.readAllBytes(dir.resolve("placeholder.png"));
        JSONArray u = array(dir, "users");
        for (int i = 0; i < u.length(); i++) {
            User user = new User(u.optJSONObject(i));
            users.put(user.tel, user);
        }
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
