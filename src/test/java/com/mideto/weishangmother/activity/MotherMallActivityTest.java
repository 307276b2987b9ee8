/*
 * Tests the mall's category grid and the goods list it opens. The list pages goods with 10 per
 * page and sorts by price in both directions. The stock switch reloads from the first page. Row
 * buttons shelve an item on the server, open its materials screen and share its link. scrollToEnd
 * and name are package helpers that GoodsSearchActivityTest also uses. scrollToEnd imitates a
 * fling that comes to rest on the last row, by calling the list's private scroll listener.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.adapter.GoodsListAdapter;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.server.ApiServer;
import com.mideto.weishangmother.server.Store;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MotherMallActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void categoryListsItsGoodsInStockBestSellersFirstPagedAndRowsShelveShareAndOpenMaterials() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		MotherMallActivity mall = Robolectric.buildActivity(MotherMallActivity.class).setup().get();
		// The category reply fills the adapter with three top-level categories.
		Ui.idleUntil(() -> mall.categoryAdapter.getCount() > 0);
		assertEquals(3, mall.categoryAdapter.getCount());
		// Builds the row for position 2 with no parent, so its title and child grid can be read
		// without laying out the list.
		View food = mall.categoryAdapter.getView(2, null, null);
		assertEquals("食品", ((TextView) food.findViewById(R.id.mother_mall_lv_item_title_tv)).getText().toString());
		GridView children = food.findViewById(R.id.mother_mall_lv_item_con_gv);
		View snacks = children.getAdapter().getView(0, null, children);
		assertEquals("零食", ((TextView) snacks.findViewById(R.id.mother_mall_gv_item_title_tv)).getText().toString());
		// Tapping the first child's whole-area view opens GoodsListActivity, which Ui.nextStarted
		// yields.
		snacks.findViewById(R.id.mother_mall_con_all_ll).performClick();

		GoodsListActivity list = (GoodsListActivity) Ui.open(Ui.nextStarted());
		ListView rows = list.listView.getRefreshableView();
		GoodsListAdapter adapter = (GoodsListAdapter) rows.getAdapter();
		Ui.idleUntil(() -> adapter.getCount() > 0);
		// The first page holds 10 goods, in the order the names below fix.
		assertEquals(10, adapter.getCount());
		assertEquals("海苔脆片 12包", name(adapter, 0));
		assertEquals("每日坚果礼盒 750g", name(adapter, 1));

		// scrolled to the end, the list asks for the next page: the last goods in stock
		scrollToEnd(rows);
		// The second page adds a single item, so this category has 11 goods in stock.
		Ui.idleUntil(() -> adapter.getCount() == 11);
		assertEquals("牛肉干 200g", name(adapter, 10));

		View row = adapter.getView(0, null, rows);
		// Shelving goods 109 is confirmed through the row's deliveryNote becoming "1". The store
		// then records it in the user's shelves, and a freshly built row shows the delete label on
		// the same button.
		row.findViewById(R.id.putdownBtn).performClick();
		Ui.idleUntil(() -> "1".equals(((GoodsBean) adapter.getItem(0)).getDeliveryNote()));
		assertEquals(Boolean.TRUE, store.users.get(Ui.TEL).shelves.get("109"));
		assertEquals(app.getString(R.string.label_goods_delete),
				((TextView) adapter.getView(0, null, rows).findViewById(R.id.putdownBtn)).getText().toString());

		// The materials button starts GoodsMatterActivity with the goods id in GOODS_ID.
		row.findViewById(R.id.downBtn).performClick();
		Intent matter = shadowOf(app).getNextStartedActivity();
		assertEquals(GoodsMatterActivity.class.getName(), matter.getComponent().getClassName());
		assertEquals("109", matter.getStringExtra("GOODS_ID"));

		// The share button opens a popup window, and its share_friend item records a share. The
		// newest share is the last one in the list.
		row.findViewById(R.id.shareBtn).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_friend).performClick();
		List<UMSocialService.Share> shares = UMSocialService.getShares();
		UMSocialService.Share share = shares.get(shares.size() - 1);
		assertEquals("海苔脆片 12包", share.title);
		assertEquals(ApiServer.BASE + "/wsite/goods/id/109", share.targetUrl);
	}

	@Test
	public void priceSortsUpThenDownAndTheStockSwitchAddsSoldOutGoodsFromTheFirstPage() throws Exception {
		Ui.reset();
		Ui.signIn();
		GoodsListActivity list = (GoodsListActivity) Ui.open(new Intent(app, GoodsListActivity.class)
				.putExtra("detailId", "3").putExtra("detailTitle", "食品"));
		GoodsListAdapter adapter = (GoodsListAdapter) list.listView.getRefreshableView().getAdapter();
		Ui.idleUntil(() -> adapter.getCount() > 0);

		list.findViewById(R.id.price_rank).performClick();
		// Index 0 holds the same goods before and after the ascending sort. Waiting on index 1 is
		// what tells that the sorted reply has arrived.
		Ui.idleUntil(() -> "蔓越莓干 300g".equals(name(adapter, 1)));
		assertEquals("海苔脆片 12包", name(adapter, 0));
		assertEquals("牛肉干 200g", name(adapter, 9));

		list.findViewById(R.id.price_rank).performClick();
		// A second price tap reverses the order, which puts a different item at index 0.
		Ui.idleUntil(() -> "每日坚果礼盒 750g".equals(name(adapter, 0)));
		assertEquals("牛肉干 200g", name(adapter, 1));

		// after a drag to the next page the switch lists from the first page again
		scrollToEnd(list.listView.getRefreshableView());
		Ui.idleUntil(() -> adapter.getCount() == 11);
		// After the second page has been loaded, the stock switch must restart from page one. The
		// count therefore drops back to 10 instead of growing past 11, and a sold-out item appears
		// first.
		list.findViewById(R.id.stock).performClick();
		Ui.idleUntil(() -> "黑巧克力 6盒装".equals(name(adapter, 0)));
		assertEquals("每日坚果礼盒 750g", name(adapter, 1));
		assertEquals(10, adapter.getCount());
	}

	/** The user's fling to the last row ends: the list's scroll listener sees it come to rest. */
	static void scrollToEnd(ListView rows) {
		// Selects the last row and idles the looper so the selection is applied. It then reads the
		// private mOnScrollListener field and reports the idle state, which is what makes the list
		// load more.
		rows.setSelection(rows.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(rows, "mOnScrollListener");
		scroll.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * Casts the adapter item at the given position to GoodsBean and returns its name. Indexes past
	 * the current count are not guarded.
	 */
	static String name(GoodsListAdapter adapter, int position) {
		return ((GoodsBean) adapter.getItem(position)).getName();
	}
}
