/*
 * Callback taking a goods bean plus two integer codes, change and action.
 */
package com.mideto.weishangmother.listener;

import com.mideto.weishangmother.bean.GoodsBean;

public interface ItemPositionListener {

    void onItemAction(GoodsBean goods, int change, int action);

}
