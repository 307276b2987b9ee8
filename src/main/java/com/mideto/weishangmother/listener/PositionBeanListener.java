/*
 * Callback reporting a selected goods bean together with its position.
 */
package com.mideto.weishangmother.listener;

import com.mideto.weishangmother.bean.GoodsBean;

public interface PositionBeanListener {

    void onBeanSelected(int position, GoodsBean goods);

}
