/*
 * Loads the stored real-name information into CheckRealNameActivity: the reply is parsed into a
 * ProductAttributeBean and passed to showRealNameInfo, with a waiting indicator around the
 * request.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ProductAttributeBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 获取实名信息回调
 */
class RealNameCallback implements ResponseCallback {
    final CheckRealNameActivity activity;

    RealNameCallback(CheckRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        try {
            // Parse errors are logged and shown to the user. In that case showRealNameInfo is
            // skipped and the screen keeps its current content.
            ProductAttributeBean info = ResponseParser.parseAuthInfo(result);
            activity.showRealNameInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.showShortToastText("获取实名信息失败");
        }
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String msg) {
        // Request failures show the server's message, whereas parse failures show the fixed text
        // above.
        MessageUtil.showShortToastText(msg);
    }
}
