/*
 * Opens the message centre from the home tab and checks both of its tabs against the StandIn
 * server's messages. The helpers locate each tab's list by fragment class and read its header and
 * footer text. They also drive the list the way a user would, either by laying it out and
 * scrolling to the end to ask for the next page, or by a touch drag to refresh it. Paging is
 * checked by row counts: ten after the first page and twelve after the second. Request counts show
 * that a refresh asks once and nothing is asked past the last page.
 */
package com.sollerel.ehuigou.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.fragment.MessageReadFragment;
import com.sollerel.ehuigou.fragment.MessageUnReadFragment;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MarketDetailActivity;
import com.sollerel.ehuigou.view.MessageActivity;
import com.sollerel.ehuigou.views.AutoListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 消息中心 from home: the unread and read tabs page through the stand-in's messages; a message opens its content. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Taps the message entry on the home fragment; Run.next returns the activity that main then
     * started.
     */
    private static MessageActivity messages() {
        MainActivity main = Run.start();
        Run.tap(Run.home(main).findViewById(R.id.tv_home_message));
        return Run.next(main, MessageActivity.class);
    }

    /**
     * Both tabs use the same list id read_lv, so the fragment's class is what tells them apart; an
     * AssertionError is thrown if that tab is not attached.
     */
    private static AutoListView list(MessageActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.read_lv);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Rows without the list's header and footer. */
    private static int rows(AutoListView lv) {
        // With a header and a footer around the rows, a getCount() of 12 means 10 messages.
        return lv.getCount() - 2;
    }

    private static String header(AutoListView lv) {
        // Header is adapter position 0 and the footer the last position; getView with a null
        // convertView builds a fresh view, which is cast to TextView.
        return ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString();
    }

    private static String footer(AutoListView lv) {
        return ((TextView) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getText().toString();
    }

    /** Scrolls the list to its end and lets it settle there, as a finger would. */
    private static void scrollToEnd(AutoListView lv) {
        layout(lv); // the rows that arrived
        lv.setSelection(lv.getCount() - 2); // the last row (the footer is not selectable)
        layout(lv);
        // Hands the list the idle scroll state it gets when scrolling stops, then idles the main
        // looper so work posted from that callback runs.
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        // Measures at the view's current size with EXACTLY and lays out in the same bounds, so
        // children are rebuilt for new data without resizing the list.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    @Test
    public void theUnreadTabPagesAndAMessageOpensItsContent() {
        MessageActivity a = messages();
        AutoListView unread = list(a, MessageUnReadFragment.class);
        Run.until(() -> rows(unread) == 10);
        assertEquals("上拉加载更多", footer(unread));

        scrollToEnd(unread);
        // The second page brings two more rows, and the footer switches to its no-more text.
        Run.until(() -> rows(unread) == 12);
        assertEquals("没有更多了", footer(unread));

        // Position 1 is the first message, since position 0 is the header.
        Run.tap(unread.getAdapter().getView(1, null, unread));
        MarketDetailActivity detail = Run.next(a, MarketDetailActivity.class);
        assertEquals("快报详情", Run.text(detail, R.id.tv_title_toolbar));
        assertEquals("请于月底前完成本月订单发货。", Run.text(detail, R.id.market_detail_tv).trim());
    }

    @Test
    public void theReadTabRefreshesAndPagesAsItsTwinAndStopsAtTheLastPage() {
        MessageActivity a = messages();
        AutoListView read = list(a, MessageReadFragment.class);
        Run.until(() -> rows(read) == 10);

        StandIn.server().clearRequests();
        long t = SystemClock.uptimeMillis(); // pulled down from the top
        // A pull of 590 pixels from y=10 to y=600 over 100 ms; after release the header shows its
        // refreshing text until page 1 arrives.
        read.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        read.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        read.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        assertEquals("正在刷新...", header(read));
        Run.until(() -> "下拉刷新".equals(header(read))); // page 1 came again
        assertEquals(1, StandIn.server().requests().size());
        // Still ten rows after the refresh, so page 1 replaced the list rather than being
        // appended.
        assertEquals(10, rows(read));

        scrollToEnd(read);
        Run.until(() -> rows(read) == 12);
        assertEquals(2, StandIn.server().requests().size());
        // A second scroll after the last page sends no request, so the count stays at 2.
        scrollToEnd(read); // past the last page nothing more is asked for
        assertEquals(2, StandIn.server().requests().size());
        assertEquals("没有更多了", footer(read));
    }
}
