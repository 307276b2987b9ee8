/*
 * Handles the ID card image upload response. It parses the returned paths, keeps the absolute one
 * for display and the relative one in relPath, then shows the image and a success toast. A waiting
 * dialog covers the request, and failures are toasted.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ChangeImageBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class IdCardUploadCallback implements ResponseCallback {
	final IdCardImgViewActivity activity;

	IdCardUploadCallback(IdCardImgViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		try {
			ChangeImageBean bean = ResponseParser.parseMemberInfo(response);
			activity.absPath = bean.getHeadIconUrl();
			activity.relPath = bean.getHeadTrueUrl();
			ImageLoaderHelper.displayImage(activity.absPath, activity.idImageView);
			MessageUtil.showShortToastText(activity.getResources().getString(R.string.upload_img_suc));
		} catch (Exception e) {
			e.printStackTrace();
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
