/*
 * Exercises the income tab and the withdrawal screens against the in-memory Store. It covers the
 * figures on tab 3, the bill list by page, binding Alipay and bank accounts, and withdrawing. It
 * also checks the refusals for a missing real name, an amount of nothing left, and empty or
 * malformed accounts. Before each test the Store user for Ui.TEL is kept, so tests can set and
 * read its bound account and bills directly. incomeTab signs in, opens MainActivity on tab index 3
 * and waits for the figures. text, next and rows read a view's text, assert the next started
 * activity, and count list rows.
 */
package com.mideto.weishangmother.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.activity.ApplyCashActivity;
import com.mideto.weishangmother.activity.ApplyCashDetailActivity;
import com.mideto.weishangmother.activity.BindingAlipayActivity;
import com.mideto.weishangmother.activity.BindingBankActivity;
import com.mideto.weishangmother.activity.CheckRealNameActivity;
import com.mideto.weishangmother.activity.CurrentAccountChoiceActivity;
import com.mideto.weishangmother.activity.CurrentAccountListActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.activity.MyBillActivity;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class IncomeFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Store.User user;

	@Before
	public void reset() {
		// Ui.reset hands back the fresh Store, and this user is the one every later signIn without
		// a number uses.
		user = Ui.reset().users.get(Ui.TEL);
	}

	/** The income tab of the main screen, signed in, once its figures land. */
	private Activity incomeTab(String tel) throws Exception {
		Ui.signIn(tel, Ui.PASSWORD);
		Activity activity = Ui.open(new Intent(app, MainActivity.class).putExtra("extr_select_tab", 3));
		// cur_sale_ok stays empty until the income figures arrive, so a non-empty value marks the
		// tab as loaded.
		Ui.idleUntil(() -> text(activity, R.id.cur_sale_ok).length() > 0);
		return activity;
	}

	private static String text(Activity activity, int id) {
		TextView view = activity.findViewById(id);
		// An absent view reads as "" instead of throwing, so idleUntil can poll before the layout
		// exists.
		return view == null ? "" : view.getText().toString();
	}

	private Intent next(Class<?> expected) throws InterruptedException {
		Intent next = Ui.nextStarted();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	private static int rows(Activity activity) {
		return ((ListView) ((PullToRefreshListView) activity.findViewById(R.id.lv)).getRefreshableView()).getAdapter().getCount();
	}

	@Test
	public void incomeFiguresThenBillsByPage() throws Exception {
		Activity income = incomeTab(Ui.TEL);
		// The three parts 120.00, 300.00 and 0.00 add up to the 420.00 shown as cur_sale.
		assertEquals("420.00", text(income, R.id.cur_sale));
		assertEquals("120.00", text(income, R.id.cur_sale_wait));
		assertEquals("300.00", text(income, R.id.cur_sale_ok));
		assertEquals("0.00", text(income, R.id.cur_sale_on));
		assertEquals("10", text(income, R.id.cur_month_sale));
		assertEquals("270.00", text(income, R.id.cur_month_sale_income));
		assertEquals("30.00", text(income, R.id.cur_team_bounty_income));

		income.findViewById(R.id.btn_my_bill).performClick();
		// The started intent is only recorded, not launched, so the test builds MyBillActivity
		// from it.
		MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class, next(MyBillActivity.class)).setup().get();
		Ui.idleUntil(() -> rows(bills) == 10);
		assertEquals(10, rows(bills));
		ListView list = (ListView) ((PullToRefreshListView) bills.findViewById(R.id.lv)).getRefreshableView();
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("+23.00", ((TextView) first.findViewById(R.id.bill_num)).getText().toString());
		assertEquals(app.getString(R.string.my_bill_commission), ((TextView) first.findViewById(R.id.bill_detail)).getText().toString());

		// Asking for the next page adds the 2 remaining bills, for 12 rows.
		bills.onLoadMore();
		Ui.idleUntil(() -> rows(bills) == 12);
		assertEquals(12, rows(bills));
	}

	@Test
	public void withdrawToABoundAlipayAccount() throws Exception {
		Activity income = incomeTab(Ui.TEL);
		income.findViewById(R.id.btn_apply_draw).performClick();
		Activity choice = Ui.open(next(CurrentAccountChoiceActivity.class));
		choice.findViewById(R.id.binding_alipay_linear).performClick();
		Activity alipay = Ui.open(next(BindingAlipayActivity.class));
		((EditText) alipay.findViewById(R.id.alipay_id_edit)).setText("13900000009");
		// The title's right text saves the account. On success the screen finishes and the Store
		// user holds type "1", the typed account and the user's name.
		alipay.findViewById(R.id.title_right_tv).performClick();
		Ui.idleUntil(alipay::isFinishing);
		assertEquals("1", user.boundType);
		assertEquals("13900000009", user.boundAccount);
		assertEquals("王小美", user.boundName);

		income.findViewById(R.id.btn_apply_draw).performClick();
		ApplyCashActivity apply = (ApplyCashActivity) Ui.open(next(ApplyCashActivity.class));
		Ui.idleUntil(() -> text(apply, R.id.apply_cash_num).length() > 0);
		// The amount field is filled with the full 300.00 that can be withdrawn.
		assertEquals("300.00", text(apply, R.id.apply_cash_num));
		apply.findViewById(R.id.apply_cash_tv).performClick();
		Activity detail = Ui.open(next(ApplyCashDetailActivity.class));
		assertEquals("13900000009", text(detail, R.id.apply_account));
		detail.findViewById(R.id.apply_btn).performClick();
		Ui.idleUntil(detail::isFinishing);
		assertEquals(app.getString(R.string.msg_apply_success), ShadowToast.getTextOfLatestToast());
		// The newest bill is the withdrawal: type 3, for the 300.00 shown.
		Store.Bill bill = user.bills.get(user.bills.size() - 1);
		assertEquals(3, bill.type());
		assertEquals("300.00", bill.amount().toPlainString());

		Activity accounts = Ui.open(new Intent(app, CurrentAccountListActivity.class));
		// The account list loads asynchronously, so the test waits for the bound number before
		// asserting.
		Ui.idleUntil(() -> text(accounts, R.id.account_num_tv).equals("13900000009"));
		assertEquals("13900000009", text(accounts, R.id.account_num_tv));
		assertEquals("王小美", text(accounts, R.id.account_name_tv));
	}

	@Test
	public void withoutARealNameWithdrawingAsksForIt() throws Exception {
		// This second user has no real name on record, so withdrawing opens CheckRealNameActivity
		// instead of the account choice.
		Activity income = incomeTab("13800000002");
		income.findViewById(R.id.btn_apply_draw).performClick();
		next(CheckRealNameActivity.class);
	}

	@Test
	public void nothingLeftToWithdrawIsRefused() throws Exception {
		Ui.signIn();
		// Binds an account and adds a type 3 bill for the full 300.00, so nothing is left to
		// withdraw. The bill count is noted so the test can prove no new bill is added.
		user.boundType = "1";
		user.boundAccount = "13900000009";
		user.bills.add(new Store.Bill(1, 3, new BigDecimal("300.00"), true, "提现", System.currentTimeMillis()));
		int bills = user.bills.size();
		ApplyCashDetailActivity detail = Robolectric.buildActivity(ApplyCashDetailActivity.class,
				new Intent(app, ApplyCashDetailActivity.class).putExtra("num", "0.00")).setup().get();
		detail.findViewById(R.id.apply_btn).performClick();
		assertEquals(app.getString(R.string.msg_input_cash_error), ShadowToast.getTextOfLatestToast());

		detail = Robolectric.buildActivity(ApplyCashDetailActivity.class,
				new Intent(app, ApplyCashDetailActivity.class).putExtra("num", "300.00")).setup().get();
		detail.findViewById(R.id.apply_btn).performClick();
		// "300.00" passes the screen's check but the server refuses it, and the bill list stays
		// the same size.
		Ui.idleUntil(() -> "没有可提现的金额".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("没有可提现的金额", ShadowToast.getTextOfLatestToast());
		assertEquals(bills, user.bills.size());
	}

	@Test
	public void aFreshInstallsBankAreaPickerOffersTheShippedRegions() throws Exception {
		Ui.signIn();
		BindingBankActivity bank = Robolectric.buildActivity(BindingBankActivity.class).setup().get();
		bank.findViewById(R.id.open_area_linear).performClick();
		// The area picker opens as a popup whose province wheel lists the three regions.
		View picker = shadowOf(app).getLatestPopupWindow().getContentView();
		assertArrayEquals(new String[] {"浙江省", "广东省", "北京市"},
				((NumberPicker) picker.findViewById(R.id.province_wheel)).getDisplayedValues());
		// Finishing without turning a wheel takes the first entry of each level. The text joins
		// the names directly, while the stored area joins them with dots.
		picker.findViewById(R.id.finish_tv).performClick();
		assertEquals("浙江省杭州市上城区", text(bank, R.id.open_area_text));

		((EditText) bank.findViewById(R.id.bank_id_edit)).setText("6222021234567890128");
		((EditText) bank.findViewById(R.id.open_bank_edit)).setText("工商银行");
		((EditText) bank.findViewById(R.id.branch_bank_edit)).setText("西湖支行");
		bank.findViewById(R.id.title_right_tv).performClick();
		// Saving is asynchronous, so the test waits until the Store holds the card number.
		Ui.idleUntil(() -> "6222021234567890128".equals(user.boundAccount));
		assertEquals("浙江省.杭州市.上城区", user.boundArea);
	}

	@Test
	public void emptyOrMalformedAccountsAreRefused() throws Exception {
		Ui.signIn();
		BindingBankActivity bank = Robolectric.buildActivity(BindingBankActivity.class).setup().get();
		// Saving an empty form is refused first with toast_input_bank_id.
		bank.findViewById(R.id.title_right_tv).performClick();
		assertEquals(app.getString(R.string.toast_input_bank_id), ShadowToast.getTextOfLatestToast());
		((EditText) bank.findViewById(R.id.bank_id_edit)).setText("6222021234567890124");
		((EditText) bank.findViewById(R.id.open_bank_edit)).setText("工商银行");
		((EditText) bank.findViewById(R.id.branch_bank_edit)).setText("西湖支行");
		((TextView) bank.findViewById(R.id.open_area_text)).setText("浙江省杭州市西湖区");
		bank.findViewById(R.id.title_right_tv).performClick();
		assertEquals(app.getString(R.string.toast_wrong_bank_id), ShadowToast.getTextOfLatestToast());

		BindingAlipayActivity alipay = Robolectric.buildActivity(BindingAlipayActivity.class).setup().get();
		((EditText) alipay.findViewById(R.id.alipay_id_edit)).setText("xiaomei");
		// A non-numeric Alipay id is refused. No screen starts, and the bound account stays "".
		alipay.findViewById(R.id.title_right_tv).performClick();
		assertEquals(app.getString(R.string.toast_wrong_alipay), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("", user.boundAccount);
	}
}
