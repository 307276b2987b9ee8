/*
 * Turns each JSON reply from the HTTP client into calls on a CallbackHolder. A ResultCode of "0"
 * delivers the whole object as a result, "-101" logs the user out and restarts at InitialActivity,
 * and any other code or a transport error becomes a failure message. onFinish runs after each of
 * these, so the holder sees finish last.
 */
package com.mideto.weishangmother.api;

import android.content.Intent;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class ApiResponseHandler extends JsonHttpResponseHandler {

	/**
	 * Keeps the BaseApi that issued the request.
	 */
	final BaseApi owner;
	
	private final CallbackHolder callback;

	ApiResponseHandler(BaseApi api, CallbackHolder callback){
		owner = api;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
		super.onSuccess(statusCode, headers, obj);
		LogUtil.debug("请求结果--" + obj.toString());
		String msg = obj.optString("Msg");
		String resultCode = obj.optString("ResultCode");
		// optString yields "" for a missing ResultCode, so such a reply falls through to the
		// failure branch.
		if("0".equals(resultCode)){
			callback.notifyResult(msg, obj);
		}else if("-101".equals(resultCode)){
			MessageUtil.showShortToastRes(R.string.msg_login_on_other_device);
			Intent mIntent = new Intent(MainApplication.getInstance(),InitialActivity.class);
              //设置标志位(在新的Task启动一个Activity)
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainApplication.getInstance().startActivity(mIntent);
			UserPrefs.clearLoginInfo();
			PrefsHelper.setUserInfo(null);
			AppManager.getInstance().finishAllActivities();
		}else{
			callback.notifyFailure(msg);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// getMessage may return null, and that null is passed on as the failure message.
		String msg = throwable.getMessage();
		callback.notifyFailure(msg);
		super.onFailure(statusCode, headers, responseString, throwable);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// The server's error body is ignored here; callers always get this fixed network-error
		// text.
		callback.notifyFailure("网络连接超时或网络访问错误!");
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void onFinish() {
		if(callback != null){
			callback.notifyFinish();
		}
		super.onFinish();
	}



}
