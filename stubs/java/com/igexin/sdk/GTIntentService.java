// Stand-in for the Getui push SDK's GTIntentService: the base of the app's push receiver service. Each
// Intent that starts it is handled at once: extra "payload" (byte[] or String) reaches
// onReceiveMessageData as a GTTransmitMessage, extra "clientid" (String) reaches onReceiveClientId.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;

public abstract class GTIntentService extends Service {

    static final String EXTRA_PAYLOAD = "payload";
    static final String EXTRA_CLIENT_ID = "clientid";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onHandleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
        String text = intent.getStringExtra(EXTRA_PAYLOAD);
        if (payload == null && text != null) {
            payload = text.getBytes(Charset.forName("UTF-8"));
        }
        if (payload != null) {
            onReceiveMessageData(this, new GTTransmitMessage(payload));
        }
        String clientid = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientid != null) {
            onReceiveClientId(this, clientid);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
