// Stand-in for the Android-PullToRefresh library's PullToRefreshBase: a working replacement, a vertical
// LinearLayout holding a label row, the refreshable view and a second label row. Dragging down while
// the view shows its first item, or up while it shows its last, and letting go past a threshold calls
// the OnRefreshListener2; onRefreshComplete() hides the label again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only BOTH exists here; the library's Mode also has DISABLED, PULL_FROM_START and
     * PULL_FROM_END.
     */
    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The labels of one end, as getLoadingLayoutProxy hands them out.
     */
    public static class LoadingLayoutProxy {
        private final LoadingLayoutProxy[] targets;
        private CharSequence pullLabel;
        private CharSequence releaseLabel;
        private CharSequence refreshingLabel;

        LoadingLayoutProxy(CharSequence pull, CharSequence release, CharSequence refreshing) {
            targets = new LoadingLayoutProxy[]{this};
            pullLabel = pull;
            releaseLabel = release;
            refreshingLabel = refreshing;
        }

        LoadingLayoutProxy(LoadingLayoutProxy[] targets) {
            this.targets = targets;
        }

        public void setPullLabel(CharSequence label) {
            for (LoadingLayoutProxy t : targets) {
                t.pullLabel = label;
            }
        }

        public void setRefreshingLabel(CharSequence label) {
            for (LoadingLayoutProxy t : targets) {
                t.refreshingLabel = label;
            }
        }

        public void setReleaseLabel(CharSequence label) {
            for (LoadingLayoutProxy t : targets) {
                t.releaseLabel = label;
            }
        }
    }

    private final T refreshableView;
    /**
     * Each end shows only a text label here; the library's loading layouts also show an image and
     * a progress indicator.
     */
    private final TextView headerView;
    private final TextView footerView;
    private final LoadingLayoutProxy startLabels = new LoadingLayoutProxy("下拉刷新", "松开刷新", "正在刷新...");
    private final LoadingLayoutProxy endLabels = new LoadingLayoutProxy("上拉加载", "松开加载", "正在加载...");
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    // 1 while pulling from the start, -1 while pulling from the end, 0 otherwise.
    private int pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = newLabelView(context);
        footerView = newLabelView(context);
        refreshableView = createRefreshableView(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newLabelView(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * The mode is stored but never read, so pulls from both ends always work here, while the
     * library allows only the pulls its mode permits.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Only the two-sided listener is accepted here; the library also takes a one-sided
     * OnRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        if (includeStart && includeEnd) {
            return new LoadingLayoutProxy(new LoadingLayoutProxy[]{startLabels, endLabels});
        }
        // With both flags false this returns the end labels, while the library's proxy would
        // change no label.
        return includeStart ? startLabels : endLabels;
    }

    public void onRefreshComplete() {
        refreshing = false;
        pulling = 0;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !refreshing && detectPull(event);
    }

    private boolean detectPull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && isReadyForPullStart()) {
                    pulling = 1;
                } else if (dy < -touchSlop && isReadyForPullEnd()) {
                    pulling = -1;
                }
                break;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return super.onTouchEvent(event);
        }
        if (pulling == 0) {
            // Reached when the refreshable view takes no touch (an empty list): keep the gesture.
            detectPull(event);
            return true;
        }
        TextView label = pulling > 0 ? headerView : footerView;
        LoadingLayoutProxy labels = pulling > 0 ? startLabels : endLabels;
        boolean past = Math.abs(event.getY() - downY) >= threshold;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                label.setText(past ? labels.releaseLabel : labels.pullLabel);
                label.setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                if (past && listener != null) {
                    refreshing = true;
                    label.setText(labels.refreshingLabel);
                    label.setVisibility(VISIBLE);
                    if (pulling > 0) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    onRefreshComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                break;
        }
        return true;
    }
}
