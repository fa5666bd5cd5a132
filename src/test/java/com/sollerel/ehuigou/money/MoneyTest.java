/*
 * Drives the reward, withdrawal and payout-account screens of the app, starting from MainActivity
 * and a login. Preconditions are set by writing straight into the shared State, which the StandIn
 * rule reseeds before each test. finishedDeal() stores a finished deal and asks MoneyApi for its
 * reward, so there is money to claim; withdrawForm() continues through the reward centre and a
 * claim into GetMoneyActivity. Screens are chained with next(), which builds the activity the
 * previous one started from that intent, and MainLooper.idleUntil waits for server answers.
 * Assertions check both the views and account fields such as balance, cashPass and alipayId.
 */
package com.sollerel.ehuigou.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.AlipayActivity;
import com.sollerel.ehuigou.view.AlipayPwdActivity;
import com.sollerel.ehuigou.view.GetMoneyActivity;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MineActivity;
import com.sollerel.ehuigou.view.PaySetActivity;
import com.sollerel.ehuigou.view.RewardDetailEndActivity;
import com.sollerel.ehuigou.view.RewardDetailGetActivity;
import com.sollerel.ehuigou.view.RewordActivity;
import com.sollerel.ehuigou.view.SettingActivity;
import com.sollerel.ehuigou.view.UnBindActivity;
import com.sollerel.ehuigou.views.PayDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.MoneyApi;
import standin.State;

/**
 * Jobs 20-22 from the app's start against the stand-in: rewards (list, claim), withdrawal (PayDialog, wrong
 * password, no password, forgotten password), Alipay binding (bind, change, unbind) and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final State state = StandIn.state();
    /** chengdong's account (the rule reseeds the state before each test). */
    private State.Account account;

    @Before
    public void account() {
        // Tests write this object's fields (alipayId, cashPass, balance) before the app reads
        // them, and check it after server calls.
        account = state.accounts.get("101");
    }

    // ---- helpers

    private static void await(BooleanSupplier condition) {
        // Waits up to 10 seconds; the app reports most failures by toast, so the latest toast goes
        // into the failure message.
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), MainLooper.idleUntil(condition, 10_000));
    }

    private static void idle() {
        // Runs only the main-looper work already queued; nothing here waits for a server answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        // Idling after the click lets the synchronous effects (a started screen, a toast, a
        // dialog) show before the next check.
        a.findViewById(id).performClick();
        idle();
    }

    private static boolean toasted(String msg) {
        // Only the latest toast counts, which is why helpers reset ShadowToast before awaiting a
        // text that an earlier step may have shown already.
        return msg.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Builds the activity that {@code from} started last, as the program joins the screens. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Returns the controller rather than the activity, so tests can pause and resume the
        // screen or read the intent it was started with.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Start screen -> home's "mine" -> log in as chengdong with an SMS code; returns the mine screen. */
    private Activity loggedInMine() {
        // The mine screen's login button leads to LoginActivity. The returned mine screen stays
        // the entry point to settings and rewards.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_home_mine);
        Activity mine = next(main, MineActivity.class).get();
        click(mine, R.id.btn_loginn);
        Activity login = next(mine, LoginActivity.class).get();
        type(login, R.id.et_number, "chengdong");
        type(login, R.id.et_pwd, "123456");
        type(login, R.id.et_phone, "13800000001");
        // The same success toast also follows earlier code requests, so clearing it keeps the
        // await below honest.
        ShadowToast.reset();
        click(login, R.id.btn_code);
        await(() -> toasted("验证码发送成功"));
        type(login, R.id.et_unbind_name, state.lastSmsCode("13800000001"));
        click(login, R.id.btn_login);
        // Done only when the login screen has finished and the token in state equals the one the
        // app stored.
        await(() -> login.isFinishing() && account.token != null
                && account.token.equals(BaseApplication.getInstance().getSpUtil().getToken()));
        return mine;
    }

    /** The stand-in's state as DealApi's orderDetailSubmit leaves it: chengdong's deal with one device, finished. */
    private State.Reward finishedDeal(String typeId, int price) {
        // A cart for store 1 and admin 101 with the given model and price, stored under a fresh
        // id.
        State.Cart c = new State.Cart();
        c.id = state.newId();
        c.storeId = "1";
        c.adminId = "101";
        c.model = state.models.get(typeId);
        c.price = price;
        state.carts.put(c.id, c);
        State.Deal d = new State.Deal();
        d.id = state.newId();
        // The deal's sn is built from "HS" and its id; addOrder links it to the cart before it is
        // marked finished and stored.
        d.sn = state.sn("HS", d.id);
        d.storeId = "1";
        d.adminId = "101";
        d.addTime = State.now();
        state.addOrder(d, c);
        d.finished = true;
        state.deals.put(d.id, d);
        // In these tests a price of 2600 yields a reward of 26, 1800 yields 18 and 1300 yields 13.
        return MoneyApi.rewardFor(state, d);
    }

    private static RecyclerView.ViewHolder row(Activity a, int position) {
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its visible holders.
        // A position that has no row then returns null, which the tests use to show a list is
        // empty.
        RecyclerView list = a.findViewById(R.id.recycler_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String rowText(RecyclerView.ViewHolder h) {
        // Name, amount and state joined by spaces, e.g. "iPhone 7 ￥26 未领取".
        return ((TextView) h.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) h.itemView.findViewById(R.id.tv_count)).getText() + " "
                + ((TextView) h.itemView.findViewById(R.id.tv_receive)).getText();
    }

    /** Mine -> reward centre, loaded. */
    private ActivityController<RewordActivity> rewardCentre(Activity mine) {
        click(mine, R.id.tv_money);
        ActivityController<RewordActivity> rc = next(mine, RewordActivity.class);
        // every test opens it with an unclaimed reward, so the answer has come when that total is no longer ￥0
        await(() -> !text(rc.get(), R.id.tv_unmoney).equals("￥0"));
        return rc;
    }

    /** Opens the first unclaimed reward and claims it; the reward centre is then back on top and reloaded. */
    private void claimFirst(ActivityController<RewordActivity> rc) {
        // The first unclaimed row opens its detail screen. The claim is confirmed once the
        // congratulation text has loaded, and the detail screen then finishes.
        row(rc.get(), 0).itemView.performClick();
        Activity get = next(rc.get(), RewardDetailGetActivity.class).get();
        await(() -> text(get, R.id.reward_detail_get_text).startsWith("恭喜您获得了"));
        click(get, R.id.reward_detail_get_confirm);
        await(get::isFinishing);
        // Taken after the claim, so it already includes the claimed amount.
        String balance = "￥" + account.balance;
        // Pausing and resuming makes the centre reload, and the wait ends when its total matches
        // the account.
        rc.pause().resume();
        await(() -> text(rc.get(), R.id.tv_myreword).equals(balance));
    }

    /** The PayDialog that the screen shows: checks the amount it shows and types the 6 digits. */
    private static void enterPassword(AppCompatActivity a, String price, String password) {
        // Idling first commits the dialog fragment, which is found by the tag "payDialog". No
        // button is pressed: typing the six digits is what submits, as the awaits that follow
        // show.
        idle();
        PayDialog dialog = (PayDialog) a.getSupportFragmentManager().findFragmentByTag("payDialog");
        assertNotNull("no PayDialog", dialog);
        assertEquals(price, ((TextView) dialog.getView().findViewById(R.id.tv_pay_price)).getText().toString());
        ((EditText) dialog.getView().findViewById(R.id.pay_password)).setText(password);
        idle();
    }

    private static AlertDialog wrongPasswordDialog() {
        // Waits for a showing AlertDialog with the wrong-password message. It is returned so the
        // caller can press 重试 (negative) or 忘记密码 (positive).
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付宝密码错误,请重试", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    /** Mine -> reward centre -> claim the reward -> withdraw screen on its form panel. */
    private GetMoneyActivity withdrawForm(Activity mine) {
        // Needs an unclaimed reward seeded first. Claiming it gives the account a balance, and
        // tv_myreword opens the withdraw screen.
        ActivityController<RewordActivity> rc = rewardCentre(mine);
        claimFirst(rc);
        click(rc.get(), R.id.tv_myreword);
        GetMoneyActivity gm = next(rc.get(), GetMoneyActivity.class).get();
        // The form is opened only once the shown balance matches the account.
        await(() -> text(gm, R.id.tv_getmoney).equals("￥" + account.balance));
        click(gm, R.id.btn_getmoney);
        return gm;
    }

    /** Asks the SMS code for the account's phone on an UnBindActivity, types it and submits. */
    private void smsAndSubmit(UnBindActivity ub, String phone, boolean rightCode) {
        ShadowToast.reset();
        // The phone goes into et_unbind_reid, and the success toast of the code request is awaited
        // after a reset.
        type(ub, R.id.et_unbind_reid, phone);
        click(ub, R.id.btn_code);
        await(() -> toasted("验证码发送成功"));
        String code = state.lastSmsCode(phone);
        // A wrong code is the right one plus one, modulo 1,000,000, so it always differs and stays
        // within six digits: 123456 becomes "123457". The code must parse as a number.
        type(ub, R.id.et_unbind_name, rightCode ? code : String.valueOf((Integer.parseInt(code) + 1) % 1_000_000));
        click(ub, R.id.btn_unbind);
    }

    private static void bind(AlipayActivity ali, String id, String again, String name) {
        // Account, the account again and a name; btn_bind sends them only when the app accepts all
        // three.
        type(ali, R.id.et_unbind_id, id);
        type(ali, R.id.et_unbind_reid, again);
        type(ali, R.id.et_unbind_name, name);
        click(ali, R.id.btn_bind);
    }

    private static String userAlipay() {
        // The app's own user record, which holds the bound account, or "0" once it is unbound.
        return BaseApplication.getInstance().getCurrentUser().getIs_set_alipay();
    }

    // ---- the jobs

    @Test
    public void rewards_listedByState_aClaimMovesOneAcrossAndAddsToTheBalance() {
        State.Reward reward = finishedDeal("1001", 2600); // 1% of the deal: 26 yuan
        ActivityController<RewordActivity> rc = rewardCentre(loggedInMine());
        RewordActivity reword = rc.get();
        // Before the claim: nothing in the balance, nothing claimed, and 26 waiting to be claimed.
        assertEquals("￥0", text(reword, R.id.tv_myreword));
        assertEquals("￥0", text(reword, R.id.tv_money));
        assertEquals("￥26", text(reword, R.id.tv_unmoney));
        assertEquals("iPhone 7 ￥26 未领取", rowText(row(reword, 0)));

        row(reword, 0).itemView.performClick();
        ActivityController<RewardDetailGetActivity> gc = next(reword, RewardDetailGetActivity.class);
        // The detail screen is told which reward to show through the rewardId extra.
        assertEquals(reward.id, gc.getIntent().getExtras().getString("rewardId"));
        Activity get = gc.get();
        await(() -> text(get, R.id.reward_detail_get_text).equals("恭喜您获得了26元购机券"));
        assertEquals(state.deals.get(reward.dealId).sn, text(get, R.id.reward_detail_get_id));
        click(get, R.id.reward_detail_get_confirm);
        await(get::isFinishing);
        assertTrue(toasted("领取成功"));
        // The claim is recorded on the server side: the reward is marked and the balance rises by
        // 26.
        assertTrue(reward.claimed);
        assertEquals(26, account.balance);

        rc.pause().resume();
        await(() -> text(reword, R.id.tv_myreword).equals("￥26"));
        assertEquals("￥26", text(reword, R.id.tv_money));
        assertEquals("￥0", text(reword, R.id.tv_unmoney));
        // Row 0 is gone because the unclaimed list is now empty; lin_money switches to the claimed
        // tab.
        assertNull(row(reword, 0));
        click(reword, R.id.lin_money);
        assertEquals("iPhone 7 ￥26 已领取", rowText(row(reword, 0)));
        row(reword, 0).itemView.performClick();
        // A claimed row opens the end screen instead of the claim screen.
        Activity end = next(reword, RewardDetailEndActivity.class).get();
        await(() -> text(end, R.id.reward_detail_end_text).equals("您已经领取了26元购机券"));
        assertEquals("26", text(end, R.id.reward_detail_end_money));
    }

    @Test
    public void withdraw_partOfTheBalanceWithThePassword_aWrongPasswordIsRefusedAndRetried() {
        // Account bound and password set directly in state, so the form goes straight to the
        // PayDialog.
        account.alipayId = "pay@example.com";
        account.cashPass = 123456;
        finishedDeal("1001", 2600);
        GetMoneyActivity gm = withdrawForm(loggedInMine());
        assertEquals("支付宝:pay@example.com", text(gm, R.id.tv_paytype));
        assertEquals("您的奖金总额26元", text(gm, R.id.tv_awordmoney));

        type(gm, R.id.et_money, "10");
        click(gm, R.id.btn_money);
        enterPassword(gm, "10", "654321");
        AlertDialog d = wrongPasswordDialog();
        // The wrong password leaves the balance untouched.
        assertEquals(26, account.balance);

        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 重试
        enterPassword(gm, "10", "123456");
        await(() -> toasted("提现成功"));
        // 26 minus 10 leaves 16, which the screen shows at once, and the amount field is cleared.
        assertEquals(16, account.balance);
        assertEquals("您的奖金总额16元", text(gm, R.id.tv_awordmoney));
        assertEquals("", text(gm, R.id.et_money));
    }

    @Test
    public void alipay_bindChangeAndUnbindWithAnSmsCode_paySetAndSettingsShowIt() {
        Activity mine = loggedInMine();
        click(mine, R.id.tv_setting);
        Activity settings = next(mine, SettingActivity.class).get();
        // Settings and the pay settings screen both show an unset account before binding.
        assertEquals("(未设定)", text(settings, R.id.tv_pay));
        click(settings, R.id.lin_pay);
        ActivityController<PaySetActivity> pc = next(settings, PaySetActivity.class);
        assertEquals("(未设定)", text(pc.get(), R.id.tv_zhifu_states));

        click(pc.get(), R.id.lin_pay_zhifu);
        AlipayActivity ali = next(pc.get(), AlipayActivity.class).get();
        // Binding finishes the screen and is recorded both in state and in the app's user.
        bind(ali, "pay@example.com", "pay@example.com", "王东");
        await(ali::isFinishing);
        assertEquals("pay@example.com", account.alipayId);
        assertEquals("王东", account.alipayName);
        assertEquals("pay@example.com", userAlipay());
        // The pay settings screen reads the state again on resume.
        pc.pause().resume();
        assertEquals("(已设定)", text(pc.get(), R.id.tv_zhifu_states));

        // change: an SMS code frees the binding, a fresh binding screen takes the new account
        click(pc.get(), R.id.lin_pay_zhifu);
        // With an account bound, the screen shows it and its button turns into a change button
        // that leads to UnBindActivity.
        AlipayActivity bound = next(pc.get(), AlipayActivity.class).get();
        assertEquals("pay@example.com", text(bound, R.id.tv_bind_id));
        assertEquals("更改支付宝绑定账号", text(bound, R.id.btn_bind));
        click(bound, R.id.btn_bind);
        UnBindActivity change = next(bound, UnBindActivity.class).get();
        assertEquals("修改支付宝绑定", text(change, R.id.tv_title_toolbar));
        // The right code frees the binding: the change screen and the bound screen both finish,
        // and the change screen starts a fresh binding screen.
        smsAndSubmit(change, "13800000001", true);
        await(change::isFinishing);
        assertTrue(bound.isFinishing());
        AlipayActivity fresh = next(change, AlipayActivity.class).get();
        bind(fresh, "new@example.com", "new@example.com", "王东");
        await(fresh::isFinishing);
        assertEquals("new@example.com", account.alipayId);

        // unbind
        click(pc.get(), R.id.lin_pay_zhifu);
        ActivityController<AlipayActivity> ac = next(pc.get(), AlipayActivity.class);
        // Unbinding also goes through an SMS code on UnBindActivity, under its own title.
        click(ac.get(), R.id.btn_unbind);
        UnBindActivity delete = next(ac.get(), UnBindActivity.class).get();
        assertEquals("解除支付宝绑定", text(delete, R.id.tv_title_toolbar));
        smsAndSubmit(delete, "13800000001", true);
        await(delete::isFinishing);
        // "0" marks an unbound account both in state and in the app's user.
        assertEquals("0", account.alipayId);
        assertEquals("0", userAlipay());
        ac.pause().resume(); // back on the binding screen: the form again
        // After unbinding, the resumed screen shows the form again and hides the bound view and
        // the unbind button.
        assertEquals(View.VISIBLE, ac.get().findViewById(R.id.lin_unbind).getVisibility());
        assertEquals(View.GONE, ac.get().findViewById(R.id.lin_bind).getVisibility());
        assertEquals(View.GONE, ac.get().findViewById(R.id.btn_unbind).getVisibility());
        assertEquals("绑定支付宝", text(ac.get(), R.id.btn_bind));
        pc.pause().resume();
        assertEquals("(未设定)", text(pc.get(), R.id.tv_zhifu_states));
        // Settings opened anew also shows the account as unset.
        click(mine, R.id.tv_setting);
        assertEquals("(未设定)", text(next(mine, SettingActivity.class).get(), R.id.tv_pay));
    }

    // ---- the rules these jobs rest on

    @Test
    public void rewardCentre_returningFromAClaimedRewardShowsTheUnclaimedListUnderItsOwnTab() {
        State.Reward claimed = finishedDeal("1011", 1800);
        finishedDeal("1021", 1300);
        finishedDeal("1022", 90); // under 1 yuan: no reward
        claimed.claimed = true; // as a claim leaves it
        // The balance matches the claimed reward, as a real claim would leave it.
        account.balance = claimed.price;
        ActivityController<RewordActivity> rc = rewardCentre(loggedInMine());
        RewordActivity reword = rc.get();
        // Claimed 18 and unclaimed 13. The 90 deal adds nothing, so the unclaimed tab has exactly
        // one row.
        assertEquals("￥18", text(reword, R.id.tv_money));
        assertEquals("￥13", text(reword, R.id.tv_unmoney));
        assertEquals("小米 6 ￥13 未领取", rowText(row(reword, 0)));
        assertNull(row(reword, 1));

        // The claimed tab shows the claimed reward, whose row leads to the end screen; its back
        // button finishes it.
        click(reword, R.id.lin_money);
        assertEquals("华为 Mate 9 ￥18 已领取", rowText(row(reword, 0)));
        row(reword, 0).itemView.performClick();
        Activity end = next(reword, RewardDetailEndActivity.class).get();
        await(() -> text(end, R.id.reward_detail_end_text).equals("您已经领取了18元购机券"));
        click(end, R.id.reward_detail_end_back);
        assertTrue(end.isFinishing());

        rc.pause().resume();
        idle();
        // Returning to the centre must show the unclaimed list again. The null check keeps rowText
        // from failing while the rows are still being bound.
        await(() -> "小米 6 ￥13 未领取".equals(row(reword, 0) == null ? null : rowText(row(reword, 0))));
        int selected = reword.getResources().getColor(R.color.color_btn_sel, null);
        // The unclaimed tab is highlighted with color_btn_sel, matching the list shown.
        assertEquals(selected, ((ColorDrawable) reword.findViewById(R.id.lin_unmoney).getBackground()).getColor());
    }

    @Test
    public void withdraw_withoutAPasswordSetsOneFirst_moreThanTheBalanceIsRefused_allIsWithdrawn() {
        account.alipayId = "pay@example.com";
        finishedDeal("1001", 2600);
        GetMoneyActivity gm = withdrawForm(loggedInMine());
        // An empty amount is refused in the app with a toast.
        click(gm, R.id.btn_money);
        assertTrue(toasted("请输入金额"));

        type(gm, R.id.et_money, "10");
        // With no cashPass the app asks for a password first and opens AlipayPwdActivity.
        click(gm, R.id.btn_money);
        assertTrue(toasted("您尚未设置提现密码,请先设置提现密码"));
        Activity pwd = next(gm, AlipayPwdActivity.class).get();
        // Five digits are refused; six are stored as cashPass, and the user's password flag turns
        // to 1.
        type(pwd, R.id.passwordInputView, "12345");
        click(pwd, R.id.btn_commit);
        assertTrue(toasted("密码不能少于6位"));
        type(pwd, R.id.passwordInputView, "246810");
        click(pwd, R.id.btn_commit);
        await(pwd::isFinishing);
        assertEquals(Integer.valueOf(246810), account.cashPass);
        assertEquals(1, BaseApplication.getInstance().getCurrentUser().getIs_set_alipay_pswd());

        // 27 is more than the 26 in the balance: refused after the password, with the balance
        // unchanged.
        type(gm, R.id.et_money, "27");
        click(gm, R.id.btn_money);
        enterPassword(gm, "27", "246810");
        await(() -> toasted("余额不足"));
        assertEquals(26, account.balance);

        // tv_getall fills in the whole balance, and withdrawing it leaves 0.
        click(gm, R.id.tv_getall);
        assertEquals("26", text(gm, R.id.et_money));
        click(gm, R.id.btn_money);
        enterPassword(gm, "26", "246810");
        await(() -> toasted("提现成功"));
        assertEquals(0, account.balance);
        assertEquals("您的奖金总额0元", text(gm, R.id.tv_awordmoney));
    }

    @Test
    public void withdraw_theFormOpenedBeforeTheBalanceHasCome_thenAllIsWithdrawn() {
        account.alipayId = "pay@example.com";
        account.cashPass = 123456;
        finishedDeal("1001", 2600);
        ActivityController<RewordActivity> rc = rewardCentre(loggedInMine());
        claimFirst(rc);
        click(rc.get(), R.id.tv_myreword);
        final GetMoneyActivity gm;
        // The form panel must open even while the balance is still unknown.
        synchronized (state) { // the stand-in answers nothing meanwhile: the balance is still on its way
            gm = next(rc.get(), GetMoneyActivity.class).get();
            click(gm, R.id.btn_getmoney);
            assertEquals(View.VISIBLE, gm.findViewById(R.id.lin_middle).getVisibility());
        }
        // Once the lock is released the balance arrives, and tv_getall uses that value, 26, not
        // what was shown when the form opened.
        await(() -> text(gm, R.id.tv_getmoney).equals("￥26"));
        click(gm, R.id.tv_getall);
        click(gm, R.id.btn_money);
        enterPassword(gm, "26", "123456");
        await(() -> toasted("提现成功"));
        assertEquals(0, account.balance);
    }

    @Test
    public void forgottenPassword_isResetWithAnSmsCodeToTheAccountsPhone_thenTheNewOneWithdraws() {
        account.alipayId = "pay@example.com";
        account.cashPass = 123456;
        finishedDeal("1001", 2600);
        GetMoneyActivity gm = withdrawForm(loggedInMine());
        type(gm, R.id.et_money, "5");
        click(gm, R.id.btn_money);
        // A wrong password brings up the dialog, whose positive button leads to the reset.
        enterPassword(gm, "5", "111111");
        wrongPasswordDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 忘记密码
        idle();
        ActivityController<UnBindActivity> uc = next(gm, UnBindActivity.class);
        // The reset is UnBindActivity started with actionId "forget".
        assertEquals("forget", uc.getIntent().getStringExtra("actionId"));
        UnBindActivity forget = uc.get();
        assertEquals("忘记支付宝密码", text(forget, R.id.tv_title_toolbar));

        smsAndSubmit(forget, "13800000002", true); // another phone than the account's
        await(() -> toasted("手机号与当前账号不符"));
        // A wrong code is refused too, and the password stays as it was.
        smsAndSubmit(forget, "13800000001", false);
        await(() -> toasted("验证码错误"));
        assertFalse(forget.isFinishing());
        assertEquals(Integer.valueOf(123456), account.cashPass);

        smsAndSubmit(forget, "13800000001", true);
        await(forget::isFinishing);
        // The reset clears the password and the user's flag but keeps the bound account, then
        // opens AlipayPwdActivity for a new one.
        assertNull(account.cashPass);
        assertEquals("pay@example.com", account.alipayId);
        assertEquals(0, BaseApplication.getInstance().getCurrentUser().getIs_set_alipay_pswd());
        Activity pwd = next(forget, AlipayPwdActivity.class).get();
        click(pwd, R.id.tv_forgetpwd); // the password screen's own 忘记密码？ opens the same reset
        // The reset intent is only inspected, never built, so the password screen stays the one in
        // use.
        Intent reset = shadowOf(pwd).getNextStartedActivity();
        assertEquals(List.of(UnBindActivity.class.getName(), "forget"),
                List.of(reset.getComponent().getClassName(), reset.getStringExtra("actionId")));
        type(pwd, R.id.passwordInputView, "135790");
        click(pwd, R.id.btn_commit);
        await(pwd::isFinishing);
        assertEquals(Integer.valueOf(135790), account.cashPass);

        // The withdraw form is still open with 5 typed, so it is submitted again with the new
        // password: 26 minus 5 leaves 21.
        click(gm, R.id.btn_money);
        enterPassword(gm, "5", "135790");
        await(() -> toasted("提现成功"));
        assertEquals(21, account.balance);
    }

    @Test
    public void binding_needsTheSameAccountTwiceAndAName() {
        Activity mine = loggedInMine();
        click(mine, R.id.tv_setting);
        Activity settings = next(mine, SettingActivity.class).get();
        click(settings, R.id.lin_pay);
        Activity paySet = next(settings, PaySetActivity.class).get();
        click(paySet, R.id.lin_pay_zhifu);
        AlipayActivity ali = next(paySet, AlipayActivity.class).get();
        // Requests are cleared, so the check below covers only the two bind attempts.
        StandIn.server().clearRequests();
        // Accounts that differ are refused with a toast; an empty name is refused with no request
        // either.
        bind(ali, "pay@example.com", "pay@example.cn", "王东");
        assertTrue(toasted("两次输入账号不一致"));
        bind(ali, "pay@example.com", "pay@example.com", "");
        idle();
        // Neither attempt reached the server, and the account stays unbound.
        assertTrue(StandIn.server().requests().isEmpty());
        assertFalse(ali.isFinishing());
        assertEquals("0", account.alipayId);
    }
}
