/*
 * Copies each checked-state change of the box it is attached to into the bound MatterBean, so the
 * bean holds the selection.
 */
package com.mideto.weishangmother.adapter;

import android.widget.CompoundButton;

import com.mideto.weishangmother.bean.MatterBean;

class MatterCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MatterBean matter;

    MatterCheckListener(MatterBean matter) {
        this.matter = matter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        matter.setChecked(isChecked);
    }
}
