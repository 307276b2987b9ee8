/*
 * Extends ListView with a footer row that asks a listener for more data once the list reaches its
 * bottom, and hands downward drags that start at the top to the parent view. initViews inflates
 * the footer once. onScrollChanged and finger-up in onTouchEvent both call tryLoadMore, which
 * checks the bottom, the load state and the touch flag before calling OnLoadListener.onLoadMore.
 * The caller then calls showPullMore to allow the next load, or hideFooter when nothing is left.
 * From touch down, dispatchTouchEvent stops the parent from intercepting until a drag that began
 * at the top moves down.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.LogUtil;

/**
 * @功能描述：列表控件滑到底部时自动加载的实现
 */
public class AutoLoadListView extends ListView {
    private TextView loadStateText;
    private ImageView loadingIcon;
    private AnimationDrawable loadingAnimation;
    private OnLoadListener loadListener;
    /**
     * Whether the list was at the top when the current touch began; set on ACTION_DOWN and read on
     * each ACTION_MOVE.
     */
    private boolean topBorder = true;
    private float touchStartY = 0.f;

    /**
     * setLoadState handles only these three values; any other value stores the state but leaves
     * the footer views unchanged.
     */
    public static final int STATE_PULL_MORE = 0, STATE_LOADING = 1, STATE_END = 3;

    /**
     * Starts at 0, which equals STATE_PULL_MORE, so a load is allowed at once; the footer views
     * keep their layout defaults until setLoadState first runs.
     */
    private int loadState = 0;

    /**
     * True means no finger is down. It starts true so scroll-driven loads can fire before the
     * first touch. ACTION_DOWN sets it false and ACTION_UP or ACTION_CANCEL sets it back.
     */
    private boolean isTouching = true;//手指是否已抬起

    public AutoLoadListView(Context context)
    {
        super(context);
        initViews(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     *
     * @Fun 返回列表是否滚动到顶端
     *
     * @return
     */
    private boolean isAtTop()
    {
        // An empty list counts as at the top; otherwise the first row must be position 0 and its
        // top must not be above the list's top edge.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        boolean handled = false;
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getRawY();
                topBorder = isAtTop();
                // Keeps the parent from taking the gesture until the ACTION_MOVE check below
                // releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:

                // Example: down at raw Y 500 with the list at the top. A move to 503 gives 3 > 2,
                // so the parent may intercept and the list never receives this move. A move to 502
                // still goes to the list.
                if (topBorder && ev.getRawY() - touchStartY > 2)
                {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return handled;
                }
                break;
            default:
                break;
        }

        LogUtil.debug("--AutoListView--dispatchTouchEvent--" + ev.getAction() + "isTopBorder");
        handled = super.dispatchTouchEvent(ev);
        return handled;
    }

    /**
     *
     * 初始化底部加载视图
     *
     * @param context
     */
    private void initViews(Context context)
    {
        View loadFooterView = LayoutInflater.from(context).inflate(R.layout.cus_listview_load_more, null);
        loadingIcon = (ImageView) loadFooterView.findViewById(R.id.loading_icon);
        loadingIcon.setBackgroundResource(R.anim.loading_anim);
        loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();

        loadStateText = (TextView) loadFooterView.findViewById(R.id.loadstate_tv);

        // Added as not selectable and with no data object; once an adapter is set, the footer is
        // the last position counted by getCount, which isAtBottom relies on.
        addFooterView(loadFooterView, null, false);

    }

    /* (non-Javadoc)
     * @see android.widget.ListView#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                isTouching = false;
                break;
            case MotionEvent.ACTION_UP:
                isTouching = true;
                // A finger lift can start a load when the list is already at the bottom and no
                // scroll follows.
                tryLoadMore();
                break;
            case MotionEvent.ACTION_CANCEL:
                isTouching = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView#onScrollChanged(int, int, int, int)
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        // Checked on each scroll report, so scrolling that reaches the bottom after the finger
        // lifts can also start a load.
        tryLoadMore();
    }

    private void tryLoadMore()
    {
        // The STATE_LOADING guard stops repeated callbacks as scroll events keep arriving, and
        // STATE_END, set by hideFooter once the end is reached, stops further loads. Only
        // showPullMore re-arms both. The state is set before onLoadMore runs, so a synchronous
        // showPullMore or hideFooter made inside the callback is kept.
        if (isAtBottom() && loadListener != null && loadState != STATE_LOADING && loadState != STATE_END && isTouching)
        {
            setLoadState(STATE_LOADING);
            loadListener.onLoadMore(this);
        }
    }

    /**
     *
     * @Fun 设置当前刷新的状态，利用状态显示对应的界面
     *
     * @param state
     */
    private void setLoadState(int state)
    {
        // Stores the state first, then shows the matching footer: the spinner with loading text,
        // the idle text, or nothing.
        loadState = state;
        switch (loadState)
        {
            case STATE_LOADING:
                loadingIcon.setVisibility(View.VISIBLE);
                loadingAnimation.start();
                loadStateText.setVisibility(View.VISIBLE);
                loadStateText.setText(R.string.pull_loading);
                break;

            case STATE_PULL_MORE:
                loadingAnimation.stop();
                loadingIcon.setVisibility(View.INVISIBLE);
                loadStateText.setVisibility(View.VISIBLE);
                loadStateText.setText(R.string.pull_more);
                break;

            case STATE_END:
                loadingAnimation.stop();
                loadingIcon.setVisibility(View.INVISIBLE);
                loadStateText.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     *
     * 显示点击加载更多
     */
    public void showPullMore()
    {
        setLoadState(STATE_PULL_MORE);
    }

    /**
     *
     * 隐藏底部
     */
    public void hideFooter()
    {
        setLoadState(STATE_END);
    }

    /**
     *
     * @Fun 提供给外界的滚动即将到底部的回调
     */
    public interface OnLoadListener
    {
        /**
         * Called once per load. The implementation must later call showPullMore or hideFooter, or
         * the list stays in STATE_LOADING and starts no further loads.
         */
        public void onLoadMore(AutoLoadListView list);
    }

    /**
     *
     * @Fun 设置滚动到底部时的加载监听
     *
     * @param listener
     */
    public void setOnLoadListener(OnLoadListener listener)
    {
        loadListener = listener;

    }

    /**
     *
     * @Fun 返回List当前是否已经展现到最底部
     *
     * @return
     */
    public boolean isAtBottom()
    {

        // True when the list is empty, or when the last position is visible, its view exists, and
        // its top is above the list's bottom; && binds tighter than ||, so the last three checks
        // apply together. Example: count 21 including the footer, last visible 20, first visible
        // 14. Child 6 is then the footer, and a top of 1180 in a 1200-tall list counts as the
        // bottom.
        return (getCount() == 0) || (getLastVisiblePosition() == (getCount() - 1))
                && (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null)
                && (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getTop() < getMeasuredHeight());
    }
}
