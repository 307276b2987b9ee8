/*
 * Asks the user from a WeChat login for a phone number and requests a code with `sendWsTelCode`
 * through `RegisterSetPhoneListener`. That listener can show a type-2 notice dialog or route
 * onward. It goes either to `RegisterAccountActivity` to set a password or to
 * `RegisterBindingPhoneActivity` to bind an existing number. Both routes pass the phone number and
 * the session id from the code request. As on the first register screen, dialogs are shown only
 * while `resumed` is true.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.dialog.RegisterNoticeDialog;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ValidateUtils;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 微信跳转过来绑定：设置手机号码界面
 */
public class RegisterSetPhoneActivity extends BaseTitleActivity implements View.OnClickListener {

	/** 输入手机号码 */
	private EditText phoneEdit;
	/**
	 * Rebuilt on every attempt so the listener holds the number just entered.
	 */
	private ResponseCallback sendCodeCallback = null;

	public static final String promptDialogTag = "PROMPT_DIALOG_TAG";
	RegisterNoticeDialog promptDialog;
	private boolean resumed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_set_phone_layout);

		initViews();
	}

	@Override
	protected void onResume() {
		// Set before `super` so a reply that arrives during resume may already show its dialog.
		resumed = true;
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		resumed = false;
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.set_phone_title);

		phoneEdit = (EditText) findViewById(R.id.wx_set_phone_phone_number_et);
		findViewById(R.id.wx_set_phone_next_step_tv).setOnClickListener(this);
		findViewById(R.id.wx_set_phone_prompt_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wx_set_phone_next_step_tv:// 下一步
			sendCode();
			break;
		case R.id.wx_set_phone_prompt_tv:// 服务条款
			shareOtherPage(getString(R.string.user_agreement), "http://www.mall.example/wsite/whelp/id/70");
			break;
		}
	}

	/** 下一步 */
	private void sendCode() {
		String phoneNumber = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_phone_number);
			return;
		}
		// Only numbers that pass `ValidateUtils.isPhoneNumber` reach the code request.
		if (!ValidateUtils.isPhoneNumber(phoneNumber)) {
			MessageUtil.showShortToastRes(R.string.msg_phone_number_error);
			return;
		}
		sendCodeCallback = new RegisterSetPhoneListener(this, phoneNumber);
		new UserApi().sendWsTelCode(phoneNumber, sendCodeCallback);
	}

	/** 显示提示对话框 */
	void showPromptDialog(String phoneNumber, VerifyCodeBean verifyCodeBean, boolean smsInvalid) {
		// Skipped entirely while paused, as showing a dialog fragment after state is saved throws.
		if (resumed) {
			// The dialog object is reused across calls; only its listener is replaced, so each
			// prompt acts on the latest number, bean and SMS flag.
			if (promptDialog == null) {
				promptDialog = new RegisterNoticeDialog(2);
			}
			promptDialog.setListener(new RegisterSetPhoneDialogCallback(this, smsInvalid, phoneNumber, verifyCodeBean));
			final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			promptDialog.show(ft, promptDialogTag);
		}
	}

	/** 跳转到设置密码界面 */
	void jumpToAccountSetup(String phoneNumber, VerifyCodeBean verifyCodeBean) {
		// A null bean means no session, so no navigation happens.
		if (verifyCodeBean != null) {
			LogUtil.debug("跳转到设置账户界面");
			Intent intent = new Intent(this, RegisterAccountActivity.class);
			intent.putExtra("phone_number", phoneNumber);
			intent.putExtra("session_id", verifyCodeBean.getSessionId());
			startIntent(intent);
		}
	}

	/** 跳转到绑定手机界面 */
	void jumpToBindPhone(String phoneNumber, VerifyCodeBean verifyCodeBean) {
		if (verifyCodeBean != null) {
			LogUtil.debug("跳转到绑定手机界面");
			// No "code_number" extra is passed, so the binding screen starts with an empty code
			// field.
			Intent intent = new Intent(this, RegisterBindingPhoneActivity.class);
			intent.putExtra("phone_number", phoneNumber);
			intent.putExtra("session_id", verifyCodeBean.getSessionId());
			startIntent(intent);
		}
	}
}
