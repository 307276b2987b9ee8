/*
 * Shows one tab of managed goods as a paged pull-to-refresh list and applies delete, put-up and
 * put-down actions to its rows. The tab's status string comes from the arguments or saved state
 * and is sent with every page request. GoodsLoadCallback2 fills goodsList and the adapter: page 1
 * replaces them and later pages append. Row actions reach updateGoodsStatus after selectedGoods is
 * set, and GoodsStatusCallback then removes that item and sends broadcasts. The package-private
 * fields page, goodsList, selectedGoods and loadingMore are shared with those helper classes.
 */
package com.mideto.weishangmother.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.adapter.GoodsAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.lib.pull.PullToRefreshBase;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;
import com.mideto.weishangmother.listener.BeanActionListener;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class GoodsListFragment3 extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, OnLoadMoreListener {
    /**
     * Kept after onDestroyView, so onCreateView returns the same view tree with its adapter
     * instead of rebuilding it.
     */
    private View rootView = null;
    PullToRefreshListView listView;
    GoodsAdapter adapter = null;
    private TextView emptyView;
    private LinearLayout networkErrorView;
    ProgressBar progressBar;
    private ImageButton backTopButton;
    /**
     * The filter sent to getManagedGoods. The value "putaway" also puts the adapter in mode 1.
     */
    private String status;
    private GoodsApi goodsService;
    /**
     * The one-based number of the last requested page. onLoadMore increments it before the
     * request, and GoodsLoadCallback2.onFailure rolls it back.
     */
    int page = 1;
    /**
     * Rows in display order and the source for item clicks. The load callback, the status callback
     * and showNetworkError keep it in step with the adapter.
     */
    ArrayList<GoodsBean> goodsList = new ArrayList<>();
    private GoodsStatusCallback statusCallback;
    private ResponseCallback loadCallback = null;
    /**
     * The item the pending status request acts on. The action listeners set it just before calling
     * updateGoodsStatus.
     */
    GoodsBean selectedGoods;
    /**
     * Holds loadGoods' showProgress argument. GoodsLoadCallback2 shows and hides progressBar only
     * while it is true, which is the case only for the first load from onActivityCreated.
     */
    boolean loadingMore = false;
    private BeanActionListener goodsActionListener = new GoodsActionListener(this);

    /**
     * Handles delete, put-up and put-down responses. A single instance is reused, so setStatus
     * runs before each request, and onSuccess acts on whichever mode was set last.
     */
    class GoodsStatusCallback implements ResponseCallback {
        // 0: delete, 1: put on shelf, 2: take off shelf
        private int status;

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public void onStart() {
            if (GoodsListFragment3.this.progressBar != null) {
                GoodsListFragment3.this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            if (GoodsListFragment3.this.progressBar != null) {
                GoodsListFragment3.this.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(String info, JSONObject result) {
            Activity ownerActivity = null;
            Intent intent = null;
            switch (this.status) {
                case 0:
                    GoodsListFragment3.this.adapter.removeGoods(GoodsListFragment3.this.selectedGoods);
                    break;
                case 1:
                    // The item's delivery note is set to "1" here and to "" in case 2, before the
                    // item is removed from the adapter.
                    GoodsListFragment3.this.selectedGoods.setDeliveryNote("1");
                    GoodsListFragment3.this.adapter.removeGoods(GoodsListFragment3.this.selectedGoods);
                    intent = new Intent("com.mideto.action.putup");
                    ownerActivity = GoodsListFragment3.this.getActivity();
                    // The broadcast is sent only while getActivity() is non-null, that is, while
                    // the fragment is attached.
                    if (ownerActivity != null) {
                        ownerActivity.sendBroadcast(intent);
                        break;
                    }
                    break;
                case 2:
                    GoodsListFragment3.this.selectedGoods.setDeliveryNote("");
                    GoodsListFragment3.this.adapter.removeGoods(GoodsListFragment3.this.selectedGoods);
                    intent = new Intent("com.mideto.action.putDown");
                    ownerActivity = GoodsListFragment3.this.getActivity();
                    if (ownerActivity != null) {
                        ownerActivity.sendBroadcast(intent);
                        break;
                    }
                    break;
            }
            // The goods leaves this tab's list, so item clicks keep matching the rows.
            GoodsListFragment3.this.goodsList.remove(GoodsListFragment3.this.selectedGoods);
            // When the adapter has no rows left, the delete.goods broadcast is sent as well.
            if (GoodsListFragment3.this.adapter.getCount() == 0) {
                ownerActivity = GoodsListFragment3.this.getActivity();
                if (ownerActivity != null) {
                    ownerActivity.sendBroadcast(new Intent("com.mideto.weishangmother.delete.goods"));
                }
            }
        }

        @Override
        public void onFailure(String error) {
            MessageUtil.showShortToastText(error);
        }
    }

    /**
     * Stores the tab status under "fragment_status", where onCreate reads it back.
     */
    public static GoodsListFragment3 newInstance(String fragmentStatus) {
        GoodsListFragment3 fragment = new GoodsListFragment3();
        Bundle args = new Bundle();
        args.putCharSequence("fragment_status", fragmentStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments. This way a status changed through
        // setStatus survives recreation via onSaveInstanceState.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                this.status = getArguments().getString("fragment_status");
            }
        } else {
            this.status = savedInstanceState.getString("fragment_status");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence("fragment_status", this.status);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated tree and its adapter are reused in the same way as rootView in the result
        // fragment: they are detached from the old parent before being returned.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.comm_goods_list_layout, null);
            initViews(this.rootView);
        } else {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the social-share SDK config has an SSO handler registered for this requestCode, the
        // result is passed to it to finish authorization.
        UMSsoHandler SsoHandler = ShareUtil.getSocialService().getConfig().getSsoHandler(requestCode);
        if (SsoHandler != null) {
            SsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The status callback is created here, and the first page is requested with the progress
        // bar shown.
        this.statusCallback = new GoodsStatusCallback();
        this.page = 1;
        loadGoods(true);
    }

    @Override
    public void onDestroyView() {
        if (this.goodsService != null) {
            // The service's cache is cleared and the service dropped along with the load callback.
            // updateGoodsStatus recreates the service on demand.
            this.goodsService.clearCache();
            this.goodsService = null;
        }
        this.loadCallback = null;
        super.onDestroyView();
    }

    /**
     * Changes the filter used by later loads, and the new value is saved in onSaveInstanceState.
     * The adapter mode chosen in initViews is not recomputed.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    private void initViews(View view) {
        this.backTopButton = (ImageButton) view.findViewById(R.id.back_top_btn);
        this.listView = (PullToRefreshListView) view.findViewById(R.id.lv);
        this.listView.setBackToTopView(this.backTopButton);
        this.listView.setOnRefreshListener(this);
        this.listView.setOnLoadMoreListener(this);
        this.listView.setOnItemClickListener(this);
        this.adapter = new GoodsAdapter();
        // Status "putaway" gives mode 1. Any other status, including null, gives mode 0.
        if ("putaway".equals(this.status)) {
            this.adapter.setMode(1);
        } else {
            this.adapter.setMode(0);
        }
        this.adapter.setListener(this.goodsActionListener);
        ((ListView) this.listView.getRefreshableView()).setAdapter(this.adapter);
        this.emptyView = (TextView) view.findViewById(R.id.emptyView);
        this.networkErrorView = (LinearLayout) view.findViewById(R.id.network_err_view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    /**
     * Prepares the list for a refresh: calls listView.onRefreshComplete(), shows the list, and hides the empty and
     * error views.
     */
    private void resetListState() {
        if (this.listView != null) {
            this.listView.onRefreshComplete();
            if (this.listView.getVisibility() == View.GONE) {
                this.listView.setVisibility(View.VISIBLE);
            }
        }
        if (this.emptyView != null && this.emptyView.getVisibility() == View.VISIBLE) {
            this.emptyView.setVisibility(View.GONE);
        }
        if (this.networkErrorView != null && this.networkErrorView.getVisibility() == View.VISIBLE) {
            this.networkErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * The text is set only on the change from GONE to VISIBLE, so repeated calls only keep the
     * error view hidden.
     */
    public void showEmptyView() {
        if (this.networkErrorView != null) {
            this.networkErrorView.setVisibility(View.GONE);
        }
        if (this.emptyView != null && this.emptyView.getVisibility() == View.GONE) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setText(R.string.goods_no_data);
        }
    }

    /**
     * Clears both goodsList and the adapter so no stale rows remain for item clicks, then swaps
     * the empty view for the error view.
     */
    final void showNetworkError() {
        this.goodsList.clear();
        this.adapter.clearGoods();
        if (this.emptyView != null && this.emptyView.getVisibility() == View.VISIBLE) {
            this.emptyView.setVisibility(View.GONE);
        }
        if (this.networkErrorView != null && this.networkErrorView.getVisibility() == View.GONE) {
            this.networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a confirmation dialog with its text input hidden. DeleteGoodsDialogListener sends the
     * delete for goods when an item is selected.
     */
    void confirmDelete(GoodsBean goods) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.hideInput();
        dialog.setTitle(R.string.dialog_title_tishi);
        dialog.setMessage(R.string.dialog_msg_delete_goods);
        dialog.setActionCallback(new DeleteGoodsDialogListener(this, goods));
        dialog.show();
    }

    /**
     * Each load builds a fresh callback and a fresh GoodsApi, so goodsService always refers to the
     * latest request's service. For example, page 3 is sent as "3" with the fixed page size "10".
     */
    private void loadGoods(boolean showProgress) {
        this.loadingMore = showProgress;
        this.loadCallback = new GoodsLoadCallback2(this);
        this.goodsService = new GoodsApi();
        this.goodsService.getManagedGoods(this.status, String.valueOf(this.page), "10", this.loadCallback);
    }

    /**
     * Creates the service and callback lazily, which covers calls after onDestroyView has nulled
     * goodsService. Action values other than 0, 1 and 2 send no request.
     */
    void updateGoodsStatus(int action, String goodsId) {
        if (this.goodsService == null) {
            this.goodsService = new GoodsApi();
        }
        if (this.statusCallback == null) {
            this.statusCallback = new GoodsStatusCallback();
        }
        switch (action) {
            case 0:
                this.statusCallback.setStatus(0);
                this.goodsService.deleteGoods(goodsId, this.statusCallback);
                return;
            case 1:
                this.statusCallback.setStatus(1);
                this.goodsService.putGoodsOnShelf(goodsId, this.statusCallback);
                return;
            case 2:
                this.statusCallback.setStatus(2);
                this.goodsService.downGoods(goodsId, this.statusCallback);
                return;
            default:
                return;
        }
    }

    public void showGoodsList(ArrayList<GoodsBean> goodsList) {
        // listView.setHasMoreData(true) is called once goodsList holds at least 10 items, the page size sent in
        // loadGoods.
        if (this.listView != null && this.goodsList.size() >= 10) {
            this.listView.setHasMoreData(true);
        }
        if (this.adapter != null) {
            // The parameter is appended to the adapter as given. Both callers pass the fragment's
            // whole goodsList.
            this.adapter.addGoods(goodsList);
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh restarts at page 1 without the progress bar, and the result replaces
        // goodsList.
        LogUtil.debug("刷新GoodsListFragment--" + this.status);
        resetListState();
        this.page = 1;
        loadGoods(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 loaded, page becomes 3. If that request fails, the callback
        // sets it back to 2.
        this.page++;
        loadGoods(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is checked against goodsList, not the adapter. The detail screen opens for
        // a result with request code 1.
        if (this.goodsList != null && this.goodsList.size() > position) {
            ((BaseFragmentActivity) getActivity()).openGoodsDetailForResult(this.goodsList.get(position), 1);
        }
    }
}
