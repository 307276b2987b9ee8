/*
 * Loads the invite data for the invite friends screen. The parsed result is stored on the activity
 * before showInviteInfo draws it, and the refresh flag is passed through to showWaiting.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.InviteData;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class InviteFriendsCallback implements ResponseCallback {
	final InviteFriendsActivity activity;
	private final boolean refresh;

	InviteFriendsCallback(InviteFriendsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		InviteData inviteData = ResponseParser.parseInvite(response);
		// When parsing yields nothing, the server message is toasted and the earlier invite data
		// stays.
		if (inviteData == null) {
			MessageUtil.showShortToastText(message);
		} else {
			activity.inviteData = inviteData;
			activity.showInviteInfo();
		}

	}

	@Override
	public void onStart() {
		activity.showWaiting(refresh);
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
