package com.mideto.weishangmother.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mideto.weishangmother.activity.PayResultActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the pay result; the code goes on to PayResultActivity as the broadcast it waits for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, PayResultActivity.WX_APP_ID).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent("com.mideto.weishang.wxpay.result.code");
		intent.putExtra("wx_result_respcode", resp.errCode);
		intent.putExtra("wx_result_respstr", resp.errStr);
		sendBroadcast(intent);
	}
}
