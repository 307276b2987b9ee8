/*
 * Builds the request for each account-related server call. Each method fills a RequestParams with
 * the values that call needs and posts it through BaseApi.post to one endpoint, choosing the
 * operation by the method query value. Most calls send the Key stored in UserPrefs, three take a
 * key from the caller, and the login, registration and code calls send phone numbers or social IDs
 * instead. Login, registration, binding and social login also send the push registration values
 * kept in PrefsHelper. Replies arrive only through the ResponseCallback.
 */
package com.mideto.weishangmother.api;

import android.text.TextUtils;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.UserPrefs;

public class UserApi extends BaseApi {
	/**
	 * All calls share this base address and differ only in the appended method value, so changing
	 * it moves every request.
	 */
	private static final String URL = "http://www.shop.example/index.php?controller=appwsapi&action=index";

	/**
	 * 用户登录
	 * @param UserName	 用户名
	 * @param PassWord 	 密码
	 * @param callback	回调
	 */
	public void login(String UserName, String PassWord, ResponseCallback callback) {
		// The PrefsHelper lookups default to "", so without a stored user or push registration the
		// parameters are still sent, only empty.
		RequestParams params = new RequestParams();
		params.append("UserName",UserName);
		params.append("PassWord",PassWord);
		params.append("UserId",PrefsHelper.getString("userId",""));
		params.append("Push_type",PrefsHelper.getString("push_type",""));
		params.append("Push_channelId",PrefsHelper.getString("channelId",""));
		post(URL+"&method=vslogin",params,callback);
	}

	/**
	 * 获取实名认证信息
	 * @param callback	回调
	 */
	public void getRealNameInfo(ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Key travels in the form, but buildSignSource leaves it out of the signature string.
		params.append("Key",UserPrefs.getKey());
		post(URL+"&method=getTrueNameInfo",params,callback);
	}
	
	/**
	 * 获取审核认证
	 * @param callback	回调
	 */
	public void getAuthentication(ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.append("Key",UserPrefs.getKey());
		post(URL+"&method=getAuthentication",params,callback);
	}
	
	/**
	 * 获取我的客户
	 * @param callback	回调
	 */
	public void getMyClients(String pageNum, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.append("Key",UserPrefs.getKey());
		params.append("pageNum",pageNum);
		// Page size is fixed at 10 here; pageNum is passed through as the caller's string without
		// checks.
		params.append("pageCount","10");
		post(URL+"&method=getMyClient",params,callback);
	}
	
	/**
	 * 搜索我的客户
	 * @param callback	回调
	 */
	public void searchMyClients(String searchContent,String pageNum, ResponseCallback callback) {
		// Uses the same getMyClient operation as getMyClients, differing only by the SearchContent
		// parameter.
		RequestParams params = new RequestParams();
		params.append("Key",UserPrefs.getKey());
		params.append("SearchContent",searchContent);
		params.append("pageNum",pageNum);
		params.append("pageCount","10");
		post(URL+"&method=getMyClient",params,callback);
	}

	public void init() {

	}

	/**
	 * 注册获取验证码
	 * @param tel	手机号
	 * @param callback	回调
	 */
	public void requestSmsCode(String tel, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.append("Tel",tel);
		// type "1" goes with most phone-number calls in this class, though resetPasswordByCode and
		// replacePhone send none.
		params.append("type","1");
		post(URL+"&method=telcode",params,callback);
	}

	/**
	 * 注册进行真实验证码检测
	 * @param tel	手机号码
	 * @param code	验证码
	 * @param callback	回调
	 */
	public void register(String tel,String code,String SessionId, ResponseCallback callback){
		// The caller supplies SessionId along with the SMS code; this method reads neither from
		// storage.
		RequestParams params = new RequestParams();
		params.append("Tel",tel);
		params.append("Code",code);
		params.append("SessionId",SessionId);
		params.append("type","1");
		post(URL+"&method=telreg",params,callback);
	}

	/**
	 * 完成注册信息填写
	 * @param tel	手机号码
	 * @param InvitationKey	邀请码
	 * @param userPassword	密码
	 * @param callback	回调
	 */
	public void completeRegistration(String tel,String InvitationKey,String userPassword,String SessionId, ResponseCallback callback){
		// The phone number goes under "tel" and the password under "userPassword" in this call;
		// Openid and unionId come from UserPrefs and channelSrc is always "other".
		RequestParams params = new RequestParams();
		params.append("tel",tel);
		params.append("InvitationKey",InvitationKey);
		params.append("userPassword",userPassword);
		params.append("SessionId",SessionId);
		params.append("type","1");
		params.append("Openid", UserPrefs.getOpenId());
		params.append("unionId",UserPrefs.getUnionId());
		params.append("UserId",PrefsHelper.getString("userId",""));
		params.append("Push_type",PrefsHelper.getString("push_type",""));
		params.append("Push_channelId",PrefsHelper.getString("channelId",""));
		params.append("channelSrc","other");
		post(URL+"&method=regLast",params,callback);
	}

	/**
	 * 修改密码
	 * @param key
	 * @param oldPassword
	 * @param newPassword
	 * @param callback
	 */
	public void modifyPassword(String key,String oldPassword,String newPassword, ResponseCallback callback) {
		// Here ModifyType "0" accompanies OldPassword, while resetPasswordByCode sends "1" with
		// Tel and Code to the same modifyPassword operation; the key comes from the caller, not
		// UserPrefs.
		RequestParams params = new RequestParams();
		params.append("Key",key);
		params.append("ModifyType","0");
		params.append("OldPassword",oldPassword);
		params.append("NewPassword",newPassword);
		post(URL+"&method=modifyPassword",params,callback);
	}
	/**
	 * Both passwords go to the server as given; no comparison between them is made here.
	 */
	public void setPassword(String password,String ConfirmPassword, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.append("Key",UserPrefs.getKey());
		params.append("Password",password);
		params.append("ConfirmPassword",ConfirmPassword);
		post(URL+"&method=setPassword",params,callback);
	}
	/**
	 * 通过验证码修改密码
	 * @param key
	 * @param tel
	 * @param code
	 * @param newPassword
	 * @param callback
	 */
	public void resetPasswordByCode(String key,String tel,String code,String newPassword, ResponseCallback callback) {
		// The key is taken from the caller rather than UserPrefs, and ModifyType "1" travels with
		// Tel and Code.
		RequestParams params = new RequestParams();
		params.append("Key",key);
		params.append("ModifyType","1");
		params.append("Tel",tel);
		params.append("Code",code);
		params.append("NewPassword",newPassword);
		post(URL+"&method=modifyPassword",params,callback);
	}
	
	/**
	 *获取验证码
	 * @param tel
	 * @param callback
	 */
	public void getVerificationCode(String tel, ResponseCallback callback) {
		// Sends only Tel and type, needing no stored Key.
		RequestParams params = new RequestParams();
		params.append("Tel",tel);
		params.append("type","1");
		post(URL+"&method=getVerificationCode",params,callback);
	}

	/**
	 *找回密码
	 * @param tel
	 * @param Code
	 * @param newPassword
	 * @param callback
	 */
	public void getBackPassword(String tel,String Code,String newPassword, ResponseCallback callback) {
		// Sends Tel, Code and newPassword with no Key.
		RequestParams params = new RequestParams();
		params.append("Tel",tel);
		params.append("type","1");
		params.append("Code",Code);
		params.append("newPassword",newPassword);
		post(URL+"&method=getBackPassword",params,callback);
	}
	/**
	 *校验验证码
	 * @param tel
	 * @param code
	 * @param callback
	 */
	public void checkVerificationCode(String tel,String code,String SessionId, ResponseCallback callback) {
		// Sends the same four values as register, but to the checkVerificationCode operation.
		RequestParams params = new RequestParams();
		params.append("Tel",tel);
		params.append("Code",code);
		params.append("SessionId",SessionId);
		params.append("type","1");
		post(URL+"&method=checkVerificationCode",params,callback);
	}
	
	/**
	 * 发送实名信息
	 * @TrueName 真实姓名
	 * @IdentityCard 身份证号码
	 * @FrontUrl 身份证（正面）
	 * @BackUrl 身份证（反面）
	 */
	public void setTrueNameInfo(String TrueName, String IdentityCard, String FrontUrl, String BackUrl, ResponseCallback callback) {
		// FrontUrl and BackUrl are sent as the caller gives them; this method uploads no images
		// itself.
		RequestParams params = new RequestParams();
		params.append("Key", UserPrefs.getKey());
		params.append("TrueName", TrueName);
		params.append("IdentityCard", IdentityCard);
		params.append("FrontUrl", FrontUrl);
		params.append("BackUrl", BackUrl);
		post(URL + "&method=setTrueNameInfo_android11_ios20", params, callback);
	}
	
	/**
	 * 编辑邮箱
	 * @param key
	 * @param email
	 * @param callback
	 */
	public void setEmail(String key,String email, ResponseCallback callback) {
		// The key comes from the caller, not from UserPrefs.
		RequestParams params = new RequestParams();
		params.append("Key",key);
		params.append("email",email);
		post(URL+"&method=setEmail",params,callback);
	}
	
	/**
	 * 绑定银行卡/支付宝
	 * @param bankcard  银行卡
	 * @param province  省（非必要）
	 * @param city 市（非必要）
	 * @param area 区（非必要）
	 * @param branch 支行
	 * @param type 绑定类型   1：银行卡  2：支付宝
	 * @param name 支付宝真实姓名（非必要）
	 * @param bankName 银行名称
	 * @param callback
	 */
	public void saveBankCard(String bankcard,String province,String city,String area,String branch,String type,String name,String bankName, ResponseCallback callback) {
		// type.equals throws NullPointerException for a null type, and a type other than "1" or
		// "2" adds no parameters, so only the fields BaseApi.post adds are sent.
		RequestParams params = new RequestParams();
		if(type.equals("1")){
			params.append("bankcard",bankcard);
			// Province, city and area are left out entirely when empty rather than sent as blank
			// values.
			if(!TextUtils.isEmpty(province)){
				params.append("province",province);
			}
			if(!TextUtils.isEmpty(city)){
				params.append("city",city);
			}
			if(!TextUtils.isEmpty(area)){
				params.append("area",area);
			}
			params.append("branch",branch);
			params.append("type",type);
			params.append("Key",UserPrefs.getKey());
			params.append("bankname",bankName);
		}
		// For type "2" the province, city, area, branch and bankName arguments are ignored; name
		// goes with the bankcard value.
		if(type.equals("2")){
			params.append("bankcard",bankcard);
			params.append("type",type);
			params.append("name",name);
			params.append("Key",UserPrefs.getKey());
		}
		post(URL+"&method=bankSave",params,callback);
	}
	
	/**
	 * 信息列表接口
	 * @param page 第几页
	 * @param pageCount 每页条数
	 * @param callback
	 */
	public void getMessageList(String page,String pageCount, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Both page and pageCount come from the caller here, unlike the fixed 10 of getMyClients.
		params.putParam("Key",UserPrefs.getKey());
		params.putParam("page",page);
		params.putParam("pageCount",pageCount);
		post(URL+"&method=messageList",params,callback);
	}
	
	/**
	 * 信息详情接口
	 * @param id
	 * @param callback
	 */
	public void getMessageDetail(String id, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Sends the message id with the stored Key.
		params.putParam("Key",UserPrefs.getKey());
		params.putParam("id",id);
		post(URL+"&method=messageDetail",params,callback);
	}
	
	/**
	 * 更新手机号
	 * @param Tel
	 * @param callback
	 */
	public void replacePhone(String Tel, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Sends only the new number with the stored Key.
		params.putParam("Key",UserPrefs.getKey());
		params.putParam("Tel",Tel);
		post(URL+"&method=replacePhone",params,callback);
	}
	
	/**
	 * 意见反馈
	 * @param content 反馈内容
	 * @param callback
	 */
	public void feedback(String content, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Sends the feedback text as given.
		params.putParam("Key",UserPrefs.getKey());
		params.putParam("content",content);
		post(URL+"&method=feedback",params,callback);
	}
	
	/**
	 * 获取团队成员
	 * @param callback
	 */
	public void getTeamMembers(String pageNum, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Same fixed page size of 10 as getMyClients.
		params.append("Key",UserPrefs.getKey());
		params.append("pageNum",pageNum);
		params.append("pageCount","10");
		post(URL+"&method=teamMember",params,callback);
	}
	
	/**
	 * 邀请好友
	 * @param callback
	 */
	public void inviteFriends(ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Sends only the stored Key.
		params.append("Key",UserPrefs.getKey());
		post(URL+"&method=InviteFriends",params,callback);
	}

	/**
	 *获取二维码
	 * @param callback
	 */
	public void getQrCode(ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Sends only the stored Key.
		params.append("Key",UserPrefs.getKey());
		post(URL+"&method=getQRCode",params,callback);
	}
	
	/**
	 * 开通微店
	 * @param InvitationKey 邀请码
	 * @param callback
	 */
	public void openWechat(String InvitationKey, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// The invitation code is paired with the stored Key.
		params.putParam("Key",UserPrefs.getKey());
		params.putParam("InvitationKey",InvitationKey);
		post(URL+"&method=openWechat",params,callback);
	}
	
	/**
	 * 绑定用户
	 * @param Tel
	 * @param code
	 * @param inviteCode
	 * @param callback
	 */
	public void bindUser(String code,String Tel,String inviteCode,String SessionId, ResponseCallback callback){
		// The argument order puts code before Tel, the reverse of register and
		// checkVerificationCode, so callers must pass them in this order.
		RequestParams params = new RequestParams();
		params.append("Tel",Tel);
		params.append("Code", code);
		params.append("InvitationKey",inviteCode);
		params.append("Openid",UserPrefs.getOpenId());
		params.append("unionId",UserPrefs.getUnionId());
		params.append("type","1");
		params.append("SessionId",SessionId);
		params.append("UserId",PrefsHelper.getString("userId",""));
		params.append("Push_type",PrefsHelper.getString("push_type",""));
		params.append("Push_channelId",PrefsHelper.getString("channelId",""));
		params.append("channelSrc","other");
		post(URL +"&method=bindUser",params,callback);
	}
	
	/**
	 * 微信登录
	 * openid 微信openID
	 * unionId 微信unionID
	 * Nickname 昵称
	 * HeadImgUrl 头像地址
	 * callback
	 */
	public void wechatLogin(String openid,String unionId,String Nickname,String HeadImgUrl, ResponseCallback callback) {
		// No Key is sent; the social IDs come from the caller here, not from UserPrefs as in
		// bindUser.
		RequestParams params = new RequestParams();
		params.append("Openid",openid);
		params.append("unionId",unionId);
		params.append("Nickname",Nickname);
		params.append("HeadImgUrl",HeadImgUrl);
		params.append("UserId",PrefsHelper.getString("userId",""));
		params.append("Push_type",PrefsHelper.getString("push_type",""));
		params.append("Push_channelId",PrefsHelper.getString("channelId",""));
		
		post(URL+"&method=wechatLogin",params,callback);
	}
	
	/**
	 * 获取微店验证码
	 * @Tel
	 * @callback
	 */
	public void sendWsTelCode(String tel, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// Same shape as requestSmsCode, but to the wsTelCode operation.
		params.append("Tel",tel);
		params.append("type","1");
		post(URL+"&method=wsTelCode",params,callback);
	}
	/**
	 * 退出登录
	 * @param callback
	 */
	public void logOut(ResponseCallback callback) {
	 	RequestParams params = new RequestParams();
		// Only notifies the server; this method clears no local login data, unlike the "-101"
		// handling in ApiResponseHandler.
		params.append("Key",UserPrefs.getKey());
		post(URL+"&method=logOut",params,callback);
	}
	
	/**
	 * 省市区列表
	 * @param version 版本
	 * @param callback
	 */
	
	public void getAreaVersion(String version, ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// The version comes from the caller and is sent with the stored Key.
		params.append("Key",UserPrefs.getKey());
		params.append("version",version);
		post(URL+"&method=getAreaVersion",params,callback);
	}
}
