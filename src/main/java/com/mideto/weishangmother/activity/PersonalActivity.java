/*
 * Personal settings screen. onCreate builds the rows and asks UserApi for real-name info through
 * PersonalInfoListener, which gets this activity. refreshUserInfo renders the package-private user
 * into the level, real-name and account texts. Row clicks open other screens or web pages, clear
 * the cache with PersonalClearCacheTask, or log out. Logging out clears local login state and
 * restarts at InitialActivity.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ApiUrls;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.CacheUtils;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 个人设置
 */
public class PersonalActivity extends BaseTitleActivity implements View.OnClickListener {
	TextView cacheText;
	private TextView realNameText;
	private TextView accountText;
	private TextView levelText;
	UserInfo user;
	private ResponseCallback infoCallback;
	private ResponseCallback logoutCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_layout);
		initViews();
		infoCallback = new PersonalInfoListener(this);
		new UserApi().getRealNameInfo(infoCallback);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_personal);
		realNameText = (TextView) findViewById(R.id.realname_text);
		accountText = (TextView) findViewById(R.id.current_account_text);
		levelText = (TextView) findViewById(R.id.account_level_tv);
		cacheText = (TextView) findViewById(R.id.cache_text);
		// The cache size is read once, when the views are built.
		cacheText.setText(CacheUtils.getCacheSize(this));
		// NameNotFoundException is a checked exception, so it must be caught even for the app's
		// own package.
		try {
			((TextView) findViewById(R.id.about_text)).setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// All ten ids must be in the layout, or findViewById returns null for that row; onClick
		// has a case for each one.
		int[] rows = { R.id.account_update_linear, R.id.safety_manage_linear, R.id.realname_linear, R.id.current_account_text,
				R.id.guide_linear, R.id.feedback_linear, R.id.cus_ser_linear, R.id.about_linear, R.id.cache_linear, R.id.to_logout };
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}
	}

	final void refreshUserInfo() {
		// Level 0 shows the default-account label and any other value shows the VIP label; user
		// must be set before this method is called.
		levelText.setText(user.getLevel() == 0 ? R.string.label_default_account : R.string.vip_tv);
		// BoundStatus: 1 verified, 2 refused, 3 in review, else none
		if ("1".equals(user.getRealNameStatus())) {
			realNameText.setText(R.string.label_passed_realname);
		} else if ("2".equals(user.getRealNameStatus())) {
			realNameText.setText(R.string.label_audit_failed);
		} else if ("3".equals(user.getRealNameStatus())) {
			realNameText.setText(R.string.label_auditing);
		} else {
			realNameText.setText(R.string.label_default_realname);
		}
		// A null or empty account shows the default text.
		if (TextUtils.isEmpty(user.getAccount())) {
			accountText.setText(R.string.label_default_current);
		} else {
			accountText.setText(user.getAccount());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_update_linear:
			startActivity(new Intent(this, AccountUpdateActivity.class));
			break;
		case R.id.safety_manage_linear:
			startActivity(new Intent(this, SafetyManageActivity.class));
			break;
		case R.id.realname_linear:
			startActivity(new Intent(this, CheckRealNameActivity.class));
			break;
		case R.id.current_account_text:
			startActivity(new Intent(this, CurrentAccountListActivity.class));
			break;
		case R.id.guide_linear:
			shareOtherPage(getString(R.string.label_guide), ApiUrls.HELP_LIST_URL);
			break;
		case R.id.feedback_linear:
			openFeedBack();
			break;
		case R.id.cus_ser_linear:
			shareCustomerService(getString(R.string.customer_ser_title), ApiUrls.CUSTOMER_SERVICE_URL);
			break;
		case R.id.about_linear:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case R.id.cache_linear:
			// A new task is made on every tap because an AsyncTask instance can run only once.
			new PersonalClearCacheTask(this).execute();
			break;
		case R.id.to_logout:
			logout();
			break;
		default:
			break;
		}
	}

	private void logout() {
		// The logout request is not waited on; everything after it runs at once, whatever the
		// server answers.
		logoutCallback = new PersonalEmptyListener(this);
		new UserApi().logOut(logoutCallback);
		// 解除微信授权
		UMServiceFactory.getUMSocialService("com.umeng.login").deleteOauth(this,
				SHARE_MEDIA.WEIXIN, new PersonalDeleteWeixinListener(this));
		// Local state is cleared in two places: the saved login info, then the in-memory user,
		// whose setter also writes null through to PrefsHelper.
		UserPrefs.clearLoginInfo();
		MainApplication.getInstance().setUserInfo(null);
		MessageUtil.showShortToastRes(R.string.msg_logout_success);
		// InitialActivity is started before the stack is finished, so there is a screen to land on
		// once all tracked screens close.
		startActivity(new Intent(this, InitialActivity.class));
		AppManager.getInstance().finishAllActivities();
	}
}
