/*
 * Robolectric tests of the receiver-address screens against the test server's store. They cover
 * the address list reached from PurchaseManageActivity, the editor and its region picker, the
 * editor's field checks, and the twenty-address limit on both address lists. Each test starts from
 * a reset store, signed in, with external storage reported mounted. Helpers build each screen from
 * the intent its caller started, wait for its asynchronous loads, and hand the editor's result
 * back to the list by hand.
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
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.service.DownloadService;
import com.mideto.weishangmother.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManageActivityTest {
	Store store;
	Store.User user;
	/**
	 * Set by openManage and read by back and row, so those need openManage to have run first.
	 */
	AdManageActivity manage;

	@Before
	public void signIn() throws Exception {
		store = Ui.reset();
		Ui.signIn();
		user = store.users.get(Ui.TEL);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	AdManageActivity openManage() throws Exception {
		PurchaseManageActivity purchase = Robolectric.buildActivity(PurchaseManageActivity.class).setup().get();
		purchase.findViewById(R.id.address_mag_linear).performClick();
		manage = (AdManageActivity) Ui.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Waits for either outcome of the first load: the empty view shown, or at least one row.
		Ui.idleUntil(() -> manage.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
				|| manage.addressAdapter.getCount() > 0);
		return manage;
	}

	/** Opens the editor the click started and waits for its region data check. */
	EditAddressActivity openEditor(Intent intent) throws Exception {
		EditAddressActivity edit = (EditAddressActivity) Ui.open(intent);
		// mapVersion becomes non-empty once the editor's region data check has answered.
		Ui.idleUntil(() -> !edit.mapVersion.isEmpty());
		return edit;
	}

	/** Clicks save or delete and waits for the editor to close with its result. */
	void submit(EditAddressActivity edit, int button) throws Exception {
		edit.findViewById(button).performClick();
		// The result intent is set only once the editor's request has finished, so waiting on it
		// waits for the save or delete.
		Ui.idleUntil(() -> shadowOf(edit).getResultIntent() != null);
	}

	/** Hands the editor's result back to the address list, which reads the addresses again. */
	void back(Intent opened, Activity edit, int count) throws Exception {
		List<ReceiverInfo> before = manage.addresses;
		shadowOf(manage).receiveResult(opened, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		// Compared by reference: a reload replaces the list object, so a new reference marks the
		// reload as done.
		Ui.idleUntil(() -> manage.addresses != before);
		assertEquals(count, manage.addressAdapter.getCount());
	}

	View row(int position) {
		return ShoppingCartActivityTest.row((ListView) manage.findViewById(R.id.lv_ad_list), position);
	}

	@Test
	public void addWithTheRegionPickerSetDefaultAndDelete() throws Exception {
		openManage();
		assertEquals("暂无收货地址", ((TextView) manage.findViewById(R.id.ll_empty)).getText().toString());

		manage.findViewById(R.id.add_new_address_rel).performClick();
		Intent add = Ui.nextStarted();
		EditAddressActivity edit = openEditor(add);
		Application app = RuntimeEnvironment.getApplication();
		// The editor started the download service; the test runs it by hand with one start command
		// and startId 1.
		Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// The stored map id changes to "2" once the download has been handled.
		Ui.idleUntil(() -> "2".equals(UserPrefs.getMapId()));
		assertEquals("2", UserPrefs.getMapId());

		((EditText) edit.findViewById(R.id.receiver_name_et)).setText("李四");
		((EditText) edit.findViewById(R.id.receiver_phone_et)).setText("13912345678");
		edit.findViewById(R.id.receiver_pcd_tv).performClick();
		View picker = edit.regionPopup.getContentView();
		NumberPicker province = (NumberPicker) picker.findViewById(R.id.province_wheel);
		// NumberPicker.setValue does not notify its listener, so the popup's onValueChange is
		// called directly to refill the lower wheels for province index 1.
		province.setValue(1);
		edit.regionPopup.onValueChange(province, 0, 1);
		((NumberPicker) picker.findViewById(R.id.district_wheel)).setValue(1);
		picker.findViewById(R.id.finish_tv).performClick();
		assertEquals("广东省广州市天河区", ((EditText) edit.findViewById(R.id.receiver_pcd_tv)).getText().toString());
		((EditText) edit.findViewById(R.id.receiver_street_et)).setText("天河路2号");
		submit(edit, R.id.title_right_tv);
		// The first address is stored as the default even though the checkbox was never touched.
		Store.Address added = user.addresses.get(0);
		// The region is stored as three codes, not the names shown in the field.
		assertEquals("440000/440100/440106", added.province + "/" + added.city + "/" + added.area);
		assertEquals("天河路2号", added.address);
		assertTrue(added.isDefault);

		// A second address goes straight into the store while the editor is open, so the reload in
		// back must count 2.
		Store.Address other = ConfirmOrderActivityTest.address(store, user, "王小美", "330000", "330100", "330106");
		back(add, edit, 2);
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.default_address_bg).getVisibility());
		assertEquals("王小美", ((TextView) row(1).findViewById(R.id.receiver_name)).getText().toString());

		((ListView) manage.findViewById(R.id.lv_ad_list)).performItemClick(row(1), 1, 1);
		Intent change = Ui.nextStarted();
		edit = openEditor(change);
		assertEquals("浙江省杭州市西湖区", ((EditText) edit.findViewById(R.id.receiver_pcd_tv)).getText().toString());
		((CheckBox) edit.findViewById(R.id.set_default_chx_l)).setChecked(true);
		// Checking default on the second address moves the flag: it gains it and the first address
		// loses it.
		submit(edit, R.id.title_right_tv);
		assertTrue(other.isDefault);
		assertFalse(added.isDefault);
		// The edit kept the region codes the address was seeded with.
		assertEquals("330000/330100/330106", other.province + "/" + other.city + "/" + other.area);
		back(change, edit, 2);
		assertEquals(View.GONE, row(0).findViewById(R.id.default_address_bg).getVisibility());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.default_address_bg).getVisibility());

		((ListView) manage.findViewById(R.id.lv_ad_list)).performItemClick(row(0), 0, 0);
		Intent delete = Ui.nextStarted();
		edit = openEditor(delete);
		// The delete button also closes the editor with a result, so the same submit and back path
		// applies.
		submit(edit, R.id.edit_del_btn);
		back(delete, edit, 1);
		assertEquals(1, user.addresses.size());
		// The remaining address is the same store object as the one seeded earlier.
		assertEquals(other, user.addresses.get(0));
	}

	@Test
	public void anEmptyFieldOrAWrongPhoneIsRefused() throws Exception {
		// Opened with no extras, so the editor starts empty for a new address.
		EditAddressActivity edit = openEditor(new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class));
		edit.findViewById(R.id.title_right_tv).performClick();
		// The checks stop at the first failing field, in order: name, then phone format, then
		// region.
		assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
		((EditText) edit.findViewById(R.id.receiver_name_et)).setText("李四");
		((EditText) edit.findViewById(R.id.receiver_phone_et)).setText("1391234567");
		edit.findViewById(R.id.title_right_tv).performClick();
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
		((EditText) edit.findViewById(R.id.receiver_phone_et)).setText("13912345678");
		// With 11 digits the phone passes, so only the missing region remains.
		edit.findViewById(R.id.title_right_tv).performClick();
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		assertTrue(user.addresses.isEmpty());
	}

	@Test
	public void noMoreThanTwentyAddresses() throws Exception {
		// 19 seeded addresses still leave room for one more.
		for (int i = 0; i < 19; i++) {
			ConfirmOrderActivityTest.address(store, user, "收货人" + i, "330000", "330100", "330102");
		}
		openManage();
		manage.findViewById(R.id.add_new_address_rel).performClick();
		assertEquals(EditAddressActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		// At 19 addresses, the confirmation's address list also opens the editor.
		assertEquals(EditAddressActivity.class.getName(), addFromList(19).getComponent().getClassName());

		ConfirmOrderActivityTest.address(store, user, "收货人19", "330000", "330100", "330102");
		// At 20, nothing is started and a toast explains the limit.
		assertNull(addFromList(20));
		assertEquals("最多只能添加20个收货地址", ShadowToast.getTextOfLatestToast());
	}

	/** Clicks add on the address list of the confirmation once it shows count addresses; the screen it opens. */
	Intent addFromList(int count) throws Exception {
		AdListActivity list = Robolectric.buildActivity(AdListActivity.class).setup().get();
		// Waits for the full count, so the add click is judged against every address.
		Ui.idleUntil(() -> list.addressAdapter.getCount() == count);
		list.findViewById(R.id.add_new_address_rel_l).performClick();
		// Null when the click started nothing.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
