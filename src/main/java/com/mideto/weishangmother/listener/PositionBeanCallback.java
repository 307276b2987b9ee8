/*
 * Callback reporting a changed goods bean together with its position.
 */
package com.mideto.weishangmother.listener;

import com.mideto.weishangmother.bean.GoodsBean;

public interface PositionBeanCallback {

    void onBeanChanged(int position, GoodsBean goods);

}
