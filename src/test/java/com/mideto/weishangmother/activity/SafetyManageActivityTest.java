/*
 * Changes a signed-in user's email, phone and password through SafetyManageActivity's rows and
 * checks each change in the store. It ends with the old password refused and the new phone and
 * password reaching MainActivity. Other tests check that a wrong code on the phone-check screen
 * leaves the password as it was, and that an email with no dot after the @ is not accepted. The
 * shared refusedSignIn clears toasts first, so the toast it returns comes from this attempt.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.dialog.RegisterNoticeDialog;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SafetyManageActivityTest {
	static final String NEW_TEL = "13900000009";

	@Test
	public void emailPhoneAndPasswordChangeAndTheNewOnesSignIn() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		SafetyManageActivity safety = Robolectric.buildActivity(SafetyManageActivity.class).setup().get();
		TextView phoneText = safety.findViewById(R.id.phone_num_text);
		Ui.idleUntil(() -> phoneText.getText().length() > 0);
		// Phone and email are shown masked; the phone keeps its first three and last four digits.
		assertEquals("138****0001", phoneText.getText().toString());
		assertEquals("x******i@mail.example", ((TextView) safety.findViewById(R.id.email_text)).getText().toString());

		safety.findViewById(R.id.email_linear).performClick();
		ContanctEmailActivity email = (ContanctEmailActivity) Ui.open(Ui.nextStarted());
		email.emailEdit.setText("mei@shop.test");
		email.findViewById(R.id.title_right_tv).performClick();
		// The email screen finishes once the save is done, so waiting on isFinishing puts the
		// store check after it.
		Ui.idleUntil(email::isFinishing);
		assertEquals("mei@shop.test", store.users.get(Ui.TEL).email);

		safety.findViewById(R.id.phone_num_linear).performClick();
		ChangePhoneCheckActivity check = (ChangePhoneCheckActivity) Ui.open(Ui.nextStarted());
		check.findViewById(R.id.get_verification_code).performClick();
		// verifyResult is set when the code request answers; only then is the code in the store to
		// read.
		Ui.idleUntil(() -> check.verifyResult != null);
		((EditText) check.findViewById(R.id.sure_code_edit)).setText(store.codesByTel.get(Ui.TEL).code());
		check.findViewById(R.id.complete_btn).performClick();
		BindingNewPhoneOneActivity one = (BindingNewPhoneOneActivity) Ui.open(Ui.nextStarted());
		((EditText) one.findViewById(R.id.register_one_phone_number_et)).setText(NEW_TEL);
		one.findViewById(R.id.register_one_next_step_tv).performClick();
		// The prompt is a DialogFragment added under PROMPT_DIALOG_TAG after the check answers, so
		// the test waits for it to appear.
		Ui.idleUntil(() -> one.getSupportFragmentManager().findFragmentByTag(BindingNewPhoneOneActivity.PROMPT_DIALOG_TAG) != null);
		RegisterNoticeDialog dialog = (RegisterNoticeDialog) one.getSupportFragmentManager().findFragmentByTag(BindingNewPhoneOneActivity.PROMPT_DIALOG_TAG);
		dialog.getDialog().findViewById(R.id.register_two_i_know).performClick();
		BindingNewPhoneTwoActivity two = (BindingNewPhoneTwoActivity) Ui.open(Ui.nextStarted());
		// The second screen already fills in the code sent to NEW_TEL, so the test only taps next.
		assertEquals(store.codesByTel.get(NEW_TEL).code(), two.codeEdit.getText().toString());
		two.findViewById(R.id.register_two_next_step_tv).performClick();
		Ui.idleUntil(two::isFinishing);
		assertEquals("更换成功！", ShadowToast.getTextOfLatestToast());
		// The record moves to the new number: nothing is left under the old one, and the steps
		// below use NEW_TEL.
		assertNull(store.users.get(Ui.TEL));

		safety.findViewById(R.id.change_psw_linear).performClick();
		ChangePswChoiceActivity choice = (ChangePswChoiceActivity) Ui.open(Ui.nextStarted());
		choice.findViewById(R.id.check_old_psw_linear).performClick();
		CheckOldPswActivity old = (CheckOldPswActivity) Ui.open(Ui.nextStarted());
		((EditText) old.findViewById(R.id.old_psw_edit)).setText(Ui.PASSWORD);
		((EditText) old.findViewById(R.id.new_psw_edit)).setText("654321");
		old.findViewById(R.id.title_right_tv).performClick();
		Ui.idleUntil(old::isFinishing);
		// The change is found under NEW_TEL, the account's number since the phone change.
		assertEquals("654321", store.users.get(NEW_TEL).password);

		assertEquals("用户名或密码错误", refusedSignIn(NEW_TEL, Ui.PASSWORD));
		assertEquals(MainActivity.class.getName(), Ui.signIn(NEW_TEL, "654321").getComponent().getClassName());
	}

	/** Signs in as a user does and returns the toast of the refusal; asserts no screen opens. */
	static String refusedSignIn(String tel, String password) throws InterruptedException {
		// Clearing toasts first stops a leftover toast from satisfying the wait below.
		ShadowToast.reset();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username_et)).setText(tel);
		((EditText) login.findViewById(R.id.login_password_et)).setText(password);
		login.findViewById(R.id.login_ac_btn_tv).performClick();
		Ui.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// A refused sign-in leaves the login screen open.
		assertFalse(login.isFinishing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aWrongCodeChangesNoPassword() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		CheckPhoneNumActivity phone = Robolectric.buildActivity(CheckPhoneNumActivity.class).setup().get();
		phone.findViewById(R.id.get_verification_code).performClick();
		Ui.idleUntil(() -> store.codesByTel.containsKey(Ui.TEL));
		String code = store.codesByTel.get(Ui.TEL).code();
		((EditText) phone.findViewById(R.id.sure_code_edit)).setText(code.equals("000000") ? "111111" : "000000");
		((EditText) phone.findViewById(R.id.phone_new_psw_edit)).setText("654321");
		// Cleared just before submitting, so the wait sees only the answer to this request; the
		// code typed differs from the issued one as in RegisterOneActivityTest.
		ShadowToast.reset();
		phone.findViewById(R.id.title_right_tv).performClick();
		Ui.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(phone.isFinishing());
		assertEquals(Ui.PASSWORD, store.users.get(Ui.TEL).password);
	}

	@Test
	public void aMalformedEmailIsNotSent() throws Exception {
		Ui.reset();
		Ui.signIn();
		ContanctEmailActivity email = Robolectric.buildActivity(ContanctEmailActivity.class).setup().get();
		// There is no dot after the @. The toast is checked at once, with no idling, so the
		// refusal comes from the screen's own check.
		email.emailEdit.setText("mei@shop");
		email.findViewById(R.id.title_right_tv).performClick();
		assertEquals(email.getString(R.string.msg_please_input_email), ShadowToast.getTextOfLatestToast());
		assertFalse(email.isFinishing());
	}
}
