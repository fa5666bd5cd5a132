/*
 * Shows the automatic detection result and report for the virtualSn passed in the launching
 * Intent, then collects the seller's identity, verification code and payout method so
 * EasyPresenter can submit the order. onCreate binds views and applies the current user's allowed
 * payout methods and storage choice, then fires two Volley POSTs: one fills the report list, the
 * other fills the result name and price. The presenter pulls its request body from getData, which
 * switches on the type field, so each click sets type just before calling the presenter. setType
 * receives the presenter's results: a verify result starts the resend countdown, an order result
 * stores dealId and requests order details, and a details result opens AutoSuccseeActivity.
 * payMode, kutype, mobile, card_id and the shared OrderpostBean carry the user's choices between
 * these steps.
 */
package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.BankBean;
import com.sollerel.ehuigou.bean.OrderBean;
import com.sollerel.ehuigou.bean.postBean.OrderDetailPostBean;
import com.sollerel.ehuigou.bean.postBean.OrderpostBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.bean.postBean.yanjiBean;
import com.sollerel.ehuigou.db.OrderListDao;
import com.sollerel.ehuigou.db.antoBean;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.TimeCountUtil;
import com.sollerel.ehuigou.views.ListViewScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the IEasyView for EasyPresenter and as the single click listener for every clickable
 * view, dispatching on view id in onClick.
 */
public class AutoSendActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    private TextView tvAntoNam;//检验结果
    private TextView tv_camer_max_pric;//估价
    private ListViewScrollView lv;//检测报告
    private TextView tvLookReport;//查看报告
    /**
     * Starts at 0, so the first report toggle takes the else branch, hides the list and stores 1;
     * the next tap shows it again and stores 2.
     */
    private int listVisibleState;
    private ImageView monpay;
    ImageView imgleft, imgWxpay, imgyifupay, imgAlipay;
    private TextView etAccounn, etBankhao;
    private ImageView idpay;
    /**
     * Picks what getData builds: 1 for the verification-code request, 2 for the order, 3 for the
     * order details; at 0 getData returns null.
     */
    private int type = 0;
    private EasyPresenter presenter;
    private String mobile;
    private OrderpostBean bean;
    private BankBean bankBean;
    private BaseApplication baseApplication;
    /**
     * Read from the current user; 1 opens the storage choice dialog, and any other value is stored
     * as 0.
     */
    private int is_house;
    /**
     * Set to 1 or 2 by the storage choice dialog and sent as the house id; it stays 0 when the
     * dialog is not shown.
     */
    private int kutype;
    private String deal_id;
    /**
     * Payout method 1 to 5, first set by isStation from the user's pay_type and changed by the
     * method icons; 2 requires a payee phone in etAccount and 5 sends the card number from
     * etBankhao.
     */
    private int payMode = 1;
    /**
     * Deal id from the first order result in setType, parsed to int when getData builds the order
     * detail request.
     */
    private String dealId;
    /**
     * Taken from the Intent extra "aa" and sent as the cart id with the order.
     */
    private String card_id;

    EditText etName, etCard, etPhone, etCode;
    EditText etAccount;
    Button tvGetcode;
    TextView tvEvluanow;
    LinearLayout linTypeAlipay;
    LinearLayout linType;
    TextView tvReselect;
    /**
     * While false, getData requires a code of at least four characters and sends the phone and
     * code with the order.
     */
    private boolean isEdit = false;
    /**
     * Static handle to the running instance, assigned in onCreate.
     */
    public static AutoSendActivity valuingActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_send);
        // Publishes this instance through the static field before any view setup.
        valuingActivity=AutoSendActivity.this;
        // The same serial number drives both network calls below; it is null if the Intent lacks
        // the extra.
        String virtualSn = getIntent().getStringExtra("virtualSn");
        //获取控件
        initView();
        //监听事件
        setonClick();
        //请求网络
        postAuto(virtualSn);
        // postAuto and post run independently, and each response updates its own views whenever it
        // arrives; initView must run first because both listeners write to views it binds.
        post(virtualSn);
    }
    /**
     * POSTs virtualSn to the result endpoint and writes the returned type name and price into the
     * two header TextViews.
     */
    private void post(final String virtualSn) {
        //1请求队列
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        //2定义string 请求地址
        String url = "http://api.service.example/AutoDetection/getResult";
        //准备发送（Request）
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            // Runs on the main thread, so the TextViews can be updated directly.
            public void onResponse(String response) {
                Gson gson = new Gson();
                yanjiBean yanjiBeanName = gson.fromJson(response, yanjiBean.class);
                // Gson yields null for an empty body, in which case the labels keep their layout
                // text; a body without data reaches getData() and getType_name() unchecked.
                if (yanjiBeanName!=null) {
                    tvAntoNam.setText(yanjiBeanName.getData().getType_name());
                    tv_camer_max_pric.setText(yanjiBeanName.getData().getPrice());

                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the result and price stay as laid out.
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields in the POST body; Volley calls this when the request is
                // sent.
                Map<String, String> params = new HashMap<String, String>();
                params.put("virtualSn", virtualSn);

                return params;
            }
        };

        //将请求加入队列
        queue.add(request);
    }

    /**
     * Only the report toggle is wired here; every other listener is set in initView.
     */
    private void setonClick() {
        tvLookReport.setOnClickListener(this);
    }

    /**
     * POSTs the serial number, named order_sn here but sent as virtualSn, with mode "2", then
     * shows each returned detection item as a row in the report list.
     */
    private void postAuto(final String order_sn) {
        //1请求队列
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        //2定义string 请求地址
        String url = "http://api.service.example/AutoDetection/getReport";
        //准备发送（Request）
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            // The parsed bean is final so the anonymous adapter can keep reading its auto_msg list
            // on every getCount and getView call.
            public void onResponse(String response) {
                Gson gson = new Gson();
                final antoBean antoBean = gson.fromJson(response, antoBean.class);
                lv.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // The row count is the size of auto_msg; a missing data object or list
                        // makes this call fail while the list lays out.
                        return antoBean.getData().getAuto_msg().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        // Item and id are not used by anything in this class, so fixed values are
                        // returned.
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Inflates a fresh row for every position instead of reusing convertView.
                        View view = View.inflate(AutoSendActivity.this, R.layout.auto, null);
                        ImageView autoImg = (ImageView) view.findViewById(R.id.iv_auto_img);
                        ImageView iv2 = (ImageView) view.findViewById(R.id.imageView2);
                        TextView autoCon = (TextView) view.findViewById(R.id.tv_auto_con);
                        TextView autoSto = (TextView) view.findViewById(R.id.tv_auto_sto);


                        // Glide loads the item's src into the row image.
                        Glide.with(AutoSendActivity.this).load(antoBean.getData().getAuto_msg().get(position).getSrc()).into(autoImg);
                        autoCon.setText(antoBean.getData().getAuto_msg().get(position).getName());
                        // The item text picks the row style: "正常" shows the normal icon, "不正常"
                        // shows the unusual icon, and both hide the status text; any other text
                        // hides the icon and shows that text in tv_auto_sto instead.
                        if (antoBean.getData().getAuto_msg().get(position).getItem().equals("正常")) {
                            iv2.setBackgroundResource(R.mipmap.normal);
                            autoSto.setVisibility(View.INVISIBLE);
                        } else if (antoBean.getData().getAuto_msg().get(position).getItem().equals("不正常")) {
                            iv2.setBackgroundResource(R.mipmap.unusual);
                            autoSto.setVisibility(View.INVISIBLE);

                        } else {
                            // The icon is made INVISIBLE rather than GONE, so the row keeps its
                            // width for the icon.
                            iv2.setVisibility(View.INVISIBLE);
                            autoSto.setVisibility(View.VISIBLE);
                            autoCon.setText(antoBean.getData().getAuto_msg().get(position).getName());
                            autoSto.setText(antoBean.getData().getAuto_msg().get(position).getItem());

                        }
                        return view;
                    }

                });
            }

        }, new Response.ErrorListener() {
            // Errors are ignored, so the report list stays empty.
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The server reads the serial number under the virtualSn key whatever this
                // method's parameter is called.
                params.put("virtualSn", order_sn);
                params.put("mode", "2");
                return params;
            }
        };
        //将请求加入队列
        queue.add(request);
    }

    /**
     * Binds every view, attaches click listeners, creates the presenter, then applies the user's
     * storage flag and allowed payout methods, which assumes a logged-in current user.
     */
    private void initView() {
        // Created here because both the bank dialog (pay_deposit) and getData case 2 write into
        // this same bean before it is submitted.
        bean = new OrderpostBean();
        //检验结果
        tvAntoNam = (TextView) findViewById(R.id.tv_anto_nam);
        //估价
        tv_camer_max_pric = (TextView) findViewById(R.id.tv_camer_max_pric);
        //检测报告
        lv = (ListViewScrollView) findViewById(R.id.lsv_caaa);
        //查看报告
        tvLookReport = (TextView) findViewById(R.id.cam_mor);
        // Bank name field: a read-only TextView whose tap loads the bank list.
        etAccounn = (TextView) findViewById(R.id.et_accounn);
        // Card number field, read as the payout account when payMode is 5.
        etBankhao = (TextView) findViewById(R.id.et_accouuu);
        // A tap on the bank field reaches onClick and starts the bank list request.
        etAccounn.setOnClickListener(this);
        tvEvluanow = (TextView) findViewById(R.id.tv_evluanowww);
        etName = (EditText) findViewById(R.id.et_nameee);
        etCard = (EditText) findViewById(R.id.et_carddd);
        etPhone = (EditText) findViewById(R.id.et_phoneee);
        etCode = (EditText) findViewById(R.id.et_codeee);
        etAccount = (EditText) findViewById(R.id.et_accounttt);

        tvGetcode = (Button) findViewById(R.id.tv_getcodeee);
        imgAlipay = (ImageView) findViewById(R.id.img_alipayyy);
        idpay = (ImageView) findViewById(R.id.img_uppp);
        idpay.setOnClickListener(this);
        monpay = (ImageView) findViewById(R.id.img_monnn);
        monpay.setOnClickListener(this);
        imgWxpay = (ImageView) findViewById(R.id.img_wxpayyy);
        linType = (LinearLayout) findViewById(R.id.ll_upp);
        linTypeAlipay = (LinearLayout) findViewById(R.id.lin_type_alipayyy);
        imgyifupay = (ImageView) findViewById(R.id.img_yifubaooo);
        tvReselect = (TextView) findViewById(R.id.tv_reselectt);
        imgleft = (ImageView) findViewById(R.id.iv_nuluu);

        tvGetcode.setOnClickListener(this);
        imgAlipay.setOnClickListener(this);
        imgWxpay.setOnClickListener(this);
        tvEvluanow.setOnClickListener(this);
        imgleft.setOnClickListener(this);
        tvReselect.setOnClickListener(this);
        imgyifupay.setOnClickListener(this);

        // The presenter calls back into this activity for getData and the loading, message and
        // result methods.
        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        is_house = baseApplication.getCurrentUser().getIs_house();
        // Only a storage flag of 1 forces the user to pick a storage option before continuing.
        if (is_house == 1) {
            showCha();
        } else {
            is_house = 0;
        }
        String pay_type = baseApplication.getCurrentUser().getPay_type();
        // Must run after all pay views are bound, since isStation changes their visibility.
        isStation(pay_type);
        // The cart id arrives under the Intent key "aa" and is only read later by getData.
        card_id = getIntent().getStringExtra("aa");
    }



    /**
     * Matches the user's pay_type against fixed comma-terminated lists of method numbers, sets the
     * starting payMode and shows only the icons for allowed methods; linType is the card row
     * (method 5) and linTypeAlipay the account row (methods 2 to 4). Strings with no matching case
     * leave the layout as is and payMode at 1, and a null pay_type makes the switch throw
     * NullPointerException.
     */
    private void isStation(String pay_type) {
        switch (pay_type) {
            // A single method hides every other icon, marks its own icon as checked and makes it
            // clickable, so the user has nothing to choose.
            case "1,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                monpay.setClickable(true);
                monpay.setBackgroundResource(R.mipmap.xianji2);
                break;
            case "2,":
                payMode = 2;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                imgWxpay.setClickable(true);
                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                etAccount.setHint("收款人手机号");
                break;
            case "3,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                imgAlipay.setClickable(true);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                break;
            case "4,":
                payMode = 4;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgyifupay.setClickable(true);
                imgyifupay.setBackgroundResource(R.mipmap.yifubao1);
                break;
            case "5,":
                payMode = 5;
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                idpay.setClickable(true);
                idpay.setBackgroundResource(R.mipmap.up);
                break;
            // Every list that contains 1 starts on cash (payMode 1) with both account rows hidden;
            // for example "1,3," shows only the cash and imgAlipay icons.
            case "1,2,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);

                break;
            case "1,3,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                break;
            case "1,4,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);

                break;
            case "1,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                break;
            // Without 1 the account row stays visible; "2,3," starts on payMode 2 with imgWxpay
            // and imgAlipay shown.
            case "2,3,":
                payMode = 2;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                break;
            case "2,4,":
                payMode = 2;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                break;
            case "2,5,":
                payMode = 2;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                break;
            case "3,4,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                break;
            case "3,5,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                break;
            case "4,5,":
                payMode = 4;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                break;
            case "1,2,3,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                break;
            case "1,2,4,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                break;
            case "1,2,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                break;
            case "1,3,4,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                idpay.setVisibility(View.GONE);
                break;
            case "1,3,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.GONE);
                break;
            case "1,4,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                monpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                break;
            // Three or more methods without 1 start on payMode 3 in every case here.
            case "2,3,4,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                break;
            case "2,3,5,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                break;
            case "3,4,5,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                monpay.setVisibility(View.GONE);
                break;
            case "1,2,3,4,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.GONE);
                break;
            case "1,2,3,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.GONE);
                break;
            case "1,3,4,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                break;
            case "1,2,4,5,":
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgyifupay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);
                break;
            case "2,3,4,5,":
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Shows the undismissable storage choice dialog; each of its two options stores kutype (1 or
     * 2) and closes it, so the order cannot go out with kutype 0 once this dialog has appeared.
     */
    private void showCha() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Both back and outside taps are blocked, so only an option button closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is styled and given content, so the custom view
        // replaces the layout the AlertDialog installs during show.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.activity_main4, null);
        TextView tv_yihui = (TextView) view.findViewById(R.id.tv_ehui);
        TextView tv_dixin = (TextView) view.findViewById(R.id.tv_dixin);
        tv_yihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kutype = 1;
                dialog.dismiss();
            }
        });
        tv_dixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kutype = 2;
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog width is 80% of the display width, e.g. 1080 px gives 864 px; the height
        // wraps the content.
        params.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的比例
        dialog.getWindow().setAttributes(params);
        window.setContentView(view);

    }

    /**
     * Handles back by asking for confirmation; confirming clears the saved order list through
     * OrderListDao and then calls manager.finishActivity(), while cancelling just closes the
     * prompt. Returns true so the press counts as handled either way.
     */
    @Override
    public boolean onKeyBack() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定离开此页面?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderListDao orderListDao = new OrderListDao(AutoSendActivity.this);
                        orderListDao.clearOrder();
                        manager.finishActivity();
                    }
                })
                .show();
        return true;
    }

    /**
     * Fetches the bank list with a GET (Volley's default when no method is given) and opens a
     * picker dialog from the response; every tap on the bank field sends a new request and opens a
     * new dialog.
     */
    private void get() {
        //1请求队列
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        //2定义string 请求地址
        String url = "http://api.service.example/Pay/getPayBank";
        //准备发送（Request）
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            // The raw response is logged under the tag "xsacac" before parsing.
            public void onResponse(String response) {
                Log.i("xsacac", response.toString());
                Gson gson = new Gson();
                // Stored in the field as well, though the dialog uses the copy passed to it.
                bankBean = gson.fromJson(response, BankBean.class);
                showPayDialog(bankBean);
            }

            // Builds a picker listing bank_name values, with the same 80% width layout as showCha;
            // the back key does not close it.
            private void showPayDialog(final BankBean bankBean) {
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
                final AlertDialog dialog = new AlertDialog.Builder(AutoSendActivity.this).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                View view = View.inflate(AutoSendActivity.this, R.layout.activity_main2, null);
                ListViewScrollView lv = (ListViewScrollView) view.findViewById(R.id.lsv);
                lv.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // The row count is the size of data; a missing list makes this call fail.
                        return bankBean.getData().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A new row is inflated per position, showing only the bank name.
                        View view = View.inflate(AutoSendActivity.this, R.layout.bank, null);
                        TextView tv = (TextView) view.findViewById(R.id.tv_it);
                        tv.setText(bankBean.getData().get(position).getBank_name());
                        return view;
                    }
                });
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a bank shows its name and stores its bank_key as pay_deposit on
                        // the shared bean, which getData later submits.
                        etAccounn.setText(bankBean.getData().get(position).getBank_name());
                        bean.setPay_deposit(bankBean.getData().get(position).getBank_key());
                        dialog.dismiss();
                    }
                });
                WindowManager.LayoutParams params =
                        dialog.getWindow().getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的比例
                dialog.getWindow().setAttributes(params);
                window.setContentView(view);
            }

        }, new Response.ErrorListener() {
            // Errors are ignored; the "加载中..." toast is the only feedback the user gets.
            public void onErrorResponse(VolleyError error) {

            }


        });
        //将请求加入队列
        queue.add(request);

    }

    @Override
    public void onClick(View view) {
        // Routes every click in the screen by view id, since this activity is the listener for all
        // of them.
        switch (view.getId()) {
            case R.id.cam_mor://查看报告
                //查看检测报告
                if (listVisibleState == 1) {
                    lv.setVisibility(View.VISIBLE);
                    listVisibleState = 2;
                } else {
                    lv.setVisibility(View.GONE);
                    listVisibleState = 1;
                }
                break;
            // Both the reselect text and the left icon lead to the same leave confirmation as the
            // back key.
            case R.id.tv_reselectt:
                onKeyBack();
                break;
            case R.id.iv_nuluu:
                onKeyBack();
                break;
            case R.id.tv_evluanowww://提交订单
                // Submits only while the button shows "提交订单"; any other label makes the tap do
                // nothing.
                switch (tvEvluanow.getText().toString()) {
                    case "提交订单":
                        // type must be 2 before orderSend so that getData builds the order bean.
                        type = 2;
                        // For payMode 2 the payee phone in etAccount must not be empty; other
                        // modes send whatever the account fields hold.
                        if (payMode == 2) {
                            if (etAccount.getText().toString().equals("")) {
                                showMsg("请填写收款人手机号！");
                            } else {
                                presenter.orderSend();
                            }
                        } else {
                            presenter.orderSend();
                        }
                        break;
                }
                break;
            case R.id.tv_getcodeee:
                // type 1 makes getData return the verification-code request for the typed phone.
                type = 1;
                presenter.getVerify();
                break;

            // Each method icon stores its payMode, marks only its own icon as checked, resets the
            // others and shows the matching account row; the hint tells the user what etAccount
            // should hold.
            case R.id.img_alipayyy://支付宝
                payMode = 3;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgyifupay.setBackgroundResource(R.mipmap.yifubao2);
                etAccount.setHint("收款帐号");
                monpay.setBackgroundResource(R.mipmap.xianji1);
                idpay.setBackgroundResource(R.mipmap.upno);
                break;
            // Cash needs no account, so both account rows are hidden.
            case R.id.img_monnn:
                payMode = 1;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.GONE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgyifupay.setBackgroundResource(R.mipmap.yifubao2);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                monpay.setBackgroundResource(R.mipmap.xianji2);
                idpay.setBackgroundResource(R.mipmap.upno);
                break;
            case R.id.img_wxpayyy:
                payMode = 2;
                linType.setVisibility(View.GONE);
                monpay.setBackgroundResource(R.mipmap.xianji1);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                imgyifupay.setBackgroundResource(R.mipmap.yifubao2);
                idpay.setBackgroundResource(R.mipmap.upno);
                etAccount.setHint("收款人手机号");
                break;
            case R.id.img_yifubaooo:
                payMode = 4;
                linType.setVisibility(View.GONE);
                monpay.setBackgroundResource(R.mipmap.xianji1);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgyifupay.setBackgroundResource(R.mipmap.yifubao1);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                idpay.setBackgroundResource(R.mipmap.upno);
                etAccount.setHint("收款帐号");
                break;
            // Card mode shows the card row and hides the account row, since getData reads
            // etBankhao for mode 5.
            case R.id.img_uppp:
                payMode = 5;
                linTypeAlipay.setVisibility(View.GONE);
                linType.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgyifupay.setBackgroundResource(R.mipmap.yifubao2);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                idpay.setBackgroundResource(R.mipmap.up);
                monpay.setBackgroundResource(R.mipmap.xianji1);
                break;
            case R.id.et_accounn://打开银行卡
                // A toast shows while the bank list request is running.
                Toast.makeText(AutoSendActivity.this, "加载中...", Toast.LENGTH_SHORT).show();
                get();
                break;

        }
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Called by the presenter to get the request body; what it builds depends on type, and null
     * means the input failed checks after a message was shown.
     */
    @Override
    public Object getData() {
        Object data = null;
        switch (type) {
            case 1:
                // Assigned to data first so that later setters fill the returned object; data goes
                // back to null if the phone fails the check.
                VerifyBean verifyBean = new VerifyBean();
                data = verifyBean;
                // The stored user id is parsed to int, which throws NumberFormatException if it
                // holds non-digit text.
                verifyBean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                verifyBean.setToken(baseApplication.getSpUtil().getToken());
                // Kept in a field because the order later reuses this phone as user_phone; it is
                // only set when a code is requested.
                mobile = etPhone.getText().toString();
                if (BaseUtils.isCellphone(mobile)) {
                    verifyBean.setMobile(mobile);
                } else {
                    showMsg("手机号不正确");
                    data = null;
                }
                break;
            case 2:
                // Checks run in order and the first failure shows its message and returns null:
                // card shorter than 18 characters, then empty name, then a code shorter than 4
                // characters while isEdit is false. For example a 15-character card stops at the
                // first check.
                String card = etCard.getText().toString();
                if (card.length() < 18) {
                    showMsg("请输入正确的身份证号码");
                    data = null;
                    break;
                }
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名");
                    data = null;
                    break;
                }
                String code = etCode.getText().toString();
                if (!isEdit) {
                    if (code.length() < 4) {
                        showMsg("请输入验证码");
                        data = null;
                        break;
                    }
                }
                String account = etAccount.getText().toString();
                String kahao = etBankhao.getText().toString();
                // The same bean is refilled on every submit, so values from an earlier attempt
                // stay unless overwritten here.
                this.bean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                this.bean.setToken(baseApplication.getSpUtil().getToken());
                this.bean.setStore_id(Integer.parseInt(baseApplication.getSpUtil().getStoreId()));
                this.bean.setCart_id(card_id);
                this.bean.setUser_name(name);
                this.bean.setPay_mode(payMode);
                this.bean.setType_sn_id(null);
                // Sends the storage choice; it stays 0 when the storage dialog was not shown.
                this.bean.setHouse_id(kutype);
                // Card mode sends the card number from etBankhao; every other mode sends
                // etAccount, which may be empty for cash.
                if(payMode==5){
                    this.bean.setPay_account(kahao);
                }else{
                    this.bean.setPay_account(account);
                }
                if (!isEdit) {
                    // Uses the phone saved when the code was requested, not the current field
                    // text, and parses the code to int, which throws on non-digit text.
                    this.bean.setUser_phone(mobile);
                    this.bean.setCode(Integer.parseInt(code));
                }
                this.bean.setUser_id_number(card);
                // deal_id is added only when it holds text.
                if (!TextUtils.isEmpty(deal_id)) {
                    this.bean.setDeal_id(Integer.parseInt(deal_id));
                }
                //传值
                data = this.bean;
                break;
            // Built after a successful order: dealId comes from setType case 2, and the
            // credentials come from the stored user.
            case 3://获取订单详情
                OrderDetailPostBean orderDetailPostBean = new OrderDetailPostBean();
                orderDetailPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                orderDetailPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderDetailPostBean.setDeal_id(Integer.parseInt(dealId));
                data = orderDetailPostBean;
                break;
        }

        // Returns null for any type other than 1, 2 or 3.
        return data;
    }

    @Override
    public void showLoading() {
        // Loading and message callbacks map straight onto the BaseActivity dialog and toast
        // helpers.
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
     * Receives presenter results: 0 starts the resend countdown, 2 chains into the detail request,
     * and 3 moves on to the success screen; other types are ignored.
     */
    @Override
    public void setType(int type, List data) {
        switch (type) {
            case 0:
                // Counts down 60000 ms in 1000 ms steps on tvGetcode, i.e. 60 ticks, then clears
                // the code field and moves focus to it.
                TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000, 1000, tvGetcode);
                timeCountUtil.start();
                etCode.setText("");
                etPhone.clearFocus();
                etCode.requestFocus();
                break;
            case 2://提交订单成功
                // The list is cast unchecked to order beans; only the first entry's deal id is
                // used, and an empty list throws IndexOutOfBoundsException.
                List<OrderBean.DataBean> dataBeen = data;
                dealId = dataBeen.get(0).getDeal_id();
                // type must become 3 before the detail request so getData returns the
                // OrderDetailPostBean built from this dealId.
                this.type = 3;
                presenter.getOrderDetailSubmitTwo();

                break;
            case 3://获取数据成功
                //跳转页面
                Intent intent = new Intent(this, AutoSuccseeActivity.class);
                // payMode is passed as a string, e.g. "3", and this screen closes so back does not
                // return to the filled form.
                intent.putExtra("payMode", "" + payMode);
                startActivity(intent);
                finish();
                break;
        }
    }
    /**
     * Adds nothing beyond the base restart handling.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
