// Stand-in for the Meiqia customer-service SDK's MQConfig: init always succeeds at once (the stand-in
// chat needs no server) and hands the callback a client id made once per process; ui holds the chat
// screen's back-arrow icon.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.uilimageloader.UILImageLoader;

import java.util.UUID;

public class MQConfig {

    private static final String CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

    public static class ui {
        public static int backArrowIconResId;
    }

    public static void init(Context context, String appKey, UILImageLoader imageLoader, OnInitCallback callback) {
        callback.onSuccess(CLIENT_ID);
    }
}
