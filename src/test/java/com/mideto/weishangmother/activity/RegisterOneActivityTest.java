/*
 * Walks phone registration from the login screen's title button to RegisterOneActivity, which
 * sends a code and shows a notice. The next screen, RegisterAccountActivity, takes the code, a
 * password and an invitation code, then signs the new user in. Tests cover a new phone and a phone
 * corrected after the already-registered notice. They also cover the notice shown again after a
 * recreate, a registered phone sent back to sign in with no code issued, and a wrong code that
 * makes no user.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterOneActivityTest {
	/**
	 * The tests expect this phone to have no user in the reset store, so registering it creates
	 * one.
	 */
	static final String NEW_TEL = "13900000009";
	private final Application app = RuntimeEnvironment.getApplication();
	private Store store;

	@Before
	public void setUp() {
		store = Ui.reset();
	}

	/**
	 * Reaches RegisterOneActivity through the login screen, enters the phone and taps next,
	 * leaving the notice for the caller to read.
	 */
	RegisterOneActivity sendCodeTo(String tel) throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.title_right_tv).performClick();
		RegisterOneActivity one = (RegisterOneActivity) Ui.open(Ui.nextStarted());
		((EditText) one.findViewById(R.id.register_one_phone_number_et)).setText(tel);
		one.findViewById(R.id.register_one_next_step_tv).performClick();
		return one;
	}

	@Test
	public void aNewPhoneRegistersWithAnInvitationCodeAndSignsIn() throws Exception {
		// content_send_code is the notice for an unregistered phone; dismissing it moves on to the
		// password screen.
		View notice = Ui.notice(sendCodeTo(NEW_TEL));
		assertEquals(app.getString(R.string.content_send_code), ((TextView) notice.findViewById(R.id.register_dialog_content)).getText().toString());
		notice.findViewById(R.id.register_two_i_know).performClick();
		setPasswordWithCode(Ui.nextStarted());

		assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Store.User user = store.users.get(NEW_TEL);
		assertEquals("abc12345", user.password);
		assertEquals(0, user.status);
		assertSame(store.users.get(Ui.TEL), user.inviter);
		// The session stored under this device's key belongs to the new user, so registering also
		// signs in.
		assertSame(user, store.sessions.get(UserPrefs.getKey()).user);
	}

	/** The password screen the code opens: the code sent to its phone, a password and an invitation code. */
	void setPasswordWithCode(Intent next) throws Exception {
		// Types the code the store issued for NEW_TEL, a password and the invitation code M00001,
		// then submits.
		RegisterAccountActivity account = (RegisterAccountActivity) Ui.open(next);
		((EditText) account.findViewById(R.id.set_account_identifying_code_et)).setText(store.codesByTel.get(NEW_TEL).code());
		((EditText) account.findViewById(R.id.set_account_password_et)).setText("abc12345");
		((EditText) account.findViewById(R.id.set_account_share_code_edit)).setText("M00001");
		account.findViewById(R.id.set_account_next_step).performClick();
	}

	@Test
	public void aPhoneCorrectedAfterTheNoticeIsTheOneThatRegisters() throws Exception {
		RegisterOneActivity one = sendCodeTo(Ui.TEL);
		// Ui.TEL is already registered, so this notice sends the user to LoginActivity.
		Ui.notice(one).findViewById(R.id.register_two_i_know).performClick();
		assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		// Drains the main looper so work posted by the first notice is done before the second
		// attempt.
		shadowOf(Looper.getMainLooper()).idle();

		((EditText) one.findViewById(R.id.register_one_phone_number_et)).setText(NEW_TEL);
		one.findViewById(R.id.register_one_next_step_tv).performClick();
		Ui.notice(one).findViewById(R.id.register_two_i_know).performClick();
		Intent next = Ui.nextStarted();
		// The password screen gets the corrected phone, not the one entered first.
		assertEquals(NEW_TEL, next.getStringExtra("phone_number"));
		setPasswordWithCode(next);

		assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		assertEquals("abc12345", store.users.get(NEW_TEL).password);
	}

	@Test
	public void aTurnedScreenShowsTheNoticeAgain() throws Exception {
		ActivityController<RegisterOneActivity> one = Robolectric.buildActivity(RegisterOneActivity.class).setup();
		((EditText) one.get().findViewById(R.id.register_one_phone_number_et)).setText(NEW_TEL);
		one.get().findViewById(R.id.register_one_next_step_tv).performClick();
		Ui.notice(one.get());
		// recreate() destroys and rebuilds the activity, as a screen turn does; the new instance
		// must show the notice again.
		one.recreate();
		View notice = Ui.notice(one.get());
		assertEquals(app.getString(R.string.content_send_code), ((TextView) notice.findViewById(R.id.register_dialog_content)).getText().toString());
	}

	@Test
	public void aRegisteredPhoneIsSentToSignIn() throws Exception {
		View notice = Ui.notice(sendCodeTo(Ui.TEL));
		assertEquals(app.getString(R.string.content_already_exist), ((TextView) notice.findViewById(R.id.register_dialog_content)).getText().toString());
		notice.findViewById(R.id.register_two_i_know).performClick();

		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// No code is issued for an already registered phone.
		assertNull(store.codesByTel.get(Ui.TEL));
	}

	@Test
	public void aWrongCodeIsRefusedAndMakesNoUser() throws Exception {
		// Issues the code directly in the store, skipping the first screen; its session id goes to
		// the password screen as an extra.
		Store.Code sent = store.issueCode(NEW_TEL);
		Activity account = Ui.open(new Intent(app, RegisterAccountActivity.class).putExtra("phone_number", NEW_TEL)
				.putExtra("session_id", sent.sessionId()));
		((EditText) account.findViewById(R.id.set_account_identifying_code_et)).setText(sent.code().equals("000000") ? "111111" : "000000");
		((EditText) account.findViewById(R.id.set_account_password_et)).setText("abc12345");
		// The code typed above is sure to differ from the issued one: 111111 if the real code is
		// 000000, otherwise 000000.
		account.findViewById(R.id.set_account_next_step).performClick();

		Ui.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(store.users.containsKey(NEW_TEL));
	}
}
