// Backend replacement for tests and the start: methods for sign-in, registration, passwords, real name and account.
package com.mideto.weishangmother.server;

import org.json.JSONObject;

class UserArea {
    static void register(Api api) {
        api.on("vslogin", UserArea::login);
    }

    static JSONObject login(Call c) {
        Store.User u = c.store.users.get(c.p("UserName"));
        if (u == null || !u.password.equals(c.p("PassWord"))) {
            throw new Api.Fail("用户名或密码错误");
        }
        return Api.ok("登录成功", userData(u, c.store.signIn(u)));
    }

    /** A signed-in user in the names ResponseParser.parseUser reads. */
    static JSONObject userData(Store.User u, Store.Session s) {
        return Api.obj("Key", s.key, "PrivateKey", s.privateKey, "UserName", u.tel, "BoundTel", u.tel,
                "Level", u.level, "LoginStatus", u.status, "ShopName", u.shopName, "pwStatus", 0);
    }
}
