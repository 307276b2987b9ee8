/*
 * Opens EditAddressActivity to edit the tapped address from AdManageActivity. It passes "from" =
 * "manage" and the address under "receiver", and uses request code 21.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AdManageItemClickListener implements AdapterView.OnItemClickListener {
    final AdManageActivity activity;

    AdManageItemClickListener(AdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(activity, EditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "manage");
        // position indexes the activity's addresses list directly, so that list must match what
        // the adapter shows; AdManageCallback sets both from the same parsed list.
        bundle.putSerializable("receiver", (Serializable) activity.addresses.get(position));
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 21);
    }//进入修改收货地址页面
}
