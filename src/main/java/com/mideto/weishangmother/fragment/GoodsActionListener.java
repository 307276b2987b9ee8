/*
 * Routes the goods adapter's row callbacks into GoodsListFragment3. Going by the code, onEdit
 * shares the item and onDelete calls openGoodsMatter. onPutUp asks for delete confirmation,
 * onPutDown sends action 2, and onShare sends action 1.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;

class GoodsActionListener implements BeanActionListener {
    final GoodsListFragment3 owner;

    GoodsActionListener(GoodsListFragment3 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onEdit(GoodsBean goods) {
        // The activity comes from the owner's activityRef and can be null. Nothing happens then,
        // and nothing happens when goods is null.
        BaseFragmentActivity activity = this.owner.activityRef.get();
        if (activity != null && goods != null) {
            this.owner.shareGoodsInfo(activity, goods.getName(), goods.getImgUrl(), goods.getShareUrl(),
                    goods.getDesc(), goods.getId());
        }
    }

    @Override
    public void onDelete(GoodsBean goods) {
        // selectedGoods is set before any request, because GoodsStatusCallback reads it when the
        // response arrives in order to remove that row.
        this.owner.selectedGoods = goods;
        BaseFragmentActivity activity = this.owner.activityRef.get();
        if (activity != null && goods != null) {
            activity.openGoodsMatter(goods.getId());
        }
    }

    @Override
    public void onPutUp(GoodsBean goods) {
        this.owner.confirmDelete(goods);
    }

    @Override
    public void onPutDown(GoodsBean goods) {
        this.owner.selectedGoods = goods;
        this.owner.updateGoodsStatus(2, goods.getId());
    }

    @Override
    public void onShare(GoodsBean goods) {
        this.owner.selectedGoods = goods;
        this.owner.updateGoodsStatus(1, goods.getId());
    }
}
