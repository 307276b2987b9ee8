/*
 * Runs a goods search screen: requestGoods sends the typed text, the in-stock flag, the sort code
 * and the 1-based page to GoodsApi, and GoodsSearchCallback and the list listeners call back into
 * showGoods, showEmpty and updateGoods. Sorting is shared state between SortClickListener and
 * updateSortIcons through sortType, currentSortButton and the listener's two direction flags. Row
 * actions go through sortAndLoad, which sends delete, shelve and take-down requests to one reused
 * SearchResultListener. initViews must run before any click handler, because it sets
 * currentSortButton through updateSortIcons.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.GoodsListAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.util.UserPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 商品查询页面
 */
public class GoodsSearchActivity extends BaseFragmentActivity implements
		OnClickListener {

	PullToRefreshListView listView;
	private EditText searchInput;
	private LinearLayout titlePanel;
	private ToggleButton stockToggle;
	TextView stockText;
	GoodsListAdapter adapter = null;
	GoodsBean selectedGoods;
	ApiResult<ArrayList<GoodsBean>> goodsResult;
	/**
	 * Page number sent to the server, starting at 1; sorting and the reset button set it back to
	 * 1.
	 */
	int page = 1;
	private TextView emptyView;
	/**
	 * A single instance serves every row action, so its mode always holds whichever action was
	 * started last.
	 */
	private SearchResultListener resultListener = new SearchResultListener();
	private ResponseCallback requestCallback = null;
	/**
	 * Sent as the first search argument; starts true and the reset button sets it back to true.
	 */
	boolean stockOnly = true;

	/** 商品排序相关 **/
	private Button salesButton = null;
	private Button priceButton = null;
	private Button currentSortButton = null;
	private ImageView priceIcon = null;
	private ImageView salesIcon = null;
	private SortClickListener sortListener = null;
	private final String priceUpCode = "0";
	private final String priceDownCode = "1";
	private final String salesUpCode = "2";
	private final String salesDownCode = "3";
	/**
	 * Current server sort code; the default "3" means sales descending, which also decides the
	 * highlighted button on first show.
	 */
	String sortType = salesDownCode;
	private GoodsApi goodsApi;
	private BeanActionListener itemListener = new GoodsSearchItemActionListener(
			this);
	private TextWatcher searchWatcher = new GoodsSearchTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_search_layout);
		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(RESULT_OK == resultCode) {
			requestGoods(false);
		}
	}

	private void initViews() {
		titlePanel = (LinearLayout) findViewById(R.id.title_panel);
		titlePanel.setVisibility(View.GONE);
		stockToggle = (ToggleButton) findViewById(R.id.stock);
		stockText = (TextView) findViewById(R.id.stock_tv);
		salesButton = (Button) findViewById(R.id.sales_volume_rank);
		salesIcon = (ImageView) findViewById(R.id.volume_rank_icon);
		priceButton = (Button) findViewById(R.id.price_rank);
		priceIcon = (ImageView) findViewById(R.id.price_rank_icon);
		searchInput = (EditText) findViewById(R.id.goods_search_actv);
		searchInput.setHint(R.string.hint_input_goods_name);
		// The watcher is removed again in onDestroy, so this registration and that removal must
		// stay paired.
		searchInput.addTextChangedListener(searchWatcher);
		ImageView left = (ImageView) findViewById(R.id.title_bt_left_bk);
		TextView right = (TextView) findViewById(R.id.title_bt_right_sc);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		listView.setBackToTopView((ImageButton)findViewById(R.id.back_top_btn));
		listView.setOnRefreshListener(new GoodsSearchRefreshListener(this));
		listView.setOnLoadMoreListener(new GoodsSearchLoadMoreListener(this));
		listView.setOnItemClickListener(new GoodsSearchItemClickListener(this));
		adapter = new GoodsListAdapter();
		adapter.setListener(itemListener);
		listView.getRefreshableView().setAdapter(adapter);
		emptyView = (TextView) findViewById(R.id.emptyView);

		searchInput
				.setOnEditorActionListener(new GoodsSearchEditorActionListener(
						this));

		// Tags identify the sort column for SortClickListener: 1 is sales and 2 is price.
		salesButton.setTag(1);
		priceButton.setTag(2);
		// The listener must exist before updateSortIcons runs, because updateSortIcons calls its
		// direction setters.
		sortListener = new SortClickListener();
		salesButton.setOnClickListener(sortListener);
		priceButton.setOnClickListener(sortListener);
		// Sets currentSortButton as well, which SortClickListener.onClick reads on the first tap.
		updateSortIcons(sortType);

		stockToggle.setOnCheckedChangeListener(new GoodsSearchCheckedListener(
				this));
	}

	@Override
	protected void onDestroy() {
		searchInput.removeTextChangedListener(searchWatcher);
		searchWatcher = null;
		goodsApi = null;
		requestCallback = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bt_left_bk:
			onBackPressed();
			break;
		case R.id.title_bt_right_sc:
			// Reset: back to page 1, sales descending and in-stock only, then a fresh search with
			// a dialog. The previous button is greyed before updateSortIcons highlights the sales
			// button.
			page = 1;
			sortType = salesDownCode;
			currentSortButton.setTextColor(Color.rgb(102, 102, 102));
			priceIcon.setImageResource(R.drawable.default_price);
			updateSortIcons(sortType);
			stockOnly = true;
			requestGoods(true);
			break;

		default:
			break;
		}
	}

	void requestGoods(boolean showDialog) {
		String text = searchInput.getText().toString();
		if (null == goodsApi) {
			goodsApi = new GoodsApi();
		}
		requestCallback = new GoodsSearchCallback(this,showDialog);
		// The page size "10" here is the same 10 that showGoods compares against to decide whether
		// more data may follow.
		goodsApi.searchGoods(stockOnly, sortType, UserPrefs.getKey(), text,
				String.valueOf(page), "10", requestCallback);
	}

	public void showGoods(ArrayList<GoodsBean> arrayList) {
		// a full page means more may follow
		if (arrayList.size() >= 10) {
			listView.setHasMoreData(true);
		}
		titlePanel.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	public void showEmpty() {
		titlePanel.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(R.string.search_no_data);
	}

	/**
	 * Action codes: 0 deletes, 1 puts on shelf, 2 takes down, and 3 opens the goods matter screen
	 * with no request. Other values do nothing.
	 */
	void sortAndLoad(int action, String id) {
		if (null == goodsApi) {
			goodsApi = new GoodsApi();
		}
		switch (action) {
		case 0:
			// The mode is set before the call so that onSuccess knows which action answered.
			resultListener.setMode(0);
			goodsApi.deleteGoods(id, resultListener);
			break;
		case 1:
			resultListener.setMode(1);
			goodsApi.putGoodsOnShelf(id, resultListener);
			break;
		case 2:
			resultListener.setMode(2);
			goodsApi.downGoods(id, resultListener);
			break;
		case 3:
			openGoodsMatter(id);
			break;
		}
	}

	class SearchResultListener implements ResponseCallback {
		private int mode;

		public void setMode(int mode) {
			this.mode = mode;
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
		public void onSuccess(String responseString, JSONObject response) {
			// Only shelve (1) and take-down (2) change local data: the selected item's delivery
			// note becomes "1" or empty, and the list redraws. Shelving also marks the result
			// RESULT_OK for the caller.
			switch (mode) {
			case 1:
				if(null!=selectedGoods){
					selectedGoods.setDeliveryNote("1");
				}
				adapter.notifyDataSetChanged();
				setResult(RESULT_OK);
				break;
			case 2:
				if(null!=selectedGoods){
					selectedGoods.setDeliveryNote("");
				}
				adapter.notifyDataSetChanged();
				break;
			}
		}

		@Override
		public void onFailure(String error) {

		}
	}

	/**
	 * Hands the whole accumulated list to the adapter, whose addGoods replaces its rows with it.
	 */
	public void updateGoods(ArrayList<GoodsBean> arrayList) {
		if (null != adapter) {
			adapter.addGoods(arrayList);
		}
	}

	class SortClickListener implements OnClickListener {
		private boolean priceAsc = true;
		private boolean volumeAsc = false;

		@SuppressLint({ "NewApi", "ResourceAsColor" })
		@Override
		public void onClick(View v) {

			// The previous column comes from the highlighted button's tag; that column's arrow
			// icon is reset before the switch.
			final int previousSortType = (Integer) currentSortButton.getTag();
			currentSortButton.setTextColor(Color.rgb(102, 102, 102));
			if (previousSortType == 1) {
				salesIcon.setImageResource(R.drawable.default_price);
			}
			if (previousSortType == 2) {
				priceIcon.setImageResource(R.drawable.default_price);
			}
			currentSortButton = (Button) v;

			final int currentSortType = (Integer) currentSortButton.getTag();
			currentSortButton.setTextColor(Color.rgb(255, 100, 140));
			page = 1;
			switch (currentSortType) {
			case 1:
				// Tapping the active column flips its direction, while switching columns keeps
				// that column's last direction. Example: sales is descending, so a tap on sales
				// sets volumeAsc true and sortType "2". A tap on price then uses priceAsc, true at
				// start, so sortType is "0".
				if (previousSortType == currentSortType) {
					volumeAsc = !volumeAsc;
				}
				if (volumeAsc) {
					sortType = salesUpCode;
					requestGoods(true);
					salesIcon.setImageResource(R.drawable.price_up);
				} else {
					sortType = salesDownCode;
					requestGoods(true);
					salesIcon.setImageResource(R.drawable.price_down);
				}
				break;
			case 2:
				if (previousSortType == currentSortType) {
					priceAsc = !priceAsc;
				}
				if (priceAsc) {
					sortType = priceUpCode;
					requestGoods(true);
					priceIcon.setImageResource(R.drawable.price_up);
				} else {
					sortType = priceDownCode;
					requestGoods(true);
					priceIcon.setImageResource(R.drawable.price_down);
				}
				break;
			}
		}

		private void setPriceAsc(boolean priceAsc) {
			this.priceAsc = priceAsc;
		}

		private void setVolumeAsc(boolean volumeAsc) {
			this.volumeAsc = volumeAsc;
		}

	}

	private void updateSortIcons(String sortType) {
		// Maps a sort code to its arrow icon, button and listener flag. Codes "0" and "1" select
		// price, "2" and "3" select sales, and any other code falls back to sales descending
		// without changing an icon.
		if (sortType.equalsIgnoreCase(priceUpCode)) {
			priceIcon.setImageResource(R.drawable.price_up);
			sortListener.setPriceAsc(true);
			currentSortButton = priceButton;
		} else if (sortType.equalsIgnoreCase(priceDownCode)) {
			priceIcon.setImageResource(R.drawable.price_down);
			sortListener.setPriceAsc(false);
			currentSortButton = priceButton;
		} else if (sortType.equalsIgnoreCase(salesDownCode)) {
			salesIcon.setImageResource(R.drawable.price_down);
			currentSortButton = salesButton;
			sortListener.setVolumeAsc(false);
		} else if (sortType.equalsIgnoreCase(salesUpCode)) {
			salesIcon.setImageResource(R.drawable.price_up);
			currentSortButton = salesButton;
			sortListener.setVolumeAsc(true);
		} else {
			currentSortButton = salesButton;
			sortListener.setVolumeAsc(false);
		}
		currentSortButton.setTextColor(Color.rgb(255, 100, 140));
	}
}
