/*
 * Starts binding a new phone number. The next-step button validates the entered number and asks
 * UserApi for an SMS code, using a callback that carries that number. Results come back through
 * the static handle methods: handlePhoneCodeResult shows a prompt dialog whose listener holds the
 * response data, and handleVerifyResult opens BindingNewPhoneTwoActivity with the number, any
 * returned code and the session id. The resumed flag, kept by onResume and onPause, stops dialogs
 * from being shown while the activity is not in the foreground.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.dialog.RegisterNoticeDialog;
import com.mideto.weishangmother.util.ValidateUtils;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

public class BindingNewPhoneOneActivity extends BaseTitleActivity implements
		View.OnClickListener {
	public static final String PROMPT_DIALOG_TAG = "PROMPT_DIALOG_TAG";
	private RegisterNoticeDialog promptDialog;

	private TextView nextStepText;
	private EditText phoneNumberEdit;

	/**
	 * True only between onResume and onPause. The dialog methods check it so that no fragment
	 * transaction is committed after the activity has paused, when its state may already be saved.
	 */
	private boolean resumed = false;
	private ResponseCallback phoneCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_one_layout);
		initViews();
	}

	@Override
	protected void onResume() {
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
		showLeftText(R.string.label_binding_new_phone);

		phoneNumberEdit = (EditText) findViewById(R.id.register_one_phone_number_et);
		nextStepText = (TextView) findViewById(R.id.register_one_next_step_tv);
		nextStepText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_one_next_step_tv:
			requestPhoneCode();
			break;
		default:
			break;
		}
	}

	private void requestPhoneCode() {
		// Appending "" turns the Editable into a String, so an empty field becomes "" and is
		// caught by the first check.
		String phoneNumber = phoneNumberEdit.getText() + "";
		if (phoneNumber == null || phoneNumber.equals("")) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_phone_number);
		} else if (!ValidateUtils.isPhoneNumber(phoneNumber)) {
			MessageUtil.showShortToastRes(R.string.msg_phone_number_error);
		} else {
			UserApi controller = new UserApi();
			// The callback is built for each request with the number sent.
			phoneCallback = new BindingNewPhoneOneCallback(this,
					phoneNumber);
			controller.requestSmsCode(phoneNumber, phoneCallback);
		}
	}

	// 供回调类调用
	static void handlePhoneCodeResult(BindingNewPhoneOneActivity activity,
			String phoneNum, JSONObject data) {
		activity.onPhoneCodeResult(phoneNum, data);
	}

	void onPhoneCodeResult(final String phoneNum, final JSONObject data) {
		if (resumed) {
			// Both dialog methods replace promptDialog, so goToVerifyStep and goToLogin dismiss
			// whichever dialog was shown last.
			promptDialog = new RegisterNoticeDialog(2);
			promptDialog.setListener(new BindingNewPhoneOneTask(this, data, phoneNum));
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			promptDialog.show(ft, PROMPT_DIALOG_TAG);
		}
	}

	final void showPromptDialog() {
		if (resumed) {
			promptDialog = new RegisterNoticeDialog(1);
			promptDialog.setListener(new BindingNewPhoneOneListener(this));
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			promptDialog.show(ft, PROMPT_DIALOG_TAG);
		}
	}

	// 供回调类调用
	static void handleVerifyResult(BindingNewPhoneOneActivity activity,
			String phoneNum, VerifyCodeBean verifyResult) {
		activity.goToVerifyStep(phoneNum, verifyResult);
	}

	void goToVerifyStep(String phoneNum, VerifyCodeBean verifyResult) {
		// A null result leaves the user on this screen, with any open dialog still showing.
		if (verifyResult == null) {
			return;
		}
		Intent intent = new Intent(this, BindingNewPhoneTwoActivity.class);
		intent.putExtra("phone_number", phoneNum);
		// The code extra is added only when present; the next screen checks for it with hasExtra
		// before prefilling.
		if (verifyResult.getCode() != null) {
			intent.putExtra("code_number", verifyResult.getCode());
		}

		// The session id is passed even when null; the next screen sends it back together with the
		// entered code.
		intent.putExtra("session_id", verifyResult.getSessionId());
		startIntent(intent);
		// Dismissed only after the next screen is started; promptDialog is still null if no dialog
		// was ever shown.
		if (promptDialog != null) {
			promptDialog.dismiss();
		}
	}

	final void goToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startIntent(intent);
		if (promptDialog != null) {
			promptDialog.dismiss();
		}
	}
}
