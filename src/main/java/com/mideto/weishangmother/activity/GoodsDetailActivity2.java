/*
 * Shows one goods item: it loads the item by id from the network, hands it to an info fragment on
 * the first page of a DragLayout, puts a cart fragment on the second page, and drives the bottom
 * buy panel from the stock and cart count. Loading, network error and bad data each set their own
 * mix of title bar, error view and panel visibility. Dragging between pages fades the title bar in
 * as the back and more buttons fade out, unless the solid title bar is already showing. The more
 * menu offers shop actions chosen by the goods' shop status, and successful replies update that
 * status. The goods, source tag and cart count are kept across recreation.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.Goods;
import com.mideto.weishangmother.bean.MenuItem;
import com.mideto.weishangmother.c.GoodsApi;
import com.mideto.weishangmother.c.RequestCallback;
import com.mideto.weishangmother.e.GoodsCartFragment;
import com.mideto.weishangmother.e.GoodsInfoFragment;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.view.DragLayout;
import com.mideto.weishangmother.view.PopupMenu;
import com.mideto.weishangmother.view.PropertyWindow;
import com.mideto.weishangmother.view.ShareWindow;
import com.mideto.weishangmother.view.ToastHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 商品详情界面
 */
@SuppressLint("NewApi")
public class GoodsDetailActivity2 extends BaseFragmentActivity implements
		android.view.View.OnClickListener,
		PropertyWindow.PropertyWindowListener {

	private RelativeLayout titleBar;
	private ImageView backButton;
	private ImageView moreButton;
	private TextView titleText;

	private LinearLayout shoppingPanel;
	private RelativeLayout shoppingCartPanel;
	private RelativeLayout buyLayout;
	private Button buyButton;
	private TextView cartCountText;
	
	private LinearLayout networkErrorView;
	private LinearLayout goodsDataErrorView;
	private DragLayout dragLayout;
	
	private String goodsId;  //商品编号;
	public GoodsInfoFragment goodsInfoFragment;
	public GoodsCartFragment cartFragment;
	
	/**
	 * Null until a load succeeds or a saved copy is restored; the menu, share and supplier goods
	 * list actions do nothing while it is null.
	 */
	Goods goods;
	private GoodsApi goodsApi;
	private RequestCallback goodsCallback;
	private GoodsActionCallback actionCallback;

	/**
	 * Source tag from the "extr_from" extra; it is saved and restored with the state and passed to
	 * the property window and the shopping cart.
	 */
	private String from;
	

	PopupMenu moreMenu=null;

	private PropertyWindow propertyWindow = null;
	private ShareWindow shareWindow = null;

	/**
	 * Set from the load reply's cartCount or from onCartCountChanged; a value of 0 hides the count
	 * layout in refreshBuyButton.
	 */
	private int cartCount = 0;
	private Drawable titleBackground;
	private Drawable backDrawable;
	private Drawable moreDrawable;
	/**
	 * True while the solid title bar is shown for an error, and onDragProgress leaves all alphas
	 * unchanged while it is set.
	 */
	private boolean isTitleVisible = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goods_detail_layout2);
		initViews();

		// A fresh start loads from the network. A restore rebuilds from the saved goods, or loads
		// again when no goods had been saved.
		if (savedInstanceState == null) {
			goodsId = getIntent().getStringExtra("extr_goods_id");
			from = getIntent().getStringExtra("extr_from");
			loadGoodsDetail(goodsId);
		} else {
			goods = (Goods) savedInstanceState
					.getSerializable("extr_goods");
			// A restored goods takes precedence over the intent, so the id matches the item being
			// shown.
			goodsId = goods != null ? goods.getId() : getIntent().getStringExtra("extr_goods_id");
			from = savedInstanceState.getString("extr_from");
			cartCount = savedInstanceState
					.getInt("extr_shopcart_count");
			if (goods != null) {
				shoppingPanel.setVisibility(View.VISIBLE);
				refreshBuyButton();
				// Deferred to a later main-thread pass instead of running inside onCreate, because
				// the fragments committed in initViews are not yet attached at this point.
				dragLayout.post(new Runnable() {
					@Override
					public void run() {
						goodsInfoFragment.setGoods(goods);
					}
				});
			} else {
				loadGoodsDetail(goodsId);
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("extr_from", from);
		outState.putInt("extr_shopcart_count", cartCount);
		// goods is null when nothing has loaded yet, and onCreate then falls back to loading by id
		// again.
		outState.putSerializable("extr_goods", goods);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Given only to the three title drawables, and only on API 16 and below; any invalidation,
	 * such as one caused by setAlpha, is handled by passing the invalidated drawable to
	 * setTitleBackground.
	 */
	private Drawable.Callback drawableCallback = new Drawable.Callback() {

		@Override
		public void invalidateDrawable(Drawable who) {
			setTitleBackground(who);
		}

		@Override
		public void scheduleDrawable(Drawable who, Runnable what, long when) {

		}
		
		@Override
		public void unscheduleDrawable(Drawable who, Runnable what) {

		}
	};

	private void initViews() {

		initTitleBar();
		networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
		findViewById(R.id.reloadBtn).setOnClickListener(this);
		goodsDataErrorView = (LinearLayout) findViewById(R.id.goods_data_error);
		initBottomPanel();
		goodsInfoFragment=GoodsInfoFragment.newInstance(this);
		cartFragment=GoodsCartFragment.newInstance(this);
		// The info fragment fills the first page container and the cart fragment fills the second.
		getSupportFragmentManager().beginTransaction().replace(R.id.first, goodsInfoFragment).replace(R.id.second, cartFragment).commit();
		dragLayout=(DragLayout) findViewById(R.id.draglayout);
		// When the drag reaches the second page, the cart list gets its adapter set again if its
		// view already exists.
		dragLayout.setNextPageListener(new DragLayout.NextPageListener() {
			@Override
			public void onNext() {
				if(cartFragment.listView!=null){
					cartFragment.listView.setAdapter(cartFragment.goodsCartAdapter);
				}
			}
		});
	}

	public void invalidateDragLayout() {
		dragLayout.invalidate();
	}
	private void initBottomPanel() {
		shoppingPanel = (LinearLayout) findViewById(R.id.shopping_panel);
		shoppingCartPanel = (RelativeLayout) findViewById(R.id.shopping_cart_panel);
		shoppingCartPanel.setOnClickListener(this);
		cartCountText=(TextView)findViewById(R.id.cart_count);
		buyLayout=(RelativeLayout)findViewById(R.id.buyLayout);
		buyButton = (Button) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(this);
		findViewById(R.id.btn_shared_goods).setOnClickListener(this);

	}
	
	private void initTitleBar() {

		titleBar = (RelativeLayout) findViewById(R.id.title_panel);
		titleBackground = new ColorDrawable(Color.rgb(255, 85, 102));

		// setBackground exists only from API 16, so older versions use setBackgroundDrawable; the
		// drawable callback is attached on API 16 and below.
		if (Build.VERSION.SDK_INT <= 16) {
			titleBackground.setCallback(drawableCallback);
		}
		// The title bar starts transparent while the back and more buttons start opaque, the same
		// state that hideTitleBar sets.
		titleBackground.setAlpha(0);
		if (Build.VERSION.SDK_INT >= 16) {
			titleBar.setBackground(titleBackground);
		} else {
			titleBar.setBackgroundDrawable(titleBackground);
		}

		titleText = (TextView) findViewById(R.id.good_title_center);
		backButton = (ImageView) findViewById(R.id.good_return_btn);
		backButton.setOnClickListener(this);
		backDrawable = getResources().getDrawable(R.drawable.bg_back_btn);
		if (Build.VERSION.SDK_INT <= 16) {
			backDrawable.setCallback(drawableCallback);
		}
		backDrawable.setAlpha(255);

		setViewBackground(backButton, backDrawable);

		moreButton = (ImageView) findViewById(R.id.goods_more_btn);
		moreButton.setOnClickListener(this);
		moreDrawable = getResources().getDrawable(R.drawable.bg_more_btn);
		if (Build.VERSION.SDK_INT <= 16) {
			moreDrawable.setCallback(drawableCallback);
		}
		moreDrawable.setAlpha(255);
		setViewBackground(moreButton, moreDrawable);
	}

	private void setViewBackground(ImageView view, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= 16) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	private void setTitleBackground(Drawable drawable) {
		if (titleBar != null) {
			if (Build.VERSION.SDK_INT >= 16) {
				titleBar.setBackground(drawable);
			} else {
				titleBar.setBackgroundDrawable(drawable);
			}
		}

		if (backButton != null) {
			setViewBackground(backButton, drawable);
		}

		if (moreButton != null) {
			setViewBackground(moreButton, drawable);
		}
	}

	private void showTitleBar() {
		isTitleVisible = true;
		titleBackground.setAlpha(255);
		backDrawable.setAlpha(0);
		moreDrawable.setAlpha(0);
		titleText.setTextColor(Color.argb(255, 255, 255, 255));
		moreButton.setVisibility(View.INVISIBLE);
	}

	private void hideTitleBar() {
		isTitleVisible = false;
		titleBackground.setAlpha(0);
		backDrawable.setAlpha(255);
		moreDrawable.setAlpha(255);
		titleText.setTextColor(Color.argb(0, 255, 255, 255));
		moreButton.setVisibility(View.VISIBLE);
	}

	public void closeDrag() {
		dragLayout.close();
	}
	public int getTitleHeight() {
		// Falls back to a fixed 96 before the title bar view has been found.
		return titleBar != null ? titleBar.getHeight() : 96;
	}
	public String getGoodsId() {
		return  goods==null?goodsId:goods.getId();
	}

	/**
	 * Maps a drag fraction from 0 to 1 onto the title text and background alpha, and the inverse
	 * onto both buttons. For example, 0.5 gives c = 127 and c2 = (int)127.5 = 127, so both sides
	 * are half faded.
	 */
	public void onDragProgress(float fraction) {
		if (!isTitleVisible) {
			int c = (int) (255 * fraction);

			int color = Color.argb(c, 255, 255, 255);
			titleText.setTextColor(color);
			titleBackground.setAlpha(c);

			int c2 = (int) (255 - 255 * fraction);
			backDrawable.setAlpha(c2);
			moreDrawable.setAlpha(c2);
		}
	}
	
	
	// 加载商品详情
	private void loadGoodsDetail(String goodsId) {
		// Hides the error view and the shopping panel, and returns the title bar to its
		// transparent state before the request.
		showLoading();

		// The API object and this callback are created once and then reused by reloads; the menu
		// actions share the same API object.
		if (goodsApi == null)
			goodsApi = new GoodsApi();
		if (goodsCallback == null)
			goodsCallback = new RequestCallback() {

				@SuppressWarnings({ "unchecked", "rawtypes" })
				@Override
				public void onSuccess(String response,
						org.json.JSONObject responseObject) {
					LogUtil.debug("response--->" + response);
					// Parses the raw response string, not the JSON object, into an ApiResult
					// holding a Goods; a null result or null data goes to the goods error view.
					GoodsDetailActivity2.this
							.onGoodsLoaded(new Gson().fromJson(
									response, new TypeToken<ApiResult<Goods>>() {
										
									}.getType()));
				}

				@Override
				public void onFailure(String error) {
					ToastHelper.show(error);
					LogUtil.debug("error--->" + error);
					showNetworkError();
				}

				@Override
				public void onStart() {
					onRequestStart();
				}

				@Override
				public void onFinish() {
					onRequestFinish();
				}
			};
		goodsApi.getGoodsDetail(goodsId, goodsCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.good_return_btn:
			onBackPressed();
			break;
		case R.id.goods_more_btn:
			showMoreMenu(goods, v);
			break;
		case R.id.shopping_cart_panel:
			MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_ShoppingCart");
			openShoppingCart(from);
			break;
		case R.id.btn_buy:
			MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Getting");
			showProperyWindows(v);
			break;
		case R.id.btn_shared_goods:
			share();
			break;
		case R.id.reloadBtn:
			// Retry uses the id taken from the intent or from the restored goods.
			loadGoodsDetail(goodsId);
			break;
		}
	}
    
	public void showProperyWindows(View v) {
		// Built once with the goods present at that time; later calls only pass the current cart
		// count as text.
		if (propertyWindow == null) {
			propertyWindow = new PropertyWindow(this, from);
			propertyWindow.setGoods(goods);
		}
		propertyWindow.show(v,String.valueOf(cartCount));
	}

	public void showShareWindow(View v, String title, String content) {
		if (shareWindow == null) {
			shareWindow = new ShareWindow(this);
		}
		shareWindow.setTitle(title);
		shareWindow.setContent(content);
		shareWindow.init();
		shareWindow.showAtLocation(v, Gravity.TOP, 0, 0);
	}

	/**
	 * Opens the supplier's full goods list with "from" set to 1, and adds a title only when the
	 * goods has a non-empty one; it does nothing without both goods and supplier.
	 */
	public void openGoodsList() {
		if(goods!=null&&goods.getSupplier()!=null){
			Intent intent = new Intent(this, GoodsListActivity.class);
			intent.putExtra("from", 1);
			intent.putExtra("supplierId", goods.getSupplier().getId());
			String title=goods.getTitle();
			if(!TextUtils.isEmpty(title)){
				intent.putExtra("detailTitle","全部商品（"+title+"）");
			}
			startActivity(intent);
		}

	}

	private void showLoading() {
		networkErrorView.setVisibility(View.GONE);
		shoppingPanel.setVisibility(View.GONE);
		hideTitleBar();
	}

	/**
	 * Both error states switch to the solid title bar and hide the shopping panel.
	 */
	final void showNetworkError() {
		showTitleBar();
		networkErrorView.setVisibility(View.VISIBLE);
		shoppingPanel.setVisibility(View.GONE);

	}

	private void showGoodsError() {
		showTitleBar();
		goodsDataErrorView.setVisibility(View.VISIBLE);
		shoppingPanel.setVisibility(View.GONE);
	}

	// 商品加载完成;
	@SuppressWarnings("unchecked")
	private void onGoodsLoaded(ApiResult<Goods> result) {
		// On success, the panel appears, the goods and cart count are stored, and then the info
		// fragment and the buy button are updated in that order.
		if (result != null && result.data != null) {
			shoppingPanel.setVisibility(View.VISIBLE);
			goods = result.data;
			cartCount=result.cartCount;
			goodsInfoFragment.setGoods(goods);
			refreshBuyButton();
		} else {
			LogUtil.debug("商品信息获取失败！");
			showGoodsError();
		}
	}
	/**
	 * Called back from the property window with the new count, which is used to redraw the buy
	 * panel.
	 */
	@Override
	public void onCartCountChanged(int cartCount) {
		this.cartCount=cartCount;
		refreshBuyButton();
		// Tells the caller that the cart changed.
		setResult(RESULT_OK);
	}


	/**
	 * Needs goods to be set because it reads the stock, and both callers run it only after goods
	 * is stored. Zero stock disables the buy button with a plain background. A cart count of 0
	 * hides the count layout, and any other count is shown as text.
	 */
	private void refreshBuyButton() {
		if (goods.getStock()==0) {
			buyButton.setBackgroundResource(R.drawable.btn_shape_white_red_nor);
			buyButton.setEnabled(false);
		}else {
			buyButton.setBackgroundResource(R.drawable.selector_write_red_btn);
			buyButton.setEnabled(true);
			buyButton.setOnClickListener(this);
		}
		if (cartCount == 0) {
			buyLayout.setVisibility(View.GONE);
		} else {
			buyLayout.setVisibility(View.VISIBLE);
			cartCountText.setText(String.valueOf(cartCount));
		}
	}

	/**
	 * The popup and its click listener are built on the first call only, while the item list is
	 * rebuilt on every call from the current shop status.
	 */
	private void showMoreMenu(final Goods goods, View v) {
		if (goods != null) {
			ArrayList<MenuItem> items = new ArrayList<MenuItem>();
			if (moreMenu == null) {
				moreMenu = new PopupMenu( MainApplication.getInstance());
				moreMenu.setOnItemClickListener(new PopupMenu.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position, int itemId) {
						String id = goods.getId();
						onMenuAction(itemId, id);
					}
				});
			}
			
			// The item ids are the action codes in onMenuAction: 3 is download, 1 is add and put
			// up (both call addUp), 2 is put down and 0 is remove.
			MenuItem downItem=new MenuItem(getString(R.string.menu_down), 3);
			MenuItem putUpItem=new MenuItem(getString(R.string.menu_put_up), 1);
			MenuItem putDownItem=new MenuItem(getString(R.string.menu_put_down), 2);
			MenuItem deleteItem=new MenuItem(getString(R.string.menu_delete_shop), 0);
			MenuItem addItem=new MenuItem(getString(R.string.menu_add_shop), 1);
			String statusInShop = goods.getStatusInShop();
			LogUtil.debug("--商品statusInShop--"+statusInShop);
			// Statuses "0", "1" and "2" each add the download item plus their own status actions,
			// and any other status shows an empty menu.
			if("0".equals(statusInShop)){//未加入店铺(展示下载和添加商品)
				items.add(downItem);
				items.add(addItem);
			}else if("1".equals(statusInShop)){//已加入店铺 上架 （展示下架和移除）
				items.add(downItem);
				items.add(putDownItem);
				items.add(deleteItem);
			}else if("2".equals(statusInShop)){// 已加入店铺 未上架 （（展示上架和移除）
				items.add(downItem);
				items.add(putUpItem);
				items.add(deleteItem);
				
			}
			moreMenu.setItems(items);
			moreMenu.showAsDropDown(v);
		}
	}

	private void share() {
		if (goods != null) {
			MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Share");
			shareGoods(this, goods.getShareTitle(),
					goods.getShareContent(), goods.getShareImage(),
					goods.getShareUrl(), goods.getId());
		}
	}

	/**
	 * An empty id only shows a toast; otherwise the shared callback records which action is
	 * running, so that its reply can set the matching shop status.
	 */
	private void onMenuAction(int action, String goodsId) {
		if(goodsId.isEmpty()){
			ToastHelper.show(R.string.toast_goods_error);
		}else{
			if (actionCallback == null) {
				actionCallback = new GoodsActionCallback();
			}
			if (goodsApi == null)
				goodsApi = new GoodsApi();
			switch (action) {
				case 0:
					MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Remove");
					actionCallback.setAction(0);
					goodsApi.removeFromShop(goodsId, actionCallback);
					break;
				case 1:
					MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Addup");
					MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Up");
					actionCallback.setAction(1);
					goodsApi.addUp(goodsId, actionCallback);
					break;
				case 2:
					MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Down");
					actionCallback.setAction(2);
					goodsApi.putDown(goodsId, actionCallback);
					break;
				case 3: //商品下载
					MobclickAgent.onEvent(GoodsDetailActivity2.this, "GoodsDetails_Download");
					download(goodsId);
					break;
			}
			// The menu is dismissed after any non-empty id, including action codes that match no
			// case.
			moreMenu.dismiss();
		}
	}

	/**
	 * A single instance serves all shop actions; setAction must run before each request, and a
	 * reply is read against whichever action was set last.
	 */
	class GoodsActionCallback implements RequestCallback {

		private int action;

		public void setAction(int action) {
			this.action = action;
		}

		@Override
		public void onStart() {
			onRequestStart();
		}

		@Override
		public void onFinish() {
			onRequestFinish();
		}

		@Override
		public void onSuccess(String response, JSONObject responseObject) {
			// Success maps action 0 to status "0", 1 to "1" and 2 to "2", which are the statuses
			// showMoreMenu uses to pick items the next time it opens.
			switch (action) {
				case 0:
					LogUtil.debug("--删除完成--");
					goods.setStatusInShop("0");
					ToastHelper.show("移除操作成功！");
					break;
				case 1:
					LogUtil.debug("--上架（添加）完成--");
					goods.setStatusInShop("1");
					ToastHelper.show("添加上架操作成功！");
					break;
				case 2:
					LogUtil.debug("--下架完成--");
					goods.setStatusInShop("2");
					ToastHelper.show("下架操作成功！");
					break;
			}
			// RESULT_OK is set after any successful reply, including one for an action code with
			// no case above.
			setResult(RESULT_OK);
		}

		@Override
		public void onFailure(String error) {
			ToastHelper.show(error);
		}
	}
}
