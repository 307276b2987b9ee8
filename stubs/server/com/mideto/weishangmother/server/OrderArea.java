// Backend replacement for tests and the start: methods for cart, addresses, confirming and paying, stock and sales orders.
package com.mideto.weishangmother.server;

class OrderArea {
    static void register(Api api) {
    }
}
