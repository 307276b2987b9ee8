/*
 * Checks the stock order list. Its ViewPager has status tabs, each a fragment holding a
 * pull-to-refresh list. The tests also cover cancelling and buying again from the order detail,
 * opening logistics, and deleting from a row button. tab() switches pages and waits until a page
 * shows the expected row count or its empty note. detail() opens a row's order detail and waits
 * for its status. Order state lives in the Store user, so each effect is asserted there as well as
 * on screen.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockOrderActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Store.User user;
	private Store.Order unpaid, done, cancelled;
	private StockOrderActivity stock;

	@Before
	public void openStockOrders() throws InterruptedException {
		user = Ui.reset().users.get(Ui.TEL);
		Ui.signIn();
		// seeded, oldest first: finished, cancelled, shipped, paid, unpaid
		done = user.orders.get(0);
		cancelled = user.orders.get(1);
		unpaid = user.orders.get(4);
		stock = Robolectric.buildActivity(StockOrderActivity.class).setup().get();
	}

	/** The list of a status tab once its orders land; with none, its empty note shows. */
	static ListView tab(StockOrderActivity stock, int position, int rows) throws InterruptedException {
		((ViewPager) stock.findViewById(R.id.pager)).setCurrentItem(position);
		View[] page = new View[1];
		Ui.idleUntil(() -> {
			// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which
			// is how the tab's fragment is found. It can be null, or have no view, until the page
			// has been created.
			Fragment tab = stock.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
			page[0] = tab == null ? null : tab.getView();
			return page[0] != null && (rows == 0 ? page[0].findViewById(R.id.emptyView).getVisibility() == View.VISIBLE
					: list(page[0]).getAdapter().getCount() == rows);
		});
		// An empty tab hides the list entirely, and a non-empty tab shows it.
		assertEquals(rows == 0 ? View.GONE : View.VISIBLE, page[0].findViewById(R.id.lv).getVisibility());
		if (rows > 0) {
			assertEquals(rows, list(page[0]).getAdapter().getCount());
		}
		return list(page[0]);
	}

	/**
	 * The pull-to-refresh widget wraps the real ListView, which holds the adapter and its rows.
	 */
	private static ListView list(View page) {
		return (ListView) ((PullToRefreshListView) page.findViewById(R.id.lv)).getRefreshableView();
	}

	/** The primary button of a row, as the list draws it. */
	private static View rowButton(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// The row is built straight from the adapter, with no convertView, so no layout pass is
		// needed.
		return adapter.getView(position, null, list).findViewById(R.id.status_action_button);
	}

	private OrderDetailActivity detail(ListView list, int position, Store.Order expected) throws InterruptedException {
		// The position is passed as both position and id, and the row view is null.
		list.performItemClick(null, position, position);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.no, next.getStringExtra("orderNo"));
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
		TextView status = detail.findViewById(R.id.order_detail_status_l);
		Ui.idleUntil(() -> status.getText().length() > 0);
		return detail;
	}

	@Test
	public void tabsByStatusThenCancelAndBuyAgain() throws InterruptedException {
		// Expected counts are: all 5, tab 2 with 2, tab 3 with 1, and tab 1 with the single unpaid
		// order.
		tab(stock, 0, 5);
		tab(stock, 2, 2);
		tab(stock, 3, 1);
		ListView waitingPay = tab(stock, 1, 1);

		OrderDetailActivity detail = detail(waitingPay, 0, unpaid);
		assertEquals(app.getString(R.string.pending_payment_orders),
				((TextView) detail.findViewById(R.id.order_detail_status_l)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_order_immediate_payment_linear).getVisibility());
		detail.findViewById(R.id.order_cancel_order_tv).performClick();
		Ui.idleUntil(detail::isFinishing);
		// Cancelling sets the unpaid order's kind to 5 and finishes the detail screen with a
		// success toast.
		assertEquals(5, unpaid.kind);
		assertEquals(app.getString(R.string.cancel_order_success), ShadowToast.getTextOfLatestToast());

		// The detail was started for a result. Answering RESULT_OK makes the list screen reload,
		// so tab 1 empties while the all tab still holds 5.
		shadowOf(stock).receiveResult(shadowOf(stock).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		ListView all = tab(stock, 0, 5);
		tab(stock, 1, 0);

		detail = detail(all, 0, unpaid);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_order_re_purchase_linear).getVisibility());
		// Buying again fills the cart with the order's line, 101_2 ×1, and opens the main screen
		// on cart tab 2.
		detail.findViewById(R.id.order_re_purchase_tv).performClick();
		Intent cart = Ui.nextStarted();
		assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
		assertEquals(2, cart.getIntExtra("extr_select_tab", 0));
		assertEquals(1, user.cart.size());
		assertEquals("101_2", user.cart.get(0).skuId);
		assertEquals(1, user.cart.get(0).amount);
	}

	@Test
	public void logisticsOfTheSeededShippedOrderAndDeleteFromTheList() throws InterruptedException {
		// In tab 2, the row button of the second row opens logistics for delivery SF1001. The
		// route screen lists that delivery's 4 entries.
		rowButton(tab(stock, 2, 2), 1).performClick();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals("SF1001", next.getStringExtra("extr_deliver_id"));
		RouteActivity route = Robolectric.buildActivity(RouteActivity.class, next).setup().get();
		TextView express = route.findViewById(R.id.express_name_tv);
		Ui.idleUntil(() -> express.getText().length() > 0);
		assertEquals("顺丰速运", express.getText().toString());
		assertEquals(4, route.adapter.getCount());

		// In tab 3, the row button deletes the finished order. The tab then empties, and the Store
		// drops that order but keeps the cancelled one.
		rowButton(tab(stock, 3, 1), 0).performClick();
		tab(stock, 3, 0);
		assertFalse(user.orders.contains(done));
		assertTrue(user.orders.contains(cancelled));
	}
}
