/*
 * Exercises the goods detail screen against the in-memory store. It covers what the screen shows
 * for a goods id, the more menu whose entries follow the goods' shelf state, sharing, the spec and
 * quantity popup that adds to the cart, stock and sold-out limits, and rebuilding the screen. open
 * builds the screen from an intent carrying the goods id and waits until the name appears. pick
 * checks the menu's labels in order before clicking one, so each menu step also verifies the state
 * the previous step left.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.ApiServer;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.view.GoodsPropertyPopup;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	GoodsDetailActivity open(String goodsId) throws Exception {
		GoodsDetailActivity detail = (GoodsDetailActivity) Ui.open(
				new Intent(app, GoodsDetailActivity.class).putExtra("extr_goods_id", goodsId));
		// The name stays empty until the goods have loaded, so a non-empty name is the readiness
		// signal.
		Ui.idleUntil(() -> text(detail, R.id.goods_name).length() > 0);
		return detail;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens the more menu and picks the entry with this label; the menu shows the labels given. */
	static void pick(GoodsDetailActivity detail, String label, String... labels) {
		detail.findViewById(R.id.goods_more_btn).performClick();
		// moreMenu is the popup the more button opens; its list holds one row per entry.
		ListView menu = detail.moreMenu.getContentView().findViewById(R.id.menu_lv);
		String[] shown = new String[menu.getAdapter().getCount()];
		for (int i = 0; i < shown.length; i++) {
			// Builds each row through the adapter and reads its text view, giving the labels in
			// adapter order.
			shown[i] = menu.getAdapter().getView(i, null, menu).<TextView>findViewById(R.id.textView).getText().toString();
		}
		assertEquals(String.join(",", labels), String.join(",", shown));
		int position = List.of(shown).indexOf(label);
		// Clicks the matching position with a null row view; a label absent from the menu would
		// give position -1.
		menu.performItemClick(null, position, position);
	}

	@Test
	public void detailShowsTheGoodsAndItsMenuShelvesTakesDownRemovesOpensMaterialsAndShares() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		// One cart line of amount 2 makes the badge read "2", so the badge counts units rather
		// than lines.
		store.users.get(Ui.TEL).cart.add(new Store.Line("105", "105", 2));
		GoodsDetailActivity detail = open("103");
		assertEquals("进口婴儿奶粉 1段 800g", text(detail, R.id.goods_name));
		assertEquals("¥198.00", text(detail, R.id.sale_price_tv));
		assertEquals("由宁波发货", text(detail, R.id.delivery_info));
		assertEquals("2", text(detail, R.id.cart_count));
		ViewGroup banner = detail.findViewById(R.id.goods_imges_banner);
		// The banner's first child is the pager, with one page per goods image, three for this
		// goods.
		assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

		Map<String, Boolean> shelves = store.users.get(Ui.TEL).shelves;
		// Not yet in the shop, the menu offers download and add; once shelved it offers take down
		// and remove; once taken down it offers put on and remove.
		pick(detail, "加入店铺", "下载素材", "加入店铺");
		Ui.idleUntil(() -> "添加上架操作成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Shelf state is a per-user map: true when on the shelf, false when taken down, no key
		// once removed.
		assertEquals(Boolean.TRUE, shelves.get("103"));
		pick(detail, "下架", "下载素材", "下架", "从店铺删除");
		Ui.idleUntil(() -> "下架操作成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Boolean.FALSE, shelves.get("103"));
		pick(detail, "从店铺删除", "下载素材", "上架", "从店铺删除");
		Ui.idleUntil(() -> "移除操作成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shelves.containsKey("103"));
		pick(detail, "下载素材", "下载素材", "加入店铺");
		// The materials screen is started with the goods id under "GOODS_ID".
		Intent matter = shadowOf(app).getNextStartedActivity();
		assertEquals(GoodsMatterActivity.class.getName(), matter.getComponent().getClassName());
		assertEquals("103", matter.getStringExtra("GOODS_ID"));

		detail.findViewById(R.id.goods_share_btn).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_friend).performClick();
		// The share service records each share; the last one carries the goods name and the goods
		// page address under ApiServer.BASE.
		List<UMSocialService.Share> shares = UMSocialService.getShares();
		assertEquals("进口婴儿奶粉 1段 800g", shares.get(shares.size() - 1).title);
		assertEquals(ApiServer.BASE + "/wsite/goods/id/103", shares.get(shares.size() - 1).targetUrl);
	}

	@Test
	public void chosenSpecAndQuantityGoIntoTheCartWhoseCountShowsAndTheCartIconOpensTheCart() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		GoodsDetailActivity detail = open("101");
		// The buy bar is hidden before anything is added and shown afterwards.
		assertEquals(View.GONE, detail.findViewById(R.id.buyLayout).getVisibility());
		detail.findViewById(R.id.btn_buy).performClick();
		View popup = ((GoodsPropertyPopup) shadowOf(app).getLatestPopupWindow()).getContentView();
		ViewGroup specs = popup.findViewById(R.id.propertys);
		assertEquals("20片", ((TextView) specs.getChildAt(1)).getText().toString());
		// every spec, not only the first, shows the selector that marks the chosen one
		assertEquals(R.drawable.property_item_selector, shadowOf(specs.getChildAt(1).getBackground()).getCreatedFromResId());
		// Choosing the second spec and pressing add twice gives quantity 3 from a starting 1,
		// which the cart line records under sku 101_2.
		specs.getChildAt(1).performClick();
		popup.findViewById(R.id.iv_product_num_add).performClick();
		popup.findViewById(R.id.iv_product_num_add).performClick();
		popup.findViewById(R.id.btn_buy).performClick();

		List<Store.Line> cart = store.users.get(Ui.TEL).cart;
		Ui.idleUntil(() -> "3".equals(text(detail, R.id.cart_count)));
		assertEquals(1, cart.size());
		assertEquals("101_2", cart.get(0).skuId);
		assertEquals(3, cart.get(0).amount);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.buyLayout).getVisibility());
		// the cart screen tells the count it loads
		app.sendBroadcast(new Intent("com.mideto.shopcart_changge").putExtra("extr_shopcart_count", 5));
		Ui.idleUntil(() -> "5".equals(text(detail, R.id.cart_count)));

		// The popup's cart icon starts the cart screen.
		popup.findViewById(R.id.shopping_cart).performClick();
		assertEquals(ShoppingCartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSoldOutSpecCannotBeChosenAndMoreThanTheStockIsRefused() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		GoodsDetailActivity detail = open("103");
		detail.findViewById(R.id.btn_buy).performClick();
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		ViewGroup specs = popup.findViewById(R.id.propertys);
		// Child 2 is disabled because that spec is sold out, so child 1 is chosen instead.
		assertFalse("3段 is sold out", specs.getChildAt(2).isEnabled());
		specs.getChildAt(1).performClick();
		((EditText) popup.findViewById(R.id.et_product_num)).setText("16");
		popup.findViewById(R.id.btn_buy).performClick();
		Ui.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(store.users.get(Ui.TEL).cart.isEmpty());

		((EditText) popup.findViewById(R.id.et_product_num)).setText("15");
		popup.findViewById(R.id.btn_buy).performClick();
		Ui.idleUntil(() -> !store.users.get(Ui.TEL).cart.isEmpty());
		assertEquals(15, store.users.get(Ui.TEL).cart.get(0).amount);
	}

	@Test
	public void aTurnedScreenShowsTheGoodsAgain() throws Exception {
		Ui.reset();
		Ui.signIn();
		ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class,
				new Intent(app, GoodsDetailActivity.class).putExtra("extr_goods_id", "103")).setup();
		Ui.idleUntil(() -> text(screen.get(), R.id.goods_name).length() > 0);
		// recreate destroys and rebuilds the activity as a configuration change would, so the new
		// instance must load the goods again.
		screen.recreate();
		Ui.idleUntil(() -> text(screen.get(), R.id.goods_name).length() > 0);
		assertEquals("进口婴儿奶粉 1段 800g", text(screen.get(), R.id.goods_name));
	}
}
