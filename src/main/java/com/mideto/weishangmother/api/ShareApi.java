/*
 * Posts a share record to SHARE_RECORD_URL with the stored user key, sending shareType as id and
 * style as type.
 */
package com.mideto.weishangmother.api;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

/**
 * 分享相关接口调用
 *
 */
public class ShareApi extends BaseApi {
	
	public void shareRecord(String shareType, String style, ResponseCallback callback){
		RequestParams params = new RequestParams()
			.put("Key", UserPrefs.getKey())
			.put("id", shareType)
			.put("type", style);
		post(ApiUrls.SHARE_RECORD_URL, params, callback);
	}
}
