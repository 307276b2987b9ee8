/*
 * Opens the shop tab (index 1) of MainActivity after sign-in. It checks the shop name from the
 * Store, today's sales and order figures, and the client and team counts. It then checks the
 * screen each panel starts. The sales panel is the one exception: it switches to tab 3 instead of
 * starting a screen. text reads a TextView, and assertOpens clicks a view, checks the next started
 * activity and returns its Intent so extras can be read.
 */
package com.mideto.weishangmother.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.activity.GoodsMangeActivity;
import com.mideto.weishangmother.activity.InviteFriendsActivity;
import com.mideto.weishangmother.activity.MyClientActivity;
import com.mideto.weishangmother.activity.MyOrderActivity;
import com.mideto.weishangmother.activity.SchoolActivity;
import com.mideto.weishangmother.activity.ShareWebViewActivity;
import com.mideto.weishangmother.activity.ShopQRcodeActivity;
import com.mideto.weishangmother.activity.ShopSettingActivity;
import com.mideto.weishangmother.activity.TeamMemActivity;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

	@Test
	public void shopTabShowsTheShopAndItsFiguresAndOpensEachEntry() throws Exception {
		Store store = Ui.reset();
		Activity main = Ui.open(Ui.signIn());
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		tabs.setCurrentTab(1);
		// The shop view and its figures load after the tab switch, so both must be present before
		// any assertion.
		Ui.idleUntil(() -> main.findViewById(R.id.shopName) != null && text(main, R.id.curDayOrder).length() > 0);

		assertEquals(store.users.get(Ui.TEL).shopName, text(main, R.id.shopName));
		// today's two orders waiting for confirmation: 2 x 49.00 + 69.00 and 198.00
		assertEquals("365.00", text(main, R.id.curMonthSales));
		assertEquals("2", text(main, R.id.curDayOrder));
		// clients and team members
		assertEquals("11", text(main, R.id.curTeamBounty));
		assertEquals("12", text(main, R.id.curTeamerCount));

		assertOpens(main, R.id.headIcon, ShopSettingActivity.class);
		assertOpens(main, R.id.title_right_iv, ShopQRcodeActivity.class);
		assertOpens(main, R.id.curDayOrderPanel, MyOrderActivity.class);
		assertOpens(main, R.id.myClientPanel, MyClientActivity.class);
		assertOpens(main, R.id.curTeamerCountPanel, TeamMemActivity.class);
		assertOpens(main, R.id.fun_goods_panel, GoodsMangeActivity.class);
		assertOpens(main, R.id.fun_school_panel, SchoolActivity.class);
		assertOpens(main, R.id.btn_invit_friend, InviteFriendsActivity.class);
		// The shop preview carries the shop's link, its content as share text, and its id.
		Intent preview = assertOpens(main, R.id.fun_shop_panel, ShareWebViewActivity.class);
		assertEquals("http://www.mall.example/wsite/shop/id/1", preview.getStringExtra("link_url"));
		assertEquals(store.users.get(Ui.TEL).shop.content, preview.getStringExtra("share_content"));
		assertEquals("1", preview.getStringExtra("share_id"));

		// This panel changes the selected tab rather than starting an activity.
		main.findViewById(R.id.curMonthSalesPanel).performClick();
		assertEquals(3, tabs.getCurrentTab());
	}

	private static String text(Activity activity, int id) {
		// Throws if the view is absent, so callers wait for the views first.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent assertOpens(Activity activity, int id, Class<?> screen) {
		// Reads the started intent from the activity's shadow, not the application's.
		activity.findViewById(id).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}
}
