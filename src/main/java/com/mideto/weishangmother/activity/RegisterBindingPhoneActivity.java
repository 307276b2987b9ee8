/*
 * Second step of binding a phone number for a WeChat login. It takes the SMS code and an optional
 * share code, then calls `UserApi.bindUser` through `RegisterBindingPhoneListener`. Phone number,
 * session id and an optional preset code come from intent extras. `fillPresetCode` puts the preset
 * code into the code field. As on the other register screens, a 60-second countdown starts on
 * entry and on each resend, and resend calls `sendWsTelCode`.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.VerifyCountDownTimer;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 微信登录：绑定手机号界面
 * 
 */
public class RegisterBindingPhoneActivity extends BaseTitleActivity implements View.OnClickListener {
	EditText codeEdit;
	private EditText shareCodeEdit;
	private TextView countDownText;
	private Button bindButton;
	private CountDownTimer countDownTimer;

	private String phoneNumber = null;
	/**
	 * Filled from the "code_number" extra and only used to pre-fill the code field; it stays null
	 * when the extra is absent.
	 */
	private String presetCode = null;
	String sessionId = null;

	private ResponseCallback sendCodeCallback = null;
	private ResponseCallback bindCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_phone_layout);

		// Order matters: the extras are read first, and the views are found before
		// `fillPresetCode` writes into `codeEdit`.
		readIntent();
		initViews();
		fillPresetCode();
		startCountDown();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_input_verify);

		codeEdit = (EditText) findViewById(R.id.binding_phone_identifying_code_et);
		shareCodeEdit = (EditText) findViewById(R.id.binding_phone_share_code_et);
		countDownText = (TextView) findViewById(R.id.binding_phone_count_down_tv);
		countDownText.setOnClickListener(this);
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
		bindButton = (Button) findViewById(R.id.binding_btn);
		bindButton.setOnClickListener(this);
	}

	private void fillPresetCode() {
		if (null != presetCode) {
			// Appending "" turns the value into a String for setText.
			codeEdit.setText(presetCode + "");
		}
	}

	private void readIntent() {
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phone_number");
		presetCode = intent.getStringExtra("code_number");
		sessionId = intent.getStringExtra("session_id");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.binding_phone_count_down_tv:// 发送验证码
			sendVerifyCode();
			break;
		case R.id.binding_btn:// 完成
			submitBinding();
			break;
		default:
			break;
		}
	}

	/** 重发验证码 */
	protected void sendVerifyCode() {
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
		startCountDown();
		if (sendCodeCallback == null) {
			// Created once and reused for later resends; cleared in `onDestroy`.
			sendCodeCallback = new RegisterBindingSendVerifyListener(this);
		}
		new UserApi().sendWsTelCode(phoneNumber, sendCodeCallback);
	}

	/** 绑定手机号码 */
	private void submitBinding() {
		String identifyingCode = codeEdit.getText().toString();
		if (identifyingCode == null || identifyingCode.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_verify_number);
			return;
		}
		// Same rule as the register screen: fewer than 6 characters is refused before any request.
		if (identifyingCode.length() < 6) {
			MessageUtil.showShortToastRes(R.string.msg_verify_confirm_error);
			return;
		}
		bindPhone(phoneNumber, sessionId, identifyingCode);
	}

	private void startCountDown() {
		// 60 000 ms total, ticking every 1 000 ms, and it replaces any earlier timer in the field.
		countDownTimer = new VerifyCountDownTimer(60 * 1000, 1000, countDownText);
		countDownTimer.start();
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
	}

	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so it no longer writes to the text view, then releases both callbacks.
		cancelCountDown();
		sendCodeCallback = null;
		bindCallback = null;
	}

	private void bindPhone(String phoneNumber, String sessionId, String identifyingCode) {
		// The share code is sent as typed, untrimmed, and may be empty.
		String shareId = shareCodeEdit.getText().toString();
		if (bindCallback == null) {
			bindCallback = new RegisterBindingPhoneListener(this);
		}
		// The argument order here is code, phone, share id, session, unlike the register calls.
		new UserApi().bindUser(identifyingCode, phoneNumber, shareId, sessionId, bindCallback);
	}
}
