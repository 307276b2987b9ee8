/*
 * First step of password recovery: it checks the entered phone number and asks the server to send
 * a verification code, using a callback that keeps the phone. goToResetPassword then opens the
 * second step with the phone and the returned code. showPromptDialog shows a notice dialog whose
 * action holds the phone and the server's JSON.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.dialog.RegisterNoticeDialog;
import com.mideto.weishangmother.util.ValidateUtils;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 忘记密码第一步：输入手机号码进行验证获取验证码。
 */
public class ForgetPasWdOneActivity extends BaseTitleActivity implements View.OnClickListener {

	private EditText phoneEdit;
	public static final String PROMPT_DIALOG_TAG = "PROMPT_DIALOG_TAG";
	RegisterNoticeDialog promptDialog;

	private ResponseCallback sendCodeCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_paswd_one_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_find_back_password);
		phoneEdit = (EditText) findViewById(R.id.forget_one_phone_number_et);
		findViewById(R.id.forget_one_next_step_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_one_next_step_tv:

			sendVerifyCode();

			break;
		default:
			break;
		}
	}

	// 调用服务器，发送短信验证码
	private void sendVerifyCode() {
		// The number is trimmed and then checked in order, first for empty and then for format
		// through ValidateUtils; only a valid number reaches the server. A new callback is made
		// per request so it carries the current phone.
		String phone = phoneEdit.getText().toString().trim();
		if (null == phone || phone.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_phone_number);
		} else if (!ValidateUtils.isPhoneNumber(phone)) {
			MessageUtil.showShortToastRes(R.string.msg_phone_number_error);
		} else {
			UserApi api = new UserApi();
			sendCodeCallback = new ForgetPasswordStepOneCallback(this, phone);
			api.getVerificationCode(phone, sendCodeCallback);
		}
	}

	public void goToResetPassword(String phone, VerifyCodeBean r) {
		// A null bean leads to no navigation. The extra keys must match the ones that
		// ForgetPasWdTwoActivity.readIntentExtras reads.
		if (r != null) {
			Intent intent = new Intent(this, ForgetPasWdTwoActivity.class);
			intent.putExtra("phone_number", phone);
			intent.putExtra("code_number", r.getCode());
			startIntent(intent);
		}
	}

	void showPromptDialog(String phone, JSONObject json) {
		// The dialog is shown under PROMPT_DIALOG_TAG through a new fragment transaction.
		promptDialog = new RegisterNoticeDialog(2);
		promptDialog.setListener(new ForgetPasswordStepOneAction(this, json, phone));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		promptDialog.show(ft, PROMPT_DIALOG_TAG);
	}

}
