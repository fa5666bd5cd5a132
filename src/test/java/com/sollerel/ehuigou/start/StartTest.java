/*
 * Drives MainActivity in Robolectric through the Run helpers, with a StandIn rule for each test.
 * One test logs in, taps each bottom tab and checks that only the matching tagged fragment is
 * visible. It then checks that the service button opens the chat without leaving the home tab, and
 * that one back press only warns. Another test recreates the screen and counts home fragments and
 * minute-tick receivers, both before and after destroy. The last waits for the home tab's banners
 * and checks where each home entry leads.
 */
package com.sollerel.ehuigou.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.fragment.HomeFragment;
import com.sollerel.ehuigou.fragment.MarketFragment;
import com.sollerel.ehuigou.fragment.OrFragment;
import com.sollerel.ehuigou.fragment.OrderFragment;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.HdDetailActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MessageActivity;
import com.sollerel.ehuigou.view.MineActivity;
import com.sollerel.ehuigou.view.SearchActivity;
import com.sollerel.ehuigou.view.SelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The start screen: its tabs, the service tab's chat, back; and the home tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit builds a new test object, and so a new StandIn, for each test method.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void eachTabShowsItsFragmentAndServiceOpensTheChat() throws Exception {
        MainActivity main = Run.start();
        Run.login(main);
        FragmentManager fm = main.getSupportFragmentManager();
        // For each tab button, tabs gives the tag of the fragment it must show; kinds gives the
        // class expected under each tag.
        Map<Integer, String> tabs = Map.of(R.id.btn_market, "market", R.id.btn_order, "order", R.id.btn_QR, "QR",
                R.id.btn_home, "home");
        Map<String, Class<?>> kinds = Map.of("home", HomeFragment.class, "market", MarketFragment.class,
                "order", OrderFragment.class, "QR", OrFragment.class);
        // Home comes last, so the service-button checks below start from the home tab and show
        // that it stays selected.
        for (int id : new int[]{R.id.btn_market, R.id.btn_order, R.id.btn_QR, R.id.btn_home}) {
            Run.click(main, id);
            List<String> shown = new ArrayList<>();
            // Map.of keeps no fixed order, but shown is compared with a one-entry list, so the
            // order found does not matter.
            for (String tag : kinds.keySet()) {
                Fragment f = fm.findFragmentByTag(tag);
                if (f != null && f.isVisible()) {
                    assertEquals(kinds.get(tag), f.getClass());
                    shown.add(tag);
                }
            }
            // Exactly one fragment is visible after each tap, and it is the tapped tab's.
            assertEquals(List.of(tabs.get(id)), shown);
        }

        Run.click(main, R.id.btn_custom);
        // Run.started takes the next started Intent and checks that it opens the chat screen.
        Run.started(main, MQConversationActivity.class);
        assertEquals(R.id.btn_home, ((RadioGroup) main.findViewById(R.id.group_btn)).getCheckedRadioButtonId());
        assertTrue(fm.findFragmentByTag("home").isVisible());

        // once only: the second press within 3 s ends the process (System.exit)
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", Run.toast());
        // The first press only shows the warning toast, and the screen keeps running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRecreatedStartScreenHasOneHomeAndOneMinuteTimer() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        bannersShown(c.get());
        c.recreate(); // e.g. a rotation: the fragments come back with the new instance
        bannersShown(c.get());
        // A recreation that added a second home fragment beside the restored one would make this
        // count 2.
        long homes = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> "home".equals(f.getTag())).count();
        assertEquals(1, homes);
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        // Exactly one receiver for the minute tick after recreation, so only one instance's
        // registration is left.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(tick).size());
        c.pause().stop().destroy();
        // Destroying the screen removes its receiver, leaving none.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(tick).size());
    }

    /** Waits for the home tab's banner answer, so that none lands while the screen is recreated or destroyed. */
    private static void bannersShown(MainActivity main) {
        LinearLayout banners = Run.home(main).findViewById(R.id.lin_banner);
        Run.until(() -> banners.getChildCount() == 2);
    }

    @Test
    public void homeOpensTheBannerCategoriesSearchMessagesAndMine() throws Exception {
        MainActivity main = Run.start();
        LinearLayout banners = Run.home(main).findViewById(R.id.lin_banner);
        Run.until(() -> banners.getChildCount() == 2);

        Run.tap(banners.getChildAt(0));
        HdDetailActivity detail = Run.next(main, HdDetailActivity.class);
        // Robolectric's WebView shadow records the URL that the detail screen loaded.
        String url = shadowOf((WebView) detail.findViewById(R.id.detail_web)).getLastLoadedUrl();
        assertEquals("https://api.shop.example/html/activity", url);
        assertTrue(Run.page(url).contains("活动详情"));

        // Each row pairs a home entry's view id with the type extra that SelectActivity must
        // receive.
        int[][] categories = {{R.id.tv_home_phone, 1}, {R.id.tv_home_pad, 2}, {R.id.tv_home_note, 3}, {R.id.tv_home_camera, 5}};
        for (int[] c : categories) {
            Run.tap(Run.home(main).findViewById(c[0]));
            // Run.started consumes the Intent, so each pass checks the one started by its own tap.
            assertEquals(c[1], Run.started(main, SelectActivity.class).getIntExtra("type", 0));
        }
        Run.tap(Run.home(main).findViewById(R.id.tv_home_search));
        Run.started(main, SearchActivity.class);
        Run.tap(Run.home(main).findViewById(R.id.tv_home_message));
        Run.started(main, MessageActivity.class);
        Run.tap(Run.home(main).findViewById(R.id.tv_home_mine));
        Run.started(main, MineActivity.class);
    }
}
