/*
 * Binds or changes the user's Alipay account. Each onResume reads the current user from
 * BaseApplication and shows either the entry form or the bound-account summary. With no account
 * bound, btn_bind calls presenter.bindAlipay, and getData, the IEasyView callback, builds an
 * AlipayBean from the form. When setType reports success, the account id that getData kept in
 * alipayId is written into the stored user through UserDao, and the screen closes. Changing or
 * removing an existing binding goes to UnBindActivity, chosen by its actionId extra.
 */
package com.sollerel.ehuigou.view;

import android.app.ProgressDialog;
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
import com.sollerel.ehuigou.bean.postBean.AlipayBean;
import com.sollerel.ehuigou.db.UserDao;

import java.util.List;

public class AlipayActivity extends BaseActivity implements IEasyView {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.et_unbind_id)
    EditText etBindId;
    @Bind(R.id.et_unbind_reid)
    EditText etBindReid;
    @Bind(R.id.et_unbind_name)
    EditText etBindName;
    @Bind(R.id.lin_unbind)
    LinearLayout linUnbind;
    @Bind(R.id.tv_bind_name)
    TextView tvBindName;
    @Bind(R.id.tv_bind_id)
    TextView tvBindId;
    @Bind(R.id.lin_bind)
    LinearLayout linBind;
    @Bind(R.id.btn_bind)
    Button btnBind;
    @Bind(R.id.btn_unbind)
    Button btnUnbind;

    private EasyPresenter presenter;
    /**
     * Set in each initView from BaseApplication. onClick and getData read it, so they rely on
     * onResume having run first.
     */
    private UserBean.UserEntity user;
    private ProgressDialog progressDialog;
    /**
     * Written by getData and read by setType, which saves it as the bound account id.
     */
    private String alipayId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("支付宝绑定");
        // Passing this makes the activity the IEasyView the presenter works with.
        presenter = new EasyPresenter(this);

    }

    /**
     * An is_set_alipay value of "0" means no account is bound; any other value is the bound
     * account id, which is shown. Once unbound (back from UnBindActivity) the form shows again.
     */
    private void initView() {
        user = BaseApplication.getInstance().getCurrentUser();
        if (!"0".equals(user.getIs_set_alipay())) {
            // The summary shows the user's store name as the name and the is_set_alipay value as
            // the account id.
            tvBindName.setText(user.getStore_name());
            tvBindId.setText(user.getIs_set_alipay());
            btnBind.setText("更改支付宝绑定账号");
            btnUnbind.setVisibility(View.VISIBLE);
            linBind.setVisibility(View.VISIBLE);
            linUnbind.setVisibility(View.GONE);
        } else {
            btnBind.setText("绑定支付宝");
            btnUnbind.setVisibility(View.GONE);
            linBind.setVisibility(View.GONE);
            linUnbind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume; user must be set before any click, because onClick reads it.
        initView();
        super.onResume();
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.btn_bind, R.id.btn_unbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.btn_bind:
                // The same "0" test as in initView chooses between binding a new account here and
                // the "change" flow in UnBindActivity.
                if ("0".equals(user.getIs_set_alipay())) {
                    presenter.bindAlipay();
                } else {
                    Intent intent = new Intent(this, UnBindActivity.class);
                    intent.putExtra("actionId", "change");
                    startActivity(intent);
                }
                break;
            case R.id.btn_unbind:
                Intent intent = new Intent(this, UnBindActivity.class);
                intent.putExtra("actionId", "delete");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        AlipayBean alipayBean = new AlipayBean();
        alipayBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
        // parseInt throws NumberFormatException if admin_id is not a decimal integer.
        alipayBean.setAdmin_id(Integer.parseInt(user.getAdmin_id()));
        alipayId = etBindId.getText().toString();
        String alipayIdTwo = etBindReid.getText().toString();

        // An empty first entry is rejected with the same mismatch message. For example, "abc" in
        // both fields passes, while "abc" against "abd" fails.
        if (!alipayIdTwo.equals(alipayId) || TextUtils.isEmpty(alipayId)) {
            showMsg("两次输入账号不一致");
            return null;
        }
        alipayBean.setAlipay_id(alipayId);

        String alipayName = etBindName.getText().toString();
        // An empty name returns null without showing any message.
        if (!TextUtils.isEmpty(alipayName)) {
            alipayBean.setAlipay_name(alipayName);
        } else {
            return null;
        }
        return alipayBean;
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
    public void setType(int status, List type) {
        showMsg("绑定成功");
        UserDao userDao = new UserDao(this);
        // This is the user record from UserDao, not the field user; add writes it back with the
        // new account id.
        UserBean.UserEntity user = userDao.getUser();
        user.setIs_set_alipay(alipayId);
        userDao.add(user);
        manager.finishActivity();

    }
}
