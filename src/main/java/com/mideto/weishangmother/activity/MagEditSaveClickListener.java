package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

/**
 * Commits the region picked in the popup.
 */
class MagEditSaveClickListener implements View.OnClickListener {
	final MagEditAddActivity activity;

	MagEditSaveClickListener(MagEditAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The popup closes on any click, but only finish_tv applies the picked values.
		activity.pickerPopup.dismiss();
		switch (view.getId()) {
			case R.id.finish_tv:
				activity.provinceCode = activity.pickerPopup.getProvinceCode();
				activity.cityCode = activity.pickerPopup.getCityCode();
				activity.areaCode = activity.pickerPopup.getAreaCode();
				activity.updateType = activity.pickerPopup.getUpdateType();
				activity.provinceName = activity.pickerPopup.getProvinceName();
				activity.cityName = activity.pickerPopup.getCityName();
				StringBuilder builder = new StringBuilder();
				// The codes are joined with no separator, e.g. "11", "01", "02" gives "110102".
				builder.append(activity.provinceCode).append(activity.cityCode).append(activity.areaCode);
				activity.regionEdit.setText(builder.toString());
				// The bean is updated only when an existing address is being edited.
				if (activity.addressBean != null) {
					activity.addressBean.setProvinceCode(activity.provinceCode);
					activity.addressBean.setCityCode(activity.cityCode);
					activity.addressBean.setAreaCode(activity.areaCode);
					activity.addressBean.setUpdateType(activity.updateType);
					activity.addressBean.setProvinceName(activity.provinceName);
					activity.addressBean.setCityName(activity.cityName);
				}
				activity.regionEdit.setTextColor(activity.getResources().getColor(R.color.dark_grey));
				break;
			default:
				break;
		}
	}
}
