/*
 * Contact-email screen: the title bar's save button is handled by ContactEmailClickListener, and
 * isValidEmail tests input against a regular expression.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系邮箱
 */
public class ContanctEmailActivity extends BaseTitleActivity {
	EditText emailEdit;
	String email = "";
	UserApi userApi = null;
	final ResponseCallback emailCallback = new ContactEmailCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contanct_email_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		setRightTextTitle(R.string.title_contanct_email, R.string.btn_save,
				new ContactEmailClickListener(this));
		emailEdit = (EditText) findViewById(R.id.email_text);
	}

	final void onUserInfoMissing() {
		relogin();
	}

	public boolean isValidEmail(String strEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}
}
