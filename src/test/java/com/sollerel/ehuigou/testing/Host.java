package com.sollerel.ehuigou.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's parts that a run plays: the camera (a real JPEG written where the app asked for it) and the QR
 * scanner (its result extras).
 */
public final class Host {
    private Host() {
    }

    /**
     * Answers the camera intent that activity started last: writes a 640x480 JPEG at EXTRA_OUTPUT, returns RESULT_OK.
     * The stand-in's checks pass such a photo.
     */
    public static File answerCamera(Activity activity) throws IOException {
        return answerCamera(activity, 640, 480);
    }

    /**
     * As answerCamera(activity), with a photo of the given size: the stand-in's checks refuse photos smaller than
     * 200x200 pixels (see EvalApi and DetectApi in stubs/server).
     */
    public static File answerCamera(Activity activity, int width, int height) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            throw new AssertionError("no camera intent was started");
        }
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        return file;
    }

    /** Leaves the camera intent that activity started last without a shot: nothing written, RESULT_CANCELED. */
    public static void dismissCamera(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            throw new AssertionError("no camera intent was started");
        }
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    }

    /** Waits for the clock's next second: the app names a photo file by the second it is taken. */
    public static void nextSecond() {
        long now = System.currentTimeMillis() / 1000;
        MainLooper.idleUntil(() -> System.currentTimeMillis() / 1000 != now, 2000);
    }

    /** Answers the QR scanner that activity started last, as a scanner that read text. */
    public static void answerScanner(Activity activity, String text) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started == null || !CaptureActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("no scanner was started");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", text);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtras(bundle));
    }
}
