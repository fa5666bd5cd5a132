/*
 * Confirmation screen: it binds its views, sets the title and the fixed result text, and both the
 * back icon and the button close it through the base class's manager, as the back key does.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;

/**
 * Shown after a store application has been sent: it tells that the application waits for review.
 */
public class ResultActivity extends BaseActivity {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.btn_result)
    Button btnResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Binding must come before the fields below are used, or they are still null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        // Clears the default title, because the text is shown in tvTitleToolbar.
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("申请结果");
        tvResult.setText("申请已提交，请等待审核");
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.img_left, R.id.btn_result})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
            // Both ids share one branch, so either view finishes the screen.
            case R.id.btn_result:
                manager.finishActivity();
                break;
        }
    }
}
