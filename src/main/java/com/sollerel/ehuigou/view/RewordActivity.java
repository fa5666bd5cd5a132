/*
 * Shows the reward center: three totals and a list that switches between unclaimed and claimed
 * rewards. The presenter asks getData for the request body, which is the user id and token from
 * shared preferences. It hands the reply to setType, which stores it in beans, fills the totals
 * and loads the unclaimed items of beans.get(0) into bs. The two tab layouts swap bs between the
 * unclaimed and claimed lists of beans.get(0), and a row tap opens a claim or detail screen
 * depending on the row's state. bs is the list the adapter was built with, so it is only cleared
 * and refilled in place, followed by notifyDataSetChanged.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.AwordAdapter;
import com.sollerel.ehuigou.bean.AwordBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励列表
 */
public class RewordActivity extends BaseActivity implements IEasyView{

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_myreword)
    TextView tvMyreword;
    @Bind(R.id.tv_unmoney)
    TextView tvUnmoney;
    @Bind(R.id.lin_unmoney)
    LinearLayout linUnmoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lin_money)
    LinearLayout linMoney;
    @Bind(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Holds the last reply from the presenter. It is null until the first setType, and only its
     * first element is read.
     */
    private List<AwordBean.DataBean> beans;
    private EasyPresenter presenter;
    /**
     * Holds the rows on screen. This list is shared by reference with awordAdapter, so assigning a
     * new list here instead of mutating this one would leave the adapter showing the old rows.
     */
    private List<AwordBean.DataBean.ReceivedsBean> bs = new ArrayList<>();
    private AwordAdapter awordAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reword);
        // Binding must come before the toolbar and text calls below, because those fields are null
        // until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("奖励中心");
        presenter = new EasyPresenter(this);
        // Starts with the unclaimed tab highlighted, which matches what setType loads.
        linUnmoney.setBackgroundResource(R.color.color_btn_sel);
        linMoney.setBackgroundResource(R.color.colorPrimary);
        initView();
    }

    private void initView() {
        awordAdapter = new AwordAdapter(this,bs);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(awordAdapter);
        // position indexes bs, so it follows whichever tab is showing. State "0" opens
        // RewardDetailGetActivity and any other state opens RewardDetailEndActivity; both get the
        // row id under "rewardId".
        awordAdapter.setOnItemClickLitener(new AwordAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                //判断是未领取还是已领取
                if(bs.get(position).getState().equals("0")){
                    //奖励领取
                    Intent intent = new Intent(RewordActivity.this,RewardDetailGetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("rewardId",bs.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else{
                    //奖励详情
                    Intent intent = new Intent(RewordActivity.this,RewardDetailEndActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("rewardId",bs.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a claim screen refreshes the totals. Each
        // response also resets the list and the tabs to unclaimed rewards.
        presenter.aWrod();
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.tv_myreword, R.id.lin_unmoney, R.id.lin_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_myreword:
                startActivity(new Intent(this, GetMoneyActivity.class));
                break;
            // Before the first reply beans is null, so a tab tap only recolors the tabs and leaves
            // the list empty.
            case R.id.lin_unmoney:

                linUnmoney.setBackgroundResource(R.color.color_btn_sel);
                linMoney.setBackgroundResource(R.color.colorPrimary);
                if(beans!=null){
                    bs.clear();
                    bs.addAll(beans.get(0).getNot_receives());
                    awordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.lin_money:

                linMoney.setBackgroundResource(R.color.color_btn_sel);
                linUnmoney.setBackgroundResource(R.color.colorPrimary);
                if(beans!=null){
                    bs.clear();
                    bs.addAll(beans.get(0).getReceiveds());
                    awordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_left:
                manager.finishActivity();
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        VerifyBean verifyBean = new VerifyBean();
        SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
        // The stored user id is a string and is parsed to int, e.g. "42" becomes 42. A non-numeric
        // value throws NumberFormatException.
        verifyBean.setAdmin_id(Integer.parseInt(spUtil.getUserId()));
        verifyBean.setToken(spUtil.getToken());
        return verifyBean;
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

    @Override
    public void setType(int status, List list) {
        // The raw List is assigned unchecked, so the presenter must pass AwordBean.DataBean
        // elements or the get calls below fail with ClassCastException.
        beans = list;
        // Each amount is shown with a ￥ prefix, e.g. a count_price of 12.5 shows as ￥12.5.
        String countPrice = "￥"+beans.get(0).getCount_price();
        tvMyreword.setText(countPrice);

        String received = "￥"+beans.get(0).getReceived();
        tvMoney.setText(received);

        String unReceiced = "￥"+beans.get(0).getNot_receive();
        tvUnmoney.setText(unReceiced);

        if(beans!=null){
            linUnmoney.setBackgroundResource(R.color.color_btn_sel);
            linMoney.setBackgroundResource(R.color.colorPrimary);
            bs.clear();
            bs.addAll(beans.get(0).getNot_receives());
            awordAdapter.notifyDataSetChanged();
        }



    }
}
