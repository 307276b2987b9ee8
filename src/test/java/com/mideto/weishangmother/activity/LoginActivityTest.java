/*
 * Tests password sign-in on the login screen. A successful sign-in must open MainActivity, save
 * the session key and private key, and send the push ids from preferences to the server. Empty
 * fields must be refused, phone first and then password, without any request. A rejected password
 * must show the server's message and save nothing. setUp resets the store before each test and
 * keeps it for the assertions.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Store store;

	@Before
	public void setUp() {
		store = Ui.reset();
	}

	@Test
	public void passwordSignInKeepsTheKeysSendsThePushIdsAndOpensMain() throws Exception {
		// the start binds the push stand-in
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The splash start stores channelId in preferences asynchronously. Waiting for it ensures
		// there are push ids for sign-in to send.
		Ui.idleUntil(() -> PrefsHelper.hasKey("channelId"));
		// Clears the activities the splash started, so they are not mistaken for the one that
		// sign-in starts.
		shadowOf(app).clearNextStartedActivities();

		// Ui.signIn returns the intent that was started after signing in.
		Intent next = Ui.signIn();

		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		Store.Session session = store.sessions.get(UserPrefs.getKey());
		assertEquals(Ui.TEL, session.user.tel);
		// The private key saved on the device must equal the one the server holds for this
		// session.
		assertEquals(session.privateKey, UserPrefs.getPrivateKey());
		// The push user and channel ids kept in preferences must have reached the server's record
		// of the user.
		assertEquals(PrefsHelper.getString("userId", null), session.user.pushUserId);
		assertEquals(PrefsHelper.getString("channelId", null), session.user.pushChannelId);
	}

	@Test
	public void anEmptyPhoneOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With both fields empty, the phone number is checked first.
		login.findViewById(R.id.login_ac_btn_tv).performClick();
		assertEquals(app.getString(R.string.msg_please_input_phone_number), ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(R.id.login_username_et)).setText(Ui.TEL);
		login.findViewById(R.id.login_ac_btn_tv).performClick();
		// Once the phone is filled in, the missing password is reported next.
		assertEquals(app.getString(R.string.msg_please_input_password), ShadowToast.getTextOfLatestToast());
		// a request would have shown the waiting dialog at once
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username_et)).setText(Ui.TEL);
		((EditText) login.findViewById(R.id.login_password_et)).setText("654321");
		// Sends a password that the store rejects for this phone.
		login.findViewById(R.id.login_ac_btn_tv).performClick();

		// The toast appears only after the server replies, so this waits for it.
		Ui.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		// An empty key shows that no session was saved.
		assertEquals("", UserPrefs.getKey());
	}
}
