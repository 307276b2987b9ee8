// Backend replacement for tests and the start: methods for income, bills, withdrawals, recharge and membership.
package com.mideto.weishangmother.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class MoneyArea {
    /** What opening a membership costs. */
    static final BigDecimal MEMBER_FEE = new BigDecimal("99.00");
    static final String ALIPAY = "13", WECHAT = "14", DEPOSIT = "deposit";
    static final Map<String, String> NAMES = Map.of(ALIPAY, "支付宝", WECHAT, "微信支付", DEPOSIT, "预存款");
    static final int BILL_PAGE = 10;

    static void register(Api api) {
        api.on("rechargeRequest", MoneyArea::payMethods);
        api.on("checkPassword", MoneyArea::checkPassword);
        api.on("doPay", MoneyArea::doPay);
        api.on("rechargePay", MoneyArea::rechargePay);
        api.on("getPayStatus", MoneyArea::payStatus);
        api.on("getMyIncome", MoneyArea::myIncome);
        api.on("getMyBill", MoneyArea::myBill);
        api.on("getIncome", MoneyArea::income);
        api.on("bankSave", MoneyArea::bankSave);
        api.on("withdrawals", MoneyArea::withdraw);
        api.on("accountManage", MoneyArea::accountManage);
        api.on("moneyRollOut", MoneyArea::rollOut);
    }

    /** The pay methods, as parsePaymentList and parsePaymentMethods read them; paying orders (type 3), only unpaid ones. */
    static JSONObject payMethods(Call c) {
        Store.User u = c.user();
        if (c.p("payOderType").equals("3")) {
            unpaid(u, c.p("orderId"));
        }
        JSONArray methods = new JSONArray()
                .put(Api.obj("PaymentId", ALIPAY, "PaymentName", NAMES.get(ALIPAY), "PaymentLogo", ApiServer.BASE + "/img/pay/alipay.png"))
                .put(Api.obj("PaymentId", WECHAT, "PaymentName", NAMES.get(WECHAT), "PaymentLogo", ApiServer.BASE + "/img/pay/wechat.png"));
        return Api.ok("", Api.obj("InformationArray", methods, "Level", u.level, "PrestoreMoney", Api.money(balance(u))));
    }

    static JSONObject checkPassword(Call c) {
        if (!c.user().password.equals(c.p("Password"))) {
            throw new Api.Fail("支付密码错误");
        }
        return Api.ok("密码正确", null);
    }

    /** Pays unpaid stock orders (one number, or several joined by commas): from the deposit at once, or by a channel. */
    static JSONObject doPay(Call c) {
        Store.User u = c.user();
        List<Store.Order> orders = unpaid(u, c.p("OrderNo"));
        BigDecimal total = total(orders);
        if (!c.p("PayMethodId").equals(DEPOSIT)) {
            return channel(c, c.p("OrderNo"), total, "进货单 " + c.p("OrderNo"));
        }
        if (balance(u).compareTo(total) < 0) {
            throw new Api.Fail("预存款余额不足");
        }
        pay(u, orders, DEPOSIT);
        return Api.ok("支付成功", Api.obj("payStatus", "0", "order_no", c.p("OrderNo")));
    }

    /** Asks to recharge the deposit (type 1) or to open a membership (type 2) through a pay channel. */
    static JSONObject rechargePay(Call c) {
        Store.User u = c.user();
        int type = c.i("payOrderType", 1);
        BigDecimal amount = type == 2 ? MEMBER_FEE : amount(c.p("money"));
        Store.Payment p = new Store.Payment((type == 2 ? "HY" : "CZ") + c.store.next(), type, amount);
        JSONObject answer = channel(c, p.no, amount, type == 2 ? "开通会员" : "预存款充值");
        u.payments.put(p.no, p);
        return answer;
    }

    /** Pays orders from the deposit: each waits for shipping, with a step and a bill. */
    static void pay(Store.User u, List<Store.Order> orders, String method) {
        long now = System.currentTimeMillis();
        for (Store.Order o : orders) {
            o.kind = 2;
            o.payMethod = method;
            o.route.add(new String[] {Api.time(now, "yyyy-MM-dd HH:mm"), "订单已用" + NAMES.get(method) + "付款，等待发货"});
            u.bills.add(new Store.Bill(2, 5, OrderArea.total(o), true, "进货单 " + o.no + " 支付", now));
        }
    }

    /**
     * What the app hands Alipay (Data.Info, the signed order) or WeChat pay (the prepaid order's fields), with the
     * trade's number; the trade waits for the channel's notice.
     */
    static JSONObject channel(Call c, String no, BigDecimal amount, String subject) {
        String method = c.p("PayMethodId");
        JSONObject answer;
        if (method.equals(ALIPAY)) {
            answer = Api.obj("Info", "out_trade_no=\"" + no + "\"&subject=\"" + subject + "\"&total_fee=\""
                    + Api.money(amount) + "\"", "order_no", no);
        } else if (method.equals(WECHAT)) {
            String prepay = "wx" + Store.hex(), nonce = Store.hex(), stamp = String.valueOf(System.currentTimeMillis() / 1000);
            answer = Api.obj("prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp,
                    "sign", Api.md5(prepay + nonce + stamp), "order_no", no);
        } else {
            throw new Api.Fail("不支持的支付方式");
        }
        c.store.trades.put(no, new Store.Trade(c.user(), method));
        return Api.ok("", answer);
    }

    /**
     * A channel's notice that the trade it was handed as out_trade_no is paid. The money comes into the deposit,
     * which then pays the trade's orders; a membership opens instead.
     */
    static String notice(Store s, Map<String, String> form) {
        String no = form.getOrDefault("out_trade_no", "");
        Store.Trade t = s.trades.get(no);
        if (t == null) {
            throw new Api.Fail("交易不存在");
        }
        Store.User u = t.user();
        Store.Payment p = u.payments.get(no);
        List<Store.Order> orders = p == null ? unpaid(u, no) : List.of();
        if (p == null || p.type == 1) {
            u.bills.add(new Store.Bill(2, 4, p == null ? total(orders) : p.amount, false, NAMES.get(t.method()) + "充值",
                    System.currentTimeMillis()));
        }
        pay(u, orders, t.method());
        if (p != null) {
            p.paid = true;
            u.level = p.type == 2 ? 1 : u.level;
        }
        s.trades.remove(no);
        return "success";
    }

    /** Status 1 once paid: orders (type 3) past unpaid and not cancelled, recharges and memberships when confirmed. */
    static JSONObject payStatus(Call c) {
        Store.User u = c.user();
        int type = c.i("type", 3);
        boolean paid = true;
        if (type == 1 || type == 2) {
            Store.Payment p = u.payments.get(c.p("OrderId"));
            if (p == null) {
                throw new Api.Fail("支付记录不存在");
            }
            paid = p.paid;
        } else {
            for (String no : c.p("OrderId").split(",")) {
                Store.Order o = OrderArea.order(u, no);
                paid &= o.kind != 1 && o.kind != 5;
            }
        }
        return Api.ok("", Api.obj("Status", paid ? 1 : 0));
    }

    /** The figures of the income tab, in the names parseTeamStats reads. */
    static JSONObject myIncome(Call c) {
        Store.User u = c.user();
        BigDecimal canCarry = income(u), carrying = sum(u, 1, 3);
        long sales = u.bills.stream().filter(b -> b.kind() == 1 && b.type() == 0).count();
        return Api.ok("", Api.obj("CurrentIncome", Api.money(canCarry.add(carrying).add(u.pendingIncome)),
                "Confirmed", Api.money(u.pendingIncome), "CanCarry", Api.money(canCarry), "Carrying", Api.money(carrying),
                "SaleRoom", sales, "ProjectedIncome", Api.money(sum(u, 1, 0)), "TeamAwards", Api.money(sum(u, 1, 1))));
    }

    /** Bills newest first, ten a page: type 1 income, 2 the deposit; in the names parseBillPage reads. */
    static JSONObject myBill(Call c) {
        Store.User u = c.user();
        int kind = c.i("type", 1), page = c.i("page", 1);
        List<Store.Bill> bills = new ArrayList<>(u.bills.stream().filter(b -> b.kind() == kind).toList());
        Collections.reverse(bills);
        JSONArray array = new JSONArray();
        for (Store.Bill b : Api.page(bills, page, BILL_PAGE)) {
            array.put(Api.obj("Time", Api.time(b.time(), "MM-dd"), "Time_h", Api.time(b.time(), "HH:mm"), "BillInfomation", b.info(),
                    "Billnumber", Api.money(b.amount()), "BillMark", b.out() ? "1" : "0", "BillType", b.type()));
        }
        return Api.ok("", Api.obj("pagesNums", (bills.size() + BILL_PAGE - 1) / BILL_PAGE, "Curpage", page, "BillArray", array));
    }

    /** What can be withdrawn and the withdrawals under way, in the names parseWithdrawal reads. */
    static JSONObject income(Call c) {
        Store.User u = c.user();
        List<Store.Bill> withdrawn = u.bills.stream().filter(b -> b.kind() == 1 && b.type() == 3).toList();
        return Api.ok("", Api.obj("RemainMoney", Api.money(income(u)), "ApplyMoney", Api.money(sum(u, 1, 3)),
                "ApplyNum", withdrawn.size(), "ApplyTime", withdrawn.isEmpty() ? ""
                        : Api.time(withdrawn.get(withdrawn.size() - 1).time(), "yyyy-MM-dd HH:mm"),
                "TrueName", u.realName, "Account", u.boundAccount));
    }

    /** Binds the withdrawal account: type 1 a bank card, 2 an Alipay account (a phone number or an email address). */
    static JSONObject bankSave(Call c) {
        Store.User u = c.user();
        String account = c.p("bankcard");
        if (c.p("type").equals("1")) {
            if (!account.matches("\\d{12,19}")) {
                throw new Api.Fail("请输入正确的银行卡号");
            }
            u.boundType = "0";
            u.boundName = c.p("bankname");
            u.boundBranch = c.p("branch");
            u.boundArea = String.join(".", List.of(c.p("province"), c.p("city"), c.p("area")).stream()
                    .filter(s -> !s.isEmpty()).toList());
        } else if (c.p("type").equals("2")) {
            if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Api.Fail("请输入正确的支付宝账号");
            }
            u.boundType = "1";
            u.boundName = c.p("name").isEmpty() ? u.realName : c.p("name");
            u.boundBranch = "";
            u.boundArea = "";
        } else {
            throw new Api.Fail("未知的账户类型");
        }
        u.boundAccount = account;
        return Api.ok("绑定成功", null);
    }

    /** Withdraws all that can be withdrawn to the bound account. */
    static JSONObject withdraw(Call c) {
        Store.User u = c.user();
        BigDecimal amount = income(u);
        if (u.boundType.isEmpty()) {
            throw new Api.Fail("请先绑定提现账户");
        }
        if (amount.signum() <= 0) {
            throw new Api.Fail("没有可提现的金额");
        }
        u.bills.add(new Store.Bill(1, 3, amount, true, "提现到 " + u.boundAccount, System.currentTimeMillis()));
        return Api.ok("提现申请已提交", null);
    }

    static JSONObject accountManage(Call c) {
        Store.User u = c.user();
        return Api.ok("", Api.obj("ShopName", u.shopName, "NeedMoney", Api.money(MEMBER_FEE), "DepositMoney", Api.money(u.caution),
                "PrestoreMoney", Api.money(balance(u))));
    }

    /** Moves the caution money into the deposit. */
    static JSONObject rollOut(Call c) {
        Store.User u = c.user();
        if (u.caution.signum() <= 0) {
            throw new Api.Fail("没有可转出的保证金");
        }
        u.bills.add(new Store.Bill(2, 2, u.caution, false, "保证金转入预存款", System.currentTimeMillis()));
        u.caution = BigDecimal.ZERO;
        return Api.ok("保证金已转入预存款", Api.obj("RollStatus", 1));
    }

    /** The orders named (one number, or several joined by commas), all unpaid. */
    static List<Store.Order> unpaid(Store.User u, String nos) {
        List<Store.Order> orders = new ArrayList<>();
        for (String no : nos.split(",")) {
            Store.Order o = OrderArea.order(u, no);
            if (o.kind != 1) {
                throw new Api.Fail("订单 " + no + " 不是待付款订单");
            }
            orders.add(o);
        }
        return orders;
    }

    static BigDecimal total(List<Store.Order> orders) {
        return orders.stream().map(OrderArea::total).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The deposit: what its bills brought in less what they paid out. */
    static BigDecimal balance(Store.User u) {
        return signed(u, 2);
    }

    /** What can be withdrawn: the income bills in less those out. */
    static BigDecimal income(Store.User u) {
        return signed(u, 1);
    }

    static BigDecimal signed(Store.User u, int kind) {
        return u.bills.stream().filter(b -> b.kind() == kind).map(b -> b.out() ? b.amount().negate() : b.amount())
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static BigDecimal sum(Store.User u, int kind, int type) {
        return u.bills.stream().filter(b -> b.kind() == kind && b.type() == type).map(Store.Bill::amount)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static BigDecimal amount(String s) {
        try {
            BigDecimal amount = new BigDecimal(s.trim());
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Api.Fail("请输入正确的金额");
    }
}
