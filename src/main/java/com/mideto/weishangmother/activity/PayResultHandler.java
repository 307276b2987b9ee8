/*
 * Reads the Alipay result posted as message what 1 and maps its status. 9000 triggers
 * queryPayStatus, which decides the final result; 8000 sets resultCode 1; any other status sets 0.
 */
package com.mideto.weishangmother.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mideto.weishangmother.bean.AlipayResult;
import com.mideto.weishangmother.util.LogUtil;

class PayResultHandler extends Handler {

	final PayResultActivity activity;

	PayResultHandler(PayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlipayResult result = new AlipayResult((String) msg.obj);
			String resultStatus = result.getResultStatus();

			LogUtil.debug("支付状态码--" + resultStatus);

			if (TextUtils.equals(resultStatus, "9000")) {
				activity.queryPayStatus();
				// Returns early so the result fragment waits for the status query.
				return;
			}else if (TextUtils.equals(resultStatus, "8000")) {
				activity.resultCode = 1;
			} else {
				activity.resultCode = 0;
				
				LogUtil.debug("支付被取消");
			}
			activity.showResultFragment(activity.resultCode);
			break;
		}
		default:
			break;
		}
	}
}
