/*
 * Shows a fixed store web page in a WebView under the toolbar. Both the back key and the toolbar's
 * left image leave by starting MainActivity and finishing this screen. onCreate binds views before
 * configuring the WebView, since lotteryWeb is null until ButterKnife.bind runs.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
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

public class WeixinActivity extends BaseActivity {


    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.lottery_web)
    WebView lotteryWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin);
        ButterKnife.bind(this);
        // DOM storage and JavaScript are enabled for the page, and SINGLE_COLUMN with overview
        // mode fits the content to the screen width.
        lotteryWeb.getSettings().setDomStorageEnabled(true);
        //设置是否支持缩放
        lotteryWeb.getSettings().setSupportZoom(true);
        lotteryWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        lotteryWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        lotteryWeb.getSettings().setLoadWithOverviewMode(true);
        lotteryWeb.setBackgroundColor(getResources().getColor(R.color.white));
        lotteryWeb.getSettings().setJavaScriptEnabled(true);
        // Gives the WebView input focus so that fields on the page can take key input.
        lotteryWeb.requestFocus();
        String activity_path = "http://store.example/order/mendian";
        lotteryWeb.loadUrl(activity_path);
    }

    @Override
    public boolean onKeyBack() {
        // Back opens MainActivity and finishes this screen instead of returning to the screen
        // below it; onClick does the same for img_left.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }

    @OnClick({R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();

                break;

        }
    }
}
