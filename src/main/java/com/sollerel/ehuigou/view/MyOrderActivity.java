/*
 * Shows the order screen: a toolbar with a back image, plus a TabLayout of three tabs kept in step
 * with a ViewPager whose pages come from PageAdapter. onCreate must inflate the layout and bind
 * views before it reads intent extras and builds the tabs. Only after initView has set the adapter
 * does it move the pager to the second page, when either boolean extra is true. A static selection
 * value is kept across instances through a static getter and setter.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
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
import com.sollerel.ehuigou.adapter.PageAdapter;

public class MyOrderActivity extends BaseActivity {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.myorder_tab)
    TabLayout myorderTab;
    private PageAdapter pageAdapter;
    @Bind(R.id.myorder_vp)
    ViewPager myorderVp;
    /**
     * Static, so the value outlives any one activity instance and is shared by every caller of the
     * getter and setter below; it starts at 0.
     */
    private static int sendOrderCheoose;
    public String shoudong;
    public String ee;
    public String id;
    private boolean fa;
    public boolean fl;
    public static final int FL_shoudao = 1;
    public static final int FL_zidong = 2;
    public static final int meixuan = 0;

    public static int getSendOrderCheoose() {
        return sendOrderCheoose;
    }

    public static void setSendOrderCheoose(int item) {
        sendOrderCheoose = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Must follow setContentView so the required views can be found; the toolbar and pager are
        // used right after.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both flags default to false when the extra is missing; the extra key read for fl is
        // "fla".
        fl = intent.getBooleanExtra("fla",false);
        fa = intent.getBooleanExtra("fa",false);
        id = intent.getStringExtra("id");
        ee = intent.getStringExtra("ee");
        shoudong = intent.getStringExtra("shoudong");
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        initView();
        // setCurrentItem relies on the adapter set in initView. With either flag set, the pager
        // opens on index 1, the second of the three tabs.
        if (fa){
            myorderVp.setCurrentItem(1);
        }
        if (fl){
            myorderVp.setCurrentItem(1);
        }
    }

    private void initView() {
        tvTitleToolbar.setText("我的订单");
        myorderTab.addTab(myorderTab.newTab().setText("全部订单"));
        myorderTab.addTab(myorderTab.newTab().setText("待发货"));
        myorderTab.addTab(myorderTab.newTab().setText("发货记录"));
        myorderTab.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count passed to PageAdapter is the tab count, 3, so tab positions and page
        // indexes match one to one.
        pageAdapter = new PageAdapter(getSupportFragmentManager(), myorderTab.getTabCount());
        myorderVp.setAdapter(pageAdapter);
        // Keeps one page on each side of the visible page alive when it is off screen.
        myorderVp.setOffscreenPageLimit(1);

        // Syncing works both ways: swiping the pager moves the tab indicator, and the tab listener
        // below moves the pager when a tab is tapped.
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


    @Override
    public boolean onKeyBack() {
        finish();
        return false;
    }

    @OnClick({R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.img_left:
                // The back image closes through manager rather than through finish() as onKeyBack
                // does.
                manager.finishActivity();
                break;
        }
    }
}
