/*
 * Shows one status of recommended goods in a pull-to-refresh list, ten per page, and sends shelf
 * requests for single items. Loading runs loadGoods, then GoodsApi.getRecommendedGoods, then
 * GoodsLoadCallback, which fills goodsList and the adapter based on the shared pageNo. Pull-down
 * resets pageNo to 1 and load-more increments it. Item actions arrive through GoodsItemListener,
 * which sets selectedGoods and calls requestGoods; GoodsRequestCallback then updates that item's
 * delivery note and redraws the list. The status string is kept in both the arguments and the
 * saved state under one key.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.adapter.GoodsListAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;
import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshBase;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 商品列表，按 status (favorite / profit) 加载
 */
public class GoodsListFragment2 extends BaseFragment implements PullToRefreshBase.OnRefreshListener, OnLoadMoreListener {

    /**
     * Status values passed to getRecommendedGoods.
     */
    public static final String FAVORITE_TYPE = "favorite";
    public static final String PROFIT_TYPE = "profit";

    /**
     * Inflated once and kept when the view is recreated. onCreateView detaches it from its old
     * parent before returning it again.
     */
    private View rootView = null;
    PullToRefreshListView listView;
    GoodsListAdapter goodsAdapter = null;
    ProgressBar progressBar;
    private TextView emptyView;
    private LinearLayout networkErrorView;


    GoodsBean selectedGoods;
    private String status;

    /**
     * Page currently being requested, starting at 1. GoodsLoadCallback reads it to decide between
     * replacing and appending, and steps it back when a later page fails.
     */
    int pageNo = 1;
    /**
     * Goods gathered across all loaded pages. GoodsItemClickListener2 also reads it to map a
     * tapped position to an item.
     */
    ArrayList<GoodsBean> goodsList = new ArrayList<>();
    private GoodsApi goodsApi;
    private ResponseCallback requestCallback = null;
    /**
     * Created lazily and reused for every shelf request, so each call to requestGoods overwrites
     * its requestType.
     */
    private GoodsRequestCallback callbackHandler;

    private BeanActionListener itemListener = new GoodsItemListener(this);

    /**
     * Stores status in the arguments under "fragment_status", the same key that onCreate and
     * onSaveInstanceState use.
     */
    public static GoodsListFragment2 newInstance(String status) {
        GoodsListFragment2 fragment = new GoodsListFragment2();
        Bundle args = new Bundle();
        args.putCharSequence("fragment_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh start reads status from the arguments, while a restore reads the copy saved in
        // onSaveInstanceState. Both paths must therefore use the same key.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                status = getArguments().getString("fragment_status");
            }
        } else {
            status = savedInstanceState.getString("fragment_status");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView keeps the list and its adapter when the fragment's view is rebuilt. The
        // view must first be removed from its previous parent, because Android refuses to add a
        // view that still has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comm_goods_list_layout, null);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the social-sharing SSO handler registered for this request code, if
        // there is one, so that a login started from sharing can complete.
        UMSsoHandler ssoHandler = ShareUtil.getSocialService().getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence("fragment_status", status);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the activity is created, the list starts over from page 1 with the progress
        // bar shown.
        pageNo = 1;
        loadGoods(true);
    }

    @Override
    public void onDestroyView() {
        requestCallback = null;
        super.onDestroyView();
    }

    private void bindViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.lv);
        ImageButton backTopBtn = (ImageButton) view.findViewById(R.id.back_top_btn);
        listView.setBackToTopView(backTopBtn);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);

        // Row actions go from the adapter to itemListener, and row taps go to a separate click
        // listener.
        goodsAdapter = new GoodsListAdapter();
        goodsAdapter.setListener(itemListener);
        ((ListView) listView.getRefreshableView()).setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new GoodsItemClickListener2(this));
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        networkErrorView = (LinearLayout) view.findViewById(R.id.network_err_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }


    /**
     * Called when a pull-down refresh starts. It ends the refresh animation, makes the list
     * visible and hides both the empty view and the network-error view, so neither one covers the
     * reloaded list.
     */
    private void refreshList() {
        if (listView != null) {
            listView.onRefreshComplete();

            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);
            }
        }

        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }

        if (networkErrorView != null && networkErrorView.getVisibility() == View.VISIBLE) {
            networkErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Used when page 1 comes back empty. The error view is hidden so that only one state view is
     * shown.
     */
    final void showEmptyView() {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.goods_no_data);
        }
    }

    /**
     * Any failed load, including a failure on a later page, empties both the backing list and the
     * adapter before the error view appears.
     */
    final void showNetworkError() {
        goodsList.clear();
        goodsAdapter.clearGoods();
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
        if (networkErrorView != null && networkErrorView.getVisibility() == View.GONE) {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isShow controls whether the progress bar is shown during the request. A new callback and a
     * new GoodsApi are created for each load. The page size "10" matches the threshold
     * onGoodsLoaded uses to decide that more pages exist.
     */
    private void loadGoods(boolean isShow) {
        requestCallback = new GoodsLoadCallback(this, isShow);
        goodsApi = new GoodsApi();
        goodsApi.getRecommendedGoods(status, String.valueOf(pageNo), "10", requestCallback);
    }


    void requestGoods(int requestType, String goodsId) {
        // An empty id shows a toast and sends no request.
        if (goodsId.isEmpty()) {
            MessageUtil.showShortToastRes(R.string.toast_goods_error);
            return;
        }
        if (goodsApi == null) {
            goodsApi = new GoodsApi();
        }
        if (callbackHandler == null) {
            callbackHandler = new GoodsRequestCallback();
        }

        // Type 1 puts on shelf and type 2 takes down. Any other type returns without a call.
        switch (requestType) {
            case 1:
                // 添加
                callbackHandler.setRequestType(1);
                goodsApi.putGoodsOnShelf(goodsId, callbackHandler);
                break;
            case 2:
                // 下架
                callbackHandler.setRequestType(2);
                goodsApi.downGoods(goodsId, callbackHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the whole goodsList, not only the new page. Loading more is enabled once at least
     * 10 goods are held. For example, a first page of 10 items gives size 10 and turns it on,
     * while a first page of 7 leaves it as it was.
     */
    public void onGoodsLoaded(ArrayList<GoodsBean> list) {
        if (listView != null) {
            if (goodsList.size() >= 10) {
                listView.setHasMoreData(true);
            }
        }
        if (goodsAdapter != null) {
            goodsAdapter.addGoods(list);
        }
    }


    /**
     * Single handler for shelf requests. onSuccess uses the last requestType that was set to
     * decide what to write into the delivery note of selectedGoods, then redraws the list.
     */
    class GoodsRequestCallback implements ResponseCallback {

        private int requestType;

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        @Override
        public void onStart() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(String message, JSONObject response) {
            // Type 1 writes "1" into the delivery note and sets the activity result to OK. Type 2
            // clears the note without setting a result. Type 0 clears the note and sets the
            // result.
            switch (requestType) {
                case 0:
                    // 删除
                    LogUtil.debug("--删除完成--");
                    selectedGoods.setDeliveryNote("");
                    goodsAdapter.notifyDataSetChanged();
                    if (getActivity() != null) {
                        getActivity().setResult(BaseFragmentActivity.RESULT_OK);
                    }
                    break;
                case 1:
                    // 添加
                    LogUtil.debug("--添加完成--");
                    selectedGoods.setDeliveryNote("1");
                    goodsAdapter.notifyDataSetChanged();
                    if (getActivity() != null) {
                        getActivity().setResult(BaseFragmentActivity.RESULT_OK);
                    }
                    break;
                case 2:
                    // 删除
                    selectedGoods.setDeliveryNote("");
                    goodsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(String message) {
            // A failure only shows the server's message, and both selectedGoods and the list stay
            // unchanged.
            MessageUtil.showShortToastText(message);
        }
    }


    // 下拉刷新
    @Override
    public void onRefresh() {
        // A pull-down reloads page 1 without the progress bar, and GoodsLoadCallback then replaces
        // goodsList instead of appending to it.
        refreshList();
        pageNo = 1;
        loadGoods(false);
    }

    @Override
    public void onLoadMore() {
        // If this load fails, GoodsLoadCallback steps pageNo back so the same page is requested
        // again. For example, pageNo 2 becomes 3, a failure returns it to 2, and the next
        // load-more asks for page 3 again.
        pageNo++;
        loadGoods(false);
    }
}
