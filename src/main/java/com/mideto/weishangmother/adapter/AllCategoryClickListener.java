/*
 * Click handler for the all-categories button: when the owning MallListAdapter has a listener it
 * calls onReset, otherwise the click is ignored.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

class AllCategoryClickListener implements View.OnClickListener {
    final MallListAdapter owner;

    AllCategoryClickListener(MallListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onReset();
        }
    }
}
