/*
 * Opens the detail screen with request code 1 for a tapped search result, looking the bean up by
 * position in goodsResult. A missing list, or a position at or past its size, is ignored.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.GoodsBean;

class GoodsSearchItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsSearchActivity activity;

	GoodsSearchItemClickListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.goodsResult != null && activity.goodsResult.data != null && activity.goodsResult.data.size() > position) {
			GoodsBean bean = activity.goodsResult.data.get(position);
			activity.openGoodsDetailForResult(bean, 1);
		}
	}
}
