// Stand-in for the Getui push SDK's PushManager: the push client id is made once per install and kept
// in the app's preferences; registering the app's GTIntentService starts it with that id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        getClientid(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        context.startService(new Intent(context, serviceClass)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String clientid = sp.getString("clientid", null);
        if (clientid == null) {
            clientid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", clientid).commit();
        }
        return clientid;
    }
}
