/*
 * Loads the payment methods for PayOderActivity and hands them to its adapter. If the activity
 * already holds a payTypeId, the first method with that id is marked selected before the list
 * reaches the adapter. A list that is empty or can't be parsed leaves the adapter untouched. The
 * default waiting indicator spans the request.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

class PayMethodCallback implements ResponseCallback {

	final PayOderActivity activity;

	PayMethodCallback(PayOderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		ArrayList<PayMethodBean> payTypeList = ResponseParser
				.parsePaymentList(jsonObject);
		if (payTypeList != null && !payTypeList.isEmpty()) {

			// 如果缓存有，则选中缓存
			if (!TextUtils.isEmpty(activity.payTypeId)) {
				for (PayMethodBean payBean : payTypeList) {
					// Compared as payTypeId.equals(id), so a bean with a null id never matches.
					if (activity.payTypeId.equals(payBean.id)) {
						payBean.setSelected(true);
						break;
					}
				}
			}

			if (activity.payTypeAdapter != null) {
				activity.payTypeAdapter.setPayTypes(payTypeList);
			}
		}
	}

	@Override
	public void onStart() {
		
		 activity.showDefaultWaiting();
	}

	@Override
	public void onFailure(String strMsg) {
		
		 MessageUtil.showShortToastText(strMsg);
	}

	@Override
	public void onFinish() {
		
		activity.hideWaiting();
		
	}
}
