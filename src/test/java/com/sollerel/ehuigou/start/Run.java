package com.sollerel.ehuigou.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MineActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.State;

/** Steps of a run from the start screen, as the app joins its screens. */
final class Run {
    static final String PHONE = "13800000001";

    private Run() {
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home tab's root view. */
    static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    /** The next Intent that from started (the oldest not taken yet), checked to open cls. */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen that from started next, with the Intent the app gave it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes taps again only after that). */
    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page at url, fetched as the app's WebView would (through the JVM's proxy: the stand-in). */
    static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void until(BooleanSupplier condition) {
        assertTrue(MainLooper.idleUntil(condition, 10_000));
    }

    /** Home -> 我的 -> 登录: the log-in screen, opened for result by MineActivity. */
    static LoginActivity loginScreen(MineActivity mine) {
        click(mine, R.id.btn_loginn);
        return next(mine, LoginActivity.class);
    }

    /** Fills the form and asks for an SMS code; returns the code the stand-in sent (its log). */
    static String requestCode(LoginActivity login) {
        type(login, R.id.et_number, "chengdong");
        type(login, R.id.et_pwd, "123456");
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_code);
        until(() -> "验证码发送成功".equals(toast()));
        return StandIn.state().lastSmsCode(PHONE);
    }

    /** Home -> 我的. */
    static MineActivity mine(MainActivity main) {
        tap(home(main).findViewById(R.id.tv_home_mine));
        return next(main, MineActivity.class);
    }

    static MineActivity mine() {
        return mine(start());
    }

    /** Logs in from the start screen; returns MineActivity after it got the log-in screen's result. */
    static MineActivity loggedIn() {
        return login(start());
    }

    /** Logs in through 我的 and the log-in screen (account chengdong of store 1); returns MineActivity. */
    static MineActivity login(MainActivity main) {
        MineActivity mine = mine(main);
        LoginActivity login = loginScreen(mine);
        type(login, R.id.et_unbind_name, requestCode(login));
        click(login, R.id.btn_login);
        until(login::isFinishing);
        State state = StandIn.state();
        until(() -> BaseApplication.getInstance().getSpUtil().getToken().equals(state.accounts.get("101").token));
        shadowOf(mine).receiveResult(new Intent(mine, LoginActivity.class), shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());
        return mine;
    }
}
