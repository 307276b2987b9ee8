/*
 * Tests the order confirmation screen: address choice, freight and totals, per-supplier remarks,
 * invoice title, order placement, and the receiver ID that cross-border goods need. Helpers write
 * the signed-in user's addresses and settled cart lines straight into the store before the screen
 * opens. Child screens for the address list, goods info and invoice are built from the intents the
 * screen starts, and their results are fed back with receiveResult, since the simulated runtime
 * does not return them by itself. After submission the new orders in the store are compared with
 * what was chosen.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
	Store store;
	Store.User user;
	ConfirmOrderActivity confirm;

	@Before
	public void signIn() throws Exception {
		store = Ui.reset();
		Ui.signIn();
		user = store.users.get(Ui.TEL);
	}

	/** An address of the user, as EditAddressActivity saves it. */
	static Store.Address address(Store store, Store.User user, String name, String province, String city, String area) {
		// Ids come from the store's counter, so each address gets a fresh one.
		Store.Address a = new Store.Address(String.valueOf(store.next()));
		a.name = name;
		a.mobile = "13900000000";
		a.province = province;
		a.city = city;
		a.area = area;
		a.address = "文三路1号";
		// Checked before the add, so only the first address a user gets is marked default; the
		// screen opens on that one.
		a.isDefault = user.addresses.isEmpty();
		user.addresses.add(a);
		return a;
	}

	/** The cart as settleCart leaves it: the settled goods go to the order. */
	void settle(String goodsId, String skuId, int amount) {
		Store.Line line = new Store.Line(goodsId, skuId, amount);
		// Only settled lines go into the order; unsettled ones stay in the cart, as goods 102
		// shows at the end of the first test.
		line.settled = true;
		user.cart.add(line);
	}

	void open() throws Exception {
		confirm = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
		// The default address panel becomes visible once the screen has loaded an address, which
		// marks it ready.
		Ui.idleUntil(() -> confirm.findViewById(R.id.address_panel_default).getVisibility() == View.VISIBLE);
	}

	String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void pickAnAddressRemarkInvoiceAndSubmit() throws Exception {
		address(store, user, "王小美", "330000", "330100", "330106");
		Store.Address guangzhou = address(store, user, "李四", "440000", "440100", "440106");
		settle("101", "101_1", 2);
		settle("105", "105", 1);
		user.cart.add(new Store.Line("102", "102", 1));
		open();
		assertEquals("王小美", text(confirm, R.id.confirm_order_address_name_tv_l));
		// The goods total is 167.00, of which 2 × 49.00 = 98.00 is the first settled line; freight
		// for the default address is 0.00.
		assertEquals("￥167.00", text(confirm, R.id.goods_total_privce_tv));
		assertEquals("￥0.00", text(confirm, R.id.freight_cost_tv));

		confirm.findViewById(R.id.address_panel_default).performClick();
		Intent pick = Ui.nextStarted();
		AdListActivity list = (AdListActivity) Ui.open(pick);
		Ui.idleUntil(() -> list.addressAdapter.getCount() == 2);
		ListView addresses = (ListView) list.findViewById(R.id.lv_ad_list_l);
		// Position 1 is the second address added; ShoppingCartActivityTest.row supplies the row
		// view the click needs.
		addresses.performItemClick(ShoppingCartActivityTest.row(addresses, 1), 1, 1);
		shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		Ui.idleUntil(() -> "李四".equals(text(confirm, R.id.confirm_order_address_name_tv_l)));
		assertEquals("广东省广州市天河区文三路1号", text(confirm, R.id.confirm_order_address_tv_l));
		// With the second address, freight becomes 16.00 and the payable amount 167.00 + 16.00 =
		// 183.00; startsWith allows more text after the amount.
		assertEquals("￥16.00", text(confirm, R.id.freight_cost_tv));
		assertTrue(text(confirm, R.id.order_price_tv).startsWith("￥183.00"));

		confirm.findViewById(R.id.goods_info_linear).performClick();
		Intent remarks = Ui.nextStarted();
		GoodsInfoActivity goodsInfo = (GoodsInfoActivity) Ui.open(remarks);
		ListView suppliers = (ListView) goodsInfo.findViewById(R.id.goods_info_list_view);
		// Two rows, one per supplier of the settled goods, each showing its own freight.
		Ui.idleUntil(() -> suppliers.getAdapter() != null && suppliers.getAdapter().getCount() == 2);
		View first = ShoppingCartActivityTest.row(suppliers, 0);
		assertEquals("运费：￥8.00", ((TextView) first.findViewById(R.id.goods_info_item_freight)).getText().toString());
		((EditText) first.findViewById(R.id.limit_number_edittext_id)).setText("请周末送货");
		goodsInfo.findViewById(R.id.title_right_tv).performClick();
		shadowOf(confirm).receiveResult(remarks, Activity.RESULT_OK, shadowOf(goodsInfo).getResultIntent());

		confirm.findViewById(R.id.invoice_panel).performClick();
		Intent invoice = Ui.nextStarted();
		ReceiptInfoActivity receipt = (ReceiptInfoActivity) Ui.open(invoice);
		// The company option is chosen before typing, so the typed text becomes the invoice title.
		receipt.findViewById(R.id.receipt_relative_company_l).performClick();
		((EditText) receipt.findViewById(R.id.receipt_relative_et_l)).setText("小美商贸");
		receipt.findViewById(R.id.sure_btn_l).performClick();
		shadowOf(confirm).receiveResult(invoice, Activity.RESULT_OK, shadowOf(receipt).getResultIntent());
		assertEquals("小美商贸", text(confirm, R.id.invoice_tv));

		// Orders the user already has are counted so that only those placed by this submission are
		// checked.
		int seeded = user.orders.size();
		confirm.findViewById(R.id.subimit_order_btn).performClick();
		Intent pay = Ui.nextStarted();
		assertEquals(PayOderActivity.class.getName(), pay.getComponent().getClassName());
		List<Store.Order> placed = user.orders.subList(seeded, user.orders.size());
		assertEquals(2, placed.size());
		Store.Order order = placed.get(0);
		// The payment screen gets the new order numbers joined by a comma, and the combined amount
		// 183.00.
		assertEquals(placed.get(0).no + "," + placed.get(1).no, pay.getStringExtra("extr_order_id"));
		assertEquals("183.00", pay.getStringExtra("extr_order_price"));
		assertEquals(1, order.kind);
		assertEquals("1", order.supplierId);
		assertEquals("请周末送货", order.remark);
		assertEquals("", placed.get(1).remark);
		// Each order carries its own supplier's freight, 8.00 for the first.
		assertEquals("8.00", order.freight);
		assertEquals(guangzhou.id, order.addressId);
		assertEquals("小美商贸", order.invoice);
		assertEquals(2, order.lines.get(0).amount);
		assertEquals("49.00", order.lines.get(0).price);
		// The settled lines have left the cart; only the unsettled 102 line remains.
		assertEquals(1, user.cart.size());
		assertEquals("102", user.cart.get(0).goodsId);
	}

	@Test
	public void crossBorderGoodsNeedTheReceiversIdCard() throws Exception {
		Store.Address home = address(store, user, "王小美", "330000", "330100", "330106");
		settle("103", "103_1", 1);
		open();
		// Settling goods 103 makes the receiver ID panel appear.
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.id_panel).getVisibility());

		confirm.findViewById(R.id.subimit_order_btn).performClick();
		// Submitting before any receiver ID is saved is refused with this toast.
		assertEquals("请输入完整的收货人身份信息", ShadowToast.getTextOfLatestToast());
		EditText idCard = (EditText) confirm.findViewById(R.id.id_edit);
		// This number is refused on save and not written to the address; the next one, ending in
		// X, is accepted.
		idCard.setText("110105194912310021");
		confirm.findViewById(R.id.save_btn).performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		assertEquals("", home.identityCard);

		idCard.setText("11010519491231002X");
		confirm.findViewById(R.id.save_btn).performClick();
		// After a successful save the field's hint shows the stored number masked, first six and
		// last four kept; waiting on it means the save has completed.
		Ui.idleUntil(() -> "110105********002X".equals(String.valueOf(idCard.getHint())));
		assertEquals("11010519491231002X", home.identityCard);

		confirm.findViewById(R.id.subimit_order_btn).performClick();
		assertEquals(PayOderActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		// The placed order belongs to supplier "2", the supplier of the cross-border goods.
		assertEquals("2", user.orders.get(user.orders.size() - 1).supplierId);
	}
}
