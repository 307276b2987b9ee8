package com.mideto.weishangmother.listener;

import com.mideto.weishangmother.bean.GoodsBean;

/**
 * A tapped goods row, with an id that goes with it.
 */
public interface BeanStringCallback {

    void onBeanNamed(GoodsBean goods, String id);

}
