/*
 * Scroll listener that passes the second scroll value to updateTitleAlpha, so the title's alpha
 * follows the scroll position. The first value is ignored.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.view.OnScrollChangedCallback;

class GoodsDetailSpecListener implements OnScrollChangedCallback {
    final GoodsDetailActivity activity;

    GoodsDetailSpecListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int i, int j) {
        activity.updateTitleAlpha(j);
    }
}
