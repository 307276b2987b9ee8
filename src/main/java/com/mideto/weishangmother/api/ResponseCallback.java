/*
 * Callback receiving a request's start, finish, success with text and JSON, or error message.
 */
package com.mideto.weishangmother.api;

import org.json.JSONObject;

/**
 * Basic response callback.
 */
public interface ResponseCallback {

    void onStart();

    void onFinish();

    void onSuccess(String result, JSONObject info);

    void onFailure(String errMsg);

}
