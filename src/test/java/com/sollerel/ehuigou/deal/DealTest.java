/*
 * Drives the whole app under Robolectric against the StandIn back end for the deal jobs. Small
 * helpers type, tap and lay out views, chain started activities with next, and read lists back as
 * strings. cart and deal seed State the way the app's own requests would leave it, and calls reads
 * what the server received. Most tests log in via orderTab first, because the deal screens and
 * queries need the token that login stores. Tests then compare both what the screens show and the
 * State objects the requests changed.
 */
package com.sollerel.ehuigou.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.db.DataDouble.OrderListBeandouble;
import com.sollerel.ehuigou.fragment.AllQueryOrderFragment;
import com.sollerel.ehuigou.fragment.EndQueryOrderFragment;
import com.sollerel.ehuigou.fragment.InQueryOrderFragment;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.BackShopActivity;
import com.sollerel.ehuigou.view.EvaluateActivity;
import com.sollerel.ehuigou.view.HandleSuccessActivity;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.LotteryActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.Order;
import com.sollerel.ehuigou.view.OrderEndActivity;
import com.sollerel.ehuigou.view.OrderHandleActivity;
import com.sollerel.ehuigou.view.QueryOrderActivity;
import com.sollerel.ehuigou.view.SelectActivity;
import com.sollerel.ehuigou.view.ValuingActivity;
import com.sollerel.ehuigou.view.ValuingActivityDouble;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.State;

/**
 * Jobs 15-16 and two screens of job 24 from the app's start against the stand-in: a customer's deals by state with
 * paging (order tab, phone plus SMS code), a deal's devices with their answers, adding, editing, deleting a device,
 * submitting and sharing a deal, and BackShopActivity / ValuingActivityDouble placing orders.
 */
@RunWith(RobolectricTestRunner.class)
public class DealTest {
    /**
     * A new StandIn is built for each test, and StandIn.state() and StandIn.server() are read
     * through its static accessors.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The customer phone used by both the seeded deals and the queries; deal() stores it as
     * userPhone, so a query with this number finds every seeded deal.
     */
    static final String CUSTOMER = "13912345678";

    // ---- driving the app

    static void await(BooleanSupplier c) {
        // Fails the test when the condition is still false after 15_000 of idling the main looper,
        // so a wait that never ends surfaces as an assertion failure.
        assertTrue(MainLooper.idleUntil(c, 15_000));
    }

    static void tap(View v) {
        // performClick runs the listener synchronously; a MainLooper call follows so work the
        // click posts can run before the caller reads the screen.
        v.performClick();
        // An already-true condition with a zero limit asks for no waiting beyond MainLooper's own
        // pass over the main looper.
        MainLooper.idleUntil(() -> true, 0);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * Sets the text directly, with no key events; watchers attached to the field still fire
     * through setText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches from the decor view, so ids inside the window's fragments are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        // Only the latest toast is read, so a check must follow the action that raised it, or use
        // shownToastCount as customer() does.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Builds the activity that from started last, as the program joins them. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The start is polled with peek first and only then consumed, so the intent stays queued
        // until it has arrived.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails fast when the screen started something other than cls, before trying to build that
        // other class.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The built activity receives the very intent the app sent, with all its extras, and
        // setup() drives it to resumed.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Measures and lays out the whole window, as a frame would. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // ListView and ExpandableListView create child views only during layout, so getChildAt in
        // devices, answers and tapDevice returns nothing until this runs; a 1080 by 1920 window is
        // assumed big enough to hold every row read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of the visible TextViews under v, in drawing order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // EditTexts are left out, so typed input never mixes with the labels a row shows.
        if (v instanceof TextView && !(v instanceof EditText)) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The app from its start on the order tab, logged in through the LoginActivity that the tab opens. */
    static MainActivity orderTab() {
        // setup() drives the activity to resumed, so the order tab button can be tapped right
        // away.
        return orderTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static MainActivity orderTab(MainActivity main) {
        tap(main, R.id.btn_order);
        // While logged out, the code button opens LoginActivity instead of sending a code, which
        // is what next() then expects.
        tap(main, R.id.fm_order_yzm);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_number, "chengdong");
        type(login, R.id.et_pwd, "123456");
        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.btn_code);
        // The login code is read back from State only after the app's request has reached the
        // server; reading it earlier would type null.
        await(() -> StandIn.state().lastSmsCode("13800000001") != null);
        type(login, R.id.et_unbind_name, StandIn.state().lastSmsCode("13800000001"));
        tap(login, R.id.btn_login);
        // Account "101" is expected to be the one these credentials log in as; it is also the
        // adminId that cart() and deal() write.
        State.Account acc = StandIn.state().accounts.get("101");
        // Login is done only when the token State issued equals the token the app stored through
        // getSpUtil(); tests that start right after rely on that saved token.
        await(() -> acc.token != null && acc.token.equals(BaseApplication.getInstance().getSpUtil().getToken()));
        return main;
    }

    /** The customer's phone and the SMS code sent to it, on the order tab; returns the code. */
    static String askCode(MainActivity main) {
        type(main, R.id.fm_order_phone, CUSTOMER);
        tap(main, R.id.fm_order_yzm);
        // The same polling as for login: the code exists only after the request has reached the
        // server.
        await(() -> StandIn.state().lastSmsCode(CUSTOMER) != null);
        return StandIn.state().lastSmsCode(CUSTOMER);
    }

    /** Logged in, the customer's deals queried with the right code. */
    static QueryOrderActivity query() {
        MainActivity main = orderTab();
        type(main, R.id.fm_order_code, askCode(main));
        tap(main, R.id.fm_order_submit);
        return next(main, QueryOrderActivity.class);
    }

    /**
     * Returns the first attached fragment of that class, or null when none is attached yet, as
     * with a tab that was never selected.
     */
    static <F extends Fragment> F tab(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** "deal_sn badge goods..." of each row a query tab shows. */
    static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Only positions the adapter reports as enabled become rows, so non-deal positions
            // such as the footer are skipped.
            if (a.isEnabled(i)) {
                View row = a.getView(i, null, lv);
                StringBuilder s = new StringBuilder(text(row, R.id.order_list_id));
                // The status word comes from whether the order_list_in view is VISIBLE, not from
                // any text, so it shows what the row actually displays.
                s.append(row.findViewById(R.id.order_list_in).getVisibility() == View.VISIBLE ? " 处理中" : " 已完成");
                ListView goods = row.findViewById(R.id.order_list_lv);
                // Each row's nested goods ListView is read through its adapter, not its laid-out
                // children, so every device name is listed with no layout needed.
                for (int k = 0; k < goods.getAdapter().getCount(); k++) {
                    s.append(' ').append(text(goods.getAdapter().getView(k, null, goods), R.id.tv_order_phone_name));
                }
                out.add(s.toString());
            }
        }
        return out;
    }

    static ListView list(Fragment f, int id) {
        return (ListView) f.getView().findViewById(id);
    }

    /** Taps row i (0 = first deal; the list's header is position 0). */
    static void tapRow(ListView lv, int i) {
        // The adapter position is i + 1 because position 0 is the header; for example, the first
        // deal (i = 0) is clicked at position 1 with id 1.
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, i + 1);
        MainLooper.idleUntil(() -> true, 0);
    }

    /** "type_name price" of each device a deal screen shows, once the detail came. */
    static List<String> devices(Activity a, int listId) {
        ExpandableListView lv = a.findViewById(listId);
        // Device rows arrive with the orderDetail answer, so the wait for at least one group must
        // come before layout.
        await(() -> lv.getExpandableListAdapter().getGroupCount() > 0);
        layout(a);
        List<String> out = new ArrayList<>();
        for (int g = 0; g < lv.getExpandableListAdapter().getGroupCount(); g++) {
            // A group's packed position is turned into a flat list position, and subtracting the
            // first visible position gives the child index; for example, with nothing scrolled and
            // no group open, group 2 is child 2.
            View row = lv.getChildAt(lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)) - lv.getFirstVisiblePosition());
            out.add(text(row, R.id.order_handle_list_phone) + " " + text(row, R.id.order_handle_list_price));
        }
        return out;
    }

    /** Taps device g's row (it opens) and returns the answer lines shown under it. */
    static List<String> answers(Activity a, int listId, int g) {
        ExpandableListView lv = a.findViewById(listId);
        // Taps a group to expand it, then reads the child just below, which holds the answer
        // lines. This assumes the group starts closed and shows one child row.
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
        lv.performItemClick(lv.getChildAt(flat - lv.getFirstVisiblePosition()), flat, g);
        // The child row exists only after the expansion has been laid out, so layout runs again
        // before reading flat + 1.
        layout(a);
        return texts(lv.getChildAt(flat + 1 - lv.getFirstVisiblePosition()));
    }

    /** Taps the button id of device g's row. */
    static void tapDevice(Activity a, int listId, int g, int button) {
        ExpandableListView lv = a.findViewById(listId);
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
        // The button is found inside the group row itself, so the buttons of different devices do
        // not mix up.
        tap(lv.getChildAt(flat - lv.getFirstVisiblePosition()).findViewById(button));
    }

    /** Taps the row of a RecyclerView (R.id.tv_sel) that shows text. */
    static void tapOption(RecyclerView list, String text) {
        // Options load asynchronously, so each poll measures and lays out the RecyclerView again,
        // because new items appear as children only after layout. The 4000 AT_MOST height lets
        // every row be laid out, not just the first screen of them.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text.equals(text(list.getChildAt(i), R.id.tv_sel))) {
                    return true;
                }
            }
            return false;
        });
        // The wait has found the matching row; this loop finds it again and taps its tv_sel view,
        // since the earlier matching happened inside the lambda.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), R.id.tv_sel))) {
                tap(list.getChildAt(i).findViewById(R.id.tv_sel));
                return;
            }
        }
    }

    /** Types the customer's details into BackShopActivity or ValuingActivityDouble, with the code sent to the phone. */
    static void customer(Activity a, int name, int card, int phone, int getCode, int code) {
        type(a, name, "李四");
        type(a, card, "11010119800101123X");
        type(a, phone, CUSTOMER);
        // The count is taken before the tap so that only a toast shown after it can pass the wait,
        // even if an identical toast was shown earlier.
        int toasts = ShadowToast.shownToastCount();
        tap(a, getCode);
        await(() -> ShadowToast.shownToastCount() > toasts && "验证码发送成功".equals(toast()));
        // The code is taken from State only after the success toast, which appears once the send
        // request has been answered.
        type(a, code, StandIn.state().lastSmsCode(CUSTOMER));
    }

    /** What the stand-in received at path, oldest first ("METHOD path?query" without scheme and host). */
    static List<String> calls(String path) {
        List<String> out = new ArrayList<>();
        for (String r : StandIn.server().requests()) {
            String p = r.replaceFirst("^(\\S+) \\w+://[^/]+", "$1 ");
            if (p.contains(path)) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- the stand-in's state as the app's requests leave it

    /** A priced device of store 1, as getPrice leaves it: each question answered with its first option (top price). */
    static State.Cart cart(String typeId) {
        State s = StandIn.state();
        State.Cart c = new State.Cart();
        // Ids come from State.newId, so seeded carts never clash with ones the app creates later
        // in the same test.
        c.id = s.newId();
        c.storeId = "1";
        c.adminId = "101";
        c.model = s.models.get(typeId);
        // Taking the top price matches answering every question with its first option, as the loop
        // below does.
        c.price = c.model.top_price;
        c.isCe = "0";
        c.addTime = State.now();
        for (State.Group g : s.questionsOf(c.model)) {
            // answers maps each question's project to the chosen option's type, and optionIds
            // keeps the option ids in question order.
            c.answers.put(g.project, g.options.get(0).type);
            c.optionIds.add(g.options.get(0).id);
        }
        s.carts.put(c.id, c);
        return c;
    }

    /** A deal of CUSTOMER with one device per model, as orderSend leaves it (and orderDetailSubmit when done). */
    static State.Deal deal(boolean done, String... typeIds) {
        State s = StandIn.state();
        State.Deal d = new State.Deal();
        d.id = s.newId();
        // The serial number is derived from the deal id through State.sn, so tests read d.sn
        // instead of building it themselves.
        d.sn = s.sn("JY", d.id);
        d.storeId = "1";
        d.adminId = "101";
        d.userName = "张三";
        d.userPhone = CUSTOMER;
        d.userIdNumber = "110101199001011234";
        d.payMode = 1;
        d.addTime = State.now();
        // A finished deal shows in the ended tab and takes the OrderEndActivity screen; an
        // unfinished one goes to the in-progress tab, OrderHandleActivity and Order.
        d.finished = done;
        s.deals.put(d.id, d);
        for (String t : typeIds) {
            // Each type id gets a new cart, and addOrder adds one order to the deal for it, so
            // orderIds keeps the order of the typeIds.
            s.addOrder(d, cart(t));
        }
        return d;
    }

    static State.Order order(State.Deal d, int i) {
        // i indexes the deal's orderIds; an order stays reachable here after the app deletes it,
        // which is how the delete tests read its remark and flag.
        return StandIn.state().orders.get(d.orderIds.get(i));
    }

    // ---- job 15: a customer's deals

    @Test
    public void customerDealsByStateWithPaging() {
        // The seeding order sets the deals' age: done is oldest, then handling, then ten newer
        // ones, twelve deals in all.
        State.Deal done = deal(true, "1011");
        State.Deal handling = deal(false, "1001", "1021");
        List<String> newer = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Adding at index 0 builds the list newest-first, which is the order the first page
            // must show.
            newer.add(0, deal(false, "1022").sn + " 处理中 红米 Note 4");
        }
        QueryOrderActivity q = query();
        assertEquals(CUSTOMER + "的订单", text(q, R.id.tv_title_toolbar));
        // ten a page, newest first; the stand-in's page says what comes next
        ListView all = list(tab(q, AllQueryOrderFragment.class), R.id.all_order_lv);
        ListView in = list(tab(q, InQueryOrderFragment.class), R.id.handle_order_lv);
        // The all and in-progress tabs each load their first page on their own; each holds ten of
        // the newer deals, since those ten are unfinished.
        await(() -> rows(all).size() == 10 && rows(in).size() == 10);
        assertEquals(newer, rows(all));
        assertEquals(newer, rows(in));
        // Selecting the last position and laying out puts the end of the list on screen, which the
        // idle scroll event below needs in order to ask for the next page.
        all.setSelection(all.getCount() - 1);
        layout(q);
        ((AbsListView.OnScrollListener) all).onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> rows(all).size() == 12);
        // Page two holds the two oldest deals, 10 + 2 = 12 rows: handling with its two devices,
        // then done with its one.
        assertEquals(List.of(handling.sn + " 处理中 iPhone 7 小米 6", done.sn + " 已完成 华为 Mate 9"), rows(all).subList(10, 12));
        // The last queryOrder request must ask for page 2, so the second page came from the server
        // and not from local data.
        assertEquals("POST /orders/queryOrder?p=2", calls("/orders/queryOrder").get(calls("/orders/queryOrder").size() - 1));
        // When no more pages remain, the footer at the last position holds just the no-more text.
        assertEquals(List.of("没有更多了"), texts(all.getAdapter().getView(all.getCount() - 1, null, all)));

        ((TabLayout) q.findViewById(R.id.myorder_tab)).getTabAt(2).select();
        MainLooper.idleUntil(() -> true, 0);
        EndQueryOrderFragment end = tab(q, EndQueryOrderFragment.class);
        // Of the twelve deals, only the one finished deal appears in the ended tab.
        await(() -> end.getView() != null && rows(list(end, R.id.end_order_lv)).size() == 1);
        assertEquals(List.of(done.sn + " 已完成 华为 Mate 9"), rows(list(end, R.id.end_order_lv)));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        MainActivity main = orderTab();
        String code = askCode(main);
        // The wrong code is picked so that it always differs from the real one, even when the real
        // code is 123456.
        type(main, R.id.fm_order_code, code.equals("123456") ? "654321" : "123456");
        tap(main, R.id.fm_order_submit);
        await(() -> "验证码错误".equals(toast()));
        // A refused code starts no activity, and the queue is read here so the later next() sees
        // only the start that follows.
        assertNull(shadowOf(main).getNextStartedActivity());
        // the code sent still opens them
        type(main, R.id.fm_order_code, code);
        tap(main, R.id.fm_order_submit);
        next(main, QueryOrderActivity.class);
    }

    /** Not logged in, a phone and a code typed and submitted: the log-in screen opens, as for "get code". */
    @Test
    public void submitWithoutALogInOpensTheLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.btn_order);
        type(main, R.id.fm_order_phone, CUSTOMER);
        type(main, R.id.fm_order_code, "123456");
        // The check is made before the code, so a code that was never sent still leads to the
        // login screen.
        tap(main, R.id.fm_order_submit);
        next(main, LoginActivity.class);
    }

    /** The code's 60-second countdown ends with the screen when the app is left before it runs out. */
    @Test
    public void leavingDuringTheCodeCountdownStopsIt() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = orderTab(app.get());
        askCode(main);
        await(() -> text(main, R.id.fm_order_yzm).endsWith("秒")); // the answer started the countdown
        // Pausing, stopping and destroying the activity before the countdown ends; the test then
        // passes if the remaining ticks throw nothing.
        app.pause().stop().destroy();
        // Robolectric's idleFor advances the main looper's clock by 60 seconds and runs every tick
        // posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // no tick reaches the unbound view
    }

    // ---- job 16: a deal

    @Test
    public void dealShowsItsDevicesWithTheirAnswers() {
        State.Deal done = deal(true, "1001", "1012", "1021", "5001");
        State.Deal handling = deal(false, "1002");
        QueryOrderActivity q = query();
        ListView all = list(tab(q, AllQueryOrderFragment.class), R.id.all_order_lv);
        ListView in = list(tab(q, InQueryOrderFragment.class), R.id.handle_order_lv);
        // Handling is newer, so it is row 0 of the all tab and done is row 1; the in-progress tab
        // holds only handling.
        await(() -> rows(all).size() == 2 && rows(in).size() == 1);

        tapRow(all, 0);
        OrderHandleActivity h = next(q, OrderHandleActivity.class);
        assertEquals(List.of("iPhone 7 Plus 3200"), devices(h, R.id.order_handle_lv));
        assertEquals(handling.sn, text(h, R.id.order_handle_id));
        assertEquals("城东回收店", text(h, R.id.order_handle_store));
        assertEquals("\uffe53200", text(h, R.id.order_handle_price));
        assertEquals(List.of("购买渠道：国行", "保修期：一个月以上", "外观成色：完美无划痕", "屏幕显示：显示正常", "功能问题：全部正常"),
                answers(h, R.id.order_handle_lv, 0));

        tapRow(all, 1);
        OrderEndActivity e = next(q, OrderEndActivity.class);
        // The ended deal's total is 2600 + 1600 + 1300 + 3300 = 8800, with 4 devices, as the next
        // two lines check.
        assertEquals(List.of("iPhone 7 2600", "华为 P10 1600", "小米 6 1300", "佳能 EOS 80D 3300"), devices(e, R.id.order_end_lv));
        assertEquals("4", text(e, R.id.order_end_num));
        assertEquals("￥8800", text(e, R.id.order_end_bottom));
        // Group 3 is the fourth device, whose model asks three questions, so three lines show.
        assertEquals(List.of("外观成色：完美无划痕", "快门次数：1万次以内", "功能问题：全部正常"), answers(e, R.id.order_end_lv, 3));

        tapRow(in, 0);
        // A tap in the in-progress tab opens Order, not OrderHandleActivity; ids in Order carry a
        // trailing 1, as order_handle_id1 shows.
        Order o = next(q, Order.class);
        assertEquals(List.of("iPhone 7 Plus 3200"), devices(o, R.id.order_handle_lv));
        assertEquals(handling.sn, text(o, R.id.order_handle_id1));
    }

    @Test
    public void addDeviceIsPricedAndJoinsTheDealThroughBackShop() {
        State.Deal d = deal(false, "1001");
        QueryOrderActivity q = query();
        ListView in = list(tab(q, InQueryOrderFragment.class), R.id.handle_order_lv);
        await(() -> rows(in).size() == 1);
        tapRow(in, 0);
        Order o = next(q, Order.class);
        // devices() is called here only to wait until the detail, and with it the deal id, has
        // loaded before the add button is tapped.
        devices(o, R.id.order_handle_lv);
        tap(o, R.id.order_handle_add);
        assertEquals(d.id, shadowOf(o).peekNextStartedActivity().getStringExtra("deal_id"));
        // The Order screen closes itself when it passes the deal on, and deal_id travels along to
        // SelectActivity and then EvaluateActivity.
        assertTrue(o.isFinishing());
        SelectActivity select = next(o, SelectActivity.class);
        tapOption((RecyclerView) select.findViewById(R.id.re_xinghao), "iPhone 7 Plus");
        assertEquals(d.id, shadowOf(select).peekNextStartedActivity().getStringExtra("deal_id"));
        EvaluateActivity eval = next(select, EvaluateActivity.class);
        RecyclerView options = (RecyclerView) eval.findViewById(R.id.re_case);
        // One answer per question, in question order; the third answer is not the top option,
        // which is why the price below is under the top price.
        for (String first : List.of("国行", "一个月以上", "轻微划痕", "显示正常", "全部正常")) {
            tapOption(options, first);
        }
        tap(eval, R.id.tv_value);
        await(() -> shadowOf(eval).peekNextStartedActivity() != null);
        State.Cart priced = null;
        // The loop keeps the last cart in the map's iteration order, and the assertions below
        // check that this one got the new price.
        for (State.Cart c : StandIn.state().carts.values()) {
            priced = c;
        }
        assertEquals(2880, priced.price);
        // EvaluateActivity passes the priced cart's id under the extra "sss", which
        // BackShopActivity reads.
        assertEquals(priced.id, shadowOf(eval).peekNextStartedActivity().getStringExtra("sss"));

        // the deal's order page takes the priced device and places the order into the deal, no code needed
        BackShopActivity shop = next(eval, BackShopActivity.class);
        type(shop, R.id.et_namee, "李四");
        type(shop, R.id.et_cardd, "11010119800101123X");
        // No phone or code is typed: adding to an existing deal does not ask for an SMS code.
        tap(shop, R.id.tv_evluanoww);
        OrderHandleActivity h = next(shop, OrderHandleActivity.class);
        assertEquals(List.of("iPhone 7 2600", "iPhone 7 Plus 2880"), devices(h, R.id.order_handle_lv));
        // The total is the old device plus the new one, 2600 + 2880 = 5480.
        assertEquals("\uffe55480", text(h, R.id.order_handle_price));
        // The deal was seeded with a different user name, so this value shows that
        // BackShopActivity writes the typed name into the deal.
        assertEquals("李四", d.userName);
        assertEquals(2, d.orderIds.size());
    }

    @Test
    public void editDeviceIsRepriced() {
        State.Deal d = deal(false, "1001");
        QueryOrderActivity q = query();
        ListView all = list(tab(q, AllQueryOrderFragment.class), R.id.all_order_lv);
        await(() -> rows(all).size() == 1);
        tapRow(all, 0);
        OrderHandleActivity h = next(q, OrderHandleActivity.class);
        devices(h, R.id.order_handle_lv);
        tapDevice(h, R.id.order_handle_lv, 0, R.id.order_handle_list_edit);
        assertTrue(h.isFinishing());
        EvaluateActivity eval = next(h, EvaluateActivity.class);
        tapOption((RecyclerView) eval.findViewById(R.id.re_case), "港版/其他");
        tap(eval, R.id.tv_value);
        await(() -> shadowOf(eval).peekNextStartedActivity() != null);
        // After an edit, Evaluate goes on to ValuingActivity, unlike the add flow, which goes to
        // BackShopActivity. The intent is consumed so it cannot confuse the later next().
        assertEquals(ValuingActivity.class.getName(), shadowOf(eval).getNextStartedActivity().getComponent().getClassName());

        tapRow(all, 0);
        OrderHandleActivity again = next(q, OrderHandleActivity.class);
        // The old device's price changes to 2470, and the check on orderIds below shows no new
        // order was added.
        assertEquals(List.of("iPhone 7 2470"), devices(again, R.id.order_handle_lv));
        assertEquals("\uffe52470", text(again, R.id.order_handle_price));
        assertEquals("购买渠道：港版/其他", answers(again, R.id.order_handle_lv, 0).get(0));
        assertEquals(1, d.orderIds.size());
    }

    @Test
    public void deleteDeviceWithRemarkReloadsTheTabs() {
        State.Deal d = deal(false, "1001", "1021");
        QueryOrderActivity q = query();
        ListView all = list(tab(q, AllQueryOrderFragment.class), R.id.all_order_lv);
        ListView in = list(tab(q, InQueryOrderFragment.class), R.id.handle_order_lv);
        await(() -> rows(in).size() == 1);
        tapRow(in, 0);
        Order o = next(q, Order.class);
        devices(o, R.id.order_handle_lv);
        tapDevice(o, R.id.order_handle_lv, 0, R.id.order_handle_list_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog names the order's own sn, not the deal's sn.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.txt_msg).contains(order(d, 0).sn));
        ((EditText) dialog.findViewById(R.id.et_content)).setText("客户改主意了");
        tap(dialog.findViewById(R.id.btn_pos));
        await(() -> "删除成功".equals(toast()));
        // The order is flagged deleted in State, not removed, and the typed reason is kept as its
        // remark.
        assertTrue(order(d, 0).deleted);
        assertEquals("客户改主意了", order(d, 0).remark);
        assertEquals(List.of("小米 6 1300"), devices(o, R.id.order_handle_lv));
        // Both query tabs reload after the delete, and each shows the deal with just the remaining
        // device.
        await(() -> rows(in).equals(List.of(d.sn + " 处理中 小米 6")) && rows(all).equals(List.of(d.sn + " 处理中 小米 6")));
    }

    @Test
    public void submitOpensTheLotteryAndReloadsTheTabs() {
        State.Deal d = deal(false, "1001");
        QueryOrderActivity q = query();
        ListView all = list(tab(q, AllQueryOrderFragment.class), R.id.all_order_lv);
        ListView in = list(tab(q, InQueryOrderFragment.class), R.id.handle_order_lv);
        await(() -> rows(all).size() == 1);
        tapRow(all, 0);
        OrderHandleActivity h = next(q, OrderHandleActivity.class);
        devices(h, R.id.order_handle_lv);
        tap(h, R.id.order_handle_submit);
        HandleSuccessActivity ok = next(h, HandleSuccessActivity.class);
        assertEquals("提交成功", toast());
        // Submitting finishes the deal in State and closes the handling screen.
        assertTrue(d.finished && h.isFinishing());
        assertEquals("交易成功", text(ok, R.id.handle_success_msg));
        // A reward of 26 makes the link open the lottery; aSmallRewardLeadsHome checks that a
        // reward of 4 leads home instead.
        assertEquals("获得奖励26元，可在奖励中心领取", text(ok, R.id.handle_success_click));
        tap(ok, R.id.handle_success_click);
        LotteryActivity lottery = next(ok, LotteryActivity.class);
        assertEquals("https://api.shop.example/html/lottery", shadowOf((android.webkit.WebView) lottery.findViewById(R.id.lottery_web)).getLastLoadedUrl());
        // After a submit the deal moves from the in-progress tab to finished in the all tab.
        await(() -> rows(all).equals(List.of(d.sn + " 已完成 iPhone 7")) && rows(in).isEmpty());
    }

    @Test
    public void shareFinishedDeal() {
        State.Deal d = deal(true, "1011");
        QueryOrderActivity q = query();
        ListView all = list(tab(q, AllQueryOrderFragment.class), R.id.all_order_lv);
        await(() -> rows(all).size() == 1);
        tapRow(all, 0);
        final OrderEndActivity e;
        // Holding the State monitor keeps responses from being answered, so the screen opens
        // without its devices. Sharing must then start nothing; leaving this block lets the detail
        // arrive.
        synchronized (StandIn.state()) { // the stand-in answers nothing meanwhile: the devices are still on their way
            e = next(q, OrderEndActivity.class);
            tap(e, R.id.order_bur_end);
            assertNull(shadowOf(e).peekNextStartedActivity());
        }
        devices(e, R.id.order_end_lv);
        tap(e, R.id.order_bur_end);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the text.
        Intent chooser = shadowOf(e).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is checked to carry the order's sn and price, not the deal's.
        assertTrue(text, text.contains("回收了一部华为 Mate 9，回收价格是1800,订单号是" + order(d, 0).sn));
    }

    // ---- job 24: ValuingActivityDouble (BackShopActivity is in addDeviceIsPricedAndJoinsTheDealThroughBackShop)

    /** ValuingActivityDouble (nothing starts it) opened by intent with a priced device as "ss", taken to its customer step. */
    static ValuingActivityDouble valuingDouble(Intent intent, State.Cart c) {
        // The extra is built from JSON, so skulist stays one string exactly as the app expects it,
        // and cart_id points at the seeded cart.
        OrderListBeandouble ss = new Gson().fromJson("{\"name\":\"" + c.model.type_name + "\",\"price\":" + c.price
                + ",\"cart_id\":\"" + c.id + "\",\"skulist\":\"{key='购买渠道', value='国行'}, OrderListEntity{key='保修期', value='一个月以上'}\"}",
                OrderListBeandouble.class);
        ValuingActivityDouble v = Robolectric.buildActivity(ValuingActivityDouble.class, intent.putExtra("ss", ss)).setup().get();
        // The first tap moves to the serial step and the second moves on to the customer step;
        // each step's button label shows which step is current.
        tap(v, R.id.tv_evluanow);
        assertEquals("下一步", text(v, R.id.tv_evluanow));
        type(v, R.id.et_chuanma, "356938035643809");
        tap(v, R.id.tv_evluanow);
        assertEquals("确认并继续", text(v, R.id.tv_evluanow));
        return v;
    }

    /** The same, with the customer's details and the code sent to the phone typed: its last step. */
    static ValuingActivityDouble valuingDouble(Activity from, State.Cart c) {
        ValuingActivityDouble v = valuingDouble(new Intent(from, ValuingActivityDouble.class), c);
        // Fills in name, card and phone and waits for the code; the caller then has only to
        // submit.
        customer(v, R.id.et_name, R.id.et_card, R.id.et_phone, R.id.tv_getcode, R.id.et_code);
        return v;
    }

    @Test
    public void valuingDoubleSendsTheOrderAndOpensTheDeal() {
        State.Cart c = cart("1012");
        ValuingActivityDouble v = valuingDouble(orderTab(), c);
        tap(v, R.id.tv_evluanow);
        OrderHandleActivity h = next(v, OrderHandleActivity.class);
        assertEquals(List.of("华为 P10 1600"), devices(h, R.id.order_handle_lv));
        // The new deal is found through the orderId extra that OrderHandleActivity was started
        // with.
        State.Deal d = StandIn.state().deals.get(h.getIntent().getStringExtra("orderId"));
        assertEquals(CUSTOMER, d.userPhone);
        assertEquals("李四", d.userName);
        assertEquals(1, d.payMode);
        // houseId 1 and the typed serial stored on the cart as typeSnId show that the order
        // request carried both.
        assertEquals(1, d.houseId);
        assertEquals("356938035643809", c.typeSnId);
    }

    @Test
    public void valuingDoubleAddsADeviceToADealWithNoCode() {
        State.Deal d = deal(false, "1001");
        State.Cart c = cart("1012");
        // With deal_id set the screen adds the device to that deal, so only name and card are
        // typed and no code.
        ValuingActivityDouble v = valuingDouble(new Intent(orderTab(), ValuingActivityDouble.class).putExtra("deal_id", d.id), c);
        type(v, R.id.et_name, "李四");
        type(v, R.id.et_card, "11010119800101123X");
        tap(v, R.id.tv_evluanow);
        OrderHandleActivity h = next(v, OrderHandleActivity.class);
        assertEquals(d.id, h.getIntent().getStringExtra("orderId"));
        // The device joins the existing deal after its seeded one, in the order the deal received
        // them.
        assertEquals(List.of("iPhone 7 2600", "华为 P10 1600"), devices(h, R.id.order_handle_lv));
        assertEquals("李四", d.userName);
    }

    // ---- the rules these jobs rest on

    /** A deal screen opened as the query tab opens it, once logged in. */
    static <T extends Activity> T dealScreen(Class<T> cls, State.Deal d) {
        MainActivity main = orderTab();
        // The screen is opened with the orderId extra, the way the query tabs open it, but right
        // after login and with no list in between.
        T a = Robolectric.buildActivity(cls, new Intent(main, cls).putExtra("orderId", d.id)).setup().get();
        // Returns once an orderDetail request reached the server; the answer may still be on its
        // way, so callers still wait in devices().
        await(() -> !calls("/orders/orderDetail").isEmpty());
        return a;
    }

    @Test
    public void aSmallRewardLeadsHome() {
        State.Deal d = deal(false, "1022");
        OrderHandleActivity h = dealScreen(OrderHandleActivity.class, d);
        devices(h, R.id.order_handle_lv);
        tap(h, R.id.order_handle_submit);
        HandleSuccessActivity ok = next(h, HandleSuccessActivity.class);
        // The reward here is 4, against 26 for the deal in submitOpensTheLotteryAndReloadsTheTabs,
        // and the link leads back to MainActivity instead of the lottery.
        assertEquals("获得奖励4元，可在奖励中心领取", text(ok, R.id.handle_success_click));
        tap(ok, R.id.handle_success_click);
        next(ok, MainActivity.class);
    }

    @Test
    public void aFinishedDealKeepsItsDevices() {
        State.Deal d = deal(true, "1001", "1021");
        OrderEndActivity e = dealScreen(OrderEndActivity.class, d);
        devices(e, R.id.order_end_lv);
        // Group 1 is the second device; the finished deal refuses the delete even though a reason
        // is typed.
        tapDevice(e, R.id.order_end_lv, 1, R.id.order_handle_list_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("退回");
        tap(dialog.findViewById(R.id.btn_pos));
        await(() -> "交易已完成，不能删除".equals(toast()));
        assertFalse(order(d, 1).deleted);
        assertEquals(List.of("iPhone 7 2600", "小米 6 1300"), devices(e, R.id.order_end_lv));
    }

    @Test
    public void deletingTheLastDeviceDropsTheDeal() {
        State.Deal d = deal(false, "1001");
        Order o = dealScreen(Order.class, d);
        devices(o, R.id.order_handle_lv);
        tapDevice(o, R.id.order_handle_lv, 0, R.id.order_handle_list_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason is refused, and nothing in the order changes.
        tap(dialog.findViewById(R.id.btn_pos));
        await(() -> "请填写删除原因".equals(toast()));
        assertFalse(order(d, 0).deleted);
        tapDevice(o, R.id.order_handle_lv, 0, R.id.order_handle_list_delete);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("客户取回");
        tap(dialog.findViewById(R.id.btn_pos));
        // Deleting the last device removes the whole deal from State and closes the screen.
        await(o::isFinishing);
        assertNull(StandIn.state().deals.get(d.id));
        // The cart is unlinked from the removed deal, so its orderId is cleared.
        assertNull(StandIn.state().cartOf(order(d, 0)).orderId);
    }

    @Test
    public void backShopRefusesAShortIdCardAndAWrongCode() {
        State.Deal d = deal(false, "1001");
        MainActivity main = orderTab();
        State.Cart c = cart("1012");
        BackShopActivity shop = Robolectric.buildActivity(BackShopActivity.class,
                new Intent(main, BackShopActivity.class).putExtra("deal_id", d.id).putExtra("sss", c.id)).setup().get();
        customer(shop, R.id.et_namee, R.id.et_cardd, R.id.et_phonee, R.id.tv_getcodee, R.id.et_codee);
        String code = StandIn.state().lastSmsCode(CUSTOMER);
        // A card number that is too short is refused by a toast the screen raises on the spot,
        // with no request sent, which is why no await is needed.
        type(shop, R.id.et_cardd, "1101011980");
        tap(shop, R.id.tv_evluanoww);
        assertEquals("请输入正确的身份证号码", toast());
        type(shop, R.id.et_cardd, "11010119800101123X");
        type(shop, R.id.et_codee, code.equals("123456") ? "654321" : "123456");
        tap(shop, R.id.tv_evluanoww);
        await(() -> "验证码错误".equals(toast()));
        // Only one orderSend request arrives, the one with the wrong code; the server refuses it,
        // so the cart stays unlinked and the deal keeps its single order.
        assertTrue(calls("/orders/orderSend").size() == 1 && c.orderId == null && d.orderIds.size() == 1);
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void valuingDoubleSendsTheStoresOnlyPayMode() {
        // A store whose payType lists just channel 4 needs no tap on a payment button; the screen
        // sends channel 4 with the account typed.
        StandIn.state().stores.get("1").payType = "4,";
        ValuingActivityDouble v = valuingDouble(orderTab(), cart("1012"));
        type(v, R.id.et_account, "13912345678");
        tap(v, R.id.tv_evluanow);
        OrderHandleActivity h = next(v, OrderHandleActivity.class);
        State.Deal d = StandIn.state().deals.get(h.getIntent().getStringExtra("orderId"));
        assertEquals(4, d.payMode);
        assertEquals("13912345678", d.payAccount);
    }

    @Test
    public void valuingDoubleTransfersByTheOnlyChannelBesideCash() {
        // With cash and channel 4 offered, tapping the transfer button picks channel 4, the only
        // choice besides cash.
        StandIn.state().stores.get("1").payType = "1,4,";
        ValuingActivityDouble v = valuingDouble(orderTab(), cart("1012"));
        tap(v, R.id.btn_type_zhuan);
        type(v, R.id.et_account, "13912345678");
        tap(v, R.id.tv_evluanow);
        OrderHandleActivity h = next(v, OrderHandleActivity.class);
        State.Deal d = StandIn.state().deals.get(h.getIntent().getStringExtra("orderId"));
        assertEquals(4, d.payMode);
        assertEquals("13912345678", d.payAccount);
    }
}
