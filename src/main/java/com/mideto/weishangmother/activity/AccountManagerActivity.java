/*
 * Shows the user's account summary and opens the pre-deposit or bond detail page from it. onCreate
 * binds the views, then asks AccountApi for account data with a callback object built from this
 * activity. Tapping the bond row starts CautionMoneyActivity for a result under REQUEST_CODE. A
 * RESULT_OK coming back from it triggers a fresh load, so the shown amounts catch up. The back
 * icon gets its own listener object that holds this activity.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.AccountApi;
import com.mideto.weishangmother.api.ResponseCallback;

/**
 * 账户管理界面
 */
public class AccountManagerActivity extends BaseTitleActivity implements View.OnClickListener {
  /**
   * Request code for the bond page; onActivityResult reloads the account only for this code.
   */
  public final static int REQUEST_CODE = 7;
  public final static String EXTRA_DUES = "extr_dues";
  /**
   * Extra keys under which onClick passes the row's amount text and rollStatus to the detail
   * pages.
   */
  public final static String EXTRA_ROLL_STATUS = "extr_rollStatus";
  ImageView vipHeadIcon;
  TextView shopNameTv;
  TextView bondNumTv;
  TextView perDepositNumTv;
  TextView bondTv;
  TextView bondYuanTv;
  TextView perDepositTv;
  TextView perDepositYuanTv;
  TextView notAvailableTip;
  ImageView imageView1;
  ImageView imageView2;
  RelativeLayout perDepositLayout;
  RelativeLayout bondLayout;
  /**
   * Starts at 0 and is passed to the bond page along with its amount.
   */
  int rollStatus = 0;
  private ResponseCallback accountListener = new AccountManagerCallback(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_management_layout);
    initViews();
    loadAccountInfo();
  }

  @Override
  public void initViews() {
    super.initViews();
    perDepositLayout = (RelativeLayout) findViewById(R.id.per_deposit_linear);
    bondLayout = (RelativeLayout) findViewById(R.id.bond_linear);
    leftIcon.setOnClickListener(new AccountManagerBackListener(this));
    vipHeadIcon = (ImageView) findViewById(R.id.vip_headIcon);
    shopNameTv = (TextView) findViewById(R.id.vip_shopName);
    bondNumTv = (TextView) findViewById(R.id.vip_bond_num);
    perDepositNumTv = (TextView) findViewById(R.id.vip_per_deposit_num);
    bondTv = (TextView) findViewById(R.id.bond_tv);
    bondYuanTv = (TextView) findViewById(R.id.bond_tv_yuan);
    perDepositTv = (TextView) findViewById(R.id.per_deposit_tv);
    perDepositYuanTv = (TextView) findViewById(R.id.per_deposit_tv_yuan);
    notAvailableTip = (TextView) findViewById(R.id.not_available_tip);
    imageView1 = (ImageView) findViewById(R.id.imageView1);
    imageView2 = (ImageView) findViewById(R.id.imageView2);
  }

  private void loadAccountInfo() {
    // Each load builds a new AccountApi but reuses the one callback field, so every response goes
    // through the same AccountManagerCallback.
    new AccountApi().getAccountManage(accountListener);
  }

  @Override
  public void onClick(View v) {
    // The amount is read from the shown text, so a row whose amount text is empty opens nothing.
    // The pre-deposit page is started plainly, while the bond page is started for a result.
    Intent intent = new Intent();
    switch (v.getId()) {
      case R.id.per_deposit_linear: {
        String dues = perDepositNumTv.getText().toString().trim();
        if (!TextUtils.isEmpty(dues)) {
          intent.setClass(this, PreDepositActivity.class);
          intent.putExtra(AccountManagerActivity.EXTRA_DUES, dues);
          startActivity(intent);
        }
      }
      break;
      case R.id.bond_linear: {
        String dues = bondNumTv.getText().toString().trim();
        if (!TextUtils.isEmpty(dues)) {
          intent.setClass(this, CautionMoneyActivity.class);
          intent.putExtra(AccountManagerActivity.EXTRA_DUES, dues);
          intent.putExtra(AccountManagerActivity.EXTRA_ROLL_STATUS, rollStatus);
          startActivityForResult(intent, REQUEST_CODE);
        }
      }
      break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other results leave the shown info as it is.
    if (RESULT_OK == resultCode) {
      switch (requestCode) {
        case REQUEST_CODE:
          loadAccountInfo();
          break;
        default:
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
