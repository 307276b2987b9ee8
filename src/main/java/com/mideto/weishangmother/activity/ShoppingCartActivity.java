package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.util.UserPrefs;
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
     * STATE_LOADING to STATE_NETWORK_ERROR are panel states taken by showState. Each show method
     * sets all five panels, so exactly one of them is visible.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_HIDE_ALL = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_NETWORK_ERROR = 4;
    /**
     * STATE_ADD and STATE_REDUCE reuse the numbers 1 and 2 from the panel states, but they are
     * operation codes for changeGoodsAmount and removeGoods and are never passed to showState.
     */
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
    boolean isRefreshing = false;
    Handler handler = new Handler();
    SupplierOrderAdapter cartAdapter = null;
    private ShoppingCartLoseAdapter loseGoodsAdapter;
    CartInfo cartData = null;
    GoodsCountTask updateTask = null;
    /**
     * Holds the third argument of the latest changeGoodsAmount call. The removeGoods callback
     * reads it to decide whether to lower the local buy number.
     */
    int lastChangeType = 0;

    /**
     * A count change as a Runnable: run() forwards goods, delta and operation to removeGoods, so
     * goods must be set before it runs.
     */
    public class GoodsCountTask implements Runnable {
        public GoodsBean goods;
        public int delta;
        public int operation;

        @Override
        public void run() {
            LogUtil.debug("修改购物车商品数量--" + goods.getId() + ";数量变化:" + delta + ";操作类型：" + operation);
            removeGoods(goods, delta, operation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        initViews();
        // initViews must run first, because the load callbacks touch the panels and the list it
        // looks up.
        loadCart(true);

    }

    @Override
    public void initViews() {
        super.initViews();
        /**设置编辑按钮*/
        setRightTextTitle(R.string.main_tab3, R.string.title_stock_manager, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cartAdapter) {
                    cartAdapter.toggleEditMode();
                }
                CharSequence chars = getRightTextTitle();
                if (chars != null && chars.toString().equals(getResources().getString(R.string.title_stock_manager))) {
                    setRightTextTitle(R.string.title_complete);
                } else {
                    setRightTextTitle(R.string.title_stock_manager);
                }
            }
        });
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
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Selects the cart and every shop group, then recounts totals and redraws the
                // list. With no cart loaded, the data is not changed.
                if (cartData != null) {
                    cartData.setSelected(isChecked);
                    int size = cartData.getShopCount();
                    for (int i = 0; i < size; i++) {
                        cartData.getShopAt(i).setSelected(isChecked);
                    }
                    refreshTotal();
                    if (cartAdapter != null) {
                        cartAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        initCartList();
        initLoseGoods();
        updateTask = new GoodsCountTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Requests 1001 and 1003 reload only on RESULT_OK. Request 1002 is the products page
            // opened from the empty cart, and it always reloads whatever the result.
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

    private void loadCart(boolean showProgress) {
        // showProgress is only stored in isRefreshing, and both callbacks set it back to false.
        isRefreshing = showProgress;
        callback = new ResponseCallback() {

            @Override
            public void onSuccess(JSONObject responses) {
                isRefreshing = false;
                try {
                    LogUtil.debug(responses.toString());
                    int code = responses.getInt("Code");
                    String msg = responses.getString("Message");
                    if (code != 0) {
                        // A Code of -2 opens LogInActivity, clears the stored login flag and user
                        // prefs, and closes this screen. Any other non-zero code shows the error
                        // panel with the server message.
                        if (TextUtils.equals("-2", code + "")) {
                            Intent intent = new Intent(ShoppingCartActivity.this, LogInActivity.class);
                            startActivity(intent);
                            PrefsHelper.putBoolean("isLogin", false);
                            UserPrefs.clear();
                            finish();
                            return;

                        }
                        showState(STATE_NETWORK_ERROR);
                        MessageUtil.showToast(msg);
                        return;
                    }
                    // A missing Code, Message or Data key makes org.json throw, and the catch then
                    // shows the error panel.
                    JSONObject ret = responses.getJSONObject("Data");
                    cartData = new CartInfo(ret);
                    updateCart(cartData);
                    // Cleared only after a successful parse. Each request overwrites this field
                    // with its own callback.
                    callback = null;
                } catch (Exception e) {
                    LogUtil.error(e.toString());
                    showState(STATE_NETWORK_ERROR);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                isRefreshing = false;
                showState(STATE_NETWORK_ERROR);
            }
        };
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }
        cartRequest.getCart(callback);
    }

    /**
     * Values outside 0 to 4 are ignored and leave the panels as they are.
     */
    private void showState(int state) {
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

    private void initCartList() {
        cartListView = (ListView) findViewById(R.id.shopping_cart_lv);
        cartAdapter = new SupplierOrderAdapter(ShoppingCartActivity.this, new SupplierOrderAdapter.GoodsClickListener() {
            @Override
            public void onClick(GoodsBean goods) {
                LogUtil.debug(goods.getName());
            }
        });

        cartAdapter.setNumListener(new SupplierOrderAdapter.NumListener() {
            @Override
            public void onReduce(GoodsBean goods, int lastNum) {
                // The minus button never goes below 1. At 1 the tap is dropped and no request is
                // sent.
                if (goods.getBuyNum() <= 1) {
                    return;
                }

                // Sends the new absolute amount, not the step: 5 becomes 4.
                changeGoodsAmount(STATE_REDUCE, goods, goods.getBuyNum() - 1);
            }

            @Override
            public void onAdd(GoodsBean goods, int lastNum) {
                changeGoodsAmount(STATE_ADD, goods, goods.getBuyNum() + 1);
            }

            @Override
            public void onEdit(GoodsBean goods, int lastValue, int newValue) {
                if (goods == null) {
                    return;
                }
                // Only an unchanged value is skipped. A lower value is also sent with STATE_ADD,
                // carrying the new absolute amount.
                if (newValue - lastValue == 0) {
                    return;
                }
                int type = STATE_ADD;
                changeGoodsAmount(type, goods, newValue);
            }
        });
        cartAdapter.setSpecListener(new SupplierOrderAdapter.SpecListener() {
            @Override
            public void onEdit(GoodsBean goods, int num) {
                // The local amount is set before the request. Action 0 makes the success path
                // reload the whole cart.
                goods.setBuyNum(num);
                changeGoodsAmount(0, goods, num);
            }
        });
        cartAdapter.setActionListener(new SupplierOrderAdapter.ActionListener() {
            @Override
            public void onBuy(GoodsBean goods) {
                // Settlement covers everything selected in the cart, not only this item; marking
                // it selected makes sure it is included.
                goods.setChecked(true);
                settleAccounts();
            }
        });
        cartAdapter.setDeleteListener(new SupplierOrderAdapter.DeleteListener() {
            @Override
            public void onDelete(GoodsBean goods) {
                // Action 0 makes a successful delete reload the cart from the server.
                changeGoodsAmount(0, goods, -1);
            }
        });
    }

    private void initLoseGoods() {
        loseGoodsFooter = LayoutInflater.from(MainApplication.getInstance())
                .inflate(R.layout.shopping_cart_lose_goods_layout, null);
        Button cleanBtn = (Button) loseGoodsFooter.findViewById(R.id.cleanBtn);
        cleanBtn.setOnClickListener(this);
        loseGoodsListView = (ListViewForScrollView) loseGoodsFooter.findViewById(R.id.lost_goods_lv);
        loseGoodsAdapter = new ShoppingCartLoseAdapter();
        loseGoodsListView.setAdapter(loseGoodsAdapter);
        // The footer must be added before setAdapter, because older ListView versions reject
        // addFooterView once an adapter is set. cartListView comes from initCartList, which
        // therefore has to run first.
        cartListView.addFooterView(loseGoodsFooter);
        cartListView.setAdapter(cartAdapter);
    }

    private void updateCart(CartInfo cart) {
        if (cart != null) {
            // The count broadcast goes out even for an empty cart, so listeners get the new count
            // before the empty panel is shown.
            sendCartCountBroadcast(cart.getGoodsCount());
        }
        if (cart == null || cart.isEmpty()) {
            showEmptyState();
            return;
        }
        // When the state changes, setChecked fires the check-all listener, which writes that
        // selection into cartData and its groups. refreshTotal below resets the box from
        // isAllSelected.
        checkAllBox.setChecked(cart.isAllSelected());
        if (cartAdapter != null) {
            cartAdapter.setOrders(cart.getShopGroups());
        }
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
        refreshTotal();
        showCartList();
    }

    private void sendCartCountBroadcast(int count) {
        // The action string and the extra key must match the receivers exactly, spelling included.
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

    /**
     * Only the content state shows the bottom bar with the totals and the settle button.
     */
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
        // Counts and prices only selected goods. With no cart loaded it shows 0 and a formatted
        // zero price.
        int count = 0;
        double totalPrice = 0;
        if (cartData != null) {
            count = cartData.getSelectedQuantity();
            totalPrice = cartData.getSelectedPrice();
            // Keeps the check-all box in step with item selections made in the list.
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
                loadCart(true);
                break;
            case R.id.cleanBtn: //清空无效商品
                // Null goods sends empty goods and product ids, and action 0 reloads the cart
                // afterwards.
                changeGoodsAmount(0, null, 2);
                break;
        }
    }

    private void openProductsPage() {
        Intent intent = new Intent(this, ProductsActivity.class);
        // Request code 1002 makes onActivityResult reload the cart on return.
        startActivityForResult(intent, 1002);

    }

    /**
     * 修改购物车商品的购买数量
     */
    private void changeGoodsAmount(final int action, final GoodsBean goods, final int type) {
        // removeGoods' callback compares this value with STATE_REDUCE. For example, reducing from
        // 3 to 2 stores 2.
        lastChangeType = type;
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }
        // Empty ids are sent when goods is null, as when clearing invalid goods.
        String goodsId = "";
        String productId = "";
        if (goods != null) {
            goodsId = goods.getId();
            productId = goods.getProductId();
        }

        callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject responses) {
                isRefreshing = false;

                try {
                    LogUtil.debug(responses.toString());
                    int code = responses.getInt("Code");
                    String msg = responses.getString("Message");


                    if (code != 0) {
                        if (TextUtils.equals("-2", code + "")) {
                            Intent intent = new Intent(ShoppingCartActivity.this, LogInActivity.class);
                            startActivity(intent);
                            PrefsHelper.putBoolean("isLogin", false);
                            UserPrefs.clear();
                            finish();
                            return;

                        }
                        // Unlike loadCart, other error codes only show a toast and keep the
                        // current panels.
                        MessageUtil.showToast(msg);

                        return;
                    }
                    // Action 0 reloads the whole cart. STATE_ADD or STATE_REDUCE go on to
                    // removeGoods, passing the action as its type and STATE_REDUCE as its action.
                    if (action < 1) {
                        loadCart(true);
                    } else {
                        removeGoods(goods, action, STATE_REDUCE);
                    }

                } catch (Exception e) {
                    LogUtil.error(e.toString());
                    showState(STATE_NETWORK_ERROR);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                isRefreshing = false;
                showState(STATE_NETWORK_ERROR);
            }
        };
        cartRequest.removeFromCart(goodsId, productId, String.valueOf(type), callback);
    }

    /**
     * 修改购物车商品数量
     */
    private void removeGoods(final GoodsBean goods, final int type, final int action) {
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }

        // The cache is cleared even when the early return below sends no request.
        cartRequest.clearCache();
        if (goods == null || type == 0) {
            return;
        }

        callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                isRefreshing = false;
                try {
                    LogUtil.debug(response.toString());
                    int code = response.getInt("Code");
                    String msg = response.getString("Message");
                    if (code != 0) {
                        MessageUtil.showToast(msg);
                        return;
                    }
                    JSONObject data = response.getJSONObject("Data");
                    CartInfo cart = new CartInfo(data);
                    updateCart(cart);
                    if (lastChangeType == STATE_REDUCE) {
                        // Lowers the local buy number by type only when the last changeGoodsAmount
                        // value equalled STATE_REDUCE. For example, buy number 5 with type 2
                        // becomes 3.
                        goods.setBuyNum(goods.getBuyNum() - type);
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the panels stay as they were.
                    LogUtil.error(e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                isRefreshing = false;
                showState(STATE_NETWORK_ERROR);
            }
        };
        // Argument order is action, goods id, product id, then type.
        cartRequest.modifyCart(String.valueOf(action), goods.getId(), goods.getProductId(), String.valueOf(type), callback);
    }


    /**
     * 结算购物车商品
     */
    private void settleAccounts() {
        if (cartRequest == null) {
            cartRequest = new GoodsApi();
        }
        // With no cart loaded, nothing is sent.
        if (cartData == null) {
            MessageUtil.showToast("获取数据错误，请刷新！");
            return;
        }
        ArrayList<GoodsBean> selected = cartData.getSelectedGoods();
        if (selected == null || selected.isEmpty()) {
            MessageUtil.showToast("请选择结算商品！");
            return;
        }
        int size = selected.size();
        JSONArray goodsArray = new JSONArray();
        GoodsBean goods = null;
        try {
            for (int i = 0; i < size; i++) {
                goods = selected.get(i);
                // Null entries are skipped. If every entry is null, the array stays empty and the
                // check below stops.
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
            // One failed put discards the whole array, so no partial order is sent.
            goodsArray = null;
        }
        if (goodsArray == null || goodsArray.length() == 0) {
            MessageUtil.showToast("结算数据不正确！");
            return;
        }
        callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                isRefreshing = false;
                try {
                    LogUtil.debug(response.toString());
                    int code = response.getInt("Code");
                    String msg = response.getString("Message");
                    if (code != 0) {
                        if (TextUtils.equals("-2", code + "")) {
                            Intent intent = new Intent(ShoppingCartActivity.this, LogInActivity.class);
                            startActivity(intent);
                            PrefsHelper.putBoolean("isLogin", false);
                            UserPrefs.clear();
                            finish();
                            return;
                        }
                        MessageUtil.showToast(msg);
                        return;
                    }
                    JSONObject data = response.getJSONObject("Data");
                    if (data == null) {
                        MessageUtil.showToast("返回数据错误！");
                        return;
                    }
                    // This Code is the order code inside Data, separate from the top-level status
                    // Code. An empty one stops before payment.
                    String orderCode = data.getString("Code");
                    if (TextUtils.isEmpty(orderCode)) {
                        MessageUtil.showToast("返回数据错误！");
                        return;
                    }
                    Intent intent = new Intent(ShoppingCartActivity.this, PayWayListActivity.class);
                    intent.putExtra("extr_order_code", orderCode);
                    // The fee is read from cartData when the response arrives, not when the
                    // request was sent.
                    intent.putExtra("extr_order_fee", cartData.getSelectedPrice());
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtil.error(e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                isRefreshing = false;
                // A failure only shows a toast, and the cart panels stay visible.
                MessageUtil.showToast(MainApplication.getInstance().getString(R.string.NETWORK_ERROR));

            }
        };
        // The total is sent as Java's double text: 12.5 gives "12.5" and 10 gives "10.0".
        cartRequest.settleCart(goodsArray.toString(), String.valueOf(cartData.getSelectedPrice()), callback);
    }


}
