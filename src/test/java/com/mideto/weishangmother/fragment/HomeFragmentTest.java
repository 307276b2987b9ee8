/*
 * Drives the home tab of MainActivity after sign-in. It covers the banner pager, the newest
 * notice, the paged topic list and the floating ad popup, and checks the screen and extras each
 * one opens. openHome resets Ui state, signs in, finds the fragment by its tab tag and idles until
 * topics, message and banner adapter have all loaded. pager pulls the ViewPager out of the banner
 * container. clickBanner shows a page and taps it, and assertPage checks the started
 * ShareWebViewActivity intent.
 */
package com.mideto.weishangmother.fragment;

import static com.mideto.weishangmother.server.ApiServer.BASE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.activity.GoodsDetailActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.activity.MessageInfoActivity;
import com.mideto.weishangmother.activity.ProductsActivity;
import com.mideto.weishangmother.activity.ShareWebViewActivity;
import com.mideto.weishangmother.bean.InfoType;
import com.mideto.weishangmother.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
	final Application app = RuntimeEnvironment.getApplication();

	static HomeFragment openHome() throws Exception {
		Ui.reset();
		MainActivity main = (MainActivity) Ui.open(Ui.signIn());
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.main_tab1));
		// Topics, message and banner adapter load asynchronously. Checking them before this wait
		// would see nulls.
		Ui.idleUntil(() -> home.topicsData != null && home.message != null && pager(home).getAdapter() != null);
		return home;
	}

	static ViewPager pager(HomeFragment home) {
		// The ViewPager is the first child of the convenientBanner view.
		return (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.convenientBanner)).getChildAt(0);
	}

	@Test
	public void homeShowsBannersTheNewestNoticeAndTwoPagesOfTopicsAndOpensThem() throws Exception {
		HomeFragment home = openHome();
		assertEquals(6, pager(home).getAdapter().getCount());
		TextView notice = (TextView) home.getView().findViewById(R.id.noticeContent);
		assertEquals("分享有礼", notice.getText().toString());
		ListView list = home.goodsListView.getRefreshableView();
		// Header views are subtracted, so the count is topics only: 10 on the first page.
		assertEquals(10, list.getCount() - list.getHeaderViewsCount());

		// Scrolling to the end loads page two, which adds 2 topics for 12 in all.
		Ui.scrollToEnd(home.goodsListView);
		Ui.idleUntil(() -> home.topicsData.data.size() > 10);
		assertEquals(12, list.getCount() - list.getHeaderViewsCount());
		// the second page is the last: no third is asked for
		Ui.scrollToEnd(home.goodsListView);
		assertEquals(2, home.page);

		// The position is shifted by the header count, so this taps the twelfth topic (index 11).
		list.performItemClick(null, list.getHeaderViewsCount() + 11, 11);
		Intent topic = shadowOf(app).getNextStartedActivity();
		assertEquals(ShareWebViewActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals(BASE + "/wsite/topic/id/312", topic.getStringExtra("link_url"));
		assertEquals("年货节", topic.getStringExtra("extr_share_title"));

		notice.performClick();
		Intent message = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageInfoActivity.class.getName(), message.getComponent().getClassName());
		assertEquals(11, home.newMsgCount);
	}

	@Test
	public void bannersAndTheFloatingAdOpenThePageTheirTypeNames() throws Exception {
		HomeFragment home = openHome();
		clickBanner(home, 0);
		Intent goods = shadowOf(app).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("101", goods.getStringExtra("extr_goods_id"));
		assertPage(home, 1, InfoType.TOPIC_INFO, BASE + "/wsite/topic/id/301");
		clickBanner(home, 2);
		assertEquals(ProductsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertPage(home, 3, InfoType.SCHOOL_INFO, BASE + "/wsite/school/id/201");
		assertPage(home, 4, InfoType.OHTER, BASE + "/wsite/whelp/id/66");
		assertPage(home, 5, InfoType.ACT_INFO, BASE + "/wsite/activity/id/401");

		// The ad popup appears after its data loads, so the test waits for it before tapping.
		Ui.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.img_ad).performClick();
		Intent ad = shadowOf(app).getNextStartedActivity();
		assertEquals(InfoType.TOPIC_INFO, ad.getSerializableExtra("web_type"));
		assertEquals(BASE + "/wsite/topic/id/302", ad.getStringExtra("link_url"));
		// Tapping the ad stores its id under "adId" and dismisses the popup.
		assertEquals("302", PrefsHelper.getString("adId", ""));
		assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
	}

	void assertPage(HomeFragment home, int banner, InfoType type, String link) {
		clickBanner(home, banner);
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(ShareWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(type, page.getSerializableExtra("web_type"));
		assertEquals(link, page.getStringExtra("link_url"));
	}

	/** Swipes the banner to a page and taps it. */
	static void clickBanner(HomeFragment home, int position) {
		ViewPager pager = pager(home);
		// Jumps without smooth scrolling, then idles the main looper so the pages are laid out
		// before the search.
		pager.setCurrentItem(position, false);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The page on screen is the child whose left edge equals the pager's scroll offset. If
			// no child matches, the test fails.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).performClick();
				return;
			}
		}
		fail("banner " + position + " is not shown");
	}
}
