// Backend replacement for tests and the start: the methods by name, the answer envelope and the app's sign rule.
package com.mideto.weishangmother.server;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Api {
    public interface Method {
        JSONObject call(Call c) throws Exception;
    }

    /** Thrown by a method to answer a failure envelope. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this("1", msg);
        }
    }

    // added by the app after it signs
    static final Set<String> UNSIGNED = Set.of("Sign", "VersionCode", "DeviceType", "Devicetoken");

    final Map<String, Method> methods = new ConcurrentHashMap<>();

    public void on(String name, Method m) {
        methods.put(name, m);
    }

    JSONObject dispatch(Call c) throws Exception {
        Method m = methods.get(c.method);
        if (m == null) {
            return fail("1", "未知方法: " + c.method);
        }
        Store.Session s = c.session;
        // without a Key the app still signs with its private key when it holds one
        if (!sign(c.pairs, s == null ? "" : s.privateKey).equals(c.p("Sign")) && (s != null
                || c.store.sessions.values().stream().noneMatch(o -> sign(c.pairs, o.privateKey).equals(c.p("Sign"))))) {
            return fail("1", "签名错误");
        }
        if (s != null && s.replaced) {
            return fail("-101", "您的账号已在其他设备登录");
        }
        try {
            return m.call(c);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    /** MD5 of privateKey + key+value of the sorted raw "k=v" pairs (without Key) + privateKey. */
    public static String sign(List<String[]> pairs, String privateKey) {
        StringBuilder b = new StringBuilder(privateKey);
        pairs.stream().filter(p -> !UNSIGNED.contains(p[0]))
                .sorted(Comparator.comparing(p -> enc(p[0]) + "=" + enc(p[1])))
                .filter(p -> !p[0].isEmpty() && !"Key".endsWith(p[0]))
                .forEach(p -> b.append(p[0]).append(p[1]));
        return md5(b.append(privateKey).toString());
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    public static String md5(String s) {
        try {
            // the platform charset, as the app's md5 does
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject ok(String msg, Object data) {
        return obj("ResultCode", "0", "Msg", msg, "Data", data == null ? new JSONObject() : data);
    }

    public static JSONObject fail(String code, String msg) {
        return obj("ResultCode", code, "Msg", msg);
    }

    /** A JSON object from key, value, key, value... */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** An amount as the app shows it, two decimals. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Page n (from 1) of a list. */
    public static <T> List<T> page(List<T> all, int n, int size) {
        int from = Math.min(all.size(), Math.max(0, (n - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
