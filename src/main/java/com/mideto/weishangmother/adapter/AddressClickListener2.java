/*
 * Click handler for one address row that passes the row's position and address to the adapter's
 * selectListener, which is read at click time; a null listener makes the click do nothing.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.ReceiverInfo;

class AddressClickListener2 implements View.OnClickListener {

  private final ReceiverInfo address;
  private final int position;
  final AddressListAdapter outer;

  AddressClickListener2(AddressListAdapter adapter, int position, final ReceiverInfo address) {
    outer = adapter;
    this.position = position;
    this.address = address;
  }

  @Override
  public void onClick(View v) {
    if (outer.selectListener != null) {
      outer.selectListener.onResult(position, address);
    }
  }

}
