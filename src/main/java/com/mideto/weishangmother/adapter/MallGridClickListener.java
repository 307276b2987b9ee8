/*
 * Passes the bound category's id and name to onPairChanged on the owning MallGridAdapter's
 * listener, which is read at click time; a null listener drops the click.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.CategoryBean;

class MallGridClickListener implements View.OnClickListener {
    final MallGridAdapter owner;
    private final CategoryBean category;

    MallGridClickListener(MallGridAdapter owner, CategoryBean category) {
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
