/*
 * Receives callbacks from the igexin push SDK service and logs each one. Transmitted payloads and
 * the client id are turned into strings and passed on through BaseApplication.sendMessage as
 * android.os.Message objects. The receiver tells them apart by their what code: 0 for payload
 * text, 1 for the client id. Command results are routed by action code to two result handlers.
 */
package com.sollerel.ehuigou.gt;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.sollerel.ehuigou.BaseApplication;

public class DemoIntentService extends GTIntentService {
       private static final String TAG = "GetuiSdkDemo";
    private static int cnt;

    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 处理消息
        byte[] payload = msg.getPayload();
        // A null payload is only logged, and nothing is forwarded.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decodes the bytes with the platform default charset.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            sendMessage(data, 0);
        }
        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // A what value of 1 lets the receiver tell the client id apart from payload text, which
        // uses 0.
        sendMessage(clientid, 1);
    }

    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();

        // 10009: 设置标签结果, 10006: 第三方回执
        if (action == 10009) {
            // Each cast depends on the action code matching the message subclass, and a mismatch
            // would throw ClassCastException. Any other action is ignored.
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }

    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
    }

    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
    }
    private void sendMessage(String data, int what) {
        // Message.obtain reuses an instance from the global message pool rather than allocating a
        // new one.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        BaseApplication.sendMessage(msg);
    }

}
