/*
 * Base activity for the app's screens. It sets up the window, registers the screen with
 * AppManager, reports resume and pause to Umeng analytics, adds slide animations to launches and
 * back presses, and routes every touch through a gesture detector before the views see it. Most of
 * its methods are helpers that build an Intent with fixed extras keys for another screen; the
 * share helpers all target ShareWebViewActivity and differ in web_type and in which argument fills
 * which key. One waiting dialog is created lazily, shared by all show methods, and handled only
 * while active is true.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ActivityBean;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.InfoType;
import com.mideto.weishangmother.bean.ItemDetail;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.bean.SchoolBean;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.dialog.DialogHost;
import com.mideto.weishangmother.dialog.WaitingDialog;
import com.mideto.weishangmother.dialog.WaitingDialogs;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

@SuppressWarnings("ResourceType")
public class BaseFragmentActivity extends FragmentActivity implements DialogHost {

    /**
     * Gets every touch from dispatchTouchEvent before normal view dispatch.
     */
    private GestureDetector gestureDetector;
    /**
     * Set in onCreate; while it is false, the waiting-dialog methods do nothing, and the show
     * methods return null.
     */
    private boolean active;

    public BaseFragmentActivity() {
        // The constructor runs before the activity is attached to a Context, so the application
        // instance provides the detector's Context.
        gestureDetector = new GestureDetector(MainApplication.getInstance(), new GestureListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The format is set twice; the later RGBA_8888 call is the one left in effect.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//translucency
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // requestWindowFeature has to come before content is set, so it runs here ahead of the
        // subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every screen is tracked by AppManager from creation on, which is what finishActivity acts
        // on.
        AppManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        active = true;
    }

    /**
     * 页面跳转
     *
     * @param intent
     */
    public void startIntent(Intent intent) {
        // Starts the target and then calls AppManager.finishActivity; relogin uses this path to
        // reach InitialActivity.
        startActivity(intent);
        AppManager.getInstance().finishActivity();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the screen is closed through AppManager, and then the
        // reverse slide animation is set.
        AppManager.getInstance().finishActivity();
        overridePendingTransition(R.anim.dt_slide_in_from_left, R.anim.dt_slide_out_to_right);
    }


    /**
     * Each launch override sets the forward slide right after the start call, which is when
     * overridePendingTransition takes effect for that launch.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.dt_slide_in_from_right, R.anim.dt_slide_out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.dt_slide_in_from_right, R.anim.dt_slide_out_to_left);
    }

    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
        super.startActivityFromChild(child, intent, requestCode);
        overridePendingTransition(R.anim.dt_slide_in_from_right, R.anim.dt_slide_out_to_left);
    }

    @Override
    protected void onResume() {
        // MobclickAgent.onResume here is paired with MobclickAgent.onPause in onPause below, so
        // each visible period is reported.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //======================页面跳转========================
    public void openMessage(MessageBean message) {
        Intent intent = new Intent(this, MessageInfoActivity.class);
        intent.putExtra("extr_message", message);
        startActivity(intent);
    }

    public void openFeedBack() {
        startActivity(new Intent(this, FeedBackActivity.class));
    }


    public void openProducts(int buyCount) {
        Intent intent = new Intent(this, ProductsActivity.class);
        intent.putExtra("product_type", buyCount);
        startActivity(intent);
    }

    public void openMotherMall() {
        startActivity(new Intent(this, MotherMallActivity.class));

    }

    public void openGoodsMatter(String goodsId) {
        Intent intent = new Intent(this, GoodsMatterActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        startActivity(intent);
    }

    public void openShopQRcode() {

        startActivity(new Intent(this, ShopQRcodeActivity.class));
    }

    //分享
    public void shareWebPage(String title, String shareTitle, String linkUrl, String imageUrl, String shareLinkUrl, String infoId) {
        // Opens the share screen with web_type SHOP_SHOW; each argument is stored under the key on
        // its own line, and those keys are what the share screen reads.
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", title);
        intent.putExtra("share_content", shareTitle);
        intent.putExtra("share_image_path", linkUrl);
        intent.putExtra("web_type", InfoType.SHOP_SHOW);
        intent.putExtra("link_url", imageUrl);
        intent.putExtra("share_link_url", shareLinkUrl);
        intent.putExtra("share_id", infoId);
        startActivity(intent);
    }

    //店铺分享
    public void shareShopInfo(String shoptitle, String shopid, String shoplinkUrl, String shopshareTitle, String shopShareLinkUrl, String shopimagePath) {
        // Same extras keys as shareWebPage, with web_type SHOP_INFO.
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", shoptitle);
        intent.putExtra("web_type", InfoType.SHOP_INFO);
        intent.putExtra("link_url", shopid);
        intent.putExtra("share_content", shoplinkUrl);
        intent.putExtra("share_image_path", shopshareTitle);
        intent.putExtra("share_link_url", shopShareLinkUrl);
        intent.putExtra("share_id", shopimagePath);
        startActivity(intent);
    }

    public void shareBeanInfo(ItemDetail bean) {
        // A null bean is ignored; otherwise six getters are passed, in this order, to
        // shareShopInfo's six parameters.
        if (bean != null) {
            shareShopInfo(bean.getTitle(), bean.getCount(), bean.getPrice(), bean.getImageUrl(), bean.getDate(), bean.getCode());
        }
    }

    public void shareTopicPage(String title, String shareTitle, String linkUrl, String imageUrl, String infoId, String shareLinkUrl) {
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", title);
        intent.putExtra("web_type", InfoType.TOPIC_INFO);
        intent.putExtra("link_url", linkUrl);
        intent.putExtra("share_content", shareTitle);
        intent.putExtra("share_image_path", imageUrl);
        intent.putExtra("share_id", infoId);
        intent.putExtra("share_link_url", shareLinkUrl);
        startActivity(intent);
    }

    public void shareTopic(TopicBean bean) {
        // No null check here, unlike shareBeanInfo, so bean must not be null; each getter fills
        // one share extra.
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", bean.getTitle());
        intent.putExtra("web_type", InfoType.TOPIC_INFO);
        intent.putExtra("link_url", bean.getLinkUrl());
        intent.putExtra("share_content", bean.getContent());
        intent.putExtra("share_image_path", bean.getImagePath());
        intent.putExtra("share_id", bean.getId());
        intent.putExtra("share_link_url", bean.getShareLinkUrl());
        startActivity(intent);
    }

    public void shareSchool(SchoolBean bean) {
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", bean.getTitle());
        intent.putExtra("web_type", InfoType.SCHOOL_INFO);
        intent.putExtra("link_url", bean.getLinkUrl());
        intent.putExtra("share_content", bean.getContent());
        intent.putExtra("share_image_path", bean.getImagePath());
        intent.putExtra("share_id", bean.getId());
        intent.putExtra("share_link_url", bean.getShareLinkUrl());
        startActivity(intent);
    }

    public void shareSchoolPage(String title, String shareTitle, String linkUrl, String imageUrl, String infoId, String shareLinkUrl) {
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", title);
        intent.putExtra("web_type", InfoType.SCHOOL_INFO);
        intent.putExtra("link_url", linkUrl);
        intent.putExtra("share_content", shareTitle);
        intent.putExtra("share_image_path", imageUrl);
        intent.putExtra("share_id", infoId);
        intent.putExtra("share_link_url", shareLinkUrl);
        startActivity(intent);
    }

    public void shareActivity(ActivityBean bean) {
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", bean.getTitle());
        intent.putExtra("web_type", InfoType.ACT_INFO);
        intent.putExtra("link_url", bean.getLinkUrl());
        intent.putExtra("share_content", bean.getContent());
        intent.putExtra("share_image_path", bean.getImagePath());
        intent.putExtra("share_id", bean.getId());
        intent.putExtra("share_link_url", bean.getShareLinkUrl());
        startActivity(intent);
    }

    public void shareActivityPage(String title, String shareTitle, String linkUrl, String imageUrl, String infoId, String shareLinkUrl) {
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", title);
        intent.putExtra("web_type", InfoType.ACT_INFO);
        intent.putExtra("link_url", linkUrl);
        intent.putExtra("share_content", shareTitle);
        intent.putExtra("share_image_path", imageUrl);
        intent.putExtra("share_id", infoId);
        intent.putExtra("share_link_url", shareLinkUrl);
        startActivity(intent);
    }

    public void openGoodsDetail(GoodsBean goods) {
        if (goods != null) {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("extr_goods_id", goods.getId());
            startActivity(intent);
        }
    }

    public void openGoodsDetailById(String goodsId) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("extr_goods_id", goodsId);
        startActivity(intent);
    }

    public void openGoodsDetailForResult(GoodsBean goods, int requestCode) {
        if (goods != null) {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("extr_goods_id", goods.getId());
            startActivityForResult(intent, requestCode);
        }
    }

    public void shareGoods(
            Activity activity, String imageUrl, String link, String title, String sellingPoint, String goodsId) {
        // A null, empty, or literal "null" text in any letter case is replaced by a fixed default
        // selling line before sharing.
        if (sellingPoint == null || "".equalsIgnoreCase(sellingPoint) || "null".equalsIgnoreCase(sellingPoint)) {
            sellingPoint = "\u5988\u54aa\u4fe1\u8d56\u7684100%\u6b63\u54c1\u6bcd\u5a74\u7279\u5356!";
        }
        // The goods type code is passed in its decimal String form, built by concatenation.
        ShareUtil.showSharePopup(
                activity, imageUrl, link, title, sellingPoint,
                InfoType.GOODS_INFO.getCode() + "", goodsId);
    }

    public void shareOtherPage(String title, String linkUrl) {
        // Only title, web_type and link are set here; the share content, image and id extras are
        // left out.
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", title);
        intent.putExtra("web_type", InfoType.OHTER);
        intent.putExtra("link_url", linkUrl);
        startActivity(intent);
    }

    public void shareCustomerService(String title, String linkUrl) {
        Intent intent = new Intent(this, ShareWebViewActivity.class);
        intent.putExtra("extr_share_title", title);
        intent.putExtra("web_type", InfoType.CUS_SER);
        intent.putExtra("link_url", linkUrl);
        startActivity(intent);
    }

    public void openOrderDetail(String orderId) {
        Intent intent = new Intent(this, MyOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    public void openStockOrder() {
        startActivity(new Intent(this, StockOrderActivity.class));
    }

    public void openCartOrBack(String fragment) {
        // "fragment" and "activity" in any case both go back; anything else, null included, opens
        // ShoppingCartActivity, since equalsIgnoreCase(null) is false.
        if ("fragment".equalsIgnoreCase(fragment)) {

            onBackPressed();
        } else if ("activity".equalsIgnoreCase(fragment)) {

            onBackPressed();
        } else {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        }
    }

    //======================其他========================

    public void relogin() {
        // Shows the relogin message, clears saved login data, then opens InitialActivity through
        // startIntent.
        MessageUtil.showShortToastText(getResources().getString(R.string.please_relogin));
        UserPrefs.clearLoginInfo();
        Intent intent = new Intent(this, InitialActivity.class);
        startIntent(intent);
    }

    //======================手势========================

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When the detector reports the event as handled, true is returned and the event never
        // reaches child views; otherwise normal dispatch runs.
        return (gestureDetector.onTouchEvent(e)) ? true : super.dispatchTouchEvent(e);
    }

    /**
     * One dialog shared by every show method; null means none has been built yet, or the last one
     * was dismissed or failed to show.
     */
    private WaitingDialog loadingDialog;

    @Override
    public void hideWaiting() {
        // The reference is cleared only after a successful dismiss; if dismiss throws, the old
        // dialog is kept and reused by the next show call.
        if (active && loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public WaitingDialog showDefaultWaiting() {
        // showDefaultWaiting and showWaitingById both end in showWaitingMessage, turning the
        // resource id into its string first.
        return showWaitingById(R.string.dialog_loading);
    }

    @Override
    public WaitingDialog showWaitingById(int resId) {
        return showWaitingMessage(getString(resId));
    }

    @Override
    public WaitingDialog showWaitingMessage(String message) {
        if (active) {
            // An existing dialog is reused with only its message replaced, so repeated calls do
            // not stack dialogs.
            if (loadingDialog == null) {
                loadingDialog = WaitingDialogs.createWaitingWithMessage(this, message);
            }
            if (loadingDialog != null) {
                loadingDialog.setMessage(message);
                try {
                    loadingDialog.show();
                } catch (Exception ignored) {
                    // A failed show drops the dialog, so the next call builds a new one, and this
                    // call returns null.
                    loadingDialog = null;
                    ignored.printStackTrace();
                }
            }
            return loadingDialog;
        }
        return null;
    }

    @Override
    public WaitingDialog showWaiting(boolean show) {
        // false returns null without hiding a dialog that is already showing.
        return show ? showDefaultWaiting() : null;
    }

    @Override
    public WaitingDialog showWaitingTitle(String title) {
        if (active) {
            if (loadingDialog == null) {
                loadingDialog = WaitingDialogs.createWaitingWithMessage(this, title);
            }
            if (loadingDialog != null) {
                // Same lifecycle as showWaitingMessage, but the text goes through
                // setMessageWithColor.
                loadingDialog.setMessageWithColor(this, title);
                try {
                    loadingDialog.show();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    loadingDialog = null;
                }
            }
            return loadingDialog;
        }
        return null;
    }

}
