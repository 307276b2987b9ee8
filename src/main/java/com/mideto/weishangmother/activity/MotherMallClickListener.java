/*
 * A click on the bound view simply calls the mall activity's openSearch; the clicked view itself
 * is not examined.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class MotherMallClickListener implements View.OnClickListener {

    private final MotherMallActivity activity;

    MotherMallClickListener(MotherMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSearch();
    }
}
