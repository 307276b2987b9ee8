/*
 * Second step of password recovery: it reads the phone and code passed by step one, pre-fills the
 * code and runs a 60-second countdown on the resend view. The title-bar save button and the
 * countdown view are wired to separate listener classes. submitReset checks the input and sends
 * the phone, code and new password. resendVerifyCode restarts the countdown and asks for another
 * code, and the timer is cancelled in onDestroy.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.ValidateUtils;
import com.mideto.weishangmother.util.VerifyCountDownTimer;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 忘记密码第二步，填写验证码以及新密码
 *
 */
public class ForgetPasWdTwoActivity extends BaseTitleActivity {

	EditText verifyEdit;
	private EditText passwordEdit;

	// 倒计时
	private TextView countDownView;
	private VerifyCountDownTimer countDownTimer;

	// 手机号码和验证码，用于以后的请求
	private String phoneNumber = null;
	private String codeNumber = null;
	/**
	 * Both callbacks are created with the activity and reused for every request.
	 */
	private final ResponseCallback resendCallback = new ForgetPasswordCodeCallback(this);
	private final ResponseCallback resetCallback = new ResetPasswordCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_paswd_two_layout);
		// The extras must be read before fillVerifyCode, which writes codeNumber into verifyEdit
		// once initViews has found it.
		readIntentExtras();
		initViews();
		fillVerifyCode();
		startCountDown();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (null != intent) {
			phoneNumber = intent.getStringExtra("phone_number");
			codeNumber = intent.getStringExtra("code_number");
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		setRightTextTitle(R.string.title_reset_pas, R.string.btn_save, new ForgetPasswordBackClickListener(this));
		verifyEdit = (EditText) findViewById(R.id.forget_two_verify_et);
		passwordEdit = (EditText) findViewById(R.id.forget_two_password_et);
		countDownView = (TextView) findViewById(R.id.forget_two_count_down_tv);

		countDownView.setOnClickListener(new ForgetPasswordNextClickListener(this));
	}

	private void fillVerifyCode() {
		if (null != verifyEdit && !TextUtils.isEmpty(codeNumber)) {
			verifyEdit.setText(codeNumber);
		}
	}

	private void startCountDown() {
		// Runs 60000 ms in total with a tick every 1000 ms. The view is made unfocusable and
		// unclickable so it cannot be tapped while the countdown runs.
		countDownTimer = new VerifyCountDownTimer(60000L, 1000L, countDownView);
		countDownTimer.start();
		countDownView.setFocusable(false);
		countDownView.setClickable(false);
	}

	// 调用服务器，重新获取验证码
	protected void resendVerifyCode() {
		// The countdown restarts before the request, so the resend view is disabled at once.
		startCountDown();
		UserApi api = new UserApi();
		api.getVerificationCode(phoneNumber, resendCallback);
	}

	// 调用服务器，提交重置密码申请
	protected void submitReset() {
		String verify = verifyEdit.getText().toString();
		String password = passwordEdit.getText().toString();

		// The rules are: both fields non-empty; a password of 6 to 16 characters with no
		// characters rejected by ValidateUtils; and a code of at least 6 characters. For example,
		// the password "abc12" (5 characters) gives the format error before the code length is
		// checked.
		if (null == verify || verify.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_verify_number);
		} else if (null == password || password.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_password);
		} else {
			if (ValidateUtils.containsIllegalChars(password) || password.length() < 6 || password.length() > 16) {
				MessageUtil.showShortToastRes(R.string.msg_password_format_error);
			} else if (verify.length() < 6) {
				MessageUtil.showShortToastRes(R.string.msg_verify_confirm_error);
			} else {
				UserApi api = new UserApi();
				api.getBackPassword(phoneNumber, verify, password, resetCallback);
			}
		}
	}

	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy so it stops ticking on the view of a
		// destroyed activity.
		cancelCountDown();
		super.onDestroy();
	}
}
