package com.mideto.weishangmother.listener;

import com.mideto.weishangmother.bean.GoodsBean;

/**
 * Actions on one goods row of the goods lists.
 */
public interface BeanActionListener {

    void onEdit(GoodsBean goods);

    void onDelete(GoodsBean goods);

    void onPutUp(GoodsBean goods);

    void onPutDown(GoodsBean goods);

    void onShare(GoodsBean goods);

}
