/*
 * Sends the two account requests, account management and money roll-out. Each one posts only the
 * key from UserPrefs.getKey() to its fixed endpoint through the inherited post, and hands the
 * caller's ResponseCallback along with it.
 */
package com.mideto.weishangmother.api;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

public class AccountApi extends BaseApi {

    protected static final String URL_ACCOUNT_MANAGE = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=accountManage";

    protected static final String URL_MONEY_ROLLOUT = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=moneyRollOut";

    public void getAccountManage(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_ACCOUNT_MANAGE, params, responseCallback);
    }

    /**
     * Posts the same method value, moneyRollOut, that OrderApi.rollOutMoney posts, with the same
     * single Key parameter.
     */
    public void rollOutMoney(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_MONEY_ROLLOUT, params, responseCallback);
    }

}
