package com.mideto.weishangmother.api;

import android.text.TextUtils;
import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

public class OrderApi extends BaseApi {
    protected static final String URL_GET_MY_INCOME = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getMyIncome";

    protected static final String URL_GET_MY_BILL = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getMyBill";

    protected static final String URL_ORDER_LIST = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=orderList";

    protected static final String URL_GET_ORDER = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=orderDetail";
    protected static final String URL_GET_INCOME = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getIncome";
    protected static final String URL_WITHDRAW = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=withdrawals";
    protected static final String URL_MONEY_ROLLOUT = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=moneyRollOut";

    public void getMyIncome(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        post(URL_GET_MY_INCOME, params, responseCallback);
    }

    public void getMyBill(String pageNo, String type, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("page", pageNo)
                .put("type", type);
        post(URL_GET_MY_BILL, params, responseCallback);
    }

    public void getOrderListByType(String type, String pageNo, String pageCount, String orderType,
                                   ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("goodTypes", type)
                .put("pageNum", pageNo)
                .put("pageCount", pageCount);
        if (!TextUtils.isEmpty(orderType)) {
            params.put("userId", orderType);
        }
        post(URL_ORDER_LIST, params, responseCallback);
    }

    public void getOrderListByNo(String orderNo, String pageNo, String pageCount, ResponseCallback
            responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("order_no", orderNo)
                .put("pageNum", pageNo)
                .put("pageCount", pageCount);
        post(URL_ORDER_LIST, params, responseCallback);
    }

    public void getOrderDetail(String orderId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("orderId", orderId);
        post(URL_GET_ORDER, params, responseCallback);
    }

    public void getIncome(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey());
        post(URL_GET_INCOME, params, responseCallback);
    }

    public void withdraw(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey());
        post(URL_WITHDRAW, params, responseCallback);
    }

    public void rollOutMoney(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_MONEY_ROLLOUT, params, responseCallback);
    }
}
