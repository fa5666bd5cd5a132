/*
 * Drives the store's shipping screens end to end under Robolectric and checks both what they show
 * and what the StandIn server's State holds afterwards. Each test seeds State directly with
 * finished deals and, where needed, shipments, then walks the real screens: it clicks views,
 * follows each started Intent into the next Activity, and waits on the main looper until text or
 * toasts appear. The private helpers share one pattern: a click starts a screen, next(Activity)
 * takes its Intent, and build checks the target class before creating it. Assertions compare
 * screen text, the request paths the server received, and the order ids held by shipments and the
 * waiting list.
 */
package com.sollerel.ehuigou.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.sta.DataOrder;
import com.sollerel.ehuigou.testing.Host;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.AddressActivity;
import com.sollerel.ehuigou.view.LocalActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MyOrderActivity;
import com.sollerel.ehuigou.view.SendActivity;
import com.sollerel.ehuigou.view.SendOrderActivity;
import com.sollerel.ehuigou.view.SendOrderzidongActivity;
import com.sollerel.ehuigou.view.UpdateOrderActivity;
import com.sollerel.ehuigou.views.TopPopup1;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import standin.State;

/**
 * Jobs 17-19 from the app's start (order tab -> 我的订单) against the stand-in: the store's orders, shipping them by
 * courier pick-up or self-send, a shipment's detail, recheck and changes; then the rules they rest on. Orders come
 * from finished deals, set in the stand-in's state as DealApi leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipTest {
    /**
     * JUnit applies this rule around every test, so the server and its State are available while
     * the test runs.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The world the tests seed before opening screens and inspect after acting; each test reads it
     * again in setUp.
     */
    private State state;

    /**
     * Runs before each test so every screen opens for the same logged-in store and with no
     * carried-over selection.
     */
    @Before
    public void setUp() {
        state = StandIn.state();
        // DataOrder keeps a static map and list of chosen orders; clearing them stops one test's
        // picks from leaking into the next, and the pick-up test checks that DataOrder.list is
        // empty after shipping.
        DataOrder.clearMap();
        // Static send mode of MyOrderActivity, put back to 0; the self-send test asserts it reads
        // 0 again after the shipment is made.
        MyOrderActivity.setSendOrderCheoose(0);
        // the store's account logged in, as EasyPresenter.login leaves it
        UserBean.UserEntity user = new Gson().fromJson("{\"admin_id\":\"101\",\"store_id\":\"1\",\"store_name\":\"城东回收店\"}",
                UserBean.UserEntity.class);
        // The ids given to the application and to SpUtil match the storeId "1" and adminId "101"
        // that finishedDeal and shipment write, so the seeded orders belong to the logged-in
        // store.
        BaseApplication app = BaseApplication.getInstance();
        app.setUser(user);
        app.getSpUtil().setUserId("101");
        app.getSpUtil().setStoreId("1");
    }

    /** A deal of store 1 finished with one device per model, as DealApi leaves it; returns the order ids. */
    private List<String> finishedDeal(String... typeIds) {
        // Builds one deal marked finished; its sn is made by state.sn from the "JY" prefix and the
        // fresh id.
        State.Deal d = new State.Deal();
        d.id = state.newId();
        d.sn = state.sn("JY", d.id);
        d.storeId = "1";
        d.adminId = "101";
        d.userName = "张三";
        d.addTime = State.now();
        d.finished = true;
        state.deals.put(d.id, d);
        // One cart per model id, in the order passed; tests index the returned ids in that same
        // order, so ids.get(0) is the order for the first model id given.
        for (String typeId : typeIds) {
            State.Cart c = new State.Cart();
            c.id = state.newId();
            c.storeId = "1";
            c.adminId = "101";
            c.model = state.models.get(typeId);
            // Each device is priced at half its model's top_price, so a top_price of 3000 gives a
            // price of 1500.
            c.price = c.model.top_price / 2;
            state.carts.put(c.id, c);
            // addOrder links the cart to the deal as an order; the method returns the deal's own
            // orderIds list, which addOrder fills here.
            state.addOrder(d, c);
        }
        return d.orderIds;
    }

    /** Start -> order tab -> 我的订单. */
    private MyOrderActivity openMyOrders() {
        // setup() takes MainActivity through create, start and resume, so its tabs can be clicked
        // at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_order).performClick();
        // The 我的订单 entry exists only once the order tab has loaded, so the test waits for it
        // before clicking.
        assertTrue(idle(() -> main.findViewById(R.id.fm_order_mine) != null));
        main.findViewById(R.id.fm_order_mine).performClick();
        return build(MyOrderActivity.class, next(main));
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so two calls in a row give two
     * different screens; null means the last click started nothing, and the test fails with that
     * message.
     */
    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue("no screen started", i != null);
        return i;
    }

    /**
     * Switching the pager and idling lets the page's fragment be created before it is looked up
     * among the attached fragments.
     */
    private static Fragment page(MyOrderActivity a, int index) {
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.myorder_vp)).setCurrentItem(index);
        MainLooper.idleUntil(() -> true, 0);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Index 0, 1 and 2 map to the all, waiting and shipment-record pages by fragment class
            // name; null entries in the fragment list are skipped, and an index above 2 fails on
            // the array lookup.
            if (f != null && f.getClass().getSimpleName().equals(new String[]{"AllOrderFragment", "InOrderFragment", "EndOrderFragment"}[index])) {
                return f;
            }
        }
        // Reached when no attached fragment has the expected class name.
        throw new AssertionError("no page " + index);
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so ids inside fragments and dialogs attached to it are found
        // as well.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The view must be a TextView; a missing id or another view type fails here with an
        // exception rather than an assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row views of a list, built by its adapter as the list would. */
    private static List<View> rows(ListView lv) {
        // Header and footer views are skipped by reading the wrapped adapter, so index 0 is the
        // first data row.
        ListAdapter a = lv.getAdapter();
        Adapter inner = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
        List<View> out = new ArrayList<>();
        for (int i = 0; inner != null && i < inner.getCount(); i++) {
            // Each row is built fresh with no recycled view and is not attached to the list;
            // clicks on it still run the listeners the adapter set, so its checkboxes and buttons
            // act on the screen.
            out.add(inner.getView(i, null, lv));
        }
        return out;
    }

    /**
     * Waits on the main looper until the condition holds or the 10_000 bound passes; the one
     * negative check elsewhere uses a bound of 2000 instead.
     */
    private static boolean idle(java.util.function.BooleanSupplier c) {
        return MainLooper.idleUntil(c, 10_000);
    }

    /** 发货 (selection mode) on the waiting page, then the rows' checkboxes at the given indexes. */
    private static View selectWaiting(MyOrderActivity a, int... rowIndexes) {
        // The waiting page fills its list asynchronously; its summary starts with 共计 once loaded.
        View wait = page(a, 1).getView();
        assertTrue(idle(() -> text(wait, R.id.tv_frag_handel_order).startsWith("共计")));
        // Enters selection mode only while its button is shown, so a page already in selection
        // mode is not switched back.
        if (wait.findViewById(R.id.ll_double_next_ne).getVisibility() == View.VISIBLE) {
            wait.findViewById(R.id.ll_double_next_ne).performClick();
        }
        for (int i : rowIndexes) {
            // Rows are rebuilt for every index, so each index is an adapter position at the moment
            // of the click, not a view kept from an earlier click.
            rows((ListView) wait.findViewById(R.id.handle_order_lv)).get(i).findViewById(R.id.cb_log_parent).performClick();
        }
        return wait;
    }

    /** 下一步, then the way picked in the popup ("人工处理快递" / "自动处理快递"). */
    private static void next(View wait, String way) {
        // 下一步 opens a TopPopup1; the latest popup window of the application is taken as that one.
        wait.findViewById(R.id.tv_send_next).performClick();
        TopPopup1 popup = (TopPopup1) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Picks the entry whose adapter item equals the given text; the click is made with no
            // view, by position and id alone.
            if (way.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        // Fails when the popup offers no entry with that text.
        throw new AssertionError("no " + way);
    }

    private static <T extends Activity> T build(Class<T> cls, Intent i) {
        // Checks the Intent's target first, so a wrong screen fails as an assertion instead of
        // being built.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** "/path" of each request the stand-in got since the last clear. */
    private static List<String> calls() {
        List<String> out = new ArrayList<>();
        for (String r : StandIn.server().requests()) {
            // Each recorded request is split on spaces and its second word is read as the target,
            // so "POST /Wuliu/sendSdFh?x=1 HTTP/1.1" yields "/Wuliu/sendSdFh" once the query is
            // dropped.
            out.add(URI.create(r.split(" ")[1]).getPath());
        }
        return out;
    }

    private State.Shipment onlyShipment() {
        // Fails unless exactly one shipment exists, then returns it.
        assertEquals(1, state.shipments.size());
        return state.shipments.values().iterator().next();
    }

    private List<String> waitingIds() {
        List<String> out = new ArrayList<>();
        // Ids of store 1's orders that State.waitingOrders returns, in the order it returns them.
        for (State.Order o : state.waitingOrders("1")) {
            out.add(o.id);
        }
        return out;
    }

    /** A courier pick-up shipment of store 1 holding the orders, as sendSdFh mode 0 leaves it. */
    private State.Shipment shipment(String stauts, List<String> orderIds) {
        // Links both sides, each order's shipmentId and the shipment's orderIds, so State looks as
        // if the app had shipped them; an id missing from state.orders fails with a
        // NullPointerException.
        State.Shipment s = new State.Shipment();
        s.id = state.newId();
        s.sn = state.sn("WL", s.id);
        s.storeId = "1";
        s.company = "顺丰快递";
        s.stauts = stauts;
        s.sendTime = State.nowText();
        for (String id : orderIds) {
            state.orders.get(id).shipmentId = s.id;
            s.orderIds.add(id);
        }
        state.shipments.put(s.id, s);
        return s;
    }

    @Test
    public void myOrdersShowAllWaitingAndShipments() {
        // Three orders, of which only the first is put into a shipment marked 已发货.
        List<String> ids = finishedDeal("1001", "1011", "1021");
        shipment("已发货", ids.subList(0, 1));
        MyOrderActivity a = openMyOrders();

        View all = page(a, 0).getView();
        assertTrue(idle(() -> text(all, R.id.tv_phone_msg).startsWith("共计")));
        assertEquals("共计 3件2850元", text(all, R.id.tv_phone_msg));
        List<String> states = new ArrayList<>();
        for (View row : rows((ListView) all.findViewById(R.id.all_order_lv))) {
            states.add(text(row, R.id.tv_phone_name) + "|" + text(row, R.id.tv_is_deliver_goods) + "|" + text(row, R.id.tv_is_ruku));
        }
        // Rows follow the deal's order; only the shipped one reads 已发货.
        assertEquals(List.of("iPhone 7|已发货|已完成", "华为 Mate 9|未发货|已完成", "小米 6|未发货|已完成"), states);

        // The shipped order is not on the waiting page, so rows 0 and 1 are the two unshipped
        // orders.
        View wait = selectWaiting(a, 0, 1);
        assertEquals("共计2件 合计 1550元", text(wait, R.id.tv_frag_handel_order));
        assertEquals("已选择 2 件", text(wait, R.id.tv_callFast_next));
        // Selecting every waiting row also checks the select-all box.
        assertTrue(((CheckBox) wait.findViewById(R.id.cb_parent)).isChecked());
        wait.findViewById(R.id.cb_parent).performClick(); // unselect all
        assertEquals("已选择 0 件", text(wait, R.id.tv_callFast_next));
        wait.findViewById(R.id.cb_parent).performClick(); // select all
        assertEquals("已选择 2 件", text(wait, R.id.tv_callFast_next));

        View end = page(a, 2).getView();
        assertTrue(idle(() -> text(end, R.id.tv_end_older).startsWith("共计")));
        assertEquals("共计 1 条记录", text(end, R.id.tv_end_older));
        View shipmentRow = rows((ListView) end.findViewById(R.id.end_order_lv)).get(0);
        assertEquals("旧机数量：1", text(shipmentRow, R.id.tv_old_num));
        // The shipment status text carries four trailing spaces as shown.
        assertEquals("已发货    ", text(shipmentRow, R.id.tv_cargo_sta));
    }

    @Test
    public void twoOrdersShippedByCourierPickUp() {
        List<String> ids = finishedDeal("1001", "1011", "1021");
        MyOrderActivity a = openMyOrders();
        // Rows 0 and 2 are chosen, leaving the middle order waiting.
        next(selectWaiting(a, 0, 2), "自动处理快递");
        SendOrderActivity send = build(SendOrderActivity.class, next(a));
        // MyOrderActivity finishes as the pick-up screen opens.
        assertTrue(a.isFinishing());
        assertTrue(idle(() -> text(send, R.id.tv_up_numm).startsWith("物流公司")));
        assertEquals("物流公司：顺丰快递", text(send, R.id.tv_up_numm));
        assertEquals("广东省-深圳市", text(send, R.id.tv_upcargo_staa));
        assertEquals("深南大道1001号", text(send, R.id.tv_up_cpenn));
        assertEquals("共计 2 件", text(send, R.id.tv_up_numtott));
        // Cleared so calls() lists only the requests made by the confirm click.
        StandIn.server().clearRequests();

        send.findViewById(R.id.tv_update_ok).performClick();

        assertTrue(idle(() -> ShadowToast.showedToast("呼叫快递成功") && ShadowToast.showedToast("门店状态正常")));
        // Shipping and then the store check run in this order, one request each.
        assertEquals(List.of("/Wuliu/sendSdFh", "/Store/checkStoreLock"), calls());
        State.Shipment s = onlyShipment();
        assertEquals(List.of(ids.get(0), ids.get(2)), s.orderIds);
        // A courier pick-up shipment starts as 待取件.
        assertEquals("顺丰快递|待取件", s.company + "|" + s.stauts);
        assertEquals(List.of(ids.get(1)), waitingIds());
        assertTrue(send.isFinishing());
        assertEquals(0, DataOrder.list.size());
    }

    @Test
    public void twoOrdersSelfSentWithAScannedTrackingNumber() {
        List<String> ids = finishedDeal("1001", "1011");
        MyOrderActivity a = openMyOrders();
        // No row index given; the select-all box then picks both waiting orders.
        View wait = selectWaiting(a);
        wait.findViewById(R.id.cb_parent).performClick();
        next(wait, "人工处理快递");
        SendOrderzidongActivity send = build(SendOrderzidongActivity.class, next(a));
        assertEquals("共计 2 件", text(send, R.id.tv_se_numtott));
        ((Spinner) send.findViewById(R.id.spinner_se_WL)).setSelection(2);
        // Result ignored; the idle only lets the spinner's selection callback run.
        idle(() -> true);

        send.findViewById(R.id.tv_se_wuliu).performClick(); // 查询物流站
        AddressActivity address = build(AddressActivity.class, next(send));
        ListView cities = (ListView) address.findViewById(R.id.lv_address);
        ((Spinner) address.findViewById(R.id.spinner_address)).setSelection(2);
        assertTrue(idle(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3));
        assertEquals("深圳市", text(cities.getAdapter().getView(1, null, cities), R.id.tv_spinner));

        // The scan icon starts the scanner; Host.answerScanner returns the code to the screen,
        // which shows it as the tracking number.
        send.findViewById(R.id.iv_qr).performClick();
        Host.answerScanner(send, "YT9876543210");
        assertEquals("YT9876543210", text(send, R.id.WL_number));
        send.findViewById(R.id.tv_se_ok).performClick();

        assertTrue(idle(() -> ShadowToast.showedToast("呼叫快递成功") && ShadowToast.showedToast("门店状态正常")));
        State.Shipment s = onlyShipment();
        assertEquals(ids, s.orderIds);
        // A self-sent shipment is 已发货 at once and keeps the scanned number.
        assertEquals("圆通快递|YT9876543210|已发货", s.company + "|" + s.kuaidiSn + "|" + s.stauts);
        assertEquals(List.of(), waitingIds());
        assertEquals(0, MyOrderActivity.getSendOrderCheoose());
    }

    @Test
    public void aShipmentRecheckedThenOrdersRemovedAndAdded() {
        List<String> ids = finishedDeal("1001", "1011", "1021");
        // The first two orders are already in a pick-up shipment waiting for collection.
        State.Shipment s = shipment("待取件", ids.subList(0, 2));
        MyOrderActivity a = openMyOrders();
        View end = page(a, 2).getView();
        assertTrue(idle(() -> text(end, R.id.tv_end_older).startsWith("共计")));
        View row = rows((ListView) end.findViewById(R.id.end_order_lv)).get(0);

        row.findViewById(R.id.ll_record).performClick();
        SendActivity detail = build(SendActivity.class, next(a));
        assertEquals("发货编号：" + s.sn, text(detail, R.id.tv_re_num));
        assertEquals("共计 2 件", text(detail, R.id.tv_titolnum));
        // The recheck asks the server again; here the status moves from 待取件 to 已发货 and the detail
        // screen closes.
        detail.findViewById(R.id.tv_evluanowww).performClick(); // recheck
        assertTrue(idle(() -> ShadowToast.showedToast("物流状态已更新：已发货")));
        assertTrue(detail.isFinishing());
        assertEquals("已发货", s.stauts);

        // The row built earlier is reused; its listener still opens the change screen from
        // MyOrderActivity a.
        row.findViewById(R.id.tv_update).performClick();
        UpdateOrderActivity update = build(UpdateOrderActivity.class, next(a));
        ListView lv = (ListView) update.findViewById(R.id.update_order_lv);
        rows(lv).get(0).findViewById(R.id.iv_logi_flag).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除订单编号为" + state.orders.get(ids.get(0)).sn + "的记录吗？", text(confirm.getWindow().getDecorView(), R.id.tv_conti));
        confirm.findViewById(R.id.tv_dedate_con).performClick();
        // Deleting in the dialog changes only the screen's count; the shipment changes when 确认 is
        // clicked.
        assertEquals("共计 1 件", text(update, R.id.tv_up_numtot));
        update.findViewById(R.id.tv_update_con).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("修改成功")));
        assertEquals(List.of(ids.get(1)), s.orderIds);
        // The removed order returns to waiting, after the third order in neither place but by id
        // order.
        assertEquals(List.of(ids.get(0), ids.get(2)), waitingIds());

        update.findViewById(R.id.iv_up_add).performClick(); // add more to this shipment
        MyOrderActivity more = build(MyOrderActivity.class, next(update));
        // Waiting now holds the first and third orders, so row 1 is the third one.
        View wait = selectWaiting(more, 1);
        next(wait, "自动处理快递");
        // Adding to an existing shipment ends with a toast rather than opening the pick-up screen.
        assertTrue(idle(() -> ShadowToast.showedToast("添加成功")));
        assertEquals(List.of(ids.get(1), ids.get(2)), s.orderIds);
        assertEquals(List.of(ids.get(0)), waitingIds());
    }

    /** An add refused because a checked order was shipped meanwhile; that order unchecked, the others are added. */
    @Test
    public void anOrderUncheckedAfterARefusedAddIsLeftOut() {
        List<String> ids = finishedDeal("1001", "1011", "1021");
        // Only the first order is shipped, so the add list shows the second and third as rows 0
        // and 1.
        State.Shipment s = shipment("待取件", ids.subList(0, 1));
        UpdateOrderActivity update = openUpdate();
        update.findViewById(R.id.iv_up_add).performClick();
        MyOrderActivity more = build(MyOrderActivity.class, next(update));
        View wait = selectWaiting(more, 0, 1);
        // The third order is shipped after it was checked, so the add request names an order no
        // longer waiting.
        State.Shipment other = shipment("待取件", ids.subList(2, 3));
        next(wait, "自动处理快递");
        assertTrue(idle(() -> wait.findViewById(R.id.handle_order_wu).getVisibility() == View.VISIBLE)); // refused
        // The refused add leaves the shipment as it was.
        assertEquals(ids.subList(0, 1), s.orderIds);

        // Unchecking row 1 leaves only the second order, which the server then accepts.
        rows((ListView) wait.findViewById(R.id.handle_order_lv)).get(1).findViewById(R.id.cb_log_parent).performClick();
        assertEquals("已选择 1 件", text(wait, R.id.tv_callFast_next));
        next(wait, "自动处理快递");
        assertTrue(idle(() -> ShadowToast.showedToast("添加成功")));
        assertEquals(ids.subList(0, 2), s.orderIds);
        assertEquals(ids.subList(2, 3), other.orderIds);
    }

    /** The pick-up list's "+" opens the waiting orders without those already listed; all of them join the list. */
    @Test
    public void morePickedUpOrdersJoinTheListOnceEach() {
        List<String> ids = finishedDeal("1001", "1011", "1021");
        MyOrderActivity a = openMyOrders();
        View wait = selectWaiting(a, 0);
        // The first popup is left without a choice; a second 下一步 must open a fresh one.
        wait.findViewById(R.id.tv_send_next).performClick(); // popup closed without a choice: 下一步 again
        next(wait, "自动处理快递");
        SendOrderActivity send = build(SendOrderActivity.class, next(a));
        assertEquals("共计 1 件", text(send, R.id.tv_up_numtott));

        send.findViewById(R.id.iv_up_addd).performClick();
        MyOrderActivity more = build(MyOrderActivity.class, next(send));
        View moreWait = selectWaiting(more);
        // The one order already on the pick-up screen is left out, so two rows remain.
        assertEquals(2, rows((ListView) moreWait.findViewById(R.id.handle_order_lv)).size());
        moreWait.findViewById(R.id.cb_parent).performClick();
        next(moreWait, "自动处理快递");
        SendOrderActivity again = build(SendOrderActivity.class, next(more));
        // The new pick-up screen holds the earlier order and the two added ones, each once.
        assertEquals("共计 3 件", text(again, R.id.tv_up_numtott));
        again.findViewById(R.id.tv_update_ok).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("呼叫快递成功") && ShadowToast.showedToast("门店状态正常")));
        assertEquals(ids, onlyShipment().orderIds);
    }

    /** Shipment records page -> the row's 修改 -> UpdateOrderActivity. */
    private UpdateOrderActivity openUpdate() {
        // Opens the change screen for the first shipment record, so at least one shipment must
        // exist.
        MyOrderActivity a = openMyOrders();
        View end = page(a, 2).getView();
        assertTrue(idle(() -> text(end, R.id.tv_end_older).startsWith("共计")));
        rows((ListView) end.findViewById(R.id.end_order_lv)).get(0).findViewById(R.id.tv_update).performClick();
        return build(UpdateOrderActivity.class, next(a));
    }

    private static void deleteRow(UpdateOrderActivity update, int index) {
        // Deletes one row through the confirm dialog; like a user's deletion it reaches the server
        // only on 确认.
        rows((ListView) update.findViewById(R.id.update_order_lv)).get(index).findViewById(R.id.iv_logi_flag).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dedate_con).performClick();
    }

    @Test
    public void nothingSelectedIsRefused() {
        // One order shipped, one still waiting.
        List<String> ids = finishedDeal("1001", "1011");
        State.Shipment s = shipment("待取件", ids.subList(0, 1));
        MyOrderActivity a = openMyOrders();
        // No row is checked before choosing the way, so the pick-up screen opens empty.
        next(selectWaiting(a), "自动处理快递");
        SendOrderActivity send = build(SendOrderActivity.class, next(a));
        assertEquals("共计 0 件", text(send, R.id.tv_up_numtott));
        send.findViewById(R.id.tv_update_ok).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("请选择待发货的订单")));
        // The refusal keeps the screen open.
        assertTrue(!send.isFinishing());

        UpdateOrderActivity update = openUpdate(); // add to the shipment with nothing checked: nothing is sent
        update.findViewById(R.id.iv_up_add).performClick();
        MyOrderActivity more = build(MyOrderActivity.class, next(update));
        View wait = selectWaiting(more);
        StandIn.server().clearRequests();
        // Cleared just before, so only requests caused by this empty add would be counted.
        next(wait, "自动处理快递");
        idle(() -> true);
        assertFalse(calls().contains("/Wuliu/wlAddOrders")); // the shipments tab may still be loading its list
        assertEquals(List.of(ids.get(0)), s.orderIds);
        assertEquals(List.of(ids.get(1)), waitingIds());
    }

    @Test
    public void aStoreLeftWithTooManyWaitingDevicesIsLockedAfterShipping() {
        // Seven devices, of which two are shipped, leave five waiting.
        finishedDeal("1001", "1011", "1021", "1022", "2001", "2002", "2011"); // lock_limit of store 1 is 5
        MyOrderActivity a = openMyOrders();
        next(selectWaiting(a, 0, 1), "自动处理快递");
        SendOrderActivity send = build(SendOrderActivity.class, next(a));
        // Set true before confirming; it reads false once LocalActivity has been started.
        BaseApplication.getInstance().getSpUtil().setLocal(true);
        send.findViewById(R.id.tv_update_ok).performClick();
        // peek does not remove the Intent, so next(send) below still returns it.
        assertTrue(idle(() -> shadowOf(send).peekNextStartedActivity() != null));
        assertEquals(LocalActivity.class.getName(), next(send).getComponent().getClassName());
        assertTrue(!BaseApplication.getInstance().getSpUtil().getLocal());
        assertEquals(5, waitingIds().size());
    }

    @Test
    public void shippingIsRefusedWithoutTrackingNumberOrStoreCourier() {
        finishedDeal("1001");
        MyOrderActivity a = openMyOrders();
        next(selectWaiting(a, 0), "人工处理快递");
        SendOrderzidongActivity self = build(SendOrderzidongActivity.class, next(a));
        // Confirming with no tracking number is refused and the item count stays.
        self.findViewById(R.id.tv_se_ok).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("请填写快递单号")));
        assertEquals("共计 1 件", text(self, R.id.tv_se_numtott));
        self.findViewById(R.id.tv_se_cancel).performClick();

        // The store's courier is emptied, so pick-up is refused before any shipment is made.
        state.stores.get("1").wl = "";
        MyOrderActivity b = openMyOrders();
        next(selectWaiting(b, 0), "自动处理快递");
        SendOrderActivity pickUp = build(SendOrderActivity.class, next(b));
        assertTrue(idle(() -> text(pickUp, R.id.tv_up_numm).startsWith("物流公司")));
        pickUp.findViewById(R.id.tv_update_ok).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("门店未设置物流公司")));
        assertEquals(0, state.shipments.size());
    }

    @Test
    public void aReceivedShipmentIsStockedAndCanNoLongerChange() {
        List<String> ids = finishedDeal("1001");
        // Already sent with a tracking number, so the recheck moves it to 已收货.
        State.Shipment s = shipment("已发货", ids);
        s.kuaidiSn = "SF1000";
        MyOrderActivity a = openMyOrders();
        View end = page(a, 2).getView();
        assertTrue(idle(() -> text(end, R.id.tv_end_older).startsWith("共计")));
        rows((ListView) end.findViewById(R.id.end_order_lv)).get(0).findViewById(R.id.ll_record).performClick();
        build(SendActivity.class, next(a)).findViewById(R.id.tv_evluanowww).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("物流状态已更新：已收货")));

        MyOrderActivity b = openMyOrders();
        View all = page(b, 0).getView();
        assertTrue(idle(() -> text(all, R.id.tv_phone_msg).startsWith("共计")));
        View order = rows((ListView) all.findViewById(R.id.all_order_lv)).get(0);
        // Once received, the order shows as stocked.
        assertEquals("已收货|已入库", text(order, R.id.tv_is_deliver_goods) + "|" + text(order, R.id.tv_is_ruku));
        View records = page(b, 2).getView();
        assertTrue(idle(() -> text(records, R.id.tv_end_older).startsWith("共计")));
        View row = rows((ListView) records.findViewById(R.id.end_order_lv)).get(0);
        assertEquals("(已收 1)", text(row, R.id.tv_now));
        row.findViewById(R.id.ll_record).performClick();
        // A received shipment offers no recheck.
        assertEquals(View.GONE, build(SendActivity.class, next(b)).findViewById(R.id.tv_evluanowww).getVisibility());
        row.findViewById(R.id.tv_update).performClick();
        View line = rows((ListView) build(UpdateOrderActivity.class, next(b)).findViewById(R.id.update_order_lv)).get(0);
        // Its lines can no longer be deleted; the station field is shown instead.
        assertEquals(View.INVISIBLE, line.findViewById(R.id.iv_logi_flag).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.wuliuStation).getVisibility());
    }

    @Test
    public void aShipmentLeftEmptyIsDropped() {
        List<String> ids = finishedDeal("1001", "1011");
        shipment("待取件", ids);
        UpdateOrderActivity update = openUpdate();
        // Row 1 is deleted before row 0 so the second index still points at a row after the first
        // deletion.
        deleteRow(update, 1);
        deleteRow(update, 0);
        assertEquals("共计 0 件", text(update, R.id.tv_up_numtot));
        update.findViewById(R.id.tv_update_con).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("修改成功")));
        // Confirming with no lines left removes the shipment and returns both orders to waiting.
        assertEquals(0, state.shipments.size());
        assertEquals(ids, waitingIds());
    }

    /** Leaving the change screen and coming back sends nothing: a deletion reaches the shipment only by 确认. */
    @Test
    public void aDeletionWaitsForConfirmWhenTheScreenIsLeftAndReopened() {
        List<String> ids = finishedDeal("1001", "1011");
        State.Shipment s = shipment("待取件", ids);
        MyOrderActivity a = openMyOrders();
        View end = page(a, 2).getView();
        assertTrue(idle(() -> text(end, R.id.tv_end_older).startsWith("共计")));
        rows((ListView) end.findViewById(R.id.end_order_lv)).get(0).findViewById(R.id.tv_update).performClick();
        ActivityController<UpdateOrderActivity> c = Robolectric.buildActivity(UpdateOrderActivity.class, next(a)).setup();
        UpdateOrderActivity update = c.get();
        deleteRow(update, 0);
        StandIn.server().clearRequests();
        // The controller runs the Activity through its stop and restart callbacks on the same
        // instance, so any work done on resume would show up here.
        c.pause().stop().restart().start().resume(); // another app, then back
        // Expected to time out: waiting up to 2000 without the update request appearing.
        assertFalse(MainLooper.idleUntil(() -> calls().contains("/Wuliu/updateWlOrders"), 2000));
        assertFalse(update.isFinishing());
        assertEquals(ids, s.orderIds);
        // The local deletion survives the restart and still shows one item.
        assertEquals("共计 1 件", text(update, R.id.tv_up_numtot));

        update.findViewById(R.id.tv_update_con).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("修改成功")));
        assertEquals(List.of(ids.get(1)), s.orderIds);
    }

    /** Orders added to a shipment are not carried into the next pick-up list. */
    @Test
    public void ordersAddedToAShipmentStayOutOfTheNextPickUp() {
        List<String> ids = finishedDeal("1001", "1011", "1021");
        State.Shipment s = shipment("待取件", ids.subList(0, 1));
        UpdateOrderActivity update = openUpdate();
        update.findViewById(R.id.iv_up_add).performClick();
        MyOrderActivity more = build(MyOrderActivity.class, next(update));
        // Row 0 of the add list is the second order, joined to the shipment holding the first.
        next(selectWaiting(more, 0), "自动处理快递");
        assertTrue(idle(() -> ShadowToast.showedToast("添加成功")));
        assertEquals(ids.subList(0, 2), s.orderIds);

        MyOrderActivity a = openMyOrders();
        next(selectWaiting(a, 0), "自动处理快递");
        SendOrderActivity send = build(SendOrderActivity.class, next(a));
        // Only the third order is left to pick up; the second, added to the shipment, is not
        // listed.
        assertEquals("共计 1 件", text(send, R.id.tv_up_numtott));
        send.findViewById(R.id.tv_update_ok).performClick();
        assertTrue(idle(() -> ShadowToast.showedToast("呼叫快递成功") && ShadowToast.showedToast("门店状态正常")));
        assertEquals(List.of(), waitingIds());
    }
}
