/*
 * Shows one news item. onCreate binds the views, installs the bound Toolbar as action bar with an
 * empty title, reads the HTML string under the intent extra "content", and renders it with
 * Html.fromHtml beneath a fixed title. The back key and the left arrow both close the screen
 * through manager.finishActivity.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;

/**
 * 快报详情
 */
public class MarketDetailActivity extends BaseActivity {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.market_detail_tv)
    TextView marketDetailTv;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        // getExtras() must be non-null and hold "content"; the string is kept in a field because
        // initView reads it.
        content = getIntent().getExtras().getString("content");
        initView();
    }

    private void initView() {
        tvTitleToolbar.setText("快报详情");
        marketDetailTv.setText(Html.fromHtml(content));
    }


    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick(R.id.img_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            default:
                break;
        }
    }
}
