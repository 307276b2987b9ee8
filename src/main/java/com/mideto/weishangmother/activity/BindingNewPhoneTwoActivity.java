/*
 * Second step of binding a new phone. It reads the number, an optional code and the session id
 * from the launching intent, prefills the code, and starts a 60-second countdown on the resend
 * label. Tapping the label once it is clickable requests a new SMS code and restarts the
 * countdown. The confirm button checks the code's length and calls UserApi.register with the
 * number, code and session id. sendPhoneCode is a separate entry point that calls replacePhone
 * with a callback created once.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.VerifyCountDownTimer;
import com.mideto.weishangmother.view.MessageUtil;

public class BindingNewPhoneTwoActivity extends BaseTitleActivity implements
		View.OnClickListener {
	String phoneNumber = null;
	String sessionId = null;

	private TextView countDownText;
	EditText codeEdit;
	private TextView nextStepText;
	private String verifyCode = null;
	private VerifyCountDownTimer countDownTimer;

	private ResponseCallback resendCallback;
	private ResponseCallback sendCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_two_layout);
		// Extras must be read before fillVerifyCode, and views found before both fillVerifyCode
		// and startCountDown, because those two write to codeEdit and countDownText.
		readIntentExtras();
		initViews();
		fillVerifyCode();
		startCountDown();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_input_verify);
		codeEdit = (EditText) findViewById(R.id.register_two_identifying_code_et);
		countDownText = (TextView) findViewById(R.id.register_two_count_down_tv);
		countDownText.setOnClickListener(this);
		// The resend label starts disabled; startCountDown disables it again each time a countdown
		// begins.
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
		nextStepText = (TextView) findViewById(R.id.register_two_next_step_tv);
		nextStepText.setOnClickListener(this);
		nextStepText.setText(getResources().getString(R.string.btn_ok));
	}

	private void fillVerifyCode() {
		if (verifyCode != null) {
			codeEdit.setText(verifyCode + "");
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phone_number");
		if (intent.hasExtra("code_number")) {
			verifyCode = intent.getStringExtra("code_number");
		}
		sessionId = intent.getStringExtra("session_id");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_two_count_down_tv:
			resendCode();
			break;
		case R.id.register_two_next_step_tv:
			submitVerifyCode();
			break;
		default:
			break;
		}
	}

	protected void resendCode() {
		startCountDown();
		UserApi controller = new UserApi();
		resendCallback = new BindingNewPhoneTwoSendCallback(this);
		controller.requestSmsCode(phoneNumber, resendCallback);
	}

	private void submitVerifyCode() {
		String verify = codeEdit.getText().toString();
		if (verify == null || verify.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_verify_number);
		} else if (verify.length() < 6) {
			MessageUtil.showShortToastRes(R.string.msg_verify_confirm_error);
		} else {
			// The verification callback is stored in the same field as the resend callback,
			// replacing it.
			resendCallback = new BindingNewPhoneTwoVerifyCallback(this);
			UserApi controller = new UserApi();
			controller.register(phoneNumber, verify, sessionId, resendCallback);
		}
	}

	/**
	 * 开始倒计时
	 */
	private void startCountDown() {
		// 60 000 ms in 1 000 ms steps, so the label counts down about sixty times.
		countDownTimer = new VerifyCountDownTimer(60 * 1000, 1000,
				countDownText);
		countDownTimer.start();
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
	}

	public void sendPhoneCode(String phonnNum, String codeNum) {
		UserApi controller = new UserApi();
		// Built on the first call only, so later calls reuse the callback that holds the first
		// number passed.
		if (sendCallback == null) {
			sendCallback = new ChangePhoneCallback(this,phonnNum);
		}
		controller.replacePhone(phonnNum, sendCallback);
	}

	private void cancelCountDown() {
		// A second call finds the field null and does nothing.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void onDestroy() {
		// 停止倒计时
		cancelCountDown();
		super.onDestroy();
	}
}
