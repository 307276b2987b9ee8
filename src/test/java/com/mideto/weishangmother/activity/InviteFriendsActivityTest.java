/*
 * Checks that the invite screen loads the signed-in user's invitation key and shows it with a
 * prefix in share_key. It also checks that the share button sends a WeChat share whose link and
 * text embed that key. The share is fetched through ShopQRcodeActivityTest.shareToWeChat.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

	@Test
	public void invitationKeyShowsAndItsLinkIsShared() throws Exception {
		// Takes the user from the store that the reset returns, so the expected key comes from the
		// same data the server answers with.
		Store.User user = Ui.reset().users.get(Ui.TEL);
		Ui.signIn();
		InviteFriendsActivity screen = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
		// A non-null inviteData marks that the reply has arrived and the key view is filled.
		Ui.idleUntil(() -> screen.inviteData != null);
		assertEquals("邀请码：" + user.invitationKey, ((TextView) screen.findViewById(R.id.share_key)).getText().toString());

		screen.findViewById(R.id.share_btn).performClick();
		UMSocialService.Share share = ShopQRcodeActivityTest.shareToWeChat();
		assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
		assertEquals("http://www.mall.example/wsite/shop/id/1?InvitationKey=" + user.invitationKey, share.targetUrl);
		assertEquals("填写邀请码" + user.invitationKey + "即可开通店铺", share.text);
	}
}
