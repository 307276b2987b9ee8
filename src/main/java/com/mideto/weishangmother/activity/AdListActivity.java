/*
 * Lists the user's delivery addresses and lets them add a new one. onCreate binds the views and
 * the adapter's select and item-click listeners, wires the add row, then requests the list from
 * OrderApi through an AdListCallback. The add row opens EditAddressActivity for a result unless
 * the list already holds 20 entries. A RESULT_OK that carries data reloads the list. A first back
 * press sets RESULT_OK for the caller.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.AddressListAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

/**
 * @des:收货地址列表
 */
public class AdListActivity extends BaseTitleActivity implements View.OnClickListener {

  /**
   * Only REQUEST_CODE_EDIT is sent when this class starts the add page.
   */
  public static final int REQUEST_CODE_DETAIL = 21;
  private static final int REQUEST_CODE_EDIT = 20;
  private RelativeLayout addNewAddressLayout;
  private TextView emptyTip;
  private ListView addressListView;
  AddressListAdapter addressAdapter;
  /**
   * Nothing in this class adds to it; onClick only reads its size.
   */
  ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
  private ResponseCallback loadCallback = null;
  private ResponseCallback deleteCallback = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_address_layout);
    initViews();
    bindClickListeners();
    loadAddresses();
  }

  private void loadAddresses() {
    requestAddressList();
  }

  @Override
  public void initViews() {
    super.initViews();
    showLeftText(R.string.receiver_page_title);
    emptyTip = (TextView) findViewById(R.id.ll_empty);
    addressListView = (ListView) findViewById(R.id.lv_ad_list_l);
    addNewAddressLayout = (RelativeLayout) findViewById(R.id.add_new_address_rel_l);
    addressAdapter = new AddressListAdapter(this);
    addressAdapter.setSelectListener(new AdListSelectListener(this));
    addressListView.setAdapter(addressAdapter);
    addressListView.setOnItemClickListener(new AdListItemClickListener(this));
  }

  private void bindClickListeners() {
    addNewAddressLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.add_new_address_rel_l:
        // With 20 or more entries, a toast is shown instead of opening the edit page.
        if (addresses.size()>=20){
          MessageUtil.showShortToastRes(R.string.add_up_to_six_addresses);
        }else {
          startActivityForResult(new Intent(this, EditAddressActivity.class),
              REQUEST_CODE_EDIT);
        }
        break;
        default:
        break;
    }
  }

  private void requestAddressList() {
    // The callback is built once and reused for every reload until onDestroy clears it.
    if (loadCallback == null){
      loadCallback = new AdListCallback(this);
    }
    new OrderApi().getDeliveryAddresses(loadCallback);
  }

  /**
   * true shows the list and hides the tip; false hides the list and shows the no-consignee text.
   */
  void showEmptyState(boolean hasData) {
    if (hasData) {
      addressListView.setVisibility(View.VISIBLE);
      emptyTip.setVisibility(View.GONE);
    } else {
      addressListView.setVisibility(View.GONE);
      emptyTip.setVisibility(View.VISIBLE);
      emptyTip.setText(R.string.no_consignee_information);
    }
  }

  @Deprecated
  private void deleteAddress(ReceiverInfo address) {
    if (deleteCallback == null) {
      deleteCallback = new AdListSelectCallback(this, address);
    }

    new OrderApi().setDefaultAddress(String.valueOf(address.getReceiverInfoId()), deleteCallback);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK){
      // The list is reloaded only for RESULT_OK with a non-null Intent; the request code is not
      // checked.
      if (data != null) {
        loadAddresses();
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      // A back press that is not a repeat sets RESULT_OK with no data before the key is passed on;
      // repeats from a held key skip this step.
      setResult(RESULT_OK, null);
      return super.onKeyDown(keyCode, event);
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Umeng session tracking is paired: onResume and onPause each report to MobclickAgent after
    // the base call.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    loadCallback = null;
    deleteCallback = null;
    super.onDestroy();
  }

  /**
   * Forwards to showEmptyState, which gives static callers in this package a way to switch the
   * empty state.
   */
  static /* synthetic */ void access$2500(AdListActivity x0, boolean x1) {
    x0.showEmptyState(x1);
  }
}
