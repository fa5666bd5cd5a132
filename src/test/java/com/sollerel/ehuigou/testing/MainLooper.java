package com.sollerel.ehuigou.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for answers that arrive on the main looper (OkHttp callbacks posted by the app, Volley deliveries) while
 * Robolectric keeps that looper paused.
 */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper's due tasks until condition holds; false when timeoutMs passed first. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
