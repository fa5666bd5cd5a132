/*
 * Screen where the customer's name, ID-card number, phone, SMS code, payout method and payout
 * account are entered before an order is placed. All input goes through one EasyPresenter. The
 * type field records which request was started last: 1 means getVerify and 2 means orderSend.
 * getData reads type to decide whether to build a VerifyBean or an OrderpostBean. setType then
 * acts on the result code. Code 0 starts the resend countdown. Code 2 opens OrderHandleActivity
 * for the returned deal and closes this screen. payMode is changed only by the payment buttons and
 * icons in onClick.
 */
package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.OrderBean;
import com.sollerel.ehuigou.bean.postBean.OrderpostBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.db.OrderListDao;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.TimeCountUtil;

import java.util.List;

/**
 * 回收到店
 *
 */
public class BackShopActivity extends BaseActivity implements IEasyView,View.OnClickListener {

    //标题栏
    TextView tvReselect;
    ImageView imgleft;


    //内容部分
    TextView tvEvluanow;
    EditText etName;
    EditText etCard;
    EditText etPhone;
    EditText etCode;
    EditText etAccount;
    Button tvGetcode;
    Button btnTypeMoney;
    Button btnTypeZhuan;
    ImageView imgAlipay;
    ImageView imgWxpay;
    ImageView imgyifupay;
    LinearLayout linType;
    LinearLayout linTypeAlipay;

    /**
     * Assigned in onCreate and not cleared in this class, so it keeps pointing at the latest
     * instance.
     */
    public static BackShopActivity valuingActivity;

    private EasyPresenter presenter;
    private String mobile;
    //控制请求转化接口的开关 1-获取手机验证码  2-提交订单
    private int type = 0;
    //付款方式 1. 付款到账  2. 微信  3. 支付宝
    private int payMode = 1;
    private BaseApplication baseApplication;

    /**
     * Both come from the intent: deal_id from "deal_id" and card_id from "sss". When deal_id is
     * present, the SMS-code length check is skipped and the id is sent with the order.
     */
    private String deal_id, card_id;

    /**
     * Starts false and is not changed in this class, so the non-edit branches in getData are the
     * ones taken.
     */
    private boolean isEdit = false;
    private int is_house;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuingtwo);
        valuingActivity = this;
        initView();

    }

    /**
     * Finds every view by id, routes all their clicks to this activity's onClick, and reads the
     * user and intent extras. The presenter is created here, so no request can start before
     * initView runs.
     */
    private void initView() {
        tvEvluanow = (TextView) findViewById(R.id.tv_evluanoww);
        etName = (EditText) findViewById(R.id.et_namee);
        etCard = (EditText) findViewById(R.id.et_cardd);
        etPhone = (EditText) findViewById(R.id.et_phonee);
        etCode = (EditText) findViewById(R.id.et_codee);
        etAccount = (EditText) findViewById(R.id.et_accountt);
        tvGetcode = (Button) findViewById(R.id.tv_getcodee);
        btnTypeMoney = (Button) findViewById(R.id.btn_type_moneyy);
        btnTypeZhuan = (Button) findViewById(R.id.btn_type_zhuann);
        imgAlipay = (ImageView) findViewById(R.id.img_alipayy);
        imgWxpay = (ImageView) findViewById(R.id.img_wxpayy);
        linType = (LinearLayout) findViewById(R.id.lin_typee);
        linTypeAlipay = (LinearLayout) findViewById(R.id.lin_type_alipayy);
        imgyifupay = (ImageView) findViewById(R.id.img_yifubaoo);
        tvReselect = (TextView) findViewById(R.id.tv_reselectt);
        imgleft = (ImageView) findViewById(R.id.img_left);

        tvGetcode.setOnClickListener(this);
        btnTypeMoney.setOnClickListener(this);
        btnTypeZhuan.setOnClickListener(this);
        imgAlipay.setOnClickListener(this);
        imgWxpay.setOnClickListener(this);
        tvEvluanow.setOnClickListener(this);
        imgleft.setOnClickListener(this);
        tvReselect.setOnClickListener(this);
        imgyifupay.setOnClickListener(this);

        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        // getCurrentUser() must be non-null at this point, or this line throws.
        is_house = baseApplication.getCurrentUser().getIs_house();
        deal_id = getIntent().getStringExtra("deal_id");
        card_id = getIntent().getStringExtra("sss");

    }

    @Override
    public boolean onKeyBack() {
        // Leaving needs confirmation. Confirming clears the saved order list through OrderListDao
        // and then finishes. Cancel keeps the screen and its data.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定离开此页面?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new OrderListDao(BackShopActivity.this).clearOrder();
                                manager.finishActivity();
                            }
                        }).show();
        return true;
    }




    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.tv_reselectt:
               onKeyBack();
               break;
           case R.id.img_left:
               onKeyBack();
               break;
           case R.id.tv_evluanoww:

               // Only the exact button text "提交订单" submits. Any other text makes this click do
               // nothing.
               switch(tvEvluanow.getText().toString()){
                   case "提交订单":
                       // type must be set before orderSend so that getData builds an OrderpostBean
                       // and not a VerifyBean.
                       type = 2;
                       presenter.orderSend();
                       break;
               }
               break;
           case R.id.btn_type_moneyy:
               // Choosing payout on arrival hides both account panels. The two buttons swap
               // backgrounds, so the selected one shows bg_btn_normal and the other bg_btn_check.
               payMode = 1;
               linType.setVisibility(View.GONE);
               linTypeAlipay.setVisibility(View.GONE);
               btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_normal);
               btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_check);

               break;
           case R.id.btn_type_zhuann:
               linType.setVisibility(View.VISIBLE);
               // The default transfer mode depends on the WeChat icon. If it is GONE, payMode
               // becomes 2; if it is visible, payMode becomes 3.
               if (imgWxpay.getVisibility()== View.GONE){
                   payMode = 2;
                   linTypeAlipay.setVisibility(View.VISIBLE);
               }else {
                   payMode = 3;
                   linTypeAlipay.setVisibility(View.VISIBLE);
               }
               btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
               btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);

               break;
           case R.id.img_alipayy:
               payMode = 3;
               linTypeAlipay.setVisibility(View.VISIBLE);
               imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
               imgAlipay.setBackgroundResource(R.mipmap.pay_check);
               imgyifupay.setBackgroundResource(R.mipmap.yifubao2);
               etAccount.setHint("收款帐号");

               break;
           case R.id.img_wxpayy:
               payMode = 2;
               linTypeAlipay.setVisibility(View.VISIBLE);
               imgWxpay.setBackgroundResource(R.mipmap.wx_check);
               imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
               imgyifupay.setBackgroundResource(R.mipmap.yifubao2);
               etAccount.setHint("收款帐号(手机号)");
               break;
           case R.id.img_yifubaoo:
               // This icon sets payMode 4, a value the payMode field comment does not list. Like
               // Alipay, it uses the plain account hint.
               payMode = 4;
               linTypeAlipay.setVisibility(View.VISIBLE);
               imgyifupay.setBackgroundResource(R.mipmap.yifubao1);
               imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
               imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
               etAccount.setHint("收款帐号");
               break;
           case R.id.tv_getcodee:
               //获取验证码
               type = 1;
               presenter.getVerify();
               break;
       }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        Object data = null;
        // When type is 0, no request has been started yet, and data stays null.
        switch (type){
            case 0:
                break;
            case 1:
                VerifyBean verifyBean =new VerifyBean();
                // data is assigned before validation so that a rejected phone number can reset it
                // to null.
                data = verifyBean;
                verifyBean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                verifyBean.setToken(baseApplication.getSpUtil().getToken());
                // The phone number is kept in the mobile field, because the order built later
                // sends this saved value.
                mobile = etPhone.getText().toString();
                if (BaseUtils.isCellphone(mobile)){
                    verifyBean.setMobile(mobile);
                }else {
                    showMsg("手机号不正确");
                    data = null;
                }

                break;
            case 2:
                String card = etCard.getText().toString();
                // Only the length is checked. For example, "12345678901234567X" (18 characters)
                // passes, and a 17-character entry is rejected.
                if (card.length()<18){
                    showMsg("请输入正确的身份证号码");
                    data = null;
                    break;
                }
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)){
                    showMsg("请输入姓名");
                    data = null;
                    break;
                }
                String code = etCode.getText().toString();
                // The code must be at least 4 characters only when not editing and no deal_id came
                // in. For example, with deal_id null, the code "123" is rejected; with a deal_id,
                // any code is accepted.
                if (isEdit == false){
                    if (TextUtils.isEmpty(deal_id)) {
                        if (code.length() < 4) {
                            showMsg("请输入验证码");
                            data = null;
                            break;
                        }
                    }
                }
                String account = etAccount.getText().toString();
                OrderpostBean orderBean = new OrderpostBean();
                data = orderBean;
                orderBean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                orderBean.setToken(baseApplication.getSpUtil().getToken());
                // parseInt throws if the stored store id is missing or not numeric.
                orderBean.setStore_id(Integer.parseInt(baseApplication.getSpUtil().getStoreId()));
                orderBean.setCart_id(card_id);
                orderBean.setUser_name(name);
                orderBean.setPay_mode(payMode);
                if (!isEdit){
                    // This is the number saved at the last verification-code request, not the
                    // current etPhone text. If no code was requested, it is null.
                    orderBean.setUser_phone(mobile);
                    // The phone number and a typed code are sent only when isEdit is false.
                    if (!TextUtils.isEmpty(code))
                        orderBean.setCode(Integer.parseInt(code));
                }
                orderBean.setPay_account(account);
                orderBean.setUser_id_number(card);

                // The deal id is parsed only when present. A non-numeric value would make parseInt
                // throw.
                if (!TextUtils.isEmpty(deal_id)){
                    orderBean.setDeal_id(Integer.parseInt(deal_id));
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
        showToast(msg);
    }

    @Override
    public void setType(int code, List list) {
            switch (code){
                case 0:
                    // Code 0 means the code was sent. The countdown runs on tvGetcode, the code
                    // field is cleared, and focus moves to it.
                    TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000, 1000, tvGetcode);//参数依次为总时长,和计时的时间间隔
                    timeCountUtil.start();
                    etCode.setText("");
                    etPhone.clearFocus();
                    etCode.requestFocus();
                    break;
                case 2:
                    // The unchecked cast assumes the presenter returns OrderBean.DataBean items.
                    // get(0) throws if the list is empty.
                    List<OrderBean.DataBean> dataBeen = list;
                    Intent intent = new Intent(this,OrderHandleActivity.class);
                    intent.putExtra("orderId", dataBeen.get(0).getDeal_id());
                    startActivity(intent);
                    manager.finishActivity();
                    break;
            }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
