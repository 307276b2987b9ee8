/*
 * Shows a paged list of goods for the `detailId` passed in the intent, with sales-volume and price
 * sort buttons, a stock toggle, pull-to-refresh and load-more. `loadGoods` sends the shared
 * `pageIndex`, `sortType` and `inStock` with a fixed page size of "10", and gives each request a
 * new `GoodsListLoadCallback`. `onGoodsResult` turns load-more on when a page comes back full.
 * Item actions go through `loadGoodsByType`, which tags the one shared `GoodsRequestCallback` with
 * a type before each request so that `onSuccess` knows whether to reload or update the selected
 * goods. `initViews` creates `sortClickListener` before calling `updateSortState`, because that
 * method calls the listener's setters.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.GoodsListAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class GoodsListActivity extends BaseTitleActivity {
	private GoodsListAdapter goodsAdapter = null;
	/**
	 * One-based page number sent as a string; sort clicks and a successful delete reset it to 1.
	 */
	int pageIndex = 1;
	private GoodsApi goodsRequest;
	/**
	 * One instance serves every delete, put-on-shelf and take-down request; its `requestType` is
	 * overwritten just before each one.
	 */
	private GoodsRequestCallback requestCallback = new GoodsRequestCallback();
	private String detailId;
	private String detailTitle;
	/**
	 * Replaced on every `loadGoods` call and dropped in `onDestroy`.
	 */
	private ResponseCallback listRequestCallback = null;
	ApiResult<ArrayList<GoodsBean>> goodsPage;
	private ToggleButton stockToggle;
	/**
	 * Records whether the latest `loadGoods` call was a refresh.
	 */
	boolean refreshing = false;
	/**
	 * Sent as the first argument of every list request; starts true.
	 */
	boolean inStock = true;
	private Button salesVolumeButton = null;
	private Button priceButton = null;
	/**
	 * The highlighted sort button, tagged 1 for sales volume or 2 for price. `updateSortState`
	 * sets it during `initViews`, and `SortClickListener` reads its tag as the previous choice.
	 */
	private Button selectedSortButton = null;
	private ImageView priceIcon = null;
	private ImageView volumeIcon = null;
	private SortClickListener sortClickListener = null;
	PullToRefreshListView listView;
	GoodsBean selectedGoods;
	TextView stockText;
	/**
	 * 空视图
	 */
	private TextView emptyView;

	/**
	 * 网络错误视图
	 */
	private LinearLayout networkErrView;

	/**
	 * Codes sent to the server as the sort parameter; the screen opens with `SORT_VOLUME_DOWN`,
	 * "3".
	 */
	private final String SORT_PRICE_UP = "0";
	private final String SORT_PRICE_DOWN = "1";
	private final String SORT_VOLUME_UP = "2";
	private final String SORT_VOLUME_DOWN = "3";
	private String sortType = SORT_VOLUME_DOWN;

	private final View.OnClickListener searchClickListener = new GoodsListClickListener(
			this);

	/**
	 * 适配器内按钮事件
	 */
	private BeanActionListener adapterListener = new GoodsListItemActionListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list_layout);
		// Extras are read before `initViews` because the title uses `detailTitle`, and `loadGoods`
		// needs `detailId`.
		readIntentExtras();
		initViews();
		loadGoods(true);
	}

	@Override
	protected void onDestroy() {
		// Drops the list callback reference and asks the API object to clear its cache before the
		// activity goes away.
		listRequestCallback = null;
		if (goodsRequest != null) {
			goodsRequest.clearCache();
		}
		super.onDestroy();
	}

	private void readIntentExtras() {
		Intent arguments = getIntent();
		detailId = arguments.getStringExtra("detailId");
		detailTitle = arguments.getStringExtra("detailTitle");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the Umeng social SSO handler registered for this request code, if
		// there is one.
		UMSsoHandler ssoHandler = ShareUtil.getSocialService().getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// Any `RESULT_OK` reloads with the refresh flag off and `pageIndex` left as it is.
		if (RESULT_OK == resultCode) {
			loadGoods(false);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		// The title shows `detailTitle`, and the right icon runs `searchClickListener`.
		setRightIconTitleStr(detailTitle, R.drawable.btn_search_selector,
				searchClickListener);

		stockToggle = (ToggleButton) findViewById(R.id.stock);
		stockText = (TextView) findViewById(R.id.stock_tv);

		salesVolumeButton = (Button) findViewById(R.id.sales_volume_rank);
		volumeIcon = (ImageView) findViewById(R.id.volume_rank_icon);

		priceButton = (Button) findViewById(R.id.price_rank);
		priceIcon = (ImageView) findViewById(R.id.price_rank_icon);

		listView = (PullToRefreshListView) findViewById(R.id.lv);
		listView.setBackToTopView((ImageButton) findViewById(R.id.back_top_btn));
		listView.setOnRefreshListener(new GoodsListRefreshListener(this));
		listView.setOnLoadMoreListener(new GoodsListLoadMoreListener(this));
		listView.setOnItemClickListener(new GoodsListItemClickListener(this));

		goodsAdapter = new GoodsListAdapter();
		goodsAdapter.setListener(adapterListener);
		((ListView) listView.getRefreshableView()).setAdapter(goodsAdapter);

		emptyView = (TextView) findViewById(R.id.emptyView);
		networkErrView = (LinearLayout) findViewById(R.id.network_err_view);

		// Sort button init
		salesVolumeButton.setTag(1);
		// Tags 1 and 2 let `SortClickListener` and `updateSortState` tell the two sort buttons
		// apart.
		priceButton.setTag(2);
		sortClickListener = new SortClickListener();

		salesVolumeButton.setOnClickListener(sortClickListener);
		priceButton.setOnClickListener(sortClickListener);

		// With the default "3", this highlights the volume button, shows the down icon and sets
		// `volumeAscending` to false.
		updateSortState(sortType);

		stockToggle.setOnCheckedChangeListener(new GoodsListCheckedListener(this));
	}
	
	public void onGoodsResult(ApiResult<ArrayList<GoodsBean>> result) {
		// A page of ten items (the requested size) may have more behind it, so load-more is
		// enabled. For example, 10 items sets it true, while 7 leaves the current setting
		// untouched here.
		if (result.data.size() >= 10) {
			listView.setHasMoreData(true);
		}
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		networkErrView.setVisibility(View.GONE);
		
	}


	final void openSearch() {
		Intent intent = new Intent(this, GoodsSearchActivity.class);
		startActivity(intent);
	}

	/**
	 * Hides the network error view and shows the no-data text only if the empty view is currently
	 * hidden; null views are skipped.
	 */
	public void showEmptyView() {
		if (networkErrView != null) {
			networkErrView.setVisibility(View.GONE);
		}
		if (emptyView != null && emptyView.getVisibility() == View.GONE) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(R.string.goods_no_data);
		}
	}

	/**
	 * Creates the `GoodsApi` lazily on first use, then requests page `pageIndex` with ten items
	 * per page.
	 */
	void loadGoods(boolean refresh) {
		refreshing = refresh;
		if (goodsRequest == null) {
			goodsRequest = new GoodsApi();
		}
		listRequestCallback = new GoodsListLoadCallback(this);
		goodsRequest.getGoodsList(inStock, sortType, UserPrefs.getKey(),
				detailId, String.valueOf(pageIndex), "10",
				listRequestCallback);
	}

	/**
	 * Mirror of `showEmptyView`: hides the empty text if it is visible and shows the error layout
	 * if it is hidden.
	 */
	final void showNetworkError() {
		if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
			emptyView.setVisibility(View.GONE);
		}

		if (networkErrView != null
				&& networkErrView.getVisibility() == View.GONE) {
			networkErrView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows waiting UI around each item action. `onSuccess` branches on the type set by
	 * `loadGoodsByType`: 0 (delete) reloads from page 1, 1 (put on shelf) sets the selected goods'
	 * delivery note to "1", and 2 (take down) clears it.
	 */
	class GoodsRequestCallback implements ResponseCallback {

		private int requestType;

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		@Override
		public void onStart() {
			showWaiting(true);
		}

		@Override
		public void onFinish() {
			hideWaiting();
		}

		@Override
		public void onSuccess(String content, JSONObject resultJson) {
			switch (requestType) {
			case 0:
				// After a delete the list restarts at page 1 with a refresh, so the removed item
				// disappears.
				pageIndex = 1;
				loadGoods(true);
				break;
			case 1:
				if (selectedGoods != null) {
					selectedGoods.setDeliveryNote("1");
				}
				goodsAdapter.notifyDataSetChanged();
				// Marks the result OK so the screen that opened this one can tell a put-on-shelf
				// happened.
				setResult(RESULT_OK);
				break;
			case 2:
				if (selectedGoods != null) {
					selectedGoods.setDeliveryNote("");
				}
				goodsAdapter.notifyDataSetChanged();
				break;
			}
		}

		@Override
		public void onFailure(String errMsg) {
			MessageUtil.showShortToastText(errMsg);
		}
	}

	/**
	 * Types 0 to 2 send a request through the shared callback; type 3 opens the goods materials
	 * screen without a request; any other type does nothing.
	 */
	void loadGoodsByType(int type, String goodsId) {
		if (goodsRequest == null) {
			goodsRequest = new GoodsApi();
		}
		switch (type) {
		case 0:
			requestCallback.setRequestType(0);
			goodsRequest.deleteGoods(goodsId, requestCallback);
			break;
		case 1:
			requestCallback.setRequestType(1);
			goodsRequest.putGoodsOnShelf(goodsId, requestCallback);
			break;
		case 2:
			requestCallback.setRequestType(2);
			goodsRequest.downGoods(goodsId, requestCallback);
			break;
		case 3:
			openGoodsMatter(goodsId);
			break;
		}
	}

	/**
	 * Appends to the adapter through `addGoods`; the call is ignored if the adapter has not been
	 * created yet.
	 */
	public void setGoodsList(ArrayList<GoodsBean> goodsList) {
		if (goodsAdapter != null) {
			goodsAdapter.addGoods(goodsList);
		}
	}

	/**
	 * Clicking the already selected button flips its direction, while switching buttons keeps the
	 * new button's last direction. Trace: from the default volume-down, clicking volume makes
	 * `volumeAscending` true and sends "2". Clicking price next resets the volume icon, keeps
	 * `priceAscending` true and sends "0".
	 */
	class SortClickListener implements View.OnClickListener {
		private boolean priceAscending = true;
		private boolean volumeAscending = false;

		private void setPriceAscending(boolean priceAscending) {
			this.priceAscending = priceAscending;
		}

		private void setVolumeAscending(boolean volumeAscending) {
			this.volumeAscending = volumeAscending;
		}

		@SuppressLint({ "NewApi", "ResourceAsColor" })
		@Override
		public void onClick(View v) {
			int preType;
			int curtType;
			// This depends on `selectedSortButton` already being set by `updateSortState` in
			// `initViews`.
			preType = (Integer) selectedSortButton.getTag();

			// The old button goes grey and the new one pink, the same pink `updateSortState` uses.
			selectedSortButton.setTextColor(Color.rgb(102, 102, 102));

			if (preType == 1)
				volumeIcon.setImageResource(R.drawable.default_price);
			if (preType == 2)
				priceIcon.setImageResource(R.drawable.default_price);

			selectedSortButton = (Button) v;
			curtType = (Integer) selectedSortButton.getTag();
			selectedSortButton.setTextColor(Color.rgb(255, 100, 140));

			// The page resets before `loadGoods` so that a new sort order starts from the first
			// page.
			pageIndex = 1;
			switch (curtType) {
			case 1:
				if (preType == curtType) {
					volumeAscending = !volumeAscending;
				}

				if (volumeAscending) {
					sortType = SORT_VOLUME_UP;
					loadGoods(true);
					volumeIcon.setImageResource(R.drawable.price_up);
				} else {
					sortType = SORT_VOLUME_DOWN;
					loadGoods(true);
					volumeIcon.setImageResource(R.drawable.price_down);
				}

				break;
			case 2:
				if (preType == curtType) {
					priceAscending = !priceAscending;
				}

				if (priceAscending) {
					sortType = SORT_PRICE_UP;
					loadGoods(true);
					priceIcon.setImageResource(R.drawable.price_up);
				} else {
					sortType = SORT_PRICE_DOWN;
					loadGoods(true);
					priceIcon.setImageResource(R.drawable.price_down);
				}

				break;
			}
		}
	}

	/**
	 * Syncs the icon, selected button and listener direction to a sort code. An unknown code falls
	 * back to the volume button with descending order and leaves the icon unchanged.
	 */
	private void updateSortState(String sortCode) {
		if (sortCode.equalsIgnoreCase(SORT_PRICE_UP)) {
			priceIcon.setImageResource(R.drawable.price_up);
			sortClickListener.setPriceAscending(true);
			selectedSortButton = priceButton;
		} else if (sortCode.equalsIgnoreCase(SORT_PRICE_DOWN)) {
			priceIcon.setImageResource(R.drawable.price_down);
			sortClickListener.setPriceAscending(false);
			selectedSortButton = priceButton;
		} else if (sortCode.equalsIgnoreCase(SORT_VOLUME_DOWN)) {
			volumeIcon.setImageResource(R.drawable.price_down);
			selectedSortButton = salesVolumeButton;
			sortClickListener.setVolumeAscending(false);
		} else if (sortCode.equalsIgnoreCase(SORT_VOLUME_UP)) {
			volumeIcon.setImageResource(R.drawable.price_up);
			selectedSortButton = salesVolumeButton;
			sortClickListener.setVolumeAscending(true);
		} else {
			selectedSortButton = salesVolumeButton;
			sortClickListener.setVolumeAscending(false);
		}
		selectedSortButton.setTextColor(Color.rgb(255, 100, 140));
	}
}
