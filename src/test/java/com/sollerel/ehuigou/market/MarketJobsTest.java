/*
 * Drives the market flows of the app under Robolectric, from placing carts to paying out.
 * Server-side helpers build carts over plain HTTP: a price, the photo items, the uploads, then the
 * serial and photo message. They then hand the carts in under a title. App-side helpers log in
 * through LoginActivity, open MainActivity's market tab and read its expandable list, finding a
 * cart's row by the serial that serial() derives from the cart id. Each test clicks through the
 * screens, waits on MainLooper.idleUntil for asynchronous answers, and checks both the views and
 * the records in the shared State that the StandIn rule serves.
 */
package com.sollerel.ehuigou.market;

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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.fragment.MarketFragment;
import com.sollerel.ehuigou.testing.Host;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.AutoSuccseeActivity;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MarketPayActivity;
import com.sollerel.ehuigou.view.SimpleAgainActivity;
import com.sollerel.ehuigou.view.SimpleResultActivity;
import com.sollerel.ehuigou.view.WeixinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import standin.State;

/**
 * Jobs 12-13 from the app's start: the market tab (handed-in carts by title, paged by last_id), a cart's check
 * result (details, photos, price, a recheck, failed photos retaken), placing an order and paying the customer out;
 * then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Used both as the title carts are handed in under and as the payee's phone; customer() reads
     * the SMS code sent to this number back from state.
     */
    static final String CUSTOMER = "13900000009";
    /**
     * Shared with the StandIn server: tests read models, question groups, carts, deals, batches
     * and accounts from it directly rather than asking the app.
     */
    private final State state = StandIn.state();
    /**
     * Used only by the seeding helpers; the app's screens make their own requests.
     */
    private final OkHttpClient http = new OkHttpClient();

    // ---- the stand-in's side: carts handed in as the app's pricing, photo and sendJhCarts requests leave them

    private JsonObject post(String path, RequestBody body) {
        // Posts synchronously to the fixed base URL plus path and closes the response through
        // try-with-resources. Any answer whose code is not "200" fails at once, with the path and
        // the whole answer in the message, so a broken seeding step stops at the call that broke.
        // An IOException is rethrown as AssertionError, so callers need no throws clause.
        try (okhttp3.Response r = http.newCall(new okhttp3.Request.Builder().url("http://api.recycle.example" + path)
                .post(body).build()).execute()) {
            JsonObject answer = new Gson().fromJson(r.body().string(), JsonObject.class);
            assertEquals(path + ": " + answer, "200", answer.get("code").getAsString());
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject post(String path, Object json) {
        // Serialises any value, State.obj maps included, with Gson and sends it as a text/plain
        // body.
        return post(path, RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(json)));
    }

    /**
     * Encodes an all-black square of side by side pixels as JPEG. Only the size varies, and the
     * check judges photos by it: the tests use 640 for a photo that passes and 100 for one that
     * fails.
     */
    private static byte[] jpeg(int side) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** A cart of model typeId priced with the first answer of each group, with a serial and one photo per side given. */
    private String cart(String typeId, int... photoSides) throws Exception {
        // One option id per question group of the model, always the first option, each followed by
        // a comma. Three groups give "a,b,c," with the trailing comma kept; this is sent as
        // leftstr.
        StringBuilder ids = new StringBuilder();
        for (State.Group g : state.questionsOf(state.models.get(typeId))) {
            ids.append(g.options.get(0).id).append(',');
        }
        // The token comes from the app's stored session, so logIn() must run before cart(), as
        // every caller does.
        String token = BaseApplication.getInstance().getSpUtil().getToken();
        String cartId = post("/Item/getPrice", State.obj("type_id", typeId, "admin_id", "101", "token", token,
                "store_id", "1", "leftstr", ids.toString(), "rightstr", "")).getAsJsonObject("data").get("cart_id").getAsString();
        // The cart's photo items, in the server's order; the i-th upload is paired with the i-th
        // item.
        com.google.gson.JsonArray items = post("/AutoDetection/getJhPhoto", State.obj("cart_id", cartId, "store_id", "1"))
                .getAsJsonObject("data").getAsJsonArray("item");
        List<Object> photoMsg = new ArrayList<>();
        // With no sides given, photo_msg goes out empty; more sides than items would make
        // items.get(i) throw.
        for (int i = 0; i < photoSides.length; i++) {
            RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), jpeg(photoSides[i]));
            // Each upload is a one-file multipart form under the field image0; the first element
            // of data is the aid that links the upload to its item.
            String aid = post("/AutoDetection/uploadImg", new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image0", "p.jpg", file).build()).getAsJsonArray("data").get(0).getAsString();
            photoMsg.add(State.obj("item_id", items.get(i).getAsJsonObject().get("item_id").getAsString(), "aid", aid));
        }
        // The serial sent here is the one row() later looks for in the market list.
        post("/AutoDetection/sendJhPhotoMsg", State.obj("cart_id", cartId, "type_sn_id", serial(cartId),
                "admin_id", "101", "photo_msg", photoMsg));
        return cartId;
    }

    private static String serial(String cartId) {
        // "35" followed by the cart id zero-padded to 13 digits, 15 characters in all. Cart id 7
        // gives "350000000000007". The id must parse as an int, or parseInt throws.
        return String.format("35%013d", Integer.parseInt(cartId));
    }

    private void handIn(String title, String... cartIds) {
        // Ids are joined by commas with a trailing comma, so ids 4 and 5 go out as "4,5,". The
        // title becomes the group heading in the market tab.
        post("/AutoDetection/sendJhCartsLogs", State.obj("store_id", "1", "title", title, "cart_id", String.join(",", cartIds) + ","));
    }

    // ---- the app's side

    /** Logs in as store 1's account through LoginActivity, with the code the stand-in sent. */
    private void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.et_number, "chengdong");
        text(login, R.id.et_pwd, "123456");
        text(login, R.id.et_phone, "13800000001");
        login.findViewById(R.id.btn_code).performClick();
        // The code is read back from state once it has been recorded for the login phone, up to 10
        // seconds.
        assertTrue(MainLooper.idleUntil(() -> state.lastSmsCode("13800000001") != null, 10_000));
        // The result is ignored. A condition that never holds, with a zero limit, only lets the
        // main looper run once more before the code field is filled.
        MainLooper.idleUntil(() -> false, 0);
        text(login, R.id.et_unbind_name, state.lastSmsCode("13800000001"));
        login.findViewById(R.id.btn_login).performClick();
        // Login counts as done only when account 101's token in state equals the token the app
        // stored, so both sides agree before any seeding call uses it.
        assertTrue(MainLooper.idleUntil(() -> state.accounts.get("101").token != null
                && state.accounts.get("101").token.equals(BaseApplication.getInstance().getSpUtil().getToken()), 10_000));
    }

    /**
     * Typing into a field of an activity; the two overloads below read a TextView from an activity
     * or from a drawn row.
     */
    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** From the start: the market tab of the logged-in store, once its first answer arrived. */
    private MarketFragment marketTab(MainActivity main) {
        // The wait ends only when the fragment exists and its list has an adapter. An empty first
        // answer leaves no adapter, which is why the empty-tab test waits for a toast instead of
        // calling this.
        main.findViewById(R.id.btn_market).performClick();
        assertTrue(MainLooper.idleUntil(() -> market(main) != null && market(main).expand_listView.getRefreshableView().getExpandableListAdapter() != null, 10_000));
        return market(main);
    }

    private static MarketFragment market(MainActivity main) {
        // Null until the market tab has been shown.
        return (MarketFragment) main.getSupportFragmentManager().findFragmentByTag("market");
    }

    private static List<String> titles(MarketFragment f) {
        // Each group header is drawn fresh through the adapter and tv_nummmm is read, in group
        // order, giving values such as "13900000006 ( 共计 1台 )".
        ExpandableListAdapter a = f.expand_listView.getRefreshableView().getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) {
            out.add(text(a.getGroupView(g, true, null, f.expand_listView.getRefreshableView()), R.id.tv_nummmm));
        }
        return out;
    }

    /** The row of the cart, as the list draws it (its listeners set). */
    private static View row(MarketFragment f, String cartId) {
        // Every child of every group is drawn fresh and matched on its tv_number text, "机器串号 :"
        // plus the serial. The first match wins; a cart with no row fails the test with its id.
        ExpandableListAdapter a = f.expand_listView.getRefreshableView().getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                View v = a.getChildView(g, c, false, null, f.expand_listView.getRefreshableView());
                if (text(v, R.id.tv_number).equals("机器串号 :" + serial(cartId))) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row for cart " + cartId);
    }

    /** A finger drag on the pull-to-refresh list, laid out tall enough to show every row. */
    private static void drag(View ptr, float fromY, float toY) {
        // An exact 1080 by 20000 layout makes every row fit, so the list sits at both its top and
        // its bottom. The gesture is DOWN, two MOVEs (to the midpoint, then the end) and UP at x
        // 540, 10 ms apart. From 15000 to 14000 the finger moves up through 14500, a pull up that
        // loads more; from 10 to 1000 it moves down from the top, a refresh.
        ptr.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 1080, 20_000);
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, (fromY + toY) / 2, toY};
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, ys[0], 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 540, ys[1], 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 540, ys[2], 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 540, ys[2], 0));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once. The target is built with that intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean toast(String text) {
        // Only the latest toast counts, so an earlier toast with the same text no longer matches
        // once another has been shown.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private MainActivity home() {
        logIn();
        // Built after logging in, so the main screen starts with the session in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** From the start: the market tab, the cart's box ticked, 下单. */
    private MarketPayActivity payScreen(String cartId) {
        MainActivity main = home();
        MarketFragment f = marketTab(main);
        // Ticks the cart's own box; the count must then read one, so nothing else was ticked
        // before 下单 starts the pay screen.
        row(f, cartId).findViewById(R.id.cb_child).performClick();
        assertEquals("已选择 1 件", text(f.getView(), R.id.tv_num));
        f.getView().findViewById(R.id.but_back).performClick();
        return next(main, MarketPayActivity.class);
    }

    /** The customer's name, id card and phone, and the code the stand-in sent to that phone. */
    private void customer(MarketPayActivity pay, boolean withCode) {
        // Fills the customer's name, id card and phone, then waits for the success toast of the
        // code request. Without the code the form is left ready for the refusal test.
        text(pay, R.id.et_nameee, "张三");
        text(pay, R.id.et_carddd, "110101199001011234");
        text(pay, R.id.et_phoneee, CUSTOMER);
        pay.findViewById(R.id.tv_getcodeee).performClick();
        assertTrue(MainLooper.idleUntil(() -> toast("验证码发送成功"), 10_000));
        if (withCode) {
            text(pay, R.id.et_codeee, state.lastSmsCode(CUSTOMER));
        }
    }

    private State.Deal submit(MarketPayActivity pay) {
        // Waits with peek so that next() can still take the started screen afterwards. Exactly one
        // deal must exist, which holds because state is fresh for each test.
        pay.findViewById(R.id.tv_evluanowww).performClick();
        assertTrue(MainLooper.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 10_000));
        assertEquals(1, state.deals.size());
        return state.deals.values().iterator().next();
    }

    // ---- jobs

    @Test
    public void marketTabListsHandedInCartsByTitlePagedByLastId() throws Exception {
        // Logging in comes first because cart() needs the app's token.
        logIn();
        // Six hand-ins of one cart each, titled 13900000001 to 13900000006 in that order; the list
        // shows the newest first.
        for (int i = 1; i <= 6; i++) {
            handIn("1390000000" + i, cart("1022"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarketFragment f = marketTab(main);
        // The first page holds five groups, so the oldest, 13900000001, only appears after a pull
        // up.
        List<String> newestFive = List.of("13900000006 ( 共计 1台 )", "13900000005 ( 共计 1台 )", "13900000004 ( 共计 1台 )",
                "13900000003 ( 共计 1台 )", "13900000002 ( 共计 1台 )");
        assertEquals(newestFive, titles(f));
        // batches.get(5) is the sixth hand-in, the group shown first.
        View first = row(f, state.batches.get(5).cartIds.get(0));
        assertEquals("红米 Note 4", text(first, R.id.tv_phone_name));
        assertEquals("已验", text(first, R.id.tv_phone_state));
        assertEquals("400", text(first, R.id.tv_price));

        drag(f.expand_listView, 15_000, 14_000); // pull up: the groups below the last title_id are appended
        // The pull up appends only the remaining sixth group.
        assertTrue(MainLooper.idleUntil(() -> titles(f).size() == 6, 10_000));
        assertEquals("13900000001 ( 共计 1台 )", titles(f).get(5));
        drag(f.expand_listView, 15_000, 14_000);
        // A second pull up finds nothing older than the last group and says so with a toast.
        assertTrue(MainLooper.idleUntil(() -> toast("暂无更多"), 10_000));
        drag(f.expand_listView, 10, 1_000); // pull down: from the top again
        // The refresh drops the appended group and reloads only the first page of five.
        assertTrue(MainLooper.idleUntil(() -> titles(f).size() == 5, 10_000));
        assertEquals(newestFive, titles(f));
    }

    /** Opened before anything was handed in, the tab shows the carts handed in since at the next pull up. */
    @Test
    public void pullUpOnAnEmptyTabShowsCartsHandedInSince() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_market).performClick();
        // With nothing handed in, the first answer yields only this toast and no adapter.
        assertTrue(MainLooper.idleUntil(() -> toast("暂无更多"), 10_000));
        handIn(CUSTOMER, cart("1022"));
        // The fragment is read directly, since marketTab() would wait for an adapter that is not
        // there yet.
        MarketFragment f = market(main);
        drag(f.expand_listView, 15_000, 14_000);
        assertTrue(MainLooper.idleUntil(() -> f.expand_listView.getRefreshableView().getExpandableListAdapter() != null, 10_000));
        assertEquals(List.of(CUSTOMER + " ( 共计 1台 )"), titles(f));
    }

    @Test
    public void checkResultShowsDetailsPhotosPriceAndAsksForARecheck() throws Exception {
        logIn();
        // Three 640-pixel photos, all of which pass the check.
        String cartId = cart("1001", 640, 640, 640);
        handIn(CUSTOMER, cartId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A click on the row body, not its box, opens the check result.
        row(marketTab(main), cartId).performClick();
        SimpleResultActivity result = next(main, SimpleResultActivity.class);
        // Details arrive asynchronously, so the model name is the sign that they are loaded.
        assertTrue(MainLooper.idleUntil(() -> shown(result, R.id.tv_phone_name).equals("iPhone 7"), 10_000));
        assertEquals("2600", shown(result, R.id.tv_phone_price));
        ListView answers = (ListView) result.findViewById(R.id.listView);
        View channel = answers.getAdapter().getView(0, null, answers);
        assertEquals("购买渠道", text(channel, R.id.tv_key1));
        assertEquals("(国行)", text(channel, R.id.tv_value1));
        Adapter photos = ((android.widget.GridView) result.findViewById(R.id.gridView)).getAdapter();
        assertEquals(3, photos.getCount());
        ImageView mark = (ImageView) photos.getView(0, null, null).findViewById(R.id.img_state);
        // A passed photo carries the right_img mark.
        assertEquals(R.mipmap.right_img, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // The recheck asks for a reason in a dialog. Confirming it finishes the result screen and
        // leaves the cart in 重验 with that reason stored.
        result.findViewById(R.id.tv_examination).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_entry_msg)).setText("外观与照片不符");
        dialog.findViewById(R.id.but_sure).performClick();
        assertTrue(MainLooper.idleUntil(result::isFinishing, 10_000));
        assertEquals("重验", state.carts.get(cartId).status);
        assertEquals("外观与照片不符", state.carts.get(cartId).afreshMsg);
    }

    @Test
    public void failedCartsPhotosAreRetakenAndSentAgain() throws Exception {
        // External storage is reported as mounted before the retake screen takes its photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn();
        String cartId = cart("1001", 640, 100, 100); // the last two photos are too small: the check fails them
        handIn(CUSTOMER, cartId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View failed = row(marketTab(main), cartId);
        assertEquals("失败", text(failed, R.id.tv_phone_state));
        failed.performClick();
        SimpleResultActivity result = next(main, SimpleResultActivity.class);
        // The message names only the two failed photos, and the handling panel stays hidden for a
        // failed cart.
        assertTrue(MainLooper.idleUntil(() -> shown(result, R.id.tv_msg).equals("问题说明:以下照片缺失或不清晰，请重新拍摄：背面照、关于本机"), 10_000));
        assertEquals(View.GONE, result.findViewById(R.id.lin_handler).getVisibility());

        result.findViewById(R.id.tv_again_photo).performClick();
        SimpleAgainActivity again = next(result, SimpleAgainActivity.class);
        ListView items = (ListView) again.findViewById(R.id.lv);
        assertTrue(MainLooper.idleUntil(() -> items.getAdapter() != null, 10_000));
        // One row per failed photo, in the order the message lists them.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("关于本机", text(items.getAdapter().getView(1, null, items), R.id.contenttitle));
        // shot in another order than the rows', each photo stays with its row's item
        int[][] shots = {{1, 300}, {0, 400}}; // row, side in pixels
        for (int[] shot : shots) {
            // Before each shot the Host clock moves on a second; the row's own camera button is
            // clicked and the camera answers with an image of the given side.
            Host.nextSecond();
            items.getAdapter().getView(shot[0], null, items).findViewById(R.id.iv_com).performClick();
            Host.answerCamera(again, shot[1], shot[1]);
        }
        // Sending again clears the failure: the cart returns to 已验 with an empty remark.
        again.findViewById(R.id.tv_tijiao).performClick();
        assertTrue(MainLooper.idleUntil(again::isFinishing, 10_000));
        assertEquals("已验", state.carts.get(cartId).status);
        assertEquals("", state.carts.get(cartId).failureRemark);
        for (int[] shot : shots) { // rows 0, 1 are items "2", "3"
            // Each stored photo is decoded and its width compared with the side shot for its row.
            // Row 1 maps to item "3" and must be 300 pixels wide; row 0 maps to item "2" and must
            // be 400.
            int[] size = State.imageSize(state.photos.get(state.carts.get(cartId).photos.get(String.valueOf(shot[0] + 2))).data);
            assertEquals("photo of row " + shot[0], shot[1], size[0]);
        }
    }

    @Test
    public void orderPaidOutToABankCardFromTheBankList() throws Exception {
        logIn();
        String cartId = cart("1001", 640, 640, 640);
        handIn(CUSTOMER, cartId);
        MarketPayActivity pay = payScreen(cartId);
        customer(pay, true);
        // The img_uppp button picks pay mode 5, as the deal later shows.
        pay.findViewById(R.id.img_uppp).performClick();
        pay.findViewById(R.id.et_accounn).performClick(); // the bank list, by Volley
        // The bank list arrives asynchronously in a dialog, so the wait is for a dialog that has
        // its list.
        assertTrue(MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lsv) != null, 10_000));
        ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lsv);
        assertEquals(5, banks.getAdapter().getCount());
        View ccb = banks.getAdapter().getView(1, null, banks);
        assertEquals("中国建设银行", text(ccb, R.id.tv_it));
        // Picking row 1 fills the bank field with its name, and the deal records the bank's code
        // as payDeposit.
        banks.performItemClick(ccb, 1, 0);
        assertEquals("中国建设银行", shown(pay, R.id.et_accounn));
        text(pay, R.id.et_accouuu, "6217000000000000001");

        State.Deal deal = submit(pay);
        assertEquals(5, deal.payMode);
        assertEquals("CCB", deal.payDeposit);
        assertEquals("6217000000000000001", deal.payAccount);
        assertEquals("张三", deal.userName);
        assertEquals(CUSTOMER, deal.userPhone);
        assertTrue("finished by getOrderDetailSubmitTwo", deal.finished);
        // The cart is linked to the first order id of the deal.
        assertEquals(deal.orderIds.get(0), state.carts.get(cartId).orderId);
        AutoSuccseeActivity done = next(pay, AutoSuccseeActivity.class);
        // For a card payout the success screen stays open until its button returns to
        // MainActivity.
        assertFalse(done.isFinishing());
        done.findViewById(R.id.but_ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderPaidOutByWeChatOpensTheWeixinPage() throws Exception {
        logIn();
        String cartId = cart("1001", 640, 640, 640);
        handIn(CUSTOMER, cartId);
        MarketPayActivity pay = payScreen(cartId);
        customer(pay, true);
        // img_wxpayyy picks pay mode 2, which needs a payee phone: submitting without one only
        // shows a toast.
        pay.findViewById(R.id.img_wxpayyy).performClick();
        pay.findViewById(R.id.tv_evluanowww).performClick();
        assertTrue(toast("请填写收款人手机号！"));
        text(pay, R.id.et_accounttt, "13700000007");

        State.Deal deal = submit(pay);
        assertEquals(2, deal.payMode);
        assertEquals("13700000007", deal.payAccount);
        assertTrue(deal.finished);
        AutoSuccseeActivity done = next(pay, AutoSuccseeActivity.class);
        // For this mode the success screen finishes at once and opens WeixinActivity on the store
        // page.
        assertTrue(done.isFinishing());
        WeixinActivity weixin = next(done, WeixinActivity.class);
        WebView page = (WebView) weixin.findViewById(R.id.lottery_web);
        assertEquals("http://store.example/order/mendian", shadowOf(page).getLastLoadedUrl());
        // The page at that address is fetched too, and must contain 微信收款.
        try (java.io.InputStream in = new java.net.URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("微信收款"));
        }
    }

    @Test
    public void anOrderWithoutTheSmsCodeIsRefused() throws Exception {
        logIn();
        String cartId = cart("1001", 640, 640, 640);
        handIn(CUSTOMER, cartId);
        MarketPayActivity pay = payScreen(cartId);
        customer(pay, false);
        // Earlier requests are cleared, so only those caused by the click below are counted.
        StandIn.server().clearRequests();
        pay.findViewById(R.id.tv_evluanowww).performClick();
        // A fixed 200 ms wait, since nothing is expected to arrive.
        MainLooper.idleUntil(() -> false, 200);
        assertTrue(toast("请输入验证码"));
        // The missing code is caught in the app: no request, no deal and no next screen.
        assertTrue(StandIn.server().requests().isEmpty());
        assertTrue(state.deals.isEmpty());
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }

    // ---- rules

    /** Every pay_type (a comma-terminated list of modes 1-5) shows exactly its modes' buttons. */
    @Test
    public void thePayModesShownAreThoseThePayTypeAllows() {
        logIn();
        UserBean.UserEntity user = BaseApplication.getInstance().getCurrentUser();
        Gson gson = new Gson();
        // Indexed by mode minus one.
        int[] buttons = {R.id.img_monnn, R.id.img_wxpayyy, R.id.img_alipayyy, R.id.img_yifubaooo, R.id.img_uppp};
        Map<String, List<Integer>> wrong = new LinkedHashMap<>();
        // Each set from 1 to 31 is a non-empty subset of the five modes, with bit mode-1 meaning
        // allowed. Set 5, binary 00101, gives modes 1 and 3 and pay_type "1,3,".
        for (int set = 1; set < 32; set++) {
            StringBuilder payType = new StringBuilder();
            List<Integer> allowed = new ArrayList<>();
            for (int mode = 1; mode <= 5; mode++) {
                if ((set & (1 << (mode - 1))) != 0) {
                    payType.append(mode).append(',');
                    allowed.add(mode);
                }
            }
            // The current user is copied through JSON with only pay_type replaced, so the rest of
            // the session stays as logIn() left it.
            JsonObject json = gson.toJsonTree(user).getAsJsonObject();
            json.addProperty("pay_type", payType.toString());
            BaseApplication.getInstance().setUser(gson.fromJson(json, UserBean.UserEntity.class));
            MarketPayActivity pay = Robolectric.buildActivity(MarketPayActivity.class,
                    new Intent().putExtra("card_id", "1")).setup().get();
            List<Integer> shown = new ArrayList<>();
            for (int mode = 1; mode <= 5; mode++) {
                if (pay.findViewById(buttons[mode - 1]).getVisibility() == View.VISIBLE) {
                    shown.add(mode);
                }
            }
            // Mismatches are collected rather than failing at the first, so one assertion lists
            // every wrong pay_type with the modes actually shown.
            if (!shown.equals(allowed)) {
                wrong.put(payType.toString(), shown);
            }
        }
        assertEquals("pay_type -> modes shown", Map.of(), wrong);
    }

    /** Only a 已验 cart has a box; 下单 needs a tick; a group's box ticks the group's 已验 carts only. */
    @Test
    public void onlyCheckedCartsCanBeTickedAndTheTickIsNeededToOrder() throws Exception {
        logIn();
        String passed = cart("1001", 640, 640, 640);
        // The third photo is too small, so this cart fails the check.
        String failed = cart("1001", 640, 640, 100);
        handIn(CUSTOMER, passed, failed);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarketFragment f = marketTab(main);
        assertEquals(View.VISIBLE, row(f, passed).findViewById(R.id.cb_child).getVisibility());
        assertEquals(View.GONE, row(f, failed).findViewById(R.id.cb_child).getVisibility());
        // With nothing ticked, 下单 shows a toast and starts nothing.
        f.getView().findViewById(R.id.but_back).performClick();
        assertTrue(toast("请勾选您要回收的已验机型"));
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Both carts were handed in together, so group 0 holds them both.
        ViewGroup group = (ViewGroup) f.expand_listView.getRefreshableView().getExpandableListAdapter()
                .getGroupView(0, true, null, f.expand_listView.getRefreshableView());
        group.findViewById(R.id.cb_parent).performClick(); // the group's box ticks its checked carts only
        f.getView().findViewById(R.id.but_back).performClick();
        // The card_id extra carries only the passed cart's id, so the group box left the failed
        // cart unticked.
        assertEquals(passed, shadowOf(main).getNextStartedActivity().getStringExtra("card_id"));
    }
}
