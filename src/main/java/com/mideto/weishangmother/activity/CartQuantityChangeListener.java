package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.ItemPositionListener;
import com.mideto.weishangmother.util.LogUtil;

/**
 * 购物车商品数量变更监听
 */
class CartQuantityChangeListener implements ItemPositionListener {
    final ShoppingCartActivity activity;
    CartQuantityChangeListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(GoodsBean goods, int change, int action) {
        LogUtil.debug("商品数量变化--" + change);
        // Debounce: each change cancels the pending task and reposts it 500 ms later, so rapid
        // taps send one update with the latest values. A change still waiting for other goods is
        // sent at once, not dropped.
        activity.handler.removeCallbacks(activity.updateTask);
        if (activity.updateTask.goods != null && activity.updateTask.goods != goods) {
            activity.updateTask.run();
        }
        activity.updateTask.goods = goods;
        activity.updateTask.delta = change;
        activity.updateTask.operation = action;
        activity.handler.postDelayed(activity.updateTask, 500);
    }

}
