/*
 * Shows the current store's name, firm, region and detailed address. The update button opens
 * MenActivity and closes this screen. initView fills the name fields from the current user and
 * asks the presenter for the store address. setType with request type 5 fills the region and
 * detailed-address lines. getData always returns the stored store id wrapped in a getWlLocusBean.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.GetStoreAddrBean;
import com.sollerel.ehuigou.bean.postBean.getWlLocusBean;

import java.util.List;

public class MenDianActivity extends BaseActivity implements IEasyView, View.OnClickListener {


    @Bind(R.id.tv_mendiann)
    TextView tvStore;
    @Bind(R.id.tv_mendianname)
    TextView tvStoreName;
    @Bind(R.id.tv_local)
    TextView tvLocal;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.iv_men)
    ImageView ivBack;

    private EasyPresenter presenter;
    private BaseApplication baseApplication;
    private UserBean.UserEntity user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian);
        // Binding must follow setContentView, or the views would not be found.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        user = BaseApplication.getInstance().getCurrentUser();
        // A non-empty stored user id counts as logged in. A null current user leaves the fields
        // blank and requests nothing.
        if (!"".equals(baseApplication.getSpUtil().getUserId())) {
            if (user != null) {
                tvStore.setText(user.getStore_name());
                tvStoreName.setText(user.getS_affiliation_firm_name());
                presenter.GetStoreAddr();
            }
        } else {
            showMsg("您还没有登录!");
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Built fresh on each call from the stored store id, whatever the request.
        getWlLocusBean getWlLocusBean = new getWlLocusBean();

        getWlLocusBean.setId(BaseApplication.getInstance().getSpUtil().getStoreId());
        return getWlLocusBean;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void setType(int i, List type) {
        if (i == 5) {
            List<GetStoreAddrBean> list = type;

            // Uses only the first reply element. Province and city are joined with a hyphen after
            // the region label.
            tvLocal.setText("所在地区：" + list.get(0).getData().getProvince() + "-" + list.get(0).getData().getCity());
            tvMinute.setText("详细地址：" + list.get(0).getData().getStore_addr());

        }
    }

    @OnClick(R.id.tv_menupdate)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menupdate:
                startActivity(new Intent(MenDianActivity.this, MenActivity.class));
                // This screen is finished after starting the editor, so it is not shown again on
                // back.
                finish();
                break;
        }

    }
}
