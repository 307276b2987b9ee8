/*
 * Bottom popup that shares an item to social platforms through the UMSocialService passed in, or
 * copies the item's link. The constructor inflates the board and registers SSO handlers for each
 * platform. setShareData must run before a platform is clicked, because onClick builds that
 * platform's content from the stored title, description, image and URL and then posts it. When a
 * share completes with code 200, ShareListener calls addToCart to report it through ShareApi and
 * then dismisses the popup, which clears the service's listeners.
 */
package com.mideto.weishangmother.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.ShareApi;
import com.mideto.weishangmother.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 选择分享平台对话框
 */
@SuppressLint("NewApi")
public class SharePopup extends PopupWindow implements View.OnClickListener {
	private static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";
	private static final String WEIXIN_APP_SECRET = "WEIXIN_APP_SECRET_PLACEHOLDER";
	private static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
	private static final String QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER";
	private UMImage shareImage;
	/**
	 * Held weakly, so the popup alone doesn't keep the Activity from being collected.
	 */
	private WeakReference<Activity> activityRef;
	/**
	 * Created lazily by addToCart and set back to null in dismiss.
	 */
	private ResponseCallback cartCallback = null;
	private String targetUrl;
	private String shareTitle, shareContent;
	private UMSocialService shareService;
	/**
	 * Both are sent with the share record. A shareType of "QRC" also changes image handling and
	 * leaves out most share text.
	 */
	private String itemId, shareType;
	private LinearLayout sharePanel;
	private TextView linkText;
	public SharePopup(Activity activity,UMSocialService controller) {
		super(activity);
		activityRef=new WeakReference<Activity>(activity);
		shareService=controller;
		initView(activity);
		configSharePlatforms(activityRef.get());
	}
	private void initView(Context context){		
		// Every share button and the link button route to onClick. The space view dismisses the
		// popup on tap.
		View contentView=LayoutInflater.from(context).inflate(R.layout.custom_share_board, null);
		contentView.findViewById(R.id.share_friend).setOnClickListener(this);
		contentView.findViewById(R.id.share_quan).setOnClickListener(this);
		contentView.findViewById(R.id.qq_friend).setOnClickListener(this);
		contentView.findViewById(R.id.share_qq_zoom).setOnClickListener(this);
		contentView.findViewById(R.id.share_sina_weibo).setOnClickListener(this);
		contentView.findViewById(R.id.share_qq_weibo).setOnClickListener(this);
		contentView.findViewById(R.id.share_link).setOnClickListener(this);
		contentView.findViewById(R.id.space).setOnClickListener(this);
		linkText=(TextView) contentView.findViewById(R.id.share_link);
		sharePanel=(LinearLayout) contentView.findViewById(R.id.share_panel);
		Animation animation=AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
		// The panel slides in from the bottom, and dismiss plays the matching slide-out.
		sharePanel.startAnimation(animation);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
		setFocusable(true); 
		// A non-null background together with setOutsideTouchable lets an outside touch close the
		// popup.
		setBackgroundDrawable(new BitmapDrawable());  
		setTouchable(true); 
		setOutsideTouchable(true);		
	}	
	@Override
	public void onClick(View v) {
		LogUtil.debug("分享标题："+shareTitle+";----内容----"+shareContent+";----链接----"+targetUrl+";图片地址-"+shareImage+"类型"+shareType+"ID是："+itemId);
		switch (v.getId()) {
		case R.id.share_friend:
			// Each case builds its own content type first, because prepareShareContent installs it
			// as the media that postShare then sends.
			prepareShareContent(new WeiXinShareContent());
			postShare(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.share_quan:
			prepareShareContent(new CircleShareContent());			
			postShare(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qq_friend:
			prepareShareContent(new QQShareContent());
			postShare(SHARE_MEDIA.QQ);
			break;
		case R.id.share_qq_zoom:
			prepareShareContent(new QZoneShareContent());
			postShare(SHARE_MEDIA.QZONE);
			break;
		case R.id.share_sina_weibo:
			prepareShareContent(new SinaShareContent());
			postShare(SHARE_MEDIA.SINA);
			break;
		case R.id.share_qq_weibo:
			prepareShareContent(new TencentWbShareContent());
			postShare(SHARE_MEDIA.TENCENT);
			break;
		case R.id.share_link:
			// Copies the stored target URL without building any share content.
			copyToClipboard(targetUrl);
			break;
		case R.id.space:	
			dismiss();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置不同的分享平台需要的内容
	 */
	private void prepareShareContent(BaseShareContent shareContent2) {
		// Starts from "title content". A null title makes this constructor throw, so setShareData
		// must have set it.
		StringBuffer shareTextBuffer=new StringBuffer(shareTitle);
		shareTextBuffer.append(" ").append(shareContent);		
		LogUtil.debug("分享内容---"+shareTextBuffer);		
		// The weibo platforms get the URL appended with no separator. For example, title "A",
		// content "B" and URL "u" give "A Bu". That text is set only when the URL is non-empty and
		// the type isn't "QRC".
		if(shareContent2 instanceof SinaShareContent||shareContent2 instanceof TencentWbShareContent){
			shareContent2.setTitle(shareTitle);
			if(!TextUtils.isEmpty(targetUrl)){
				shareTextBuffer.append(targetUrl);
				if(!TextUtils.isEmpty(shareTextBuffer.toString())&&!"QRC".equals(shareType)) shareContent2.setShareContent(shareTextBuffer.toString());
			}			
		}else if(shareContent2 instanceof CircleShareContent){
			// WeChat Moments puts the combined "title content" in the title, and the description
			// in the body unless the type is QRC.
			shareContent2.setTitle(shareTextBuffer.toString());
			if(!TextUtils.isEmpty(shareContent)&&!"QRC".equals(shareType)) shareContent2.setShareContent(shareContent);
		}else if(shareContent2 instanceof QQShareContent){
			shareContent2.setTitle(shareTitle);
			if(!TextUtils.isEmpty(shareContent)&&!"QRC".equals(shareType)) shareContent2.setShareContent(shareContent);
		}else if (shareContent2 instanceof QZoneShareContent) {
			shareContent2.setTitle(shareTitle);
			// QZone sets the description even for QRC shares.
			if(!TextUtils.isEmpty(shareContent)) shareContent2.setShareContent(shareContent);
		}else if(shareContent2 instanceof WeiXinShareContent){
			shareContent2.setTitle(shareTitle);
			if(!TextUtils.isEmpty(shareContent)&&!"QRC".equals(shareType)) shareContent2.setShareContent(shareContent);
		}
		// Image and target URL apply to every platform, whichever branch ran.
		if (shareImage!=null) 
			shareContent2.setShareImage(shareImage);	
		if (!TextUtils.isEmpty(targetUrl)) 
			shareContent2.setTargetUrl(targetUrl);
		// Makes this content the media that the next postShare on the service sends.
		shareService.setShareMedia(shareContent2);		
	}
	/**
	 * 配置分享平台参数</br>
	 */
	private void configSharePlatforms(Activity activity) {
		LogUtil.debug("配置分享平台");
		// Without an Activity nothing is registered. The Moments handler is a second WeChat
		// handler switched over with setToCircle.
		if(activity!=null){
			shareService.getConfig().setSsoHandler(new SinaSsoHandler());
			/* 支持腾讯微博 */
			shareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
			/*参数1为上下文，参数2为QQ的ID,参数3为QQ的key*/
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, QQ_APP_ID,QQ_APP_KEY);
			qqSsoHandler.addToSocialSDK();
			/*添加qzone平台*/
			QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, QQ_APP_ID,QQ_APP_KEY);
			qZoneSsoHandler.addToSocialSDK();
			/*添加微信平台*/
			UMWXHandler wxHandler = new UMWXHandler(activity, WEIXIN_APP_ID, WEIXIN_APP_SECRET);
			wxHandler.addToSocialSDK();
			/*添加微信朋友圈*/
			UMWXHandler wxCircleHandler = new UMWXHandler(activity, WEIXIN_APP_ID, WEIXIN_APP_SECRET);
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();
			
			// Turns off the service's built-in toasts; ShareListener shows its own start and
			// result toasts.
			shareService.getConfig().closeToast();
		}		
	}
	/**
	 * Stores what onClick will share. For "QRC", imageName is a local file decoded to a bitmap and
	 * the link button is hidden. Other types pass imageName to UMImage as is and show the link. An
	 * empty name uses the launcher icon. The URL goes on the image and into targetUrl for links
	 * and the clipboard.
	 */
	public void setShareData(String title,String desc,String imageName,String url,String itemId,String shareType){
		this.shareTitle=title;
		this.shareContent=desc;
		this.itemId=itemId;
		this.shareType=shareType;
		Activity activity=activityRef.get();
		if(activity!=null){			
			if (!TextUtils.isEmpty(imageName)) {
					if("QRC".equals(shareType)){
						shareImage=new UMImage(activity, BitmapFactory.decodeFile(imageName));
						linkText.setVisibility(View.INVISIBLE);
					}else{
						linkText.setVisibility(View.VISIBLE);
						shareImage=new UMImage(activity, imageName);
					}
			} else{
				linkText.setVisibility(View.VISIBLE);
				shareImage=new UMImage(activity, R.drawable.ic_launcher);
			} 
		}
		shareImage.setTargetUrl(url);
		targetUrl=url;
	}
	@Override
	public void dismiss() {
		LogUtil.debug("结束分享，清理配置");
		Animation animation=AnimationUtils.loadAnimation(activityRef.get(), R.anim.push_bottom_out);
		sharePanel.startAnimation(animation);	
		shareService.getConfig().cleanListeners();
		SocializeConfig.getSocializeConfig().cleanListeners();
		cartCallback = null;
		super.dismiss();
	}	
	@SuppressLint("NewApi")
	private void postShare(SHARE_MEDIA platform){
		Activity activity=activityRef.get();
		if(shareService!=null&&activity!=null)
			shareService.postShare(activity, platform, new ShareListener(this,activity));
	}
	final void addToCart() {
		// The reused CartAddAdapter ignores every response, so only the request itself has an
		// effect.
		if (cartCallback == null) {
			cartCallback = new CartAddAdapter(this);
		}
		new ShareApi().shareRecord(itemId,shareType,cartCallback);
	}
	private void copyToClipboard(String content){
		// Above API 11 this uses the content ClipboardManager with a plain-text ClipData under a
		// fixed label. Otherwise it uses the older text ClipboardManager. The toast follows either
		// path.
		if(android.os.Build.VERSION.SDK_INT>11){		    
		    ClipboardManager clipboardManager=(ClipboardManager) MainApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
		    ClipData clipData=ClipData.newPlainText("母婴微商", content);
		    clipboardManager.setPrimaryClip(clipData);
		}else{
		    android.text.ClipboardManager clipboardManager=(android.text.ClipboardManager) MainApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
		    clipboardManager.setText(content);
		}
		MessageUtil.showShortToastText("已复制到黏贴板！");
	}
}
