// Backend replacement for tests and the start: methods for sign-in, registration, passwords, real name and account.
package com.mideto.weishangmother.server;

class UserArea {
    static void register(Api api) {
    }
}
