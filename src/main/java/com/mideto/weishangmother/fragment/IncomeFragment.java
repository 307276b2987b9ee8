/*
 * Income screen that shows sales and earnings figures and has buttons for cash withdrawal, bills
 * and orders. The root view is inflated once and reused. The figures are reloaded through OrderApi
 * when the activity is created, when the fragment is shown again, and when a withdrawal returns
 * RESULT_OK; showIncome writes them from a ProductDetailBean. The withdraw button first asks
 * UserApi for real-name info through ShopInfoCallback. The package-visible applyCash checks login,
 * real-name status, account and card in turn before opening ApplyCashActivity.
 */
package com.mideto.weishangmother.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.ApplyCashActivity;
import com.mideto.weishangmother.activity.CheckRealNameActivity;
import com.mideto.weishangmother.activity.CurrentAccountChoiceActivity;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.activity.MyBillActivity;
import com.mideto.weishangmother.activity.MyOrderActivity;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ProductDetailBean;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

public class IncomeFragment extends TitleBarFragment implements View.OnClickListener {

	// 当前销售量
	private TextView curSaleView;

	// 待结算销量
	private TextView waitingSaleView;

	// 已结算销量
	private TextView okSaleView;

	// 上月结算销量
	private TextView onSaleView;

	// 本月销量
	private TextView monthSaleView;

	// 本月销售收入
	private TextView monthIncomeView;

	// 团队奖励
	private TextView teamBountyView;

	// 申请提现
	private Button applyDrawButton;
	// 我的账单
	private Button myBillButton;
	
	// 我的订单
	private Button myOrderButton;

	
	/**
	 * Created lazily by loadIncome and cleared with incomeCallback in onDestroyView, so a later
	 * load builds new ones.
	 */
	private OrderApi incomeLoader = null;
	private ResponseCallback incomeCallback = null;
	private ResponseCallback applyCallback = null;

	/**
	 * Request code for ApplyCashActivity; a RESULT_OK reply with it reloads the figures.
	 */
	public static final int REQUEST_APPLY_DRAW = 4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept across view recreation, and a reused one is detached from its old
		// parent first, because a view can have only one parent and adding it again would throw.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_myincome_layout,
					null);
			bindViews(rootView);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loadIncome();
	}

	/**
	 * 绑定视图组件
	 */
	private void bindViews(View v) {
		
		super.initTitleBar();
		setRightIcon(R.string.title_myincome, R.drawable.icon_income_btn, new IncomeInfoClickListener(this));

		curSaleView = (TextView) v.findViewById(R.id.cur_sale);
		waitingSaleView = (TextView) v.findViewById(R.id.cur_sale_wait);
		okSaleView = (TextView) v.findViewById(R.id.cur_sale_ok);
		onSaleView = (TextView) v.findViewById(R.id.cur_sale_on);
		monthSaleView = (TextView) v.findViewById(R.id.cur_month_sale);
		monthIncomeView = (TextView) v
				.findViewById(R.id.cur_month_sale_income);
		teamBountyView = (TextView) v.findViewById(R.id.cur_team_bounty_income);


		applyDrawButton =  (Button) v.findViewById(R.id.btn_apply_draw);
		applyDrawButton.setOnClickListener(this);
		myBillButton =  (Button) v.findViewById(R.id.btn_my_bill);
		myBillButton.setOnClickListener(this);
		myOrderButton =  (Button) v.findViewById(R.id.btn_my_order);
		myOrderButton.setOnClickListener(this);
	}
	

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_apply_draw: // 申请提现
						requestApply();
						break;
			case R.id.btn_my_bill: // 我的账单
				startActivity(new Intent(getActivity(), MyBillActivity.class));
				break;
			case R.id.btn_my_order: // 我的订单
				startActivity(new Intent(getActivity(), MyOrderActivity.class));
				break;
			default:
				break;
		}
	}

	/**
	 * 申请提现
	 */
	final void applyCash() {
		// The checks run in order and stop at the first failure: a missing user, then the
		// real-name status, then the account, then the card.
		UserInfo user = MainApplication.getInstance().getUserInfo();
		if (user == null) {
			MessageUtil.showShortToastText(getResources().getString(R.string.please_relogin));
            // 清除登录信息
			UserPrefs.clearLoginInfo();
			// 跳转到登录页面
			startActivity(new Intent(getActivity(), InitialActivity.class));
		} else {
			// Status "0" or "2" opens real-name checking, "3" or an empty status only shows the
			// toast, and any other value goes on to the account checks.
			if (user.getRealNameStatus().equals("0") || user.getRealNameStatus().equals("2")) {
				MessageUtil.showShortToastText(getResources().getString(
						R.string.toast_real_name_first));
				startActivity(new Intent(getActivity(),
						CheckRealNameActivity.class));
			} else if (user.getRealNameStatus().equals("3") || user.getRealNameStatus().equals("")) {
				MessageUtil.showShortToastText(getResources().getString(
						R.string.toast_real_name_first));
			} else {
				if (TextUtils.isEmpty(user.getAccount())) {
					MessageUtil
							.showShortToastText(getResources().getString(R.string.please_binding_account));
					startActivity(new Intent(getActivity(),
							CurrentAccountChoiceActivity.class));
				} else {
					// The withdrawal screen opens only with an account and a bound card; it uses
					// REQUEST_APPLY_DRAW, so a success reloads the income.
					if (!user.isBoundCard()) {
						MessageUtil.showShortToastText(getResources()
								.getString(R.string.please_binding_account_enable));
					} else {
						startActivityForResult(new Intent(getActivity(),
								ApplyCashActivity.class), REQUEST_APPLY_DRAW);
					}
				}
			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whether it reloads or not, still goes on to the superclass handler.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_APPLY_DRAW:
				loadIncome();
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroyView() {
		incomeCallback = null;
		incomeLoader = null;
		super.onDestroyView();
	}

	/**
	 * A new UserApi is made for each request, while the callback is made once and reused.
	 */
	private void requestApply() {
		UserApi accountApi = new UserApi();
		if (applyCallback == null) {
			applyCallback = new ShopInfoCallback(IncomeFragment.this);
		}
		accountApi.getRealNameInfo(applyCallback);
	}

	
	/**
	 * 获取商城商款收入
	 */
	private void loadIncome() {
		// The loader and callback are reused while the view lives, and each call starts a new
		// request, so showing the fragment again refetches.
		if (incomeLoader == null) {
			incomeLoader = new OrderApi();
		}

		if (incomeCallback == null) {
			incomeCallback = new SalesStatsCallback(
					IncomeFragment.this);
		}

		incomeLoader.getMyIncome(incomeCallback);
	}

	/**
	 * 展示销售以及收入信息
	 */
	void showIncome(ProductDetailBean data) {

		// The bean's fields carry the figures: brand is current sales, tagline pending, expire
		// date settled, start date last month, title this month's sales, image URL this month's
		// income and shop name the team bonus.
		curSaleView.setText(data.getBrand());
		waitingSaleView.setText(data.getTagline());
		okSaleView.setText(data.getExpireDate());
		onSaleView.setText(data.getStartDate());
		monthSaleView.setText(data.getTitle());
		monthIncomeView.setText(data.getImageUrl());
		teamBountyView.setText(data.getShopName());

	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		// Becoming visible again reloads the figures; hiding does nothing.
		if (!hidden) {
			loadIncome();
		}
	}
}
