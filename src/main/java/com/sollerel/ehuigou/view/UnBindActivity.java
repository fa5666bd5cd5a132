/*
 * Screen for changing, recovering or removing an Alipay binding, chosen by the actionId intent
 * extra. onCreate sets the title and button text from actionId, then creates an EasyPresenter with
 * this activity as its view. A click on the code or unbind button records a request type and then
 * calls the presenter. getData turns the current inputs into a VerifyBean or UnBindBean for that
 * type. setType either starts a resend countdown or leaves the screen in the way actionId selects.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.UnBindBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.TimeCountUtil;

import java.util.List;

public class UnBindActivity extends BaseActivity implements IEasyView {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.et_unbind_id)
    EditText etUnbindId;
    @Bind(R.id.et_unbind_reid)
    EditText etUnbindReid;
    @Bind(R.id.et_unbind_name)
    EditText etUnbindName;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.lin_unbind)
    LinearLayout linUnbind;
    @Bind(R.id.btn_unbind)
    Button btnUnbind;
    private EasyPresenter presenter;
    /**
     * Read by onCreate, getData and setType; the switches handle only "change", "forget" and
     * "delete".
     */
    private String actionId;
    /**
     * 1 means a code request and 2 means unbind; it stays 0 until the first click.
     */
    private int type;
    /**
     * Written from etUnbindReid each time getData runs with type 1, valid or not; type 2 sends
     * this stored value, so it is null if no code was requested first.
     */
    private String mobile;
    /**
     * Captured once in onCreate; both requests parse its admin_id as an int.
     */
    private UserBean.UserEntity user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_bind);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        // A missing extra leaves actionId null, and the String switch below then throws
        // NullPointerException; any other value leaves the title and button text unchanged.
        actionId = getIntent().getStringExtra("actionId");
        switch (actionId) {
            case "change":
                tvTitleToolbar.setText("修改支付宝绑定");
                // change and forget move on to another screen in setType case 1, while delete only
                // closes this one.
                btnUnbind.setText("下一步");
                break;
            case "forget":
                tvTitleToolbar.setText("忘记支付宝密码");
                btnUnbind.setText("下一步");
                break;
            case "delete":
                tvTitleToolbar.setText("解除支付宝绑定");
                break;
        }
        presenter = new EasyPresenter(this);
        user = BaseApplication.getInstance().getCurrentUser();
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.btn_unbind, R.id.btn_code, R.id.img_left, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unbind:
                // type is set before the presenter call because getData branches on it.
                type = 2;
                presenter.unBindAlipay();
                break;
            case R.id.btn_code:
                type = 1;
                presenter.getVerify();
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
        // Shows a toast and returns null when validation fails, and also for type 0.
        Object data = null;
        switch (type) {
            case 1:
                VerifyBean bean = new VerifyBean();
                // Integer.parseInt throws NumberFormatException if admin_id is not a decimal int.
                bean.setAdmin_id(Integer.parseInt(user.getAdmin_id()));
                bean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                mobile = etUnbindReid.getText().toString();
                if (BaseUtils.isCellphone(mobile)) {
                    bean.setMobile(mobile);
                } else {
                    if (mobile.equals(user.getPhone())) {
                        showMsg("与当前手机号不符");
                    } else {
                        showMsg("手机号不正确");
                    }
                    // Leaving the switch here keeps data null, so no request body is built.
                    break;
                }
                data = bean;
                break;
            case 2:
                String code;
                UnBindBean unBindBean = new UnBindBean();
                unBindBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                unBindBean.setAdmin_id(Integer.parseInt(user.getAdmin_id()));
                unBindBean.setMobile(mobile);
                // For forget, the bean's type is never set; change and delete send 2.
                if (!"forget".equals(actionId)) {
                    unBindBean.setType(2);
                }
                code = etUnbindName.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    // Non-digit input throws here instead of showing a message, e.g. "12a4";
                    // leading zeros are lost, so "0123" is sent as 123.
                    unBindBean.setCode(Integer.parseInt(code));
                    unBindBean.setAlipay_id(user.getIs_set_alipay());
                    data = unBindBean;
                } else {
                    showMsg("验证码不能为空");
                    break;
                }
        }
        return data;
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
     * code == 0 starts the resend countdown. code == 1 leaves the screen according to actionId.
     */
    @Override
    public void setType(int code, List data) {
        switch (code) {
            case 0:
                // 60000 ms total in 1000 ms steps gives btnCode 60 ticks.
                TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, btnCode);
                timeCountUtil.start();
                // Clears any earlier code and moves focus from the phone field to the code field.
                etUnbindName.setText("");
                etUnbindReid.clearFocus();
                etUnbindName.requestFocus();
                break;
            case 1:
                switch (actionId) {
                    case "change":
                        // Closes AlipayActivity through manager, starts a fresh one, then closes
                        // this screen.
                        manager.finishActivity(AlipayActivity.class);
                        startActivity(new Intent(this, AlipayActivity.class));
                        manager.finishActivity();
                        break;
                    case "forget":
                        // forget goes on to AlipayPwdActivity and closes this screen.
                        startActivity(new Intent(this, AlipayPwdActivity.class));
                        manager.finishActivity();
                        break;
                    case "delete":
                        manager.finishActivity();
                        break;
                }
                break;
        }

    }
}
