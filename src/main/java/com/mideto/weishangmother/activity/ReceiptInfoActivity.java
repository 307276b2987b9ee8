/*
 * Lets the user choose a personal or company invoice and, for a company, enter an invoice title,
 * then returns the choice to the caller. The incoming extras use 0 for personal and 1 for company,
 * while `setInvoiceType` uses 1 and 2. `restoreInvoiceType` converts between the two.
 * `submitInvoice` converts back when it builds the result Intent. The views must be looked up
 * before listeners are bound or the saved type is restored.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

/** 
 * 发票信息界面
 * 
 */
public class ReceiptInfoActivity extends BaseTitleActivity implements View.OnClickListener {

	private RadioButton personRadio;
	private RadioButton companyRadio;
	private RelativeLayout personLayout;
	private RelativeLayout companyLayout;
	private RelativeLayout addressLayout;
	private EditText titleEdit;
	private Button sureButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receipt_info_layout);
		initViews();
		bindListeners();
		// Runs last because it sets the radio buttons and title field found in `initViews`.
		restoreInvoiceType();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.receipt_title);

		personRadio = (RadioButton) findViewById(R.id.receipt_relative_person_rb_l);
		companyRadio = (RadioButton) findViewById(R.id.receipt_relative_company_rb_l);
		personLayout = (RelativeLayout) findViewById(R.id.receipt_relative_person_l);
		companyLayout = (RelativeLayout) findViewById(R.id.receipt_relative_company_l);
		addressLayout = (RelativeLayout) findViewById(R.id.receipt_relative_add_l);
		titleEdit = (EditText) findViewById(R.id.receipt_relative_et_l);
		sureButton = (Button) findViewById(R.id.sure_btn_l);
	}

	private void restoreInvoiceType() {
		Intent intent = getIntent();
		// A default of -1 matches neither branch, so with no extra neither radio button is set by
		// this code.
		int type = intent.getIntExtra("InvoiceType", -1);
		// Incoming 0 (personal) maps to internal type 1; incoming 1 (company) maps to internal
		// type 2, and the stored title is restored.
		if (type == 0) {
			setInvoiceType(1);
		}
		if (type == 1) {
			setInvoiceType(2);
			String invoiceVlue = intent.getStringExtra("InvoiceTitle");
			if (!TextUtils.isEmpty(invoiceVlue)) {
				titleEdit.setText(invoiceVlue);
			}
		}
	}

	private void bindListeners() {
		personLayout.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		personRadio.setOnClickListener(this);
		companyRadio.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The row layout and its radio button both select the same type, so a tap anywhere on the
		// row works.
		case R.id.receipt_relative_person_l:
		case R.id.receipt_relative_person_rb_l:
			setInvoiceType(1);
			break;
		case R.id.receipt_relative_company_l:
		case R.id.receipt_relative_company_rb_l:
			setInvoiceType(2);
			break;
		case R.id.sure_btn_l:
			submitInvoice();
			break;
		}
	}

	/**
	 * @param mInvoiceType
	 *            发票类型 1：个人 2：公司
	 */
	public void setInvoiceType(int mInvoiceType) {
		// The two buttons are kept mutually exclusive by hand. Only the company choice shows the
		// extra layout; values other than 1 or 2 change nothing.
		switch (mInvoiceType) {
		case 1:
			personRadio.setChecked(true);
			companyRadio.setChecked(false);
			addressLayout.setVisibility(View.GONE);
			break;
		case 2:
			personRadio.setChecked(false);
			companyRadio.setChecked(true);
			addressLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	private void submitInvoice() {
		// Personal only: returns type 0 with an empty title and no input check.
		if (personRadio.isChecked() && !companyRadio.isChecked()) {
			Intent intent = new Intent();
			intent.putExtra("InvoiceType", 0);
			intent.putExtra("InvoiceTitle", "");
			setResult(RESULT_OK, intent);
		} else if (personRadio.isChecked() || !companyRadio.isChecked()) {
			MessageUtil.showShortToastRes(R.string.receipt_choose);
			return;
		} else {
			// Concatenation with "" turns the Editable into a String, and trim rejects a title of
			// only spaces. For example, "  Acme  " is returned as "Acme".
			String value = ("" + titleEdit.getText()).trim();
			if ("".equals(value)) {
				MessageUtil.showShortToastRes(R.string.receipt_tip);
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("InvoiceType", 1);
			intent.putExtra("InvoiceTitle", value);
			setResult(RESULT_OK, intent);
		}
		// The screen closes only after a result has been set on one of the two success paths.
		AppManager.getInstance().finishActivity();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The first back-press event sets RESULT_OK with no data. A caller must check for a
			// null Intent rather than rely on the result code alone.
			if (event.getRepeatCount() == 0) {
				setResult(RESULT_OK, null);
				result = super.onKeyDown(keyCode, event);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

}
