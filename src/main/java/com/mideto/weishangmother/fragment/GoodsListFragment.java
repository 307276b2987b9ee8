/*
 * Shows a paginated, pull-to-refresh list of orders for one category id, ten per request.
 * startRequest and requestPage send a page request through OrderApi with one reused
 * GoodsListCallback, which updates the package-visible page, goodsList, listView and progressBar
 * fields and calls back into onDataLoaded, showEmptyView, showNetworkError and appendGoods.
 * Load-more increments page, refresh resets it to 1, and only the first load after the activity is
 * created shows the progress bar.
 */
package com.mideto.weishangmother.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.OrderListAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshBase;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

public class GoodsListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener, OnLoadMoreListener {
    /**
     * Cached across view re-creations so the list and its adapter survive; onCreateView only
     * detaches it from a previous parent.
     */
    private View rootView = null;
    private String categoryId;
    private OrderListAdapter goodsAdapter = null;
    PullToRefreshListView listView;
    ProgressBar progressBar;
    private TextView emptyView;
    private LinearLayout networkErrorView;

    private OrderApi listRequester;
    /**
     * 1-based page number sent with each request; the callback replaces or appends depending on
     * it.
     */
    int page = 1;
    ArrayList<Order> goodsList = new ArrayList<Order>();

    /**
     * True only for the request started from onActivityCreated; the callback reads it to decide
     * whether to show and hide progressBar.
     */
    boolean loading = false;

    /**
     * Created lazily in requestPage and cleared in onDestroyView so the next view gets a new one.
     */
    private ResponseCallback dataCallback = null;


    public static GoodsListFragment newInstance(String categoryId) {
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setCategoryId(categoryId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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
        // Only the most recent OrderApi is held, so this clears the cache of the last request's
        // requester.
        if (listRequester != null) {
            listRequester.clearCache();
        }
        dataCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets paging so a re-created activity starts again from the first page.
        page = 1;
        startRequest(true);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    private void initViews(View rootView) {

        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(new GoodsItemClickListener(this));

        goodsAdapter = new OrderListAdapter();
        ((ListView) listView.getRefreshableView()).setAdapter(goodsAdapter);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        emptyView = (TextView) rootView.findViewById(R.id.emptyView);

        networkErrorView = (LinearLayout) rootView.findViewById(R.id.network_err_view);
    }

    public void onDataLoaded(ArrayList<Order> mOrderList) {
        int pageSize = mOrderList.size();
        // 有无下一页自己判断
        if (pageSize >= 10) {
            listView.setHasMoreData(true);
        }
        // Brings the list back after showEmptyView hid it and hides the empty and error views,
        // returning the screen to its list state.
        if (null != listView) {
            listView.onRefreshComplete();
            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);
            }
        }

        if (null != emptyView) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
        }

        if (null != networkErrorView) {
            if (networkErrorView.getVisibility() == View.VISIBLE) {
                networkErrorView.setVisibility(View.GONE);
            }
        }
    }


    public void showEmptyView() {
        if (null != networkErrorView) {
            networkErrorView.setVisibility(View.GONE);
        }
        listView.setVisibility(View.GONE);
        // The text is set only on the change from GONE to VISIBLE.
        if (null != emptyView && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.goods_no_data);
        }
    }

    private void startRequest(boolean loading) {
        this.loading = loading;
        // Each request gets a new OrderApi, replacing the previous one.
        listRequester = new OrderApi();
        requestPage();
    }

    public void appendGoods(ArrayList<Order> data) {
        if (goodsAdapter != null) {
            goodsAdapter.setOrders(data);
        }
    }


    private void requestPage() {
        // Hides the spinner before sending; the callback's onStart shows it again when loading is
        // true.
        progressBar.setVisibility(View.GONE);
        if (dataCallback == null) {
            dataCallback = new GoodsListCallback(this);
        }
        // Page size goes out as the string 10, matching the threshold in onDataLoaded; the fourth
        // argument is an empty string.
        listRequester.getOrderListByType(this.categoryId, String.valueOf(page), "10", "", dataCallback);
    }

    final void showNetworkError () {
        if (null != emptyView && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
        if (null != networkErrorView && networkErrorView.getVisibility() == View.GONE) {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // The callback decrements page again if this request fails.
        page++;
        startRequest(false);
    }

    // pull-down refresh: reload from the first page
    @Override
    public void onRefresh() {
        // Runs before the reload so the list is visible and any empty or error view is hidden
        // while refreshing.
        onDataLoaded(goodsList);
        page = 1;
        // false keeps progressBar hidden during the refresh.
        startRequest(false);
    }
}
