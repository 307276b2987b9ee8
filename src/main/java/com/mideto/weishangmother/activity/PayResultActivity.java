/*
 * Runs one payment end to end. onCreate reads the four extras PayOderActivity sends and registers
 * a receiver for the WeChat result broadcast. It then asks RechargeApi for pay info, with a
 * recharge or membership going through rechargePay and an order through doPay. The helper classes
 * built with this activity can reach the package-final steps: the Alipay thread, WeChat
 * registration and sending, the status query and the result fragment.
 */
package com.mideto.weishangmother.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.RechargeApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.fragment.ChargePayResultFragment;
import com.mideto.weishangmother.fragment.ChargePayResultFragment2;
import com.mideto.weishangmother.fragment.OrderPayResultFragment;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 支付结果：向服务器取支付信息，经支付宝、微信或预存款支付，再显示结果。
 * pay_order_type 1 is a recharge, 2 opens a membership, anything else pays an order.
 */
public class PayResultActivity extends BaseTitleActivity {

	public static final String WX_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";

	String orderId;
	String payId;
	private String price;
	private int payOrderType;
	/**
	 * 0 failed, 1 waiting for confirmation, 2 paid; the result page reads it.
	 */
	int resultCode = 0;
	Handler handler;
	private IWXAPI wxApi;
	private PayResultWxReceiver wxReceiver;
	private ResponseCallback payCallback;
	private ResponseCallback statusCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		// initViews runs before the extras are read because the title does not depend on them.
		initViews();
		orderId = getIntent().getStringExtra("extr_order_id");
		payId = getIntent().getStringExtra("extr_order_pay_id");
		price = getIntent().getStringExtra("extr_order_price");
		payOrderType = getIntent().getIntExtra("pay_order_type", 3);
		handler = new PayResultHandler(this);
		wxReceiver = new PayResultWxReceiver(this);
		// Registering here must be paired with the unregister call in onDestroy; unregistering a
		// receiver that was never registered throws.
		registerReceiver(wxReceiver, new IntentFilter("com.mideto.weishang.wxpay.result.code"));
		requestPayInfo();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_my_pay_result);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wxReceiver);
		handler = null;
		super.onDestroy();
	}

	private void requestPayInfo() {
		RechargeApi api = new RechargeApi();
		payCallback = new PayResultCallback(this);
		// Types 1 and 2 pay an amount through rechargePay; any other type, including the default
		// 3, pays the order by its id.
		if (payOrderType == 1 || payOrderType == 2) {
			api.rechargePay(price, payOrderType, payId, payCallback);
		} else {
			api.doPay(orderId, payId, payCallback);
		}
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void startPayThread(String payInfo) {
		new Thread(new PayResultAlipayTask(this, payInfo)).start();
	}

	final void registerWxApp() {
		// registerWxApp must run before sendWxPay, because wxApi is set only here.
		wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
		wxApi.registerApp(WX_APP_ID);
	}

	/**
	 * The signed WeChat order from the pay info; null when it carries no prepay id.
	 */
	final PayReq parsePayReq(JSONObject data) {
		// optString returns an empty string for a missing key, so a body without prepayid yields
		// null.
		if (data == null || TextUtils.isEmpty(data.optString("prepayid"))) {
			return null;
		}
		PayReq req = new PayReq();
		req.appId = data.optString("appid");
		req.partnerId = data.optString("partnerid");
		req.prepayId = data.optString("prepayid");
		req.packageValue = data.optString("package");
		req.nonceStr = data.optString("noncestr");
		req.timeStamp = data.optString("timestamp");
		req.sign = data.optString("sign");
		return req;
	}

	final void sendWxPay(PayReq req) {
		wxApi.sendReq(req);
	}

	/**
	 * 支付渠道返回成功后，向服务器确认支付状态
	 */
	final void queryPayStatus() {
		statusCallback = new PayResultStatusCallback(this);
		new RechargeApi().getPayStatus(orderId, payOrderType, statusCallback);
	}

	final void showResultFragment(int code) {
		Bundle args = new Bundle();
		args.putString("extr_order_id", orderId);
		args.putString("extr_order_pay_id", payId);
		args.putString("extr_order_price", price);
		args.putInt("pay_result_code", code);
		Fragment fragment;
		// Type 1 shows ChargePayResultFragment2, type 2 shows ChargePayResultFragment, and any
		// other type shows the order result page; all get the same four arguments.
		if (payOrderType == 1) {
			fragment = new ChargePayResultFragment2();
		} else if (payOrderType == 2) {
			fragment = new ChargePayResultFragment();
		} else {
			fragment = new OrderPayResultFragment();
		}
		fragment.setArguments(args);
		// commitAllowingStateLoss lets the swap go through after the activity's state has been
		// saved, for example when a result arrives while the screen is in the background, though
		// the change may then not be restored.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
				.commitAllowingStateLoss();
	}
}
