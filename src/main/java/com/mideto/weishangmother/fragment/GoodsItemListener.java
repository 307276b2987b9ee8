/*
 * Handles the per-item action buttons of the goods adapter. Each action first records the tapped
 * item in the fragment's selectedGoods, then shares it, opens its matter screen, or asks the
 * fragment to send a shelf request. GoodsRequestCallback later reads selectedGoods, so it must be
 * set before requestGoods is called.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;

class GoodsItemListener implements BeanActionListener {

    final GoodsListFragment2 fragment;

    GoodsItemListener(GoodsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEdit(GoodsBean data) {
        fragment.selectedGoods = data;
        BaseFragmentActivity activity = fragment.activityRef.get();
        // Sharing needs both a live activity and an item, and a null in either skips it.
        // selectedGoods is still updated in that case.
        if (activity != null && data != null) {
            fragment.shareGoodsInfo(
                    activity,
                    data.getName(),
                    data.getImgUrl(),
                    data.getShareUrl(),
                    data.getDesc(),
                    data.getId());
        }
    }

    @Override
    public void onDelete(GoodsBean data) {
        fragment.selectedGoods = data;
        if (data != null) {
            ((BaseFragmentActivity) fragment.getActivity()).openGoodsMatter(data.getId());
        }
    }

    @Override
    public void onPutUp(GoodsBean data) {
    }

    @Override
    public void onPutDown(GoodsBean data) {
        fragment.selectedGoods = data;
        // Request type 2 makes requestGoods call downGoods. The item must not be null here because
        // its id is read without a check.
        fragment.requestGoods(2, data.getId());
    }

    @Override
    public void onShare(GoodsBean data) {
        fragment.selectedGoods = data;
        // Request type 1 makes requestGoods call putGoodsOnShelf for this item.
        fragment.requestGoods(1, data.getId());
    }
}
