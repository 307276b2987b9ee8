/*
 * Response callback for SharePopup.addToCart that ignores every event: start, finish, success and
 * failure all do nothing, so the share record's outcome has no visible effect.
 */
package com.mideto.weishangmother.view;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;

class CartAddAdapter implements ResponseCallback {
	final SharePopup owner;

	CartAddAdapter(SharePopup sharePopup) {
		owner = sharePopup;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(String msg, JSONObject data) {
	}

	@Override
	public void onFailure(String errMsg) {
	}
}
