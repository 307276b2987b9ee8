/*
 * Tests the client list, a client's orders and the client search. The list loads 10 clients and
 * then 1 more, after which a scroll past the empty third page must load nothing more. Tapping a
 * client passes its userId to ClientOrderListActivity, which shows the order count and total. The
 * search refuses an empty keyword but sends one made of spaces, which finds nothing. The private
 * scrollToEnd lays the list out directly and gets the scroll listener through the shadow.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.SpecBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyClientActivityTest {

	@Test
	public void clientsListTheirCountOpenAClientsOrdersAndSearchFindsByName() throws Exception {
		Ui.reset();
		Ui.signIn();
		MyClientActivity screen = Robolectric.buildActivity(MyClientActivity.class).setup().get();
		ListView list = screen.listView.getRefreshableView();
		Ui.idleUntil(() -> list.getCount() > 0);
		assertEquals(10, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("11", ((TextView) first.findViewById(R.id.client_count_txt)).getText().toString());
		assertEquals("李妈妈", ((TextView) first.findViewById(R.id.client_name)).getText().toString());

		// Tapping the first client starts its order list with that client's id, 501.
		list.performItemClick(null, 0, 0);
		Intent orders = shadowOf(screen).getNextStartedActivity();
		assertEquals("501", orders.getStringExtra("userId"));
		ClientOrderListActivity client = (ClientOrderListActivity) Ui.open(orders);
		Ui.idleUntil(() -> client.orderResult != null);
		// This client has two orders; the totals view shows the count and the summed amount to two
		// decimals.
		assertEquals(2, client.orderResult.data.size());
		assertEquals("2", ((TextView) client.findViewById(R.id.total_num_tv)).getText().toString());
		assertEquals("共404.70元", ((TextView) client.findViewById(R.id.total_yuan_tv)).getText().toString());

		screen.findViewById(R.id.title_right_help_iv).performClick();
		ClientSearchActivity search = (ClientSearchActivity) Ui.open(shadowOf(screen).getNextStartedActivity());
		((EditText) search.findViewById(R.id.goods_search_actv)).setText("王雪");
		search.findViewById(R.id.title_bt_right_sc).performClick();
		Ui.idleUntil(() -> search.searchResult != null);
		assertEquals(1, search.searchResult.data.size());
		assertEquals("13900000010", search.searchResult.data.get(0).getValue());
	}

	@Test
	public void anEmptyKeywordIsRefusedWhileSpacesAreSearched() throws Exception {
		Ui.reset();
		Ui.signIn();
		ClientSearchActivity search = Robolectric.buildActivity(ClientSearchActivity.class).setup().get();
		// With the field untouched, the search button shows the keyword toast instead of
		// searching.
		search.findViewById(R.id.title_bt_right_sc).performClick();
		assertEquals(search.getString(R.string.toast_input_keywords), ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.goods_search_actv)).setText("  ");
		search.findViewById(R.id.title_bt_right_sc).performClick();
		TextView empty = (TextView) search.findViewById(R.id.emptyView);
		Ui.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(search.getString(R.string.search_no_data), empty.getText().toString());
		assertNull(search.searchResult);
	}

	@Test
	public void scrollingPastTheLastPageLoadsNoMore() throws Exception {
		Ui.reset();
		Ui.signIn();
		MyClientActivity screen = Robolectric.buildActivity(MyClientActivity.class).setup().get();
		ListView list = screen.listView.getRefreshableView();
		Ui.idleUntil(() -> list.getCount() > 0);

		// The footer is the parent view of load_more_text; its visibility tells whether more pages
		// are expected.
		View footer = (View) screen.listView.findViewById(R.id.load_more_text).getParent();
		// The first scroll loads page 2, which holds one client, so the list reaches 11 rows and
		// the footer hides.
		scrollToEnd(list);
		Ui.idleUntil(() -> list.getCount() == 11 && footer.getVisibility() == View.GONE);
		assertEquals("冯玲", ((SpecBean) list.getAdapter().getItem(10)).getTitle());
		// Scrolling again requests the third page, so pageIndex becomes 3.
		scrollToEnd(list);
		assertEquals(3, screen.pageIndex);
		// the empty third page's answer lands shortly after the request finishes
		long settled = System.currentTimeMillis() + 1000;
		Ui.idleUntil(() -> footer.getVisibility() == View.GONE && System.currentTimeMillis() > settled);
		// Once the empty third page has been answered, a further scroll must send no request.
		// pageIndex stays 3 and the count stays 11.
		scrollToEnd(list);
		assertEquals(3, screen.pageIndex);
		assertEquals(View.GONE, footer.getVisibility());
		assertEquals(11, list.getCount());
	}

	/**
	 * Calls layout at a fixed 480 by 800 size instead of idling the looper, so the selection is
	 * applied before the idle scroll state is reported.
	 */
	private static void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		list.layout(0, 0, 480, 800);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}
}
