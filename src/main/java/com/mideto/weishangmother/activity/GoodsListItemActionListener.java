package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;

/**
 * Each action records the goods as selectedGoods before acting. Most then pass a numeric action
 * code and the id to loadGoodsByType.
 */
class GoodsListItemActionListener implements BeanActionListener {
    final GoodsListActivity activity;

    GoodsListItemActionListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        // Action codes: delete 0, put up 1, put down 2, materials 3.
        activity.loadGoodsByType(3, goodsbean.getId());
    }

    @Override
    public void onEdit(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        // Edit shares directly instead of going through loadGoodsByType. It is the only handler that
        // checks for null goods.
        if (activity.selectedGoods != null)
            activity.shareGoods(activity, activity.selectedGoods.getName(), activity.selectedGoods.getImgUrl(), activity.selectedGoods.getShareUrl(), activity.selectedGoods.getDesc(), activity.selectedGoods.getId());
    }

    @Override
    public void onPutDown(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        activity.loadGoodsByType(2, goodsbean.getId());
    }

    @Override
    public void onPutUp(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        activity.loadGoodsByType(0, goodsbean.getId());
    }

    @Override
    public void onShare(GoodsBean goodsbean) {
        activity.selectedGoods = goodsbean;
        activity.loadGoodsByType(1, goodsbean.getId());
    }
}
