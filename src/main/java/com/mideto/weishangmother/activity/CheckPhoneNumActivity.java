/*
 * Resets the password with a verification code for the phone number in MainApplication's UserInfo.
 * The clickable text requests a code and starts a 60-second timer that blocks further taps. The
 * title-bar save button calls submit, which validates the code and the new password and then sends
 * both with the stored key and that phone. Either path calls relogin instead when no UserInfo is
 * held, and onDestroy cancels any running timer.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 通过手机验证码修改密码
 */
public class CheckPhoneNumActivity extends BaseTitleActivity implements View.OnClickListener{
	private EditText codeEdit;
	private EditText newPswEdit;
	private TextView getCodeView;
	private VerifyCodeTimer countDownTimer;
	private final ResponseCallback submitListener = new PhoneNumCallback(this);
	private final ResponseCallback codeListener = new PhoneNumRequestCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_paw_phone_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		setRightTextTitle(R.string.title_change_psw,
				R.string.btn_save, new CheckPhoneNumClickListener(this));
		codeEdit = (EditText) findViewById(R.id.sure_code_edit);
		newPswEdit = (EditText) findViewById(R.id.phone_new_psw_edit);
		
		getCodeView = (TextView) findViewById(R.id.get_verification_code);
		getCodeView.setOnClickListener(this);
	}
	
	/**
	 * Inputs are trimmed, and the checks stop at the first failure with a toast and focus on that
	 * field. The new password must be 6 to 16 characters with no inner whitespace.
	 */
	final void submit() {
		String code = codeEdit.getText().toString().trim();
		String newpsw = newPswEdit.getText().toString().trim();
		
		if(TextUtils.isEmpty(code)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_verify_number);
			codeEdit.requestFocus();
		} else if(TextUtils.isEmpty(newpsw)) {
			MessageUtil.showShortToastRes(R.string.hint_input_password);
			newPswEdit.requestFocus();
		} else if(hasWhitespace(newpsw)) {
			MessageUtil.showShortToastRes(R.string.toast_new_psw_space);
			newPswEdit.requestFocus();
		} else if(newpsw.length() > 16 || newpsw.length() < 6) {
			MessageUtil.showShortToastRes(R.string.toast_new_psw_wrong_format);
			newPswEdit.requestFocus();
		} else {
			UserApi uapi = new UserApi();
			// User info is read only after validation passes, so a missing login is noticed only
			// for otherwise valid input, and relogin then replaces the request.
			UserInfo userinfo = MainApplication.getInstance().getUserInfo();
			if (userinfo == null) {
				relogin();
				return;
			}
			
			uapi.resetPasswordByCode(UserPrefs.getKey(), userinfo.getPhone(),
					code, newpsw, submitListener);
		}
	}
	
	public boolean hasWhitespace(String string) {
        if (string != null) {
            int len = string.length();
            if (len != 0) {
                for (int i = 0; i < len; ++i) {
                    if (Character.isWhitespace(string.charAt(i)))
                        return true;
                }
                return false;
            }
        }
        // Null or empty input is reported as containing whitespace.
        return true;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_verification_code:
			//获取验证码
			requestVerifyCode();
			break;
		}
	}
	
	private void requestVerifyCode() {
		UserApi api=new UserApi();
		UserInfo userinfo = MainApplication.getInstance().getUserInfo();
		if (userinfo == null) {
			relogin();
			return;
		}
		api.getVerificationCode(userinfo.getPhone(), codeListener);
		// The countdown starts as soon as the request is sent, whatever the reply, so the link
		// stays blocked for the full 60 seconds.
		startCountDown();
	}
	
	private void startCountDown() {
		// The link is made non-clickable, selected and greyed; onFinish restores clickability,
		// selection and colour.
		getCodeView.setFocusable(false);
		getCodeView.setClickable(false);
		getCodeView.setSelected(true);
		getCodeView.setTextColor(getResources().getColor(R.color.label_text_color));
		
		// 60000 ms in total with a tick every 1000 ms, so the label counts down in whole seconds.
		countDownTimer = new VerifyCodeTimer(60 * 1000, 1000);
		countDownTimer.start();
	}
	
	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			// Clearing the reference makes a later call, such as the one in onDestroy, do nothing.
			countDownTimer = null;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelCountDown();
	}
	
	/**验证码计时周期*/
    class VerifyCodeTimer extends CountDownTimer {

    	/**
    	 * An inner class, so its callbacks can reach getCodeView and the resources of the
    	 * enclosing activity.
    	 */
    	public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeView.setText(R.string.btn_two_get_verify);
			getCodeView.setClickable(true);
			getCodeView.setPressed(false);
			getCodeView.setSelected(false);
			getCodeView.setTextColor(getResources().getColor(R.color.one_step_background));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder: 45300 ms left shows "45s".
			getCodeView.setText(millisUntilFinished / 1000 + "s");
		}
    }
}
