/*
 * Click handler for one goods row built by PriceDetailAdapter; if that adapter's listener is set
 * when the click happens, it receives the goods and the getSpecialId() of the sub-order the row
 * belongs to.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.SpecialInfo;

 class GoodsItemClickListener implements View.OnClickListener {
	 private final GoodsBean goods;
	 private final SpecialInfo subOrder;
	 final PriceDetailAdapter adapter;
	 
	 GoodsItemClickListener(PriceDetailAdapter adapter, GoodsBean goods,SpecialInfo subOrder) {
		  this.adapter = adapter;
		  this.goods = goods;
		  this.subOrder=subOrder;
		 }
	 @Override
	 public void onClick(View view) {
		  if (adapter.listener != null) {
			  adapter.listener.onBeanNamed(goods,subOrder.getSpecialId());
		   }
		 }
}
