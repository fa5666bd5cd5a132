/*
 * Shows a fixed web page in a WebView under a custom toolbar title. The back key and the left
 * toolbar image both end the screen through manager.finishActivity().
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

public class AboutActivity extends BaseActivity {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.about_web)
    WebView aboutWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because binding looks the views up in the layout just set,
        // and the lines below use those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        // Only valid after setSupportActionBar, since getSupportActionBar returns null until a bar
        // is set. The blank title leaves tvTitleToolbar as the only visible heading.
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("关于我们");
        //设置WebView属性，能够执行Javascript脚本
        aboutWeb.getSettings().setDomStorageEnabled(true);
        aboutWeb.getSettings().setSupportZoom(true);
        // SINGLE_COLUMN lays content out in one column, and overview mode starts the page zoomed
        // out to fit the screen width.
        aboutWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        aboutWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        aboutWeb.getSettings().setLoadWithOverviewMode(true);
        aboutWeb.setBackgroundColor(getResources().getColor(R.color.white));
        aboutWeb.getSettings().setJavaScriptEnabled(true);
        aboutWeb.requestFocus();

        aboutWeb.loadUrl("https://api.shop.example/html/About");

    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        // Returning true reports the back key as handled.
        return true;
    }

    @OnClick({R.id.img_left})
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
