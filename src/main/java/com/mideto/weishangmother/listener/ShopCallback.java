/*
 * Callback handing over a loaded ShopGroup; distinct from the fragment's ShopCallback.
 */
package com.mideto.weishangmother.listener;

import com.mideto.weishangmother.bean.ShopGroup;

public interface ShopCallback {

    void onShopLoaded(ShopGroup group);

}
