/*
 * Runs the account security page. Three rows open the phone change, contact email and password
 * screens, and their labels come from the user record fetched through UserApi. loadUserInfo runs
 * in onCreate with a progress indicator, on every resume without one, and again after the email
 * screen returns RESULT_OK. Each call makes a new SafetyManageListener. refreshSecurityText fills
 * the labels from the user field, which must be set before it is called.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SafetyManageActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private LinearLayout changePswLayout;
	private LinearLayout phoneNumLayout;
	private LinearLayout emailLayout;
	private TextView changePswText;
	private TextView phoneNumText;
	private TextView emailText;
	private final int mode = 0;
	private ResponseCallback callback = null;
	UserInfo user = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safety_manage_layout);

		initViews();
		loadUserInfo(true);
	}

	public void refreshSecurityText() {
		// Password status 0 shows the change-password label and 1 shows the set-password label;
		// any other value leaves the text unchanged.
		if (user.getPswStatus() == 0) {
			changePswText.setText(R.string.label_change_psw);
		} else if (user.getPswStatus() == 1) {
			changePswText.setText(R.string.label_set_psw);
		}

		String phone = user.getPhone();
		String email = user.getEmail();

		/**
		 * 手机号码格式
		 */
		if (phone == null || "".equals(phone) || phone.length() <11) {
			phoneNumText.setHint(getResources().getString(R.string.click_bind_phone));
		} else {
			phoneNumText.setText(new StringBuilder(phone.substring(0, 3))
					.append("****")
					.append(phone.substring(7, phone.length())).toString());
		}
		/**
		 * 邮箱格式
		 * */
		if (email == null || "".equals(email)) {
			emailText.setHint(getResources().getString(R.string.hint_input_email));
		} else {
			emailText.setText(new StringBuilder(email.substring(0, 1))
					.append("******")
					.append(email.substring(email.indexOf("@") - 1, email
							.length())).toString());
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_safety_manage);

		changePswLayout = (LinearLayout) findViewById(R.id.change_psw_linear);
		phoneNumLayout = (LinearLayout) findViewById(R.id.phone_num_linear);
		emailLayout = (LinearLayout) findViewById(R.id.email_linear);
		changePswText = (TextView) findViewById(R.id.change_psw_text);
		phoneNumText = (TextView) findViewById(R.id.phone_num_text);
		emailText = (TextView) findViewById(R.id.email_text);

		changePswLayout.setOnClickListener(this);
		phoneNumLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only the email and password screens are started for a result. Request code 0 is the
		// email screen, which onActivityResult checks.
		switch (v.getId()) {
		case R.id.phone_num_linear:
			intent.setClass(SafetyManageActivity.this,
					ChangePhoneCheckActivity.class);
			startActivity(intent);
			break;
		case R.id.email_linear:
			intent.setClass(this, ContanctEmailActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.change_psw_linear:
			intent.setClass(SafetyManageActivity.this,
					ChangePswChoiceActivity.class);
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This reload runs on every return to the foreground, so the first launch sends this
		// request as well as the one from onCreate. Returning from the password screen also
		// reloads here.
		loadUserInfo(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 0:
				loadUserInfo(false);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 获取用户信息
	 */
	private void loadUserInfo(boolean isProgressOn) {

		UserApi userApi = new UserApi();
		callback = new SafetyManageListener(this, isProgressOn);

		userApi.getRealNameInfo(callback);
	}

	public boolean isValidEmail(String strEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
        return m.matches();
	}
}
