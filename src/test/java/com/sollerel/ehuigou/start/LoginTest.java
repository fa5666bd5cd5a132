/*
 * Drives the log-in screen under Robolectric, with each test getting its own StandIn through the
 * rule field and the Run helpers working the UI. The first test logs in and checks what the app
 * keeps afterwards: the current user, the preference ids, the push client id the server received
 * and the token fetched after log-in. The other two check refusals: a wrong SMS code, and form
 * input that must be turned away before any request goes out.
 */
package com.sollerel.ehuigou.start;

import static com.sollerel.ehuigou.start.Run.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.igexin.sdk.PushManager;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MineActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.State;

/** Log in from the start screen (home -> 我的 -> 登录), and the log-in screen's refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit builds a new test-class instance per test method, so every test gets a fresh StandIn
     * rule.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void logsInWithTheSmsCodeStoresTheUserPostsThePushIdAndFetchesAToken() {
        MineActivity mine = Run.loggedIn();

        BaseApplication app = BaseApplication.getInstance();
        SharePreferenceUtil sp = app.getSpUtil();
        State state = StandIn.state();
        assertEquals("登录成功", Run.toast());
        assertEquals("城东回收店", app.getCurrentUser().getStore_name());
        // "101" is also the key used below for state.pushClients and state.accounts, so the stored
        // user id must match the account the server issued.
        assertEquals(List.of("101", "1"), List.of(sp.getUserId(), sp.getStoreId()));
        String clientId = PushManager.getInstance().getClientid(app);
        // The push id is posted asynchronously after log-in, so this polls instead of asserting at
        // once.
        Run.until(() -> clientId.equals(state.pushClients.get("101")));
        // Compares against the server-side account's token, so the preference must hold exactly
        // what the server handed out.
        assertEquals(state.accounts.get("101").token, sp.getToken()); // fetched after log-in
        // MineActivity got RESULT_OK for 1001 and shows the store
        assertEquals("城东回收店", Run.text(mine, R.id.tv_username));
        assertEquals(View.GONE, mine.findViewById(R.id.lin_loginview).getVisibility());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = Run.loginScreen(Run.mine());
        String code = Run.requestCode(login);
        // Adds one to the real code and wraps at a million, so "004219" becomes "004220" and
        // "999999" becomes "000000"; %06d keeps the code six digits, so only its value is wrong.
        Run.type(login, R.id.et_unbind_name, String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        Run.click(login, R.id.btn_login);

        Run.until(() -> "验证码错误".equals(Run.toast()));
        // A refused code must leave the screen open with no user and an empty stored user id.
        assertFalse(login.isFinishing());
        assertNull(BaseApplication.getInstance().getCurrentUser());
        assertEquals("", BaseApplication.getInstance().getSpUtil().getUserId());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        LoginActivity login = Run.loginScreen(Run.mine());
        // Requests are cleared here, so the count checked at the end covers only what this form
        // sends.
        StandIn.server().clearRequests();

        Run.type(login, R.id.et_pwd, "123456");
        Run.click(login, R.id.btn_login);
        assertEquals("门店账号不能为空", Run.toast());

        // Each number is refused before a request is made: one has a 128 prefix, one has ten
        // digits, one has twelve.
        for (String phone : List.of("12800000001", "1380000000", "138000000012")) {
            Run.type(login, R.id.et_phone, phone);
            Run.click(login, R.id.btn_code);
            assertEquals(phone, "手机号不正确", Run.toast());
        }
        Run.type(login, R.id.et_phone, PHONE);
        Run.click(login, R.id.btn_code);
        Run.until(() -> StandIn.state().lastSmsCode(PHONE) != null);
        // Exactly one request means none of the refused attempts reached the server.
        assertEquals(1, StandIn.server().requests().size());
        assertTrue(StandIn.server().requests().get(0).endsWith("/Admin/verify"));
    }
}
