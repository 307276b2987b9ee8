/*
 * ConvenientBanner calls createView and then updateItem with that page's item, on a new instance
 * for every page it builds.
 */
package com.mideto.weishangmother.view.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图一页的视图：createView创建页面视图，updateItem把该页数据显示到视图上
 */
public interface BannerViewFactory<T> {
	View createView(Context context);

	void updateItem(Context context, T data);
}
