// Stand-in for ShareSDK's ShareSDK class: the stand-in share needs no start-up, so initSDK does
// nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
