/*
 * Holds the server addresses the client calls, as String constants built by concatenation from a
 * single base address. There are two shapes. Path addresses are BASE_URL followed by a path under
 * /wsite. API addresses are API_PREFIX_URL followed by a method name, so the server picks the
 * operation from the method query parameter. Callers such as ShopApi and ShareApi pass these
 * constants to post along with their request parameters. Each field is a constant expression, so
 * Java inlines the resulting string into every class that reads it, and a change here only reaches
 * those classes once they are recompiled.
 */
package com.mideto.weishangmother.api;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written below
 * change nothing. Code reads them as ApiUrls.NAME without creating or implementing anything.
 */
public interface ApiUrls {

	/**
	 * Every constant below derives from this value, either directly or through API_PREFIX_URL.
	 * Changing the scheme or host here therefore moves all addresses together. It has no trailing
	 * slash, which is why each appended path begins with one.
	 */
	public static final String BASE_URL = "http://www.mall.example";
	
	// 接口前缀完整路径，跟实际接口有关的路径只需要加到这个变量后面就可以
	public static final String API_PREFIX_URL = BASE_URL + "/index.php?controller=appwsapi&action=index&method=";
	
	// ----------------------- 帮助 BEGIN ----------------------
	
	public static final String ABOUT_URL = BASE_URL + "/wsite/about_ws";  // 关于我们
	
	/**
	 * Path addresses like this one are BASE_URL plus a fixed path and carry no method query
	 * parameter, unlike the API_PREFIX_URL entries further down. Any extra query data has to be
	 * appended by whoever uses the string.
	 */
	public static final String HELP_LIST_URL = BASE_URL + "/wsite/whelp_list"; // 帮助列表
	
	// 文章列表
	public static final String SCHOOL_ARTICLE_LIST_URL = BASE_URL + "/wsite/school_article_list";
	
	// 按标签的文章列表
	public static final String SCHOOL_ARTICLE_TAG_LIST_URL = BASE_URL + "/wsite/school_article_list_tag";
	
	// ----------------------- 帮助 END ----------------------
	public static final String GOODS_INFO_URL = API_PREFIX_URL + "getGoodsInfo";
	
	// 微商订货，提交订单
	public static final String SUBMIT_ORDERS_URL = API_PREFIX_URL + "submitOrders"; 
	
	// 微商订货，支付
	public static final String PAY_OFF_INFO_URL = API_PREFIX_URL + "payOffInfo";
	
	// 微商订货，再次购买
	public static final String REBUY_URL = API_PREFIX_URL + "reBuy";	
	
	// 我的物流信息
	public static final String DELIVER_INFO_URL = API_PREFIX_URL + "deliverinfo";	
	
	// 微商，订单删除
	public static final String DELETE_ORDER_URL = API_PREFIX_URL + "deleteOrder";
	
	// 微商，取消订单
	public static final String CANCEL_ORDERS_URL = API_PREFIX_URL + "cancelOrders";
	
	// 获取订单详情
	public static final String BILL_DETAIL_URL = API_PREFIX_URL + "BillDetail";
	
	// 获取订单列表
	public static final String ORDER_INFO_URL = API_PREFIX_URL + "orderInfo";
	
	// ------------------------收货地址----------------------------
	// 收货地址身份证设置
	public static final String ADDRESS_IC_SET_URL = API_PREFIX_URL + "addressIcSet";
	
	// 地区数据版本
	public static final String AREA_VERSION_URL = API_PREFIX_URL + "getAreaVersion";
	
	// 设置默认收货地址
	public static final String SET_DEFAULT_ADDRESS_URL = API_PREFIX_URL + "setDefaultAddress";
			
	// 收货地址删除
	public static final String DELETE_DELIVERY_ADDRESS_URL = API_PREFIX_URL + "deleteDeliveryAddress";
	
	// 收货地址设置
	public static final String DELIVERY_ADDRESS_SET_URL = API_PREFIX_URL + "deliveryAddressSet_android11_ios20";
	
	// 收货地址设置
	public static final String DELIVERY_ADDRESS_SET_ALT_URL = API_PREFIX_URL + "deliveryAddressSet_android11_ios20";
	
	// 收货地址信息
	public static final String DELIVERY_ADDRESS_URL = API_PREFIX_URL + "getDeliveryAddress";
	
	// ------------------------收货地址----------------------------
	
	// ------------------微商二维码-------------------
	// 微信开通申请提醒
	public static final String OPEN_WECHAT_URL = API_PREFIX_URL + "openWechat";
	
	// 获取二维码
	public static final String QR_CODE_URL = API_PREFIX_URL + "getQRCode";
	
	// 邀请朋友
	public static final String INVITE_FRIENDS_URL = API_PREFIX_URL + "InviteFriends";
	
	// 我的客户
	public static final String MY_CLIENT_URL = API_PREFIX_URL + "getMyClient";
	
	// 团队成员
	public static final String TEAM_MEMBER_URL = API_PREFIX_URL + "teamMember"; 
	
	// 我的微店
	public static final String MY_WSHOP_URL = API_PREFIX_URL + "myWshop";
	
	// ------------------微商二维码-------------------
	
	// -------------------首页-------------------------
	// 首页
	public static final String HOME_PAGE_URL = API_PREFIX_URL + "getHomePage";
	
	// 首页专题
	public static final String HOME_PAGE_SPECIAL_URL = API_PREFIX_URL + "homePageSpecial";
	
	// 首页通知
	public static final String HOME_PAGE_NOTICE_URL = API_PREFIX_URL + "homePageNotice";
	
	// 首页图片
	public static final String HOME_PAGE_BANNER_URL = API_PREFIX_URL + "homePageBanner";
	
	// 分享记录
	public static final String SHARE_RECORD_URL = API_PREFIX_URL + "shareRecord";
	
	// 购物车修改
	public static final String MODIFY_CART_URL = API_PREFIX_URL + "modifyCart";
	
	// 购物车删除
	public static final String DEL_CART_URL = API_PREFIX_URL + "delCart";
	
	// 加购物车
	public static final String ADD_CART_URL = API_PREFIX_URL + "addCart";
	
	// 获取购物车
	public static final String CART_URL = API_PREFIX_URL + "getCart";
	
	// 商品详情
	public static final String GOODS_DETAIL_URL = API_PREFIX_URL + "getGoodsDetail";
	// -------------------- 客服 ---------------------
	public static final String CUSTOMER_SERVICE_URL = BASE_URL + "/wsite/custom_service ";
	// -------------------- 帮助 ---------------------
	public static final String HELP_ARTICLE_70_URL = BASE_URL + "/wsite/whelp/id/70";
	/**
	 * Help articles are told apart only by the number in the last path segment. This constant and
	 * HELP_ARTICLE_84_URL below produce identical text, so editing one leaves the other on the old
	 * value.
	 */
	public static final String HELP_ARTICLE_84_ALT_URL = BASE_URL + "/wsite/whelp/id/84";
	/**
	 * Each help entry in this run follows the same pattern, BASE_URL plus /wsite/whelp/id/ plus a
	 * number. Adding another article means adding another constant with its own number.
	 */
	public static final String HELP_ARTICLE_86_URL = BASE_URL + "/wsite/whelp/id/86";
	public static final String HELP_ARTICLE_66_URL = BASE_URL + "/wsite/whelp/id/66";
	public static final String HELP_ARTICLE_88_URL = BASE_URL + "/wsite/whelp/id/88";
	public static final String HELP_ARTICLE_87_URL = BASE_URL + "/wsite/whelp/id/87";
	public static final String HELP_ARTICLE_89_URL = BASE_URL + "/wsite/whelp/id/89";
	/**
	 * Same string as HELP_ARTICLE_84_ALT_URL above. Because both are compile-time constants with
	 * equal text, they are the same interned String, so equals and even == comparisons between
	 * them succeed.
	 */
	public static final String HELP_ARTICLE_84_URL = BASE_URL + "/wsite/whelp/id/84";
	public static final String HELP_ARTICLE_85_URL = BASE_URL + "/wsite/whelp/id/85";
	/**
	 * Unlike the help paths just above, this entry goes through API_PREFIX_URL. The server
	 * therefore receives checkPassword as the value of the method parameter rather than as part of
	 * the path.
	 */
	public static final String CHECK_PASSWORD_URL = API_PREFIX_URL + "checkPassword";
	// -------------------- 微商订单支付 ------------------------
	public static final String PAY_STATUS_URL = API_PREFIX_URL + "getPayStatus";
	/**
	 * Method names are appended verbatim with no URL encoding. For example, rechargePay ends the
	 * query string as method=rechargePay, with its exact letters and case.
	 */
	public static final String RECHARGE_PAY_URL = API_PREFIX_URL + "rechargePay";
	/**
	 * Follows the same prefix-plus-method pattern as the two payment entries before it. Only the
	 * trailing method value differs between them.
	 */
	public static final String DO_PAY_URL = API_PREFIX_URL + "doPay";
	
	// -------------------- 充值 ------------------------
	public static final String RECHARGE_REQUEST_URL = API_PREFIX_URL + "rechargeRequest";
	/**
	 * Produces exactly the same string as RECHARGE_REQUEST_URL on the line above. The two names
	 * are interchangeable, and a change to one is not reflected in the other.
	 */
	public static final String RECHARGE_REQUEST_ALT_URL = API_PREFIX_URL + "rechargeRequest";
	/**
	 * The money-out operation is sent as method=moneyRollOut through the shared prefix.
	 */
	public static final String MONEY_ROLL_OUT_URL = API_PREFIX_URL + "moneyRollOut";
	/**
	 * Identical text to MONEY_ROLL_OUT_URL above. Keep the two in step if the method name ever
	 * changes, or callers of each will reach different operations.
	 */
	public static final String MONEY_ROLL_OUT_ALT_URL = API_PREFIX_URL + "moneyRollOut";
	/**
	 * Account management request, formed as prefix plus accountManage.
	 */
	public static final String ACCOUNT_MANAGE_URL = API_PREFIX_URL + "accountManage";
	/**
	 * Placed among the recharge entries, but it addresses the settleCart method. The section
	 * comments group constants for reading only and have no effect on any value.
	 */
	public static final String SETTLE_CART_URL = API_PREFIX_URL + "settleCart";
	
	// -------------------- 图片上传 ------------------------
	public static final String IMG_UPLOAD_URL = API_PREFIX_URL + "imgupload";
	// -------------------- 意见反馈 ------------------------
	public static final String FEEDBACK_URL = API_PREFIX_URL + "feedback";
	// ------------------- 商铺设置 ---------------------------
	public static final String SHOP_SET_URL = API_PREFIX_URL + "shopset";
	// ------------------- 商铺信息 --------------------------
	public static final String SHOP_INFO_URL = API_PREFIX_URL + "getshopinfo"; 
	
	// ------------------ 商品图片 -------------------------
	public static final String GOODS_IMGS_ALT_URL = API_PREFIX_URL + "getGoodsImgs";
	
	// ------------------- 微收益 -------------------------
	// 订单详情
	public static final String ORDER_DETAIL_URL = API_PREFIX_URL + "orderDetail";
	
	// 订单列表
	public static final String ORDER_LIST_URL = API_PREFIX_URL + "orderList";
	
	// 提现全部
	public static final String WITHDRAW_URL = API_PREFIX_URL + "withdrawals";
	
	// 我的收益
	public static final String INCOME_URL = API_PREFIX_URL + "getIncome";
	
	// 账单明细
	public static final String MY_BILL_URL = API_PREFIX_URL + "getMyBill";
	
	// 我的收入
	public static final String MY_INCOME_URL = API_PREFIX_URL + "getMyIncome";
	
	// ----------------------- 商品查询 ----------------------------
	
	// 商品查询
	public static final String GOODS_SEARCH_URL = API_PREFIX_URL + "goodsSearch";
	
	// 按条件搜索商品
	public static final String GOODS_LIST_URL = API_PREFIX_URL + "goodsList";
	
	// 寶貝上架
	public static final String BABY_SHOPPING_URL = API_PREFIX_URL + "getBabyShoping";
	
	// 商品下架
	public static final String GOODS_DOWN_URL = API_PREFIX_URL + "goodsDown";
	
	// 商品上架
	public static final String GOODS_SHELVES_URL = API_PREFIX_URL + "goodsShelves";

	// 通过商品id获取商品的图片
	public static final String GOODS_IMGS_URL = API_PREFIX_URL + "getGoodsImgs";
	
	// 商品删除
	public static final String GOODS_DEL_URL = API_PREFIX_URL + "goodsDel";
	
	// 商品管理
	public static final String GOODS_MANAGE_URL = API_PREFIX_URL + "goodsManage";
	
	// 商品推荐
	public static final String GOODS_RECOMMEND_URL = API_PREFIX_URL + "goodsrecommend";
	
	// ---------------------- 闪屏页 ------------------------
	
	// 广告页
	public static final String START_PAGE_IMG_URL = API_PREFIX_URL + "startPageImg";
	
	// 悬浮窗
	public static final String SUSPEND_IMG_URL = API_PREFIX_URL + "suspendImg";
	
	// ------------------个人中心--------------------
	// 设置邮箱
	public static final String SET_EMAIL_URL = API_PREFIX_URL + "setEmail";
	
	// 换绑手机号
	public static final String REPLACE_PHONE_URL = API_PREFIX_URL + "replacePhone";
	// ------------------- 实名认证 --------------------
	// 获取认证信息
	public static final String AUTHENTICATION_URL = API_PREFIX_URL + "getAuthentication";
	
	// 实名认证
	public static final String TRUE_NAME_INFO_URL = API_PREFIX_URL + "getTrueNameInfo";
	
	// 银行卡保存
	public static final String BANK_SAVE_URL = API_PREFIX_URL + "bankSave";
	
	// 实名认证
	public static final String SET_TRUE_NAME_INFO_URL = API_PREFIX_URL + "setTrueNameInfo_android11_ios20";
	// ------------- 消息接口 --------------------
	public static final String MESSAGE_DETAIL_URL = API_PREFIX_URL + "messageDetail";
	
	/**
	 * The message list and the message detail above share the prefix and differ only in the method
	 * value.
	 */
	public static final String MESSAGE_LIST_URL = API_PREFIX_URL + "messageList";
	
	/**
	 * Prefix plus projectList. Like every API entry, it inherits the controller and action values
	 * fixed in API_PREFIX_URL.
	 */
	public static final String PROJECT_LIST_URL = API_PREFIX_URL + "projectList";
	
	// -------------------- 密码接口 ----------------------
	public static final String CHECK_VERIFICATION_CODE_URL = API_PREFIX_URL + "checkVerificationCode";
	
	// 退出登录
	public static final String LOG_OUT_URL = API_PREFIX_URL + "logOut";
	
	// 找回密码
	public static final String BACK_PASSWORD_URL = API_PREFIX_URL + "getBackPassword";
	
	// 验证码
	public static final String VERIFICATION_CODE_URL = API_PREFIX_URL + "getVerificationCode";
	
	// 设置密码 
	public static final String SET_PASSWORD_URL = API_PREFIX_URL + "setPassword";
	
	// 修改密码
	public static final String MODIFY_PASSWORD_URL = API_PREFIX_URL + "modifyPassword";
	
	// ----------------------登录接口----------------------
	// 绑定用户
	public static final String BIND_USER_URL = API_PREFIX_URL + "bindUser";
	
	// 注册，注册下一步
	public static final String REG_LAST_URL = API_PREFIX_URL + "regLast";
	
	// 注册
	public static final String TEL_REG_URL = API_PREFIX_URL + "telreg";
	
	// 验证码(微商用)
	public static final String WS_TEL_CODE_URL = API_PREFIX_URL + "wsTelCode";
	
	// 验证码
	public static final String TEL_CODE_URL = API_PREFIX_URL + "telcode";
	
	// 微信登录
	public static final String WECHAT_LOGIN_URL = API_PREFIX_URL + "wechatLogin";
	
	// 用户登录
	public static final String VS_LOGIN_URL = API_PREFIX_URL + "vslogin";
	// -------------------- 登录接口 END ----------------------
}
