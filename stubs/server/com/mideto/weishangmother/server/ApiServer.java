// Replaces the app's backend for tests and the start: an HTTP proxy target for the app's hosts.
package com.mideto.weishangmother.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class ApiServer implements HttpHandler {
    public static final String BASE = "http://www.mall.example";
    /** Where a pay channel sends its notice that a trade is paid (MoneyArea.notice). */
    public static final String NOTIFY = "/pay/notify";
    // the help links of some screens name other hosts of the same site
    static final Set<String> HOSTS = Set.of("www.mall.example", "www.shop.example", "www.help.example",
            "www.help-center.example", "www.help-site.example");

    public final Api api = new Api();
    public volatile Store store;
    private HttpServer http;

    public ApiServer(Store store) {
        this.store = store;
        UserArea.register(api);
        HomeArea.register(api);
        GoodsArea.register(api);
        OrderArea.register(api);
        ShopArea.register(api);
        MoneyArea.register(api);
    }

    public int start(int port) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread takes the starting thread's daemon flag: the server then keeps no JVM alive
        Thread t = new Thread(http::start);
        t.setDaemon(true);
        t.start();
        t.join();
        return port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = uri.getPath().trim();
            Store s = store;
            try {
                if (!HOSTS.contains(host)) {
                    send(ex, 404, "text/plain", "unknown host " + host);
                } else if (path.equals("/index.php")) {
                    byte[] body = ex.getRequestBody().readAllBytes();
                    String answer;
                    synchronized (s) {
                        answer = api.dispatch(new Call(s, host, uri, ex.getRequestHeaders().getFirst("Content-Type"), body)).toString();
                    }
                    send(ex, 200, "application/json; charset=utf-8", answer);
                } else if (path.equals(NOTIFY)) {
                    Map<String, String> form = new HashMap<>();
                    Call.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form::put);
                    String answer;
                    synchronized (s) {
                        try {
                            answer = MoneyArea.notice(s, form);
                        } catch (Api.Fail f) {
                            answer = "fail";
                        }
                    }
                    send(ex, 200, "text/plain", answer);
                } else if (path.startsWith("/img/")) {
                    byte[] upload = s.uploads.get(path.substring(1));
                    send(ex, 200, upload == null ? "image/png" : "image/jpeg", upload == null ? s.image : upload);
                } else if (path.equals(OrderArea.AREA_FILE)) {
                    send(ex, 200, "text/xml", s.areas);
                } else {
                    String html = path.startsWith("/wsite/") ? Pages.page(s, path) : null;
                    send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "no page " + path : html);
                }
            } catch (Exception e) {
                e.printStackTrace();
                StringWriter w = new StringWriter();
                e.printStackTrace(new PrintWriter(w));
                send(ex, 500, "text/plain", w.toString());
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type + (type.contains("charset") ? "" : "; charset=utf-8"), body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    public static void main(String[] args) throws Exception {
        int port = new ApiServer(Store.load()).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("proxy: 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
