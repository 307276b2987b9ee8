// Backend replacement for tests and the start: methods for sign-in, registration, passwords, real name and account.
package com.mideto.weishangmother.server;

import org.json.JSONObject;

class UserArea {
    static void register(Api api) {
        api.on("vslogin", UserArea::login);
        api.on("getTrueNameInfo", UserArea::trueNameInfo);
        api.on("telcode", UserArea::telCode);
        api.on("getVerificationCode", UserArea::verificationCode);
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

    /** The user's details, real name and withdrawal account, in the names ResponseParser.parseUserDetail reads. */
    static JSONObject trueNameInfo(Call c) {
        Store.User u = c.user();
        return Api.ok("", Api.obj("TrueName", u.realName, "IdentityCard", u.idCard, "BoundTel", u.tel,
                "Email", u.email, "Level", u.level, "BoundStatus", u.realNameStatus, "BoundType", u.boundType,
                "BoundAccountname", u.boundName, "BoundAccount", u.boundAccount, "BoundBranch", u.boundBranch,
                "BoundArea", u.boundArea, "BoundCardStatus", u.boundType.isEmpty() ? "1" : "0"));
    }

    /** A code for any phone number (registering, binding a new phone). */
    static JSONObject telCode(Call c) {
        if (!c.p("Tel").matches("1\\d{10}")) {
            throw new Api.Fail("请输入正确的手机号");
        }
        return code(c.store.issueCode(c.p("Tel")));
    }

    /** A code for a registered phone (forgotten password, changing the password or the phone). */
    static JSONObject verificationCode(Call c) {
        if (!c.store.users.containsKey(c.p("Tel"))) {
            throw new Api.Fail("该手机号未注册");
        }
        return code(c.store.issueCode(c.p("Tel")));
    }

    static JSONObject code(Store.Code code) {
        return Api.ok("验证码已发送", Api.obj("SessionId", code.sessionId(), "Code", code.code()));
    }
}
