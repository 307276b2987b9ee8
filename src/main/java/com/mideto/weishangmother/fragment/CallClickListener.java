/*
 * Closes the owning HomeFragment's popup window if one is open, then opens the phone dialer with
 * the number from the kf_phone_num string resource.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mideto.weishangmother.R;

/**
 * 联系客服窗口的拨号按钮：关闭窗口并拨打客服电话
 */
class CallClickListener implements View.OnClickListener {

    final HomeFragment owner;

    CallClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed and the field cleared, so a second tap does not touch a window
        // that is already closed.
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
            owner.popupWindow = null;
        }
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + owner.getString(R.string.kf_phone_num)));
        owner.startActivity(intent);
    }
}
