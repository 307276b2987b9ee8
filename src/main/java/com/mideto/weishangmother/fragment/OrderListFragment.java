/*
 * Each fragment reads its status from the arguments set by newInstance and asks OrderApi for one
 * page at a time. Pull-down goes back to page 1 and load-more moves to the next page. Answers go
 * to a single OrderLoadCallback kept until the views are destroyed. Row buttons lead to payment,
 * delivery tracking, deleting or buying again, chosen by the status string handleItemAction
 * receives.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.PayOderActivity;
import com.mideto.weishangmother.activity.RouteActivity;
import com.mideto.weishangmother.adapter.OrderAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.OrderInfo;
import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshBase;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Paged stock orders of one status, ten rows per request, with pull-down refresh and load-more.
 * StockOrderActivity shows one per tab; OrderLoadCallback fills it.
 */
public class OrderListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener, OnLoadMoreListener {
    /**
     * This is sent as the page size, and showOrders uses it to tell whether another page may
     * exist.
     */
    private static final int PAGE_SIZE = 10;

    private View rootView = null;
    private OrderAdapter orderAdapter = null;
    PullToRefreshListView listView;
    ProgressBar progressBar;
    private TextView emptyView;
    private LinearLayout networkErrorView;

    private OrderApi orderApi;
    /**
     * Page numbers start at 1. OrderLoadCallback replaces the list on page 1 and appends on later
     * pages.
     */
    int page = 1;
    /**
     * Positions from the row listeners index this list in handleItemAction.
     */
    ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
    /**
     * True only for the first load, so only that request shows the progress bar.
     */
    boolean showProgress = false;

    private ResponseCallback loadCallback = null;
    private ResponseCallback actionCallback;

    /**
     * The status goes into the arguments, which Android keeps when it recreates the fragment, and
     * every request reads it from there.
     */
    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once; a kept view is detached from its old parent before it is
        // returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comm_list_layout, null);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // No clearCache here: it cancels every request of the app, the other tabs' loads among them.
        loadCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the activity is created the list starts again from page 1 with the progress
        // flag set.
        page = 1;
        loadOrders(true);
    }

    private void initViews(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(new OrderItemClickListener(this));

        orderAdapter = new OrderAdapter();
        orderAdapter.setStatusListener(new OrderItemOptionListener(this));
        orderAdapter.setActionListener(new OrderDeleteClickListener(this));
        orderAdapter.setSecondaryListener(new OrderPayClickListener(this));
        ((ListView) listView.getRefreshableView()).setAdapter(orderAdapter);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        emptyView = (TextView) rootView.findViewById(R.id.emptyView);
        networkErrorView = (LinearLayout) rootView.findViewById(R.id.network_err_view);
    }

    /**
     * The caller sets the page first.
     */
    void loadOrders(boolean showProgress) {
        this.showProgress = showProgress;
        // The bar is hidden before every request; showProgress only records which kind of load
        // this is.
        progressBar.setVisibility(View.GONE);
        // The api and the load callback are created lazily and reused for later pages.
        if (orderApi == null) {
            orderApi = new OrderApi();
        }
        if (loadCallback == null) {
            loadCallback = new OrderLoadCallback(this);
        }
        // On page 3 this requests the status with "3" and "10".
        orderApi.getOrderList(getArguments().getString("status"), String.valueOf(page),
                String.valueOf(PAGE_SIZE), loadCallback);
    }

    void reloadOrders() {
        page = 1;
        loadOrders(false);
    }

    void showOrders(ArrayList<OrderInfo> list) {
        // Only full pages so far leave room for another one.
        listView.setHasMoreData(list.size() >= page * PAGE_SIZE);
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    void updateOrders(ArrayList<OrderInfo> list) {
        orderAdapter.addOrders(list);
    }

    void showEmptyView() {
        networkErrorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.order_no_data);
    }

    /**
     * The list's visibility is left as it is.
     */
    void showNetworkError() {
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * The primary button of a row; action is the order's status, which set the button's label.
     */
    void handleItemAction(String action, int position) {
        // position must lie within orders, or get throws.
        OrderInfo order = orders.get(position);
        if ("1".equals(action)) { // 去付款
            Intent intent = new Intent(getActivity(), PayOderActivity.class);
            intent.putExtra("extr_order_id", order.getOrderNo());
            intent.putExtra("extr_order_price", order.getOrderStatus());
            startActivity(intent);
        } else if ("2".equals(action) || "6".equals(action)) { // 查看物流
            Intent intent = new Intent(getActivity(), RouteActivity.class);
            intent.putExtra("extr_deliver_id", order.getReceiverPhone());
            intent.putExtra("extr_deliver_type", "1");
            intent.putExtra("extr_order_id", order.getOrderNo());
            startActivity(intent);
        } else if ("3".equals(action) || "4".equals(action)) { // 删除订单
            deleteOrder(order.getOrderNo());
        } else if ("5".equals(action)) { // 再次购买
            // The callback is held in actionCallback, replacing that of any earlier action, and
            // each action uses a new OrderApi.
            actionCallback = new RebuyCallback(this);
            new OrderApi().rebuyOrder(order.getOrderNo(), actionCallback);
        }
    }

    void deleteOrder(String orderNo) {
        actionCallback = new DeleteOrderCallback(this);
        new OrderApi().deleteOrder(orderNo, actionCallback);
    }

    @Override
    public void onLoadMore() {
        // The page moves on before the request, so the request asks for the next page.
        page++;
        loadOrders(false);
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads from page 1 without the progress flag.
        reloadOrders();
    }
}
