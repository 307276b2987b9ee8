// Backend replacement for tests and the start: methods for the shop, its settings, QR code, clients, team and image upload.
package com.mideto.weishangmother.server;

class ShopArea {
    static void register(Api api) {
    }
}
