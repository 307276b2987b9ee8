/*
 * Robolectric tests of paying for membership, rolling the caution money into the deposit, and
 * charging, checked against the test server's store. Each test starts from a reset store signed in
 * as the seeded user. It builds every activity from the intent its caller started and hands
 * activity results back by hand, because the separately built activities are not linked. It then
 * checks the store's payments, bills, level and balances.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.server.TestServer;
import com.mideto.weishangmother.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountUpdateActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The store's own record of the user, so assertions see the server's updates without
	 * reloading.
	 */
	private Store.User user;

	@Before
	public void signIn() throws InterruptedException {
		// The reset comes before sign-in, so sign-in runs against fresh data with both pay
		// channels unpaid.
		user = Ui.reset().users.get(Ui.TEL);
		Ui.signIn();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The charge screen its caller opened, with the pay method at this position chosen once they load. */
	private ChargeActivity charge(Intent intent, int position, String method) throws InterruptedException {
		// Checks that the caller really opened the charge screen before building it from that
		// intent.
		assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());
		ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
		// Pay methods load asynchronously, and a click made before the adapter fills would have
		// nothing to pick.
		Ui.idleUntil(() -> charge.payTypeAdapter.getCount() > 0);
		// Pins which method id sits at each position; this class uses 0 for "13" and 1 for "14".
		assertEquals(method, ((PayMethodBean) charge.payTypeAdapter.getItem(position)).id);
		((ListView) charge.findViewById(R.id.pay_types)).performItemClick(null, position, position);
		return charge;
	}

	private String payResult(Intent next) throws InterruptedException {
		assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
		PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
		// The result text view only exists once the screen has set its result layout, which can
		// happen after setup.
		Ui.idleUntil(() -> result.findViewById(R.id.pay_result_tv) != null);
		return text(result, R.id.pay_result_tv);
	}

	@Test
	public void membershipLeftUnpaidChangesNothing() throws InterruptedException {
		AccountUpdateActivity update = Robolectric.buildActivity(AccountUpdateActivity.class).setup().get();
		Ui.idleUntil(update.openVipBtn::isEnabled);
		// The membership price is shown once the open button enables.
		assertEquals("99.00", text(update, R.id.vip_cost));
		update.openVipBtn.performClick();

		ChargeActivity charge = charge(shadowOf(app).getNextStartedActivity(), 0, "13");
		// For membership the amount is fixed to the price and cannot be edited.
		assertEquals("99.00", charge.amountEdit.getText().toString());
		assertFalse(charge.amountEdit.isEnabled());
		// Counted before paying, so the last check proves the attempt added no bill.
		int bills = user.bills.size();
		charge.findViewById(R.id.charge_next_tv).performClick();
		// With the channels left unpaid by the reset, the result screen reports the membership
		// failure.
		assertEquals(app.getString(R.string.msg_open_member_fail), payResult(shadowOf(app).getNextStartedActivity()));
		// The attempt still leaves exactly one payment record, marked unpaid.
		assertEquals(1, user.payments.size());
		assertFalse(user.payments.values().iterator().next().paid);
		assertEquals(bills, user.bills.size());
	}

	@Test
	public void membershipPaidByWechatOpensTheAccountManagerOnceTheChannelsNoticeIsIn() throws Exception {
		// A second seeded account, whose level the test expects to reach 1.
		Store.User fresh = TestServer.store().users.get("13800000002");
		Ui.signIn(fresh.tel, Ui.PASSWORD);
		// Marks the WeChat channel paid before the flow starts.
		WXAPIFactory.setTestPaid(true);
		AccountUpdateActivity update = Robolectric.buildActivity(AccountUpdateActivity.class).setup().get();
		Ui.idleUntil(update.openVipBtn::isEnabled);
		update.openVipBtn.performClick();
		Intent toCharge = shadowOf(app).getNextStartedActivity();
		ChargeActivity charge = charge(toCharge, 1, "14");
		charge.findViewById(R.id.charge_next_tv).performClick();
		Intent toPay = shadowOf(app).getNextStartedActivity();
		PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, toPay).setup().get();

		// The result screen starts the pay entry activity. Its intent is held, and the channel's
		// notice is posted first, so the server counts the trade as paid before the entry activity
		// broadcasts the code.
		Intent wechat = Ui.nextStarted();
		assertEquals("success", Ui.payNotice(result.orderId));
		// Building the entry activity handles the intent and broadcasts the response code that the
		// result screen waits for.
		Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
		Ui.idleUntil(result::isFinishing);
		assertEquals(1, fresh.level);
		assertTrue(fresh.payments.get(result.orderId).paid);
		// Results go back down the chain by hand, result to charge to update. The last hop should
		// make the update screen open the account manager.
		shadowOf(charge).receiveResult(toPay, shadowOf(result).getResultCode(), null);
		shadowOf(update).receiveResult(toCharge, shadowOf(charge).getResultCode(), null);
		assertEquals(AccountManagerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cautionMoneyIntoTheDepositThenARechargeLeftUnpaid() throws Exception {
		AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
		Ui.idleUntil(() -> account.bondNumTv.getText().length() > 0);
		// The seeded balances: 1000.00 caution and 500.00 deposit.
		assertEquals("1000.00", text(account, R.id.vip_bond_num));
		assertEquals("500.00", text(account, R.id.vip_per_deposit_num));

		account.bondLayout.performClick();
		Intent rollOut = shadowOf(app).getNextStartedActivity();
		CautionMoneyActivity caution = Robolectric.buildActivity(CautionMoneyActivity.class, rollOut).setup().get();
		assertEquals("1000.00", text(caution, R.id.bond_tv));
		caution.findViewById(R.id.btn_bond_out).performClick();
		// Rolling out asks for confirmation in a dialog, and this confirms it.
		ShadowDialog.getLatestDialog().findViewById(R.id.input_dialog_ok).performClick();
		Ui.idleUntil(() -> caution.findViewById(R.id.loading_tip).getVisibility() == View.VISIBLE);
		// The caution money is now zero, and a 1000.00 bill records the move.
		assertEquals(0, user.caution.signum());
		assertEquals("1000.00", user.bills.get(user.bills.size() - 1).amount().toPlainString());

		// RESULT_OK makes the account screen reload: 500.00 + 1000.00 = 1500.00 in the deposit,
		// and 0.00 caution.
		shadowOf(account).receiveResult(rollOut, Activity.RESULT_OK, null);
		Ui.idleUntil(() -> text(account, R.id.vip_per_deposit_num).equals("1500.00"));
		assertEquals("0.00", text(account, R.id.vip_bond_num));
		account.perDepositLayout.performClick();
		PreDepositActivity deposit = (PreDepositActivity) Ui.open(shadowOf(app).getNextStartedActivity());
		assertEquals("1500.00", text(deposit, R.id.per_deposit_tv));

		deposit.findViewById(R.id.title_right_tv).performClick();
		Activity bills = Ui.open(shadowOf(app).getNextStartedActivity());
		ListView list = (ListView) ((PullToRefreshListView) bills.findViewById(R.id.lv)).getRefreshableView();
		// The bill list loads asynchronously, so the test waits for its three rows. Row 0 shows
		// the roll-out as +1000.00.
		Ui.idleUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("+1000.00", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.bill_num)).getText().toString());

		deposit.findViewById(R.id.btn_recharge).performClick();
		ChargeActivity charge = charge(shadowOf(app).getNextStartedActivity(), 0, "13");
		// Unlike membership, a recharge takes a typed amount.
		charge.amountEdit.setText("50");
		charge.findViewById(R.id.charge_next_tv).performClick();
		assertEquals(app.getString(R.string.msg_charge_fail), payResult(shadowOf(app).getNextStartedActivity()));
		// The unpaid recharge leaves the count of kind-2 bills at three.
		assertEquals(3, user.bills.stream().filter(b -> b.kind() == 2).count());
	}

	@Test
	public void nextWithoutAPayMethodIsRefused() throws InterruptedException {
		// The charge screen is built directly with charge_type 2, and no pay method is clicked.
		ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class,
				new Intent(app, ChargeActivity.class).putExtra("charge_type", 2)).setup().get();
		Ui.idleUntil(() -> charge.payTypeAdapter.getCount() > 0);
		charge.amountEdit.setText("50");
		charge.findViewById(R.id.charge_next_tv).performClick();
		assertEquals(app.getString(R.string.msg_select_pay_type), ShadowToast.getTextOfLatestToast());
		// The refusal happens before anything is started or any payment is recorded.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, user.payments.size());
	}
}
