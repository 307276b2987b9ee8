/*
 * Shows the deposit amount passed in by the caller and, unless a roll-out is already pending, lets
 * the user confirm rolling it out. Tapping the button opens a confirmation dialog whose listener
 * holds this activity. requestRollOut sends the request through OrderApi with a lazily created
 * callback, and refreshView redraws the screen from the dues and rollStatus fields.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.dialog.ConfirmDialog;

public class CautionMoneyActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private TextView duesText;
	private Button rollOutButton;
	private ResponseCallback rollOutCallback = null;
	int rollStatus = 0;
	private String dues = "0";

	private TextView rollStatusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caution_money_layout);
		// Views are found before the extras are read, because readIntentExtras ends with
		// refreshView, which writes to those views.
		initViews();
		readIntentExtras();
	}
	private void readIntentExtras() {
		Intent intent = getIntent();
		dues = intent.getStringExtra("extr_dues");
		// A missing extra counts as 0, which leaves the button enabled.
		rollStatus = intent.getIntExtra("extr_rollStatus", 0);
		refreshView();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_caution_money);

		rollStatusText = (TextView) findViewById(R.id.loading_tip);
		duesText = (TextView) findViewById(R.id.bond_tv);
		rollOutButton = (Button) findViewById(R.id.btn_bond_out);
	}

	@Override
	protected void onDestroy() {
		rollOutCallback = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bond_out:
			showRollOutDialog();
			break;
		default:
			break;
		}
	}

	private void showRollOutDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.hideInput();
		dialog.setTitle(R.string.dialog_title_tishi);
		dialog.setMessage(R.string.roll_out_dialog);
		dialog.setActionCallback(new CautionMoneyItemListener(this));
		dialog.show();
	}

	final void requestRollOut() {
		// The callback is created on the first request and reused afterwards, until onDestroy
		// clears it.
		if (rollOutCallback == null) {
			rollOutCallback = new CautionMoneyCallback(this);
		}
		OrderApi controller = new OrderApi();
		controller.rollOutMoney(rollOutCallback);
	}

	final void refreshView() {
		duesText.setText(dues);
		// Status 1 shows the tip and holds the button pressed and unclickable; no click listener
		// is attached in this branch.
		if (rollStatus == 1) {
			rollStatusText.setVisibility(View.VISIBLE);
			rollOutButton.setPressed(true);
			rollOutButton.setClickable(false);
		} else {
			rollStatusText.setVisibility(View.GONE);
			rollOutButton.setPressed(false);
			rollOutButton.setClickable(true);
			// The listener is attached only here, so the button reacts to clicks only when
			// rollStatus is not 1.
			rollOutButton.setOnClickListener(this);
		}
	}
}
