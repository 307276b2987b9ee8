/*
 * Handles one page of goods search results. Page 1 replaces the activity's accumulated goodsResult
 * list, later pages append to it, and an empty or short page turns off load-more. It brackets the
 * request with the waiting indicator and ends both the refresh and load-more states when done. On
 * failure it rolls back the page counter.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ResponseParser;

import java.util.ArrayList;

import org.json.JSONObject;

class GoodsSearchCallback implements ResponseCallback {
	final GoodsSearchActivity activity;
	private final boolean refresh;

	GoodsSearchCallback(GoodsSearchActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		ApiResult<ArrayList<GoodsBean>> result = ResponseParser.parseProductPage(response);
		// goodsResult is created lazily with an empty list; the text watcher sets it to null so
		// that the next response starts a fresh list.
		if (activity.goodsResult == null) {
			activity.goodsResult = new ApiResult<ArrayList<GoodsBean>>();
			activity.goodsResult.data = new ArrayList<GoodsBean>();
		}
		if (activity.page == 1) { // 为第一页
			if (activity.goodsResult != null && activity.goodsResult.data != null) {
				activity.goodsResult.data.clear();
			}
			if (result == null || result.data == null || result.data.isEmpty()) {
				activity.showEmpty();
			} else {
				activity.goodsResult.data.addAll(result.data);
				activity.showGoods(activity.goodsResult.data);
			}
		} else if (activity.page > 1) { // 为翻页
			if (result == null || result.data == null || result.data.isEmpty()) { // 没数据
				activity.listView.setHasMoreData(false);
				return;
			} else {
				// Example: if page 3 is requested and the server reports pageNum 2, paging stops
				// and nothing is appended.
				if (result == null || result.pageNum < activity.page) { // 下一页没数据
					activity.listView.setHasMoreData(false);
					return;
				}
			}
			activity.goodsResult.data.addAll(result.data);
			activity.showGoods(activity.goodsResult.data);
		}
		// Reached for page 1 and for an appended page; the early returns above skip it.
		activity.updateGoods(activity.goodsResult.data);
	}

	@Override
	public void onStart() {
		activity.showWaiting(refresh);
	}

	@Override
	public void onFinish() {
		activity.listView.onRefreshComplete();
		activity.listView.onLoadMoreComplete();
		activity.hideWaiting();
	}

	@Override
	public void onFailure(String message) {
		if (activity.page > 1) {
			// Undoes the increment made by the load-more listener, so the next load-more asks for
			// the same page again; page 1 is never lowered.
			activity.page--;
		}
		activity.showEmpty();
	}
}
