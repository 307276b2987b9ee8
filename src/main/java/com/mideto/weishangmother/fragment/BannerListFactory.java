/*
 * Holder factory for the HomeFragment banner; each createHolder call returns a new
 * BannerImageFactory typed for OrderBean items.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.view.banner.BannerHolderFactory;

class BannerListFactory implements BannerHolderFactory {

		final HomeFragment owner;
		BannerListFactory(HomeFragment homeFragment) {
			owner = homeFragment;
		}

		@Override
		public Object createHolder() {
			return createBannerList();
		}
		
		public BannerImageFactory<OrderBean> createBannerList() {
			BannerImageFactory<OrderBean> holder = new BannerImageFactory<OrderBean>();
			return holder;
		}
		
	}
