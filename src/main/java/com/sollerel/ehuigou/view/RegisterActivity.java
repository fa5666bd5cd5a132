/*
 * Hosts account registration as two swipeable pages, one per registration fragment, under a tab
 * strip. onCreate inflates the layout, binds the views and installs the toolbar with an empty
 * title before initView fills the pager. setupWithViewPager builds the tabs from the pager's pages
 * and links them, so the tabs follow the adapter. The back image and the back key both close the
 * screen through the shared manager.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.RegisterPagerAdapter;
import com.sollerel.ehuigou.fragment.BusRegFragment;
import com.sollerel.ehuigou.fragment.ComRegFragment;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.view_register)
    ViewPager viewRegister;
    @Bind(R.id.tab_resister)
    TabLayout tabResister;
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        initView();
    }

    /**
     * @功能描述 初始化控件
     */
    private void initView() {
        tvTitleToolbar.setText("账号申请");
        // Page order follows list order: BusRegFragment is page 0 and ComRegFragment is page 1.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        BusRegFragment busRegFragment = new BusRegFragment();
        ComRegFragment comRegFragment = new ComRegFragment();
        fragments.add(busRegFragment);
        fragments.add(comRegFragment);
        RegisterPagerAdapter adapter = new RegisterPagerAdapter(getSupportFragmentManager(), fragments);
        viewRegister.setAdapter(adapter);
        // This call must come after setAdapter, because the tabs are created from the pages the
        // adapter supplies.
        tabResister.setupWithViewPager(viewRegister);
    }

    @OnClick(R.id.img_left)
    public void onClick() {
        manager.finishActivity();

    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }
}
