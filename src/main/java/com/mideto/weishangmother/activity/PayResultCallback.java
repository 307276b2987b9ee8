/*
 * Handles the payment-start reply for PayResultActivity. An order number in Data, when present,
 * replaces orderId. payId then picks the channel: Alipay starts a thread with the Info text,
 * WeChat registers the app and sends a parsed PayReq, and deposit is settled at once from
 * payStatus. A failure shows a fixed error toast instead of the server message.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class PayResultCallback implements ResponseCallback {

	final PayResultActivity activity;

	PayResultCallback(PayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		
		JSONObject dataObj = jsonObject.optJSONObject("Data");
		String orderid = dataObj.optString("order_no");
		if (!TextUtils.isEmpty(orderid)) {
			activity.orderId = orderid;
		}
		// payId picks the channel. Any other payId shows nothing.
		if ("13".equals(activity.payId)) { // 支付宝
			String payInfo = dataObj.optString("Info");

			if (TextUtils.isEmpty(payInfo)) {
				MessageUtil.showShortToastText("获取支付信息失败!");
			} else {
				activity. startPayThread(payInfo);
			}
		} else if ("14".equals(activity.payId)) { // 微信

			// 注册微信
			activity. registerWxApp();

			PayReq req = activity.parsePayReq(dataObj);
			if(req==null){
				MessageUtil.showShortToastText("获取支付信息失败!");
			}else{
				activity.sendWxPay(req);
			}
			
		} else if ("deposit".equals(activity.payId)) { // 预存款支付
				// A payStatus of "0" gives resultCode 2. Any other value, including a missing one,
				// gives 0.
				if("0".equalsIgnoreCase(dataObj.optString("payStatus"))){
					activity.resultCode = 2;
				}else{
					activity.resultCode = 0;
				}
			activity.showResultFragment(activity.resultCode);
			
		}
		
	}

	@Override
	public void onStart() {
		activity .showDefaultWaiting();
	}

	@Override
	public void onFailure(String strMsg) {
		
		MessageUtil.showShortToastText("获取支付信息失败!");
		
	}

	@Override
	public void onFinish() {
		activity .hideWaiting();
		
	}
}
