/*
 * Keeps a single selected payment method in the charge list. It also records the chosen method's
 * id in the activity's payId.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.PayMethodBean;

class ChargeItemClickListener implements AdapterView.OnItemClickListener {

	final ChargeActivity activity;

	ChargeItemClickListener(ChargeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.payTypeAdapter != null) {
			final int size = activity.payTypeAdapter.getCount();
			// Each item is visited so the clicked row is marked selected and every other row is
			// cleared. Only one method can be selected at a time.
			for (int i = 0; i < size; i++) {
				PayMethodBean pay = (PayMethodBean) activity.payTypeAdapter.getItem(i);
				if (i == position) {
					pay.selected = true;
					activity.payId = pay.id;
				} else {
					pay.selected = false;
				}
			}
			activity.payTypeAdapter.notifyDataSetChanged();
		}
	}

}
