package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.UserApi;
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
	UserInfo user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_layout);
		initViews();
		new UserApi().getRealNameInfo(new PersonalInfoListener(this));
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_personal);
		realNameText = (TextView) findViewById(R.id.realname_text);
		accountText = (TextView) findViewById(R.id.current_account_text);
		cacheText = (TextView) findViewById(R.id.cache_text);
		cacheText.setText(CacheUtils.getCacheSize(this));
		findViewById(R.id.cache_linear).setOnClickListener(this);
		findViewById(R.id.to_logout).setOnClickListener(this);
	}

	final void refreshUserInfo() {
		if (TextUtils.isEmpty(user.getRealName())) {
			realNameText.setText(R.string.label_default_realname);
		} else {
			realNameText.setText(user.getRealName());
		}
		if (TextUtils.isEmpty(user.getAccount())) {
			accountText.setText(R.string.label_default_current);
		} else {
			accountText.setText(user.getAccount());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cache_linear:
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
		new UserApi().logOut(new PersonalEmptyListener(this));
		// 解除微信授权
		UMServiceFactory.getUMSocialService("com.umeng.login").deleteOauth(this,
				SHARE_MEDIA.WEIXIN, new PersonalDeleteWeixinListener(this));
		UserPrefs.clearLoginInfo();
		MainApplication.getInstance().setUserInfo(null);
		MessageUtil.showShortToastRes(R.string.msg_logout_success);
		startActivity(new Intent(this, InitialActivity.class));
		AppManager.getInstance().finishAllActivities();
	}
}
