/*
 * Receives the WeChat pay result broadcast for PayResultActivity and ignores any other action.
 * Code 0 triggers the pay-status query, and codes -1 to -5 show the failed result. A missing code
 * defaults to 110, which matches no case, so nothing happens.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mideto.weishangmother.util.LogUtil;

class PayResultWxReceiver extends BroadcastReceiver {

	final PayResultActivity activity;

	PayResultWxReceiver(PayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent == null
				|| !"com.mideto.weishang.wxpay.result.code".equals(intent
						.getAction())) {
			return;
		}

		int respCode = intent.getIntExtra("wx_result_respcode",
				110);
		LogUtil.debug("微信支付返回-" + respCode
				+ ";内容-"
				+ intent.getStringExtra("wx_result_respstr"));

		switch (respCode) {
		case 0:// 支付成功
			activity.queryPayStatus();
			break;
		case -1:// 一般错误
		case -2:// 用户取消
		case -3:// 发送失败
		case -4:// 认证被否决
		case -5:// 不支持错误
			activity.resultCode = 0;
			activity.showResultFragment(activity.resultCode);// 支付失败
			break;
		}

	}
}
