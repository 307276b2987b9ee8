// Backend replacement for tests and the start: methods for sign-in, registration, passwords, real name and account.
package com.mideto.weishangmother.server;

import java.time.LocalDate;

import org.json.JSONException;
import org.json.JSONObject;

class UserArea {
    static void register(Api api) {
        api.on("vslogin", UserArea::login);
        api.on("getTrueNameInfo", UserArea::trueNameInfo);
        api.on("telcode", UserArea::telCode);
        api.on("getVerificationCode", UserArea::verificationCode);
        api.on("wechatLogin", UserArea::wechatLogin);
        api.on("wsTelCode", UserArea::wsTelCode);
        api.on("bindUser", UserArea::bindUser);
        api.on("telreg", UserArea::telReg);
        api.on("regLast", UserArea::regLast);
        api.on("openWechat", UserArea::openWechat);
        api.on("setPassword", UserArea::setPassword);
        api.on("getBackPassword", UserArea::getBackPassword);
        api.on("checkVerificationCode", UserArea::checkVerificationCode);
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
        // a user without a password yet signs in by WeChat only
        if (u == null || u.password.isEmpty() || !u.password.equals(c.p("PassWord"))) {
            throw new Api.Fail("用户名或密码错误");
        }
        return Api.ok("登录成功", signIn(c, u));
    }

    /** A new session for the user, who keeps the push ids the app sends with it. */
    static JSONObject signIn(Call c, Store.User u) {
        u.pushUserId = c.p("UserId");
        u.pushChannelId = c.p("Push_channelId");
        return userData(u, c.store.signIn(u));
    }

    /** Signs in the user the WeChat account is bound to; an unbound account gets no phone, and the app binds one. */
    static JSONObject wechatLogin(Call c) {
        for (Store.User u : c.store.users.values()) {
            if (!c.p("unionId").isEmpty() && u.unionId.equals(c.p("unionId"))) {
                return Api.ok("登录成功", signIn(c, u));
            }
        }
        return Api.ok("请绑定手机号", Api.obj("BoundTel", ""));
    }

    /** Binds the WeChat account to the registered phone whose code is given, and signs that user in. */
    static JSONObject bindUser(Call c) {
        checkCode(c);
        Store.User u = c.store.users.get(c.p("Tel"));
        if (u == null) {
            throw new Api.Fail("该手机号未注册");
        }
        if (u.status == 1 && !c.p("InvitationKey").isEmpty()) {
            openShop(c, u);
        }
        u.unionId = c.p("unionId");
        return Api.ok("绑定成功", signIn(c, u));
    }

    /** Accepts the code of a new phone: its SessionId may then finish the registration with regLast. */
    static JSONObject telReg(Call c) {
        checkCode(c);
        c.store.verified.add(c.p("SessionId"));
        return Api.ok("验证成功", Api.obj("regStatus", 0));
    }

    /** A new user for the verified phone, with the password, the WeChat account if any, and a shop if a code is given. */
    static JSONObject regLast(Call c) {
        Store.Code code = c.store.codes.get(c.p("SessionId"));
        if (code == null || !c.store.verified.contains(code.sessionId()) || !code.tel().equals(c.p("tel"))) {
            throw new Api.Fail("请先验证手机号");
        }
        if (c.store.users.containsKey(code.tel())) {
            throw new Api.Fail("该手机号已注册");
        }
        Store.User u = new Store.User(Api.obj("id", String.valueOf(c.store.next()), "tel", code.tel(),
                "password", c.p("userPassword"), "status", 1, "unionId", c.p("unionId")));
        if (!c.p("InvitationKey").isEmpty()) {
            openShop(c, u);
        }
        c.store.users.put(u.tel, u);
        c.store.verified.remove(code.sessionId());
        return Api.ok("注册成功", signIn(c, u));
    }

    /** Opens the signed-in user's shop with an invitation code. */
    static JSONObject openWechat(Call c) {
        openShop(c, c.user());
        return Api.ok("开通成功", userData(c.user(), c.session));
    }

    /** Opens the user's shop with another shop's invitation code, whose owner becomes the inviter and gains it in the team; the shop gets its own code. */
    static void openShop(Call c, Store.User u) {
        for (Store.User inviter : c.store.users.values()) {
            if (!inviter.invitationKey.isEmpty() && inviter.invitationKey.equals(c.p("InvitationKey"))) {
                u.inviter = inviter;
                inviter.shop.team.add(new Shop.Member(u.shopName.isEmpty() ? u.tel : u.shopName, LocalDate.now().toString()));
                u.status = 0;
                u.invitationKey = String.format("M%05d", c.store.next());
                return;
            }
        }
        throw new Api.Fail("邀请码错误");
    }

    /** The first password of a user who came by WeChat. */
    static JSONObject setPassword(Call c) {
        Store.User u = c.user();
        if (!c.p("Password").equals(c.p("ConfirmPassword"))) {
            throw new Api.Fail("两次输入的密码不一致");
        }
        u.password = c.p("Password");
        return Api.ok("密码设置成功", null);
    }

    /** A new password for a registered phone, with the latest code sent to it. */
    static JSONObject getBackPassword(Call c) {
        checkCode(c);
        Store.User u = c.store.users.get(c.p("Tel"));
        if (u == null) {
            throw new Api.Fail("该手机号未注册");
        }
        u.password = c.p("newPassword");
        return Api.ok("密码已重置", null);
    }

    /** Refuses a Code that is not the one sent to Tel (under SessionId when the app sends one). */
    static void checkCode(Call c) {
        if (!c.store.checkCode(c.p("SessionId"), c.p("Tel"), c.p("Code"))) {
            throw new Api.Fail("验证码错误");
        }
    }

    /** A signed-in user in the names ResponseParser.parseUser reads. */
    static JSONObject userData(Store.User u, Store.Session s) {
        return Api.obj("Key", s.key, "PrivateKey", s.privateKey, "UserName", u.tel, "BoundTel", u.tel,
                "Level", u.level, "LoginStatus", u.status, "ShopName", u.shopName, "pwStatus", u.password.isEmpty() ? 1 : 0);
    }

    /** The user's details, real name and withdrawal account, in the names ResponseParser.parseUserDetail reads. */
    static JSONObject trueNameInfo(Call c) {
        Store.User u = c.user();
        return Api.ok("", Api.obj("TrueName", u.realName, "IdentityCard", u.idCard, "BoundTel", u.tel,
                "Email", u.email, "Level", u.level, "BoundStatus", u.realNameStatus, "BoundType", u.boundType,
                "BoundAccountname", u.boundName, "BoundAccount", u.boundAccount, "BoundBranch", u.boundBranch,
                "BoundArea", u.boundArea, "BoundCardStatus", u.boundType.isEmpty() ? "1" : "0"));
    }

    /** A code for a phone number not yet registered (registering, binding a new phone). */
    static JSONObject telCode(Call c) {
        if (c.store.users.containsKey(tel(c))) {
            throw new Api.Fail("该手机号已注册");
        }
        return code(c.store.issueCode(c.p("Tel")));
    }

    /** A code for the phone a new WeChat account binds; userStatus 1 when that phone is registered, else 0. */
    static JSONObject wsTelCode(Call c) throws JSONException {
        JSONObject answer = code(c.store.issueCode(tel(c)));
        answer.getJSONObject("Data").put("userStatus", c.store.users.containsKey(c.p("Tel")) ? "1" : "0");
        return answer;
    }

    static String tel(Call c) {
        if (!c.p("Tel").matches("1\\d{10}")) {
            throw new Api.Fail("请输入正确的手机号");
        }
        return c.p("Tel");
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
    static JSONObject checkVerificationCode(Call c) {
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
                "FrontUrl", ShopArea.url(u.idFront), "BackUrl", ShopArea.url(u.idBack), "fronturl", u.idFront, "backurl", u.idBack));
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
