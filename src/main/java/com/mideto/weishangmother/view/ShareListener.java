/*
 * Receives UMeng share results for SharePopup. It toasts when sharing starts. On status code 200
 * it toasts success and calls owner.addToCart; any other code toasts failure.
 */
package com.mideto.weishangmother.view;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.mideto.weishangmother.util.LogUtil;

class ShareListener implements SocializeListeners.SnsPostListener {
	final SharePopup owner;
	private final Activity activity;


	ShareListener(SharePopup popup,Activity act){
		this.owner=popup;
		activity=act;
	}

	@Override
	public void onStart() {
		MessageUtil.showShortToastText("分享中...");
	}		
	@Override
	public void onComplete(SHARE_MEDIA platform,int stCode, SocializeEntity entity) {		
		LogUtil.debug("分享完成，状态码-"+stCode);
		if (stCode == 200) {
			MessageUtil.showShortToastText("分享成功");
			owner.addToCart();
		} else {
			MessageUtil.showShortToastText("分享失败");
		}		
		// Dismisses the popup after either outcome, but only while the Activity is live and not
		// being recreated, since the popup's window belongs to it.
		if(activity!=null&&!activity.isFinishing()&&!activity.isChangingConfigurations())
			owner.dismiss();
	}
}
