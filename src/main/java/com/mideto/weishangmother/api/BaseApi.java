/*
 * Signs and sends POST requests for API subclasses such as UserApi. post adds a random value,
 * signs the sorted parameters with the stored private key through buildSignSource and md5, appends
 * device fields and hands the request to HttpClient with an ApiResponseHandler.
 */
package com.mideto.weishangmother.api;

import android.text.TextUtils;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.http.HttpClient;
import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.AppConstants;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

public class BaseApi{
	public static final String TAG = "BaseDao";
	public void clearCache() {
		HttpClient.cancelRequests(MainApplication.getInstance(), true);
	}

	protected void post(String url, RequestParams params, ResponseCallback callback) {
		// With a null callback nothing is signed or sent at all.
		if(callback != null){
			CallbackHolder callbackHolder = new CallbackHolder(callback);
			callbackHolder.notifyStart();
			// Rand is added before signing so Sign covers it; Sign, VersionCode, DeviceType and
			// Devicetoken are added afterwards and are not covered.
			params.addParam("Rand", String.valueOf(Math.abs(new Random().nextInt(Integer.MAX_VALUE))));
			String dataStr = buildSignSource(params.toQueryString());
			String privateKey = UserPrefs.getPrivateKey();
			// 签名：MD5(私钥 + 排序后的参数 + 私钥)
			dataStr = privateKey.concat(dataStr).concat(privateKey);
			params.putParam("Sign", md5(dataStr));
			params.putParam("VersionCode", AppConstants.versionCode + "");
			params.putParam("DeviceType", "Android");
			params.putParam("Devicetoken", AppConstants.deviceToken);
			LogUtil.info(url);
			HttpClient.post(url, params, new ApiResponseHandler(this, callbackHolder));
		}
	}
	public static String buildSignSource(String requestData) {
		String result = "";
		if (!TextUtils.isEmpty(requestData)) {
			// Sorting whole "key=value" strings orders them by key, uppercase before lowercase;
			// for example "b=2&Key=x&a=1" sorts to Key=x, a=1, b=2 and yields "a1b2".
			String[] strs = requestData.split("&");
			Arrays.sort(strs);
			try {
				for (int i = 0; i < strs.length; i++) {
					int startIndex = strs[i].indexOf("=");
					if (startIndex != -1) {
						String key = strs[i].substring(0, strs[i].indexOf("="));
						String value = "";
						if (startIndex < strs[i].length() - 1) {
							value = URLDecoder.decode(strs[i].substring(strs[i].indexOf("=") + 1), "utf-8");
						}
						// Drops any key whose text is a suffix of "Key", which includes "Key"
						// itself, so the session key is left out of the signature source.
						if (!TextUtils.isEmpty(key) && ! "Key".endsWith(key)) {
							result = result + key + value;
						}
					}
				}
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		}
		return result;
	}

	public static String md5(String source) {
		String s = null;
		char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		try {
			byte[] btlnput = source.getBytes();
			MessageDigest mdlnst = MessageDigest.getInstance("MD5");
			mdlnst.update(btlnput);
			byte[] md = mdlnst.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int, so the mask after the shift keeps just the
				// high nibble; byte 0xff gives "ff", and the 16 digest bytes give 32 lowercase hex
				// characters.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			s = new String(str);
		} catch (Exception e) {
		}
		// s stays null if computing the digest throws.
		return s;
	}
}
