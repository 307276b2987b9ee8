/*
 * Wraps three shop requests. Two of them are reads that send only the stored user key, and the
 * third is a save that posts a key plus the shop fields to SHOP_SET_URL. Each one hands the
 * callback to the inherited post.
 */
package com.mideto.weishangmother.api;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

public class ShopApi extends BaseApi {

	// 微商二维码，获取商铺
	public void getMyShop(ResponseCallback callback) {

		RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
		post(ApiUrls.MY_WSHOP_URL, params, callback);
	}
	
	// 获取商铺信息
	public void getShopInfo(ResponseCallback callback){
		RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
		post(ApiUrls.SHOP_INFO_URL, params, callback);
	}
	
	// 保存商铺信息
	public void saveShopInfo(String key, String shopName, String shopContent, String shopTouXiang, String shopBeiJing, String weiXin, ResponseCallback callback){
		// Takes the key from the caller instead of UserPrefs.getKey(), so the caller decides which
		// account's shop settings are sent.
		RequestParams params = new RequestParams().put("Key", key).put("ShopName", shopName).put("ShopContent", shopContent)
				.put("ShopTouXiang", shopTouXiang).put("ShopBeiJing", shopBeiJing).put("WeiXin", weiXin);
		post(ApiUrls.SHOP_SET_URL, params, callback);
	}
}
