/*
 * Drives the personal screen for a signed-in user who holds a live WeChat token and has a
 * 4096-byte file in the cache directory. It checks the account details and cache size shown, and
 * that each row opens its screen; the guide and customer-service rows both open
 * ShareWebViewActivity, each on its own URL. Clearing the cache must delete the file and show 0
 * KB. Logging out must go to InitialActivity, clear the local sign-in, and end both the server
 * session and the WeChat token.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.api.ApiUrls;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.util.UserPrefs;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

	@Test
	public void detailsRowsCacheAndLogOut() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		Application app = RuntimeEnvironment.getApplication();
		// The token stays valid for another minute, so it is the logout that makes isTokenValid
		// false below.
		OauthHelper.saveTokenExpiresIn(app, SHARE_MEDIA.WEIXIN, System.currentTimeMillis() + 60000);
		File cached = new File(app.getCacheDir(), "page.html");
		// 4096 bytes / 1024 = 4, shown as "4 KB".
		Files.write(cached.toPath(), new byte[4096]);
		PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
		TextView realName = personal.findViewById(R.id.realname_text);
		Ui.idleUntil(() -> realName.getText().length() > 0);
		assertEquals(personal.getString(R.string.label_passed_realname), realName.getText().toString());
		assertEquals(personal.getString(R.string.vip_tv), ((TextView) personal.findViewById(R.id.account_level_tv)).getText().toString());
		assertEquals(personal.getString(R.string.label_default_current), ((TextView) personal.findViewById(R.id.current_account_text)).getText().toString());
		assertEquals("4 KB", personal.cacheText.getText().toString());

		// rows and screens are parallel arrays: index i pairs a clicked row with the screen it
		// must start.
		int[] rows = { R.id.account_update_linear, R.id.safety_manage_linear, R.id.realname_linear, R.id.current_account_text,
				R.id.feedback_linear, R.id.about_linear, R.id.guide_linear, R.id.cus_ser_linear };
		Class<?>[] screens = { AccountUpdateActivity.class, SafetyManageActivity.class, CheckRealNameActivity.class,
				CurrentAccountListActivity.class, FeedBackActivity.class, AboutUsActivity.class, ShareWebViewActivity.class,
				ShareWebViewActivity.class };
		for (int i = 0; i < rows.length; i++) {
			personal.findViewById(rows[i]).performClick();
			Intent next = shadowOf(app).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (rows[i] == R.id.guide_linear || rows[i] == R.id.cus_ser_linear) {
				assertEquals(rows[i] == R.id.guide_linear ? ApiUrls.HELP_LIST_URL : ApiUrls.CUSTOMER_SERVICE_URL, next.getStringExtra("link_url"));
			}
		}

		personal.findViewById(R.id.cache_linear).performClick();
		Ui.idleUntil(() -> !cached.exists() && personal.cacheText.getText().toString().equals("0 KB"));
		assertFalse(cached.exists());

		// Read before logging out, so the server-side session can still be looked up afterwards.
		String key = UserPrefs.getKey();
		personal.findViewById(R.id.to_logout).performClick();
		assertEquals(InitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertFalse(UserPrefs.isLoggedIn());
		assertTrue(personal.isFinishing());
		// The server call and the token removal end asynchronously, after the activity has already
		// started finishing.
		Ui.idleUntil(() -> !store.sessions.containsKey(key) && !OauthHelper.isTokenValid(app, SHARE_MEDIA.WEIXIN));
		assertFalse(store.sessions.containsKey(key));
		assertFalse(OauthHelper.isTokenValid(app, SHARE_MEDIA.WEIXIN));
	}
}
