/*
 * Opens EditAddressActivity for a new address from AdManageActivity. If the activity's address
 * list already holds 20 or more entries, a toast is shown instead.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class AdManageAddClickListener implements View.OnClickListener {
    final AdManageActivity activity;

    AdManageAddClickListener(AdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the add-address row id is handled; clicks from any other view fall through the
        // switch and do nothing.
        switch (v.getId()) {
            case R.id.add_new_address_rel:
                if (activity.addresses.size() >= 20) {
                    MessageUtil.showShortToastRes(R.string.add_up_to_six_addresses);
                } else {
                    Intent intent = new Intent(activity, EditAddressActivity.class);
                    // Request code 20 marks this add path; the edit path in
                    // AdManageItemClickListener uses 21.
                    activity.startActivityForResult(intent, 20);
                }
                break;
        }
    }//增加收货地址
}
