// Backend replacement for tests and the start: methods for income, bills, withdrawals, recharge and membership.
package com.mideto.weishangmother.server;

class MoneyArea {
    static void register(Api api) {
    }
}
