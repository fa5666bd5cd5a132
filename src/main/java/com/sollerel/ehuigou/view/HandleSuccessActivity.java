/*
 * Shows a confirmation screen whose content and next step come from the starting intent's extras.
 * onCreate reads "type" first. For "0" it reads only the button text; for any other value it also
 * reads a message and a url. The click handler uses the same type to choose the next screen, so
 * the extras read in onCreate must match what onClick needs.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;

/**
 * 处理成功界面
 */
public class HandleSuccessActivity extends BaseActivity {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.handle_success_msg)
    TextView handleSuccessMsg;
    @Bind(R.id.handle_success_click)
    TextView handleSuccessClick;
    /**
     * Holds the intent's "type" extra as a string. onCreate and onClick both branch on it.
     */
    private String type;
    private String msg;
    private String click;
    /**
     * Only read when type is "1", where it is passed on to LotteryActivity.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_success);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("处理成功");
        // The intent must carry extras containing "type". Without them, getExtras() or the equals
        // call below throws NullPointerException.
        type = getIntent().getExtras().getString("type");
        if (type.equals("0")) {
            click = getIntent().getExtras().getString("click");
            // For type "0" the message text is never set; only its color changes to
            // R.color.touming.
            handleSuccessMsg.setTextColor(getResources().getColor(R.color.touming));
        } else {
            msg = getIntent().getExtras().getString("msg");
            click = getIntent().getExtras().getString("click");
            url = getIntent().getExtras().getString("url");
            handleSuccessMsg.setText(msg);
        }
        handleSuccessClick.setText(click);
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.img_left, R.id.handle_success_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.handle_success_click:
                // Only type "1" opens LotteryActivity with the url. Any other type, including "0",
                // opens MainActivity.
                if (type.equals("1")) {
                    Intent intent = new Intent(this, LotteryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else
                    startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

}
