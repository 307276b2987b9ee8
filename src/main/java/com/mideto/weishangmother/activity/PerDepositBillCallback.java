/*
 * Merges each bill-page reply into PerDepositBillActivity's pageResult. pageNo picks the path:
 * page 1 replaces the contents or shows the empty state, while later pages append. After a merge
 * the data goes to showBills and appendBills. On failure, a load-more's pageNo steps back so the
 * next attempt requests that page again. onFinish ends both pull states and the waiting indicator.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

class PerDepositBillCallback implements ResponseCallback {

	private final boolean refresh;
	final PerDepositBillActivity activity;

	PerDepositBillCallback(PerDepositBillActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		ApiResult page = ResponseParser.parseBillPage(jsonObject);
		if (activity.pageNo == 1) {
			if (page == null || page.data == null || ((ArrayList) page.data).isEmpty()) {
				activity.showEmpty();
				
				return;
			} else {
				// The first reply becomes pageResult. Later page-1 replies replace its contents in
				// place, keeping the same list object.
				if (activity.pageResult ==null) {
					activity.pageResult = page;
				} else {
					((ArrayList) activity.pageResult.data).clear();
					((ArrayList) activity.pageResult.data)
							.addAll((Collection) page.data);
				}
				activity.showBills(activity.pageResult);
			}
		} else if (activity.pageNo>1) {
			// Later pages append. An empty reply, or one whose pageNum is below pageNo, calls
			// listView.setHasMoreData(false) and stops.
			if (page == null || page.data == null
					|| ((ArrayList) page.data).isEmpty()) {
				activity.listView.setHasMoreData(false);
				return;
			} else {
				if (page ==null||page.pageNum < activity. pageNo) {
					activity. listView.setHasMoreData(false);
					return;
				} else {
					((ArrayList) activity. pageResult.data)
							.addAll((Collection) page.data);
					activity. showBills(activity. pageResult);
				}

			}

		}
		// Skipped by every early return, including an empty first page.
		activity. appendBills((ArrayList) activity. pageResult.data);
	}

	@Override
	public void onStart() {
		
		activity.showWaiting(refresh);
	}

	@Override
	public void onFailure(String strMsg) {
		if (activity.pageNo > 1) {
			activity.pageNo--;
		}
		
		 MessageUtil.showShortToastText(strMsg);
	}

	@Override
	public void onFinish() {
		activity. listView.onRefreshComplete();
		activity. listView.onLoadMoreComplete();
		activity.hideWaiting();
		
		
	}
}
