// Backend replacement for tests and the start: methods for mall goods, search, detail, materials and the shop's shelves.
package com.mideto.weishangmother.server;

class GoodsArea {
    static void register(Api api) {
    }
}
