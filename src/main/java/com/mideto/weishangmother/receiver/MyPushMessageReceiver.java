/*
 * Handles callbacks from the Baidu push service. Bind and unbind results are saved to or cleared
 * from PrefsHelper, while tag and pass-through message callbacks are only logged. A tapped
 * notification opens a screen: onNotificationClicked hands the custom content JSON to
 * openTargetPage. That method checks the UserPrefs login state, reads the action and data fields,
 * and sets extras on the launch intent. Action names are compared without regard to case, so
 * "TOPIC" and "topic" both match.
 */
package com.mideto.weishangmother.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.UserPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver{
	/**
	 * Values compared against the action field of the custom content. Each one selects a tab
	 * index, or, for remoteLogin, a different target activity.
	 */
	private static final String TOPIC_ACTION = "topic";
	private static final String SCHOOL_ACTION = "school";
	private static final String GOODS_ACTION = "goods";
	private static final String TEXT_ACTION = "text";
	private static final String INCOME_ACTION = "income";
	private static final String REMOTE_LOGIN_ACTION = "remoteLogin";

	/**
	 * 绑定请求的结果通过onBind返回。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String debugString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		LogUtil.debug(debugString);

		// 绑定成功，保存推送信息
		if (errorCode == 0) {
			// Saved only when errorCode is 0. onUnbind writes the same four keys, so they always
			// reflect the last successful bind or unbind.
			PrefsHelper.putString("appid", appid);
			PrefsHelper.putString("userId", userId);
			PrefsHelper.putString("channelId", channelId);
			PrefsHelper.putString("push_type", "0");
		}
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" " + "customContentString=" + customContentString;
		LogUtil.debug(messageString);
	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击--title=\"" + title
				+ "\" " + "description=\"" + description + "\" "
				+ "customContent=" + customContentString;
		LogUtil.debug(notifyString);

		// customContentString may be null or empty. In that case openTargetPage simply opens the
		// target activity without any extras.
		openTargetPage(context, customContentString);
	}

	@Override
	public void onSetTags(Context arg0, int errorCode, List<String> sucessTags,
			List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		LogUtil.debug(responseString);
	}

	@Override
	public void onDelTags(Context arg0, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		LogUtil.debug(responseString);
	}

	@Override
	public void onListTags(Context arg0, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		LogUtil.debug(responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		LogUtil.debug(responseString);

		// 解绑定成功，清空保存的推送信息
		if (errorCode == 0) {
			// Keys are overwritten with empty strings instead of being removed, so readers get an
			// empty value after an unbind. push_type is "0" after both bind and unbind.
			PrefsHelper.putString("appid", "");
			PrefsHelper.putString("userId", "");
			PrefsHelper.putString("channelId", "");
			PrefsHelper.putString("push_type", "0");
		}
	}

	/**
	 * 接收通知到达的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
	}

	/**
	 * If not logged in, InitialActivity always opens and the custom content is ignored. If logged
	 * in, MainActivity opens and the action picks the tab extra; remoteLogin opens InitialActivity.
	 */
	private void openTargetPage(Context context, String customContentString) {
		if (!UserPrefs.isLoggedIn()) {
			// 如果没有登录
			Intent launchIntent = new Intent(context.getApplicationContext(),
					InitialActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver's
			// context, not from an Activity.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);
		} else {
			Intent launchIntent = new Intent(context.getApplicationContext(),
					MainActivity.class);
			// Null or empty content skips parsing, and MainActivity opens with no tab extra.
			if (!TextUtils.isEmpty(customContentString)) {
				JSONObject customJson = null;
				try {
					// This throws JSONException for text that is not a JSON object. No extra has
					// been set yet at that point, so the catch logs the error and MainActivity
					// still opens without a tab.
					customJson = new JSONObject(customContentString);

					String actionName = customJson.optString("action");
					// If data is absent, dataObject is null and is passed as it is to the
					// ResponseParser calls below.
					JSONObject dataObject = customJson.optJSONObject("data");
					
					if (!TextUtils.isEmpty(actionName)) {
						// Example: {"action":"Topic","data":{...}} matches here. A parsed topic
						// gives tab 5 plus the extr_topic extra; a null result falls back to tab
						// 0.
						if(TOPIC_ACTION.equalsIgnoreCase(actionName)){
							TopicBean topic = ResponseParser.parseTopic(dataObject);
							if(topic == null){
								launchIntent.putExtra("extr_select_tab", 0);
							}else{
								launchIntent.putExtra("extr_topic", topic);
								launchIntent.putExtra("extr_select_tab", 5);
							}
						}else if(SCHOOL_ACTION.equalsIgnoreCase(actionName)){
							launchIntent.putExtra("extr_select_tab", 4);
						}else if (GOODS_ACTION.equalsIgnoreCase(actionName)){
							// Same pattern as topics, with its own tabs: a parsed product gives
							// tab 6 plus extr_goods, and a null result gives tab 7.
							GoodsBean product = ResponseParser.parseProduct(dataObject);
							if(product == null){
								launchIntent.putExtra("extr_select_tab", 7);
							}else{
								launchIntent.putExtra("extr_goods", product);
								launchIntent.putExtra("extr_select_tab", 6);
							}
						}else if (TEXT_ACTION.equalsIgnoreCase(actionName)){
							launchIntent.putExtra("extr_select_tab", 0);
						}else if (INCOME_ACTION.equalsIgnoreCase(actionName)) {
							launchIntent.putExtra("extr_select_tab", 3);
						} else if (REMOTE_LOGIN_ACTION.equalsIgnoreCase(actionName)) {
							// Login info is cleared and the initial screen opens instead.
							UserPrefs.clearLoginInfo();
							// setClass changes the target but keeps the same intent, so the flags
							// set below also apply to InitialActivity. An action that matches none
							// of the constants leaves MainActivity with no tab extra.
							launchIntent.setClass(context.getApplicationContext(), InitialActivity.class);
						}
					}
				} catch (JSONException e) {
					LogUtil.debug("出错啦--" + e.getMessage());
				}
			}
			// CLEAR_TOP makes an existing instance of the target in the task receive the intent
			// and finishes the activities above it, instead of stacking another copy.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(launchIntent);
		}
	}
}
