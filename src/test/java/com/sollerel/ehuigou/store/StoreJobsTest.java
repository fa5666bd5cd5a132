/*
 * Runs the store jobs end to end in Robolectric against the StandIn server. Each job starts from
 * MainActivity and moves between screens by taking the Intent a screen started and building the
 * target activity with it. Private helpers tap and then let the main looper run, type into fields,
 * turn the wheel picker as a finger would, and wait with MainLooper.idleUntil. Other helpers add
 * waiting devices to the server's State and move the local hour with tickAt. Tests assert on
 * toasts, started screens, the getSpUtil preferences and the server's logged requests and records.
 * The default time zone is saved for each test and restored after it.
 */
package com.sollerel.ehuigou.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.fragment.BusRegFragment;
import com.sollerel.ehuigou.fragment.ComRegFragment;
import com.sollerel.ehuigou.testing.Host;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.view.LocalActivity;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MenActivity;
import com.sollerel.ehuigou.view.MenDianActivity;
import com.sollerel.ehuigou.view.MineActivity;
import com.sollerel.ehuigou.view.MyOrderActivity;
import com.sollerel.ehuigou.view.RegisterActivity;
import com.sollerel.ehuigou.view.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import standin.State;

/**
 * Jobs 5-7 from the app's start against the stand-in: register a store from Mine (company and business forms), the
 * store's address from Mine (show, edit, show again), the store lock (minute timer and start check, lock screen,
 * unlock, home); then an empty required field, the pickers, the lock screen's branches and the timer's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * JUnit builds one test object per method, so each test gets a fresh StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Read when the test object is built, so before any tickAt in the test changes the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** ButterKnife's click debouncing is one static flag, set again by a runnable that an earlier test may have left. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void restoreZone() {
        // Puts back the zone saved at construction, so a later test does not run in the zone the
        // last tickAt chose.
        TimeZone.setDefault(zone);
    }

    // ---- how the program joins its screens

    private static void await(BooleanSupplier cond, String what) {
        // Waits twenty seconds at most; the message names what never arrived.
        assertTrue("timed out waiting for " + what, MainLooper.idleUntil(cond, 20_000));
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent it returns, so each call moves on to the next
        // started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The target is built with the app's own Intent, so its extras reach it as they do in the
        // app.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MineActivity mine(MainActivity main) {
        // The home tab's entry is found through the activity, because its window holds the
        // fragment's views.
        tap(main.findViewById(R.id.tv_home_mine));
        return follow(main, MineActivity.class);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click listeners take no tap until then). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * A pick as a finger makes it: one selection event, from the spinner's own layout. Robolectric's setSelection
     * otherwise also calls the listener at once, so a province pick sent two city requests, and the later answer
     * reset the city spinner to its first entry after the test had picked another one.
     */
    private static void select(Spinner spinner, int position) {
        // The property is set only around this one call and cleared in finally, so other spinners
        // and later tests get Robolectric's default even if setSelection throws.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Idling runs the selection event that the layout posted, which is the one listener call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast after the count'th one, and returns its text. */
    private static String toastAfter(int count) {
        // The caller takes the count before acting, so a leftover toast with the same text cannot
        // end the wait.
        await(() -> ShadowToast.shownToastCount() > count, "a toast");
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in as store 1 through Mine's login button and the log-in screen, with the code from the stand-in. */
    private static void login(MineActivity mine) {
        click(mine, R.id.btn_loginn);
        LoginActivity login = follow(mine, LoginActivity.class);
        // The decor view reaches every view of the window, which type needs.
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_number, "chengdong");
        type(root, R.id.et_pwd, "123456");
        type(root, R.id.et_phone, "13800000001");
        click(login, R.id.btn_code);
        // The code exists only after the request reached the server, so this wait keeps the code
        // request ahead of the log-in.
        await(() -> StandIn.state().lastSmsCode("13800000001") != null, "the SMS code");
        type(root, R.id.et_unbind_name, StandIn.state().lastSmsCode("13800000001"));
        click(login, R.id.btn_login);
        // A non-empty store id in the preferences shows that the log-in answer was handled.
        await(() -> !"".equals(sp().getStoreId()), "the log-in");
    }

    private static SharePreferenceUtil sp() {
        return BaseApplication.getInstance().getSpUtil();
    }

    /** The open wheel picker: shows its entries, is turned to index as a finger turns it, then closed. */
    private static String[] pick(int index) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A picker must already be open; tapPicker has waited for it.
        assertTrue(pop.isShowing());
        NumberPicker picker = pop.getContentView().findViewById(R.id.picker_address);
        String[] shown = picker.getDisplayedValues();
        int old = picker.getValue();
        // NumberPicker.setValue does not notify its listener, so the change event is sent by hand.
        // When the index is already shown, no event is sent, as a finger that leaves the wheel
        // sends none.
        if (index != old) {
            picker.setValue(index);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
        }
        // Closing with the cancel button keeps the turned entry, as the row texts checked after
        // each pick below show.
        tap(pop.getContentView().findViewById(R.id.btn_cancel));
        return shown;
    }

    /** Taps a picker row of the form; the province row's first tap waits for the list from the stand-in. */
    private static void tapPicker(View form, int id) {
        // The popup shown before the tap is kept, so the wait ends only when a different one
        // appears and not on the old picker.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(form.findViewById(id));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before, "a picker");
    }

    private static <F extends Fragment> F page(RegisterActivity register, Class<F> cls) {
        // Returns the first fragment of the given class among the register screen's pages; if none
        // is found, the test fails.
        for (Fragment f : register.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static long requests(String path) {
        // Counts every logged request whose text contains path, so a prefix such as /Register/
        // counts all requests under it.
        return StandIn.server().requests().stream().filter(r -> r.contains(path)).count();
    }

    /** A finished deal of store 1 with n devices that no shipment holds yet (what the lock rule counts). */
    private static void waiting(int n) {
        State s = StandIn.state();
        // The deal and its orders are added under the state's lock, so code that also locks the
        // state sees them together.
        synchronized (s) {
            State.Deal deal = new State.Deal();
            deal.id = s.newId();
            deal.storeId = "1";
            deal.adminId = "101";
            // The deal is finished and no shipment holds its orders, so each of the n orders
            // counts as a device waiting to ship.
            deal.finished = true;
            s.deals.put(deal.id, deal);
            for (int i = 0; i < n; i++) {
                State.Order o = new State.Order();
                o.id = s.newId();
                o.dealId = deal.id;
                deal.orderIds.add(o.id);
                s.orders.put(o.id, o);
            }
        }
    }

    /** Sets the clock's zone so that it is hour:30 now, then a minute tick arrives. */
    private static void tickAt(int hour) {
        // Milliseconds since midnight UTC, because currentTimeMillis counts from the epoch in UTC.
        long ofDay = System.currentTimeMillis() % 86_400_000L;
        // The offset that puts now at hour:30. For example, at 14:00 UTC (50,400,000) and hour 9,
        // 34,200,000 minus 50,400,000 is -16,200,000, which floorMod turns into 70,200,000.
        long offset = Math.floorMod(hour * 3_600_000L + 1_800_000L - ofDay, 86_400_000L);
        // An offset of 12 h or more loses a day, so 70,200,000 becomes -16,200,000 (UTC-4:30,
        // local time 9:30). The hour of day stays the same; only the date can move.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= 43_200_000L ? offset - 86_400_000L : offset), "tick"));
        // The broadcast reaches the screen's minute receiver, and idling runs what it posted.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- jobs

    @Test
    public void registerFromMineSendsBothFormsAndShowsTheResult() throws Exception {
        // External storage is reported as mounted for the business form's camera steps.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MineActivity mine = mine(start());

        click(mine, R.id.btn_registerr);
        RegisterActivity register = follow(mine, RegisterActivity.class);
        View com = page(register, ComRegFragment.class).getView();
        type(com, R.id.et_comname, "城南回收店");
        tapPicker(com, R.id.lin_address);
        // pick returns the entries shown; index 2 is 广东省.
        assertArrayEquals(new String[]{"北京市", "浙江省", "广东省"}, pick(2));
        tapPicker(com, R.id.lin_address_middle);
        // The city list follows the chosen province: 广东省's three cities, of which index 1 is 深圳市.
        assertArrayEquals(new String[]{"广州市", "深圳市", "东莞市"}, pick(1));
        tapPicker(com, R.id.lin_typecom);
        // Index 1 of the store types, which shows below as 校园商铺.
        pick(1);
        assertEquals("广东省 深圳市 校园商铺", text(com, R.id.tv_address) + " " + text(com, R.id.tv_address_middle)
                + " " + text(com, R.id.tv_typecom));
        type(com, R.id.et_username, "赵南");
        type(com, R.id.et_tel, "13900000009");
        type(com, R.id.et_alladdress, "南山路9号");
        tap(com.findViewById(R.id.btn_register));
        // The register screen finishes once the application is accepted.
        await(register::isFinishing, "the company application");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        ResultActivity result = follow(register, ResultActivity.class);
        assertEquals("申请已提交，请等待审核", text(result.getWindow().getDecorView(), R.id.tv_result));
        click(result, R.id.btn_result);
        // The result screen's button finishes it, which leaves Mine ready to start the second
        // application.
        assertTrue(result.isFinishing());

        click(mine, R.id.btn_registerr);
        register = follow(mine, RegisterActivity.class);
        View bus = page(register, BusRegFragment.class).getView();
        type(bus, R.id.et_busname, "城北数码");
        tapPicker(bus, R.id.lin_address);
        // Index 1 of the province list (浙江省) and then of its cities (宁波市), as the business record
        // below shows.
        pick(1);
        tapPicker(bus, R.id.lin_address_middle);
        pick(1);
        type(bus, R.id.et_username, "钱北");
        type(bus, R.id.et_tel, "13900000008");
        tap(bus.findViewById(R.id.img_photo1));
        // Each camera answer's file is kept so it can be compared with the uploaded photo bytes.
        File front = Host.answerCamera(register);
        tap(bus.findViewById(R.id.img_photo3));
        File back = Host.answerCamera(register);
        tap(bus.findViewById(R.id.btn_register));
        await(register::isFinishing, "the business application");
        follow(register, ResultActivity.class);

        List<Map<String, Object>> apps = StandIn.state().applications;
        // Both applications are kept in the order they were sent.
        assertEquals(2, apps.size());
        Map<String, Object> c = apps.get(0);
        // The company record holds the typed fields, the picked names, and store_type 1 for the
        // type picked at index 1.
        assertEquals("城南回收店|广东省|深圳市|赵南|13900000009|南山路9号|1", String.join("|", (String) c.get("store_name"),
                (String) c.get("province"), (String) c.get("city"), (String) c.get("person_name"),
                (String) c.get("person_phone"), (String) c.get("detail_add"), (String) c.get("store_type")));
        Map<String, Object> b = apps.get(1);
        assertEquals("城北数码|浙江省|宁波市|钱北|13900000008", String.join("|", (String) b.get("business_name"),
                (String) b.get("province"), (String) b.get("city"), (String) b.get("user_name"), (String) b.get("user_phone")));
        // photos holds two ids in the order taken, front then back; each id's stored data must
        // equal its file's bytes.
        List<?> photos = (List<?>) b.get("photos");
        assertEquals(2, photos.size());
        assertArrayEquals(Files.readAllBytes(front.toPath()), StandIn.state().photos.get((String) photos.get(0)).data);
        assertArrayEquals(Files.readAllBytes(back.toPath()), StandIn.state().photos.get((String) photos.get(1)).data);
    }

    @Test
    public void storeScreenFromMineShowsTheAddressAndTheEditorChangesIt() {
        MainActivity main = start();
        MineActivity mine = mine(main);
        login(mine);

        click(mine, R.id.tv_mendian);
        MenDianActivity store = follow(mine, MenDianActivity.class);
        View root = store.getWindow().getDecorView();
        // The address comes from a request after the screen opens, so the test waits for its text.
        await(() -> text(root, R.id.tv_local).equals("所在地区：广东省-深圳市"), "the store's address");
        assertEquals("详细地址：深南大道1001号", text(root, R.id.tv_minute));
        assertEquals("城东回收店", text(root, R.id.tv_mendiann));

        click(store, R.id.tv_menupdate);
        // The store screen finishes when the editor opens, so the later visit gets a fresh
        // MenDianActivity from Mine.
        assertTrue(store.isFinishing());
        MenActivity edit = follow(store, MenActivity.class);
        Spinner province = (Spinner) edit.findViewById(R.id.spinner);
        Spinner city = (Spinner) edit.findViewById(R.id.spinnerr);
        // The editor loads the first province's cities without any tap; one city in the list means
        // that answer has arrived.
        await(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1, "the first province's cities");
        select(province, 1);
        // Province 1 has two cities, and the wait ends when their list is in.
        await(() -> city.getAdapter().getCount() == 2, "浙江省's cities");
        select(city, 1);
        // Entry 2 of this spinner is stored as wl 3.
        select((Spinner) edit.findViewById(R.id.spinner_WL), 2);
        // The map tap sets the location, which is recorded below as latitude 0 and longitude 0.
        tap(edit.findViewById(R.id.bmapView));
        type(edit.getWindow().getDecorView(), R.id.et_name, "中山路18号");
        type(edit.getWindow().getDecorView(), R.id.et_per_name, "孙宁");
        type(edit.getWindow().getDecorView(), R.id.et_per_num, "13900000007");
        click(edit, R.id.tv_men_con);
        // The confirm dialog shows the picked names before anything is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("所属省份：浙江省 所属区市：宁波市", ((TextView) confirm.findViewById(R.id.tv_co)).getText() + " "
                + ((TextView) confirm.findViewById(R.id.tv_con)).getText());
        // Confirming sends the update, and the editor finishes once it is accepted.
        tap(confirm.findViewById(R.id.tv_up_con));
        await(edit::isFinishing, "the address update");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        State.Store s = StandIn.state().stores.get("1");
        // The store keeps province and city as the codes the editor sent, with the other fields as
        // typed or picked.
        assertEquals("330000|330200|中山路18号|3|孙宁|13900000007|latitude: 0.0, longitude: 0.0",
                String.join("|", s.province, s.city, s.addr, s.wl, s.principal, s.phone, s.lbs));
        click(mine, R.id.tv_mendian);
        View again = follow(mine, MenDianActivity.class).getWindow().getDecorView();
        // A fresh store screen shows the new place by name.
        await(() -> text(again, R.id.tv_local).equals("所在地区：浙江省-宁波市"), "the new address");
        assertEquals("详细地址：中山路18号", text(again, R.id.tv_minute));
    }

    @Test
    public void lockedStoreIsSentToTheLockScreenAndUnlockedReturnsHome() {
        // The check below locks store 1, so five waiting devices are enough to meet the lock rule.
        waiting(5);
        MainActivity main = start();
        login(mine(main));

        tickAt(9);
        // A tick at 9:30 with someone logged in runs the lock check, which sets the local flag.
        await(() -> sp().getLocal(), "the timer's lock check");
        // The timer's check starts the lock screen from the running start screen.
        Intent locked = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalActivity.class.getName(), locked.getComponent().getClassName());

        MainActivity restarted = start();
        // A new start screen checks the lock itself while starting; the wait ends when it starts a
        // screen.
        await(() -> shadowOf(restarted).peekNextStartedActivity() != null, "the check at start");
        LocalActivity lock = follow(restarted, LocalActivity.class);
        click(lock, R.id.but_onlocal);
        // The unlock request clears the local flag.
        await(() -> !sp().getLocal(), "the unlock request");
        assertEquals("解锁申请已通过，请尽快发货", ShadowToast.getTextOfLatestToast());
        // After an unlock, the recheck button is shown.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.but_loading).getVisibility());
        click(lock, R.id.but_loading);
        await(() -> shadowOf(lock).peekNextStartedActivity() != null, "the recheck");
        follow(lock, MainActivity.class);
        // Three checks in all: the timer's, the new start screen's and the lock screen's recheck.
        assertEquals(3, requests("/Store/checkStoreLock"));
    }

    // ---- a harmless mistake

    @Test
    public void companyFormWithoutAShopNameIsRefusedAndNothingIsSent() {
        MineActivity mine = mine(start());
        click(mine, R.id.btn_registerr);
        RegisterActivity register = follow(mine, RegisterActivity.class);
        View com = page(register, ComRegFragment.class).getView();
        type(com, R.id.et_username, "赵南");
        type(com, R.id.et_tel, "13900000009");
        type(com, R.id.et_alladdress, "南山路9号");
        tap(com.findViewById(R.id.btn_register));
        // Runs the main looper for 300 ms so that any toast or request after the tap has time to
        // appear; the false result is ignored.
        MainLooper.idleUntil(() -> false, 300);

        assertEquals("商铺名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // Not one request under /Register/ was made.
        assertEquals(0, requests("/Register/"));
        assertTrue(StandIn.state().applications.isEmpty());
    }

    @Test
    public void companyFormWithAPickerLeftUnchosenIsRefusedAndNothingIsSent() {
        MineActivity mine = mine(start());
        click(mine, R.id.btn_registerr);
        RegisterActivity register = follow(mine, RegisterActivity.class);
        View com = page(register, ComRegFragment.class).getView();
        type(com, R.id.et_comname, "城南回收店");
        type(com, R.id.et_username, "赵南");
        type(com, R.id.et_tel, "13900000009");
        type(com, R.id.et_alladdress, "南山路9号");
        tap(com.findViewById(R.id.btn_register));
        MainLooper.idleUntil(() -> false, 300);
        // Empty pickers are refused one at a time, starting with the province.
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());

        tapPicker(com, R.id.lin_address);
        pick(2);
        tap(com.findViewById(R.id.btn_register));
        MainLooper.idleUntil(() -> false, 300);
        // With a province chosen, the city is checked next.
        assertEquals("请选择市区", ShadowToast.getTextOfLatestToast());

        tapPicker(com, R.id.lin_address_middle);
        pick(1);
        tap(com.findViewById(R.id.btn_register));
        MainLooper.idleUntil(() -> false, 300);
        // Then the store type; the form is still not sent.
        assertEquals("请选择商铺类型", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertEquals(0, requests("/Register/registerCom"));
        assertTrue(StandIn.state().applications.isEmpty());
    }

    // ---- the rules these jobs rest on

    /** A picker reopened shows its first entry, and that entry is what the form sends. */
    @Test
    public void reopenedPickerSendsTheEntryItShows() {
        MineActivity mine = mine(start());
        click(mine, R.id.btn_registerr);
        RegisterActivity register = follow(mine, RegisterActivity.class);
        View com = page(register, ComRegFragment.class).getView();
        type(com, R.id.et_comname, "城南回收店");
        tapPicker(com, R.id.lin_address);
        pick(2);
        // The reopened wheel starts at entry 0, so pick(0) sends no change event.
        tapPicker(com, R.id.lin_address);
        pick(0);
        tapPicker(com, R.id.lin_address_middle);
        // The city list holds only 北京市's entry, although the province row had first taken 广东省.
        assertArrayEquals(new String[]{"北京市"}, pick(0));
        tapPicker(com, R.id.lin_typecom);
        pick(0);
        type(com, R.id.et_username, "赵南");
        type(com, R.id.et_tel, "13900000009");
        type(com, R.id.et_alladdress, "南山路9号");
        tap(com.findViewById(R.id.btn_register));
        await(register::isFinishing, "the application");

        assertEquals("北京市", text(com, R.id.tv_address));
        // Both the row and the sent province are the entry that the reopened wheel showed.
        assertEquals("北京市", StandIn.state().applications.get(0).get("province"));
    }

    /**
     * The lock screen: still locked, the recheck keeps it and shows why; "去发货" opens the orders waiting to ship;
     * an unlock holds only for the devices waiting then, so one more device locks the store again at the next check.
     */
    @Test
    public void lockScreenKeepsALockedStoreAndOffersShipping() {
        waiting(5);
        MainActivity main = start();
        login(mine(main));
        tickAt(9);
        await(() -> sp().getLocal(), "the timer's lock check");
        // The lock screen that the timer's check started.
        LocalActivity lock = follow(main, LocalActivity.class);

        // Counted before the tap, so the wait below needs a new toast.
        int toasts = ShadowToast.shownToastCount();
        click(lock, R.id.but_loading);
        assertEquals("门店待发货旧机过多，已被锁定，请尽快发货", toastAfter(toasts));
        // The store is still locked, so the recheck starts no screen.
        assertNull(shadowOf(lock).peekNextStartedActivity());

        click(lock, R.id.but_local_send);
        Intent ship = shadowOf(lock).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), ship.getComponent().getClassName());
        // 去发货 opens the order list with fa set to true.
        assertTrue(ship.getBooleanExtra("fa", false));

        click(lock, R.id.but_onlocal);
        // The store is unlocked now, with the waiting count as it stood at this request.
        await(() -> !sp().getLocal(), "the unlock request");
        // One more waiting device is added after the unlock.
        waiting(1);
        toasts = ShadowToast.shownToastCount();
        click(lock, R.id.but_loading);
        // The next check locks the store again and again starts nothing.
        assertEquals("门店待发货旧机过多，已被锁定，请尽快发货", toastAfter(toasts));
        assertNull(shadowOf(lock).peekNextStartedActivity());
    }

    /** A lock check that fails (the network is down at the timer's check) says so and takes its spinner away. */
    @Test
    public void failedLockCheckHidesItsSpinner() {
        MainActivity main = start();
        login(mine(main));
        // The steps inside run under StandIn.offline; the last assert runs after it.
        StandIn.offline(() -> {
            tickAt(9);
            // The check shows this loading dialog first.
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertEquals("卖力加载中", text(spinner.getWindow().getDecorView(), R.id.id_tv_loadingmsg));
            await(() -> "数据错误".equals(ShadowToast.getTextOfLatestToast()), "the failed check's message");
            // The failed check has dismissed its dialog.
            assertFalse(spinner.isShowing());
        });
        // A failed check does not lock the store.
        assertFalse(sp().getLocal());
    }

    /**
     * The minute timer checks the lock once per half-day while someone is logged in: once in the morning, once in
     * the afternoon, once again the next morning; without a login it only says "未登录".
     */
    @Test
    public void timerChecksTheLockOncePerHalfDay() {
        MainActivity main = start();
        // Before the log-in, the tick only shows 未登录.
        tickAt(9);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());

        login(mine(main));
        // Ticks at these hours, with checks giving the total count wanted after each. The ticks at
        // 9 and 11 share one morning check, 15 and 23 share one afternoon check, and the morning
        // after them adds one more.
        int[] hours = {9, 9, 11, 15, 15, 23, 9, 9};
        long[] checks = {1, 1, 1, 2, 2, 2, 3, 3};
        for (int i = 0; i < hours.length; i++) {
            tickAt(hours[i]);
            long want = checks[i];
            // want is copied on each pass because the lambda needs an effectively final value.
            await(() -> requests("/Store/checkStoreLock") == want, want + " checks after the tick at " + hours[i] + " (#" + i + ")");
        }
        // Another 500 ms lets any late check arrive before the count is read again.
        MainLooper.idleUntil(() -> false, 500);
        assertEquals(3, requests("/Store/checkStoreLock"));
        // There are no waiting devices, so none of the checks started the lock screen.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
