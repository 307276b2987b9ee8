/*
 * Loads the shop's QR code data. A parsed contact address becomes the activity's shopInfo, and
 * then the QR image is shown. The flag given at construction is handed to showWaiting, and
 * onFinish hides the indicator.
 */
package com.mideto.weishangmother.activity;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ContactAddress;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

class ShopQRcodeListener implements ResponseCallback {

    final ShopQRcodeActivity activity;
    private final boolean flag;

    ShopQRcodeListener(ShopQRcodeActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onStart() {
        activity.showWaiting(flag);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        ContactAddress address = ResponseParser.parseQrCode(response);
        // A response with no address shows the server message, while a request failure shows the
        // network error view instead.
        if (null == address) {
            MessageUtil.showShortToastText(errMsg);
        } else {
            activity.shopInfo = address;
            activity.showQrcodeImage();
        }
    }

    @Override
    public void onFailure(String errMsg) {
        activity.setErrorViewVisible(true);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

}
