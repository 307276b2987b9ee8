/*
 * Shows the pre-deposit balance screen. `initViews` copies the "extr_dues" string extra into the
 * balance text as given. It also wires the title's right-hand bill text to
 * `PreDepositBillClickListener` and the recharge button to `PreDepositChargeClickListener`.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.mideto.weishangmother.R;

public class PreDepositActivity extends BaseTitleActivity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_deposit_layout);
		initViews();
	}



	@Override
	public void initViews() {
		super.initViews();
		// A missing extra yields null here, which setText then receives as is.
		String extr_dues = this.getIntent().getStringExtra("extr_dues");
		setRightTextTitle(R.string.title_pre_deposit, R.string.bill_tv,new PreDepositBillClickListener(this));
		((TextView)findViewById(R.id.per_deposit_tv)).setText(extr_dues);
		findViewById(R.id.btn_recharge).setOnClickListener(new PreDepositChargeClickListener(this));
	}

}
