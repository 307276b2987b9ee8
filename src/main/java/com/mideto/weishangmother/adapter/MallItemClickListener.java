/*
 * Attached to each category title by MallListAdapter, it passes the bound category's id and name
 * to onPairChanged on that adapter's listener, read at click time; a null listener drops the
 * click.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.CategoryBean;

class MallItemClickListener implements View.OnClickListener {
    final MallListAdapter owner;
    private final CategoryBean category;

    MallItemClickListener(MallListAdapter owner, final CategoryBean category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPairChanged(category.getId(), category.getName());
        }
    }
}
