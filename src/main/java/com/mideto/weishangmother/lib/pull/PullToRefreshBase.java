/*
 * Vertical LinearLayout holding a header of zero height with the subclass's refreshable view below
 * it. onInterceptTouchEvent watches each gesture. A downward drag past the touch slop, when the
 * subclass reports it is at the top, takes over the gesture. An upward drag at the end is reported
 * once to the dragged listener but not taken. onTouchEvent then sizes the header to half the drag
 * and moves through pull, release and refreshing, and setState keeps the header's text, spinner
 * and height matched to the state. Subclasses supply the view and the two readiness checks.
 */
package com.mideto.weishangmother.lib.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;

/**
 * A header above a refreshable view. Pulling the view down from its top shows the header; released
 * past the header's height, it refreshes until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Told when a drag starts: onRefresh for a pull down at the top, onLoadMore for a pull up at
     * the end.
     */
    public interface OnDraggedListener extends OnRefreshListener, OnLoadMoreListener {
    }

    /**
     * While dragging, RESET moves to PULL or RELEASE. A lift in RELEASE goes to REFRESHING, and
     * REFRESHING leaves only through onRefreshComplete.
     */
    private static final int STATE_RESET = 0, STATE_PULL = 1, STATE_RELEASE = 2, STATE_REFRESHING = 3;

    private T refreshableView;
    private View headerView;
    private View headerProgress;
    private TextView headerText;
    /**
     * Header height a pull must reach to start a refresh: 60dp in pixels, e.g. 180 px at density
     * 3.
     */
    private int headerHeight;
    private int touchSlop;

    private int state = STATE_RESET;
    private boolean pullRefreshEnabled = true;
    /**
     * pulling means this gesture owns the drag and sizes the header. dragReported means the
     * pull-up report was already sent in this gesture.
     */
    private boolean pulling = false;
    private boolean dragReported = false;
    private float downY;

    private OnRefreshListener refreshListener;
    private OnDraggedListener draggedListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);

        headerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
        headerProgress = headerView.findViewById(R.id.pull_to_refresh_progress);
        headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        // Height 0 keeps the header hidden until a pull gives it height.
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        refreshableView = createRefreshableView(context, attrs);
        // Weight 1 lets the refreshable view take the rest of the height.
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Called from the base constructor, before any subclass field initialisers have run.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnDraggedListener(OnDraggedListener listener) {
        draggedListener = listener;
    }

    public void disablePullToRefresh() {
        pullRefreshEnabled = false;
    }

    /**
     * Only ends REFRESHING; in any other state the call does nothing.
     */
    public void onRefreshComplete() {
        if (state == STATE_REFRESHING) {
            setState(STATE_RESET);
        }
    }

    boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Each new gesture clears both flags, so the pull-up report fires at most once per
            // gesture.
            downY = ev.getY();
            pulling = false;
            dragReported = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getY() - downY;
            // Returning true takes the rest of the gesture from the child, so later moves and the
            // lift reach onTouchEvent. The dragged listener hears onRefresh when the drag starts,
            // not when a refresh begins.
            if (dy > touchSlop && pullRefreshEnabled && state != STATE_REFRESHING && isReadyForPullDown()) {
                pulling = true;
                if (draggedListener != null) {
                    draggedListener.onRefresh();
                }
                return true;
            }
            // Not intercepted: the child keeps scrolling, and the listener is only told.
            if (dy < -touchSlop && !dragReported && isReadyForPullUp()) {
                dragReported = true;
                if (draggedListener != null) {
                    draggedListener.onLoadMore();
                }
            }
            break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            // Accepts an unhandled down only when a pull could start, so later moves come here.
            return pullRefreshEnabled && state != STATE_REFRESHING && isReadyForPullDown();
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getY() - downY;
            // The !pulling check stops a second onRefresh when onInterceptTouchEvent already took
            // the gesture.
            if (!pulling && dy > touchSlop && pullRefreshEnabled && state != STATE_REFRESHING) {
                pulling = true;
                if (draggedListener != null) {
                    draggedListener.onRefresh();
                }
            }
            if (pulling) {
                // The header grows at half the finger distance; e.g. with a 180 px header the drag
                // must pass 360 px to reach RELEASE, and dragging back up returns it to PULL.
                int height = (int) Math.max(0, dy / 2);
                setHeaderHeight(height);
                setState(height >= headerHeight ? STATE_RELEASE : STATE_PULL);
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (pulling) {
                pulling = false;
                // Only a lift in RELEASE starts a refresh; ACTION_CANCEL is handled the same way
                // as a lift.
                if (state == STATE_RELEASE) {
                    setState(STATE_REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else {
                    setState(STATE_RESET);
                }
                return true;
            }
            break;
        }
        return false;
    }

    private void setState(int newState) {
        state = newState;
        switch (newState) {
        case STATE_PULL:
            headerProgress.setVisibility(View.GONE);
            headerText.setText(R.string.pull_to_refresh_pull_label);
            break;
        case STATE_RELEASE:
            headerProgress.setVisibility(View.GONE);
            headerText.setText(R.string.pull_to_refresh_release_label);
            break;
        case STATE_REFRESHING:
            headerProgress.setVisibility(View.VISIBLE);
            headerText.setText(R.string.pull_to_refresh_refreshing_label);
            // While refreshing, the header is held at full height with the spinner shown.
            setHeaderHeight(headerHeight);
            break;
        // RESET collapses the header; PULL and RELEASE leave its height to the drag.
        default:
            headerProgress.setVisibility(View.GONE);
            setHeaderHeight(0);
            break;
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }
}
