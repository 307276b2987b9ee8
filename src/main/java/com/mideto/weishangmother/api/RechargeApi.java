/*
 * Sends recharge, payment, payment-status and password-check requests. Each method puts
 * UserPrefs.getKey() as Key, adds its own fields, and posts to a fixed endpoint with the caller's
 * ResponseCallback. requestRecharge and requestRechargeWithType share one endpoint, and the second
 * one adds order and pay-type fields.
 */
package com.mideto.weishangmother.api;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

public class RechargeApi extends BaseApi {

    protected static final String URL_GET_PAY_STATUS = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getPayStatus";
    protected static final String URL_RECHARGE_REQUEST = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=rechargeRequest";
    protected static final String URL_RECHARGE_PAY = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=rechargePay";
    protected static final String URL_DO_PAY = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=doPay";

    /**
     * 校验密码
     */
    protected static final String URL_CHECK_PSD = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=checkPassword";

    /**
     * Sends only the key, to the same endpoint that requestRechargeWithType posts with extra
     * fields.
     */
    public void requestRecharge(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey());
        post(URL_RECHARGE_REQUEST, params, responseCallback);
    }

    /**
     * payOderType is spelled this way both as the argument and as the parameter name, whereas
     * rechargePay sends payOrderType.
     */
    public void requestRechargeWithType(String orderId, String payType, String payOderType,
                                        ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("orderId", orderId)
                .put("payType", payType)
                .put("payOderType", payOderType);
        post(URL_RECHARGE_REQUEST, params, responseCallback);
    }

    public void doPay(String orderNo, String payMethodId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("OrderNo", orderNo)
                .put("PayMethodId", payMethodId);
        post(URL_DO_PAY, params, responseCallback);
    }

    /**
     * The int payOrderType is converted with String.valueOf, so 2 is sent as "2". The amount
     * string is sent unchanged as money.
     */
    public void rechargePay(String amount, int payOrderType, String payMethodId,
                            ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("money", amount)
                .put("payOrderType", String.valueOf(payOrderType))
                .put("PayMethodId", payMethodId);
        post(URL_RECHARGE_PAY, params, responseCallback);
    }

    /**
     * 获取订单的支付状态 ，是否已经成功付款
     *
     * @param orderId
     * @param payOrderType
     * @param responseCallback
     */
    public void getPayStatus(String orderId, int payOrderType, ResponseCallback responseCallback) {
        // The order type is sent under the plain name type, and the order id under OrderId, which
        // begins with a capital letter.
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("OrderId", orderId)
                .put("type", String.valueOf(payOrderType));
        post(URL_GET_PAY_STATUS, params, responseCallback);
    }

    public void checkPassword(String password, ResponseCallback responseCallback) {
        // The password is put into the request as it is given, with no change made here.
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("Password", password);
        post(URL_CHECK_PSD, params, responseCallback);
    }

}
