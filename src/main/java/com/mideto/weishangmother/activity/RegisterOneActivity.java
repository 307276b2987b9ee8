/*
 * First registration step: checks the entered phone number, then requests an SMS code through
 * `RegisterOneListener`. That listener can call back to show one of two `RegisterNoticeDialog`
 * types, or to go to the account screen or login. The `resumed` flag, set in `onResume` and
 * cleared in `onPause`, stops either dialog from being shown while the activity is not in the
 * foreground. MobclickAgent is told of each resume and pause.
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
import com.mideto.weishangmother.util.ValidateUtils;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 输入手机号注册界面
 */
public class RegisterOneActivity extends BaseTitleActivity implements View.OnClickListener {

	/** 输入手机号码 */
	private EditText phoneEdit;
	/**
	 * Replaced on every attempt because each listener carries the phone number it was made for.
	 */
	private ResponseCallback sendCodeCallback = null;

	/**
	 * Both dialog types share this tag, so only one prompt is tracked at a time.
	 */
	public static final String promptDialogTag = "PROMPT_DIALOG_TAG";
	RegisterNoticeDialog promptDialog;
	/** 是否处于 Resumed 状态 */
	private boolean resumed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_one_layout);

		initViews();
	}

	@Override
	protected void onResume() {
		// The flag is set before `super` and cleared before `super` in `onPause`. Dialog callbacks
		// that arrive between those points are dropped.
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
		showLeftText(R.string.title_reg);

		phoneEdit = (EditText) findViewById(R.id.register_one_phone_number_et);
		findViewById(R.id.register_one_next_step_tv).setOnClickListener(this);
		findViewById(R.id.register_one_prompt_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_one_next_step_tv:// 下一步
			sendCode();
			break;
		case R.id.register_one_prompt_tv:// 服务条款
			shareOtherPage(getString(R.string.user_agreement), "http://www.mall.example/wsite/whelp/id/70");
			break;
		}
	}

	/** 获取验证码 */
	private void sendCode() {
		String phoneNumber = phoneEdit.getText().toString().trim();
		// An empty or blank entry is rejected first, so the format check below only sees non-empty
		// text.
		if (TextUtils.isEmpty(phoneNumber)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_phone_number);
			return;
		}
		if (!ValidateUtils.isPhoneNumber(phoneNumber)) {
			MessageUtil.showShortToastRes(R.string.msg_phone_number_error);
			return;
		}
		sendCodeCallback = new RegisterOneListener(this, phoneNumber);
		new UserApi().requestSmsCode(phoneNumber, sendCodeCallback);
	}

	/**
	 * Dialog type 2, whose callback gets the server's status object and the phone number. Nothing
	 * is shown, and the call is silently dropped, when not resumed.
	 */
	void showConfirmDialog(String phoneNumber, JSONObject statusInfo) {
		// Committing a fragment transaction after the activity has saved its state throws, which
		// this check avoids.
		if (resumed) {
			// A new dialog on every call, unlike the set-phone screen, which reuses its instance.
			promptDialog = new RegisterNoticeDialog(2);
			promptDialog.setListener(new RegisterOneDialogCallback(this, statusInfo, phoneNumber));
			final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			promptDialog.show(ft, promptDialogTag);
		}
	}

	final void showNoticeDialog() {
		if (resumed) {
			// Dialog type 1, whose callback only handles dismissal.
			promptDialog = new RegisterNoticeDialog(1);
			promptDialog.setListener(new RegisterOneDismissCallback(this));
			final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			promptDialog.show(ft, promptDialogTag);
		}
	}

	/** 跳转到设置密码界面 */
	void jumpToRegisterAccount(String phoneNumber, VerifyCodeBean verifyCodeBean) {
		// A null bean skips navigation. The extras use the keys that `RegisterAccountActivity`
		// reads, so the session from the SMS request is carried over.
		if (verifyCodeBean != null) {
			Intent intent = new Intent(this, RegisterAccountActivity.class);
			intent.putExtra("phone_number", phoneNumber);
			intent.putExtra("session_id", verifyCodeBean.getSessionId());
			startIntent(intent);
		}
	}

	final void jumpToLogin() {
		startIntent(new Intent(this, LoginActivity.class));
	}
}
