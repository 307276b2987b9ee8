/*
 * Turns the pay-status query reply into the shown result. Status 1 in Data sets resultCode 2; a
 * missing Data object or any other status leaves 0. A failed request also shows result 0.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;

import org.json.JSONObject;

class PayResultStatusCallback implements ResponseCallback {

	final PayResultActivity activity;

	PayResultStatusCallback(PayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		// Reset first so a code left from an earlier step can't carry over.
		activity.resultCode = 0 ;
		
		JSONObject dataObj = jsonObject.optJSONObject("Data");
		
		int status=0;
		if(dataObj!=null){
			status = dataObj
					.optInt("Status");
			if(status==1){
				activity.resultCode = 2;
			}
		}
		activity.showResultFragment(activity.resultCode);
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onFailure(String strMsg) {
		activity.resultCode = 0;
		activity.showResultFragment(activity.resultCode);
		
	}

	@Override
	public void onFinish() {
		
	}
}
