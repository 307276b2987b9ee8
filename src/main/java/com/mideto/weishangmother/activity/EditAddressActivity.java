/*
 * Lets the user create, edit or delete a delivery address and keeps the local region data in step
 * with the server. onCreate builds the views and asks the server for the region-data version. It
 * then fills the form from a ReceiverInfo passed in the launch intent (edit mode), or leaves the
 * form blank (add mode), and finally attaches listeners. The save button checks the fields in a
 * fixed order and sends either an update or an add request through OrderApi, each with a callback
 * object that is built once and reused. downloadRegionData hands the download to DownloadService;
 * MapUpdateReceiver is registered in onCreate and removed in onDestroy, and on the success
 * broadcast it hides the waiting message and stores the new version.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.service.DownloadService;
import com.mideto.weishangmother.util.RegionPickerPopup;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseTitleActivity implements View.OnClickListener {

	// receiver info
	private EditText receiverNameEdit = null;
	private EditText receiverPhoneEdit = null;
	EditText receiverRegionEdit = null;
	private EditText receiverStreetEdit = null;
	private EditText receiverPostcodeEdit = null;
	CheckBox defaultCheckBox;
	/**
	 * In edit mode these are copied from the passed ReceiverInfo in loadReceiver, and on save they
	 * are written back into the address; they start as empty strings.
	 */
	String provinceCode = "";
	String cityCode = "";
	String areaCode = "";
	String provinceName = "";
	String cityName = "";
	String areaName = "";

	private ReceiverInfo receiver = null;

	/**
	 * These are the fields that must all be non-empty. The list is only built in initTextWatchers,
	 * so checkInputLength depends on initListeners having run.
	 */
	private List<EditText> editTexts = null;

	private ResponseCallback updateCallback = null;
	private ResponseCallback addCallback = null;
	private String originalName = "";
	private ResponseCallback loadCallback = null;
	private ResponseCallback deleteCallback = null;

	// selector widgets
	RegionPickerPopup regionPopup;
	private UserApi userApi = null;

	private MapUpdateReceiver mapUpdateReceiver;

	/**
	 * mapVersion is saved to UserPrefs as the map id once the download succeeds, and downloadUrl
	 * is read by downloadRegionData, so both must be set before a download starts.
	 */
	String mapVersion = "";
	String downloadUrl = "";

	String defaultFlag = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_address);
		// The views must exist before loadReceiver writes into them. Listeners are attached
		// afterwards, so the text set while loading does not fire the text watcher.
		initViews();
		loadRegionData();
		loadReceiver();
		initListeners();

		// register receiver for map
		registerMapUpdateReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		updateCallback = null;
		addCallback = null;
		loadCallback = null;
		hideWaiting();

		// The receiver was registered in onCreate; without this call it would stay registered
		// after the activity is gone.
		unregisterMapUpdateReceiver();

		receiverNameEdit.removeTextChangedListener(textWatcher);
		receiverPhoneEdit.removeTextChangedListener(textWatcher);
		receiverRegionEdit.removeTextChangedListener(textWatcher);
		receiverStreetEdit.removeTextChangedListener(textWatcher);
	}

	@Override
	public void initViews() {
		super.initViews();
		setRightTextTitleStr("", R.string.btn_save, this);
		receiverNameEdit = (EditText) findViewById(R.id.receiver_name_et);
		receiverPhoneEdit = (EditText) findViewById(R.id.receiver_phone_et);

		receiverRegionEdit = (EditText) findViewById(R.id.receiver_pcd_tv);

		receiverStreetEdit = (EditText) findViewById(R.id.receiver_street_et);

		receiverPostcodeEdit = (EditText) findViewById(R.id.receiver_postcode_et);

		// max length is 50
		receiverStreetEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		defaultCheckBox = (CheckBox) findViewById(R.id.set_default_chx_l);
	}

	private void initListeners() {
		receiverRegionEdit.setOnClickListener(this);
		initTextWatchers();
	}

	private void initTextWatchers() {
		editTexts = new ArrayList<EditText>();
		editTexts.add(receiverNameEdit);
		editTexts.add(receiverPhoneEdit);
		editTexts.add(receiverRegionEdit);
		editTexts.add(receiverStreetEdit);

		// add text watchers to these edit text
		receiverNameEdit.addTextChangedListener(textWatcher);
		receiverPhoneEdit.addTextChangedListener(textWatcher);
		receiverRegionEdit.addTextChangedListener(textWatcher);
		receiverStreetEdit.addTextChangedListener(textWatcher);
	}

	// text watcher for input verification
	TextWatcher textWatcher = new AddressTextWatcher(this);

	/**
	 * Walks the required fields. The toast appears only when s is the street field's own text
	 * object (an identity check, not a content check) and that text has reached the 50-character
	 * cap set in initViews, for example when the 50th character is typed.
	 */
	public void checkInputLength(CharSequence s) {
		boolean enableBtn = true;
		for (EditText edit : editTexts) {
			enableBtn = enableBtn && !TextUtils.isEmpty(edit.getText());
			if (edit.equals(receiverStreetEdit) && edit.getText() == s && s.length() >= 50) {
				MessageUtil.showShortToastRes(R.string.toolong_str);
			}
		}
	}

	/**
	 * In edit mode the title changes and the delete button is shown and wired. The original name
	 * is kept so that onClick can tell whether the name was changed. The region field shows
	 * province, city and district joined with no separator.
	 */
	private void loadReceiver() {
		Intent i = getIntent();
		receiver = (ReceiverInfo) i.getSerializableExtra("receiver");
		if (receiver != null) {
			leftText.setText(getString(R.string.modify_receiver_add));
			findViewById(R.id.edit_del_btn).setVisibility(View.VISIBLE);
			findViewById(R.id.edit_del_btn).setOnClickListener(this);
			originalName = receiver.getName();
			receiverNameEdit.setText(originalName);
			receiverPhoneEdit.setText(receiver.getPhone());
			receiverRegionEdit.setText(receiver.getProvince() + receiver.getCity() + receiver.getDistrict());
			receiverRegionEdit.setTextColor(getResources().getColor(R.color.dark_grey));
			receiverStreetEdit.setText(receiver.getAddress());
			receiverPostcodeEdit.setText(receiver.getPostNum());
			provinceCode = receiver.getProvince();
			cityCode = receiver.getCity();
			areaCode = receiver.getDistrict();
			provinceName = receiver.getProvinceId();
			cityName = receiver.getCityId();
			areaName = receiver.getDistrictId();
		} else {
			leftText.setText(getString(R.string.add_new_receiver_add));
		}
	}

	/**
	 * An empty stored map id is replaced with "1" and saved, so the version check always sends a
	 * value. The api object and the callback are created only on first use.
	 */
	private void loadRegionData() {
		String currentVersion = UserPrefs.getMapId();
		if (TextUtils.isEmpty(currentVersion)) {
			currentVersion = "1";
			UserPrefs.setMapId("1");
		}

		if (loadCallback == null) {
			loadCallback = new AddressVersionCheckCallback(this);
		}

		if (userApi == null) {
			userApi = new UserApi();
		}
		userApi.getAreaVersion(currentVersion, loadCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.receiver_pcd_tv:
			// hide input method
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(receiverRegionEdit.getWindowToken(), 0);

			if (regionPopup == null) {
				regionPopup = new RegionPickerPopup(this, regionPickerListener);
			}
			regionPopup.showAtLocation((View) findViewById(R.id.main_edit_address), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.title_right_tv:
			// The checks run in order and stop at the first failure, so only one toast shows:
			// name, phone present, phone format, region, then street. The postcode is not
			// required.
			if (TextUtils.isEmpty(receiverNameEdit.getText().toString())) {
				MessageUtil.showShortToastRes(R.string.enter_receiver_name);
			} else if (TextUtils.isEmpty(receiverPhoneEdit.getText().toString())) {
				MessageUtil.showShortToastRes(R.string.enter_receiver_phone);
			} else if (!isMobileNumber(receiverPhoneEdit.getText().toString())) {
				MessageUtil.showShortToastRes(R.string.wrong_phone);
			} else if (TextUtils.isEmpty(receiverRegionEdit.getText().toString())) {
				MessageUtil.showShortToastRes(R.string.enter_receiver_region);
			} else if (TextUtils.isEmpty(receiverStreetEdit.getText().toString())) {
				MessageUtil.showShortToastRes(R.string.enter_receiver_address);
			} else {
				if (null != receiver) {// 修改已有收货地址
					String newName = receiverNameEdit.getText().toString();
					// changeTag is 0 when the name is unchanged and 1 otherwise; for example, an
					// original "A" edited to "B" gives 1. updateAddress sends this value as
					// updateType.
					if (newName.equals(originalName)) {
						receiver.setChangeTag(0);
					} else {
						receiver.setChangeTag(1);
					}
					receiver.setName(newName);
					receiver.setPhone(receiverPhoneEdit.getText().toString());
					receiver.setPostNum(receiverPostcodeEdit.getText().toString());
					receiver.setProvince(provinceCode);
					receiver.setCity(cityCode);
					receiver.setDistrict(areaCode);
					receiver.setProvinceId(provinceName);
					receiver.setCityId(cityName);
					receiver.setDistrictId(areaName);

					// Only the street text is trimmed; the other fields are sent as typed. The
					// default checkbox maps to "1" when checked and "0" when not.
					receiver.setAddress(receiverStreetEdit.getText().toString().trim());

					if (defaultCheckBox.isChecked()) {
						receiver.setDefaultAddress("1");
					} else {
						receiver.setDefaultAddress("0");
					}
					try {
						updateAddress(receiver);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {// 添加新的收货地址
					ReceiverInfo newReceiver = new ReceiverInfo();
					newReceiver.setName(receiverNameEdit.getText().toString());
					newReceiver.setPhone(receiverPhoneEdit.getText().toString());
					newReceiver.setProvince(provinceCode);
					newReceiver.setCity(cityCode);
					newReceiver.setDistrict(areaCode);
					newReceiver.setProvinceId(provinceName);
					newReceiver.setCityId(cityName);
					newReceiver.setDistrictId(areaName);
					newReceiver.setPostNum(receiverPostcodeEdit.getText().toString());
					newReceiver.setAddress(receiverStreetEdit.getText().toString().trim());
					if (defaultCheckBox.isChecked()) {
						newReceiver.setDefaultAddress("1");
					} else {
						newReceiver.setDefaultAddress("0");
					}
					try {
						addAddress(newReceiver);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			break;
		case R.id.edit_del_btn:
			// loadReceiver shows and wires this button only when receiver is non-null, so receiver
			// is set whenever this branch runs.
			deleteCallback = new MagEditResultCallback(this);
			new OrderApi().deleteDeliveryAddress(receiver.getReceiverInfoId(), deleteCallback);
			break;

		default:
			break;
		}
	}

	// call json api to add address
	private void addAddress(ReceiverInfo address) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("accept_name", address.getName());
		json.put("mobile", address.getPhone());
		json.put("zip", address.getPostNum());
		json.put("province", address.getProvinceId());
		json.put("city", address.getCityId());
		json.put("area", address.getDistrictId());
		json.put("address", address.getAddress());
		json.put("default", address.getDefaultAddress());
		// The callback is built on the first add and reused afterwards, so it keeps the address
		// object from that first call.
		if (null == addCallback) {
			addCallback = new SaveAddressCallback(this, address);
		}
		new OrderApi().saveDeliveryAddress(json, addCallback);
	}

	private void updateAddress(ReceiverInfo address) throws JSONException {
		JSONObject json = new JSONObject();
		// Unlike addAddress, an update also carries the record id and the updateType tag.
		json.put("id", address.getReceiverInfoId());
		json.put("accept_name", address.getName());
		json.put("mobile", address.getPhone());
		json.put("zip", address.getPostNum());
		json.put("province", address.getProvinceId());
		json.put("city", address.getCityId());
		json.put("area", address.getDistrictId());
		json.put("address", address.getAddress());
		json.put("default", address.getDefaultAddress());
		json.put("updateType", address.getChangeTag());
		if (null == updateCallback) {
			updateCallback = new SaveAddressRetryCallback(this, address);
		}
		new OrderApi().updateDeliveryAddress(json, updateCallback);
	}

	View.OnClickListener regionPickerListener = new AddressSaveClickListener(this);

	public boolean isMobileNumber(String number) {
		// Accepts exactly 11 digits: a three-digit prefix from one of the alternatives, followed
		// by 8 digits. "13812345678" matches through 1[34578][0-9]; "12812345678" fails because a
		// second digit of 2 fits no alternative.
		Pattern p = Pattern.compile("^((1[34578][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(number);
		return m.matches();
	}

	/**
	 * Every character adds one, whichever branch it takes, so the result equals the length: "ab"
	 * gives 2, and null or empty gives 0.
	 */
	public int countChars(String s) {
		int count = 0;
		// check empty string
		if (!TextUtils.isEmpty(s)) {
			for (int i = 0; i < s.length(); i++) {
				String s1 = s.substring(i, i + 1);
				if (s1.matches("[\u0391-\uffe5]")) {
					count++;
				} else { // other characters
					count++;
				}
			}
		}
		return count;
	}

	// call service to download data from server
	final void downloadRegionData() {
		// The waiting message stays up until MapUpdateReceiver hides it on success. The service
		// receives the URL, the target file name and a start flag.
		showWaitingMessage(getResources().getString(R.string.msg_updating_map));
		Intent intent = new Intent();
		intent.setClass(this, DownloadService.class);
		intent.putExtra("downloadUrl", downloadUrl);
		intent.putExtra("name", "pcd_data.xml");
		intent.putExtra("flag", "startDownload");
		this.startService(intent);
	}

	public void registerActionReceiver(MapUpdateReceiver receiver, String action) {
		IntentFilter filter = new IntentFilter();
		// The receiver is registered for exactly one action.
		filter.addAction(action);
		registerReceiver(receiver, filter);
	}

	private void registerMapUpdateReceiver() {
		mapUpdateReceiver = new MapUpdateReceiver();
		registerActionReceiver(mapUpdateReceiver, "com.mideto.weishangmother.Ok");
	}

	private void unregisterMapUpdateReceiver() {
		// The null check and the reset mean a second call does nothing.
		if (mapUpdateReceiver != null) {
			unregisterReceiver(mapUpdateReceiver);
			mapUpdateReceiver = null;
		}
	}

	private class MapUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// On the success action this hides the waiting message and saves mapVersion as the
			// current map id; any other action shows a failure toast and leaves the screen.
			if ("com.mideto.weishangmother.Ok".equals(intent.getAction())) {
				EditAddressActivity.this.hideWaiting();
				UserPrefs.setMapId(mapVersion);
			} else {
				MessageUtil.showShortToastText(getResources().getString(R.string.msg_map_update_failed));
				onBackPressed();
			}
		}

	}

}
