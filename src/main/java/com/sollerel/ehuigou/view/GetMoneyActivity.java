/*
 * Runs the bonus withdrawal screen: it loads the user's bonus total, takes an amount, asks for the
 * withdrawal password and submits the request. onCreate creates an EasyPresenter and calls bouns()
 * while type is still 1. Results come back through setType: code 0 stores the bonus list and shows
 * the total, code 1 reports a successful withdrawal and refreshes the total. Clicking btn_money
 * sets type to 2 and opens a PayDialog; the entered password goes into pwd, then
 * presenter.getBouns() runs. getData builds its request object from type, pwd and the amount
 * field. These four fields are the state shared between the click handlers, the dialog callbacks
 * and getData.
 */
package com.sollerel.ehuigou.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.sollerel.ehuigou.bean.BounsBean;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.GetBounsBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.views.PayDialog;

import java.util.List;

public class GetMoneyActivity extends BaseActivity implements IEasyView {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_getmoney)
    TextView tvGetmoney;
    @Bind(R.id.btn_getmoney)
    Button btnGetmoney;
    @Bind(R.id.lin_top)
    LinearLayout linTop;
    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_getall)
    TextView tvGetall;
    @Bind(R.id.tv_awordmoney)
    TextView tvAwordmoney;
    @Bind(R.id.btn_money)
    Button btnMoney;
    @Bind(R.id.lin_middle)
    LinearLayout linMiddle;
    private ProgressDialog progressDialog;
    private BaseApplication application;
    private EasyPresenter presenter;
    /**
     * Selects what getData builds: 1 builds the verify request and 2 builds the withdrawal
     * request. This class only ever changes it from 1 to 2.
     */
    private int type = 1;
    /**
     * The last password entered in PayDialog. A value of 0 means no password has been entered yet,
     * and getData then leaves cash_pass unset.
     */
    private int pwd = 0;
    /**
     * Two different values are stored here. setType(0, ...) stores the formatted total, for
     * example "￥100.00". btn_money later replaces it with the typed amount, which is what
     * PayDialog is shown.
     */
    private String price;
    private PayDialog payDialog;
    /**
     * Only element 0 is ever read; its getPrice() supplies the bonus total.
     */
    private List<BounsBean.DataBean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle(null);
        presenter = new EasyPresenter(this);
        // type is still 1 here, so any getData call made for this request builds a VerifyBean.
        presenter.bouns();
    }

    /**
     * Reads beanList, which setType(0, ...) fills when the bonus query returns. Before then the
     * total line is left as it is.
     */
    private void initView() {
        tvTitleToolbar.setText("奖金提现");
        application = BaseApplication.getInstance();
        // An is_set_alipay value of "0" means no account is bound. Any other value is shown after
        // the label, for example "支付宝:" followed by that value.
        if (!"0".equals(application.getCurrentUser().getIs_set_alipay())) {
            tvPaytype.setText("支付宝:" + application.getCurrentUser().getIs_set_alipay());
        } else {
            showMsg("未绑定支付方式,请绑定后再试");
        }
        if (beanList != null)
            tvAwordmoney.setText("您的奖金总额" + beanList.get(0).getPrice() + "元");
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.btn_getmoney, R.id.tv_getall, R.id.btn_money})
    public void onClick(View view) {
        // The click id chooses the action. Clicks on img_right match no case and do nothing.
        switch (view.getId()) {
            case R.id.btn_getmoney:
                // Hides the bonus summary and shows the withdrawal form, then fills the form
                // through initView.
                linTop.setVisibility(View.GONE);
                linMiddle.setVisibility(View.VISIBLE);
                initView();
                break;
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.tv_getall:
                // Copies the whole bonus total into the amount field. Nothing happens until the
                // bonus list has arrived.
                if (beanList != null)
                    etMoney.setText(beanList.get(0).getPrice());
                break;
            case R.id.btn_money:
                UserBean.UserEntity user = application.getCurrentUser();
                price = etMoney.getText().toString();
                // Only an empty string or the exact text "0.00" is refused here. Any other text,
                // such as "0", goes on to the password check.
                if (!TextUtils.isEmpty(price) && !"0.00".equals(price)) {
                    // An is_set_alipay_pswd value of 0 means the user has no withdrawal password
                    // yet, so they are sent to AlipayPwdActivity to set one instead of seeing the
                    // dialog.
                    if (user.getIs_set_alipay_pswd() == 0) {
                        showMsg("您尚未设置提现密码,请先设置提现密码");
                        startActivity(new Intent(this, AlipayPwdActivity.class));
                    } else {
                        // This must be set before getBouns runs, so that getData builds a
                        // GetBounsBean and not a VerifyBean.
                        type = 2;
                        payDialog = new PayDialog();
                        payDialog.setPrice(price);
                        payDialog.setOnPasswordListener(new PayDialog.OnPasswordListener() {
                            @Override
                            public void onFinish(int password) {
                                // The password is saved before getBouns is called, because getData
                                // reads pwd when it builds the request.
                                pwd = password;
                                payDialog.dismiss();
                                presenter.getBouns();
                            }
                        });
                        payDialog.show(getSupportFragmentManager(), "payDialog");
                    }
                } else {
                    showMsg("请输入金额");
                }
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // The result stays null for any type other than 1 or 2, and for type 2 when the amount
        // field is empty.
        Object data = null;
        SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
        switch (type) {
            case 1:
                VerifyBean bean = new VerifyBean();
                // Integer.parseInt throws NumberFormatException if the stored user id is not a
                // whole number.
                bean.setAdmin_id(Integer.parseInt(spUtil.getUserId()));
                bean.setToken(spUtil.getToken());
                data = bean;
                break;
            case 2:
                GetBounsBean getBounsBean = new GetBounsBean();
                getBounsBean.setAdmin_id(Integer.parseInt(spUtil.getUserId()));
                getBounsBean.setToken(spUtil.getToken());
                // cash_pass is added only after a password has been entered, since 0 is used to
                // mean none.
                if (pwd != 0) {
                    getBounsBean.setCash_pass(pwd);
                }
                String amount = etMoney.getText().toString();
                if (!TextUtils.isEmpty(amount)) {
                    // The amount is sent in whole yuan, for example "100" and "100.00" become
                    // 100; a fraction of a yuan is dropped.
                    getBounsBean.setPrice((int) Double.parseDouble(amount));
                    data = getBounsBean;
                } else {
                    showMsg("请输入金额");
                }
                break;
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
        // Only this exact message opens the retry dialog. Every other message is shown as a toast.
        if ("提现密码错误，请重新输入".equals(msg)) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("支付宝密码错误,请重试")
                    .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry repeats the btn_money path: it builds a new PayDialog with the
                            // same stored price and resubmits through getBouns when a password is
                            // entered.
                            type = 2;
                            payDialog = new PayDialog();
                            payDialog.setPrice(price);
                            payDialog.setOnPasswordListener(new PayDialog.OnPasswordListener() {
                                @Override
                                public void onFinish(int password) {
                                    pwd = password;
                                    payDialog.dismiss();
                                    presenter.getBouns();
                                }
                            });
                            payDialog.show(getSupportFragmentManager(), "payDialog");
                        }
                    })
                    .setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(GetMoneyActivity.this, UnBindActivity.class);
                            // UnBindActivity receives actionId "forget" to pick its
                            // forgotten-password mode.
                            intent.putExtra("actionId", "forget");
                            startActivity(intent);
                        }
                    })
                    .show();

        } else {
            showToast(msg);
        }
    }

    @Override
    public void setType(int type, List beans) {
        // This type parameter hides the field of the same name, so the field does not change. Case
        // 0 answers the bonus query and case 1 answers a successful withdrawal.
        switch (type) {
            case 0:
                beanList = beans;
                // For example, a price of "100.00" becomes "￥100.00". This replaces whatever the
                // price field held before.
                price = "￥" + beanList.get(0).getPrice();
                tvGetmoney.setText(price);
                break;
            case 1:
                showMsg("提现成功");
                // After a withdrawal, the amount field is cleared and the total is redrawn from
                // the new list.
                etMoney.setText("");
                beanList = beans;
                tvAwordmoney.setText("您的奖金总额" + beanList.get(0).getPrice() + "元");
                break;
        }
    }

}
