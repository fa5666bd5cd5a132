/*
 * Lets the user set a withdrawal password. The password is typed into a PasswordInputView and sent
 * through an EasyPresenter that holds this activity as its IEasyView. The commit button calls
 * presenter.setPwd(). getData builds an AlipayPwd request from the stored user id, the token and
 * the typed digits, or returns null after showing a toast when the input is rejected. setType is
 * the success hook: it confirms with a toast and closes the screen. The forget-password link opens
 * UnBindActivity in "forget" mode.
 */
package com.sollerel.ehuigou.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.sollerel.ehuigou.bean.postBean.AlipayPwd;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.views.PasswordInputView;

import java.util.List;

/**
 * 支付宝设置密码
 */
public class AlipayPwdActivity extends BaseActivity implements IEasyView {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_forgetpwd)
    TextView tvForgetpwd;

    private String pwd;
    private ProgressDialog progressDialog;
    private EasyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_pwd);
        // ButterKnife.bind must come after setContentView and before the toolbar lines, because
        // those lines use the bound fields.
        ButterKnife.bind(this);

        setSupportActionBar(toolbarTextview);
        // The action bar title is cleared so only the centred tvTitleToolbar text shows.
        getSupportActionBar().setTitle(null);
        tvTitleToolbar.setText("提现密码");

        presenter = new EasyPresenter(this);

    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.btn_commit, R.id.tv_forgetpwd, R.id.img_left,R.id.img_right})
    public void onClick(View view){
        // img_right reaches this method, but no case matches its id, so a click on it has no
        // effect.
        switch (view.getId()){
            case R.id.btn_commit:
                presenter.setPwd();
                break;
            case R.id.tv_forgetpwd:
                // The same reset flow as GetMoneyActivity's 忘记密码.
                Intent intent = new Intent(this, UnBindActivity.class);
                intent.putExtra("actionId", "forget");
                startActivity(intent);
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
        AlipayPwd alipayPwd = new AlipayPwd();
        SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
        // parseInt throws NumberFormatException if the stored user id is missing or not numeric.
        alipayPwd.setAdmin_id(Integer.parseInt(spUtil.getUserId()));
        alipayPwd.setToken(spUtil.getToken());
        pwd = passwordInputView.getText().toString();
        // The empty check runs before the length check, so "" gets the empty message rather than
        // the too-short one.
        if (TextUtils.isEmpty(pwd)){
            showMsg("密码不能为空");
            alipayPwd = null;
        }else if (pwd.length() < 6){
            showMsg("密码不能少于6位");
            alipayPwd = null;
        }else {
            // The password is sent as an int. For example, "012345" is sent as 12345. A non-digit
            // entry, or one above Integer.MAX_VALUE (such as a ten-digit "9999999999"), makes
            // parseInt throw.
            alipayPwd.setCash_pass(Integer.parseInt(pwd));
        }
        return alipayPwd;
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
    public void setType(int code, List list) {
        showMsg("设定成功");
        manager.finishActivity();
    }

}
