// Stand-in for the Meiqia customer-service SDK's chat screen: a plain screen whose only content is a
// text saying that it stands in for the customer-service chat.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服（替身）：此处代替客服聊天界面");
        setContentView(text);
    }
}
