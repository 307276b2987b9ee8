// Backend replacement for tests and the start: methods for the home page, ads, notices, topics, messages and sharing.
package com.mideto.weishangmother.server;

class HomeArea {
    static void register(Api api) {
    }
}
