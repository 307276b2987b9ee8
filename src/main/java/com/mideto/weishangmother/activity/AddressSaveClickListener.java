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
                // The activity keeps the names in its *Code fields and the codes in its *Name
                // fields (as loadReceiver and the save read them), and shows the names joined.
                activity.provinceCode = activity.regionPopup.getProvinceName();
                activity.cityCode = activity.regionPopup.getCityName();
                activity.areaCode = activity.regionPopup.getAreaName();
                activity.provinceName = activity.regionPopup.getProvinceCode();
                activity.cityName = activity.regionPopup.getCityCode();
                activity.areaName = activity.regionPopup.getAreaCode();
                activity.receiverRegionEdit.setText((new StringBuilder(String.valueOf(activity.provinceCode))).append(activity.cityCode).append(activity.areaCode).toString());
                // The text turns dark grey once a region has been chosen.
                activity.receiverRegionEdit.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                break;
            default:
                break;
        }
    }
}
