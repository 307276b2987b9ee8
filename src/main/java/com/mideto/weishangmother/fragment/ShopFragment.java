/*
 * Shows the user's shop header and sales statistics and routes taps on its panels to the related
 * screens. initViews first draws the user info cached in MainApplication. onActivityCreated then
 * requests fresh shop data, whose callback merges it with shopInfo, stores the result in
 * MainApplication and redraws through showShopInfo. Returning from shop settings with RESULT_OK
 * sends the same request again, and with no user info showShopInfo clears the saved login and
 * opens the initial screen.
 */
package com.mideto.weishangmother.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.activity.GoodsMangeActivity;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.activity.InviteFriendsActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.activity.MyClientActivity;
import com.mideto.weishangmother.activity.MyOrderActivity;
import com.mideto.weishangmother.activity.SchoolActivity;
import com.mideto.weishangmother.activity.ShopSettingActivity;
import com.mideto.weishangmother.activity.TeamMemActivity;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.ShopApi;
import com.mideto.weishangmother.bean.ItemDetail;
import com.mideto.weishangmother.bean.ProductDetailBean;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.CircleImageView;
import com.mideto.weishangmother.view.MessageUtil;

public class ShopFragment extends TitleBarFragment implements View.OnClickListener {
    private CircleImageView headIcon;
    private ImageView shopBgView;
    private TextView shopNameView, monthSalesView, dayOrderView, teamerCountView, teamBountyView;

    /**
     * Both are created lazily in requestShopInfo and dropped in onDestroyView, so the next view
     * gets new ones.
     */
    private ResponseCallback dataCallback = null;
    private ShopApi shopRequester = null;

    /**
     * Used to start shop settings from the head icon and matched in onActivityResult to reload the
     * shop data.
     */
    public static final int REQUEST_CODE_SHOP_SETTINGS = 2;
    /**
     * Three drawable ids, with three string ids in FUNCTION_LABELS below.
     */
    public static final int[] FUNCTION_ICONS = {
            R.drawable.shop_setting_icon,
            R.drawable.goods_manage_icon,
            R.drawable.mother_mall_icon
    };

    public static final int[] FUNCTION_LABELS = {
            R.string.label_shop_settings,
            R.string.label_weishang_school,
            R.string.label_mother_mall
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited and cached; later calls reuse it after removing it from its old
        // parent, which Android requires before it can be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_shop, null);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initViews(View rootView) {
        // The title bar is set up before setRightIcon, which sets the title and a right icon that
        // opens the shop QR code.
        super.initTitleBar();
        setRightIcon(R.string.title_my_shop, R.drawable.icon_shop_btn, new ShopTitleBarClickListener(this));

        headIcon = (CircleImageView) rootView.findViewById(R.id.headIcon);
        headIcon.setOnClickListener(this);
        shopBgView = (ImageView) rootView.findViewById(R.id.shop_bg);
        shopNameView = (TextView) rootView.findViewById(R.id.shopName);
        monthSalesView = (TextView) rootView.findViewById(R.id.curMonthSales);
        dayOrderView = (TextView) rootView.findViewById(R.id.curDayOrder);
        teamBountyView = (TextView) rootView.findViewById(R.id.curTeamBounty);
        teamerCountView = (TextView) rootView.findViewById(R.id.curTeamerCount);
        rootView.findViewById(R.id.curMonthSalesPanel).setOnClickListener(this);
        rootView.findViewById(R.id.curDayOrderPanel).setOnClickListener(this);
        rootView.findViewById(R.id.curTeamerCountPanel).setOnClickListener(this);
        rootView.findViewById(R.id.myClientPanel).setOnClickListener(this);
        rootView.findViewById(R.id.fun_shop_panel).setOnClickListener(this);
        rootView.findViewById(R.id.fun_goods_panel).setOnClickListener(this);
        rootView.findViewById(R.id.fun_school_panel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_invit_friend).setOnClickListener(this);
        // Shows the cached user info at once, before the request started in onActivityCreated
        // answers.
        shopInfo = MainApplication.getInstance().getUserInfo();
        showShopInfo(shopInfo);
    }

    /**
     * Latest user info known to this fragment; package-visible so ShopInfoLoadCallback can merge
     * the response with it.
     */
    UserInfo shopInfo;

    /**
     * The requester and callback are reused, so repeated reloads share one callback instance.
     */
    private void requestShopInfo() {
        if (shopRequester == null) {
            shopRequester = new ShopApi();
        }

        if (dataCallback == null) {
            dataCallback = new ShopInfoLoadCallback(this);
        }

        shopRequester.getMyShop(dataCallback);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        requestShopInfo();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from shop settings reloads the data; every result is still
        // passed on to super.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_SHOP_SETTINGS:
                    requestShopInfo();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    void showShopInfo(UserInfo shopInfo) {
        if (shopInfo != null) {
            // The detail item gives the background image URL in content, the avatar URL in
            // imageUrl and the shop name in title; each image call also gets a local drawable.
            ItemDetail shopItem = shopInfo.getShopDetail();
            if (shopItem != null) {
                ImageLoaderHelper.displayImage(shopItem.getContent(), shopBgView, R.drawable.default_home_head_bg);
                ImageLoaderHelper.displayImage(shopItem.getImageUrl(), headIcon, R.drawable.icon_shop);
                shopNameView.setText(shopItem.getTitle());
            }

            // The bean's generic fields feed the four counters: title is month sales, subtitle
            // today's orders, code team bounty and shopId team member count.
            ProductDetailBean stats = shopInfo.getStatistics();
            if (stats != null) {
                monthSalesView.setText(stats.getTitle());
                dayOrderView.setText(stats.getSubtitle());
                teamBountyView.setText(stats.getCode());
                teamerCountView.setText(stats.getShopId());
            }
        } else {
            // Null user info is treated as a lost login: a toast asks to log in again, the saved
            // login is cleared and the initial screen is started.
            MessageUtil.showShortToastText(this.getResources().getString(R.string.please_relogin));
            UserPrefs.clearLoginInfo();
            Intent intoLogin = new Intent(getActivity(), InitialActivity.class);
            startActivity(intoLogin);
        }

    }

    @Override
    public void onDestroyView() {
        dataCallback = null;
        shopRequester = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headIcon:
                // Started for a result so onActivityResult can reload the shop data after settings
                // change.
                startActivityForResult(new Intent(getActivity(), ShopSettingActivity.class), REQUEST_CODE_SHOP_SETTINGS);
                break;

            case R.id.curMonthSalesPanel:
                // The cast requires the host to be MainActivity; tab index 3 is selected there.
                MainActivity mainAtivtity = (MainActivity) getActivity();
                mainAtivtity.selectTab(3);
                break;

            case R.id.curDayOrderPanel:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;

            case R.id.myClientPanel:
                startActivity(new Intent(getActivity(), MyClientActivity.class));
                break;

            case R.id.curTeamerCountPanel:
                startActivity(new Intent(getActivity(), TeamMemActivity.class));
                break;

            case R.id.fun_shop_panel:
                // Falls back to the application's cached user info when this fragment has none,
                // and shows an error toast if that is null too.
                if (shopInfo == null) {
                    shopInfo = MainApplication.getInstance().getUserInfo();
                }
                if (shopInfo != null) {
                    BaseFragmentActivity mActivity = (BaseFragmentActivity) getActivity();
                    mActivity.shareBeanInfo(shopInfo.getShopDetail());
                } else {
                    MessageUtil.showShortToastText("店铺信息获取失败!");
                }
                break;

            case R.id.fun_goods_panel:
                startActivity(new Intent(getActivity(), GoodsMangeActivity.class));
                break;

            case R.id.fun_school_panel:
                startActivity(new Intent(getActivity(), SchoolActivity.class));
                break;

            case R.id.btn_invit_friend:
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;

        }
    }
}
