/*
 * Handles the deposit roll-out reply for CautionMoneyActivity. It copies RollStatus from the
 * response's "Data" object into the activity and refreshes the screen when it is 1. It shows a
 * waiting indicator from onStart to onFinish.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class CautionMoneyCallback implements ResponseCallback {

	final CautionMoneyActivity activity;

	CautionMoneyCallback(CautionMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showDefaultWaiting();
	}

	@Override
	public void onSuccess(String code, JSONObject json) {
		if (json != null) {
			JSONObject dataObject = json.optJSONObject("Data");
			activity.rollStatus = dataObject.optInt("RollStatus");
			// Only RollStatus 1 marks the result RESULT_OK and redraws. Any other value, including
			// 0 when the key is absent, shows a submit-failed, please-retry toast.
			if (activity.rollStatus == 1) {
				activity.setResult(Activity.RESULT_OK);
				activity.refreshView();
			} else {
				MessageUtil.showShortToastText("提交失败请重试！");
			}
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		MessageUtil.showShortToastText(errorMessage);
	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
	}

}
