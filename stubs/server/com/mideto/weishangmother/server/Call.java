// Backend replacement for tests and the start: one API request (form or multipart body, its Key's session).
package com.mideto.weishangmother.server;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Call {
    public record Upload(String fileName, byte[] data) {
    }

    public final Store store;
    public final String host, path, method;
    public final List<String[]> pairs = new ArrayList<>();
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public final Store.Session session;

    Call(Store store, String host, URI uri, String type, byte[] body) {
        this.store = store;
        this.host = host;
        this.path = uri.getPath();
        Map<String, String> query = new HashMap<>();
        form(uri.getRawQuery(), query::put);
        method = query.getOrDefault("method", "");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            form(new String(body, StandardCharsets.UTF_8), this::add);
        }
        session = store.sessions.get(p("Key"));
    }

    void add(String k, String v) {
        pairs.add(new String[] {k, v});
        params.put(k, v);
    }

    static void form(String s, BiConsumer<String, String> to) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            to.accept(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            String file = attr(head, "filename");
            if (file == null) {
                add(attr(head, "name"), new String(bytes, StandardCharsets.UTF_8));
            } else {
                files.put(attr(head, "name"), new Upload(file, bytes));
            }
        }
    }

    static String attr(String head, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A text parameter, "" when absent. */
    public String p(String name) {
        return params.getOrDefault(name, "");
    }

    public int i(String name, int absent) {
        String v = p(name);
        return v.isEmpty() ? absent : Integer.parseInt(v.trim());
    }

    /** The signed-in user of this request's Key. */
    public Store.User user() {
        if (session == null) {
            throw new Api.Fail("请先登录");
        }
        return session.user;
    }
}
