/*
 * Shows the purchase cart. loadCart asks GoodsApi for the cart through a CartLoadCallback, and
 * updateCart pushes a CartInfo into the supplier-grouped list, the lose-goods footer, the
 * check-all box and the totals, then broadcasts the goods count. Four panels share the screen:
 * loading, empty, network error, and the list with its bottom bar. Each show method makes exactly
 * one of them visible. Count changes run through GoodsCountTask to removeGoods and modifyCart,
 * deletions through changeGoodsAmount and removeFromCart, and checkout through settleAccounts and
 * settleCart. Every request replaces the shared callback field, and cartRequest is created by
 * whichever of these methods runs first.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.ShoppingCartLoseAdapter;
import com.mideto.weishangmother.adapter.SupplierOrderAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.CartInfo;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.ListViewForScrollView;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 进货车Activity
 */
public class ShoppingCartActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * showState reads values 0 to 4. STATE_ADD and STATE_REDUCE reuse 1 and 2, so if passed to
     * showState they would act as STATE_HIDE_ALL and STATE_CONTENT.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_HIDE_ALL = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_NETWORK_ERROR = 4;
    public static final int STATE_ADD = 1;
    public static final int STATE_REDUCE = 2;

    ListView cartListView;
    private LinearLayout loadingPanel;
    private LinearLayout emptyCartPanel;
    private LinearLayout networkErrorPanel;
    private RelativeLayout bottomToolPanel;
    private CheckBox checkAllBox;
    private TextView countView;
    private TextView totalPriceView;

    private View loseGoodsFooter;
    private ListViewForScrollView loseGoodsListView;
    private GoodsApi cartRequest;
    private ResponseCallback callback;
    /**
     * Set by loadCart to its showProgress argument: true for the first load and the reload button,
     * false for reloads after a returning activity.
     */
    boolean isRefreshing = false;
    /**
     * Created with the activity on the main thread, so it runs posted Runnables on the main
     * thread's Looper.
     */
    Handler handler = new Handler();
    SupplierOrderAdapter cartAdapter = null;
    private ShoppingCartLoseAdapter loseGoodsAdapter;
    CartInfo cartData = null;
    /**
     * Created once in initViews and reused. Setting its fields again before it runs replaces the
     * pending change rather than queuing a second one.
     */
    GoodsCountTask updateTask = null;
    /**
     * Holds the third argument of the latest changeGoodsAmount call. CartDeleteCallback reads it
     * to remove the item locally (1) or reload the cart (2).
     */
    int lastChangeType = 0;

    /**
     * A count change as a Runnable: run() forwards goods, delta and operation to removeGoods, so
     * goods must be set before it runs. It clears goods once sent, so goods is set only while a
     * change waits.
     */
    public class GoodsCountTask implements Runnable {
        public GoodsBean goods;
        public int delta;
        public int operation;

        @Override
        public void run() {
            LogUtil.debug("修改购物车商品数量--" + goods.getId() + ";数量变化:" + delta + ";操作类型：" + operation);
            // delta arrives as removeGoods' type and operation as its action, so a delta of 0
            // sends no request.
            removeGoods(goods, delta, operation);
            goods = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        initViews();
        // isRefreshing starts true for this first load; later reloads after a returning activity
        // pass false.
        loadCart(true);

    }

    @Override
    public void initViews() {
        super.initViews();
        /**设置进货管理按钮*/
        setRightTextTitle(R.string.main_tab3, R.string.purchase_mag_title, new CartPurchaseClickListener(this));
        loadingPanel = (LinearLayout) findViewById(R.id.loading_panel);
        emptyCartPanel = (LinearLayout) findViewById(R.id.empty_shopcart_panel);
        emptyCartPanel.findViewById(R.id.goto_main_page).setOnClickListener(this);
        networkErrorPanel = (LinearLayout) findViewById(R.id.network_error_view);
        findViewById(R.id.pull_up_text).setVisibility(View.GONE);
        Button reloadBtn = (Button) findViewById(R.id.reloadBtn);
        reloadBtn.setVisibility(View.VISIBLE);
        reloadBtn.setOnClickListener(this);
        bottomToolPanel = (RelativeLayout) findViewById(R.id.bottom_tool_panel);
        totalPriceView = (TextView) findViewById(R.id.total_price);
        countView = (TextView) findViewById(R.id.tv_count);
        findViewById(R.id.btn_settle_accounts).setOnClickListener(this);
        checkAllBox = (CheckBox) findViewById(R.id.checkbox_all);
        checkAllBox.setOnCheckedChangeListener(new CartCheckedChangeListener(this));
        // Must run before initLoseGoods, which adds the footer to cartListView and attaches
        // cartAdapter, both created here.
        initCartList();
        initLoseGoods();
        updateTask = new GoodsCountTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1002 comes from openProductsPage and reloads on any result; 1001 and 1003 reload
        // only on RESULT_OK. None of these reloads requests progress.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    loadCart(false);
                }
                break;
            case 1002:
                loadCart(false);
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    loadCart(false);
                }
                break;
        }
    }

    /**
     * Each call stores a fresh CartLoadCallback in the shared callback field, so a later request
     * of any kind replaces the reference to it. The GoodsApi is made on first use and then reused.
     */
    void loadCart(boolean showProgress) {
        isRefreshing = showProgress;
        callback = new CartLoadCallback(this);
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }
        cartRequest.getCart(callback);
    }

    /**
     * An unknown state leaves every panel as it is.
     */
    void showState(int state) {
        switch (state) {
            case STATE_LOADING:
                showLoadingState();
                break;
            case STATE_HIDE_ALL:
                hideAll();
                break;
            case STATE_CONTENT:
                showCartList();
                break;
            case STATE_EMPTY:
                showEmptyState();
                break;
            case STATE_NETWORK_ERROR:
                showNetworkError();
                break;
        }
    }

    /**
     * Wires five listeners into the adapter (refresh, count, spec, action, delete), each built
     * with this activity. The adapter is only attached to the list later, in initLoseGoods.
     */
    private void initCartList() {
        cartListView = (ListView) findViewById(R.id.shopping_cart_lv);
        cartAdapter = new SupplierOrderAdapter(ShoppingCartActivity.this, new CartRefreshListener(this));
        cartAdapter.setNumListener(new CartQuantityChangeListener(this));
        cartAdapter.setSpecListener(new CartItemChangeListener(this));
        cartAdapter.setActionListener(new CartItemEditListener(this));
        cartAdapter.setDeleteListener(new CartSelectionListener(this));
    }

    private void initLoseGoods() {
        // With a null parent, the footer root's own layout attributes are dropped and the ListView
        // supplies default ones when it adds the footer.
        loseGoodsFooter = LayoutInflater.from(MainApplication.getInstance())
                .inflate(R.layout.shopping_cart_lose_goods_layout, null);
        Button cleanBtn = (Button) loseGoodsFooter.findViewById(R.id.cleanBtn);
        cleanBtn.setOnClickListener(this);
        loseGoodsListView = (ListViewForScrollView) loseGoodsFooter.findViewById(R.id.lost_goods_lv);
        loseGoodsAdapter = new ShoppingCartLoseAdapter();
        loseGoodsListView.setAdapter(loseGoodsAdapter);
        // The footer is added before setAdapter, which older Android versions require. Its
        // visibility is toggled later by showLoseGoods rather than adding or removing it.
        cartListView.addFooterView(loseGoodsFooter);
        cartListView.setAdapter(cartAdapter);
    }

    /**
     * The count broadcast goes out for any non-null cart, including an empty one, so listeners
     * also hear about an emptied cart.
     */
    void updateCart(CartInfo cart) {
        if (cart != null) {
            sendCartCountBroadcast(cart.getGoodsCount());
        }
        if (cart == null || cart.isEmpty()) {
            showEmptyState();
            return;
        }
        checkAllBox.setChecked(cart.isAllSelected());
        if (cartAdapter != null) {
            cartAdapter.setOrders(cart.getShopGroups());
        }
        // A null or empty list of invalid goods hides the footer but leaves the earlier items
        // inside loseGoodsAdapter.
        ArrayList<GoodsBean> loseGoods = cart.getInvalidGoods();
        //显示失效商品
        if (loseGoods != null && !loseGoods.isEmpty()) {
            showLoseGoods(true);
            if (loseGoodsAdapter != null) {
                loseGoodsAdapter.setItems(loseGoods);
            }
        } else {
            showLoseGoods(false);
        }
        // refreshTotal reads cartData, not the cart argument, so the totals match this cart only
        // when cartData holds it.
        refreshTotal();
        showCartList();
    }

    void sendCartCountBroadcast(int count) {
        // Receivers must register for this exact action string and read the count under this exact
        // extra key.
        Intent intent = new Intent("com.mideto.shopcart_changge");
        intent.putExtra("extr_shopcart_count", count);
        sendBroadcast(intent);
    }

    private void showLoseGoods(boolean showIt) {
        if (showIt) {
            loseGoodsFooter.setVisibility(View.VISIBLE);
        } else {
            loseGoodsFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Each show method sets all five views, so whichever ran last decides the screen. Loading
     * keeps the list and bottom bar hidden.
     */
    private void showLoadingState() {
        emptyCartPanel.setVisibility(View.GONE);
        cartListView.setVisibility(View.GONE);
        bottomToolPanel.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.VISIBLE);
        networkErrorPanel.setVisibility(View.GONE);
    }

    private void hideAll() {
        emptyCartPanel.setVisibility(View.GONE);
        cartListView.setVisibility(View.GONE);
        bottomToolPanel.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
        networkErrorPanel.setVisibility(View.GONE);
    }

    final void showEmptyState() {
        emptyCartPanel.setVisibility(View.VISIBLE);
        cartListView.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
        bottomToolPanel.setVisibility(View.GONE);
        networkErrorPanel.setVisibility(View.GONE);
    }

    private void showNetworkError() {
        networkErrorPanel.setVisibility(View.VISIBLE);
        cartListView.setVisibility(View.GONE);
        bottomToolPanel.setVisibility(View.GONE);
        emptyCartPanel.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
    }

    private void showCartList() {
        cartListView.setVisibility(View.VISIBLE);
        bottomToolPanel.setVisibility(View.VISIBLE);
        emptyCartPanel.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
        networkErrorPanel.setVisibility(View.GONE);
    }

    /**
     * 刷新购物车的总数、总价
     */
    final void refreshTotal() {
        // With cartData null, the labels show count 0 and a price of 0 formatted by
        // PriceFormatter, and the check-all box keeps its current state.
        int count = 0;
        double totalPrice = 0;
        if (cartData != null) {
            count = cartData.getSelectedQuantity();
            totalPrice = cartData.getSelectedPrice();
            // setChecked fires CartCheckedChangeListener only when the checked state actually
            // changes.
            checkAllBox.setChecked(cartData.isAllSelected());
        }
        countView.setText(getString(R.string.label_count_num, count));
        totalPriceView.setText(getString(R.string.label_total_price, PriceFormatter.format(totalPrice)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_main_page:
                openProductsPage();
                break;

            case R.id.btn_settle_accounts://结算
                settleAccounts();
                break;
            case R.id.reloadBtn:
                // Reloading from the network-error panel requests progress, like the first load.
                loadCart(true);
                break;
            case R.id.cleanBtn: //清空无效商品
                // Null goods sends empty goods and product ids, and type 2 reloads the cart
                // afterwards.
                changeGoodsAmount(0, null, 2);
                break;
        }
    }

    private void openProductsPage() {
        Intent intent = new Intent(this, ProductsActivity.class);
        // Request code 1002 makes onActivityResult reload the cart on any return, whatever the
        // result code.
        startActivityForResult(intent, 1002);

    }

    /**
     * 修改购物车商品的购买数量
     */
    void changeGoodsAmount(final int position, final GoodsBean goods, final int type) {
        // Recorded before the request so the callback can branch on it later. A newer call
        // overwrites it even while an older request is still running.
        lastChangeType = type;
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }
        String goodsId = "";
        String productId = "";
        if (goods != null) {
            goodsId = goods.getId();
            productId = goods.getProductId();
        }

        // position and goods travel to the callback with the request. type is sent as its decimal
        // string, so 2 becomes "2".
        callback = new CartDeleteCallback(this, position, goods);
        cartRequest.removeFromCart(goodsId, productId, String.valueOf(type), callback);
    }

    /**
     * 修改购物车商品数量
     */
    private void removeGoods(final GoodsBean goods, final int type, final int action) {
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }

        // The cache is cleared even when no request follows, for example a GoodsCountTask whose
        // delta is 0.
        cartRequest.clearCache();
        // Here type carries the count delta, so a zero delta or a missing item means there is
        // nothing to send.
        if (goods == null || type == 0) {
            return;
        }

        callback = new CartQuantityCallback(this, goods, action, type);
        // Arguments go out as action, goods id, product id, then delta, each number as a string;
        // action 1 with delta 3 sends "1" and "3".
        cartRequest.modifyCart(String.valueOf(action), goods.getId(), goods.getProductId(), String.valueOf(type), callback);
    }


    /**
     * 结算购物车商品
     */
    private void settleAccounts() {
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }
        // cartData null means no cart has been stored yet, so there is nothing to settle.
        if (cartData == null) {
            MessageUtil.showShortToastText("获取数据错误，请刷新！");
            return;
        }
        ArrayList<GoodsBean> selected = cartData.getSelectedGoods();
        if (selected == null || selected.isEmpty()) {
            MessageUtil.showShortToastText("请选择结算商品！");
            return;
        }
        int size = selected.size();
        JSONArray goodsArray = new JSONArray();
        GoodsBean goods = null;
        try {
            // Null entries are skipped, so three selected goods with one null produce an array of
            // two.
            for (int i = 0; i < size; i++) {
                goods = selected.get(i);
                if (goods == null) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("GoodsId", goods.getId());
                item.put("ProductId", goods.getProductId());
                item.put("Amount", goods.getBuyNum());
                goodsArray.put(item);
            }
        } catch (Exception e) {
            goodsArray = null;
        }
        // Length 0 happens when every selected entry was null.
        if (goodsArray == null || goodsArray.length() == 0) {
            MessageUtil.showShortToastText("结算数据不正确！");
            return;
        }
        callback = new CartCheckoutCallback(this);
        // The total comes from cartData, not from summing the array, and is sent as Java's double
        // text, so 25.5 becomes "25.5".
        cartRequest.settleCart(goodsArray.toString(), String.valueOf(cartData.getSelectedPrice()), callback);
    }


}
