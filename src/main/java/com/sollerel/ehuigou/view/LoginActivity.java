/*
 * Runs the store login screen. The code button sets extra to 2 and asks the presenter for a
 * verification code. The login button sets extra to 1 and asks the presenter to log in. getData
 * then builds the matching request from the text fields according to extra. The presenter's
 * results arrive in setType: type 0 starts a countdown on the code button and moves focus to the
 * code field. Type 1 posts the push client id, requests a token, sets RESULT_OK and finishes.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.igexin.sdk.PushManager;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.LoginBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.util.TimeCountUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements IEasyView {

    private static final String TAG = "login";
    /**
     * These fields are assigned by ButterKnife.bind in onCreate. They stay non-private because
     * ButterKnife writes them directly.
     */
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_unbind_name)
    EditText etUnbindName;
    @Bind(R.id.btn_code)
    Button btnCode;
    /**
     * Defaults to 1, so getData builds a login request unless btn_code was the last button
     * pressed.
     */
    private int extra = 1;
    private EasyPresenter presenter;
    private String mobile;
    SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        // Clears the action bar title so only tvTitleToolbar shows the title text.
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("登录");
        presenter = new EasyPresenter(this);
    }

    @Override
    public boolean onKeyBack() {
        setResult(RESULT_CANCELED);
        manager.finishActivity();
        return true;
    }

    /**
     * img_right is listed but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.img_left, R.id.img_right, R.id.btn_login, R.id.btn_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                setResult(RESULT_CANCELED);
                manager.finishActivity();
                break;
            case R.id.btn_login:
                extra = 1;
                presenter.login();
                break;
            case R.id.btn_code:
                extra = 2;
                presenter.getVerify();
                break;
        }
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
        cancelDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void setType(int uType, List data) {
        switch (uType) {
            case 0:
                // Starts TimeCountUtil on btnCode with the values 60000 and 1000 each time a code
                // request succeeds.
                TimeCountUtil timeCountUtil = new TimeCountUtil(LoginActivity.this, 60000, 1000, btnCode);
                timeCountUtil.start();
                // Clears any old code and moves focus from the phone field to the code field,
                // ready for the code just requested.
                etUnbindName.setText("");
                etPhone.clearFocus();
                etUnbindName.requestFocus();
                break;
            case 1:
                showMsg("登录成功");
                String clientid = PushManager.getInstance().getClientid(this);
                // Element 0 must be a UserBean.UserEntity. Its admin_id is sent together with the
                // PushManager client id.
                post(clientid, ((UserBean.UserEntity) data.get(0)).getAdmin_id());
                presenter.getToken("");
                //关闭登录页
                setResult(RESULT_OK);
                manager.finishActivity();
                break;
        }
    }


    /** One queue for every login's post, made on the first. */
    private static RequestQueue requestQueue;

    /**
     * Fire-and-forget POST. The response is only logged, errors are ignored, and every call goes
     * through the one requestQueue.
     */
    private void post(final String clientid, final String aid) {
        // The queue is static and built on the application context, so it outlives any one
        // LoginActivity without holding a reference to it.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        String url = "https://api.shop.example/Pushs/ClientId";

        // Post请求
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("response", s);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Post请求的参数传递
                Map<String, String> params = new HashMap<String, String>();
                params.put("clientid", clientid);
                params.put("admin_id", aid);


                return params;
            }
        };

        requestQueue.add(request);
    }

    @Override
    public Object getData() {
        // Case 1 returns null unless all four fields are non-empty. Only the first empty field, in
        // the order account, password, phone, code, is reported. For example, with the account
        // filled and the password empty, only the password message shows.
        switch (extra) {
            case 1:
                LoginBean loginBean = new LoginBean();
                String storeName = etNumber.getText().toString();
                String storePwd = etPwd.getText().toString();
                String phoneNumber = etPhone.getText().toString();
                String code = etUnbindName.getText().toString();
                if (!TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(storePwd)
                        && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(code)) {
                    loginBean.setAdmin_name(storeName);
                    loginBean.setAdmin_pass(storePwd);
                    loginBean.setAdmin_phone(phoneNumber);
                    loginBean.setCode(code);
                } else {
                    if (TextUtils.isEmpty(storeName)) {
                        showMsg("门店账号不能为空");
                        return null;
                    } else if (TextUtils.isEmpty(storePwd)) {
                        showMsg("门店密码不能为空");
                    } else if (TextUtils.isEmpty(phoneNumber)) {
                        showMsg("手机号码不能为空");
                    } else if (TextUtils.isEmpty(code)) {
                        showMsg("验证码不能为空");
                    }

                    return null;
                }
                return loginBean;
            case 2:
                VerifyBean verifyBean = new VerifyBean();
                // The verification request always carries admin id 0 and a fixed token string.
                verifyBean.setAdmin_id(0);
                verifyBean.setToken("YOUR_VERIFY_TOKEN");
                // The phone number is kept in mobile. A number rejected by BaseUtils.isCellphone
                // yields a message and a null request.
                mobile = etPhone.getText().toString();
                if (BaseUtils.isCellphone(mobile)) {
                    verifyBean.setMobile(mobile);
                    return verifyBean;
                } else {
                    showMsg("手机号不正确");
                }
                return null;
            default:
                return null;
        }
    }

}
