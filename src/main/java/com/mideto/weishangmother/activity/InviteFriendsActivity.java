/*
 * Invite-friends screen. onCreate sets up the views and starts the invite request with an
 * InviteFriendsCallback that gets this activity. showInviteInfo reads inviteData, so that field
 * must be set before it is called. The share button passes the data to ShareUtil's popup, and
 * onDestroy clears the UserApi cache.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.InfoType;
import com.mideto.weishangmother.bean.InviteData;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseTitleActivity implements View.OnClickListener {
	InviteData inviteData;
	private ImageView avatarImage;
	private TextView keyText;
	private UserApi userApi;
	private ResponseCallback inviteCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friends_layout);
		initViews();
		// The views are found first because showing the invite info writes into them.
		loadInviteInfo();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.invite_friends);

		avatarImage = (ImageView) findViewById(R.id.share_mem_avator);
		keyText = (TextView) findViewById(R.id.share_key);
		findViewById(R.id.share_btn).setOnClickListener(this);
	}

	private void loadInviteInfo() {
		// The UserApi is created once and kept so onDestroy can clear its cache.
		if (userApi == null) {
			userApi = new UserApi();
		}
		inviteCallback = new InviteFriendsCallback(this, true);
		userApi.inviteFriends(inviteCallback);
	}

	/** 显示邀请信息 */
	void showInviteInfo() {
		ImageLoaderHelper.displayImage(inviteData.getImage(), avatarImage, R.drawable.icon_shop);
		keyText.setText(getString(R.string.share_key, inviteData.getCode()));
	}

	@Override
	public void onClick(View v) {
		// A tap while inviteData is still null shows a toast instead of sharing.
		if (inviteData == null) {
			MessageUtil.showShortToastRes(R.string.share_link_failed);
		} else {
			// The info type is passed as InfoType.SHOP_INFO's int code turned into a string by
			// concatenation.
			ShareUtil.showSharePopup(this, inviteData.getTitle(), inviteData.getImage(), inviteData.getQrCode(),
					inviteData.getDeliveryNote(), InfoType.SHOP_INFO.getCode() + "", inviteData.getCode());
		}
	}

	@Override
	protected void onDestroy() {
		if (userApi != null) {
			userApi.clearCache();
		}
		super.onDestroy();
	}
}
