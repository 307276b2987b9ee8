/*
 * Toggles the goods list's in-stock filter. The state is stored on the activity, the label is
 * recoloured red or grey, and the list is reloaded from page one.
 */
package com.mideto.weishangmother.activity;

import android.widget.CompoundButton;

import com.mideto.weishangmother.R;

class GoodsListCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final GoodsListActivity activity;

    GoodsListCheckedListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Stores the filter and recolours the label before reloading from the first page.
        activity.inStock = flag;
        activity.pageIndex = 1;
        if (flag)
            activity.stockText.setTextColor(activity.getResources().getColor(R.color.bg_red));
        else
            activity.stockText.setTextColor(activity.getResources().getColor(R.color.grey));
        // This reload passes true, unlike the pull-refresh and load-more handlers, which pass
        // false.
        activity.loadGoods(true);
    }
}
