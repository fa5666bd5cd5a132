/*
 * Shows the orders of one phone number in three tabs (全部, 处理中, 已完成), backed by a paged fragment
 * adapter. onCreate inflates the layout, binds the views and installs the toolbar with an empty
 * title. It then reads the number from the "mobile" extra before initView, which uses it for the
 * title. Tabs and pager are kept in step both ways: a swipe selects the matching tab, and a tab
 * tap moves the pager. Both the back image and the back key close the screen through the shared
 * manager.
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
import com.sollerel.ehuigou.adapter.QueryPageAdapter;

/**
 * 首页订单查询得到的订单信息 界面
 * 用法意图：传递一个手机号，即可查询该手机号下的所有订单
 */
public class QueryOrderActivity extends BaseActivity {

    @Bind(R.id.myorder_vp)
    ViewPager myorderVp;
    @Bind(R.id.myorder_tab)
    TabLayout myorderTab;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    private QueryPageAdapter queryPageAdapter;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        // Callers must start this activity with a "mobile" string extra; the title and getMobile
        // both depend on it.
        mobile = getIntent().getExtras().getString("mobile");
        initView();
    }


    /**
     * @功能描述 初始化控件
     */
    private void initView() {
        tvTitleToolbar.setText(mobile+"的订单");
        myorderTab.addTab(myorderTab.newTab().setText("全部"));
        myorderTab.addTab(myorderTab.newTab().setText("处理中"));
        myorderTab.addTab(myorderTab.newTab().setText("已完成"));
        myorderTab.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is given the tab count, here 3, so pages and tabs match one to one by index.
        queryPageAdapter = new QueryPageAdapter(getSupportFragmentManager(), myorderTab.getTabCount());
        myorderVp.setAdapter(queryPageAdapter);
        // This listener moves the tab indicator as the pager scrolls and selects the tab when a
        // page settles.
        myorderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(myorderTab));

        // Only selection matters. Unselect and reselect do nothing, so tapping the current tab
        // leaves the pager where it is.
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

    /**
     * Exposes the number read in onCreate; it is null until onCreate has run.
     */
    public String getMobile() {
        return mobile;
    }
}
