/*
 * Tests the order screen's status tabs, the order detail and the order search. Each pager tab
 * hosts a fragment whose list shows only orders of one status. The finished tab is checked against
 * the store's sales with status "fin", and the first tab shows a first page of 10. Tapping an
 * order passes its orderId to the detail screen. The search finds an order by exact number and
 * shows the empty view for an unknown one. The list helper finds a tab's fragment by the pager
 * adapter's tag.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

	@Test
	public void aTabListsItsStatusOnlyOpensTheDetailAndSearchFindsByNumber() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(2);
		// The helper returns null until the fragment and its view exist, so both checks sit in the
		// wait.
		Ui.idleUntil(() -> list(screen, 2) != null && list(screen, 2).getCount() > 0);
		ListView finished = list(screen, 2);
		// The expected row count is taken from the store's sales with status "fin", so it follows
		// the data rather than a fixed number.
		long count = store.users.get(Ui.TEL).shop.sales.stream().filter(s -> s.status.equals("fin")).count();
		assertEquals(count, finished.getCount());
		for (int i = 0; i < finished.getCount(); i++) {
			assertEquals("已完结", ((Order) finished.getAdapter().getItem(i)).getStatusName());
		}
		assertEquals(10, list(screen, 0).getCount());

		// The first finished order is S20150103, and its number is passed as orderId.
		finished.performItemClick(null, 0, 0);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals("S20150103", detail.getStringExtra("orderId"));
		MyOrderDetailActivity order = (MyOrderDetailActivity) Ui.open(detail);
		// The customer name view is empty until the detail reply arrives.
		Ui.idleUntil(() -> order.orderPeopleNameText.getText().length() > 0);
		assertEquals("李妈妈", order.orderPeopleNameText.getText().toString());
		assertEquals("已完结", order.orderStatusText.getText().toString());
		// The amount is shown with a currency sign and two decimals. The order has three line
		// items.
		assertEquals("¥237.70", order.orderMoneyText.getText().toString());
		assertEquals(3, ((ListView) order.findViewById(R.id.order_lv)).getAdapter().getCount());

		screen.findViewById(R.id.title_right_help_iv).performClick();
		OrderSearchActivity search = (OrderSearchActivity) Ui.open(shadowOf(screen).getNextStartedActivity());
		((EditText) search.findViewById(R.id.goods_search_actv)).setText("S20150111");
		search.findViewById(R.id.title_bt_right_sc).performClick();
		Ui.idleUntil(() -> search.orders.size() > 0);
		assertEquals(1, search.orders.size());
		assertEquals("S20150111", search.orders.get(0).getOrderId());

		((EditText) search.findViewById(R.id.goods_search_actv)).setText("S29999999");
		search.findViewById(R.id.title_bt_right_sc).performClick();
		TextView empty = (TextView) search.findViewById(R.id.emptyView);
		Ui.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(search.getString(R.string.search_no_data), empty.getText().toString());
		assertEquals(0, search.orders.size());
	}

	/**
	 * Looks the fragment up under the tag "android:switcher:<pager id>:<position>". It returns
	 * null while the fragment or its view is missing, and otherwise returns the inner ListView of
	 * the page's pull list.
	 */
	private static ListView list(MyOrderActivity screen, int tab) {
		Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
		return page == null || page.getView() == null ? null
				: ((PullToRefreshListView) page.getView().findViewById(R.id.lv)).getRefreshableView();
	}
}
