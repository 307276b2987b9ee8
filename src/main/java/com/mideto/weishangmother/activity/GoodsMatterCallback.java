/*
 * Loads the goods material list into the activity's grid. Every parsed item is marked checked and
 * put into a MatterAdapter, which is created once and reused after that. The grid then gets the
 * adapter and an item click listener that opens the image pager. A waiting dialog covers the
 * request, and failures are toasted.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.adapter.MatterAdapter;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.MatterBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

class GoodsMatterCallback implements ResponseCallback {
	final GoodsMatterActivity activity;

	GoodsMatterCallback(GoodsMatterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		ArrayList<MatterBean> matters = ResponseParser.parseMatterList(response);
		// A null parse result becomes an empty list, so the grid is still reset.
		if (matters == null) {
			matters = new ArrayList<MatterBean>();
		}
		for (MatterBean matterBean : matters) {
			// Every item starts out checked.
			matterBean.setChecked(true);
		}
		// Later successes reuse this adapter and only replace its items.
		if (activity.matterAdapter == null) {
			activity.matterAdapter = new MatterAdapter();
		}
		activity.matterAdapter.setItems(matters);
		activity.matterGrid.setAdapter(activity.matterAdapter);
		activity.matterGrid.setOnItemClickListener(new GoodsMatterItemClickListener(this));
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
	}

	@Override
	public void onFailure(String message) {
		MessageUtil.showShortToastText(message);
	}
}
