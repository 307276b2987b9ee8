package com.mideto.weishangmother.activity;

import android.os.Message;

/**
 * Creates a com.alipay.sdk.app.b for the activity and passes payInfo to its a method. The returned
 * string is posted to the activity's handler as a message with what set to 1, which
 * PayResultHandler reads.
 */
class PayResultAlipayTask implements Runnable {


	final PayResultActivity activity;
	private final String payInfo;

	PayResultAlipayTask(PayResultActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}


	@Override
	public void run() {
		com.alipay.sdk.app.b payTask = new com.alipay.sdk.app.b(
				activity);
		// 调用支付接口
		String result = payTask.a(payInfo);
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		if(activity.handler!=null){
			activity.handler.sendMessage(msg);
		}
	}
}
