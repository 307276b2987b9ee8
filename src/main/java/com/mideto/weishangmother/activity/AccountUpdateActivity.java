/*
 * Shows the account upgrade page. It binds the views, keeps the open button disabled and asks
 * AccountApi for account data through an AccountUpdateCallback. The open button and the cost tip
 * row each get their own listener object that holds this activity. A RESULT_OK returned to this
 * activity opens AccountManagerActivity through startIntent.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.AccountApi;
import com.mideto.weishangmother.api.ResponseCallback;

/**
 * 账户升级
 */
public class AccountUpdateActivity extends BaseTitleActivity {
  /**
   * Same key string as AccountManagerActivity.EXTRA_DUES.
   */
  public static final String EXTRA_DUES = "extr_dues";
  ImageView vipHeadIcon;
  TextView shopNameTv;
  TextView vipTipTv;
  TextView vipCostTv;
  Button openVipBtn;
  private LinearLayout costTipLayout;
  private AccountApi vipInfoRequest = null;

  private ResponseCallback vipInfoListener = new AccountUpdateCallback(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_upgrade_layout);
    initViews();
    loadVipInfo();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The request code is not checked, so a RESULT_OK from any child page leads to the account
    // page.
    if (resultCode == RESULT_OK) {
      Intent intent = new Intent();
      intent.setClass(this, AccountManagerActivity.class);
      startIntent(intent);
    }
  }

  @Override
  public void initViews() {
    super.initViews();

    leftIcon.setOnClickListener(new AccountUpdateBackListener(this));

    vipHeadIcon = (ImageView) findViewById(R.id.vip_headIcon);
    shopNameTv = (TextView) findViewById(R.id.vip_shopName);
    vipTipTv = (TextView) findViewById(R.id.vip_tip_tv);
    vipCostTv = (TextView) findViewById(R.id.vip_cost);
    openVipBtn = (Button) findViewById(R.id.btn_open_vip);
    // The button starts disabled; nothing in this class enables it.
    openVipBtn.setEnabled(false);
    openVipBtn.setOnClickListener(new AccountUpdateChargeClickListener(this));

    costTipLayout = (LinearLayout) findViewById(R.id.cost_tip_lin);
    costTipLayout.setOnClickListener(new AccountUpdateHelpClickListener(this));
  }

  private void loadVipInfo() {
    // The AccountApi is created on the first load and reused on later loads.
    if (vipInfoRequest == null) {
      vipInfoRequest = new AccountApi();
    }
    vipInfoRequest.getAccountManage(vipInfoListener);
  }
}
