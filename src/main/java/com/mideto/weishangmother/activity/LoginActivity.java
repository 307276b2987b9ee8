/*
 * Account login screen. The title bar's right text opens registration, the forgot-password text
 * opens the reset flow, and the login button checks both fields before calling UserApi.login. One
 * LoginCallback is created lazily and reused for every attempt until onDestroy drops it.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 账号密码登录
 */
public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {

	private EditText userNameEdit;
	private EditText passwordEdit;
	private ResponseCallback loginCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		// The activity itself is passed as the right-text listener, and onClick expects that view
		// to carry the title_right_tv id.
		setRightTextTitle(R.string.title_login, R.string.btn_registe, this);
		userNameEdit = (EditText) findViewById(R.id.login_username_et);
		passwordEdit = (EditText) findViewById(R.id.login_password_et);
		findViewById(R.id.login_ac_btn_tv).setOnClickListener(this);
		findViewById(R.id.login_forget_pas_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_tv:// 注册
			startActivity(new Intent(this, RegisterOneActivity.class));
			break;
		case R.id.login_forget_pas_tv:// 忘记密码
			startActivity(new Intent(this, ForgetPasWdOneActivity.class));
			break;
		case R.id.login_ac_btn_tv:// 登录
			login();
			break;
		}
	}

	private void login() {
		// The user name is trimmed but the password is not, so a name of only spaces counts as
		// empty while spaces in a password are kept.
		String userName = userNameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(userName)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_phone_number);
		} else if (TextUtils.isEmpty(password)) {
			MessageUtil.showShortToastRes(R.string.msg_please_input_password);
		} else {
			// Reusing the callback avoids a new object on every tap.
			if (loginCallback == null) {
				loginCallback = new LoginCallback(this);
			}
			new UserApi().login(userName, password, loginCallback);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loginCallback = null;
	}
}
