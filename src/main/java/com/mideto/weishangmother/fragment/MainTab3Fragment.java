/*
 * Reads the cart from GoodsApi on every resume and shows it as supplier groups with a footer of
 * invalid goods, plus the selected count and total at the bottom. Quantity taps, deletes and
 * clearing invalid goods go to the server, and each successful change is followed by a fresh load,
 * so the screen returns to the server's cart. Settling sends the selected goods and opens
 * ConfirmOrderActivity. Every request carries one of three kinds. The kind picks its slot in
 * callbacks, decides whether a waiting dialog shows and decides what success does.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.activity.ConfirmOrderActivity;
import com.mideto.weishangmother.activity.ProductsActivity;
import com.mideto.weishangmother.activity.PurchaseManageActivity;
import com.mideto.weishangmother.adapter.ShoppingCartLoseAdapter;
import com.mideto.weishangmother.adapter.SupplierOrderAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.CartInfo;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.listener.ItemPositionListener;
import com.mideto.weishangmother.listener.PositionBeanCallback;
import com.mideto.weishangmother.listener.PositionBeanListener;
import com.mideto.weishangmother.listener.ShopCallback;
import com.mideto.weishangmother.listener.SimpleCallback;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进货单: the cart as MainActivity's third tab, with the lists, totals and actions of
 * ShoppingCartActivity. It reads the cart again each time it shows.
 */
public class MainTab3Fragment extends BaseFragment implements View.OnClickListener, SimpleCallback,
        PositionBeanCallback, PositionBeanListener, ItemPositionListener, ShopCallback,
        CompoundButton.OnCheckedChangeListener {

    /**
     * These double as indexes into callbacks, so they must stay within 0 to 2.
     */
    private static final int REQUEST_LOAD = 0;
    private static final int REQUEST_CHANGE = 1;
    private static final int REQUEST_SETTLE = 2;

    private View rootView;
    private ListView cartListView;
    private View loadingPanel;
    private View emptyPanel;
    private View errorPanel;
    private View bottomPanel;
    private View loseGoodsPanel;
    private CheckBox checkAllBox;
    private TextView countView;
    private TextView totalPriceView;
    private SupplierOrderAdapter cartAdapter;
    private ShoppingCartLoseAdapter loseGoodsAdapter;
    private CartInfo cartData;
    private final GoodsApi cartRequest = new GoodsApi();
    /** The latest callback of each request: the api holds callbacks weakly. */
    private final ResponseCallback[] callbacks = new ResponseCallback[3];

    /** Quantity taps wait 500 ms so that quick taps send one change. */
    private final Handler handler = new Handler();
    /**
     * The pending quantity change (goods, change value and action code) is shared by onItemAction
     * and changeTask; changedGoods is null when nothing waits.
     */
    private GoodsBean changedGoods;
    private int change;
    private int operation;
    private final Runnable changeTask = new Runnable() {
        @Override
        public void run() {
            cartRequest.modifyCart(String.valueOf(operation), changedGoods.getId(), changedGoods.getProductId(),
                    String.valueOf(change), new CartCallback(REQUEST_CHANGE));
            // Clearing it marks nothing as pending, so onItemAction will not send this change a
            // second time.
            changedGoods = null;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept; on later calls it is first detached from its old
        // parent, since a view that has a parent cannot be added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_cart, null);
            initViews(inflater, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made on other screens show when the tab comes
        // back.
        loadCart();
    }

    private void initViews(LayoutInflater inflater, View view) {
        ((TextView) view.findViewById(R.id.title_center)).setText(R.string.main_tab3);
        TextView manageText = (TextView) view.findViewById(R.id.title_right_tv);
        manageText.setText(R.string.purchase_mag_title);
        manageText.setOnClickListener(this);
        loadingPanel = view.findViewById(R.id.loading_panel);
        emptyPanel = view.findViewById(R.id.empty_shopcart_panel);
        errorPanel = view.findViewById(R.id.network_error_view);
        bottomPanel = view.findViewById(R.id.bottom_tool_panel);
        view.findViewById(R.id.goto_main_page).setOnClickListener(this);
        view.findViewById(R.id.reloadBtn).setOnClickListener(this);
        view.findViewById(R.id.btn_settle_accounts).setOnClickListener(this);
        countView = (TextView) view.findViewById(R.id.tv_count);
        totalPriceView = (TextView) view.findViewById(R.id.total_price);
        checkAllBox = (CheckBox) view.findViewById(R.id.checkbox_all);
        checkAllBox.setOnCheckedChangeListener(this);

        cartAdapter = new SupplierOrderAdapter(getActivity(), this);
        cartAdapter.setNumListener(this);
        cartAdapter.setSpecListener(this);
        cartAdapter.setActionListener(this);
        cartAdapter.setDeleteListener(this);
        // The invalid-goods panel is a list footer, added before setAdapter as ListView on older
        // Android requires.
        loseGoodsPanel = inflater.inflate(R.layout.shopping_cart_lose_goods_layout, null);
        loseGoodsPanel.findViewById(R.id.cleanBtn).setOnClickListener(this);
        loseGoodsAdapter = new ShoppingCartLoseAdapter();
        ((ListView) loseGoodsPanel.findViewById(R.id.lost_goods_lv)).setAdapter(loseGoodsAdapter);
        cartListView = (ListView) view.findViewById(R.id.shopping_cart_lv);
        cartListView.addFooterView(loseGoodsPanel);
        cartListView.setAdapter(cartAdapter);
    }

    private void loadCart() {
        // The loading panel only covers the first load; later reloads keep the current list on
        // screen until the answer arrives.
        if (cartData == null) {
            showPanel(loadingPanel);
        }
        cartRequest.getCart(new CartCallback(REQUEST_LOAD));
    }

    /** Shows one of the loading, empty and error panels, or the list with its bottom bar. */
    private void showPanel(View panel) {
        // The list and the bottom bar are shown together; any other panel hides both.
        loadingPanel.setVisibility(panel == loadingPanel ? View.VISIBLE : View.GONE);
        emptyPanel.setVisibility(panel == emptyPanel ? View.VISIBLE : View.GONE);
        errorPanel.setVisibility(panel == errorPanel ? View.VISIBLE : View.GONE);
        cartListView.setVisibility(panel == cartListView ? View.VISIBLE : View.GONE);
        bottomPanel.setVisibility(panel == cartListView ? View.VISIBLE : View.GONE);
    }

    private void updateCart(CartInfo cart) {
        cartData = cart;
        if (cart != null) {
            // The count is broadcast on every parsed load, an empty cart included, but not when
            // parsing gave null.
            Intent intent = new Intent("com.mideto.shopcart_changge");
            intent.putExtra("extr_shopcart_count", cart.getGoodsCount());
            MainApplication.getInstance().sendBroadcast(intent);
        }
        // A null or empty cart leaves both adapters with their previous items and just shows the
        // empty panel.
        if (cart == null || cart.isEmpty()) {
            showPanel(emptyPanel);
            return;
        }
        cartAdapter.setOrders(cart.getShopGroups());
        ArrayList<GoodsBean> loseGoods = cart.getInvalidGoods();
        // With no invalid goods the footer is hidden, and its adapter keeps its older items.
        boolean hasLoseGoods = loseGoods != null && !loseGoods.isEmpty();
        loseGoodsPanel.setVisibility(hasLoseGoods ? View.VISIBLE : View.GONE);
        if (hasLoseGoods) {
            loseGoodsAdapter.setItems(loseGoods);
        }
        refreshTotal();
        showPanel(cartListView);
    }

    private void refreshTotal() {
        int count = 0;
        double totalPrice = 0;
        // Without cart data the labels show 0 pieces and a zero price, and the select-all box
        // keeps its state.
        if (cartData != null) {
            count = cartData.getSelectedQuantity();
            totalPrice = cartData.getSelectedPrice();
            // setChecked fires onCheckedChanged, which ignores it because the box is not pressed.
            checkAllBox.setChecked(cartData.isAllSelected());
        }
        Resources res = countView.getResources();
        countView.setText(res.getString(R.string.label_count_num, count));
        totalPriceView.setText(res.getString(R.string.label_total_price, PriceFormatter.format(totalPrice)));
    }

    private void deleteGoods(GoodsBean goods) {
        // A successful removal goes through REQUEST_CHANGE, so the whole cart is read again.
        cartRequest.removeFromCart(goods.getId(), goods.getProductId(), "1", new CartCallback(REQUEST_CHANGE));
    }

    private void settleAccounts() {
        // No loaded cart counts as nothing selected.
        ArrayList<GoodsBean> selected = cartData == null ? null : cartData.getSelectedGoods();
        if (selected == null || selected.isEmpty()) {
            MessageUtil.showShortToastText("请选择结算商品！");
            return;
        }
        // Each selected goods becomes one object; two goods bought 2 and 1 times give two objects
        // whose Amount is 2 and 1.
        JSONArray goodsArray = new JSONArray();
        try {
            for (GoodsBean goods : selected) {
                JSONObject item = new JSONObject();
                item.put("GoodsId", goods.getId());
                item.put("ProductId", goods.getProductId());
                item.put("Amount", goods.getBuyNum());
                goodsArray.put(item);
            }
        } catch (JSONException e) {
            MessageUtil.showShortToastText("结算数据不正确！");
            return;
        }
        // The total is sent as String.valueOf of the double, so 12.5 goes out as "12.5".
        cartRequest.settleCart(goodsArray.toString(), String.valueOf(cartData.getSelectedPrice()),
                new CartCallback(REQUEST_SETTLE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_right_tv:
            startActivity(new Intent(getActivity(), PurchaseManageActivity.class));
            break;
        case R.id.goto_main_page:
            startActivity(new Intent(getActivity(), ProductsActivity.class));
            break;
        case R.id.reloadBtn:
            loadCart();
            break;
        case R.id.btn_settle_accounts:
            settleAccounts();
            break;
        case R.id.cleanBtn: // 清空无效商品
            cartRequest.removeFromCart("", "", "2", new CartCallback(REQUEST_CHANGE));
            break;
        default:
            break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a press selects; refreshTotal sets the box from the data without it.
        if (buttonView.isPressed() && cartData != null) {
            cartData.setAllSelected(isChecked);
            cartAdapter.notifyDataSetChanged();
            refreshTotal();
        }
    }

    /**
     * The adapter calls this after a selection change, so the count, total and select-all box
     * follow it.
     */
    @Override
    public void onComplete() {
        refreshTotal();
    }

    /**
     * Both adapter callbacks remove the given goods from the cart; position is not used.
     */
    @Override
    public void onBeanChanged(int position, GoodsBean goods) {
        deleteGoods(goods);
    }

    @Override
    public void onBeanSelected(int position, GoodsBean goods) {
        deleteGoods(goods);
    }

    @Override
    public void onItemAction(GoodsBean goods, int change, int action) {
        // The waiting send is cancelled first, so taps on the same goods within 500 ms keep
        // pushing it back, and only the last call's change and action are sent; three taps 200 ms
        // apart send once, 500 ms after the third.
        handler.removeCallbacks(changeTask);
        // A change still waiting for other goods is sent at once, not dropped.
        if (changedGoods != null && changedGoods != goods) {
            // run() sends synchronously and clears changedGoods, so the other goods' change is not
            // overwritten.
            changeTask.run();
        }
        // A zero change drops whatever waits for this goods and sends nothing.
        if (change == 0) {
            changedGoods = null;
            return;
        }
        changedGoods = goods;
        this.change = change;
        operation = action;
        handler.postDelayed(changeTask, 500);
    }

    @Override
    public void onShopLoaded(ShopGroup group) {
        // The row of the previously selected group is refreshed before the new group becomes the
        // selected one.
        ShopGroup slid = cartAdapter.getSelectedOrder();
        if (slid != null && slid != group) {
            cartAdapter.refreshOrderItem(cartListView, slid);
        }
        cartAdapter.setSelectedOrder(group);
    }

    @Override
    public void onDestroy() {
        // A change still waiting when the fragment is destroyed is not sent.
        handler.removeCallbacks(changeTask);
        super.onDestroy();
    }

    /** One answer handler for the cart requests; changes read the cart again. */
    private class CartCallback implements ResponseCallback {
        private final int request;

        CartCallback(int request) {
            this.request = request;
            // Registering replaces the older callback of the same kind, so the fragment keeps only
            // the newest request of each kind referenced.
            callbacks[request] = this;
        }

        @Override
        public void onStart() {
            // Loads use the panels; changes and settling show the waiting dialog instead.
            if (request != REQUEST_LOAD) {
                ((BaseFragmentActivity) getActivity()).showDefaultWaiting();
            }
        }

        @Override
        public void onFinish() {
            if (request != REQUEST_LOAD) {
                ((BaseFragmentActivity) getActivity()).hideWaiting();
            }
        }

        @Override
        public void onSuccess(String msg, JSONObject json) {
            switch (request) {
            case REQUEST_LOAD:
                updateCart(ResponseParser.parseCart(json));
                break;
            case REQUEST_CHANGE:
                // After a change the cart is read again rather than patched, so counts and prices
                // come from the server.
                loadCart();
                break;
            default:
                startActivity(new Intent(getActivity(), ConfirmOrderActivity.class));
                break;
            }
        }

        @Override
        public void onFailure(String errMsg) {
            MessageUtil.showShortToastText(errMsg);
            // Only a failed load switches to the error panel; a failed change or settlement keeps
            // the list and only shows the message.
            if (request == REQUEST_LOAD) {
                showPanel(errorPanel);
            }
        }
    }
}
