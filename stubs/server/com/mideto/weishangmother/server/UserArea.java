// Backend replacement for tests and the start: methods for sign-in, registration, passwords, real name and account.
package com.mideto.weishangmother.server;

import org.json.JSONObject;

class UserArea {
    static void register(Api api) {
        api.on("vslogin", UserArea::login);
        api.on("getTrueNameInfo", UserArea::trueNameInfo);
        api.on("telcode", UserArea::telCode);
        api.on("getVerificationCode", UserArea::verificationCode);
        api.on("checkVerificationCode", UserArea::checkCode);
        api.on("modifyPassword", UserArea::modifyPassword);
        api.on("replacePhone", UserArea::replacePhone);
        api.on("setEmail", UserArea::setEmail);
        api.on("getAuthentication", UserArea::authentication);
        api.on("setTrueNameInfo_android11_ios20", UserArea::setTrueName);
        api.on("feedback", UserArea::feedback);
        api.on("logOut", UserArea::logOut);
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

    /** Checks a code sent to a phone; regStatus 0 when it is the one sent. */
    static JSONObject checkCode(Call c) {
        if (!c.store.checkCode(c.p("SessionId"), c.p("Tel"), c.p("Code"))) {
            throw new Api.Fail("验证码错误");
        }
        return Api.ok("验证成功", Api.obj("regStatus", 0));
    }

    /** ModifyType 0 with the old password, 1 with a code sent to the user's phone. */
    static JSONObject modifyPassword(Call c) {
        Store.User u = c.user();
        if ("1".equals(c.p("ModifyType"))) {
            if (!u.tel.equals(c.p("Tel")) || !c.store.checkCode("", u.tel, c.p("Code"))) {
                throw new Api.Fail("验证码错误");
            }
        } else if (!u.password.equals(c.p("OldPassword"))) {
            throw new Api.Fail("原密码错误");
        }
        if (c.p("NewPassword").isEmpty()) {
            throw new Api.Fail("请输入新密码");
        }
        u.password = c.p("NewPassword");
        return Api.ok("密码修改成功", null);
    }

    /** Binds the user to a new phone that a code was sent to and no one else uses; it signs in from then on. */
    static JSONObject replacePhone(Call c) {
        Store.User u = c.user();
        String tel = c.p("Tel");
        if (c.store.users.containsKey(tel)) {
            throw new Api.Fail("该手机号已注册");
        }
        if (!c.store.codesByTel.containsKey(tel)) {
            throw new Api.Fail("请先验证新手机号");
        }
        c.store.users.remove(u.tel);
        u.tel = tel;
        c.store.users.put(tel, u);
        return Api.ok("更换成功", null);
    }

    static JSONObject setEmail(Call c) {
        Store.User u = c.user();
        if (!c.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Api.Fail("邮箱格式不正确");
        }
        u.email = c.p("email");
        return Api.ok("邮箱设置成功", null);
    }

    /** The real-name record in the names ResponseParser.parseAuthInfo reads: photo links and their paths. */
    static JSONObject authentication(Call c) {
        Store.User u = c.user();
        String audit = switch (u.realNameStatus) {
            case "1" -> "已通过实名认证";
            case "2" -> "未通过审核，请重新提交";
            case "3" -> "资料已提交，等待审核";
            default -> "";
        };
        return Api.ok("", Api.obj("TrueName", u.realName, "IdentityCard", u.idCard, "AuditInfo", audit,
                "FrontUrl", link(u.idFront), "BackUrl", link(u.idBack), "fronturl", u.idFront, "backurl", u.idBack));
    }

    static String link(String path) {
        return path.isEmpty() ? "" : ApiServer.BASE + "/" + path;
    }

    /** Keeps a real-name record whose photos were uploaded; it waits for review (BoundStatus 3). */
    static JSONObject setTrueName(Call c) {
        Store.User u = c.user();
        if (c.p("TrueName").isEmpty() || c.p("IdentityCard").isEmpty()) {
            throw new Api.Fail("请填写姓名和身份证号");
        }
        if (!c.store.uploads.containsKey(c.p("FrontUrl")) || !c.store.uploads.containsKey(c.p("BackUrl"))) {
            throw new Api.Fail("请上传身份证照片");
        }
        u.realName = c.p("TrueName");
        u.idCard = c.p("IdentityCard");
        u.idFront = c.p("FrontUrl");
        u.idBack = c.p("BackUrl");
        u.realNameStatus = "3";
        return Api.ok("提交成功", null);
    }

    static JSONObject feedback(Call c) {
        Store.User u = c.user();
        if (c.p("content").trim().isEmpty()) {
            throw new Api.Fail("请输入反馈内容");
        }
        u.feedback.add(c.p("content"));
        return Api.ok("反馈成功", null);
    }

    /** Ends the session: its Key is refused from then on. */
    static JSONObject logOut(Call c) {
        c.user();
        c.store.signOut(c.session);
        return Api.ok("退出成功", null);
    }
}
