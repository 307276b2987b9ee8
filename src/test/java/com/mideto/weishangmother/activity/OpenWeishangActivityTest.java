/*
 * Drives the shop-opening screen that a signed-in user whose shop is not yet open lands on. With a
 * valid invitation code, a WeChat user goes on to set a password and reaches MainActivity. The
 * store then shows the account opened (status 0), linked to its inviter and holding the new
 * password. A wrong code only raises a toast: no screen starts and the status stays 1.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenWeishangActivityTest {
	private Store store;

	@Before
	public void setUp() {
		// Each test starts from a fresh store and keeps it, to check server-side what the screens
		// changed.
		store = Ui.reset();
	}

	@Test
	public void aWeChatUserOpensTheShopWithAnInvitationCodeThenSetsAPassword() throws Exception {
		Activity open = Ui.open(Ui.weChatSignIn("wx-union-3"));
		assertEquals(OpenWeishangActivity.class, open.getClass());
		((EditText) open.findViewById(R.id.share_code_edit)).setText("M00001");
		open.findViewById(R.id.open_btn).performClick();

		Activity setPassword = Ui.open(Ui.nextStarted());
		assertEquals(WxSetPwdActivity.class, setPassword.getClass());
		((EditText) setPassword.findViewById(R.id.wx_psw_edit)).setText("abc12345");
		((EditText) setPassword.findViewById(R.id.wx_repeat_psw_edit)).setText("abc12345");
		setPassword.findViewById(R.id.wx_save_tv).performClick();

		assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Store.User user = store.users.get("13800000003");
		assertEquals(0, user.status);
		// assertSame: the inviter is the very record stored under Ui.TEL, the user the code M00001
		// links to in this flow.
		assertSame(store.users.get(Ui.TEL), user.inviter);
		assertEquals("abc12345", user.password);
	}

	@Test
	public void aWrongInvitationCodeIsRefused() throws Exception {
		Activity open = Ui.open(Ui.signIn("13800000002", Ui.PASSWORD));
		assertEquals(OpenWeishangActivity.class, open.getClass());
		((EditText) open.findViewById(R.id.share_code_edit)).setText("M99999");
		open.findViewById(R.id.open_btn).performClick();

		// The refusal arrives asynchronously, so the test idles until that toast text appears.
		Ui.idleUntil(() -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(1, store.users.get("13800000002").status);
	}
}
