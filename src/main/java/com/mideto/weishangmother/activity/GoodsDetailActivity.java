/*
 * Shows the detail screen for one product. It requests the product by id and fills the image
 * banner, price and delivery labels and an embedded web page from the reply, and it keeps a cart
 * badge in step through a broadcast receiver and setShopCartCount. updateTitleAlpha maps a scroll
 * offset to a fade: the title bar fades in while the round button backgrounds fade out. showTitle
 * and hideTitle force the two end states. The more-menu offers shelf actions chosen by the
 * product's status text, and handleMenuAction sends them to GoodsApi through one reused
 * GoodsOperationCallback that remembers which action is pending.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.NameCountPair;
import com.mideto.weishangmother.bean.SelectableGoods;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.view.GoodsPropertyPopup;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.MoreMenuPopup;
import com.mideto.weishangmother.view.ObservableScrollView;
import com.mideto.weishangmother.view.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * 描述：商品详情
 * <p/>
 */
public class GoodsDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Count shown on the cart badge. It is restored from the saved bundle, replaced by
     * result.pageSize on each successful bind, and set by setShopCartCount. 0 hides the badge
     * layout.
     */
    int shopCartCount = 0;          //已添加数量
    /**
     * Built on the first menu open and reused afterwards.
     */
    MoreMenuPopup moreMenu = null;
    /**
     * Built on the first tap of the buy button and reused, keeping the sourceFrom value it was
     * given then.
     */
    private GoodsPropertyPopup buyPopup = null;
    /**
     * Read from the "extr_from" extra on first launch and from the bundle on recreation. It is
     * passed to the buy popup and to openCartOrBack.
     */
    private String sourceFrom;
    /**
     * Used both as the height of the image panel and as the scroll distance, less the title
     * height, over which the title fades in.
     */
    private int screenWidth = 0;
    /**
     * Set only by showTitle and cleared only by hideTitle. While true, updateTitleAlpha returns at
     * once, so scrolling cannot fade a forced title back out.
     */
    private boolean titleVisible = false;       //标题栏渐变状态

    private RelativeLayout titlePanel;          //标题栏容器
    private ImageView returnButton;             //返回标题栏按钮
    private ImageView shareButton;              //分享按钮
    private ImageView moreButton;               //更多按钮
    private TextView centerTitle;               //标题

    /**
     * These four drawables are kept so their alpha can be changed in place. On API 16 and below
     * each one also gets drawableCallback.
     */
    private Drawable titleBackground;                  //标题栏容器背景
    private Drawable backButtonBackground;             //返回标题栏按钮背景
    private Drawable shareButtonBackground;            //分享按钮背景
    private Drawable moreButtonBackground;             //更多按钮背景

    //购物车
    private RelativeLayout shoppingCartPanel;   //购物车
    private TextView cartCount;                 //购物车数量
    private LinearLayout shoppingPanel;         //底部购物布局

    private LinearLayout goodsInfoPanel;
    private RelativeLayout buyLayout;

    //商品图片
    private ConvenientBanner<String> imageBanner;

    private TextView goodsName;
    private TextView deliveryInfo;
    private TextView salePrice;
    private TextView rebateText;
    private TextView postageText;
    private TextView commissionPrice;
    private TextView costPrice;

    //错误页面
    private LinearLayout networkErrorView;
    private LinearLayout dataErrorView;

    //商品详情
    private LinearLayout detailPanel;
    private WebView detailWebView;
    private String detailUrl;
    /**
     * Null until a reply with data is bound, unless it is restored from the bundle. Share and the
     * more-menu do nothing while it is null, but the buy popup is handed it as is.
     */
    private GoodsBean goods;
    private String goodsId;
    private GoodsApi goodsApi;
    /**
     * Created on the first loadGoods and reused for every reload.
     */
    private ResponseCallback requestCallback;
    private GoodsOperationCallback operationCallback;

    /**
     * Registered at the end of onCreate and unregistered, then nulled, in onDestroy. Those two
     * calls must stay paired.
     */
    private BroadcastReceiver cartChangeReceiver = new ShopCartChangeReceiver(this);            //购物车更新

    //Drawbale 回掉接口
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            // Each invalidation of one of the watched drawables, such as a setAlpha call, sets
            // that drawable again as the background of the four views through applyBackground.
            applyBackground(who);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // A new Handler is made on each call and bound to the calling thread's looper.
            // postAtTime takes `when` on the uptime clock, which is the clock drawables schedule
            // with.
            Handler handler = new Handler();
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            Handler handler = new Handler();
            handler.removeCallbacks(what);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_layout);
        // The views must exist before loadGoods runs, because resetPanels touches the error view,
        // the bottom panel and the title drawables.
        initViews();
        // On first launch the id and source come from the intent extras and a request is sent. On
        // recreation the product, source and cart count are read back from the bundle and the
        // product is requested again with the intent id so the views are bound.
        if (null == savedInstanceState) {
            goodsId = getIntent().getStringExtra("extr_goods_id");
            sourceFrom = getIntent().getStringExtra("extr_from");
            loadGoods(goodsId);
        } else {
            goods = (GoodsBean) savedInstanceState.getSerializable("extr_goods");
            sourceFrom = savedInstanceState.getString("extr_from");
            shopCartCount = savedInstanceState.getInt("extr_shopcart_count");
            goodsId = getIntent().getStringExtra("extr_goods_id");
            // The id is taken from the intent again because only the product, the source and the
            // cart count are saved. A reload triggers resetPanels, which returns the title to its
            // transparent state.
            loadGoods(goodsId);
        }
        registerCartReceiver();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate. goods may still be null if no
        // reply arrived, and onCreate then restores null.
        outState.putString("extr_from", sourceFrom);
        outState.putInt("extr_shopcart_count", shopCartCount);
        outState.putSerializable("extr_goods", goods);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden, emptied and destroyed before the activity goes. The field is
        // nulled, and loadDetailHtml looks it up again by id when it finds null.
        if (detailWebView != null) {
            detailWebView.setVisibility(View.GONE);
            detailWebView.removeAllViews();
            detailWebView.destroy();
            detailWebView = null;
        }
        unregisterReceiver(cartChangeReceiver);
        cartChangeReceiver = null;
        super.onDestroy();
    }

    /**
     * 注册购物车数量改变的广播
     */
    private void registerCartReceiver() {
        // Only broadcasts sent with exactly this action string reach cartChangeReceiver.
        IntentFilter intentFilter = new IntentFilter("com.mideto.shopcart_changge");
        registerReceiver(cartChangeReceiver, intentFilter);
    }

    /**
     * 加载商品信息viewInit
     */
    private void initViews() {
        initTitleViews();

        goodsInfoPanel = (LinearLayout) findViewById(R.id.goods_info_panel);

        //商品详情加载错误页
        networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
        findViewById(R.id.reloadBtn).setOnClickListener(this);
        dataErrorView = (LinearLayout) findViewById(R.id.goods_data_error);

        //底部购物布局
        shoppingPanel = (LinearLayout) findViewById(R.id.shopping_panel);
        shoppingCartPanel = (RelativeLayout) findViewById(R.id.shopping_cart_panel);
        shoppingCartPanel.setOnClickListener(this);
        cartCount = (TextView) findViewById(R.id.cart_count);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        buyLayout = (RelativeLayout) findViewById(R.id.buyLayout);

        // The width cached in prefs under "DEVICE_WIDTH" is used first. 0 means nothing is stored,
        // and the display metrics are measured instead.
        screenWidth = PrefsHelper.getInt("DEVICE_WIDTH", 0);
        if (screenWidth == 0) {
            WindowManager manager = this.getWindowManager();
            Display display = manager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;//取屏幕宽度作为图片高度
        }

        RelativeLayout goodsImgPanel = (RelativeLayout) findViewById(R.id.goods_img_panel);
        // The height equals the screen width, so the image panel is square. For example, a 1080 px
        // wide screen gives a 1080 px tall panel.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        goodsImgPanel.setLayoutParams(layoutParams);

        detailPanel = (LinearLayout) findViewById(R.id.goods_detail_panel);

        //商品相关配置
        imageBanner = (ConvenientBanner<String>) findViewById(R.id.goods_imges_banner);
        // The first drawable is used for normal pages and the second for the current page.
        imageBanner.setPageIndicator(new int[] { R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused });
        imageBanner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

        goodsName = (TextView) findViewById(R.id.goods_name);
        deliveryInfo = (TextView) findViewById(R.id.delivery_info);
        salePrice = (TextView) findViewById(R.id.sale_price_tv);
        rebateText = (TextView) findViewById(R.id.rebate_tv);
        postageText = (TextView) findViewById(R.id.postage_tv);
        commissionPrice = (TextView) findViewById(R.id.commission_price_tv);
        costPrice = (TextView) findViewById(R.id.cose_price_tv);
        detailWebView = (WebView) findViewById(R.id.webview);
    }

    /**
     * 渐变标题相关的初始化
     */
    @SuppressWarnings("deprecation")
    private void initTitleViews() {
        titlePanel = (RelativeLayout) findViewById(R.id.title_panel);
        // A solid colour that starts fully transparent, matching the scroll position of 0 set
        // below.
        titleBackground = new ColorDrawable(Color.rgb(0xff, 0x55, 0x66));
        // Below API 17 the drawable is given drawableCallback, so each setAlpha reaches
        // applyBackground.
        if (Build.VERSION.SDK_INT <= 16)
            titleBackground.setCallback(drawableCallback);
        titleBackground.setAlpha(0);
        titlePanel.setBackgroundDrawable(titleBackground);
        centerTitle = (TextView) findViewById(R.id.good_title_center);

        returnButton = (ImageView) findViewById(R.id.good_return_btn);
        returnButton.setOnClickListener(this);
        backButtonBackground = getResources().getDrawable(R.drawable.bg_back_btn);
        if (Build.VERSION.SDK_INT <= 16)
            backButtonBackground.setCallback(drawableCallback);
        // The buttons start fully opaque, the mirror image of the title bar's alpha of 0.
        backButtonBackground.setAlpha(255);
        returnButton.setBackgroundDrawable(backButtonBackground);

        moreButton = (ImageView) findViewById(R.id.goods_more_btn);
        moreButton.setOnClickListener(this);
        moreButtonBackground = getResources().getDrawable(R.drawable.bg_more_btn);
        if (Build.VERSION.SDK_INT <= 16)
            moreButtonBackground.setCallback(drawableCallback);
        moreButtonBackground.setAlpha(255);
        moreButton.setBackgroundDrawable(moreButtonBackground);

        shareButton = (ImageView) findViewById(R.id.goods_share_btn);
        shareButton.setOnClickListener(this);
        shareButtonBackground = getResources().getDrawable(R.drawable.bg_share_btn);
        if (Build.VERSION.SDK_INT <= 16)
            shareButtonBackground.setCallback(drawableCallback);
        shareButtonBackground.setAlpha(255);
        shareButton.setBackgroundDrawable(shareButtonBackground);

        ObservableScrollView scrollView = (ObservableScrollView) findViewById(R.id.contentScrollView);
        // Scrolling to the top makes the first offset 0, which agrees with the starting alphas.
        scrollView.smoothScrollTo(0, 0);
        scrollView.setOnScrollChangedCallback(new GoodsDetailSpecListener(this));
    }

    /**
     * 画背景
     */
    @SuppressWarnings("deprecation")
    private void applyBackground(Drawable drawable) {
        // The null checks matter: titleBackground.setAlpha(0) in initTitleViews can trigger the
        // callback before the three buttons are assigned.
        if (titlePanel != null) {
            titlePanel.setBackgroundDrawable(drawable);
        }
        if (returnButton != null) {
            returnButton.setBackgroundDrawable(drawable);
        }
        if (moreButton != null) {
            moreButton.setBackgroundDrawable(drawable);
        }
        if (shareButton != null) {
            shareButton.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 显示商品完整标题
     */
    private void showTitle() {
        // This is the forced opaque state used by both error pages. The title text is shown and
        // the button backgrounds are made invisible.
        titleVisible = true;
        titleBackground.setAlpha(255);
        backButtonBackground.setAlpha(0);
        shareButtonBackground.setAlpha(0);
        moreButtonBackground.setAlpha(0);
        centerTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏标题
     */
    private void hideTitle() {
        // This is the default transparent state. resetPanels restores it before every load.
        titleVisible = false;
        titleBackground.setAlpha(0);
        backButtonBackground.setAlpha(255);
        shareButtonBackground.setAlpha(255);
        moreButtonBackground.setAlpha(255);
        centerTitle.setVisibility(View.GONE);
    }

    /**
     * 更新title背景(alpha)
     */
    void updateTitleAlpha(int offset) {
        if (titleVisible) return;

        // 48 is only a fallback for a missing panel. Before layout, getHeight returns 0, and the
        // whole screen width is then used as the fade distance.
        int titleHeight = 48;
        if (titlePanel != null) {
            titleHeight = titlePanel.getHeight();
        }
        // The fade happens over the image height minus the title height. For example, screenWidth
        // 1080 and a title of 144 give 936.
        int dryZoneHeight = screenWidth - titleHeight;

        // Clamping keeps the ratio between 0 and 1, so an overscroll offset of -20 counts as 0 and
        // 2000 counts as 936.
        offset = Math.max(offset, 0);
        offset = Math.min(offset, dryZoneHeight);

        // Worked example: an offset of 468 out of 936 gives a ratio of 0.5. The title alpha
        // becomes (int)127.5 = 127 and the button alpha becomes 127.
        float ratio = (float) offset / (float) dryZoneHeight;
        int alpha = 0;

        // 滚动接近图片底部时显示标题
        if (Float.compare(ratio, 0.99f) >= 0) {
            centerTitle.setVisibility(View.VISIBLE);
        } else {
            centerTitle.setVisibility(View.GONE);
        }

        // The int cast truncates, so the title and button alphas can sum to 254 rather than 255.
        alpha = (int) (255.0F * ratio);
        titleBackground.setAlpha(alpha);
        alpha = (int) (255.0F - 255.0F * ratio);
        backButtonBackground.setAlpha(alpha);
        shareButtonBackground.setAlpha(alpha);
        moreButtonBackground.setAlpha(alpha);
    }

    /**
     * 加载商品信息
     */
    private void loadGoods(String productId) {
        // Each request, including a reload, first hides the network error page and the bottom
        // panel and resets the title.
        resetPanels();
        // goodsApi is shared with handleMenuAction, which also creates it when it is missing.
        if (null == goodsApi) {
            goodsApi = new GoodsApi();
        }
        if (null == requestCallback) {
            requestCallback = new GoodsDetailLoadCallback(this);
        }
        // The call only starts the request. The reply arrives later through requestCallback.
        goodsApi.getGoodsDetail(productId, requestCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.good_return_btn:    //标题栏返回按钮
                onBackPressed();
                break;
            case R.id.goods_more_btn:     //标题栏更多按钮
                showMoreMenu(goods, v);
                break;
            case R.id.goods_share_btn:    //标题栏分享
                shareCurrentGoods();
                break;
            case R.id.shopping_cart_panel:   //购物车
                // Tapping the cart passes the launch source so the base class can choose where to
                // go.
                openCartOrBack(sourceFrom);
                break;
            case R.id.btn_buy:   //立即购买按钮
                if (null == buyPopup) {
                    buyPopup = new GoodsPropertyPopup(this, sourceFrom);
                }
                // The count is passed as text. goods is null if the product has not loaded yet.
                buyPopup.showPopup(v, goods, String.valueOf(shopCartCount));
                break;
            case R.id.reloadBtn:
                // A retry reuses the id from the intent, or from the first launch.
                loadGoods(goodsId);
                break;
        }
    }

    //重置页面的显示, 此方法在真正开始请求商品数据之前调用, 主要是除了请求失败和请求成功的其它页面隐藏(根据需要)
    private void resetPanels() {
        networkErrorView.setVisibility(View.GONE);
        shoppingPanel.setVisibility(View.GONE);
        hideTitle();
    }

    /**
     * Package-visible. It forces the opaque title, which also stops scroll fading, and hides the
     * shopping panel behind the retry page.
     */
    final void showNetworkError() {
        showTitle();
        networkErrorView.setVisibility(View.VISIBLE);
        shoppingPanel.setVisibility(View.GONE);
    }

    private void showDataError() {
        showTitle();
        dataErrorView.setVisibility(View.VISIBLE);
        shoppingPanel.setVisibility(View.GONE);
    }

    /**
     * A null result or null data shows the data error page. Otherwise the reply's fields are
     * spread over the views: tags become images, pageTitle the rebate text, videoUrl the postage
     * text, sellerName the detail page URL and priceInfo the delivery text.
     */
    void bindGoods(ApiResult<GoodsBean> result) {
        if (null != result && result.data != null) {
            goodsInfoPanel.setVisibility(View.VISIBLE);
            shoppingPanel.setVisibility(View.VISIBLE);
            goods = result.data;
            // The cart count comes from the reply's pageSize, overwriting any restored value.
            shopCartCount = result.pageSize;

            final String[] images = goods.getTags();

            // The banner is only set up when there is at least one image. A null or empty tag
            // array leaves it as it was.
            if (images != null && images.length > 0) {
                imageBanner.setOnItemClickListener(new GoodsDetailBannerClickListener(this, images));
                imageBanner.setPages(new GoodsDetailBannerHolderFactory(this), Arrays.asList(images));
            }
            goodsName.setText(goods.getName());
            salePrice.setText(getString(R.string.label_price, goods.getPrice()));
            commissionPrice.setText(getString(R.string.label_price, goods.getProfit()));
            costPrice.setText(getString(R.string.label_cose_price, goods.getMarketPrice()));

            String rebate = goods.getPageTitle();
            // A null or empty rebate text hides its label.
            if (TextUtils.isEmpty(rebate)) {
                rebateText.setVisibility(View.GONE);
            } else {
                rebateText.setText(getString(R.string.label_rebate, goods.getPageTitle()));
            }
            String postage = goods.getVideoUrl();
            if (TextUtils.isEmpty(postage)) {
                postageText.setVisibility(View.GONE);
            } else {
                postageText.setVisibility(View.VISIBLE);
                postageText.setText(postage);
            }

            detailUrl = goods.getSellerName();
            // The URL is passed as is. An empty one hides the detail area rather than loading a
            // blank page.
            loadDetailHtml(detailUrl);

            SelectableGoods delivered = goods.getPriceInfo();
            if (null != delivered) {
                // A title of exactly "0" selects the default delivery text. Any other title
                // formats getNote() into the label, and a null priceInfo leaves the label
                // untouched.
                if ("0".equals(delivered.getTitle())) {
                    deliveryInfo.setText(R.string.label_delivery_info_default);
                } else {
                    deliveryInfo.setText(getString(R.string.label_delivery_info, delivered.getNote()));
                }
            }
            updateCartBadge();
        } else {
            LogUtil.debug("商品信息获取失败！");
            showDataError();
        }
    }

    /**
     * 加载外部HTML数据
     */
    private void loadDetailHtml(String url) {
        // A null or empty URL hides both the panel and the web view.
        if (TextUtils.isEmpty(url)) {
            detailPanel.setVisibility(View.GONE);
            detailWebView.setVisibility(View.GONE);
        } else {
            detailPanel.setVisibility(View.VISIBLE);
            // Needed because onDestroy nulls the field. Looking it up again by id restores it if
            // this runs later.
            if (null == detailWebView) {
                detailWebView = (WebView) findViewById(R.id.webview);
            }
            WebSettings webSettings = detailWebView.getSettings();
            if (webSettings != null) {
                // 设置WebView属性
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                // A wide viewport with overview mode scales the page to the screen width, and zoom
                // is switched off.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
            }
            // If any of these calls throws a NullPointerException, it is only logged and the rest
            // are skipped, so the page may not load.
            try {
                detailWebView.setVisibility(View.VISIBLE);
                detailWebView.requestFocus();
                detailWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                detailWebView.loadUrl(url);
                LogUtil.debug("商品详情--" + url);
            } catch (NullPointerException e) {
                LogUtil.info("Error setting webview visibility due to overriding focus. It will be disabled.");
            }
        }
    }

    public void setShopCartCount(int cartCount) {
        shopCartCount = cartCount;
        updateCartBadge();

        // RESULT_OK tells the screen that started this one that the cart changed.
        setResult(Activity.RESULT_OK);
    }

    final void updateCartBadge() {
        // A count of 0 hides the whole badge layout. Any other value, for example 3, shows the
        // layout with the text "3".
        if (shopCartCount == 0) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.VISIBLE);
            this.cartCount.setText(String.valueOf(shopCartCount));
        }
    }

    private void showMoreMenu(final GoodsBean goods, View parent) {
        // Nothing happens until a product is loaded.
        if (null != goods) {
            ArrayList<NameCountPair> menuItems = new ArrayList<>();

            if (null == moreMenu) {
                moreMenu = new MoreMenuPopup();
                // Created only once. The goods captured here comes from the first call, and its id
                // is used for every later pick.
                // The pair count is the action code for handleMenuAction: 0 delete, 1 put on
                // shelf, 2 take down, 3 material.
                moreMenu.setOnItemClickListener(new GoodsDetailSpecItemClickListener(this, goods));
            }

            // item2 and item5 both use action code 1 and differ only in their label.
            NameCountPair item1 = new NameCountPair(getString(R.string.menu_down), 3);
            NameCountPair item2 = new NameCountPair(getString(R.string.menu_put_up), 1);
            NameCountPair item3 = new NameCountPair(getString(R.string.menu_put_down), 2);
            NameCountPair item4 = new NameCountPair(getString(R.string.menu_delete_shop), 0);
            NameCountPair item5 = new NameCountPair(getString(R.string.menu_add_shop), 1);

            String statusInShop = null;             // 商品在店中的状态 0该商品属于微分销商品 1该商品属于自有商品(在售) 2该商品属于自有商品(下架)
            statusInShop = goods.getDeliveryNote();
            LogUtil.debug("--商品statusInShop--" + statusInShop);

            // "0" offers material and add, "1" offers material, take down and delete, and "2"
            // offers material, put up and delete. Any other status, null included, leaves the list
            // empty, yet the menu is still shown.
            if ("0".equals(statusInShop)) {
                menuItems.add(item1);
                menuItems.add(item5);              //微分销的商品能上架，但不能下架和删除
            } else if ("1".equals(statusInShop)) {
                menuItems.add(item1);
                menuItems.add(item3);
                menuItems.add(item4);
            } else if ("2".equals(statusInShop)) {
                menuItems.add(item1);
                menuItems.add(item2);
                menuItems.add(item4);
            }

            moreMenu.setItems(menuItems);
            moreMenu.showAsDropDown(parent);
        }
    }

    private void shareCurrentGoods() {
        // Sharing only happens once a product is present.
        if (goods != null) {
            shareGoods(this, goods.getName(), goods.getImgUrl(), goods.getShareUrl(), goods.getDesc(), goods.getId());
        }
    }

    /**
     * Package-visible. An empty id shows a toast and returns without closing the menu. Codes 0 to
     * 2 start a request, code 3 opens the material screen, and any other code only closes the
     * menu.
     */
    void handleMenuAction(int operationType, String id) {
        if (id.isEmpty()) {
            MessageUtil.showShortToastRes(R.string.toast_goods_error);
            return;
        }
        if (null == operationCallback) {
            operationCallback = new GoodsOperationCallback();
        }
        if (null == goodsApi) {
            goodsApi = new GoodsApi();
        }
        switch (operationType) {
            case 0:     //0删除
                LogUtil.debug("商品推荐---删除---");
                // The operation must be set before the request, because the single shared callback
                // reads it in onSuccess. A second action sent before the first reply overwrites
                // it.
                operationCallback.setOperation(0);
                goodsApi.deleteGoods(id, operationCallback);
                break;
            case 1:     //1上架(添加)
                LogUtil.debug("商品推荐---添加---" + id);
                operationCallback.setOperation(1);
                goodsApi.putGoodsOnShelf(id, operationCallback);
                break;
            case 2:     //2下架
                operationCallback.setOperation(2);
                goodsApi.downGoods(id, operationCallback);
                break;
            case 3:     //3素材
                LogUtil.debug("商品推荐---素材---");
                openGoodsMatter(id);
                break;
        }
        // The menu is closed after every code except an empty id, whether or not a request was
        // started.
        moreMenu.dismiss();
    }

    /**
     * An inner class, so it can reach goods and the activity's waiting dialog. onStart and
     * onFinish bracket each request with that dialog.
     */
    class GoodsOperationCallback implements ResponseCallback {
        private int operationType;

        public void setOperation(int type) {
            this.operationType = type;
        }

        @Override
        public void onStart() {
            showDefaultWaiting();
        }

        @Override
        public void onFinish() {
            hideWaiting();
        }

        @Override
        public void onSuccess(String message, JSONObject data) {
            // Each success writes the status that matches the action, so the next menu open lists
            // the right items. For example, after take down (2) the status becomes "2" and the
            // menu offers material, put up and delete.
            switch (operationType) {
                case 0:
                    LogUtil.debug("--删除完成--");
                    goods.setDeliveryNote("0");
                    MessageUtil.showShortToastText("移除操作成功！");
                    break;
                case 1:
                    LogUtil.debug("--上架（添加）完成--");
                    goods.setDeliveryNote("1");
                    MessageUtil.showShortToastText("添加上架操作成功！");
                    break;
                case 2:
                    LogUtil.debug("--下架完成--");
                    goods.setDeliveryNote("2");
                    MessageUtil.showShortToastText("下架操作成功！");
                    break;
                default:
                    break;
            }
            // RESULT_OK tells the caller that the product's shelf state changed.
            setResult(Activity.RESULT_OK);
        }

        @Override
        public void onFailure(String message) {
            // On failure the server's message is shown and the stored status is left unchanged.
            MessageUtil.showShortToastText(message);
        }
    }
}
