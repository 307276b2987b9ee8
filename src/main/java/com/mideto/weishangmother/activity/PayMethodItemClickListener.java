/*
 * Applies a tap on the payment list. Every adapter item is visited: the tapped one is marked
 * selected and its id stored as payTypeId, the others are cleared, and then the adapter is
 * refreshed. Choosing deposit compares the order price with the deposit balance.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.util.PriceFormatter;

class PayMethodItemClickListener implements AdapterView.OnItemClickListener {

	final PayOderActivity activity;

	PayMethodItemClickListener(PayOderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.payTypeAdapter != null) {
			int count = activity.payTypeAdapter.getCount();
			PayMethodBean data = null;
			for (int i = 0; i < count; i++) {
				data = (PayMethodBean) activity.payTypeAdapter.getItem(i);

				if (i == position) {// 找到当前点击的条目
					data.selected=true;
					activity.payTypeId = data.id;
					// 如果是预存款支付，需要预存款处理逻辑
					if ("deposit".equals(data.id)) {
						
						try {
							// orderPrice is parsed from text. A value that isn't numeric is caught
							// and leaves the deposit panel unchanged.
							Double price_pay=Double.valueOf(activity.orderPrice);
							if(price_pay>data.balance){
								activity.depositDisabled = true;
								// For example, a price of 120 and a balance of 80 give needPay 40.
								// A balance that covers the price shows no panel here.
								double needPay=price_pay-data.balance;
								activity.showDepositPanel(
										PriceFormatter.format(needPay),
										true
										);
								
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						activity.depositDisabled = false;
						activity.showDepositPanel("", false);

					}
				} else {
                    data.selected=false;
				}
			}
			activity.payTypeAdapter.notifyDataSetChanged();
		}
	}
}
