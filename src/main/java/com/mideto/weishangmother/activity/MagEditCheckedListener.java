/*
 * Copies a compound button's checked state into the edit activity's string field defaultFlag:
 * checked stores "1" and unchecked stores "0", so after any toggle the field holds one of those
 * two values.
 */
package com.mideto.weishangmother.activity;

import android.widget.CompoundButton;

class MagEditCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final EditAddressActivity activity;

    MagEditCheckedListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.defaultFlag = "1";
        } else {
            activity.defaultFlag = "0";
        }
    }
}
