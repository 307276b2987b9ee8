// Backend replacement for tests and the start: starts it once at a free port on 127.0.0.1 and points the JVM's
// http proxy at it, so the app's URLs reach it as written.
package com.mideto.weishangmother.server;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class TestServer {
    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                ApiServer s = new ApiServer(Store.load());
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", Integer.toString(s.start(0)));
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static Store store() {
        return start().store;
    }

    /** Fresh state from the seed files. */
    public static Store reset() {
        try {
            return start().store = Store.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
