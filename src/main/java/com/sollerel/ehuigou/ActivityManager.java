/*
 * Keeps an ordered list of live activities, newest last, so screens can be closed from anywhere.
 * Activities register on creation and unregister on destruction. The finish methods drop an entry
 * before calling finish, so the later unregister finds nothing.
 */
package com.sollerel.ehuigou;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开的界面栈 (BaseActivity 在 onCreate 时加入, onDestroy 时移除)
 */
public class ActivityManager {

    private final List<Activity> activities = new ArrayList<>();

    void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice if it registers again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭当前(最上面的)界面
     */
    public void finishActivity() {
        if (activities.size() > 0) {
            // The last entry is the newest activity; on an empty list nothing happens.
            finishActivity(activities.get(activities.size() - 1));
        }
    }

    /**
     * 关闭指定界面
     */
    void finishActivity(Activity activity) {
        activities.remove(activity);
        // isFinishing keeps finish from being called a second time on an activity already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭该类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        // The iterator's remove drops entries during the loop without a
        // ConcurrentModificationException; equals on the class matches the exact type only, not
        // subclasses.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
