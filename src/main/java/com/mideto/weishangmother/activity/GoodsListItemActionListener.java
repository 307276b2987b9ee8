package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;

/**
 * Each action records the goods as selectedGoods before acting. Most then pass a numeric action
 * code and the id to access$4100.
 */
class GoodsListItemActionListener implements BeanActionListener {
    final GoodsListActivity activity;

    GoodsListItemActionListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        // Action codes: put up 0, share 1, put down 2, delete 3.
        GoodsListActivity.access$4100(activity, 3, goodsbean.getId());
    }

    @Override
    public void onEdit(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        // Edit shares directly instead of going through access$4100. It is the only handler that
        // checks for null goods.
        if (activity.selectedGoods != null)
            activity.shareGoods(activity, activity.selectedGoods.getName(), activity.selectedGoods.getImgUrl(), activity.selectedGoods.getShareUrl(), activity.selectedGoods.getDesc(), activity.selectedGoods.getId());
    }

    @Override
    public void onPutDown(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        GoodsListActivity.access$4100(activity, 2, goodsbean.getId());
    }

    @Override
    public void onPutUp(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        GoodsListActivity.access$4100(activity, 0, goodsbean.getId());
    }

    @Override
    public void onShare(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        GoodsListActivity.access$4100(activity, 1, goodsbean.getId());
    }
}
