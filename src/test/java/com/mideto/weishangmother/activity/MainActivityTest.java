/*
 * Tests the main screen's tab routing, its double-back exit and its update dialog. Intents
 * carrying extr_select_tab are delivered through one ActivityController. Values 1 to 3 switch
 * tabs, and 4 and 7 start other screens instead. The update test publishes answers into
 * UmengUpdateAgent before building the activity, checks that a dialog shows only for a real
 * update, and then clears the published answer. assertTab idles the looper before it reads the tab
 * host, so that pending fragment work has run.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.fragment.IncomeFragment;
import com.mideto.weishangmother.fragment.MainTab3Fragment;
import com.mideto.weishangmother.fragment.ShopFragment;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void theTabExtraPicksTheTabOrScreenAndBackTwiceExits() throws Exception {
		Ui.reset();
		Intent intent = Ui.signIn();
		// Extra value 3 selects the tab at index 3, which holds IncomeFragment.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				intent.putExtra("extr_select_tab", 3)).setup();
		MainActivity main = controller.get();
		assertTab(main, 3, IncomeFragment.class);
		// newIntent delivers each later intent to the running activity, so the same instance
		// switches tabs rather than a new one being built.
		controller.newIntent(new Intent(intent).putExtra("extr_select_tab", 1));
		assertTab(main, 1, ShopFragment.class);
		controller.newIntent(new Intent(intent).putExtra("extr_select_tab", 2));
		assertTab(main, 2, MainTab3Fragment.class);
		// Value 4 does not switch a tab; it starts SchoolActivity. Value 7 likewise starts
		// ProductsActivity.
		controller.newIntent(new Intent(intent).putExtra("extr_select_tab", 4));
		assertEquals(SchoolActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		controller.newIntent(new Intent(intent).putExtra("extr_select_tab", 7));
		assertEquals(ProductsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// The same back event is sent twice. The first only shows the press-again toast, and the
		// second finishes the activity.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals(main.getString(R.string.msg_press_again_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aPublishedUpdateShowsTheDialogAndDecliningItExits() throws Exception {
		Ui.reset();
		Intent intent = Ui.signIn();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Gives the activity a connected Wi-Fi network before it starts.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A null answer means no update is published, so the first activity must show no alert
		// dialog.
		UmengUpdateAgent.publish(null);
		Robolectric.buildActivity(MainActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Publishes version 1.1. The expected dialog title includes that version number.
		UmengUpdateAgent.publish(new UpdateResponse("1.1", "修复问题", "http://www.mall.example/app.apk"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
		// Declining the update with the negative button must finish the activity once the looper
		// has run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		// Clears the published answer, which the agent keeps statically, so it does not reach
		// other tests in the same process.
		UmengUpdateAgent.publish(null);
	}

	/**
	 * Idles the main looper so pending tab and fragment transactions complete. It then checks the
	 * current tab index and that the fragment found under the current tab's tag has the given type
	 * and has created its view.
	 */
	static void assertTab(MainActivity main, int tab, Class<? extends Fragment> type) throws InterruptedException {
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(tab, tabs.getCurrentTab());
		Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
		assertTrue(type.isInstance(shown) && shown.getView() != null);
	}
}
