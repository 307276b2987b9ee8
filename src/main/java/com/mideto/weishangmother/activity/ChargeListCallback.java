/*
 * Loads payment methods for ChargeActivity and hands them to the adapter, with a waiting indicator
 * from onStart to onFinish. A method whose id matches the activity's current payId is marked
 * selected, so an earlier choice survives a reload.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

class ChargeListCallback implements ResponseCallback {

	final ChargeActivity activity;

	ChargeListCallback(ChargeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showDefaultWaiting();
	}

	@Override
	public void onSuccess(String code, JSONObject json) {
		ArrayList<PayMethodBean> methods = ResponseParser.parsePaymentMethods(json);
		// A null or empty list leaves the adapter's current contents untouched.
		if (methods != null && !methods.isEmpty()) {
			// 标记已选中的支付方式
			if (!TextUtils.isEmpty(activity.payId)) {
				// The loop stops at the first id match, so if the ids repeat, only the earliest
				// entry is marked selected.
				for (PayMethodBean pay : methods) {
					if (activity.payId.equals(pay.id)) {
						pay.setSelected(true);
						break;
					}
				}
			}
			if (activity.payTypeAdapter != null) {
				activity.payTypeAdapter.setPayTypes(methods);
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
