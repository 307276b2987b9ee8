/*
 * Handles taps in BindingBankActivity's area picker popup. Any tap dismisses the popup, but only
 * the finish button copies the chosen province, city and area names back into the activity and its
 * label.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class BindingBankPickerListener implements View.OnClickListener {

	final BindingBankActivity activity;

	BindingBankPickerListener(BindingBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.areaPopup.dismiss();
		switch(v.getId()) {
		case R.id.finish_tv:
			activity.provinceCode = activity.areaPopup.getProvinceName();
			activity.cityCode = activity.areaPopup.getCityName();
			activity.openAreaName = activity.areaPopup.getAreaName();
			
			// The three names are joined with no separator, so province A, city B and area C show
			// as "ABC".
			activity.openAreaText.setText(activity.provinceCode + activity.cityCode + activity.openAreaName);
			break;
		}
	}

}
