/*
 * Offers two ways to change the password, checking the old password or the phone number, each
 * opened as a separate screen for a result. When either screen returns RESULT_OK, this screen
 * closes too.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mideto.weishangmother.R;

public class ChangePswChoiceActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private LinearLayout checkOldPswLayout;
	private LinearLayout checkPhoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_paw_choose_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_change_psw);
		checkOldPswLayout = (LinearLayout) findViewById(R.id.check_old_psw_linear);
		checkPhoneLayout = (LinearLayout) findViewById(R.id.check_phone_linear);
		checkOldPswLayout.setOnClickListener(this);
		checkPhoneLayout.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any OK result closes this screen; other results
		// leave it open.
		if (RESULT_OK == resultCode) {
			onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.check_old_psw_linear:
			intent.setClass(this, CheckOldPswActivity.class);
			// Both choices use request code 1, so results from the two screens are not told apart.
			startActivityForResult(intent, 1);
			break;
		case R.id.check_phone_linear:
			intent.setClass(this, CheckPhoneNumActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
}
