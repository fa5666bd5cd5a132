/*
 * Shows the user's profile screen in a logged-in or a logged-out state and routes its menu taps to
 * other screens. onCreate inflates and binds the layout, sets the toolbar as the action bar,
 * creates a UserDao and calls initView, which picks the state from the stored user id. A login
 * started from the login button or the money entry returns through onActivityResult with request
 * code 1001, which reruns initView. The exit button clears the stored login data and reruns it as
 * well.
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
import com.sollerel.ehuigou.SubmitButton;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.db.UserDao;
import com.sollerel.ehuigou.util.SharePreferenceUtil;

public class MineActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.btn_exit)
    SubmitButton btnExit;
    @Bind(R.id.toolbar_mine)
    Toolbar toolbarMine;
    @Bind(R.id.img_avator)
    ImageView imgAvator;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.btn_loginn)
    SubmitButton btnLogin;
    @Bind(R.id.btn_registerr)
    SubmitButton btnRegister;
    @Bind(R.id.lin_loginview)
    LinearLayout linLoginview;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_mendian)
    TextView tvMendian;
    @Bind(R.id.tv_setting)
    TextView tvSetting;

    private UserDao dao;
    private UserBean.UserEntity user;

    /**
     * The value is read once, when the activity object is constructed before onCreate, and is
     * reused for every login check below.
     */
    SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);

        setSupportActionBar(toolbarMine);
        getSupportActionBar().setTitle("");

        dao = new UserDao(this);
        initView();
    }

    private void initView() {
        // A non-empty stored user id counts as logged in. The empty string is the logged-out
        // marker that the exit button writes back.
        if (!"".equals(spUtil.getUserId())) {
            user = BaseApplication.getInstance().getCurrentUser();
            // If the id is set but getCurrentUser returns null, no view is changed, so each view
            // keeps the state the layout or an earlier call gave it.
            if (user != null) {
                linLoginview.setVisibility(View.GONE);
                tvUsername.setVisibility(View.VISIBLE);
                btnExit.setVisibility(View.VISIBLE);
                tvUsername.setText(user.getStore_name());
                tvName.setText(user.getS_affiliation_firm_name());
            }
        } else {
            // In the logged-out state the login/register block is shown, the user name and exit
            // button are hidden, and tvName falls back to app_name.
            linLoginview.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            btnExit.setVisibility(View.GONE);
            tvName.setText(R.string.app_name);
        }
    }

    @OnClick({R.id.btn_loginn, R.id.btn_registerr, R.id.tv_account, R.id.tv_mendian, R
            .id.tv_money, R.id.tv_setting, R.id.img_left,R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loginn:
                // Request code 1001 lets onActivityResult refresh the screen after a successful
                // login. The tv_account branch below uses plain startActivity, so returning from
                // it does not refresh.
                startActivityForResult(new Intent(MineActivity.this, LoginActivity.class), 1001);
                break;
            case R.id.btn_registerr:
                startActivity(new Intent(MineActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_account:
                // The account entry opens login when logged out and MyOrderActivity otherwise.
                if ("".equals(spUtil.getUserId())) {
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, MyOrderActivity.class));
                }

                break;
            case R.id.tv_mendian:
                startActivity(new Intent(MineActivity.this, MenDianActivity.class));
                break;
            case R.id.tv_money:
                // The money entry opens RewordActivity when logged in. When logged out it opens
                // login with code 1001, so a successful login refreshes this screen.
                if (!"".equals(spUtil.getUserId())) {
                    startActivity(new Intent(MineActivity.this, RewordActivity.class));
                } else {
                    startActivityForResult(new Intent(MineActivity.this, LoginActivity.class), 1001);
                }


                break;
            case R.id.tv_setting:
                startActivity(new Intent(MineActivity.this, SettingActivity.class));
                break;
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.btn_exit:
                // Logout clears the DAO's user and resets the stored id, store id and token before
                // initView runs. initView then sees the empty id and switches to the logged-out
                // layout.
                dao.clearUser();
                spUtil.setUserId("");
                spUtil.setStoreId("");
                spUtil.setToken("YOUR_DEFAULT_TOKEN");
                initView();
                break;
        }
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with code 1001 triggers a refresh; a cancelled login leaves the
        // screen as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    initView();
                    break;
            }
        }
    }
}
