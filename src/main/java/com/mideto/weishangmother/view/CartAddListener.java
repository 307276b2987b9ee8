/*
 * Handles the add-to-cart request for GoodsPropertyPopup. It shows a waiting message while the
 * request runs, then a success toast, and takes the new cart count from Data.Amount.
 */
package com.mideto.weishangmother.view;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;

class CartAddListener implements ResponseCallback {
	
	final GoodsPropertyPopup owner;

	CartAddListener(GoodsPropertyPopup popup) {
		owner = popup;
	}
	
	@Override
	public void onSuccess(String msg, JSONObject data) {
		MessageUtil.showShortToastText("加入购物车成功！");
		// With no data object the popup stays open. With one, it closes even if Data is missing,
		// and a missing Amount gives 0 through optInt.
		if (data != null) {
			JSONObject dataResult = data.optJSONObject("Data");
			if(dataResult != null) {
				owner.activity.setShopCartCount(dataResult.optInt("Amount"));
			}
			owner.dismiss();
		}
	}

	@Override
	public void onStart() {
		owner.activity.showWaitingMessage("正在加入购物车，请稍候。。");
	}

	@Override
    public void onFinish() {
	    // Makes the buy button clickable again once the request finishes.
	    owner.activity.hideWaiting();
	    owner.buyButton.setClickable(true);
    }

	@Override
	public void onFailure(String errMsg) {
		MessageUtil.showShortToastText(errMsg);
	}

}
