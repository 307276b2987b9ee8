/*
 * Pays one order of two items at 198.00 through PayOderActivity with each pay method: deposit with
 * the pay password, Alipay (method id 13) both left unpaid and paid, and WeChat (id 14). A paid
 * order moves from kind 1 to kind 2 and leaves bill entries on the user. A refused or unpaid
 * payment keeps kind 1, and either starts no screen or opens a result screen with the fail
 * message. The helpers open the pay screen as an order's pay button does, pick a method by id once
 * the list loads, fill the password dialog, and build PayResultActivity from the intent that was
 * started.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.b;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayOderActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The user and order are kept so that each test can read bills and order.kind after paying.
	 */
	private Store.User user;
	private Store.Order order;

	@Before
	public void signIn() throws InterruptedException {
		user = Ui.reset().users.get(Ui.TEL);
		Ui.signIn();
		// 2 x 198.00, within the seeded deposit of 500.00
		order = Ui.order(1, "103", "103_1", 2, "198.00");
	}

	/** Opens the pay screen as an unpaid order's pay button does and chooses a pay method once they load. */
	private PayOderActivity pay(Store.Order o, String price, String method) throws InterruptedException {
		// The price is passed here rather than taken from the order, so each caller gives the
		// product itself, e.g. 396.00 = 2 x 198.00.
		Intent intent = new Intent(app, PayOderActivity.class).putExtra("extr_order_id", o.no)
				.putExtra("extr_order_price", price);
		PayOderActivity pay = Robolectric.buildActivity(PayOderActivity.class, intent).setup().get();
		// Pay methods load asynchronously; without this wait the loop below would find no row to
		// click.
		Ui.idleUntil(() -> pay.payTypeAdapter.getCount() > 0);
		// The method is matched by PayMethodBean id, so it is found whatever order the server
		// lists the methods in.
		for (int i = 0; i < pay.payTypeAdapter.getCount(); i++) {
			if (method.equals(((PayMethodBean) pay.payTypeAdapter.getItem(i)).id)) {
				((ListView) pay.findViewById(R.id.pay_types)).performItemClick(null, i, i);
			}
		}
		return pay;
	}

	private PayResultActivity result(Intent next) throws InterruptedException {
		assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
		PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
		// Waits until pay_result_tv exists, so shown() does not read the result before the screen
		// has it.
		Ui.idleUntil(() -> result.findViewById(R.id.pay_result_tv) != null);
		return result;
	}

	private static String shown(PayResultActivity result) {
		return ((TextView) result.findViewById(R.id.pay_result_tv)).getText().toString();
	}

	private static Dialog passwordDialog(PayOderActivity pay, String password) {
		pay.findViewById(R.id.pay_btn).performClick();
		// Taken right after the click, while the password dialog is still the latest; a later
		// request's waiting dialog would replace it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input_dialog_edit)).setText(password);
		dialog.findViewById(R.id.input_dialog_ok).performClick();
		return dialog;
	}

	@Test
	public void depositWithThePayPasswordPaysTheOrder() throws InterruptedException {
		PayOderActivity pay = pay(order, "396.00", "deposit");
		passwordDialog(pay, Ui.PASSWORD);

		PayResultActivity result = result(Ui.nextStarted());
		assertEquals(app.getString(R.string.msg_pay_success), shown(result));
		assertEquals(2, order.kind);
		// The payment is the newest bill: an outgoing entry for the full 396.00.
		Store.Bill bill = user.bills.get(user.bills.size() - 1);
		assertEquals("396.00", bill.amount().toPlainString());
		assertTrue(bill.out());
	}

	@Test
	public void alipayLeftUnpaidSaysNotPaidAndKeepsTheOrderUnpaid() throws InterruptedException {
		int bills = user.bills.size();
		// No paid flag is set here, so the Alipay step ends unpaid: the result reads failure and
		// the bill count stays as it was.
		pay(order, "396.00", "13").findViewById(R.id.pay_btn).performClick();

		PayResultActivity result = result(shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(R.string.msg_pay_fail), shown(result));
		assertEquals(1, order.kind);
		assertEquals(bills, user.bills.size());
	}

	@Test
	public void alipayPaidCountsOnceTheChannelsNoticeIsInAndTheOrderIsListedAsPaid() throws Exception {
		b.setTestPaid(true);
		pay(order, "396.00", "13").findViewById(R.id.pay_btn).performClick();
		// created only: the looper holds the pay answer back until the notice is in
		ActivityController<PayResultActivity> paying = Robolectric.buildActivity(PayResultActivity.class,
				shadowOf(app).getNextStartedActivity()).create();
		// The channel's notice is sent while the result screen is only created. payNotice returns
		// "success" once the server accepts it, and only then is the screen started, so it sees
		// the paid order.
		assertEquals("success", Ui.payNotice(order.no));
		PayResultActivity result = paying.start().postCreate(null).resume().visible().get();
		Ui.idleUntil(() -> result.findViewById(R.id.pay_result_tv) != null);
		assertEquals(app.getString(R.string.msg_pay_success), shown(result));
		assertEquals(2, order.kind);
		// the channel's money comes into the deposit and pays the order from it
		Store.Bill in = user.bills.get(user.bills.size() - 2), out = user.bills.get(user.bills.size() - 1);
		assertEquals("396.00", in.amount().toPlainString());
		// The incoming and outgoing amounts are equal, so for this order the deposit nets to zero.
		assertEquals(in.amount(), out.amount());
		assertTrue(out.out() && !in.out());

		result.findViewById(R.id.show_info_btn).performClick();
		// The list that StockOrderActivityTest.tab returns for 2, 3 must show this order first,
		// with the pending-receive status.
		ListView waiting = StockOrderActivityTest.tab((StockOrderActivity) Ui.open(Ui.nextStarted()), 2, 3);
		View row = waiting.getAdapter().getView(0, null, waiting);
		assertEquals(order.no, ((TextView) row.findViewById(R.id.order_number)).getText().toString());
		assertEquals(app.getString(R.string.pending_receive_goods_orders),
				((TextView) row.findViewById(R.id.order_status)).getText().toString());
	}

	@Test
	public void wechatAnswersThroughItsEntryScreen() throws InterruptedException {
		pay(order, "396.00", "14").findViewById(R.id.pay_btn).performClick();
		// The result screen is set up before the WeChat entry screen runs, so it is already
		// waiting when the entry screen's answer comes in.
		PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();

		Intent wechat = Ui.nextStarted();
		assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
		// WXPayEntryActivity finishes itself once set up; its answer, unpaid here, reaches the
		// result screen, which then shows failure.
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get().isFinishing());
		Ui.idleUntil(() -> result.findViewById(R.id.pay_result_tv) != null);
		assertEquals(app.getString(R.string.msg_pay_fail), shown(result));
		assertEquals(1, order.kind);
	}

	@Test
	public void emptyAndWrongPayPasswordsAreRefused() throws InterruptedException {
		PayOderActivity pay = pay(order, "396.00", "deposit");
		// A password of spaces counts as empty: the safe_hint toast shows.
		Dialog dialog = passwordDialog(pay, "  ");
		assertEquals(app.getString(R.string.safe_hint), ShadowToast.getTextOfLatestToast());
		// no request: its waiting dialog would be the latest
		assertSame(dialog, ShadowDialog.getLatestDialog());

		((EditText) dialog.findViewById(R.id.input_dialog_edit)).setText("654321");
		dialog.findViewById(R.id.input_dialog_ok).performClick();
		Ui.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		// A wrong password keeps the dialog open for another try, starts no screen and leaves the
		// order unpaid.
		assertTrue(dialog.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(1, order.kind);
	}

	@Test
	public void aDepositBelowThePriceIsRefused() throws InterruptedException {
		// 3 x 198.00 = 594.00, which is 94.00 more than the 500.00 deposit; the note names that
		// 94.00.
		Store.Order dear = Ui.order(1, "103", "103_1", 3, "198.00");
		PayOderActivity pay = pay(dear, "594.00", "deposit");
		TextView note = pay.findViewById(R.id.per_deposit_tv);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.per_deposit_panel).getVisibility());
		assertEquals(app.getString(R.string.msg_predeposit_unenable, "94.00"), note.getText().toString());

		// Paying anyway only repeats the note as a toast: nothing starts and the order stays kind
		// 1.
		pay.findViewById(R.id.pay_btn).performClick();
		assertEquals(note.getText().toString(), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(1, dear.kind);
	}
}
