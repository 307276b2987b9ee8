package com.mideto.weishangmother.activity;

import android.view.View;

/**
 * A click reloads the categories, passing true to loadCategories.
 */
class MotherMallLoadClickListener implements View.OnClickListener {

    private final MotherMallActivity activity;

    MotherMallLoadClickListener(MotherMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCategories(true);
    }
}
