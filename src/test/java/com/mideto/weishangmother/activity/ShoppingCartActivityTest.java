/*
 * Checks the shopping cart: grouping goods by supplier, selection totals, quantity changes,
 * deletion and checkout. Each test starts from a cart seeded in openCart and reads results from
 * three places. The first is the cart's views, reached through row() and goods(), which force a
 * layout so the nested lists have child views. The second is the Store user's cart lines. The
 * third is the last cart-count broadcast, found by lastCartCount(). Quantity changes are sent
 * after a delay, so tests advance the main looper 500 ms and then wait for the broadcast.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
	Store.User user;
	ShoppingCartActivity cart;

	/** A cart as addCart leaves it: two suppliers' goods and a sold-out spec. */
	@Before
	public void openCart() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		user = store.users.get(Ui.TEL);
		// Seeded lines give these worked prices: 101_1 ×2 at 49 (98), 102 ×1 at 79, and 105 ×3 at
		// 69 (207). The sold-out 103_3 ×1 goes to the lost list and is left out of counts and
		// totals.
		user.cart.add(new Store.Line("101", "101_1", 2));
		user.cart.add(new Store.Line("102", "102", 1));
		user.cart.add(new Store.Line("105", "105", 3));
		user.cart.add(new Store.Line("103", "103_3", 1));
		cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		Ui.idleUntil(() -> cart.findViewById(R.id.bottom_tool_panel).getVisibility() == View.VISIBLE);
	}

	@Test
	public void selectChangeDeleteAndCheckout() throws Exception {
		// The two adapter groups are the suppliers. The count of 6 is 2+1+3, leaving out the
		// sold-out line.
		assertEquals(2, cart.cartAdapter.getCount());
		assertEquals(6, lastCartCount());
		ListView lost = (ListView) cart.findViewById(R.id.lost_goods_lv);
		assertEquals(1, lost.getAdapter().getCount());
		assertEquals("共0件", text(R.id.tv_count));

		press(goods(0, 1).findViewById(R.id.checkRb));
		assertEquals("合计：¥79.00", text(R.id.total_price));

		goods(0, 1).findViewById(R.id.iv_product_num_add).performClick();
		// Quantity changes are held for 500 ms before they are sent. Advancing looper time by that
		// much releases the request, and the broadcast then reports 2+2+3 = 7.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Ui.idleUntil(() -> lastCartCount() == 7);
		assertEquals(2, user.cart.get(1).amount);
		assertEquals("2", ((EditText) goods(0, 1).findViewById(R.id.et_product_num)).getText().toString());
		assertEquals("合计：¥158.00", text(R.id.total_price));

		// Deleting the 105 line removes the second supplier's whole group. The cart keeps three
		// lines, and the count drops to 2+2 = 4.
		goods(1, 0).findViewById(R.id.delete_cart).performClick();
		Ui.idleUntil(() -> cart.cartAdapter.getCount() == 1);
		assertEquals(3, user.cart.size());
		assertEquals(4, lastCartCount());

		cart.findViewById(R.id.title_right_tv).performClick();
		assertEquals(PurchaseManageActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		cart.findViewById(R.id.btn_settle_accounts).performClick();
		Intent next = Ui.nextStarted();
		assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
		// Only 102 was selected, so checkout marks that line settled and leaves 101 unsettled.
		assertFalse(user.cart.get(0).settled);
		assertTrue(user.cart.get(1).settled);
	}

	@Test
	public void quickChangesToTwoGoodsAreBothSent() throws Exception {
		goods(0, 0).findViewById(R.id.iv_product_num_add).performClick();
		goods(0, 1).findViewById(R.id.iv_product_num_add).performClick();
		// the first goods' change goes out with the second tap and is answered within the 500 ms
		Ui.idleUntil(() -> lastCartCount() == 7);
		assertEquals(3, user.cart.get(0).amount);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Ui.idleUntil(() -> lastCartCount() == 8);
		assertEquals(2, user.cart.get(1).amount);
		assertEquals(8, lastCartCount());
	}

	@Test
	public void totalsFollowWhatIsSelected() {
		// With nothing selected, checkout only shows a toast.
		cart.findViewById(R.id.btn_settle_accounts).performClick();
		assertEquals("请选择结算商品！", ShadowToast.getTextOfLatestToast());

		// Selecting supplier row 1 selects its 105 ×3, giving 207.00 and 3 pieces. Adding 101 ×2
		// gives 305, select-all gives 384 and 6 pieces, and clearing row 1 leaves 384−207 = 177.
		// Clearing one group also clears select-all.
		press(row(1).findViewById(R.id.supplyChectBtn));
		assertEquals("合计：¥207.00", text(R.id.total_price));
		assertEquals("共3件", text(R.id.tv_count));
		press(goods(0, 0).findViewById(R.id.checkRb));
		assertEquals("合计：¥305.00", text(R.id.total_price));
		press(cart.findViewById(R.id.checkbox_all));
		assertEquals("合计：¥384.00", text(R.id.total_price));
		assertEquals("共6件", text(R.id.tv_count));
		press(row(1).findViewById(R.id.supplyChectBtn));
		assertEquals("合计：¥177.00", text(R.id.total_price));
		assertFalse(((CheckBox) cart.findViewById(R.id.checkbox_all)).isChecked());
	}

	@Test
	public void aQuantityBeyondTheSpecsStockIsRefused() throws Exception {
		// 10片 has 80 of the goods' 120
		((EditText) goods(0, 0).findViewById(R.id.et_product_num)).setText("80");
		// 80 plus one tap asks for 81, more than the spec's stock, so the change is refused. Both
		// the line and the field stay at 2, and the count stays at 6.
		goods(0, 0).findViewById(R.id.iv_product_num_add).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Ui.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
		assertEquals(2, user.cart.get(0).amount);
		assertEquals("2", ((EditText) goods(0, 0).findViewById(R.id.et_product_num)).getText().toString());
		assertEquals(6, lastCartCount());
	}

	@Test
	public void theGoodsBadgeCountsAsTheCartDoesLeavingTheSoldOutSpecOut() throws Exception {
		assertEquals(6, lastCartCount());
		Application app = RuntimeEnvironment.getApplication();
		GoodsDetailActivity detail = (GoodsDetailActivity) Ui.open(
				new Intent(app, GoodsDetailActivity.class).putExtra("extr_goods_id", "105"));
		TextView badge = detail.findViewById(R.id.cart_count);
		Ui.idleUntil(() -> badge.getText().length() > 0);
		assertEquals("6", badge.getText().toString());

		detail.findViewById(R.id.btn_buy).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_buy).performClick();
		Ui.idleUntil(() -> "7".equals(badge.getText().toString()));
		assertEquals(4, user.cart.get(2).amount);
		ShoppingCartActivity again = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		Ui.idleUntil(() -> again.findViewById(R.id.bottom_tool_panel).getVisibility() == View.VISIBLE);
		assertEquals(7, lastCartCount());
	}

	@Test
	public void theMainScreensCartTabChecksOutToo() throws Exception {
		// Tab extra 2 opens the main screen on its cart tab.
		Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extr_select_tab", 2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
		Ui.idleUntil(() -> main.findViewById(R.id.shopping_cart_lv) != null
				&& main.findViewById(R.id.shopping_cart_lv).getVisibility() == View.VISIBLE);
		ListView list = (ListView) main.findViewById(R.id.shopping_cart_lv);
		// The tab's list has one more adapter row than the two supplier groups.
		assertEquals(2, list.getAdapter().getCount() - 1);
		press(main.findViewById(R.id.checkbox_all));
		assertEquals("合计：¥384.00", ((TextView) main.findViewById(R.id.total_price)).getText().toString());
		main.findViewById(R.id.btn_settle_accounts).performClick();
		assertEquals(ConfirmOrderActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		// Select-all then checkout settles all three available lines but never the sold-out one.
		assertTrue(user.cart.get(0).settled && user.cart.get(1).settled && user.cart.get(2).settled);
		assertFalse(user.cart.get(3).settled);
	}

	/** Clicks a check box as a finger does: pressed, so its listener takes the change. */
	static void press(View box) {
		box.setPressed(true);
		box.performClick();
		box.setPressed(false);
	}

	String text(int id) {
		return ((TextView) cart.findViewById(id)).getText().toString();
	}

	/**
	 * Scans broadcasts newest first for the cart-change action and returns its count extra. It
	 * returns -1 when no such broadcast was sent or the extra is missing.
	 */
	int lastCartCount() {
		Application app = RuntimeEnvironment.getApplication();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (int i = sent.size() - 1; i >= 0; i--) {
			if ("com.mideto.shopcart_changge".equals(sent.get(i).getAction())) {
				return sent.get(i).getIntExtra("extr_shopcart_count", -1);
			}
		}
		return -1;
	}

	/** A row of a list as the list now shows it, laid out tall enough to show them all. */
	static View row(ListView list, int position) {
		// A ListView has no child views until it is measured and laid out. The 4000 px height
		// bound lets every row be laid out, so getChildAt finds them.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 480, list.getMeasuredHeight());
		return list.getChildAt(position);
	}

	View row(int group) {
		return row(cart.cartListView, group);
	}

	/**
	 * Supplier rows nest their own goods list, so the inner list's children are read after the
	 * outer row has been laid out.
	 */
	View goods(int group, int index) {
		return ((ListView) row(group).findViewById(R.id.supplier_goods_lv)).getChildAt(index);
	}
}
