package com.sollerel.ehuigou.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.Evaluate;
import com.sollerel.ehuigou.bean.Model;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;
import com.sollerel.ehuigou.testing.Host;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.BuyBackListActivity;
import com.sollerel.ehuigou.view.EvaluateActivity;
import com.sollerel.ehuigou.view.EvaluationResultShowActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MsgFromCheckActivity;
import com.sollerel.ehuigou.view.SearchActivity;
import com.sollerel.ehuigou.view.SelectActivity;
import com.sollerel.ehuigou.view.SimpleActivity;
import com.sollerel.ehuigou.view.ValuingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.State;

/**
 * Jobs 9-11 from the app's start against the stand-in: pick a model (category, brand, filter; search from home),
 * price a device (every group answered, help texts, laptops with their configuration; the line stored locally and
 * shown by ValuingActivity), and the buy-back cart (serial and photos, the list, the result view, handing it in).
 */
@RunWith(RobolectricTestRunner.class)
public class EvalJobsTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Builds the activity that from started last, with its Intent, as the program joins them. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooper.idleUntil(() -> false, 0);
        return main;
    }

    /** Texts of the rows' R.id.tv_sel of a RecyclerView, once it shows some. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        assertTrue("rows shown", MainLooper.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() > 0;
        }, 5000));
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_sel)).getText().toString());
        }
        return out;
    }

    /** A tap as the user makes it; ButterKnife takes the next tap only after the main looper ran. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        MainLooper.idleUntil(() -> true, 0);
    }

    /** Taps the row of a RecyclerView that shows text. */
    static void tapRow(RecyclerView list, String text) {
        List<String> r = rows(list);
        int i = r.indexOf(text);
        assertTrue(text + " in " + r, i >= 0);
        list.getChildAt(i).findViewById(R.id.tv_sel).performClick();
        MainLooper.idleUntil(() -> true, 0);
    }

    /** The store account 101 of store 1, set as EasyPresenter.login sets it (the token comes by the presenter's refresh). */
    static void logIn() {
        UserBean.UserEntity user = new Gson().fromJson("{admin_id:'101',store_id:'1',pay_type:'1,2,3,4,5,'}", UserBean.UserEntity.class);
        BaseApplication app = BaseApplication.getInstance();
        app.setUser(user);
        app.getSpUtil().setUserId("101");
        app.getSpUtil().setStoreId("1");
    }

    /** From home's category (or the cart's add): brand and model, then the answers (group, option, ...) picked on EvaluateActivity. */
    static EvaluateActivity evaluate(Activity from, int button, String brand, String model, String... answers) {
        click(from, button);
        SelectActivity select = next(from, SelectActivity.class);
        tapRow((RecyclerView) select.findViewById(R.id.re_pinpai), brand);
        tapRow((RecyclerView) select.findViewById(R.id.re_xinghao), model);
        EvaluateActivity eval = next(select, EvaluateActivity.class);
        for (int i = 0; i < answers.length; i += 2) {
            tapRow((RecyclerView) eval.findViewById(R.id.re_type), answers[i]);
            tapRow((RecyclerView) eval.findViewById(R.id.re_case), answers[i + 1]);
        }
        return eval;
    }

    /** 估价, and the ValuingActivity that the price opens. */
    static ValuingActivity value(EvaluateActivity eval) {
        click(eval, R.id.tv_value);
        assertTrue("priced", MainLooper.idleUntil(() -> shadowOf(eval).peekNextStartedActivity() != null, 10000));
        return next(eval, ValuingActivity.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<OrderListBean> cartRows() {
        return new SubmitPhoneMsg(BaseApplication.getInstance()).getMoreList();
    }

    static String text0(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows of a ListView as laid out on a 1080 px wide screen. */
    static List<View> laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Measures and lays out v at 800 x 600 px. */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 800, 600);
    }

    /** Picks a laptop configuration option on EvaluateActivity and waits for the rebuilt screen (getConf). */
    static void configure(EvaluateActivity eval, int group, String option) {
        ExpandableListView conf = (ExpandableListView) eval.findViewById(R.id.expand_list);
        ExpandableListAdapter adapter = conf.getExpandableListAdapter();
        int child = 0;
        while (!option.equals(((Evaluate.DataEntity.ParametersEntity) adapter.getChild(group, child)).getType())) {
            child++;
        }
        conf.expandGroup(group);
        conf.performItemClick(null, conf.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        assertTrue("configured", MainLooper.idleUntil(() -> conf.getExpandableListAdapter() != adapter, 10000));
    }

    @Test
    public void pickModelByCategoryBrandFilterAndSearch() {
        MainActivity main = home();
        click(main, R.id.tv_home_phone);
        SelectActivity select = next(main, SelectActivity.class);
        RecyclerView brands = (RecyclerView) select.findViewById(R.id.re_pinpai);
        RecyclerView models = (RecyclerView) select.findViewById(R.id.re_xinghao);
        assertEquals(List.of("苹果", "华为", "小米"), rows(brands));
        assertEquals(List.of("iPhone 7", "iPhone 7 Plus"), rows(models));
        tapRow(brands, "华为");
        assertEquals(List.of("华为 Mate 9", "华为 P10"), rows(models));
        click(select, R.id.img_search);
        ((EditText) select.findViewById(R.id.et_search)).setText("P10");
        click(select, R.id.img_dosearch);
        assertEquals(List.of("华为 P10"), rows(models));
        // another category from the title panel
        click(select, R.id.tv_title_toolbar);
        click(select, R.id.tv_computer);
        assertTrue(MainLooper.idleUntil(() -> rows(brands).contains("联想"), 5000));
        assertEquals("笔记本回收", ((TextView) select.findViewById(R.id.tv_title_toolbar)).getText().toString());
        tapRow(brands, "联想");
        tapRow(models, "ThinkPad X1 Carbon");
        Intent eval = shadowOf(select).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), eval.getComponent().getClassName());
        assertEquals(3, eval.getIntExtra("type", 0));
        assertEquals("3011", ((Model.TypeEntity.ModelEntity) eval.getParcelableExtra("model")).getType_id());

        // search by key from home, in the laptops: the laptop gets its questions and configuration
        click(main, R.id.tv_home_search);
        SearchActivity search = next(main, SearchActivity.class);
        click(search, R.id.tv_search_type);
        click(search, R.id.tv_s_note);
        ((EditText) search.findViewById(R.id.et_search)).setText("carbon");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.re_result);
        assertEquals(List.of("ThinkPad X1 Carbon"), rows(found));
        tapRow(found, "ThinkPad X1 Carbon");
        EvaluateActivity laptop = next(search, EvaluateActivity.class);
        assertEquals(List.of("外观成色", "屏幕显示", "功能问题"), rows((RecyclerView) laptop.findViewById(R.id.re_type)));
        assertEquals(View.VISIBLE, laptop.findViewById(R.id.lin_topview).getVisibility());
    }

    @Test
    public void priceTwoModelsWithDifferentAnswers() {
        logIn();
        MainActivity main = home();
        EvaluateActivity eval = evaluate(main, R.id.tv_home_phone, "苹果", "iPhone 7", "保修期", "一个月以上");
        // a group left unanswered is refused, and nothing is asked of the server
        click(eval, R.id.tv_value);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("您还有未选择的参数, 无法进行下一步操作", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertTrue(StandIn.server().requests().stream().noneMatch(r -> r.contains("/Item/getPrice")));
        refused.dismiss();
        // the help text of an option (Volley, /item/getExplain)
        tapRow((RecyclerView) eval.findViewById(R.id.re_type), "外观成色");
        RecyclerView options = (RecyclerView) eval.findViewById(R.id.re_case);
        options.getChildAt(rows(options).indexOf("明显磕碰")).findViewById(R.id.img_help).performClick();
        assertTrue("help shown", MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != refused
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog) != null, 10000));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("明显磕碰", ((TextView) help.findViewById(R.id.tv_dialog)).getText().toString());
        assertEquals("边角或边框有肉眼可见的凹陷、掉漆", ((TextView) help.findViewById(R.id.tv_pay_ok)).getText().toString());
        // a swipe on the picture still shows the picture
        ViewPager pager = help.findViewById(R.id.p_recome);
        layOut(pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        layOut(pager);
        assertEquals(1, pager.getChildCount());
        assertEquals(pager.getScrollX(), pager.getChildAt(0).getLeft());
        help.dismiss();
        for (String[] a : new String[][]{{"外观成色", "轻微划痕"}, {"屏幕显示", "显示正常"}, {"功能问题", "全部正常"}}) {
            tapRow((RecyclerView) eval.findViewById(R.id.re_type), a[0]);
            tapRow(options, a[1]);
        }
        ValuingActivity first = value(eval);
        // 2600 x (1 - 0.1): photos wanted from 500 up, so the price waits for the check
        assertEquals("iPhone 7", text(first, R.id.tv_phone_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lin_is_on_lin_check).getVisibility());
        assertEquals(2340, cartRows().get(0).getPrice());

        ValuingActivity second = value(evaluate(main, R.id.tv_home_phone, "小米", "红米 Note 4", "购买渠道", "港版/其他",
                "保修期", "一个月以内或已过保", "外观成色", "完美无划痕", "屏幕显示", "显示正常", "功能问题", "全部正常"));
        // 400 x 0.95 x 0.97 = 368.6
        assertEquals("369", text(second, R.id.tv_phone_state));
        assertEquals(View.GONE, second.findViewById(R.id.lin_is_on_lin_check).getVisibility());
        ListView sku = (ListView) second.findViewById(R.id.listView);
        assertEquals("购买渠道 港版/其他", text0(sku, 0, R.id.tv_key1) + " " + text0(sku, 0, R.id.tv_value1));
        List<OrderListBean> rows = cartRows();
        assertEquals(2, rows.size());
        State.Cart cart = StandIn.state().carts.get(rows.get(1).getCart_id());
        assertEquals(369, cart.price);
        assertEquals("港版/其他", cart.answers.get("购买渠道"));
    }

    @Test
    public void aMultiChoiceFirstGroupIsAnsweredByItsFirstPick() {
        logIn();
        List<State.Group> camera = StandIn.state().questionsOf(StandIn.state().models.get("5001"));
        camera.add(0, camera.remove(2)); // a model whose first group, 功能问题, takes several options
        MainActivity main = home();
        EvaluateActivity eval = evaluate(main, R.id.tv_home_camera, "佳能", "佳能 EOS 80D");
        // the first group's options are shown before any group is tapped
        tapRow((RecyclerView) eval.findViewById(R.id.re_case), "对焦异常");
        for (String[] a : new String[][]{{"外观成色", "完美无划痕"}, {"快门次数", "1万次以内"}}) {
            tapRow((RecyclerView) eval.findViewById(R.id.re_type), a[0]);
            tapRow((RecyclerView) eval.findViewById(R.id.re_case), a[1]);
        }
        value(eval);
        // 3300 - 300 for the focus
        assertEquals(3000, cartRows().get(0).getPrice());
    }

    @Test
    public void priceLaptopWithItsConfiguration() {
        logIn();
        MainActivity main = home();
        EvaluateActivity eval = evaluate(main, R.id.tv_home_note, "联想", "ThinkPad X1 Carbon");
        // the configuration row shows once the questions have come
        assertTrue(MainLooper.idleUntil(() -> eval.findViewById(R.id.lin_topview).getVisibility() == View.VISIBLE, 10000));
        configure(eval, 0, "i7");
        configure(eval, 2, "256G SSD");
        String[][] answers = {{"外观成色", "完美无划痕"}, {"屏幕显示", "显示正常"}, {"功能问题", "键盘失灵"}};
        for (String[] a : answers) {
            tapRow((RecyclerView) eval.findViewById(R.id.re_type), a[0]);
            tapRow((RecyclerView) eval.findViewById(R.id.re_case), a[1]);
        }
        // the memory is not chosen yet
        click(eval, R.id.tv_value);
        assertEquals("请补充产品配置", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.server().requests().stream().noneMatch(r -> r.contains("/Item/getPrice")));
        configure(eval, 1, "8G");
        for (String[] a : answers) { // the screen was rebuilt from the answer of getConf
            tapRow((RecyclerView) eval.findViewById(R.id.re_type), a[0]);
            tapRow((RecyclerView) eval.findViewById(R.id.re_case), a[1]);
        }
        ValuingActivity valuing = value(eval);
        assertEquals("ThinkPad X1 Carbon", text(valuing, R.id.tv_phone_name));
        // (4000 + 600 for i7 + 300 for 256G) - 200 for the keyboard
        OrderListBean row = cartRows().get(0);
        assertEquals(4700, row.getPrice());
        assertEquals("i7", StandIn.state().carts.get(row.getCart_id()).answers.get("处理器"));
    }

    /** The photo list failing to load (the network is down) takes its spinner away. */
    @Test
    public void photoListThatFailsToLoadHidesItsSpinner() {
        logIn();
        ValuingActivity valuing = value(evaluate(home(), R.id.tv_home_phone, "苹果", "iPhone 7",
                "保修期", "一个月以上", "外观成色", "完美无划痕", "屏幕显示", "显示正常", "功能问题", "全部正常"));
        click(valuing, R.id.tv_next);
        StandIn.offline(() -> {
            SimpleActivity simple = next(valuing, SimpleActivity.class);
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertEquals("卖力加载中", ((TextView) spinner.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
            assertTrue("spinner hidden", MainLooper.idleUntil(() -> !spinner.isShowing(), 10000));
            assertNull(((ListView) simple.findViewById(R.id.lv)).getAdapter());
        });
    }

    @Test
    public void buyBackCartWithPhotosSerialsAndHandIn() throws Exception {
        logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = home();
        ValuingActivity valuing = value(evaluate(main, R.id.tv_home_phone, "苹果", "iPhone 7",
                "保修期", "一个月以上", "外观成色", "完美无划痕", "屏幕显示", "显示正常", "功能问题", "全部正常"));
        String phoneCart = cartRows().get(0).getCart_id();
        // photos wanted: the serial and one photo per item of the stand-in's list
        click(valuing, R.id.tv_next);
        SimpleActivity simple = next(valuing, SimpleActivity.class);
        ListView items = (ListView) simple.findViewById(R.id.lv);
        assertTrue(MainLooper.idleUntil(() -> items.getAdapter() != null, 10000));
        assertEquals(3, items.getAdapter().getCount());
        // taken in another order than the rows', each photo stays with its row's item
        int[][] shots = {{1, 300}, {2, 400}, {0, 500}}; // row, side in pixels
        for (int[] shot : shots) {
            Host.nextSecond();
            items.getAdapter().getView(shot[0], null, items).findViewById(R.id.iv_com).performClick();
            Host.answerCamera(simple, shot[1], shot[1]);
        }
        // a photo cancelled and the camera left without a new one: a redraw offers the camera again, then it is retaken
        Host.nextSecond();
        items.getAdapter().getView(1, null, items).findViewById(R.id.cancel_imgg).performClick();
        Host.dismissCamera(simple);
        View cancelled = items.getAdapter().getView(1, null, items);
        assertEquals(View.GONE, cancelled.findViewById(R.id.img).getVisibility());
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.iv_com).getVisibility());
        Host.nextSecond();
        cancelled.findViewById(R.id.iv_com).performClick();
        Host.answerCamera(simple, 300, 300);
        // answerCamera takes the camera intents from the for-result list only; drop them from the (app-wide, newest
        // first) started list too, else the waits below for a started screen would end at once on a camera intent
        shadowOf(simple).clearNextStartedActivities();
        ((EditText) simple.findViewById(R.id.et_chuanma)).setText("356789012345678");
        // the network down at the first submit: the spinner goes and the screen stays for another try
        StandIn.offline(() -> {
            simple.findViewById(R.id.tv_tijiao).performClick();
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertEquals("卖力加载中", ((TextView) spinner.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
            assertTrue("spinner hidden", MainLooper.idleUntil(() -> !spinner.isShowing(), 10000));
        });
        assertNull(shadowOf(simple).peekNextStartedActivity());
        simple.findViewById(R.id.tv_tijiao).performClick();
        assertTrue(MainLooper.idleUntil(() -> shadowOf(simple).peekNextStartedActivity() != null, 10000));
        BuyBackListActivity list = next(simple, BuyBackListActivity.class);
        State state = StandIn.state();
        State.Cart cart = state.carts.get(phoneCart);
        assertEquals("356789012345678", cart.typeSnId);
        for (int[] shot : shots) { // item ids "1".."3" are rows 0..2
            int[] size = State.imageSize(state.photos.get(cart.photos.get(String.valueOf(shot[0] + 1))).data);
            assertEquals("photo of row " + shot[0], shot[1], size[0]);
        }
        assertEquals("共计 1 件 ", text(list, R.id.tv_num));

        // add a second device, priced under 500: only its serial
        ValuingActivity cheap = value(evaluate(list, R.id.tv_add, "小米", "红米 Note 4",
                "保修期", "一个月以上", "外观成色", "完美无划痕", "屏幕显示", "显示正常", "功能问题", "全部正常"));
        click(cheap, R.id.tv_next);
        Dialog serial = ShadowDialog.getLatestDialog();
        ((EditText) serial.findViewById(R.id.ed_entry_msg)).setText("867530900000001");
        serial.findViewById(R.id.but_sure).performClick();
        assertTrue(MainLooper.idleUntil(() -> shadowOf(cheap).peekNextStartedActivity() != null, 10000));
        list = next(cheap, BuyBackListActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.lv);
        List<View> rows = laidOut(lv);
        assertEquals("共计 2 件 ", text(list, R.id.tv_num));
        assertEquals("机器串号 : 356789012345678", ((TextView) rows.get(0).findViewById(R.id.tv_serial_number)).getText().toString());
        assertEquals("待验机", ((TextView) rows.get(0).findViewById(R.id.tv_recover_price)).getText().toString());
        assertEquals("机器串号 : 867530900000001", ((TextView) rows.get(1).findViewById(R.id.tv_serial_number)).getText().toString());

        // the result view of a line
        lv.performItemClick(rows.get(0), 0, 0);
        EvaluationResultShowActivity result = next(list, EvaluationResultShowActivity.class);
        assertEquals("iPhone 7", text(result, R.id.tv_phone_name));
        assertEquals("外观成色 完美无划痕", text0((ListView) result.findViewById(R.id.listView), 2, R.id.tv_key1)
                + " " + text0((ListView) result.findViewById(R.id.listView), 2, R.id.tv_value1));

        // delete the second line
        rows.get(1).findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("共计 1 件 ", text(list, R.id.tv_num));
        assertEquals(1, laidOut(lv).size());

        // hand the cart in with the customer's phone
        click(list, R.id.tv_next);
        MsgFromCheckActivity hand = next(list, MsgFromCheckActivity.class);
        ((EditText) hand.findViewById(R.id.ed_phone)).setText("13912345678");
        hand.findViewById(R.id.but_add_car).performClick();
        assertTrue(MainLooper.idleUntil(() -> shadowOf(hand).peekNextStartedActivity() != null, 10000));
        next(hand, MainActivity.class);
        State.Batch batch = state.batches.get(0); // kept for the market tab
        assertEquals("13912345678", batch.title);
        assertEquals(List.of(phoneCart), batch.cartIds);
        assertEquals("已验", cart.status);
        assertTrue(cartRows().isEmpty());
    }
}
