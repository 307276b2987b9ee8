/*
 * Loads a notice's details for the message detail screen. A waiting indicator shows during the
 * request, and the parsed notice fills in the message the activity already holds, which the
 * activity then redraws. A failure shows the error as a toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class MessageInfoCallback implements ResponseCallback {

    private final MessageInfoActivity activity;

    MessageInfoCallback(MessageInfoActivity activity) {
        this.activity = activity;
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
    public void onSuccess(String result, JSONObject response) {
        // The parsed title, content and time are copied into the activity's existing message
        // object instead of replacing it, so that object's other fields keep their values.
        MessageBean bean = ResponseParser.parseNotice(response);
        // Nothing is shown if parsing gives null or the activity holds no message to update.
        if (bean != null && null != activity.message) {
            activity.message.setTitle(bean.getTitle());
            activity.message.setContent(bean.getContent());
            activity.message.setTime(bean.getTime());
            activity.showMessage(activity.message);
        }
    }

    @Override
    public void onFailure(String error) {
        MessageUtil.showShortToastText(error);
    }
}
