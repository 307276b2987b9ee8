/*
 * On click, hands the bound goods item to the adapter's listener through onDelete; the listener is
 * read at click time and a null one makes the click do nothing.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

class DownClickListener implements View.OnClickListener {

  private final GoodsBean item;
  final GoodsAdapter outer;

  DownClickListener(GoodsAdapter adapter, GoodsBean item) {
    outer = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    if (outer.listener != null) {
      outer.listener.onDelete(item);
    }
  }
}
