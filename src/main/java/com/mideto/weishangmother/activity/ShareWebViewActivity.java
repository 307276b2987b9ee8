/*
 * Adds a title bar share action and link handling to WebViewActivity. readIntent adds the share
 * id, title, text, link, image path and page type to what the parent reads. initTitleViews then
 * uses that type to choose the title and whether a share button appears, and onTitleChanged
 * updates the title from the page for some types. shouldLoadUrl intercepts clicked links. The
 * share button either shows the share popup or, when no link was given, submits a share record
 * through ShareApi. onActivityResult forwards results to the sharing SSO handler for the request
 * code.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.ShareApi;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.InfoType;
import com.mideto.weishangmother.bean.SchoolBean;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.ShareUtil;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareWebViewActivity extends WebViewActivity implements View.OnClickListener {

	String shareTitle;
	String shareContent;
	String shareLink;
	String shareImagePath;
	private String shareId;
	private InfoType webType;

	private ResponseCallback callback;

	@Override
	public void readIntent() {
		super.readIntent();
		shareId = getIntent().getStringExtra("share_id");
		shareTitle = getIntent().getStringExtra("extr_share_title");
		shareContent = getIntent().getStringExtra("share_content");
		shareLink = getIntent().getStringExtra("share_link_url");
		shareImagePath = getIntent().getStringExtra("share_image_path");
		// The web_type extra must be present, because initTitleViews switches on this value and a
		// switch on a null enum throws NullPointerException.
		webType = (InfoType) getIntent().getSerializableExtra("web_type");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO授权回调
		UMSsoHandler ssoHandler = ShareUtil.getSocialService().getConfig()
				.getSsoHandler(requestCode);
		// Only request codes that have an SSO handler are forwarded; other codes are ignored here.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void initTitleViews() {
		super.initTitleViews();
		switch (webType) {
		case GOODS_INFO:// 商品详情
			setRightTextTitle(R.string.title_goods_info, R.string.title_share,
					this);
			break;
		case TOPIC_INFO:// 话题详情
			setRightTextTitle(R.string.title_topic_info,
					R.string.title_share, this);
			break;
		case SHOP_INFO:// 店铺详情
			setRightTextTitle(R.string.btn_fun_shop, R.string.title_share,
					this);
			break;
		case SHOP_SHOW:// 店铺秀
			setRightTextTitle(R.string.title_shop_show,
					R.string.title_share, this);
			// From here on, shop show pages use the shop info type, so the share type code sent
			// later is the shop code.
			this.setWebType(InfoType.SHOP_INFO);
			break;
		case CUS_SER:// 客服
			showLeftTextString(this.shareTitle);
			this.setWebType(InfoType.CUS_SER);
			break;
		case SCHOOL_INFO:// 学院详情
			setRightTextTitle(R.string.title_weishang_school,
					R.string.title_share, this);
			break;
		case ACT_INFO:// 活动详情
			setRightTextTitleStr(this.shareTitle, R.string.title_share, this);
			break;
		case OHTER:// 其他
			showLeftTextString(this.shareTitle);
			break;
		}

	}

	public void setWebType(InfoType type) {
		this.webType = type;
	}

	@Override
	public boolean shouldLoadUrl(WebView view, String url) {
		// Starts false, so an empty url or any exception, such as a decode or JSON error, lets the
		// WebView load the link itself.
		boolean overRided = false;
		try {
			if (!TextUtils.isEmpty(url)) {
				String rawUrl = url;
				// Matching uses the decoded form, but an http link is reloaded in its raw form so
				// its escapes are kept.
				url = URLDecoder.decode(url, "utf-8");
				LogUtil.debug("--点击的链接--" + url);

				// Only plain http: is loaded here. An https link falls through to parseJsonLink,
				// where "//..." after the colon is not JSON, so the catch returns false and the
				// WebView handles it.
				if (url.startsWith("http:")) {
					view.loadUrl(rawUrl);
				} else if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("mqqwpa:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else {
					parseJsonLink(view, url);
				}
				overRided = true;
			}
		} catch (Exception e) {
			// 处理失败时不拦截该链接
		}
		return overRided;
	}

	@Override
	public void onTitleChanged(String title) {
		super.onTitleChanged(title);
		// Pages of type OHTER, topic and school take their title from the loaded page; topic and
		// school keep the share button.
		if (webType == InfoType.OHTER) {
			showLeftTextString(title);
		}
		if (webType == InfoType.TOPIC_INFO) {// 话题详情
			setRightTextTitleStr(title, R.string.title_share, this);
		}
		if (webType == InfoType.SCHOOL_INFO) {//学院详情
			setRightTextTitleStr(title, R.string.title_share, this);
		}
	}

	/**
	 * 处理url中的字符串
	 */
	public void parseJsonLink(WebView view, String url) throws JSONException {
		// Uses the same type:json split: goods opens a goods detail, while topic and school go to
		// their share methods. Each check is separate, and an unknown type does nothing.
		int position = url.indexOf(':');
		if (position != -1) {
			String type = url.substring(0, position);
			String value = url.substring(position + 1);
			JSONObject object = new JSONObject(value);
			if ("goods".equalsIgnoreCase(type)) {
				if (object != null) {
					GoodsBean goodsBean = ResponseParser.parseProduct(object);
					if (goodsBean != null) {
						openGoodsDetail(goodsBean);
					}
				}
			}
			if ("topic".equalsIgnoreCase(type)) {
				if (object != null) {
					TopicBean bean = ResponseParser.parseTopic(object);
					if (bean != null) {
						shareTopic(bean);
					}
				}
			}
			if ("school".equalsIgnoreCase(type)) {
				if (object != null) {
					SchoolBean school = ResponseParser.parseSchool(object);
					if (school != null) {
						shareSchool(school);
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			onBackPressed();
			break;
		case R.id.title_right_tv:// "分享"
			// Empty text or the literal string "null" falls back to the default shop description.
			if (TextUtils.isEmpty(shareContent) || shareContent.equals("null")) {
				shareContent = getResources().getString(
						R.string.default_shop_info);
			}
			// Without a link, the page type code and id go to the server as a share record;
			// otherwise the popup opens directly with the intent's fields.
			if (TextUtils.isEmpty(shareLink)) {
				submitShareRecord(shareId, webType.getCode() + "");
			} else {
				ShareUtil.showSharePopup(ShareWebViewActivity.this,
						shareTitle, shareImagePath, shareLink, shareContent,
						webType.getCode() + "", shareId);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 提交分享记录
	 */
	private void submitShareRecord(String id, String type) {
		ShareApi shareApi = new ShareApi();
		// The listener is made once, so it keeps the type and id of the first submission.
		if (null == callback) {
			callback = new ShareLinkListener(this, type, id);
		}
		shareApi.shareRecord(id, type, callback);
	}
}
