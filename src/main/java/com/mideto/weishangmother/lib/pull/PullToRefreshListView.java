/*
 * Builds on PullToRefreshBase with a ListView and a load-more footer added below it. Its scroll
 * listener checks whether the last row is visible when scrolling stops and while the list is
 * moving. If so, it sets loadingMore, shows the footer and calls the load-more listener;
 * onLoadMoreComplete clears the flag and hides the footer. The same listener shows or hides a
 * back-to-top view and passes every scroll event on to a listener set through setOnScrollListener.
 */
package com.mideto.weishangmother.lib.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;

/**
 * A ListView with pull-to-refresh. When it has more data (setHasMoreData), scrolling to its last
 * row shows a footer and asks the load-more listener for the next page until onLoadMoreComplete.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private View footerView;
    private View backToTopView;

    private boolean hasMoreData = false;
    private boolean loadingMore = false;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    private OnLoadMoreListener loadMoreListener;
    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = LayoutInflater.from(context).inflate(R.layout.item_load_more, this, false);
        ((TextView) footerView.findViewById(R.id.load_more_text)).setText(R.string.pull_to_refresh_from_bottom_refreshing_label);
        footerView.setVisibility(View.GONE);
        // Added after the list in the vertical layout, so when visible it shows below the list.
        addView(footerView);
        // This internal listener holds the list's scroll callbacks. Setting another one directly
        // on the ListView would replace it and stop load-more and back-to-top.
        getRefreshableView().setOnScrollListener(new ListScrollListener());
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView list = getRefreshableView();
        if (list.getChildCount() == 0) {
            return true;
        }
        // At the top means position 0 is first and not scrolled above the top padding. An empty
        // list counts as at the top.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // A missing or empty adapter never allows a pull-up.
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // The last adapter row must be visible with its bottom inside the padded height.
        return list.getLastVisiblePosition() == adapter.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footerView.setVisibility(View.GONE);
    }

    /**
     * Stored and called after this view's own handling, rather than set on the ListView.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * The view shows once the first screen of rows has scrolled away; a click returns to the top.
     */
    public void setBackToTopView(View view) {
        backToTopView = view;
        if (view != null) {
            view.setOnClickListener(new BackToTopClickListener());
        }
    }

    private void loadMoreIfAtEnd(AbsListView view) {
        // Each guard skips the request. loadingMore stays set until onLoadMoreComplete, so without
        // that call no further loads happen.
        if (!hasMoreData || loadingMore || loadMoreListener == null || isRefreshing()) {
            return;
        }
        ListAdapter adapter = view.getAdapter();
        // E.g. with 20 rows, a load starts once position 19 is the last visible one.
        if (adapter != null && !adapter.isEmpty() && view.getLastVisiblePosition() >= adapter.getCount() - 1) {
            loadingMore = true;
            footerView.setVisibility(View.VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }

    private class ListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int state) {
            // Stored so onScroll can tell a moving list from layout passes that happen while idle.
            scrollState = state;
            if (state == SCROLL_STATE_IDLE) {
                // Reaching idle at the end also loads, which covers a fling that stops on the last
                // row.
                loadMoreIfAtEnd(view);
            }
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, state);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only a scroll the user makes loads more; a layout pass after new data does not.
            if (scrollState != SCROLL_STATE_IDLE) {
                loadMoreIfAtEnd(view);
            }
            if (backToTopView != null) {
                // Shown once the first visible position is at least one screenful of rows down;
                // e.g. with 8 rows visible, position 8 or later must be at the top.
                backToTopView.setVisibility(firstVisibleItem > 0 && firstVisibleItem >= visibleItemCount
                        ? View.VISIBLE : View.GONE);
            }
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

    private class BackToTopClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // setSelection jumps to the first row without scrolling animation.
            getRefreshableView().setSelection(0);
        }
    }
}
