/*
 * Handles clicks in the region picker popup of the address edit screen. The popup is dismissed
 * whatever view was clicked, and only the finish button copies the picked region into the activity
 * and the region field.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class MagEditSaveClickListener implements View.OnClickListener {
	final EditAddressActivity activity;

	MagEditSaveClickListener(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.regionPopup.dismiss();
		switch (view.getId()) {
			case R.id.finish_tv:
				// As AddressSaveClickListener: the names go in the *Code fields and the codes in the
				// *Name fields; the save copies them into the receiver.
				activity.provinceCode = activity.regionPopup.getProvinceName();
				activity.cityCode = activity.regionPopup.getCityName();
				activity.areaCode = activity.regionPopup.getAreaName();
				activity.provinceName = activity.regionPopup.getProvinceCode();
				activity.cityName = activity.regionPopup.getCityCode();
				activity.areaName = activity.regionPopup.getAreaCode();
				StringBuilder builder = new StringBuilder();
				// The three parts are joined with no separator, so "A", "B", "C" gives "ABC", and
				// the field then switches to the dark grey text colour.
				builder.append(activity.provinceCode).append(activity.cityCode).append(activity.areaCode);
				activity.receiverRegionEdit.setText(builder.toString());
				activity.receiverRegionEdit.setTextColor(activity.getResources().getColor(R.color.dark_grey));
				break;
			default:
				break;
		}
	}
}
