/*
 * Routes per-item actions from the goods list to the search activity. onEdit passes the bean's
 * name, image URL, share URL, description and id to shareGoods, and does nothing for a null bean.
 * Each other handler first stores the bean in selectedGoods, then calls sortAndLoad with a fixed
 * code and the bean's id.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;

/**
 * The first argument to sortAndLoad selects the action: 0 delete, 1 put on shelf, 2 take down,
 * 3 materials.
 */
class GoodsSearchItemActionListener implements BeanActionListener {
	final GoodsSearchActivity activity;

	GoodsSearchItemActionListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEdit(GoodsBean bean) {
		if (bean != null) {
			activity.shareGoods(activity, bean.getName(), bean.getImgUrl(), bean.getShareUrl(), bean.getDesc(),
					bean.getId());
		}
	}

	@Override
	public void onDelete(GoodsBean bean) {
		activity.selectedGoods = bean;
		activity.sortAndLoad(3, bean.getId());
	}

	@Override
	public void onPutUp(GoodsBean bean) {
		activity.selectedGoods = bean;
		activity.sortAndLoad(0, bean.getId());
	}

	@Override
	public void onPutDown(GoodsBean bean) {
		activity.selectedGoods = bean;
		activity.sortAndLoad(2, bean.getId());
	}

	@Override
	public void onShare(GoodsBean bean) {
		activity.selectedGoods = bean;
		activity.sortAndLoad(1, bean.getId());
	}
}
