/*
 * Called from a page view's click handler, and only when a listener is registered.
 */
package com.mideto.weishangmother.view.banner;

/**
 * 轮播图页面点击回调，position为被点击页的下标
 */
public interface BannerItemClickListener {
	void onItemClick(int position);
}
