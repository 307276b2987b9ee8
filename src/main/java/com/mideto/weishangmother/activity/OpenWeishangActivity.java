/*
 * Screen where the user enters a share code. The open button trims the text and sends it with
 * UserApi.openWechat through a single OpenWeishangCallback that is kept for the activity's life.
 * Pressing back does not return to the previous screen: it starts InitialActivity, clears stored
 * login and user info, and finishes every activity that AppManager tracks.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.UserPrefs;

/**
 * 开通
 * 
 */
public class OpenWeishangActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private EditText shareCodeEdit;

	private ResponseCallback submitCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_weishang_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();

		showLeftText(R.string.open_title);

		shareCodeEdit = (EditText) findViewById(R.id.share_code_edit);

		findViewById(R.id.open_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_btn:
			submitShareCode();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cleared after super.onDestroy so the kept callback is released with the activity.
		submitCallback = null;
	}

	/**
	 * 提交邀请码
	 */
	private void submitShareCode() {
		// Surrounding spaces are removed, e.g. "  ab12 " becomes "ab12"; an empty result is still
		// sent.
		String shareCode = shareCodeEdit.getText().toString().trim();
		UserApi userApi = new UserApi();

		if (submitCallback == null) {
			// Made once and reused for later taps, while a new UserApi is built for each submit.
			submitCallback = new OpenWeishangCallback(this);
		}

		userApi.openWechat(shareCode, submitCallback);
	}
	
	/**
	 * 重写物理返回键，使其返回初始页面
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so leaving the screen relies entirely on the steps
		// below.
		Intent intent = new Intent();
		intent.setClass(this, InitialActivity.class);
		startIntent(intent);
		// Stored login data and the in-memory user info are both cleared before the activities are
		// finished.
		UserPrefs.clearLoginInfo();
		PrefsHelper.setUserInfo(null);
		AppManager.getInstance().finishAllActivities();
		// The slide animation makes the exit look like a backward move to the initial screen.
		overridePendingTransition(R.anim.dt_slide_in_from_left, R.anim.dt_slide_out_to_right);
	}

}
