/*
 * Second registration step: takes the SMS code, then the password and optional share code, for the
 * phone number passed in. A code of at least 6 characters goes to `UserApi.register` through
 * `RegisterSubmitListener`. That listener calls back into the public `submitRegistration`, which
 * checks the password and calls `completeRegistration`. A 60-second countdown starts on entry and
 * on each resend, and resend calls `requestSmsCode` again. Callbacks are created once, reused for
 * later requests and released in `onDestroy`.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ValidateUtils;
import com.mideto.weishangmother.util.VerifyCountDownTimer;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 用户注册，设置密码和推荐码界面
 */
public class RegisterAccountActivity extends BaseTitleActivity implements View.OnClickListener {

	EditText identifyingCodeEdit;
	private EditText passwordEdit;
	private EditText shareCodeEdit;
	private TextView countDownText;
	TextView nextStepText;
	private CountDownTimer countDownTimer;

	/**
	 * Both come from the intent extras "phone_number" and "session_id" and are sent with every API
	 * call here.
	 */
	String phoneNumber = null;
	String sessionId = null;

	private ResponseCallback sendCodeCallback = null;
	private ResponseCallback verifyCallback = null;
	private ResponseCallback registerCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_set_account_layout);

		// Must run before any request, since every call uses `phoneNumber` and `sessionId`.
		readIntent();
		initViews();
		// Starts the countdown on entry, as the code for this number was requested on the screen
		// before.
		startCountDown();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_input_verify);

		identifyingCodeEdit = (EditText) findViewById(R.id.set_account_identifying_code_et);
		passwordEdit = (EditText) findViewById(R.id.set_account_password_et);
		shareCodeEdit = (EditText) findViewById(R.id.set_account_share_code_edit);
		countDownText = (TextView) findViewById(R.id.set_account_count_down_tv);
		countDownText.setOnClickListener(this);
		// The resend text starts non-clickable; this screen only turns it off, in `initViews`,
		// `sendVerifyCode` and `startCountDown`.
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
		nextStepText = (TextView) findViewById(R.id.set_account_next_step);
		nextStepText.setOnClickListener(this);
	}

	private void readIntent() {
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phone_number");
		sessionId = intent.getStringExtra("session_id");
		LogUtil.debug("手机号码：" + phoneNumber);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_account_count_down_tv:// 发送验证码
			sendVerifyCode();
			break;
		case R.id.set_account_next_step:// 完成
			verifyCode();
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
			sendCodeCallback = new RegisterSendVerifyListener(this);
		}
		// A new UserApi per request; the cached callback is shared by every resend.
		new UserApi().requestSmsCode(phoneNumber, sendCodeCallback);
	}

	/** 提交验证码 */
	private void verifyCode() {
		String identifyingCode = identifyingCodeEdit.getText().toString();
		if (identifyingCode == null || identifyingCode.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_verify_number);
			return;
		}
		// Six characters is the minimum accepted, so "12345" is rejected before any network call.
		if (identifyingCode.length() < 6) {
			MessageUtil.showShortToastRes(R.string.msg_verify_confirm_error);
			return;
		}

		if (verifyCallback == null) {
			verifyCallback = new RegisterSubmitListener(this);
		}
		// The listener handles the server reply; the password step happens in
		// `submitRegistration`, which is called afterwards.
		new UserApi().register(phoneNumber, identifyingCode, sessionId, verifyCallback);
	}

	private void startCountDown() {
		// 60 000 ms total with a 1 000 ms tick, so the timer updates the text 60 times.
		countDownTimer = new VerifyCountDownTimer(60 * 1000, 1000, countDownText);
		countDownTimer.start();
		countDownText.setFocusable(false);
		countDownText.setClickable(false);
	}

	/** 提交 */
	public void submitRegistration(String identifyCode, String userId) {
		String shareId = shareCodeEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if (password == null || "".equals(password)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_password);
			return;
		}
		// Valid passwords are 6 to 16 characters with no illegal characters. For example, "abc12"
		// (5) and a 17-character string are both rejected.
		if (ValidateUtils.containsIllegalChars(password) || password.length() < 6 || password.length() > 16) {
			MessageUtil.showShortToastRes(R.string.msg_password_format_error);
			return;
		}
		if (registerCallback == null) {
			registerCallback = new RegisterAccountResultListener(this);
		}
		new UserApi().completeRegistration(phoneNumber, shareId, password, sessionId, registerCallback);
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
		// Cancels the countdown so it stops updating the text after the screen is gone, then drops
		// the callbacks the activity held.
		cancelCountDown();
		sendCodeCallback = null;
		verifyCallback = null;
		registerCallback = null;
	}
}
