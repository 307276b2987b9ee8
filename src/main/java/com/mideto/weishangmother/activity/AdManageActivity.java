/*
 * Shows the address-management list and reloads it whenever a child page returns RESULT_OK. The
 * add row and the list items get listener objects that hold this activity. The list is fetched
 * from OrderApi through one reused AdManageCallback. AddressAdapter is handed the same ArrayList
 * that the activity keeps in addresses.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.AddressAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ReceiverInfo;

import java.util.ArrayList;

/**
 * 管理地址列表
 */
public class AdManageActivity extends BaseTitleActivity {

  private static final int REQUEST_CODE_EDIT = 20;
  private static final int REQUEST_CODE_ADD = 21;

  private RelativeLayout addNewAddressLayout;
  private TextView emptyTip;
  private ListView addressListView = null;
  AddressAdapter addressAdapter;
  ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
  private ResponseCallback loadCallback = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_mag_layout);
    initViews();
    bindListeners();
    loadAddresses();
  }

  @Override
  public void initViews() {
    super.initViews();
    showLeftText(R.string.address_mag_title);
    addNewAddressLayout = (RelativeLayout) findViewById(R.id.add_new_address_rel);
    emptyTip = (TextView) findViewById(R.id.ll_empty);
    addressListView = (ListView) findViewById(R.id.lv_ad_list);
    addressAdapter = new AddressAdapter(this, addresses);
    addressListView.setAdapter(addressAdapter);
  }

  @Override
  protected void onDestroy() {
    loadCallback = null;
    super.onDestroy();
  }

  private void bindListeners() {
    // addClickListener is set by a field initializer further down, but that runs when the activity
    // object is constructed, so the field is already set when onCreate reaches this line.
    addNewAddressLayout.setOnClickListener(addClickListener);
    addressListView.setOnItemClickListener(new AdManageItemClickListener(this));
  }

  private View.OnClickListener addClickListener = new AdManageAddClickListener(this);

  private void loadAddresses() {
    requestAddressList();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any RESULT_OK reloads the list; neither the request code nor the Intent is checked.
    if (resultCode == RESULT_OK) {
      requestAddressList();
    }
  }

  private void requestAddressList() {
    if (loadCallback == null) {
      loadCallback = new AdManageCallback(this);
    }
    new OrderApi().getDeliveryAddresses(loadCallback);
  }

  /**
   * true shows the list and hides the tip; false does the reverse and shows the no-address text.
   */
  void showEmptyState(boolean hasData) {
    if (hasData) {
      addressListView.setVisibility(View.VISIBLE);
      emptyTip.setVisibility(View.GONE);
    } else {
      addressListView.setVisibility(View.GONE);
      emptyTip.setVisibility(View.VISIBLE);
      emptyTip.setText(R.string.no_address_data);
    }
  }

  /**
   * Forwards to showEmptyState for static callers in this package.
   */
  static /* synthetic */ void access$2500(AdManageActivity x0, boolean x1) {
    x0.showEmptyState(x1);
  }


}
