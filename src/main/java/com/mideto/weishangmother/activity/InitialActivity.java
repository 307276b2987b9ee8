/*
 * Landing screen with two login paths. The WeChat button starts Umeng OAuth with
 * ThirdPartyAuthListener, and the account button opens LoginActivity. buildWeChatBean must run
 * before requestWeChatLogin because it stores the profile map that valueOf reads.
 * requestWeChatLogin then sends the openid, unionid, nickname and avatar URL to UserApi.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.GoodsDetail;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Map;

/**
 * 初始页面：微信登录或账号密码登录
 */
public class InitialActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * One Umeng service for the login descriptor, shared by all instances; PersonalActivity uses
	 * the same descriptor to remove the WeChat authorization.
	 */
	static final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	/** 微信返回的用户资料（昵称、头像） */
	private Map<String, Object> weChatInfo;
	private ResponseCallback loginCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_initial_layout);
		findViewById(R.id.initial_wx_login_btn).setOnClickListener(this);
		findViewById(R.id.initial_login_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.initial_wx_login_btn:// 微信登录
			socialService.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new ThirdPartyAuthListener(this));
			break;
		case R.id.initial_login_btn:// 账号登录
			startActivity(new Intent(this, LoginActivity.class));
			break;
		}
	}

	/** openid、unionid 存为登录信息 */
	GoodsDetail buildWeChatBean(Map<String, Object> info) {
		weChatInfo = info;
		GoodsDetail bean = new GoodsDetail();
		// The bean carries the ids: openid goes in goodsId and unionid in description, and
		// requestWeChatLogin reads them back from those same fields.
		bean.setGoodsId(valueOf("openid"));
		bean.setDescription(valueOf("unionid"));
		return bean;
	}

	void requestWeChatLogin(GoodsDetail loginInfo) {
		loginCallback = new InitialLoginCallback(this, loginInfo);
		new UserApi().wechatLogin(loginInfo.getGoodsId(), loginInfo.getDescription(), valueOf("nickname"),
				valueOf("headimgurl"), loginCallback);
	}

	private String valueOf(String key) {
		Object value = weChatInfo.get(key);
		// A missing key becomes an empty string, so valueOf never hands null to the login call.
		return value == null ? "" : value.toString();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loginCallback = null;
	}
}
