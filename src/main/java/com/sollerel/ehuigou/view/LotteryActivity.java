/*
 * Shows a web page in a WebView, taking its address from the "url" extra of the starting intent.
 * DOM storage, zoom, single-column layout and JavaScript are all enabled. Both the back key and
 * img_left finish the screen through manager.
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

public class LotteryActivity extends BaseActivity {


    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.lottery_web)
    WebView lotteryWeb;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("活动页面");
        // The starting intent must carry extras, because getExtras returns null when there are
        // none and getString would then throw. If the "url" key is missing, url is null.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");

        //启用DOM存储
        lotteryWeb.getSettings().setDomStorageEnabled(true);
        //设置可以支持缩放
        lotteryWeb.getSettings().setSupportZoom(true);
        //单列布局
        lotteryWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //滚动条覆盖在内容之上
        lotteryWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Overview mode zooms out so the page's full width fits the WebView on first load.
        lotteryWeb.getSettings().setLoadWithOverviewMode(true);
        lotteryWeb.setBackgroundColor(getResources().getColor(R.color.white));
        lotteryWeb.getSettings().setJavaScriptEnabled(true);
        // Focus is requested so the page receives key input without a prior tap.
        lotteryWeb.requestFocus();
        //加载url
        lotteryWeb.loadUrl(url);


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
        }
    }
}
