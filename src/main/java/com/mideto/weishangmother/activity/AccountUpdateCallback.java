/*
 * Response handler for the account update screen's data request. It shows the waiting dialog
 * around the call and toasts failure messages. On success it copies shop name, avatar,
 * introduction and price from the response's Data object into the activity's views.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class AccountUpdateCallback implements ResponseCallback {
	final AccountUpdateActivity activity;

	AccountUpdateCallback(AccountUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		if (response != null) {
			JSONObject data = response.optJSONObject("Data");
			if (data != null) {
				activity.shopNameTv.setText(data.optString("ShopName"));
				String headIcon = data.optString("ShopTouXiang");
				// An empty avatar URL leaves whatever image the view already shows.
				if (!TextUtils.isEmpty(headIcon)) {
					ImageLoaderHelper.displayImage(headIcon, activity.vipHeadIcon);
				}
				String introduce = data.optString("Introduce");
				// A missing or empty introduction falls back to the built-in member description
				// text.
				if (TextUtils.isEmpty(introduce)) {
					activity.vipTipTv.setText(R.string.laebl_member_desc);
				} else {
					activity.vipTipTv.setText(introduce);
				}
				activity.vipCostTv.setText(data.optString("NeedMoney"));
				// The open button is enabled only after Data has been applied; a null response or
				// missing Data leaves it as it was.
				activity.openVipBtn.setEnabled(true);
			}
		}
	}

	@Override
	public void onStart() {
		activity.showDefaultWaiting();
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
