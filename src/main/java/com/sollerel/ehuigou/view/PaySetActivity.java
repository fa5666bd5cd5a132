/*
 * Shows whether the current user has set up Alipay and opens the Alipay screen from that row.
 * onResume rereads the current user each time it runs, so the status label picks up changes made
 * on the Alipay screen once the user returns.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;

/**
 * Function: 支付方式设置 页
 */
public class PaySetActivity extends BaseActivity {
    private UserBean.UserEntity user;

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_zhifu_states)
    TextView tvZhifuStates;
    @Bind(R.id.lin_pay_zhifu)
    LinearLayout linPayZhifu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_set);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        initView();

    }

    private void initView() {
        tvTitleToolbar.setText("支付方式设置");
    }

    @Override
    protected void onResume() {
        user = BaseApplication.getInstance().getCurrentUser();
        // Only the exact string "0" means not set; any other value, null included because
        // "0".equals(null) is false, shows the set label.
        tvZhifuStates.setText(("0".equals(user.getIs_set_alipay())) ? "(未设定)" : "(已设定)");
        super.onResume();
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    /**
     * The back arrow closes through manager, while the Alipay row starts AlipayActivity and keeps
     * this screen open, so onResume refreshes the label on return.
     */
    @OnClick({R.id.img_left,R.id.img_right,R.id.lin_pay_zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.lin_pay_zhifu:
                startActivity(new Intent(PaySetActivity.this, AlipayActivity.class));
                break;
        }
    }
}
