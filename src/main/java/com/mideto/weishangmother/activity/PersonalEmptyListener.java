/*
 * Response callback for the personal screen that ignores every event, so a request sent with it
 * changes no UI or state whatever its outcome.
 */
package com.mideto.weishangmother.activity;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;

class PersonalEmptyListener implements ResponseCallback {

    final PersonalActivity activity;

    PersonalEmptyListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
    }

    @Override
    public void onFailure(String errMsg) {
    }

    @Override
    public void onFinish() {
    }
}
