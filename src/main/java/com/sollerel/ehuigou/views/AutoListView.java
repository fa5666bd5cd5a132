/*
 * ListView with a text header for pull-to-refresh and a text footer for loading more. onTouchEvent
 * measures a downward drag from the top row and, once released past pullDistance, sets refreshing
 * and calls onRefresh; stopping at the footer calls onLoad through load. The flags refreshing and
 * loading keep the two requests apart, and the caller has to end them with onRefreshComplete and
 * onLoadComplete. Loading more stays off while resultSize is 0, which is also the start value, so
 * setResultSize must receive a non-zero value before any load can start.
 */
package com.sollerel.ehuigou.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的列表.
 * 头部占第0行, 数据从第1行开始, 最后一行是底部.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_MORE = "上拉加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FULL = "没有更多了";

    private TextView header;
    private TextView footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;

    /**
     * Set when a refresh or load starts and cleared only by the matching completion call, which
     * makes the two requests exclusive.
     */
    private boolean refreshing;
    private boolean loading;
    // 服务器返回的下一页, 0 表示没有更多
    private int resultSize;

    /**
     * Y position where the current pull is measured from; recording says whether this gesture
     * began or reached the top row.
     */
    private float startY;
    private boolean recording;
    private boolean readyToRefresh;
    private int pullDistance;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public AutoListView(Context context) {
        super(context);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int padding = dp(context, 8);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        header.setPadding(0, padding, 0, padding);
        header.setText(TEXT_PULL);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        footer.setPadding(0, padding, 0, padding);
        footer.setText(TEXT_FULL);
        // The header is added as unselectable, so it takes row 0 but cannot be clicked as an item.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // The pull needed to trigger a refresh; for example, 60 dp at density 2.0 is 120 pixels.
        pullDistance = dp(context, 60);
        setOnScrollListener(this);
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels and truncates; for example, 8 dp at density 1.5 is 12 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * 刷新结束
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.setText(TEXT_PULL);
    }

    /**
     * 加载更多结束
     */
    public void onLoadComplete() {
        loading = false;
        footer.setText(resultSize == 0 ? TEXT_FULL : TEXT_MORE);
    }

    /**
     * 服务器返回的页码, 0 表示已全部加载
     */
    public void setResultSize(int resultSize) {
        this.resultSize = resultSize;
        // During a load the footer keeps its loading text, and onLoadComplete sets the text
        // afterwards from the stored value.
        if (!loading) {
            footer.setText(resultSize == 0 ? TEXT_FULL : TEXT_MORE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在底部时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            load();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void load() {
        // Skipped while a refresh or load is already running, when the server reported no further
        // page, or when no listener is set.
        if (loading || refreshing || resultSize == 0 || onLoadListener == null) {
            return;
        }
        loading = true;
        footer.setText(TEXT_LOADING);
        onLoadListener.onLoad();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that starts with the header row showing begins measuring a pull.
                recording = getFirstVisiblePosition() == 0;
                readyToRefresh = false;
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture that scrolls up to the top mid-way starts measuring there, with startY
                // reset so the list's own scrolling does not count.
                if (!recording && getFirstVisiblePosition() == 0) {
                    recording = true;
                    startY = ev.getY();
                }
                if (recording && !refreshing) {
                    // For example, starting at y 200 and moving to y 330 is a 130-pixel pull,
                    // which is past a 120-pixel threshold, so the header reads 松开刷新.
                    readyToRefresh = ev.getY() - startY > pullDistance;
                    header.setText(readyToRefresh ? TEXT_RELEASE : TEXT_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A refresh starts only on release past the threshold, and not during a load, so
                // refreshing and loading never run together.
                if (readyToRefresh && !refreshing && !loading && onRefreshListener != null) {
                    refreshing = true;
                    header.setText(TEXT_REFRESHING);
                    onRefreshListener.onRefresh();
                } else if (!refreshing) {
                    header.setText(TEXT_PULL);
                }
                recording = false;
                readyToRefresh = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    header.setText(TEXT_PULL);
                }
                recording = false;
                readyToRefresh = false;
                break;
        }
        // The super call still handles scrolling, so the pull only changes the header text and
        // does not move the list by itself.
        return super.onTouchEvent(ev);
    }
}
