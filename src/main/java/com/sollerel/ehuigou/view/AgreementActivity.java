/*
 * Displays the service agreement page from a fixed URL in a WebView, set up like the about screen.
 * The toolbar's left image and the back key both close it via manager.finishActivity().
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

public class AgreementActivity extends BaseActivity {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.agreement_web)
    WebView agreementWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding runs after setContentView so the ids resolve in activity_agreement.
        // setSupportActionBar must come before getSupportActionBar, which otherwise returns null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("服务协议");

        agreementWeb.getSettings().setDomStorageEnabled(true);
        agreementWeb.getSettings().setSupportZoom(true);
        agreementWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agreementWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        agreementWeb.getSettings().setLoadWithOverviewMode(true);
        agreementWeb.setBackgroundColor(getResources().getColor(R.color.white));
        // JavaScript and DOM storage are both enabled, so the page's scripts can run and use local
        // storage.
        agreementWeb.getSettings().setJavaScriptEnabled(true);
        agreementWeb.requestFocus();

        agreementWeb.loadUrl("https://api.shop.example/html/service");

    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.img_left})
    public void onClick(View view) {
        // Only img_left is bound to this handler, so the default case is reached only if more ids
        // are added to @OnClick.
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            default:
                break;
        }
    }
}
