/*
 * Checks the 我的 and 设置 screens of a logged-in store against StandIn's account data. Two logout
 * paths are covered. The exit button on 我的 clears the user and returns the screen to its
 * logged-out look. Logout from settings, after its dialog is confirmed, leaves a different token
 * in preferences. The settings test also walks every row: the pay row, the two web pages it
 * checks, the update check and feedback. Feedback must arrive in the server state with the user's
 * id.
 */
package com.sollerel.ehuigou.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.view.AboutActivity;
import com.sollerel.ehuigou.view.AgreementActivity;
import com.sollerel.ehuigou.view.MineActivity;
import com.sollerel.ehuigou.view.PaySetActivity;
import com.sollerel.ehuigou.view.ServiceActivity;
import com.sollerel.ehuigou.view.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 我的 and 设置: the store shown, logout, the settings rows, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Returns user id, store id and token in that order, so one assertEquals checks the whole
     * stored session.
     */
    private static List<String> session() {
        SharePreferenceUtil sp = BaseApplication.getInstance().getSpUtil();
        return List.of(sp.getUserId(), sp.getStoreId(), sp.getToken());
    }

    @Test
    public void mineShowsTheStoreAndLogsOut() {
        MineActivity mine = Run.loggedIn();
        assertEquals("城东回收店", Run.text(mine, R.id.tv_username));
        assertEquals("示例再生资源有限公司", Run.text(mine, R.id.tv_name));

        Run.click(mine, R.id.btn_exit);

        assertNull(BaseApplication.getInstance().getCurrentUser());
        // Exit empties both ids and sets the token to this fixed value.
        assertEquals(List.of("", "", "YOUR_DEFAULT_TOKEN"), session());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lin_loginview).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.btn_exit).getVisibility());
        // With no user, tv_name goes back to the app's name.
        assertEquals(mine.getString(R.string.app_name), Run.text(mine, R.id.tv_name));
    }

    @Test
    public void settingsRowsOpenTheirScreensCheckForUpdatesAndFeedbackIsStored() throws Exception {
        MineActivity mine = Run.loggedIn();
        Run.click(mine, R.id.tv_setting);
        SettingActivity settings = Run.next(mine, SettingActivity.class);
        // The pay row reads unset because this account has no alipayId.
        assertEquals("(未设定)", Run.text(settings, R.id.tv_pay));
        Run.click(settings, R.id.lin_pay);
        Run.started(settings, PaySetActivity.class);

        Run.click(settings, R.id.tv_about);
        // The WebView's shadow records the URL the screen loaded; the test passes it to Run.page
        // and checks the result for the page's heading.
        String about = shadowOf((WebView) Run.next(settings, AboutActivity.class).findViewById(R.id.about_web)).getLastLoadedUrl();
        assertTrue(Run.page(about).contains("关于我们"));
        Run.click(settings, R.id.tv_deal);
        String deal = shadowOf((WebView) Run.next(settings, AgreementActivity.class).findViewById(R.id.agreement_web)).getLastLoadedUrl();
        assertTrue(Run.page(deal).contains("服务协议"));

        Run.click(settings, R.id.tv_check); // the stand-in's latest version is this build's 1.0
        // The update check answers asynchronously, so the toast is polled for.
        Run.until(() -> "已是最新版本".equals(Run.toast()));

        Run.click(settings, R.id.tv_service);
        ServiceActivity feedback = Run.next(settings, ServiceActivity.class);
        Run.type(feedback, R.id.et_service, "验机拍照希望支持闪光灯");
        Run.click(feedback, R.id.btn_commit);
        // The feedback screen finishes only after submitting, and the stored entry carries the
        // logged-in admin id 101.
        Run.until(feedback::isFinishing);
        assertEquals("反馈成功", Run.toast());
        assertEquals(List.of("101", "验机拍照希望支持闪光灯"),
                List.of(StandIn.state().feedback.get(0).get("admin_id"), StandIn.state().feedback.get(0).get("comment")));
    }

    @Test
    public void settingsLogoutAsksThenClearsTheUserAndPreferences() {
        // Set before log-in, so the settings screen reads the bound state when it opens.
        StandIn.state().accounts.get("101").alipayId = "store1@example.com"; // the account has bound Alipay
        MineActivity mine = Run.loggedIn();
        Run.click(mine, R.id.tv_setting);
        SettingActivity settings = Run.next(mine, SettingActivity.class);
        assertEquals("(已设定)", Run.text(settings, R.id.tv_pay));

        Run.click(settings, R.id.tv_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the dialog's positive button performs the logout.
        Run.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertNull(BaseApplication.getInstance().getCurrentUser());
        // This path leaves a different token from the one the 我的 exit button leaves.
        assertEquals(List.of("", "", "YOUR_GUEST_TOKEN"), session());
        Run.click(settings, R.id.lin_pay);
        // Once logged out, the pay row is refused with a toast instead of opening its screen.
        assertEquals("未登录", Run.toast());
    }
}
