/*
 * Lets the user choose whether to bind a bank card or an Alipay account as the withdrawal account,
 * opening BindingBankActivity or BindingAlipayActivity for a result. Whatever that screen returns,
 * this activity sets RESULT_OK for its own caller. When the bind screen itself reports RESULT_OK,
 * it also calls AppManager.finishActivity().
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.LogUtil;

/**
 * 活期账户选择
 */
public class CurrentAccountChoiceActivity extends BaseTitleActivity implements View.OnClickListener{
	private LinearLayout bankLinear;
	private LinearLayout alipayLinear;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_current_account_choose_layout);
		
		initViews();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_current_account);
		bankLinear =  (LinearLayout) findViewById(R.id.binding_bank_linear);
		alipayLinear = (LinearLayout) findViewById(R.id.binding_alipay_linear);
		bankLinear.setOnClickListener(this);
		alipayLinear.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug("--onActivityResult-");
		// RESULT_OK is set before the result is checked, so a caller such as
		// CurrentAccountListActivity, which reloads on RESULT_OK, also reloads after a cancelled
		// bind.
		setResult(RESULT_OK);
		if(resultCode == RESULT_OK){
			AppManager.getInstance().finishActivity();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.binding_bank_linear:
			intent.setClass(this, BindingBankActivity.class);
			break;
		case R.id.binding_alipay_linear:
			intent.setClass(this, BindingAlipayActivity.class);
			break;
		default:
			break;
		}
		// Request code 1 is never read back; onActivityResult reacts only to the result code.
		startActivityForResult(intent, 1);
	}
}
