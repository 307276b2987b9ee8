/*
 * Callback for saving an edited address, with the default waiting indicator showing during the
 * request. Failures are toasted. On success the activity returns the saved ReceiverInfo and the
 * default-checkbox state to its caller, then closes.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class SaveAddressCallback implements ResponseCallback {
    final EditAddressActivity activity;
    private final ReceiverInfo receiver;

    SaveAddressCallback(EditAddressActivity activity, ReceiverInfo receiverinfo) {
        this.activity = activity;
        receiver = receiverinfo;
    }


    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        Intent intent = new Intent();
        intent.putExtra("receiver", receiver);
        // The checkbox is read when the response arrives, not when the save was sent.
        intent.putExtra("is_default", activity.defaultCheckBox.isChecked());
        // -1 is Activity.RESULT_OK, which lets the caller read the "receiver" and "is_default"
        // extras.
        activity.setResult(-1, intent);
        activity.onBackPressed();
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }
}
