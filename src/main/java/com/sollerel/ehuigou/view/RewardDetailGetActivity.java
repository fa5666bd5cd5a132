/*
 * Shows a reward that has not been claimed yet and lets the user claim it. onCreate binds the
 * views, reads the "rewardId" extra and asks EasyPresenter for the detail. Both the detail request
 * and the claim request are built by getData from the stored token, the user id and the reward id.
 * Results come back through setType: code 0 fills the detail texts, and code 1 confirms the claim
 * and closes the page. Unlike the claimed-reward screen, it manages its own ProgressDialog instead
 * of the base helpers.
 */
package com.sollerel.ehuigou.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.RewardDetailBean;
import com.sollerel.ehuigou.bean.postBean.RewardDetailPostBean;
import com.sollerel.ehuigou.util.DateChangeUtils;
import com.sollerel.ehuigou.util.ToastUtil;

import java.util.List;

/**
 * 赏金详情，没有领取
 */
public class RewardDetailGetActivity extends BaseActivity implements IEasyView {

    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.reward_detail_get_text)
    TextView rewardDetailGetText;
    @Bind(R.id.reward_detail_get_id)
    TextView rewardDetailGetId;
    @Bind(R.id.reward_detail_get_time)
    TextView rewardDetailGetTime;
    @Bind(R.id.reward_detail_get_rl)
    RelativeLayout rewardDetailGetRl;
    @Bind(R.id.reward_detail_get_confirm)
    TextView rewardDetailGetConfirm;
    @Bind(R.id.reward_detail_get_money)
    TextView rewardDetailGetMoney;
    @Bind(R.id.img_left)
    ImageView imgLeft;

    EasyPresenter presenter;
    /**
     * Replaced on every showLoading call. hideLoading reads it without a null check, so
     * showLoading must run before hideLoading.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept as a string and parsed in getData. A missing or non-numeric extra makes parseInt throw.
     */
    private String rewardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_detail_get);
        ButterKnife.bind(this);
        // The action bar's own title is cleared, so only tvTitleToolbar shows a title.
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        presenter = new EasyPresenter(this);
        // Read before initView, because the detail request it starts is built from this id.
        rewardId = getIntent().getExtras().getString("rewardId");
        initView();

    }

    private void initView() {
        tvTitleToolbar.setText("领取佣金");
        presenter.getRewardDetail();
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.reward_detail_get_confirm, R.id.img_left, R.id.reward_detail_get_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reward_detail_get_confirm:
                // A successful claim comes back through setType with code == 1, which toasts and
                // closes this page.
                presenter.getRewardClaim();
                break;
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.reward_detail_get_rl:
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        RewardDetailPostBean rewardDetailPostBean = new RewardDetailPostBean();
        rewardDetailPostBean.setToken(BaseApplication.getInstance().
                getSpUtil().getToken());
        // The stored user id string is parsed to an int, so "42" is sent as admin_id 42.
        rewardDetailPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().
                getSpUtil().getUserId()));
        rewardDetailPostBean.setId(Integer.parseInt(rewardId));
        return rewardDetailPostBean;
    }

    @Override
    public void showLoading() {
        // A new dialog is created each time. If showLoading runs twice before hideLoading, only
        // the newer dialog is cancelled.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing check means a second hideLoading call, or one made after the dialog was
        // dismissed, does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void setType(int code, List data) {
        // code selects the payload: 0 carries the detail list and 1 signals a completed claim. Any
        // other value is ignored.
        switch (code) {
            // Only the first element is used. An empty list throws IndexOutOfBoundsException. A
            // price of "50" shows "恭喜您获得了50元购机券".
            case 0:
                List<RewardDetailBean.DataBean> list = data;
                rewardDetailGetText.setText("恭喜您获得了"+list.get(0).getPrice()+"元购机券");
                rewardDetailGetMoney.setText(list.get(0).getPrice());
                rewardDetailGetId.setText(list.get(0).getDeal_sn());
                String time = DateChangeUtils.changeTime(list.get(0).getAdd_time());
                rewardDetailGetTime.setText(time);
                break;
            case 1:
                ToastUtil.showShort(this, "领取成功");
                // Closes the page after a successful claim, so the claim cannot be tapped again
                // from this screen.
                manager.finishActivity();
                break;
        }
    }
}
