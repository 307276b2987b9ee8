package com.mideto.weishangmother.lib.pull;

/**
 * Called when a list with more data is scrolled to its end.
 */
public interface OnLoadMoreListener {

    void onLoadMore();

}
