/*
 * Shows the details of a reward that has already been claimed. onCreate inflates the layout, binds
 * the views, reads the "rewardId" extra and then starts the detail request through EasyPresenter.
 * getData builds the request object from the stored token, the stored user id and the reward id.
 * The result comes back through setType, which fills the texts from the first list entry. Loading
 * and messages use the BaseActivity dialog and toast helpers.
 */
package com.sollerel.ehuigou.view;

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

import java.util.List;

/**
 * 赏金详情，已经领取
 */
public class RewardDetailEndActivity extends BaseActivity implements IEasyView {

    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.reward_detail_end_text)
    TextView rewardDetailEndText;
    @Bind(R.id.reward_detail_end_id)
    TextView rewardDetailEndId;
    @Bind(R.id.reward_detail_end_time)
    TextView rewardDetailEndTime;
    @Bind(R.id.reward_detail_end_rl)
    RelativeLayout rewardDetailEndRl;
    @Bind(R.id.reward_detail_end_back)
    TextView rewardDetailEndBack;
    @Bind(R.id.reward_detail_end_money)
    TextView rewardDetailEndMoney;
    @Bind(R.id.img_left)
    ImageView imgLeft;

    /**
     * Created in onCreate with this activity as its view, before initView makes the detail
     * request.
     */
    EasyPresenter presenter;
    /**
     * Kept as the string from the intent and parsed only in getData. A missing or non-numeric
     * value makes Integer.parseInt throw there.
     */
    private String rewardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_detail_end);
        ButterKnife.bind(this);
        // The toolbar becomes the action bar and its own title is blanked, so only tvTitleToolbar
        // shows a title.
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        presenter = new EasyPresenter(this);
        // Read before initView, because the request that initView starts is built from this id.
        rewardId = getIntent().getExtras().getString("rewardId");
        initView();

    }

    private void initView() {
        tvTitleToolbar.setText("领取成功");
        presenter.getRewardDetail();
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * The stored user id is a string and is parsed to an int, so "42" is sent as admin_id 42. The
     * request therefore needs a logged-in user with a numeric id.
     */
    @Override
    public Object getData() {
        RewardDetailPostBean rewardDetailPostBean = new RewardDetailPostBean();
        rewardDetailPostBean.setToken(BaseApplication.getInstance().
                getSpUtil().getToken());
        rewardDetailPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().
                getSpUtil().getUserId()));
        rewardDetailPostBean.setId(Integer.parseInt(rewardId));
        return rewardDetailPostBean;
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
        showToast(msg);
    }

    /**
     * i is ignored, and only the first element is used. An empty list throws
     * IndexOutOfBoundsException. For example, a price of "50" shows "您已经领取了50元购机券".
     */
    @Override
    public void setType(int i, List data) {
        List<RewardDetailBean.DataBean> list = data;
        rewardDetailEndText.setText("您已经领取了"+list.get(0).getPrice()+"元购机券");
        rewardDetailEndMoney.setText(list.get(0).getPrice());
        rewardDetailEndId.setText(list.get(0).getDeal_sn());
        // add_time is converted by DateChangeUtils before it is displayed.
        String time = DateChangeUtils.changeTime(list.get(0).getAdd_time());
        rewardDetailEndTime.setText(time);
    }

    @OnClick({R.id.reward_detail_end_back, R.id.img_left, R.id.reward_detail_end_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            // The text back button and the toolbar icon both close the page through the shared
            // manager, the same way onKeyBack does.
            case R.id.reward_detail_end_back:
                manager.finishActivity();
                break;
            case R.id.img_left:
                manager.finishActivity();
                break;
            // A tap on the detail row is received but has no action.
            case R.id.reward_detail_end_rl:
                break;
        }
    }
}
