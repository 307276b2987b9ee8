/*
 * Tests the WeChat sign-in paths of the first screen. The first test takes a union id that no user
 * holds through phone entry, a notice dialog and SMS-code binding. It then checks that the store
 * links the user to that union id and to the session saved under the local key. The second test
 * clicks the WeChat button and checks that a cancelled sign-in leaves nothing started, no dialog
 * showing and an empty open id. setUp resets the store before each test and keeps it so the
 * assertions can inspect it.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Store store;

	@Before
	public void setUp() {
		// Keeps the returned Store, because the users, codesByTel and sessions maps it holds are
		// what the assertions read.
		store = Ui.reset();
	}

	@Test
	public void aNewWeChatAccountBindsARegisteredPhoneAndSignsIn() throws Exception {
		// A union id that no user holds leads to the set-phone screen, and the cast checks that
		// this screen is the one opened.
		RegisterSetPhoneActivity setPhone = (RegisterSetPhoneActivity) Ui.open(Ui.weChatSignIn("wx-union-new"));
		((EditText) setPhone.findViewById(R.id.wx_set_phone_phone_number_et)).setText(Ui.TEL);
		setPhone.findViewById(R.id.wx_set_phone_next_step_tv).performClick();
		// The phone step shows a notice, and its button leads on to the binding screen, which
		// Ui.nextStarted then yields.
		Ui.notice(setPhone).findViewById(R.id.register_two_i_know).performClick();

		RegisterBindingPhoneActivity binding = (RegisterBindingPhoneActivity) Ui.open(Ui.nextStarted());
		((EditText) binding.findViewById(R.id.binding_phone_identifying_code_et)).setText(store.codesByTel.get(Ui.TEL).code());
		binding.findViewById(R.id.binding_btn).performClick();

		assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Store.User user = store.users.get(Ui.TEL);
		assertEquals("wx-union-new", user.unionId);
		// assertSame requires the session stored under the saved key to point at this very user
		// object, not at an equal copy.
		assertSame(user, store.sessions.get(UserPrefs.getKey()).user);
	}

	@Test
	public void aCancelledWeChatSignInStaysWithoutARequest() {
		InitialActivity initial = Robolectric.buildActivity(InitialActivity.class).setup().get();
		initial.findViewById(R.id.initial_wx_login_btn).performClick();
		// Idles the main looper so the cancelled flow's callbacks run before the assertions.
		shadowOf(Looper.getMainLooper()).idle();

		// A dialog may have been shown; it must no longer be showing once the sign-in is
		// cancelled.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
		// An empty open id means the cancelled sign-in saved nothing.
		assertEquals("", UserPrefs.getOpenId());
	}
}
