/*
 * Checks that pushed messages reach the app. The app starts its push service while launching. A
 * payload sent to that service becomes the application subject's data. The open camera screen,
 * opened for an order number, then shows its previously hidden button.
 */
package com.sollerel.ehuigou.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.gt.DemoIntentService;
import com.sollerel.ehuigou.testing.StandIn;
import com.sollerel.ehuigou.view.CameraActivity;
import com.sollerel.ehuigou.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** Push: the app registers DemoIntentService with the Getui stand-in; a payload that arrives there reaches the observer. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aPayloadReachesSendMessageAndTheDetectionScreen() {
        BaseApplication app = BaseApplication.getInstance();
        // Takes the first service the application started, which must be DemoIntentService for the
        // assertion to pass.
        Intent registered = shadowOf(app).getNextStartedService();
        assertEquals(DemoIntentService.class.getName(), registered.getComponent().getClassName());

        MainActivity main = Run.start();
        Run.login(main);
        Run.click(main, R.id.btn_QR);
        View qr = main.getSupportFragmentManager().findFragmentByTag("QR").getView();
        ((EditText) qr.findViewById(R.id.et_searchh)).setText("AD2017061500000001");
        Run.tap(qr.findViewById(R.id.in_next));
        CameraActivity camera = Run.next(main, CameraActivity.class);
        // The button stays hidden until a payload arrives.
        assertEquals(View.GONE, camera.findViewById(R.id.but_chakan).getVisibility());

        // the Getui SDK hands a pushed message to the registered service
        Intent push = new Intent().setComponent(registered.getComponent())
                .putExtra("payload", "AD2017061500000001".getBytes(StandardCharsets.UTF_8));
        // Builds the service with an intent carrying the payload bytes and runs one start command
        // (flags 0, start id 1), as a delivery from the push SDK would.
        Robolectric.buildService(DemoIntentService.class, push).create().startCommand(0, 1);

        // The payload, read back as a UTF-8 string, is the subject's data, and the camera screen,
        // observing it, shows the button.
        assertEquals("AD2017061500000001", app.getApplicationSubject().getdata());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.but_chakan).getVisibility());
    }
}
