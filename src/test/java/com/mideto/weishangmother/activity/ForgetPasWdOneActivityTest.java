/*
 * Walks the forgotten-password flow: from the login link, through entering the phone number and
 * acknowledging a notice, to the second step where a new password is set, and then signs in with
 * it. A second test opens the second step directly with a wrong code and expects the old password
 * to survive. The store issues codes per phone number and is reset before each test.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasWdOneActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Store store;

	@Before
	public void setUp() {
		store = Ui.reset();
	}

	@Test
	public void theCodeSentToThePhoneSetsANewPasswordThatSignsIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_forget_pas_tv).performClick();
		ForgetPasWdOneActivity one = (ForgetPasWdOneActivity) Ui.open(Ui.nextStarted());
		((EditText) one.findViewById(R.id.forget_one_phone_number_et)).setText(Ui.TEL);
		one.findViewById(R.id.forget_one_next_step_tv).performClick();
		// The next-step click brings up a notice; the second step's intent is read only after the
		// notice is acknowledged.
		Ui.notice(one).findViewById(R.id.register_two_i_know).performClick();

		Activity two = Ui.open(Ui.nextStarted());
		// The code field arrives filled with the code the store issued for this number, so the
		// test only types the new password.
		assertEquals(store.codesByTel.get(Ui.TEL).code(), ((EditText) two.findViewById(R.id.forget_two_verify_et)).getText().toString());
		((EditText) two.findViewById(R.id.forget_two_password_et)).setText("newpass1");
		two.findViewById(R.id.title_right_tv).performClick();

		Ui.idleUntil(two::isFinishing);
		assertTrue(two.isFinishing());
		assertEquals(app.getString(R.string.msg_find_psw_success), ShadowToast.getTextOfLatestToast());
		assertEquals("newpass1", store.users.get(Ui.TEL).password);
		// Signing in with the new password has to reach the main screen.
		assertEquals(MainActivity.class.getName(), Ui.signIn(Ui.TEL, "newpass1").getComponent().getClassName());
	}

	@Test
	public void aWrongCodeKeepsTheOldPassword() throws Exception {
		// Issues a code for the phone first, so the second step has a stored code to compare
		// against.
		String sent = store.issueCode(Ui.TEL).code();
		Activity two = Ui.open(new Intent(app, ForgetPasWdTwoActivity.class).putExtra("phone_number", Ui.TEL));
		((EditText) two.findViewById(R.id.forget_two_verify_et)).setText(sent.equals("000000") ? "111111" : "000000");
		((EditText) two.findViewById(R.id.forget_two_password_et)).setText("newpass1");
		// The code typed above always differs from the sent one: "111111" if the sent code is
		// "000000", otherwise "000000".
		two.findViewById(R.id.title_right_tv).performClick();

		Ui.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(two.isFinishing());
		// A rejected code leaves the seeded password unchanged and the screen open.
		assertEquals(Ui.PASSWORD, store.users.get(Ui.TEL).password);
	}
}
