/*
 * Shows an activity's detail page in a WebView. onCreate reads the "url" extra from the starting
 * intent and then calls initView, which configures the WebView and loads that url. The back key
 * and the toolbar's left icon both close the screen through manager.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;

public class HdDetailActivity extends BaseActivity {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.detail_web)
    WebView detailWeb;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        // The intent must carry extras with "url". initView is called after this line because it
        // loads the stored url, which would otherwise still be null.
        url = getIntent().getExtras().getString("url");
        initView();
    }

    private void initView() {
        tvTitleToolbar.setText("活动详情");
        detailWeb.getSettings().setDomStorageEnabled(true);//支持localStorage调用
        detailWeb.getSettings().setSupportZoom(true);//支持缩放
        detailWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        detailWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        detailWeb.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        // Gives the WebView a white background before the page loads.
        detailWeb.setBackgroundColor(getResources().getColor(R.color.white));
        detailWeb.getSettings().setJavaScriptEnabled(true);//开启js
        // webview获取焦点
        detailWeb.requestFocus();
        // 载入url
        detailWeb.loadUrl(url);
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    /**
     * Only img_left is wired to this method, so its switch has a single case.
     */
    @OnClick(R.id.img_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
        }
    }

}
