/*
 * Shows the settings screen: the app's version name, the page title, and whether the current user
 * has an Alipay account set. Its rows open other screens, place a call, check for updates or log
 * out. The user is read from BaseApplication in initView and reused by onResume and the click
 * handler; logging out clears the stored user and preferences, then calls initView again to reload
 * it. The update check goes through EasyPresenter, which reports back through the IEasyView
 * methods here, ending in setType with the result list.
 */
package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UpdateBean;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.UpdatePost;
import com.sollerel.ehuigou.db.UserDao;
import com.sollerel.ehuigou.util.PermissionUtils;
import com.sollerel.ehuigou.util.SharePreferenceUtil;

public class SettingActivity extends BaseActivity implements IEasyView {


    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.tv_deal)
    TextView tvDeal;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.tv_banben)
    TextView tvBanb;
    @Bind(R.id.lin_pay)
    LinearLayout linPay;
    @Bind(R.id.lin_conn)
    LinearLayout linConn;
    /**
     * Null when nobody is logged in; set in initView, read by onResume and by the pay row's click.
     */
    private UserBean.UserEntity user;
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView so the bound fields exist before the lines below use them.
        ButterKnife.bind(this);
        // The toolbar must be installed as the action bar first, or getSupportActionBar returns
        // null. The title is blanked so only tvTitleToolbar shows a heading.
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        //获取版本号
        String version = getVersion();
        // If the version lookup failed, the label ends with an empty version.
        tvBanb.setText("当前版本号        " + version);
        initView();
        // userDao is first needed by the logout tap, which can only happen after onCreate has
        // finished.
        userDao = new UserDao(this);
    }

    private void initView() {
        tvTitleToolbar.setText("设置");
        user = BaseApplication.getInstance().getCurrentUser();
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @return 当前应用的版本名称
     */
    public String getVersion() {
        // Asks the package manager for this app's own package info with no extra flags and returns
        // its versionName. Any exception is printed and turned into an empty string, which then
        // also becomes the version sent by the update check.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onKeyBack() {
        // Back closes this screen through the inherited manager and reports the key as handled by
        // returning true.
        manager.finishActivity();
        return true;
    }

    @Override
    protected void onResume() {
        if (null != user) {
            // Only the exact string "0" reads as not set; any other value, null included, shows
            // the set label, e.g. "1" gives (已设定).
            tvPay.setText("0".equals(user.getIs_set_alipay()) ? "(未设定)" : "(已设定)");
        } else {
            tvPay.setText("(未设定)");
        }
        super.onResume();
    }

    //============================监听事件===================================

    @OnClick({R.id.lin_pay, R.id.tv_service, R.id.tv_about, R.id.tv_deal, R.id.tv_exit,R.id.img_left,R.id.lin_conn,R.id.img_right,R.id.tv_check})
    public void onClick(View view) {
        // Every bound click lands here and is told apart by view id; an id without a case does
        // nothing.
        switch (view.getId()) {
            case R.id.img_left:
                //返回
                manager.finishActivity();
                break;
            case R.id.lin_pay: //支付宝账号设置
                // The pay settings screen opens only for a logged-in user.
                if (null != user) {
                    startActivity(new Intent(SettingActivity.this, PaySetActivity.class));
                } else {
                    showToast("未登录");
                }
                break;
            case R.id.tv_service: //服务条款
                startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
                break;
            case R.id.tv_about:  //关于我们
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.lin_conn: //联系我们
                // The call starts only when CALL_PHONE is already granted; otherwise a toast is
                // shown and no permission request is made here.
                if(PermissionUtils.hasPermission(this,PermissionUtils.CALL_PHONE)){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "4000000000"));
                    startActivity(intent);
                }else{
                    showToast("没有电话权限,请先开启权限");
                }
                break;
            case R.id.tv_check:  //检查更新
                UpdatePost updatePost = new UpdatePost();
                // The installed version name goes into the request, and the answer arrives later
                // in setType.
                updatePost.setVrsion_number(getVersion());
                // A new presenter is built for each tap, with this activity as its view.
                new EasyPresenter(this).checkUpdate(updatePost);
                break;
            case R.id.tv_deal:   //阅读并同意协议
                startActivity(new Intent(SettingActivity.this, AgreementActivity.class));
                break;
            case R.id.tv_exit:  //退出登录
                //清空user表及用户信息
                if(userDao.getUser()!=null){
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否退出登录")
                            .setNegativeButton("取消",null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //恢复为未登录状态
                                    userDao.clearUser();
                                    SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
                                    spUtil.setUserId("");
                                    spUtil.setToken("YOUR_GUEST_TOKEN");
                                    spUtil.setStoreId("");
                                    //刷新
                                    initView();
                                }
                            })
                            .show();

                }
                break;

        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /** The check's answer: whether a newer version than this one exists. */
    @Override
    public void setType(int reFlag, List tList) {
        // Only the first list element is read, so the presenter must pass at least one DataBean.
        UpdateBean.DataBean data = (UpdateBean.DataBean) tList.get(0);
        // An is_update of 1 shows the new version name; any other value reports the app as
        // current.
        showMsg(data.getIs_update() == 1 ? "发现新版本 " + data.getVersion() : "已是最新版本");
    }

    @Override
    public String getType() {
        // Neither getter supplies data, since checkUpdate receives its request object directly.
        return null;
    }

    @Override
    public Object getData() {
        return null;
    }
}
