/*
 * Lets a logged-in user request a verification code for a phone number and then query orders with
 * that phone and code. A click sets type to 1 or 2 and calls the presenter. getData builds a
 * VerifyBean or an OrderQueryPostBean for the current type, or returns null when the phone is
 * missing or invalid. Results arrive in setType: code 0 starts a one-minute countdown on the
 * verify button, and code 1 opens QueryOrderActivity with the entered phone. Actions that need a
 * user go to the login screen when the stored user id is the empty string.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.OrderQueryPostBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.util.ToastUtil;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MyOrderActivity;
import com.sollerel.ehuigou.view.QueryOrderActivity;

import java.util.List;

public class OrderFragment extends BaseFragment implements IEasyView {
    private Context con;
    @Bind(R.id.fm_order_phone)
    EditText fmOrderPhone;
    @Bind(R.id.fm_order_code)
    EditText fmOrderCode;
    @Bind(R.id.fm_order_yzm)
    TextView fmOrderYzm;
    @Bind(R.id.fm_order_submit)
    TextView fmOrderSubmit;
    private EasyPresenter presenter;
    private TimeCount time;
    /**
     * Chooses what getData builds: 1 gives a verify request, 2 gives an order query, and the
     * initial 0 gives null.
     */
    private int type;
    SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        presenter = new EasyPresenter(this);
        // initView only sets con and the timer, so it can run before the views are bound.
        initView();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        con = getActivity();
        // 60,000 ms in total with 1,000 ms ticks, so the label starts near 60 and counts down once
        // a second.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown writes to fmOrderYzm, which unbind clears.
        time.cancel();
        ButterKnife.unbind(this);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelProgress();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setType(int code, List result) {
        switch (code) {
            case 0:
                // The running timer keeps the verify button unclickable until onFinish, so a new
                // code can be requested only after a minute.
                time.start();
                break;
            case 1:
                Intent intent = new Intent(getContext(), QueryOrderActivity.class);
                Bundle bundle = new Bundle();
                // The phone is read from the field at result time, so any edit made while the
                // query ran is what gets passed on.
                bundle.putString("mobile", fmOrderPhone.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Object getData() {
        switch (type) {
            case 1:
                VerifyBean bean = new VerifyBean();
                // The stored user id must be numeric text, otherwise Integer.parseInt throws
                // NumberFormatException.
                bean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil()
                        .getUserId()));
                bean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                String mobile = fmOrderPhone.getText().toString();
                // An empty phone, or one that fails BaseUtils.isCellphone, shows a toast and
                // yields null instead of a bean.
                if ("".equals(mobile)) {
                    ToastUtil.showShort(getContext(), "请输入手机号码");
                    return null;
                } else {
                    if (BaseUtils.isCellphone(mobile)) {
                        bean.setMobile(mobile);
                    } else {
                        ToastUtil.showShort(getContext(), "手机号码不正确");
                        return null;
                    }
                }
                return bean;
            case 2:
                OrderQueryPostBean orderQueryPostBean = new OrderQueryPostBean();
                orderQueryPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderQueryPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                orderQueryPostBean.setMobile(fmOrderPhone.getText().toString());
                orderQueryPostBean.setP(1);
                // Nothing is validated here, because onClick already rejected an empty phone or
                // code before setting type 2.
                orderQueryPostBean.setCode(fmOrderCode.getText().toString());
                return orderQueryPostBean;
            default:
                return null;
        }
    }

    @OnClick({R.id.fm_order_yzm, R.id.fm_order_submit, R.id.fm_order_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_order_yzm:
                // Requesting a code needs a login; without one, type stays as it was.
                if ("".equals(spUtil.getUserId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                else {
                    // Set before the presenter call so that getData, when asked, builds a
                    // VerifyBean.
                    type = 1;
                    presenter.getVerify();
                }

                break;
            case R.id.fm_order_submit:
                String mobile = fmOrderPhone.getText().toString();
                String code = fmOrderCode.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort(getContext(), "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getContext(), "请输入验证码");
                    return;
                }
                // Checks run in order (phone, code, then login), and the first failure ends the
                // click.
                if ("".equals(spUtil.getUserId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                type = 2;
                presenter.getRefreshQueryOrder();
                break;
            case R.id.fm_order_mine:
                if("".equals(spUtil.getUserId())){
                    startActivity(new Intent(con, LoginActivity.class));
                }else {
                    Intent intent = new Intent(con, MyOrderActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Counts down on fmOrderYzm. Each tick disables the button and shows whole seconds left, so
     * 45,300 ms left shows 45 followed by the seconds character. On finishing it re-enables the
     * button with retry text.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            fmOrderYzm.setText("再次获取");
            fmOrderYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            fmOrderYzm.setClickable(false);
            fmOrderYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
