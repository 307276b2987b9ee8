/*
 * Banner tap handler for HomeFragment that looks up the tapped OrderBean in the list given at
 * construction and opens a page through the host BaseFragmentActivity. OrderBean fields carry the
 * banner data, and the quantity field picks the target. The host activity must be a
 * BaseFragmentActivity, since every branch casts to it.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.view.banner.BannerItemClickListener;

import java.util.List;

class BannerClickListener implements BannerItemClickListener {

		final HomeFragment owner;

		/**
		 * Raw list whose items must be OrderBean; the reference is held, so later changes to the
		 * list affect taps.
		 */
		private final List bannerItems;
		
		BannerClickListener(HomeFragment homeFragment, List info) {
			owner = homeFragment;
			bannerItems = info;
		}

		@Override
		public void onItemClick(int position) {
			LogUtil.debug("-2--Banner 点击事件---");
			// A null list or an out-of-range position is ignored; with 3 items, for example,
			// position 3 returns here.
			if (bannerItems == null || bannerItems.size() <= position) {
				return;
			}
			
			OrderBean bean = (OrderBean) bannerItems.get(position);
			// The quantity value picks the target as the ad code does: 1 opens goods detail by id, 2
			// and 3 the topic and activity pages, 4 products tab 0, 5 the school page, and any other
			// value opens shareOtherPage.
			switch(bean.getQuantity()){
			case 1:
				((BaseFragmentActivity) owner.getActivity()).openGoodsDetailById(bean.getCity());
				break;
			case 2:
				((BaseFragmentActivity) owner.getActivity()).shareTopicPage(bean.getPayTime(),bean.getDistrict(), bean.getRemark(), bean.getStatus(),bean.getOrderNo(),bean.getAddress());
				break;
			case 3:
				((BaseFragmentActivity) owner.getActivity()).shareActivityPage(bean.getPayTime(),bean.getDistrict(), bean.getRemark(), bean.getStatus(),bean.getOrderNo(),bean.getAddress());
				break;
			case 4:
				((BaseFragmentActivity) owner.getActivity()).openProducts(0);
				break;
			case 5:
				((BaseFragmentActivity) owner.getActivity()).shareSchoolPage(bean.getPayTime(),bean.getDistrict(), bean.getRemark(), bean.getStatus(),bean.getOrderNo(),bean.getAddress());
				break;
			default:
				((BaseFragmentActivity) owner.getActivity()).shareOtherPage(bean.getReceiverName(),bean.getProvince());
				break;
			}
		}
		
	}
