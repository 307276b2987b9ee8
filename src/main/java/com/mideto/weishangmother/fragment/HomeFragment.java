/*
 * Builds the home screen: a pull-to-refresh topic list whose header holds an auto-scrolling
 * banner, shortcut panels and a notice bar. Above it sits a title bar that turns from transparent
 * to solid as the header scrolls away. loadHomeData, first run from onActivityCreated, creates one
 * HomeApi when the network is up and sends the suspend-image, banner, notice and topic-page
 * requests. These go through callback objects kept in fields until onDestroyView drops them.
 * showBanner, showNotice, showTopics and showAdPopup are the display entry points for loaded data,
 * and listener classes in this package drive paging, refresh and title fading through its
 * package-visible members.
 */
package com.mideto.weishangmother.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.activity.MyTopicActivity;
import com.mideto.weishangmother.adapter.TopicAdapter;
import com.mideto.weishangmother.api.HomeApi;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.bean.ShippingAddressBean;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.api.ResponseCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.DimPopupWindow;
import com.mideto.weishangmother.view.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页Fragment
 */
@SuppressLint("InflateParams")
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private Drawable titleColorDrawable;
    private RelativeLayout titleBarPanel;
    private ConvenientBanner<OrderBean> banner;
    private TextView titleCenterText;
    private ListView listView;
    private ImageView contactButton;
    private TopicAdapter goodsAdapter;
    PullToRefreshListView goodsListView;
    private View headerView;
    /**
     * One shared callback object, which initTitleBar attaches to the title, message and setting
     * drawables only on API 16 and lower.
     */
    private Drawable.Callback drawableCallback = new DrawableCallback(this);

    private LinearLayout noticePanel;//公告View
    private View fragmentView;//最外层的View对象
    private View messageButton;//消息按钮
    private ImageView messageCountBg;//消息小红点
    private View settingButton;//设置按钮
    private LinearLayout networkErrLayout;//网络断开布局
    private ImageView adImage;
    private TextView noticeText;
    private ImageButton backTopButton;//置顶按钮
    private RelativeLayout titlePanel;//标题栏
    private Drawable messageDrawable;//消息按钮背景
    private Drawable settingDrawable;//设置按钮背景
    private HomeApi dataManager;

    /**
     * Drives the red badge through updateMessageBadge: a value above zero shows it, and zero or
     * less hides it.
     */
    int newMsgCount;//消息数
    /**
     * A 1-based page number sent as a string with each topic request. onActivityCreated and
     * refreshData reset it to 1, and each load-more raises it by one.
     */
    int page = 1;//当前数据页码
    MessageBean message = null;//当前滚动显示的公告
    ApiResult<ArrayList<TopicBean>> topicsData;

    boolean loading = false;//加载更多标记
    private long animDuration = 300L;//标题栏渐变动画时间
    boolean titleHidden = false;//标题栏是否隐藏
    private boolean titleAnimating = false;//标题栏是否固定为不透明
    /**
     * Gates the suspend-image request in bindBannerCallback. showPopup sets it false once the ad
     * popup opens, and the image listener sets it true again when loading fails or is cancelled.
     */
    private boolean adCallbackReady = true;//启动图配置回调返回标记
    private ResponseCallback shopCallback;
    private ResponseCallback pageCallback; //首页专题列表回调
    private ResponseCallback listCallback;
    private ResponseCallback bannerCallback;

    private View contactView = null;
    PopupWindow popupWindow;
    private View adView = null;
    ShippingAddressBean adBean;
    public static final int REQUEST_MESSAGE = 21;
    public static final int TYPE_WEISHANG_SCHOOL = 1;
    public static final int TYPE_MOTHER_MALL = 2;
    public static final int TYPE_EXTRA_FIRST = 3;
    public static final int TYPE_EXTRA_SECOND = 4;
    public static final int TYPE_SHOP_SETTINGS = 0;
    public static final int TYPE_GOODS_MANAGE = 1;
    public static final int[] FUN_PANEL_ICONS = {
            R.drawable.shop_setting_icon, R.drawable.goods_manage_icon,
            R.drawable.mother_mall_icon,
    };
    public static final int[] FUN_PANEL_TITLES = {
            R.string.label_shop_settings, R.string.label_weishang_school,
            R.string.label_mother_mall,
    };

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused across view recreations. A reused view is detached
        // from its previous parent, because a view can have only one parent.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_home_layout, null);
            initViews(fragmentView);
        } else {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
        }
        return fragmentView;
    }


    /**
     * Auto-scrolling starts only while resumed and is stopped again by stopTurning in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        banner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        // Dropping the callbacks makes the bind methods build fresh ones for the next view. The
        // HomeApi is cleared and released, so the next loadHomeData creates a new one.
        shopCallback = null;
        listCallback = null;
        pageCallback = null;
        bannerCallback = null;
        if (dataManager != null) {
            dataManager.clearCache();
            dataManager = null;
        }
        topicsData = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each activity creation starts again from the first page and passes true, which
        // loadHomeData stores in loading.
        page = 1;//设置第一页
        loadHomeData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_MESSAGE:
                    // A reply without the extra yields 0, which hides the badge.
                    newMsgCount = data.getIntExtra("new_msg_count", 0);
                    updateMessageBadge();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载首页数据
     */
    private void loadHomeData(Boolean isDownPull) {
        // Without a network nothing is requested; the title turns solid and the error page with
        // its reload button replaces the list.
        if (!PriceFormatter.isNetworkAvailable()) {
            showNetworkError();
        } else {
            this.loading = isDownPull;
            if (dataManager == null) {
                dataManager = new HomeApi();
            }
            // Four requests go out on each load, but the suspend-image one is skipped while
            // adCallbackReady is false. The callbacks are created only on the first load after a
            // view is built.
            bindBannerCallback();
            bindShopCallback();
            bindListCallback();
            loadPageData();
        }

    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Unlike the first load, a refresh passes false to loadHomeData. It first puts the list,
        // title and error page back to their normal state through resetListState.
        this.page = 1;
        this.loading = false;
        resetListState();
        loadHomeData(false);
    }

    /**
     * 绑定回调并请求首页轮播图数据
     */
    private void bindShopCallback() {
        if (dataManager != null) {
            if (shopCallback == null) {
                shopCallback = new ShopCallback(this);
            }
            dataManager.getHomePageBanner(shopCallback);
        }
    }

    private void bindListCallback() {
        if (dataManager != null) {
            if (listCallback == null) {
                listCallback = new ListCallback(this);
            }
            dataManager.getHomePageNotice(listCallback);
        }
    }

    /**
     * 加载首页专题列表数据
     */
    final void loadPageData() {
        if (dataManager != null) {
            if (pageCallback == null) {
                pageCallback = new PageCallback(this);
            }
            // Sends the current page as a string, so after two load-more calls from page 1 the
            // request carries "3".
            dataManager.getHomePageSpecial(String.valueOf(page), pageCallback);
        }
    }

    private void bindBannerCallback() {
        if (dataManager != null) {
            if (bannerCallback == null) {
                bannerCallback = new AdCallback(this);
            }
        }
        //等待ImageLoaded回调
        if (adCallbackReady) {
            // Relies on loadHomeData having created dataManager before this runs.
            dataManager.getSuspendImages(bannerCallback);
        }
    }

    /**
     * Watches the ad image load that showAdPopup starts. A successful load opens the ad popup if
     * adBean is still set. A failed or cancelled load only re-enables the next suspend-image
     * request.
     */
    class HomeImageLoadListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            //本次回调结束，允许发起下次回调
            adCallbackReady = true;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            //加载图片成功，显示弹出窗口
            if (adBean != null) {
                showPopup(TYPE_GOODS_MANAGE);
            }

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            //本次回调结束，允许发起下次回调
            adCallbackReady = true;
        }
    }

    /**
     * Prepares the ad popup view and sizes the ad image as a square as wide as the device. It then
     * starts loading the image from adBean's getPhone value, so adBean must be set before the
     * call. The popup itself opens only from HomeImageLoadListener once the image has loaded.
     */
    final void showAdPopup() {
        //初始化布局对象
        if (adView == null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            adView = inflater.inflate(R.layout.ad_img_layout, null);
        }
        adImage = (ImageView) adView.findViewById(R.id.img_ad);
        //添加广告图点击响应事件
        adImage.setOnClickListener(this);

        //设置图片大小
        ViewGroup.LayoutParams params = adImage.getLayoutParams();
        // A stored width of 0 means none was saved, so the width is read from the display. For
        // example, a 1080-pixel-wide screen gives a 1080 by 1080 image.
        int deviceWidth = PrefsHelper.getInt("DEVICE_WIDTH", 0);
        if (deviceWidth == 0) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            deviceWidth = dm.widthPixels;
        }
        params.width = deviceWidth;
        params.height = params.width;
        adImage.setLayoutParams(params);

        ImageView adCloseButton = (ImageView) adView.findViewById(R.id.img_ad_close);
        //关闭按钮点击响应事件
        adCloseButton.setOnClickListener(this);

        //加载显示广告图
        ImageLoaderHelper.displayImage(adBean.getPhone(), adImage,
                R.drawable.default_head, new HomeImageLoadListener());
    }

    /**
     * 显示轮播图
     */
    void showBanner(List<OrderBean> data) {
        //设置监听器
        banner.setOnItemClickListener(new BannerClickListener(this, data));
        //设置数据源
        banner.setPages(new BannerListFactory(this), data);
    }

    final void showNetworkError() {
        LogUtil.debug("网络异常");
        //显示网络异常页面，隐藏列表
        setTitleOpaque();
        // Together with setTitleOpaque above, hiding the list keeps scrolling from fading the
        // title while the error page shows.
        goodsListView.setVisibility(View.GONE);
        if (networkErrLayout != null && networkErrLayout.getVisibility() == View.GONE) {
            networkErrLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示专题列表
     */
    void showTopics(ArrayList<TopicBean> topics) {
        // Load-more is re-enabled on every call, even when topics is null or empty.
        goodsListView.setHasMoreData(true);
        // The whole loaded list replaces the shown one. Null or empty input leaves the existing
        // items as they are.
        if (topics != null && topics != null && !topics.isEmpty()) {
            goodsAdapter.addTopics(topics);
        }
    }

    /**
     * 显示公告栏
     */
    void showNotice(MessageBean messageBean) {
        // The panel is hidden when there is no message, when the title is empty after trimming,
        // or when the message id is empty.
        if (messageBean == null) {
            noticePanel.setVisibility(View.GONE);
        } else {
            String content = messageBean.getTitle().trim();
            String contentUrl = messageBean.getMessageId();

            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(contentUrl)) {
                noticePanel.setVisibility(View.GONE);
            } else {
                // The title is trimmed only for the emptiness test; the untrimmed text is what
                // gets shown.
                noticeText.setText(messageBean.getTitle());
                noticeText.setOnClickListener(this);
                noticePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fades the title panel from invisible to visible over animDuration (300 ms) and clears
     * titleHidden. fadeOutTitle below is the mirror image and sets titleHidden.
     */
    final void fadeInTitle() {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        //运动后保持结束时状态
        animation.setFillAfter(true);
        animation.setDuration(animDuration);
        titlePanel.setAnimation(animation);
        animation.startNow();
        titleHidden = false;
    }

    final void fadeOutTitle() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        //运动后保持结束时状态
        animation.setFillAfter(true);
        animation.setDuration(animDuration);
        titlePanel.setAnimation(animation);
        animation.startNow();
        titleHidden = true;
    }

    /**
     * 显示弹出窗口
     *
     * @param type 窗口类型
     */
    public void showPopup(int type) {

        // Popups open only while the fragment is resumed; otherwise the call does nothing. In the
        // ad case adCallbackReady then stays true, so the next load asks again.
        if (isResumed()) {
            switch (type) {
                case TYPE_SHOP_SETTINGS:

                    // The contact view is inflated once and reused, and its buttons get their
                    // listeners on each show.
                    if (contactView == null) {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        contactView = inflater.inflate(R.layout.contanct_service, null);
                    }
                    //初始化page的图片按钮
                    ImageView closeButton = (ImageView) contactView.findViewById(R.id.closeWindow);
                    ImageView contanctServiceButton = (ImageView) contactView.findViewById(R.id.call);
                    closeButton.setOnClickListener(this);
                    contanctServiceButton.setOnClickListener(new CallClickListener(this));

                    popupWindow = new DimPopupWindow(getActivity(), contactView, true);
                    // Dims the whole activity window to 60% opacity while the popup is open.
                    setWindowAlpha(0.6f);
                    break;
                case TYPE_GOODS_MANAGE:
                    // adView exists here because this case is reached from the ad image listener,
                    // after showAdPopup has inflated it.
                    adView.setVisibility(View.VISIBLE);
                    popupWindow = new DimPopupWindow(getActivity(), adView, false);
                    //不允许重复发起请求
                    adCallbackReady = false;
                    setWindowAlpha(0.6f);
                    break;
            }
        }
    }

    /**
     * Sets the alpha in the host activity's window attributes, which affects the whole window and
     * not just this fragment.
     */
    public void setWindowAlpha(float alpha) {
        Window mWindow = getActivity().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = alpha;
        mWindow.setAttributes(lp);
    }


    /**
     * 初始化View
     */
    private void initViews(View rootView) {
        //联系客服按钮
        contactButton = (ImageView) rootView.findViewById(R.id.contactService);
        //网络异常页面
        networkErrLayout = (LinearLayout) rootView.findViewById(R.id.network_err_view);
        //绑定点击事件
        contactButton.setOnClickListener(new ViewClickListener(this));

        //标题栏
        initTitleBar(rootView);

        //ListView的HeaderView
        initHeader();

        //网络异常页面
        networkErrLayout = (LinearLayout) rootView.findViewById(R.id.network_err_view);
        // The reload button on the error page goes through onClick to refreshData.
        rootView.findViewById(R.id.reloadBtn).setOnClickListener(this);

        //回到顶部按钮
        backTopButton = (ImageButton) rootView.findViewById(R.id.home_back_top);
        //默认隐藏回到顶部按钮
        backTopButton.setVisibility(View.GONE);

        //PullToRefreshListView
        goodsListView = (PullToRefreshListView) rootView.findViewById(R.id.home_goods_list);
        goodsListView.setOnDraggedListener(new PullRefreshListener(this));
        //设置滚动监听器
        goodsListView.setOnScrollListener(new HomeScrollListener(this));
        //绑定置顶按钮
        goodsListView.setBackToTopView(backTopButton);
        //绑定刷新监听器
        goodsListView.setOnRefreshListener(new HomeRefreshListener(this));
        //绑定加载更多监听器
        goodsListView.setOnLoadMoreListener(new HomeLoadMoreListener(this));
        //获取ListView
        listView = goodsListView.getRefreshableView();
        //添加HeaderView
        listView.addHeaderView(headerView);
        //设置Item点击事件监听器
        listView.setOnItemClickListener(new HomeItemClickListener(this));

        //设置Adapter
        goodsAdapter = new TopicAdapter();
        // The header was added above, before the adapter is set, because on releases before KitKat
        // ListView refuses headers added after setAdapter. For the same reason initHeader must run
        // before this point.
        listView.setAdapter(goodsAdapter);
    }

    private void resetListState() {
        if (goodsListView != null) {
            goodsListView.setVisibility(View.VISIBLE);
            // Ends any pull-refresh spinner and brings the list back after an error page.
            goodsListView.onRefreshComplete();
        }

        // Returns the title to the transparent, scroll-driven state that setTitleOpaque froze.
        setTitleTransparent();

        if (networkErrLayout != null && networkErrLayout.getVisibility() == View.VISIBLE) {
            networkErrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题栏及其按钮的背景
     */
    void setTitleBarBackground(Drawable drawable) {
        if (titlePanel != null) {
            titlePanel.setBackgroundDrawable(drawable);
        }
        if (messageButton != null) {
            messageButton.setBackgroundDrawable(drawable);
        }
        if (settingButton != null) {
            settingButton.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 根据列表滚动距离调整标题栏透明度
     */
    void updateTitleAlpha(int scrolledY) {
        // While setTitleOpaque is in effect, scrolling does not change the title.
        if (titleAnimating) {
            return;
        }
        //标题栏的高度
        int titleOffset = titlePanel != null ? titlePanel.getHeight() : 48;
        //渐变判定高度，头部高度减去标题栏后的剩余部分
        int titleHeight = headerView.getHeight() - titleBarPanel.getHeight() - titleOffset;

        //根据滚动的距离调整透明值
        float titleAlpha = (float) Math.min(Math.max(scrolledY, 0), titleHeight) / titleHeight;

        //判定标题栏文字和图标显示或隐藏
        if (Float.compare(titleAlpha, 0.99f) >= 0) {
            // Worked example: a 400 px header, a 100 px header title bar and a 48 px title panel
            // give a fade range of 252 px. Scrolling 126 px gives alpha 0.5, so the centre text
            // stays hidden and both alphas below become 127. From 252 px on the alpha is 1: the
            // text shows, the title is solid and the button backgrounds are invisible. A negative
            // scroll counts as 0.
            titleCenterText.setVisibility(View.VISIBLE);
        } else {
            titleCenterText.setVisibility(View.GONE);
        }

        // The title fill and the button backgrounds move in opposite directions, so their alphas
        // add up to about 255.
        int usingAlpha = (int) (255 * titleAlpha);
        titleColorDrawable.setAlpha(usingAlpha);

        int nouseAlpha = (int) (255 - 255 * titleAlpha);
        messageDrawable.setAlpha(nouseAlpha);
        settingDrawable.setAlpha(nouseAlpha);
    }

    private void setTitleOpaque() {
        // titleAnimating makes updateTitleAlpha ignore scrolling until setTitleTransparent clears
        // it. Clearing the animation and setting alpha 1 undoes any fadeOutTitle still in effect.
        titleAnimating = true;
        titleColorDrawable.setAlpha(255);
        messageDrawable.setAlpha(0);
        settingDrawable.setAlpha(0);
        titleCenterText.setVisibility(View.VISIBLE);
        titlePanel.clearAnimation();
        titlePanel.setAlpha(1f);
    }

    private void setTitleTransparent() {
        titleAnimating = false;
        titleColorDrawable.setAlpha(0);
        messageDrawable.setAlpha(255);
        settingDrawable.setAlpha(255);
        titleCenterText.setVisibility(View.GONE);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar(View rootView) {
        //标题栏Panel
        titlePanel = (RelativeLayout) rootView.findViewById(R.id.titlePanel);

        //标题颜色透明和颜色渐变动画
        titleColorDrawable = new ColorDrawable(Color.rgb(255, 85, 102));
        //低版本系统设置Drawable回调
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            titleColorDrawable.setCallback(drawableCallback);
        }
        // The title starts fully transparent, matching the unscrolled header.
        titleColorDrawable.setAlpha(0);
        titlePanel.setBackgroundDrawable(titleColorDrawable);

        //标题字
        titleCenterText = (TextView) rootView.findViewById(R.id.title_center);
        titleCenterText.setText(R.string.title_home);

        //消息Icon
        messageButton = rootView.findViewById(R.id.title_message);
        messageButton.setOnClickListener(new MessageClickListener(this));
        messageDrawable = getResources().getDrawable(R.drawable.bg_msg_btn);
        //低版本系统设置Drawable回调
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            messageDrawable.setCallback(drawableCallback);
        }
        //设置背景渐变属性！
        messageDrawable.setAlpha(255);
        messageButton.setBackgroundDrawable(messageDrawable);

        //消息Count bg
        messageCountBg = (ImageView) rootView.findViewById(R.id.title_message_count_bg);

        //设置Icon
        settingButton = (ImageView) rootView.findViewById(R.id.title_setting);
        settingDrawable = getResources().getDrawable(R.drawable.bg_prc_btn);
        //低版本系统设置Drawable回调
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            settingDrawable.setCallback(drawableCallback);
        }
        //设置背景渐变属性！
        settingDrawable.setAlpha(255);
        settingButton.setBackgroundDrawable(settingDrawable);
        settingButton.setOnClickListener(new SettingClickListener(this));
    }

    final void updateMessageBadge() {
        if (newMsgCount <= 0) {
            messageCountBg.setVisibility(View.GONE);
        } else {
            messageCountBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化ListView的HeaderView
     */
    private void initHeader() {
        // Inflated with the application context and no parent; initViews adds it to the list as a
        // header.
        headerView = LayoutInflater.from(MainApplication.getContext()).
                inflate(R.layout.home_header_layout, null);
        //标题栏
        titleBarPanel = (RelativeLayout) headerView.findViewById(R.id.panel_title_bar);
        //轮播图
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
        //设置指示器
        banner.setPageIndicator(new int[]{
                R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused});
        //设置Banner切换动画
        banner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        //功能入口
        headerView.findViewById(R.id.fun_panel1).setOnClickListener(this);
        headerView.findViewById(R.id.fun_panel2).setOnClickListener(this);
        headerView.findViewById(R.id.fun_panel3).setOnClickListener(this);
        //公告栏
        noticePanel = (LinearLayout) headerView.findViewById(R.id.notic_panel);
        noticeText = (TextView) headerView.findViewById(R.id.noticeContent);
        //专题按钮
        headerView.findViewById(R.id.myTopicBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles clicks for every view that registered this fragment. These are the ad image and
        // its close button, the contact popup's close button, the three shortcut panels, the
        // notice text, the reload button and the my-topic button.
        int id = v.getId();
        switch (id) {

            case R.id.img_ad:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                if (adBean != null) {
                    // The ad's getRecipientName value is saved under adId before navigating.
                    PrefsHelper.putString("adId", adBean.getRecipientName());
                    // getProvince must hold a decimal integer, since parseInt throws otherwise. A
                    // 1 opens goods detail by getCity, and 2, 3 and 5 open the topic, activity and
                    // school share pages. A 4 opens product tab 0, and any other number opens a
                    // generic share page.
                    switch (Integer.parseInt(adBean.getProvince())) {

                        case 1:
                            ((BaseFragmentActivity) getActivity()).openGoodsDetailById(adBean.getCity());

                            break;
                        case 2:
                            ((BaseFragmentActivity) getActivity()).shareTopicPage(adBean.getDetail(), adBean.getStreet(), adBean.getCity(), adBean.getPostcode(), adBean.getRecipientName(), adBean.getDistrict());

                            break;
                        case 3:
                            ((BaseFragmentActivity) getActivity()).shareActivityPage(adBean.getDetail(), adBean.getStreet(), adBean.getCity(), adBean.getPostcode(), adBean.getRecipientName(), adBean.getDistrict());

                            break;
                        case 4:
                            ((BaseFragmentActivity) getActivity()).openProducts(0);
                            break;
                        case 5:
                            ((BaseFragmentActivity) getActivity()).shareSchoolPage(adBean.getDetail(), adBean.getStreet(), adBean.getCity(), adBean.getPostcode(), adBean.getRecipientName(), adBean.getDistrict());

                            break;
                        default:
                            ((BaseFragmentActivity) getActivity()).shareOtherPage(getResources().getString(R.string.default_text), adBean.getCity());
                            break;
                    }
                }
                break;
            case R.id.img_ad_close:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                break;
            case R.id.closeWindow:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                break;
            // Shortcut panels 1 and 2 open product tabs 0 and 1, and panel 3 opens the mall.
            case R.id.fun_panel1:
                ((BaseFragmentActivity) getActivity()).openProducts(0);
                break;
            case R.id.fun_panel2:
                ((BaseFragmentActivity) getActivity()).openProducts(1);
                break;
            case R.id.fun_panel3:
                ((BaseFragmentActivity) getActivity()).openMotherMall();
                break;
            case R.id.noticeContent:
                // Opening the current notice counts it as read and hides the notice bar. The count
                // drops by one, so 1 becomes 0, which hides the badge.
                if (message != null) {
                    ((BaseFragmentActivity) getActivity()).openMessage(message);
                    //minus one when onclick
                    newMsgCount--;
                    noticePanel.setVisibility(View.GONE);
                    updateMessageBadge();
                }
                break;
            case R.id.reloadBtn:
                refreshData();
                break;
            case R.id.myTopicBtn:
                startActivity(new Intent(getActivity(), MyTopicActivity.class));
                break;
            default:
                break;
        }

    }

}
