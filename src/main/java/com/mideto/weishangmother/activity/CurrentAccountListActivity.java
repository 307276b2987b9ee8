/*
 * Shows the user's current withdrawal account: the real name, plus either the bank name and card
 * tail or the Alipay name and account. onCreate calls loadCurrentAccount, which asks
 * UserApi.getRealNameInfo and passes a CurrentAccountListCallback built with this activity.
 * refreshAccountView reads currentAccount, so currentAccount must be set before it runs. The
 * change button opens CurrentAccountChoiceActivity, and an OK result reloads the account.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UploadFileBean;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.LogUtil;

/**
 * 活期账户列表
 */
public class CurrentAccountListActivity extends BaseTitleActivity implements View.OnClickListener{

	private LinearLayout currentAccountLayout;
	private TextView changeAccountButton;
	/**
	 * Created on the first load and reused by later reloads.
	 */
	private ResponseCallback accountCallback; //提款账号

	private TextView accountNameTextView;//银行名称
	private TextView accountNumTextView;//银行尾号
	private TextView accountUserNameTextView;//用户实名
	
	/**
	 * Package-visible and read by refreshAccountView; nothing in this class assigns it.
	 */
	UserInfo currentAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_current_account_layout);
		
		initViews();
		loadCurrentAccount();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK, such as the one CurrentAccountChoiceActivity sets after a bind screen
		// returns, triggers a fresh load from the server.
		if(resultCode == RESULT_OK){
			LogUtil.debug("更改地址返回后，更新");
			loadCurrentAccount();
		}
	}
	
	/***
	 * 根据当前提款账号信息，更新当前视图的样式
	 * 
	 */
	final void refreshAccountView() {
		String userRealName = currentAccount.getRealName();
		// The real name is shown only when the status is exactly "1" and the name is non-empty;
		// otherwise a default label is shown. getRealNameStatus must not return null here.
		if (currentAccount.getRealNameStatus().equals("1") && !TextUtils.isEmpty(userRealName)) {
			accountUserNameTextView.setText(userRealName);
		} else {
			accountUserNameTextView.setText(R.string.label_default_realname);
		}
		
		// When no account is bound, the bank name and number views keep whatever they already
		// held.
		if(currentAccount.isBoundCard()){//已绑定提款账号
			if(!currentAccount.isAlipay()){//现用银行卡
				UploadFileBean bean = currentAccount.getBankCard();
				// A bank account without card details leaves the name and number views unchanged.
				if (bean != null) {
					accountNameTextView.setText(bean.bankName);
					// Shows the last three characters, so "6222021234" becomes "尾号：234".
					// The account needs at least 3 characters.
					String cardNumber = currentAccount.getAccount();
					accountNumTextView.setText("尾号：" + cardNumber.substring(cardNumber.length()-3, cardNumber.length()));
				}
			}else{//现用支付宝
				accountNameTextView.setText(currentAccount.getAlipayName());
				String accountNumber = currentAccount.getAccount();
				// An empty Alipay account shows a default label instead of blank text.
				if (TextUtils.isEmpty(accountNumber)) {
					accountNumTextView.setText(R.string.label_default_current);
				} else {
					accountNumTextView.setText(accountNumber);
				}
			}
		}
	}

	private void loadCurrentAccount() {
		UserApi userApi = new UserApi();
		if (accountCallback == null) {
			accountCallback = new CurrentAccountListCallback(this);
		}
		userApi.getRealNameInfo(accountCallback);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_current_account);
		accountNameTextView = (TextView) findViewById(R.id.account_name_tv);
		accountNumTextView = (TextView) findViewById(R.id.account_num_tv);
		accountUserNameTextView = (TextView) findViewById(R.id.account_user_name_tv);
		currentAccountLayout = (LinearLayout) findViewById(R.id.current_account_linear);
		currentAccountLayout.setOnClickListener(this);
		changeAccountButton = (TextView) findViewById(R.id.change_current_account_btn);
		changeAccountButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Request code 1 is not checked; onActivityResult reacts only to RESULT_OK.
		case R.id.change_current_account_btn:
			intent.setClass(this, CurrentAccountChoiceActivity.class);
			startActivityForResult(intent, 1);
			break;

		default:
			break;
		}
	}

}
