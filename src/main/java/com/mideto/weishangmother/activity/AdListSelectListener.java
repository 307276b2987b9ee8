/*
 * Opens the address editor for a chosen receiver: each selection wraps the ReceiverInfo in a
 * Bundle under the key "receiver" and starts EditAddressActivity for a result.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;

import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.listener.ValueCallback;

class AdListSelectListener implements
        ValueCallback<ReceiverInfo> {
    final AdListActivity activity;

    AdListSelectListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, ReceiverInfo data) {
        Intent intent = new Intent();
        intent.setClass(activity, EditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiver", data);
        intent.putExtras(bundle);
        // Request code 21 is the value the list activity gets back in onActivityResult when the
        // editor finishes.
        activity.startActivityForResult(intent, 21);
    }
}
