/*
 * Hosts the app's four bottom tabs in a FragmentTabHost and routes each incoming intent to a tab,
 * another screen or a share or detail page, based on the integer extra "extr_select_tab". Routing
 * runs on first launch and again on every later onNewIntent. The arrays tabClasses, tabTitles and
 * tabIcons line up by index, and initTabs builds one tab for each index. onCreate also configures
 * the Umeng update agent and forces an update check. Exiting takes two back presses, and results
 * from launched activities are passed on to every attached fragment.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ShippingAddressBean;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.fragment.HomeFragment;
import com.mideto.weishangmother.fragment.IncomeFragment;
import com.mideto.weishangmother.fragment.MainTab3Fragment;
import com.mideto.weishangmother.fragment.ShopFragment;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.List;

public class MainActivity extends BaseFragmentActivity {
	private FragmentTabHost tabHost = null;
	/**
	 * Set by the first back press; while it is true, the next back press exits the app.
	 */
	boolean exitPressedOnce = false;

	/**
	 * The index here is the tab position used by selectTab and by extr_select_tab values 0 to 3;
	 * tabTitles and tabIcons must keep the same order and length.
	 */
	private Class<?>[] tabClasses = { HomeFragment.class,
			ShopFragment.class
			,MainTab3Fragment.class
			, IncomeFragment.class
	};

	private int[] tabTitles = { R.string.main_tab1,
			R.string.main_tab2, R.string.main_tab3, R.string.main_tab4 };

	private int[] tabIcons = { R.drawable.main_tab1_icon,
			R.drawable.main_tab2_icon, R.drawable.mian_tab3_icon, R.drawable.main_tab4_icon };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_layout);
		initTabs();

		// Routing runs after initTabs because the tab cases call tabHost.setCurrentTab.
		handleIntent(getIntent());
		// 友盟更新
		initUmengUpdate();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A running instance receives later requests here instead of in onCreate, so both paths
		// share handleIntent.
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		if (null == intent)
			return;
		// A missing extra reads as 0, so a plain launch selects the first tab.
		int tab = intent.getIntExtra("extr_select_tab", 0);
		switch (tab) {
		case 0:
		case 1:
		case 2:
		case 3:
			selectTab(tab);
			break;
		case 4:
			Intent fIntent = new Intent(this, SchoolActivity.class);
			startActivity(fIntent);
			break;
		// Cases 5 and 6 fall back to the first tab when the expected extra is absent.
		case 5:
			// 分享话题
			TopicBean topic = intent.getParcelableExtra("extr_topic");
			if (null != topic) {
				shareTopicPage(topic.getTitle(), topic.getTitle(), topic.getLinkUrl(), topic.getImagePath(), topic.getId(),
						topic.getShareLinkUrl());
			} else {
				selectTab(0);
			}
			break;
		case 6:
			// 商品详情页面
			GoodsBean goods = (GoodsBean) intent
					.getSerializableExtra("extr_goods");
			if (null != goods) {
				openGoodsDetail(goods);
			} else {
				selectTab(0);
			}
			break;
        case 7:
            Intent fIntentProduct = new Intent(this, ProductsActivity.class);
            startActivity(fIntentProduct);
            break;
		// The splash ad reuses ShippingAddressBean fields: province carries the open type as a
		// decimal string and city carries a product id or link. An empty type does nothing.
		case 8:
			// 点开启动页广告
			ShippingAddressBean adBean = (ShippingAddressBean) intent
					.getSerializableExtra("splash_ad_bean");
			if(null != adBean) {
				String openType = adBean.getProvince();
				if(!TextUtils.isEmpty(openType) ) {
					// parseInt runs without a guard, so the type string must be a decimal integer.
					// Example: "1" opens goods detail for the id in city, "4" calls
					// openProducts(0), and "0" or an unlisted number such as "9" goes to
					// shareOtherPage with the default text.
					int type = Integer.parseInt(openType);
					switch(type){
					case 1:
						String productId = adBean.getCity();
						openGoodsDetailById(productId);
                        break;
					case 2:
						shareTopicPage(adBean.getDetail(), adBean.getStreet(), adBean.getCity(), adBean.getPostcode(), adBean.getRecipientName(), adBean.getDistrict());
                        break;
					case 3:
						shareActivityPage(adBean.getDetail(), adBean.getStreet(), adBean.getCity(), adBean.getPostcode(), adBean.getRecipientName(), adBean.getDistrict());
                        break;
					case 5:
						shareSchoolPage(adBean.getDetail(), adBean.getStreet(), adBean.getCity(), adBean.getPostcode(), adBean.getRecipientName(), adBean.getDistrict());
                        break;
                    case 4:
                        openProducts(0);
                        break;
					case 0:
					default:
						shareOtherPage(this.getResources().getString(R.string.default_text),adBean.getCity());
                        break;
					}
				}
			}
			break;
		default:
			break;
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back so the framework does not also finish the activity; every other
        // key goes to the superclass.
        boolean result = false;

        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                if (!exitPressedOnce) {
                    exitPressedOnce = true;
                    MessageUtil.showShortToastRes(R.string.msg_press_again_exit);
                    // MainFlagResetRunnable is posted to run 2000 ms later on a Handler bound to
                    // the main thread's looper.
                    new Handler().postDelayed(new MainFlagResetRunnable(this), 2000);
                } else {
                    // Reached only while exitPressedOnce is still true from an earlier press.
                    MainApplication.getInstance().exitApp();
                }

                result = true;
                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

	private void initTabs() {
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realContent);
		int size = tabClasses.length;
		for (int i = 0; i < size; i++) {
			// The tab tag is the localized title string, and the indicator is a custom view built
			// for the same index.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tabTitles[i]))
					.setIndicator(createTabView(i));
			tabHost.addTab(tabSpec, tabClasses[i], null);
		}
	}

	/**
	 * The item is inflated with no parent, hence the lint suppression; it uses the application
	 * context, not the activity.
	 */
	@SuppressLint("InflateParams")
	private View createTabView(int index) {

		View view = LayoutInflater.from(MainApplication.getInstance()).inflate(
				R.layout.custom_tab_item, null);
		ImageView iv = (ImageView) view.findViewById(R.id.icon);
		iv.setImageResource(tabIcons[index]);

		TextView tv = (TextView) view.findViewById(R.id.text);
		tv.setText(tabTitles[index]);
		view.setBackgroundResource(R.color.bg_white);

		return view;
	}

	public void selectTab(int pos) {
		int count = tabClasses.length;
		// Out-of-range positions are ignored; with four tab classes, only 0 to 3 switch tabs.
		if (pos >= 0 && pos < count) {
			tabHost.setCurrentTab(pos);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every non-null fragment in the manager gets the same request code, result and data, so
		// each fragment must check the request code to tell whether the result is its own.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment f : fragments) {
			if (f != null) {
				f.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the tab host reference before the superclass tears the activity down.
		tabHost = null;
		super.onDestroy();
	}

	private void initUmengUpdate() {
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateCheckConfig(false);
        // Wifi网络情况下自动下载
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        // 增量更新模式。
        // 参数boolean：为true为增量更新
        // 参数boolean：为false为全量更新
        UmengUpdateAgent.setDeltaUpdate(false);
        // 该方法用来设置SDK是否自动弹出更新提示
        UmengUpdateAgent.setUpdateAutoPopup(true);
        // The update and dialog listeners receive this activity so they can act on it.
        UmengUpdateAgent.setUpdateListener(new MainUmengUpdateListener(this));
        // 设置弹出对话框的回调监听
        UmengUpdateAgent.setDialogListener(new MainUpdateDialogListener(this));
        // Runs last so that all the settings above are in place when the check begins.
        UmengUpdateAgent.forceUpdate(MainApplication.getInstance());
	}
}
