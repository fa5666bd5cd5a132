/*
 * Shows a two-tab screen whose tab strip and ViewPager stay in sync, using the activity_myorder
 * layout and a MessageAdapter. onCreate inflates the layout, binds the views, installs the toolbar
 * as the action bar with an empty title, then calls initView. initView builds the tabs, the
 * adapter and the listeners that link tabs and pages in both directions. Both the back image and
 * the back key close the screen through the inherited manager.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.MessageAdapter;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.myorder_tab)
    TabLayout myorderTab;
    @Bind(R.id.myorder_vp)
    ViewPager myorderVp;
    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout; the bound fields stay null until this line runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");

        initView();
    }

    private void initView() {
        tvTitleToolbar.setText("消息中心");
        myorderTab.addTab(myorderTab.newTab().setText("未读"));
        myorderTab.addTab(myorderTab.newTab().setText("已读"));
        myorderTab.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tabs are added first so the tab count handed to the adapter is 2, matching the two tabs
        // just created.
        messageAdapter = new MessageAdapter(getSupportFragmentManager(), myorderTab.getTabCount());
        myorderVp.setAdapter(messageAdapter);

        // Swiping pages moves the selected tab, and the tab listener below moves the pager when a
        // tab is tapped; together they keep both in step.
        myorderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(myorderTab));
        myorderTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myorderVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick(R.id.img_left)
    public void onClick(View view) {
        // Only img_left is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
        }
    }
}
