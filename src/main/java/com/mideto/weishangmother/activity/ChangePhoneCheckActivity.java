/*
 * First step of changing the bound phone. It shows the current number masked, sends a verification
 * code to it on request while a 60-second countdown runs on the request label, and submits the
 * typed code. submitCode needs verifyResult, a package-private field not assigned within this
 * class; its session id goes with the code to checkVerificationCode. Both callbacks are built once
 * with the activity and reused for every request.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.view.MessageUtil;

public class ChangePhoneCheckActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private TextView bindPhoneText;
	private EditText codeEdit;
	private TextView getCodeText;
	private Button completeButton;
	private String phone;
	VerifyCodeBean verifyResult;

	private final ResponseCallback verifyCallback = new ChangePhoneCheckCallback(
			this);
	private final ResponseCallback sendCallback = new ChangePhoneCheckSendCallback(
			this);
	private CodeCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone_check_layout);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_btn:
			submitCode();
			break;
		case R.id.get_verification_code:
			requestCode();
			break;
		default:
			break;
		}

	}

	private void submitCode() {
		String code = codeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_verify_number);
			return;
		}
		// Without a prior code request result there is no session id to send, so the user is asked
		// to request a code first.
		if (verifyResult == null) {
			MessageUtil.showShortToastRes(R.string.msg_please_click_verify_number);
			return;
		}
		UserApi controller = new UserApi();
		controller.checkVerificationCode(phone, code,
				verifyResult.getSessionId(), verifyCallback);
	}

	private void requestCode() {
		UserInfo user = MainApplication.getInstance().getUserInfo();
		if (user == null) {
			relogin();
		} else {
			UserApi controller = new UserApi();
			controller.getVerificationCode(user.getPhone(), sendCallback);
			// The countdown starts right after the request is sent, without waiting for its
			// result.
			startCountDown();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.label_change_phone);
		codeEdit = (EditText) findViewById(R.id.sure_code_edit);
		getCodeText = (TextView) findViewById(R.id.get_verification_code);
		bindPhoneText = (TextView) findViewById(R.id.bind_phone_tv);
		completeButton = (Button) findViewById(R.id.complete_btn);

		UserInfo user = MainApplication.getInstance().getUserInfo();
		// With no user the method returns before the buttons are wired, so neither button
		// responds.
		if (user == null) {
			relogin();
			return;
		}
		phone = user.getPhone();
		// Keeps the first three characters and everything from the eighth on, so "13812345678"
		// shows as "138****5678".
		if (phone.length() > 7) {
			bindPhoneText.setText(phone.substring(0, 3) + "****"
					+ phone.substring(7, phone.length()));
		} else {
			// Numbers of seven characters or fewer cannot be masked this way, so an error text is
			// shown instead.
			bindPhoneText.setText(R.string.toast_error_phone_num);
		}

		completeButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
	}

	/**
	 * 开始倒计时
	 */
	private void startCountDown() {
		getCodeText.setClickable(false);
		getCodeText.setFocusable(false);
		// Holding the label pressed gives it a disabled look until onFinish releases it.
		getCodeText.setPressed(true);
		countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
		countDownTimer.start();
	}

	/**
	 * 停止倒计时
	 */
	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止倒计时
		cancelCountDown();
	}

	// 倒计时按钮
	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the original label and makes it clickable again, so another code can be
			// requested.
			getCodeText.setText(R.string.btn_two_get_verify);
			getCodeText.setClickable(true);
			getCodeText.setPressed(false);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left, rounded down: 45 500 ms shows "45s".
			getCodeText.setText(millisUntilFinished / 1000 + "s");
		}
	}
}
