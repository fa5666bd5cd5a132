/*
 * Shows the evaluation result for one OrderListBean received under "data": its name goes in the
 * header, and its skulist string, cut into pieces, feeds an OrderListMiddleAdapter in the list.
 * ButterKnife injects the fields in onCreate, and the back arrow closes the screen.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.OrderListMiddleAdapter;
import com.sollerel.ehuigou.db.OrderListBean;

/**
 * 用于通过评测结果进行跳转的页面
 */
public class EvaluationResultShowActivity extends BaseActivity implements View.OnClickListener {
    // 获取跳转页面所传过来的参数值,并进行解析

    private Intent mIntent;
    @Bind(R.id.tv_phone_name)//显示手机的名字
            TextView tvPhoneName;
    @Bind(R.id.listView)//搜显示数据的listview
            ListView mLv;
    @Bind(R.id.toolbar_textview)//回退的主题
            Toolbar toolbarTextview;
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    private OrderListBean orderListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_result_show);
        // Must follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        mIntent = getIntent();
        orderListBean = (OrderListBean) mIntent.getSerializableExtra("data");
        setSupportActionBar(toolbarTextview);
        // Removes the default action-bar title so only tvTitleToolbar's text shows.
        getSupportActionBar().setTitle(null);
        tvTitleToolbar.setText("评测结果");
        tvPhoneName.setText(orderListBean.getName());
        String skulist = orderListBean.getSkulist();
        // Cuts the text at each ", OrderListEntity"; for example, "a, OrderListEntityb" becomes
        // ["a", "b"], and text without that marker stays as one element.
        String[] split = skulist.split(", OrderListEntity");
        OrderListMiddleAdapter adapter = new OrderListMiddleAdapter(this, split);
        mLv.setAdapter(adapter);

    }

    @OnClick(R.id.img_left)
    @Override
    public void onClick(View v) {
        // Only img_left is handled; any other view falls through to the empty default.
        switch (v.getId()) {

            case R.id.img_left:
                finish();
                break;
            default:

                break;

        }
    }
}
