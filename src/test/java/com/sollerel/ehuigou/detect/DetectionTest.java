/*
 * Drives the store's detection screens end to end under Robolectric. Each test starts
 * MainActivity, opens the detection tab and logs in through LoginActivity with the SMS code read
 * back from StandIn's State. It then moves between screens by taking the next started Intent and
 * building its target activity with that Intent. Helpers seed detections straight into the shared
 * State, lay out lists so their rows exist, answer camera and scanner requests through Host, and
 * hand results back with receiveResult. Assertions check both the screens and what the app's
 * requests left in State and in the static DataRe.list.
 */
package com.sollerel.ehuigou.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.yanjiBean;
import com.sollerel.ehuigou.gt.DemoIntentService;
import com.sollerel.ehuigou.sta.DataRe;
import com.sollerel.ehuigou.testing.Host;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.AutoSendActivity;
import com.sollerel.ehuigou.view.AutoSuccseeActivity;
import com.sollerel.ehuigou.view.CameraActivity;
import com.sollerel.ehuigou.view.DoubleActivity;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MinutePicActivity;
import com.sollerel.ehuigou.view.RecordActivity;
import com.sollerel.ehuigou.view.YanjiActivity;
import com.sollerel.ehuigou.views.TopPopup;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.State;

/**
 * Detection by serial or QR (job 14) and DoubleActivity (job 24), from the app's start: the detection tab, the log-in
 * it asks for, CameraActivity's tiles, MinutePicActivity's photos, the push, YanjiActivity's results, the order from a
 * detection (AutoSendActivity) and the records (RecordActivity); then the app's own rules on that path.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Seed detections: iPhone 7 (report all "正常"), 华为 Mate 9, iPad Air 2. */
    static final String SN1 = "AD2017061500000001", SN2 = "AD2017061500000002", SN3 = "AD2017061500000003";

    /**
     * Set by openDetectionTab. Every helper that reads main or tab, such as typeSerial or records,
     * needs that call earlier in the same test.
     */
    private MainActivity main;
    /**
     * The view of the fragment tagged "QR". It holds the serial field, the next arrow, the scan
     * link and the records icon.
     */
    private View tab;

    @Before
    public void setUp() {
        // Runs before any activity is built, so the app already sees mounted external storage when
        // its photo steps check for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DataRe is static and outlives a single test. Clearing it here means later asserts on
        // DataRe.list count only this test's entries.
        DataRe.clearMap();
    }

    private static void waitFor(BooleanSupplier c) {
        // Runs the main looper until c holds, giving up after 20 000 ms, and fails if the
        // condition never became true. It is used after clicks whose answers are handled later,
        // not inside performClick.
        assertTrue(MainLooper.idleUntil(c, 20_000));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts as shown. INVISIBLE and GONE both read as false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String toast() {
        // Returns only the latest toast. A later toast replaces the text an earlier assert would
        // have read.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's start and its detection tab; the tab sends a store that is not logged in to LoginActivity. */
    private void openDetectionTab(String account, String pass, String phone) {
        // setup() runs create, start and resume, so the view tree exists before the tab button is
        // clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_QR).performClick();
        // A condition that never holds, with a zero timeout, only runs the work already queued.
        // This lets the fragment transaction commit before findFragmentByTag looks it up.
        MainLooper.idleUntil(() -> false, 0);
        tab = main.getSupportFragmentManager().findFragmentByTag("QR").getView();
        // With no saved token the tab starts LoginActivity. next asserts that target and builds
        // it.
        LoginActivity la = next(main, LoginActivity.class);
        ((EditText) la.findViewById(R.id.et_number)).setText(account);
        ((EditText) la.findViewById(R.id.et_pwd)).setText(pass);
        ((EditText) la.findViewById(R.id.et_phone)).setText(phone);
        // Asking for a code makes the server record one for this phone. The test reads it from
        // State below instead of from a message.
        la.findViewById(R.id.btn_code).performClick();
        waitFor(() -> StandIn.state().lastSmsCode(phone) != null);
        ((EditText) la.findViewById(R.id.et_unbind_name)).setText(StandIn.state().lastSmsCode(phone));
        la.findViewById(R.id.btn_login).performClick();
        // Login counts as done only when LoginActivity is finishing and the saved token is
        // non-empty. Waiting for both means later steps run as a logged-in store.
        waitFor(() -> la.isFinishing() && !BaseApplication.getInstance().getSpUtil().getToken().isEmpty());
    }

    private void openDetectionTab() {
        // The default account's detections get storeId "1", as typedSerialOpensItsDetection checks
        // and as held("1", …) seeds.
        openDetectionTab("chengdong", "123456", "13800000001");
    }

    /** Builds the activity that from started last, with the Intent it started (as the program joins them). */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the queue, so each started screen can be
        // taken only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong route fail here rather than as a later cast
        // error.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Building with the same Intent keeps its extras, such as virtualSn, for the new screen.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The detection of a typed serial: the tab's field and its next arrow. */
    private CameraActivity typeSerial(String sn) {
        ((EditText) tab.findViewById(R.id.et_searchh)).setText(sn);
        tab.findViewById(R.id.in_next).performClick();
        CameraActivity cam = next(main, CameraActivity.class);
        // Waits for both the three tiles and the list adapter. Both come from the serial's
        // detection answer, so reading the name or price earlier would see the empty layout.
        waitFor(() -> tiles(cam).getChildCount() == 3 && ((ListView) cam.findViewById(R.id.lsv_cam)).getAdapter() != null);
        return cam;
    }

    private static LinearLayout tiles(CameraActivity cam) {
        return (LinearLayout) cam.findViewById(R.id.ll_camer_nu);
    }

    private static boolean marked(CameraActivity cam, int tile) {
        // Each tile is a RelativeLayout whose second child is the mark. The mark turns VISIBLE
        // after the tile's photo screen returns a saved result.
        return ((RelativeLayout) tiles(cam).getChildAt(tile)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** The rows of a list as the screen lays them out. */
    private static List<View> rows(ListView list) {
        // A ListView creates its child views only on layout. Measuring 1080 wide and up to 20 000
        // high gives room for every row these tests use. Calling the helper again lays the rows
        // out anew from the adapter's current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /**
     * The photo screen that from opened for a result: each slot photographed (size x size, the host's camera), then
     * "确认保存"; its result goes back to from. Returns the photo screen.
     */
    private static MinutePicActivity takePhotos(Activity from, int size) throws Exception {
        // Keeps the request that from sent, so its result can be routed back to from after the
        // photo screen finishes.
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        MinutePicActivity pic = Robolectric.buildActivity(MinutePicActivity.class, opened.intent).setup().get();
        ListView slots = (ListView) pic.findViewById(R.id.lsv_min);
        // Rows are fetched again on each pass because every photo result changes the list.
        for (int r = 0; r < slots.getAdapter().getCount(); r++) {
            rows(slots).get(r).findViewById(R.id.iv_com).performClick();
            // Each shot is size wide and three quarters as high; with 640 that is 640 x 480.
            Host.answerCamera(pic, size, size * 3 / 4);
        }
        // The label reads the save text only once every slot holds a photo, so this assert proves
        // all slots were filled.
        assertEquals("确认保存", text(pic, R.id.tv_percent));
        pic.findViewById(R.id.re_bit).performClick();
        waitFor(pic::isFinishing);
        // The two activities were built separately, so the photo screen's result code and Intent
        // are handed to from by hand with receiveResult.
        shadowOf(from).receiveResult(opened.intent, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());
        return pic;
    }

    private static byte[] jpeg(int w, int h) {
        // Encodes a blank w x h bitmap as JPEG at quality 90. State.imageSize later reads only the
        // width and height back, so the pixels do not matter.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A detection that the store opened earlier, with good photos in the given slots (submitted when any). */
    private static State.Detection held(String store, String sn, String... slots) {
        State st = StandIn.state();
        synchronized (st) {
            // sn must be one of the seeded detections; otherwise get returns null and the next
            // line throws.
            State.Detection d = st.detections.get(sn);
            d.storeId = store;
            d.addTime = State.nowText();
            for (String slot : slots) {
                // Each slot gets its own 640 x 480 photo under a fresh id. The id is stored both
                // in the photos map and in the detection's slot map.
                State.Photo p = new State.Photo();
                p.id = st.newId();
                p.data = jpeg(640, 480);
                st.photos.put(p.id, p);
                d.photos.put(slot, p.id);
            }
            // A detection counts as submitted only when at least one slot was given. held("1",
            // SN2) leaves SN2 open, while SN3 with only slot "11" reads as failed in the records.
            d.submitted = slots.length > 0;
            return d;
        }
    }

    /**
     * The slot ids of the three tiles: "11" and "12", then "21" and "22", then "31". After a full
     * submit, d.photos.keySet() comes out in this order.
     */
    static final String[] ALL_SLOTS = {"11", "12", "21", "22", "31"};

    /** The tab's records: RecordActivity with its rows loaded. */
    private RecordActivity records() {
        // The records icon is on the tab. The list's rows exist only after its adapter is set by
        // the records answer, which is why the helper waits.
        tab.findViewById(R.id.iv_nuluu).performClick();
        RecordActivity rec = next(main, RecordActivity.class);
        ListView list = (ListView) rec.findViewById(R.id.reco_list);
        waitFor(() -> list.getAdapter() != null);
        return rec;
    }

    /** A record row's action menu: the items it offers. */
    private static TopPopup actions(RecordActivity rec, int row) {
        // Clicking a row's paiz_st view opens the action popup. The application's latest popup
        // window is taken as that popup.
        rows((ListView) rec.findViewById(R.id.reco_list)).get(row).findViewById(R.id.paiz_st).performClick();
        return (TopPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<String> items(TopPopup pop) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pop.getListView().getAdapter().getCount(); i++) {
            // Items are read from the popup list's adapter, in display order.
            out.add((String) pop.getListView().getAdapter().getItem(i));
        }
        return out;
    }

    /** YanjiActivity of the row, opened from the records. */
    private YanjiActivity results(RecordActivity rec, int row) {
        ListView list = (ListView) rec.findViewById(R.id.reco_list);
        // A null view with id 0 still runs the list's item listener for that position.
        list.performItemClick(null, row, 0);
        YanjiActivity yj = next(rec, YanjiActivity.class);
        ListView items = (ListView) yj.findViewById(R.id.lsv_yanji);
        waitFor(() -> items.getAdapter() != null);
        // Lays out the result rows once, so they exist when the caller reads them.
        rows(items);
        return yj;
    }

    // ---- the jobs

    @Test
    public void typedSerialOpensItsDetection() {
        openDetectionTab();
        CameraActivity cam = typeSerial(SN1);
        assertEquals("iPhone 7", text(cam, R.id.tv_anto_name));
        // The price text includes its leading spaces exactly as the screen shows it.
        assertEquals("      ￥2600", text(cam, R.id.tv_camer_max_price));
        assertEquals(4, ((ListView) cam.findViewById(R.id.lsv_cam)).getAdapter().getCount());
        // Typing the serial binds the detection to the logged-in store, whose id is "1".
        assertEquals("1", StandIn.state().detections.get(SN1).storeId);
    }

    @Test
    public void scannedSerialOpensItsDetection() {
        openDetectionTab();
        // The scan link opens CameraActivity first. Host.answerScanner then gives it SN2 as the
        // scanner's result, and the tiles appear once that detection loads.
        tab.findViewById(R.id.tv_qr).performClick();
        CameraActivity cam = next(main, CameraActivity.class);
        Host.answerScanner(cam, SN2);
        waitFor(() -> tiles(cam).getChildCount() == 3);
        assertEquals("华为 Mate 9", text(cam, R.id.tv_anto_name));
    }

    @Test
    public void shortSerialIsRefused() {
        openDetectionTab();
        ((EditText) tab.findViewById(R.id.et_searchh)).setText(SN1.substring(1));
        tab.findViewById(R.id.in_next).performClick();
        assertEquals("订单号有误!", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachTilesPhotosAreUploadedAndSubmitted() throws Exception {
        openDetectionTab();
        CameraActivity cam = typeSerial(SN1);
        // Each tile opens its photo screen for a result. Once takePhotos returns that result, the
        // tile's mark shows.
        for (int t = 0; t < 3; t++) {
            tiles(cam).getChildAt(t).performClick();
            takePhotos(cam, 640);
            assertTrue(marked(cam, t));
        }
        // Five pending uploads, two + two + one for the three tiles, matching ALL_SLOTS.
        assertEquals(5, DataRe.list.size());
        // Submitting shows img_logo, hides the submit button and empties DataRe.list, so the
        // pending uploads are used up by the submit.
        cam.findViewById(R.id.but_tijiao).performClick();
        waitFor(() -> shown(cam, R.id.img_logo));
        assertFalse(shown(cam, R.id.but_tijiao));
        assertTrue(DataRe.list.isEmpty());
        State.Detection d = StandIn.state().detections.get(SN1);
        assertTrue(d.submitted);
        assertEquals(Arrays.asList(ALL_SLOTS), new ArrayList<>(d.photos.keySet()));
        // Slot "21" holds the 640 x 480 shot from takePhotos, so its stored height is 480.
        assertEquals(480, State.imageSize(StandIn.state().photos.get(d.photos.get("21")).data)[1]);
    }

    @Test
    public void pushForTheSerialRefreshesTheDetection() {
        openDetectionTab();
        tab.findViewById(R.id.tv_qr).performClick();
        CameraActivity cam = next(main, CameraActivity.class);
        Host.answerScanner(cam, SN1);
        waitFor(() -> tiles(cam).getChildCount() == 3);
        // Before any push for this serial, the view-results button stays hidden.
        assertFalse(shown(cam, R.id.but_chakan));

        // Runs the push service directly, with the serial as its payload. The button is checked
        // right after with no waitFor.
        Robolectric.buildService(DemoIntentService.class, new Intent().putExtra("payload", SN1)).create().startCommand(0, 1);

        assertTrue(shown(cam, R.id.but_chakan));
        cam.findViewById(R.id.but_chakan).performClick();
        // The button passes the serial on to the next screen as virtualSn.
        assertEquals(SN1, shadowOf(cam).getNextStartedActivity().getStringExtra("virtualSn"));
    }

    @Test
    public void failedItemIsRetakenAndSent() throws Exception {
        // Only slots "11", "12" and "31" are held, so the item needing "21" and "22" reads as a
        // missing-photo failure in row 1.
        held("1", SN1, "11", "12", "31");
        openDetectionTab();
        YanjiActivity yj = results(records(), 0);
        assertEquals("iPhone 7", text(yj, R.id.tv_yanji_nam));
        List<View> items = rows((ListView) yj.findViewById(R.id.lsv_yanji));
        assertEquals("照片缺失或不清晰，请重新拍摄", ((TextView) items.get(1).findViewById(R.id.textView7)).getText().toString());
        // While any item fails, the ll_double choice stays hidden.
        assertFalse(shown(yj, R.id.ll_double));

        // The failed row's button opens a photo screen for that item. takePhotos fills it and
        // returns the result to yj.
        items.get(1).findViewById(R.id.button).performClick();
        takePhotos(yj, 640);
        assertTrue(shown(yj, R.id.but_submit));
        yj.findViewById(R.id.but_submit).performClick();
        // The submit button hides once the send is done. By then the server holds "21" and "22" as
        // well.
        waitFor(() -> !shown(yj, R.id.but_submit));
        assertTrue(StandIn.state().detections.get(SN1).photos.keySet().containsAll(Arrays.asList("21", "22")));

        // A new YanjiActivity built from the same Intent reloads the results. With every slot
        // present, the ll_double choice now shows.
        YanjiActivity again = Robolectric.buildActivity(YanjiActivity.class, yj.getIntent()).setup().get();
        waitFor(() -> ((ListView) again.findViewById(R.id.lsv_yanji)).getAdapter() != null);
        rows((ListView) again.findViewById(R.id.lsv_yanji));
        assertTrue(shown(again, R.id.ll_double));
    }

    @Test
    public void acceptedResultOpensTheOrder() {
        held("1", SN1, ALL_SLOTS);
        openDetectionTab();
        YanjiActivity yj = results(records(), 0);
        assertTrue(shown(yj, R.id.ll_double));
        // tv_e opens the order screen. The extras are compared with State after the click, so they
        // must match whatever cartId the detection then holds.
        yj.findViewById(R.id.tv_e).performClick();
        waitFor(() -> shadowOf(yj).peekNextStartedActivity() != null);
        Intent order = shadowOf(yj).getNextStartedActivity();
        assertEquals(AutoSendActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(StandIn.state().detections.get(SN1).cartId, order.getStringExtra("aa"));
        assertEquals(SN1, order.getStringExtra("virtualSn"));
    }

    @Test
    public void rejectedResultGoesBackToDetection() {
        held("1", SN1, ALL_SLOTS);
        openDetectionTab();
        YanjiActivity yj = results(records(), 0);
        // tv_r leads back to CameraActivity for the serial. The server's photos for it are
        // cleared, and the screen shows img_logo without the submit button.
        yj.findViewById(R.id.tv_r).performClick();
        waitFor(() -> shadowOf(yj).peekNextStartedActivity() != null);
        CameraActivity cam = next(yj, CameraActivity.class);
        waitFor(() -> tiles(cam).getChildCount() == 3);
        assertTrue(shown(cam, R.id.img_logo));
        assertFalse(shown(cam, R.id.but_tijiao));
        assertTrue(StandIn.state().detections.get(SN1).photos.isEmpty());
        // A tile on that screen answers with the already-handled toast instead of opening a photo
        // screen.
        tiles(cam).getChildAt(0).performClick();
        assertEquals("您已经申请过重验或提交过订单，暂不需处理", toast());
    }

    @Test
    public void orderFromADetectionWithPayModeBankAndCode() {
        held("1", SN1, ALL_SLOTS);
        openDetectionTab();
        RecordActivity rec = records();
        TopPopup pop = actions(rec, 0);
        // Item 1 of row 0's popup is the order action, the second of the two items a passed
        // detection offers.
        pop.getListView().performItemClick(null, 1, 0);
        waitFor(() -> shadowOf(rec).peekNextStartedActivity() != null);
        AutoSendActivity send = next(rec, AutoSendActivity.class);
        // The price arrives after the screen opens. 2600 matches the price CameraActivity showed
        // for SN1.
        waitFor(() -> text(send, R.id.tv_camer_max_pric).equals("2600"));

        // img_uppp picks the bank-card pay mode, which reaches the deal as payMode 5 and the
        // success screen as "5".
        send.findViewById(R.id.img_uppp).performClick();
        send.findViewById(R.id.et_accounn).performClick();
        // The bank chooser is a dialog with a list. Item 1 fills et_accounn with its name, and the
        // deal stores that bank's code as payDeposit.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lsv) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lsv)).performItemClick(null, 1, 0);
        assertEquals("中国建设银行", text(send, R.id.et_accounn));
        ((EditText) send.findViewById(R.id.et_accouuu)).setText("6217000010001234567");
        ((EditText) send.findViewById(R.id.et_nameee)).setText("张三");
        ((EditText) send.findViewById(R.id.et_carddd)).setText("440301199001011234");
        ((EditText) send.findViewById(R.id.et_phoneee)).setText("13900000009");
        // The order's SMS code is requested for the payee phone and read back from State, the same
        // way as at login.
        send.findViewById(R.id.tv_getcodeee).performClick();
        waitFor(() -> StandIn.state().lastSmsCode("13900000009") != null);
        ((EditText) send.findViewById(R.id.et_codeee)).setText(StandIn.state().lastSmsCode("13900000009"));
        send.findViewById(R.id.tv_evluanowww).performClick();

        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        Intent done = shadowOf(send).getNextStartedActivity();
        assertEquals(AutoSuccseeActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("5", done.getStringExtra("payMode"));
        // Takes the first deal. Only one deal is made in this test.
        State.Deal deal = StandIn.state().deals.values().iterator().next();
        assertTrue(deal.finished);
        assertEquals(5, deal.payMode);
        assertEquals("6217000010001234567", deal.payAccount);
        assertEquals("CCB", deal.payDeposit);
        // The deal's first order id equals the orderId of the cart linked to SN1, tying the order
        // back to this detection.
        assertEquals(deal.orderIds.get(0), StandIn.state().carts.get(StandIn.state().detections.get(SN1).cartId).orderId);
    }

    @Test
    public void recordsListPastDetectionsAndActOnThem() {
        // Three states are seeded: SN1 passed with every slot, SN2 open with none, and SN3 failed
        // with only "11".
        held("1", SN1, ALL_SLOTS);
        held("1", SN2);
        held("1", SN3, "11");
        openDetectionTab();
        RecordActivity rec = records();
        List<View> rows = rows((ListView) rec.findViewById(R.id.reco_list));
        assertEquals(3, rows.size());
        // Row 0 is SN3, the last one seeded, so the list runs from the latest back.
        assertEquals(SN3, ((TextView) rows.get(0).findViewById(R.id.re_data)).getText().toString());
        assertEquals("检机状态:检测未通过", ((TextView) rows.get(0).findViewById(R.id.yanji_st)).getText().toString());
        // A failed detection offers only details. A passed one (row 2) offers re-check and order,
        // and an open one (row 1) offers only the photo step.
        assertEquals(Arrays.asList("查看详情"), items(actions(rec, 0)));
        assertEquals(Arrays.asList("申请重验", "现在下单"), items(actions(rec, 2)));
        TopPopup pop = actions(rec, 1);
        assertEquals(Arrays.asList("拍照验机"), items(pop));
        pop.getListView().performItemClick(null, 0, 0);
        CameraActivity cam = next(rec, CameraActivity.class);
        waitFor(() -> tiles(cam).getChildCount() == 3);
        assertEquals("华为 Mate 9", text(cam, R.id.tv_anto_name));
        // An open detection's camera screen keeps its submit button.
        assertTrue(shown(cam, R.id.but_tijiao));
    }

    /** DoubleActivity opened with an item of two photos, as flag "2". */
    private static DoubleActivity doubleActivity() {
        // Item "2" with the two slots "21" and "22", parsed by Gson into the bean the screen reads
        // from its "yanjiBean" extra, alongside flag "2".
        String item = "{\"item_id\":\"2\",\"item_name\":\"屏幕\",\"new_array\":[{\"item_id\":\"21\",\"item_title\":\"白色底图\"},"
                + "{\"item_id\":\"22\",\"item_title\":\"黑色底图\"}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleActivity.class)
                .putExtra("yanjiBean", new Gson().fromJson(item, yanjiBean.DataBean.ItemListBean.class)).putExtra("flag", "2");
        return Robolectric.buildActivity(DoubleActivity.class, intent).setup().get();
    }

    @Test
    public void doubleActivityTakesAndUploadsAnItemsPhotos() throws Exception {
        openDetectionTab();
        DoubleActivity dbl = doubleActivity();
        ListView slots = (ListView) dbl.findViewById(R.id.lsv_min);
        // Row 1 shows the second slot's title with two leading spaces added.
        assertEquals("  黑色底图", ((TextView) rows(slots).get(1).findViewById(R.id.contenttitle)).getText().toString());
        // nothing to save before a photo; a cancelled camera keeps no photo
        dbl.findViewById(R.id.re_bit).performClick();
        assertEquals("请将照片拍摄完整", toast());
        assertFalse(dbl.isFinishing());
        rows(slots).get(0).findViewById(R.id.iv_com).performClick();
        // The camera request is answered with RESULT_CANCELED and no data, so row 0's image stays
        // GONE.
        shadowOf(dbl).receiveResult(shadowOf(dbl).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, rows(slots).get(0).findViewById(R.id.img).getVisibility());
        for (int r = 0; r < 2; r++) {
            rows(slots).get(r).findViewById(R.id.iv_com).performClick();
            // The default answer is 640 wide, as the upload check at the end reads back.
            Host.answerCamera(dbl);
        }
        assertTrue(rows(slots).get(1).findViewById(R.id.img).getVisibility() == View.VISIBLE);
        // a retaken photo takes the place of the row's first one
        Host.nextSecond();
        // cancel_imgg reopens the camera for row 1. Its 400 x 400 answer replaces the earlier 640
        // shot, which is why the second upload reads 400 wide.
        rows(slots).get(1).findViewById(R.id.cancel_imgg).performClick();
        Host.answerCamera(dbl, 400, 400);
        // rows showing photos leave the list's data alone: laid out again (as a loaded image asks), it keeps its rows
        List<View> shown = rows(slots);
        slots.requestLayout();
        // The same View objects must come back after requestLayout; new row views would mean the
        // list's data was changed.
        assertEquals(shown, rows(slots));
        // Counting the stored photos first lets the two new uploads be picked from the end of the
        // map. The subList relies on the map keeping insertion order.
        int before = StandIn.state().photos.size();
        dbl.findViewById(R.id.re_bit).performClick();
        waitFor(dbl::isFinishing);
        // Result code 9 with "station" true is what the opener receives after a successful save.
        assertEquals(9, shadowOf(dbl).getResultCode());
        assertTrue(shadowOf(dbl).getResultIntent().getBooleanExtra("station", false));
        assertEquals(before + 2, StandIn.state().photos.size());
        List<State.Photo> sent = new ArrayList<>(StandIn.state().photos.values()).subList(before, before + 2);
        assertEquals(Arrays.asList(640, 400), Arrays.asList(State.imageSize(sent.get(0).data)[0], State.imageSize(sent.get(1).data)[0]));
    }

    @Test
    public void doubleActivityOffersTheSaveAgainWhenTheUploadFails() throws Exception {
        openDetectionTab();
        DoubleActivity dbl = doubleActivity();
        ListView slots = (ListView) dbl.findViewById(R.id.lsv_min);
        // Each shot's File is kept so one can be deleted later. nextSecond between shots keeps
        // their file names apart.
        List<File> files = new ArrayList<>();
        for (int r = 0; r < 2; r++) {
            rows(slots).get(r).findViewById(R.id.iv_com).performClick();
            files.add(Host.answerCamera(dbl));
            Host.nextSecond();
        }
        // the server refuses the upload: the progress goes and the save is offered again
        StandInServer.Handler own = StandIn.server().route("POST", "/AutoDetection/uploadImg", req -> State.fail("500", "服务器错误"));
        try {
            dbl.findViewById(R.id.re_bit).performClick();
            // The progress dialog is the latest dialog right after the click. Its closing marks
            // the refusal as handled.
            Dialog refused = ShadowDialog.getLatestDialog();
            waitFor(() -> !refused.isShowing());
        } finally {
            StandIn.server().route("POST", "/AutoDetection/uploadImg", own);
        }
        // After the refusal, the save text is back and the screen is still open.
        assertEquals("确认保存", text(dbl, R.id.tv_percent));
        assertFalse(dbl.isFinishing());
        // the upload does not go through (a photo's file is gone from the storage): the same
        assertTrue(files.get(0).delete());
        dbl.findViewById(R.id.re_bit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // The deleted file ends with the data-error toast and leaves the screen as it was after
        // the refusal.
        assertEquals("数据错误", toast());
        assertEquals("确认保存", text(dbl, R.id.tv_percent));
        assertFalse(dbl.isFinishing());
    }

    // ---- the rules these jobs rest on

    @Test
    public void cameraRefusesAnUnknownSerialAndAnUnfinishedSubmit() {
        openDetectionTab();
        ((EditText) tab.findViewById(R.id.et_searchh)).setText("AD2017061500000009");
        tab.findViewById(R.id.in_next).performClick();
        CameraActivity unknown = next(main, CameraActivity.class);
        waitFor(unknown::isFinishing);
        assertEquals("订单号不存在！", toast());

        CameraActivity cam = typeSerial(SN1);
        // Submitting before any photo is taken toasts and keeps the button. The request log shows
        // no sendPhotoMsg, so nothing was sent to the server.
        cam.findViewById(R.id.but_tijiao).performClick();
        assertEquals("请把照片拍完", toast());
        assertTrue(shown(cam, R.id.but_tijiao));
        assertFalse(StandIn.server().requests().toString().contains("sendPhotoMsg"));
    }

    @Test
    public void cameraTakesAnEmptyAnswerAsAnUnknownSerialAndClosesOnBackOnly() {
        openDetectionTab();
        // An empty body for getMsg is treated like an unknown serial: the screen finishes with the
        // same toast.
        StandInServer.Handler own = StandIn.server().route("POST", "/AutoDetection/getMsg",
                req -> new StandInServer.Raw("application/json; charset=utf-8", new byte[0]));
        try {
            ((EditText) tab.findViewById(R.id.et_searchh)).setText(SN1);
            tab.findViewById(R.id.in_next).performClick();
            CameraActivity empty = next(main, CameraActivity.class);
            waitFor(empty::isFinishing);
        } finally {
            StandIn.server().route("POST", "/AutoDetection/getMsg", own);
        }
        assertEquals("订单号不存在！", toast());

        CameraActivity cam = typeSerial(SN1);
        // A volume key's down and up leave the screen open. Only a back key down finishes it.
        cam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        cam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(cam.isFinishing());
        cam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(cam.isFinishing());
    }

    @Test
    public void aTilesPhotoScreenCountsItsSlotsAndSavesOnce() throws Exception {
        openDetectionTab();
        CameraActivity cam = typeSerial(SN1);
        tiles(cam).getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(cam).getNextStartedActivityForResult();
        MinutePicActivity pic = Robolectric.buildActivity(MinutePicActivity.class, opened.intent).setup().get();
        // Tile 0 is the item titled "外观", with slots "11" and "12".
        assertEquals("外观", text(pic, R.id.tv_title_miu));
        ListView slots = (ListView) pic.findViewById(R.id.lsv_min);
        rows(slots).get(1).findViewById(R.id.iv_com).performClick();
        Host.answerCamera(pic, 300, 300);
        // One of two slots filled gives 50%. Retaking the same slot keeps it at 50%, so a replaced
        // photo is not counted twice.
        assertEquals("50%", text(pic, R.id.tv_percent));
        rows(slots).get(1).findViewById(R.id.cancel_imgg).performClick();
        Host.answerCamera(pic, 300, 300);
        assertEquals("50%", text(pic, R.id.tv_percent));
        // the second slot shot before the first: each photo stays with its slot (files are named by the second)
        Host.nextSecond();
        rows(slots).get(0).findViewById(R.id.iv_com).performClick();
        // Slot 0 gets a 400 x 400 shot after slot 1's 300 x 300. The loop below expects "11" to be
        // 400 wide and "12" 300 wide.
        Host.answerCamera(pic, 400, 400);
        pic.findViewById(R.id.re_bit).performClick();
        waitFor(pic::isFinishing);
        shadowOf(cam).receiveResult(opened.intent, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());
        assertTrue(marked(cam, 0));
        // Two pending uploads, one per slot, even though slot "12" was shot twice.
        assertEquals(2, DataRe.list.size());
        for (com.sollerel.ehuigou.bean.UpdateImageData d : DataRe.list) { // slots "11", "12"
            int[] size = State.imageSize(StandIn.state().photos.get(d.getPhoto_id()).data);
            assertEquals("photo of slot " + d.getItem_id(), "11".equals(d.getItem_id()) ? 400 : 300, size[0]);
        }

        // The stored photo count is taken before reopening, to show the second save uploads
        // nothing.
        int photos = StandIn.state().photos.size();
        tiles(cam).getChildAt(0).performClick();
        MinutePicActivity saved = Robolectric.buildActivity(MinutePicActivity.class,
                shadowOf(cam).getNextStartedActivityForResult().intent).setup().get();
        // A tile that was already saved reopens with the save text at once.
        assertEquals("确认保存", text(saved, R.id.tv_percent));
        saved.findViewById(R.id.re_bit).performClick();
        // The second save toasts and keeps the screen open instead of finishing again.
        assertEquals("已经保存过", toast());
        assertFalse(saved.isFinishing());
        assertEquals(photos, StandIn.state().photos.size());
    }

    @Test
    public void aTilesPhotoScreenStaysForOtherKeysAndAsksAgainForAPhotoItLost() throws Exception {
        openDetectionTab();
        CameraActivity cam = typeSerial(SN1);
        tiles(cam).getChildAt(0).performClick();
        ActivityController<MinutePicActivity> c = Robolectric.buildActivity(MinutePicActivity.class,
                shadowOf(cam).getNextStartedActivityForResult().intent).setup();
        c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A volume key leaves the photo screen open.
        assertFalse(c.get().isFinishing());
        // the screen is made anew (e.g. a rotation) while the camera is open: the shot is asked for again
        rows((ListView) c.get().findViewById(R.id.lsv_min)).get(0).findViewById(R.id.iv_com).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(c.get()).getNextStartedActivityForResult();
        // The camera was asked to write to the EXTRA_OUTPUT path. The test writes a real JPEG
        // there, creating the folders first, as a camera app would.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), jpeg(640, 480));
        // recreate builds a new activity instance, so the camera's result reaches an instance that
        // did not start the request.
        c.recreate();
        shadowOf(c.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        assertEquals("请重新拍照", toast());
    }

    @Test
    public void orderScreenRefusesMissingFieldsAndItsBackIconAsks() {
        held("1", SN1, ALL_SLOTS);
        openDetectionTab();
        RecordActivity rec = records();
        actions(rec, 0).getListView().performItemClick(null, 1, 0);
        waitFor(() -> shadowOf(rec).peekNextStartedActivity() != null);
        AutoSendActivity send = next(rec, AutoSendActivity.class);
        View submit = send.findViewById(R.id.tv_evluanowww);
        // In img_wxpayyy's mode, the payee phone is checked first.
        send.findViewById(R.id.img_wxpayyy).performClick();
        submit.performClick();
        assertEquals("请填写收款人手机号！", toast());
        // In img_monnn's mode the checks run in order: the ID number, then the name, then the
        // code. Each refusal has its own toast, so each fill moves on to the next check.
        send.findViewById(R.id.img_monnn).performClick();
        submit.performClick();
        assertEquals("请输入正确的身份证号码", toast());
        ((EditText) send.findViewById(R.id.et_carddd)).setText("440301199001011234");
        submit.performClick();
        assertEquals("请输入姓名", toast());
        ((EditText) send.findViewById(R.id.et_nameee)).setText("张三");
        submit.performClick();
        assertEquals("请输入验证码", toast());
        // None of the refused submits created a deal.
        assertTrue(StandIn.state().deals.isEmpty());

        // The back icon asks first with an AlertDialog. Its positive button finishes the screen.
        send.findViewById(R.id.iv_nuluu).performClick();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(send::isFinishing);
    }

    @Test
    public void storesPayTypeAndStockDecideTheOrder() {
        // SN2 is held for store "2" and opened with that store's account, so it is row 0 in that
        // store's records.
        held("2", SN2, ALL_SLOTS);
        openDetectionTab("chengxi", "654321", "13800000002");
        RecordActivity rec = records();
        actions(rec, 0).getListView().performItemClick(null, 1, 0);
        waitFor(() -> shadowOf(rec).peekNextStartedActivity() != null);
        AutoSendActivity send = next(rec, AutoSendActivity.class);
        Dialog stock = ShadowDialog.getLatestDialog();
        // Back leaves the stock dialog showing. tv_dixin picks the stock, and the deal later
        // records houseId 2.
        stock.onBackPressed(); // the stock is chosen, not skipped
        assertTrue(stock.isShowing());
        stock.findViewById(R.id.tv_dixin).performClick();
        // Of the five pay-mode icons, this store shows only img_monnn and img_alipayyy. The order
        // below ends with payMode "1".
        assertEquals(Arrays.asList(true, false, true, false, false), Arrays.asList(shown(send, R.id.img_monnn),
                shown(send, R.id.img_wxpayyy), shown(send, R.id.img_alipayyy), shown(send, R.id.img_yifubaooo), shown(send, R.id.img_uppp)));
        ((EditText) send.findViewById(R.id.et_nameee)).setText("李四");
        ((EditText) send.findViewById(R.id.et_carddd)).setText("330106198505051234");
        ((EditText) send.findViewById(R.id.et_phoneee)).setText("13900000008");
        send.findViewById(R.id.tv_getcodeee).performClick();
        waitFor(() -> StandIn.state().lastSmsCode("13900000008") != null);
        ((EditText) send.findViewById(R.id.et_codeee)).setText(StandIn.state().lastSmsCode("13900000008"));
        send.findViewById(R.id.tv_evluanowww).performClick();
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals("1", shadowOf(send).getNextStartedActivity().getStringExtra("payMode"));
        State.Deal deal = StandIn.state().deals.values().iterator().next();
        assertEquals(1, deal.payMode);
        assertEquals(2, deal.houseId);
        assertEquals("2", deal.storeId);
    }

    @Test
    public void anOrderedDetectionOffersNothingMore() {
        // A cart carrying an order id and linked to the detection makes it count as ordered.
        State.Detection d = held("1", SN1, ALL_SLOTS);
        State.Cart c = new State.Cart();
        c.id = StandIn.state().newId();
        c.storeId = "1";
        c.model = d.model;
        c.orderId = "900";
        StandIn.state().carts.put(c.id, c);
        d.cartId = c.id;
        openDetectionTab();
        RecordActivity rec = records();
        View row = rows((ListView) rec.findViewById(R.id.reco_list)).get(0);
        // An ordered row shows the success status and hides its action icon, so no popup can be
        // opened for it.
        assertEquals("下单成功", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.paiz_st).getVisibility());
        // Opened from such a row, the results screen gets isOrdered true and shows neither the
        // ll_double choice nor the submit button.
        YanjiActivity yj = results(rec, 0);
        assertTrue(yj.getIntent().getBooleanExtra("isOrdered", false));
        assertFalse(shown(yj, R.id.ll_double));
        assertFalse(shown(yj, R.id.but_submit));
    }
}
