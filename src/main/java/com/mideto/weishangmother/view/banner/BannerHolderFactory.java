/*
 * ConvenientBanner casts each returned object to BannerViewFactory, so implementations must return
 * one.
 */
package com.mideto.weishangmother.view.banner;

/**
 * 为轮播图的每一页创建一个新的BannerViewFactory
 */
public interface BannerHolderFactory {
	Object createHolder();
}
