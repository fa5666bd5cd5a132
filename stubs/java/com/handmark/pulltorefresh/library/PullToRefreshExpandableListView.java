// Stand-in for the Android-PullToRefresh library's PullToRefreshExpandableListView: a working
// replacement, the pull-to-refresh container of PullToRefreshBase around a real ExpandableListView
// (getRefreshableView()). Usable from a layout XML.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Only the layout constructor (Context, AttributeSet) exists in this stub, while the library class
 * also has others, such as one that takes just a Context.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context) {
        return new ExpandableListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ExpandableListView list = getRefreshableView();
        if (list.getChildCount() == 0) {
            return true;
        }
        View first = list.getChildAt(0);
        return list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ExpandableListView list = getRefreshableView();
        if (list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
