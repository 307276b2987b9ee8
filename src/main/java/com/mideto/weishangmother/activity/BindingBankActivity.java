/*
 * Lets the user bind a bank card. initViews fills the form from the logged-in user: hints on a
 * first binding, the saved card's values otherwise. Tapping the open-area row opens a region
 * picker popup, and the title's right button leads to submitBinding. submitBinding checks the four
 * fields and the card's Luhn check digit, then bindBank sends everything through
 * UserApi.saveBankCard with a callback created once per activity. The region codes and area name
 * are package-private fields, sent as they stand at submit time.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UploadFileBean;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.RegionPickerPopup;
import com.mideto.weishangmother.view.MessageUtil;

public class BindingBankActivity extends BaseTitleActivity implements
		View.OnClickListener {
	TextView openAreaText;
	/**
	 * Sent unchanged to saveBankCard; they stay empty strings unless other code in this package
	 * assigns them, since they are not private.
	 */
	String provinceCode = "";
	String cityCode = "";
	String openAreaName = "";
	RegionPickerPopup areaPopup = null;

	private TextView userNameText;
	private EditText bankIdEdit;
	private EditText openBankEdit;
	private EditText branchBankEdit;
	private LinearLayout openAreaLinear;
	private UploadFileBean bankCardInfo = null;

	/**
	 * Built once with this activity at construction, so every submission reuses the same callback
	 * instance.
	 */
	private final ResponseCallback bindingCallback = new BindingBankCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_bank_layout);
		initViews();
	};

	@Override
	public void initViews() {
		super.initViews();
		setRightTextTitle(R.string.title_binding_bank, R.string.btn_complete,
				new BindingBankClickListener(this));
		userNameText = (TextView) findViewById(R.id.user_name_text);
		openAreaText = (TextView) findViewById(R.id.open_area_text);

		bankIdEdit = (EditText) findViewById(R.id.bank_id_edit);
		openBankEdit = (EditText) findViewById(R.id.open_bank_edit);
		branchBankEdit = (EditText) findViewById(R.id.branch_bank_edit);
		openAreaLinear = (LinearLayout) findViewById(R.id.open_area_linear);
		openAreaLinear.setOnClickListener(this);

		UserInfo userInfo = MainApplication.getInstance().getUserInfo();
		// Without a logged-in user nothing can be shown or prefilled, so the user is sent to log
		// in again.
		if (userInfo == null) {
			relogin();
		} else {
			userNameText.setText(userInfo.getUserName());
			// 是否是初次绑定
			if (!userInfo.isBoundCard()) {
				openAreaText.setHint(getResources().getString(
						R.string.hint_choose_open_area));
				bankIdEdit.setHint(getResources().getString(
						R.string.hint_input_bank_id));
				openBankEdit.setHint(getResources().getString(
						R.string.hint_input_open_bank));
				branchBankEdit.setHint(getResources().getString(
						R.string.hint_input_branch_bank));
			} else {
				bankCardInfo = userInfo.getBankCard();
				if (bankCardInfo != null) {
					// The saved card reuses UploadFileBean fields: mimeType holds the open area
					// (dots removed for display) and filePath the branch; the card number is the
					// user's account.
					openAreaText.setText(bankCardInfo.mimeType.replace(".", ""));
					bankIdEdit.setText(userInfo.getAccount());
					openBankEdit.setText(bankCardInfo.bankName);
					branchBankEdit.setText(bankCardInfo.filePath);
				}
			}
		}
		 
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so only one toast appears. The
	 * Luhn check runs last, only after the card number is known to be non-empty.
	 */
	final void submitBinding() {
		String bankCardId = bankIdEdit.getText().toString().trim();
		String openBankId = openBankEdit.getText().toString().trim();
		String branchBank = branchBankEdit.getText().toString().trim();
		String openAreaname = openAreaText.getText().toString().trim();
		if (TextUtils.isEmpty(bankCardId)) {
			MessageUtil.showShortToastRes(R.string.toast_input_bank_id);
			return;
		}
		if (TextUtils.isEmpty(openBankId)) {
			MessageUtil.showShortToastRes(R.string.toast_input_open_bank);
			return;
		}
		if (TextUtils.isEmpty(openAreaname)) {
			MessageUtil.showShortToastRes(R.string.toast_choose_open_area);
			return;
		}

		if (TextUtils.isEmpty(branchBank)) {
			MessageUtil.showShortToastRes(R.string.toast_input_brunch_bank);
			return;
		}

		if (!isValidBankCardNumber(bankCardId)) {
			MessageUtil.showShortToastRes(R.string.toast_wrong_bank_id);
			return;
		}

		bindBank(bankCardId, branchBank, openBankId);
	}

	// 提交银行卡信息
	private void bindBank(String bankCardId, String branchBank, String openBank) {
		// Falls back to the label text when no area name is stored in the field, for example when
		// a prefilled card is resubmitted without using the picker.
		if (TextUtils.isEmpty(openAreaName)) {
			openAreaName = openAreaText.getText().toString().trim();
		}
		UserApi bindingController = new UserApi();
		bindingController.saveBankCard(bankCardId, provinceCode, cityCode,
				openAreaName, branchBank, "1", "", openBank, bindingCallback);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.open_area_linear:
			showAreaPicker();
			break;
		default:
			break;
		}
	}
	// 打开城市选择器
	private void showAreaPicker() {
		// 关闭键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard first so it does not sit over the popup shown at the bottom of the
		// screen.
		imm.hideSoftInputFromWindow(openAreaText.getWindowToken(), 0);
		// The popup is built on first use, and the same instance is shown on later taps.
		if (areaPopup == null) {
			areaPopup = new RegionPickerPopup(this, areaSelectListener);
		}
		// The anchor view only supplies the window for showAtLocation; placement comes from the
		// gravity and the zero offsets.
		areaPopup.showAtLocation((View) findViewById(R.id.main_current_account_linear),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	/**
	 * Initialised at construction like the other field initialisers, so it is set long before a
	 * click can reach showAreaPicker.
	 */
	private View.OnClickListener areaSelectListener = new BindingBankPickerListener(
			this);

	/**
	 * 
	 * 使用Luhn算法校验银行卡号，最后一位是校验位
	 * 
	 * @param cardNumber
	 *            卡号
	 * @return true-卡号正确;false-非法卡号
	 */
	public static boolean isValidBankCardNumber(String cardNumber) {
		// Splits off the last character as the check digit and recomputes it from the rest. For
		// "125", the prefix "12" yields '5', which matches, so the number is accepted.
		char bit = computeLuhnCheckDigit(cardNumber.substring(0,
				cardNumber.length() - 1));
		// 'N' marks a prefix that is null, blank or not all digits; such a number is rejected
		// outright.
		return (bit == 'N') ? false : cardNumber.charAt(cardNumber.length() - 1) == bit;
	}
	/**
	 * 
	 * 用Luhn算法计算校验位
	 * 
	 * @param cardNoWithoutCheckDigit
	 *            cardNoWithoutCheckDigit卡号（不带校验位）
	 * @return 若cardNoWithoutCheckDigit为合法卡号，返回bit校验位，否则，返回N
	 */
	public static char computeLuhnCheckDigit(String cardNoWithoutCheckDigit) {
		if (null == cardNoWithoutCheckDigit
				|| 0 == cardNoWithoutCheckDigit.trim().length()
				|| !cardNoWithoutCheckDigit.matches("\\d+")) {
			return 'N';
		} else {
			char[] chs = cardNoWithoutCheckDigit.trim().toCharArray();
			int i, k, sum = 0;
			// Walks from the rightmost digit leftward. k counts positions from the right, so
			// positions k = 0, 2, 4 and so on are doubled.
			for (i = chs.length - 1, k = 0; i >= 0; i--, k++) {
				// 从卡号最后一位数字开始，偶数位乘以2 (包括最后一位)
				int j = (int) (chs[i] - 48);

				// A doubled digit is reduced to the sum of its own digits: 7 becomes 14, then 1 +
				// 4 = 5. The assignment inside the expression runs first, so j % 10 sees the
				// doubled value.
				int jj = ((k % 2) == 0) ? ((j *= 2) / 10) + j % 10 : j;
				sum += jj;
			}
			// Returns the digit that brings the total up to a multiple of ten. For "12", the 2
			// doubles to 4 and the 1 adds 1, giving 5, so the result is '5'. A total already
			// divisible by ten gives '0'.
			return (sum % 10 == 0 ? (char) ('0') : (char) ((10 - sum % 10) + 48));
		}
	}

}
