package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class AddressSaveClickListener implements android.view.View.OnClickListener {
    final EditAddressActivity activity;

    AddressSaveClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup closes for every button. Only finish_tv copies the chosen region into the
        // activity.
        activity.regionPopup.dismiss();
        switch (view.getId()) {
            case R.id.finish_tv:
                activity.provinceCode = activity.regionPopup.getProvinceCode();
                activity.cityCode = activity.regionPopup.getCityCode();
                activity.areaCode = activity.regionPopup.getAreaCode();
                activity.provinceName = activity.regionPopup.getProvinceName();
                activity.cityName = activity.regionPopup.getCityName();
                activity.areaName = activity.regionPopup.getAreaName();
                // Shows the three codes joined with no separator. For example, "11", "01" and "02"
                // display as "110102". The names are stored but not shown.
                activity.receiverRegionEdit.setText((new StringBuilder(String.valueOf(activity.provinceCode))).append(activity.cityCode).append(activity.areaCode).toString());
                // The text turns dark grey once a region has been chosen.
                activity.receiverRegionEdit.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                break;
            default:
                break;
        }
    }
}
