/*
 * Launches the app the way the Android launcher would and checks what the home screen shows. The
 * MAIN/LAUNCHER intent is resolved through the package manager, its component is set explicitly,
 * and Robolectric builds that class with it. The test then waits for the home fragment's banners
 * to arrive from the StandIn rule's back end. It gathers the visible texts and the bottom tab
 * labels, prints them, and compares them with the expected lists.
 */
package com.sollerel.ehuigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the stand-in back end runs, the launcher activity that the manifest names is
 * launched as Android would (MAIN/LAUNCHER resolved through the package manager, BaseApplication from the
 * manifest), and what the home screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Each test runs with the StandIn rule's back end and state; no other test in this class
     * reaches that field.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void startsTheLauncherAndShowsTheHomeTab() throws Exception {
        // Restricting the intent to the app's own package keeps resolveActivity from answering
        // with another installed launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null result here means the manifest declares no MAIN/LAUNCHER activity, and the next
        // line would throw a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        // With the class name set, the intent handed to the built activity is explicit, just as
        // the launcher sends it.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The class is loaded by the resolved name rather than by the MainActivity literal, so the
        // launch follows whatever the manifest declares.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start, postCreate, resume and visible, so the
        // home fragment and its view exist once it returns.
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(cls, launch).setup().get();
        assertTrue(main.getApplication() instanceof BaseApplication);

        // The home tab's fragment is looked up by its "home" tag; the texts are collected from its
        // view only, not from the whole window.
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        LinearLayout banners = home.findViewById(R.id.lin_banner);
        // Banners arrive asynchronously, so the main looper is idled until lin_banner has a child,
        // or until the 10_000 limit passes and the assertion fails.
        assertTrue("banners arrive", MainLooper.idleUntil(() -> banners.getChildCount() > 0, 10_000));

        List<String> texts = new ArrayList<>();
        visibleTexts(home, texts);
        List<String> tabs = new ArrayList<>();
        RadioGroup group = main.findViewById(R.id.group_btn);
        // A label gets the checked marker when that RadioButton is checked, so the expected list
        // also pins down which tab is selected at start.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton tab = (RadioButton) group.getChildAt(i);
            tabs.add(tab.getText() + (tab.isChecked() ? " (选中)" : ""));
        }
        System.out.println("== " + main.getClass().getName() + " started (launcher), home tab shows:");
        System.out.println("   texts:   " + texts);
        System.out.println("   banners: " + banners.getChildCount());
        System.out.println("   tabs:    " + tabs);

        assertEquals(List.of("我的", "搜索机型", "消息", "手机", "平板", "笔记本", "相机"), texts);
        assertEquals(2, banners.getChildCount()); // the stand-in's seed holds two banners
        assertEquals(List.of("首页 (选中)", "市场", "订单", "验机", "客服"), tabs);
    }

    /**
     * Walks the tree depth-first in child order and skips a view whose visibility is not VISIBLE
     * together with all of its children. TextViews with empty text are dropped, and an EditText
     * that holds text counts as well.
     */
    private static void visibleTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visibleTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
