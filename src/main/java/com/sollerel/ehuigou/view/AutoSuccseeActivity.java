/*
 * Success page shown after a self-service recycle. If the "payMode" extra is "2", it opens
 * WeixinActivity and finishes right away. Otherwise its OK button returns to MainActivity.
 */
package com.sollerel.ehuigou.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sollerel.ehuigou.R;

/**
 *  自助回收成功页面
 *
 */
public class AutoSuccseeActivity extends Activity {
    private Button but;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_succsee);
        String model = getIntent().getStringExtra("payMode");
        but= (Button) findViewById(R.id.but_ok);
        // getStringExtra returns null when the extra is absent, and model.equals then throws
        // NullPointerException.
        if(model.equals("2")){
            startActivity(new Intent(this,WeixinActivity.class));
            finish();
        }
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AutoSuccseeActivity.this,MainActivity.class));
                finish();
            }
        });
    }
}
