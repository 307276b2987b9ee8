/*
 * Stock-only toggle for the goods search. It stores the flag, restarts from page 1, colours the
 * label red when on and grey when off, then reloads with refresh set to true.
 */
package com.mideto.weishangmother.activity;

import android.widget.CompoundButton;

import com.mideto.weishangmother.R;

class GoodsSearchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final GoodsSearchActivity activity;

	GoodsSearchCheckedListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		activity.stockOnly = isChecked;
		activity.page = 1;
		if (isChecked) { // 选中有货
			activity.stockText.setTextColor(activity.getResources().getColor(
					R.color.bg_red));
		} else {
			activity.stockText.setTextColor(activity.getResources().getColor(R.color.grey));
		}
		activity.requestGoods(true);
	}
}
