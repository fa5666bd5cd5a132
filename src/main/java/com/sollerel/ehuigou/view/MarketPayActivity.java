/*
 * Collects a buyer's name, ID number, phone, verification code and a payment method for the cart
 * passed in as "card_id", and submits them as an order through EasyPresenter. On start, the
 * current user's pay_type string decides which payment icons are shown and which payMode is
 * preselected. Users whose is_house is 1 first pick a warehouse type. Clicks set the int field
 * type before each presenter call; getData switches on that same field to build a VerifyBean,
 * OrderpostBean or OrderDetailPostBean, and setType receives the results. A submit that returns a
 * deal id starts the order-detail call, and that call's result opens AutoSuccseeActivity.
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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import com.sollerel.ehuigou.db.OrderListDao;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.TimeCountUtil;
import com.sollerel.ehuigou.views.ListViewScrollView;

import java.util.List;

/**
 * Acts as its own IEasyView and its own click listener, so presenter callbacks and every view
 * click are handled by the methods below.
 */
public class MarketPayActivity extends BaseActivity implements IEasyView,View.OnClickListener{

    EditText etName;
    EditText etCard;
    EditText etCode;
    EditText etAccount;
    EditText etPhone;
    ImageView imgWxpay;
    ImageView imgAlipay;
    Button tvGetcode;
    TextView tvEvluanow;
    LinearLayout linType;
    LinearLayout linTypeAlipay;
    private ImageView imgleft;
    /**
     * One order bean is created in initView and reused across submits, so values set earlier (such
     * as pay_deposit from the bank picker) stay in it until overwritten.
     */
    private OrderpostBean bean;
    /**
     * Selects what getData builds: 1 for the verification-code request, 2 for the order submit, 3
     * for the order-detail request; any other value makes getData return null.
     */
    private int type=0;
    private BaseApplication baseApplication;
    private EasyPresenter presenter;
    /**
     * Filled only when getData builds the verification request, so the order later carries the
     * phone number that was checked then, not whatever etPhone holds at submit time.
     */
    private  String mobile;
    /**
     * Payment method sent as pay_mode, from 1 to 5; 1 is monpay, 2 imgWxpay, 3 imgAlipay, 4
     * imgyifupay, 5 idpay with the linType row.
     */
    private int payMode=1;
    /**
     * Deal id string taken from the first entry of the submit result in setType case 2; parsed to
     * int for resends and for the detail request.
     */
    private String dealId;
    ImageView imgyifupay;
    private ImageView monpay;
    /**
     * Read from the launching intent's "card_id" extra and sent as the order's cart_id; null if
     * the extra is absent.
     */
    private String card_id;
    private ImageView idpay;
    private BankBean bankBean;
    private TextView etAccounn;
    private TextView etBankhao;
    /**
     * Warehouse choice from showCha: 1 or 2 after a tap. It stays 0 when the dialog is closed
     * another way or never shown, and is sent as house_id either way.
     */
    private int kutype;
    private String deal_id;
    private int is_house;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_martet_pay);
        initView();
    }
    /**
     * While false, a verification code is required and the phone and code are put on the order;
     * the shown code never sets it to true.
     */
    private boolean isEdit=false;
    /**
     * Binds the views and their listeners before anything reads them. It then builds the
     * presenter, optionally shows the warehouse dialog and applies pay_type, because isStation
     * changes views that must already be found.
     */
    private void initView() {
        bean = new OrderpostBean();
        etAccounn = (TextView) findViewById(R.id.et_accounn);
        etBankhao = (TextView) findViewById(R.id.et_accouuu);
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

        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        // Any value other than 1 is normalised to 0, so only 1 shows the warehouse dialog.
        is_house = baseApplication.getCurrentUser().getIs_house();
        if(is_house == 1){
            showCha();
        }else{
            is_house = 0;
        }
        // A null pay_type makes the String switch in isStation throw NullPointerException. A value
        // matching no case leaves the layout's default visibility and payMode 1.
        String pay_type = baseApplication.getCurrentUser().getPay_type();
        isStation(pay_type);

        // Read after the dialog is shown; the dialog does not block, so this runs straight away.
        card_id = getIntent().getStringExtra("card_id");

    }

    /**
     * Maps the comma-terminated list of allowed methods to visible icons and a starting payMode.
     * Single-method cases also set that icon's checked image and leave the others at layout
     * default. Multi-method cases only toggle visibility. The row linTypeAlipay is shown whenever
     * the starting mode is not 1 or 5, and linType only for "5,".
     */
    private void isStation(String pay_type) {
        switch (pay_type){
            // Cash-only: every other icon and both input rows are hidden, so no payee account is
            // asked for.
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
            // For lists that include 1, cash is the starting mode and both input rows stay hidden
            // until another icon is clicked. For example, "1,3," shows monpay and imgAlipay with
            // payMode 1.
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
            // This list and "2,3,5," and "2,3,4,5," start on mode 3, while "2,4,5," starts on mode
            // 2, even though each includes 2.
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
                imgyifupay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                break;
            case "2,4,5,":
                payMode = 2;
                linType.setVisibility(View.GONE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                monpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgyifupay.setVisibility(View.VISIBLE);
                idpay.setVisibility(View.VISIBLE);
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
    //选择仓库类型的弹框
    private void showCha() {
        // The display size is read only to size the dialog to 80 percent of its width further
        // down.
        WindowManager m = getWindowManager();
        Display d=m.getDefaultDisplay();  //为获取屏幕宽、高
        final android.support.v7.app.AlertDialog dialog=new AlertDialog.Builder(MarketPayActivity.this).create();
        // The later setCanceledOnTouchOutside(true) makes the dialog cancelable again, so a touch
        // outside closes it without a choice and kutype keeps its previous value.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(MarketPayActivity.this, R.layout.activity_main4, null);
        TextView tv_yihui = (TextView) view.findViewById(R.id.tv_ehui);
        TextView tv_dixin = (TextView) view.findViewById(R.id.tv_dixin);
        tv_yihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option only stores its code and closes; nothing else waits for the choice,
                // and it is read when getData builds the order.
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

        WindowManager.LayoutParams  params =dialog.getWindow().getAttributes();  //获取Dialog布局参数
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;  //高度自适应
        // The width is cast down to whole pixels, e.g. a 1080 px wide display gives 864.
        params.width=(int) (d.getWidth()*0.8);  //宽度设置为屏幕的80%
        dialog.getWindow().setAttributes(params);

        // Content is set on the window after show(), once the dialog has installed its own layout,
        // so this custom view replaces it.
        window.setContentView(view);   //设置弹出框加载的布局
    }
    @Override
    public boolean onKeyBack() {
        // Asks before leaving. Only the confirm button clears the stored order list through
        // OrderListDao and then finishes through the inherited manager.
        new AlertDialog.Builder(MarketPayActivity.this)
                .setTitle("提示")
                .setMessage("确定离开此页面?")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        new OrderListDao(MarketPayActivity.this).clearOrder();
                        manager.finishActivity();
                    }
                })
                .show();
        // Returns true straight away, before the user answers, so the back press is treated as
        // handled and the dialog decides whether the screen closes.
        return true;
    }

    private TextView tvReselect;
    /**
     * Fetches the bank list with a Volley GET and shows it as a picker. It is started from a click
     * on etAccounn, and each call builds a fresh request queue.
     */
    private void get() {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        String url = "http://api.mall.example/Pay/getPayBank";

        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("xsacac",response.toString());
                Gson gson = new Gson();
                // The parsed result is also kept in the field bankBean, and the picker reads the
                // list from it by position.
                bankBean = gson.fromJson(response, BankBean.class);
                showPayDialog(bankBean);

            }

            // Builds the bank picker the same way showCha builds its dialog: a transparent window,
            // 80 percent of the display width, and content set after show().
            private void showPayDialog(final BankBean bankBean) {
                WindowManager m = getWindowManager();
                Display d=m.getDefaultDisplay();  //为获取屏幕宽、高
                final android.support.v7.app.AlertDialog dialog=new AlertDialog.Builder(MarketPayActivity.this).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                View view = View.inflate(MarketPayActivity.this, R.layout.activity_main2, null);
                ListViewScrollView lv = (ListViewScrollView) view.findViewById(R.id.lsv);
                // The count and row labels come straight from bankBean.getData(); the item click
                // uses the position, so getItem and getItemId are not needed for the pick.
                lv.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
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
                        View view = View.inflate(MarketPayActivity.this, R.layout.bank, null);
                        TextView tv = (TextView) view.findViewById(R.id.tv_it);
                        tv.setText(bankBean.getData().get(position).getBank_name());
                        return view;
                    }
                });
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        etAccounn.setText(bankBean.getData().get(position).getBank_name());
                        // The visible name goes to etAccounn while the bank_key goes into the
                        // order bean as pay_deposit. It is sent with any later submit, whatever
                        // the pay mode.
                        bean.setPay_deposit(bankBean.getData().get(position).getBank_key());
                        dialog.dismiss();
                    }
                });

                WindowManager.LayoutParams  params =dialog.getWindow().getAttributes();  //获取Dialog布局参数
                params.height=WindowManager.LayoutParams.WRAP_CONTENT;  //高度自适应
                params.width=(int) (d.getWidth()*0.8);  //宽度设置为屏幕的80%
                dialog.getWindow().setAttributes(params);

                window.setContentView(view);   //设置弹出框加载的布局
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        queue.add(request);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids not matched here are ignored.
        switch (view.getId()) {
            case R.id.img_left:
                onKeyBack();
                break;
            // This back icon closes the screen at once, without the confirmation dialog and
            // without clearing the stored order list.
            case R.id.iv_nuluu:
                finish();
                break;
            // Reselect goes through the same confirmation as the back key, so confirming clears
            // the stored order before leaving.
            case R.id.tv_reselectt:
                onKeyBack();
                break;
            case R.id.tv_getcodeee:
                // The type is set before the presenter call so that getData, which switches on it,
                // returns the verification bean.
                type = 1;
                presenter.getVerify();
                break;
            case R.id.tv_evluanowww:
                // The submit only happens while the button reads "提交订单"; any other label makes the
                // click do nothing.
                switch (tvEvluanow.getText().toString()) {
                    case "提交订单":
                        type = 2;
                        // In mode 2 etAccount holds the payee phone (its hint is set to that), so
                        // an empty field stops the submit here. Other modes pass straight to the
                        // presenter, and getData does the remaining checks.
                        if(payMode ==2){
                            if(etAccount.getText().toString().equals("")){
                                showMsg("请填写收款人手机号！");
                            } else{
                                presenter.orderSend();
                            }
                        }else{
                            presenter.orderSend();
                        }
                        break;
                }
                break;
            // Each icon case below sets its payMode, shows the input row that mode needs, and
            // gives the chosen icon its checked image and the others their normal images. The
            // cases for imgAlipay and imgyifupay also reset etAccount's hint to the account
            // prompt.
            case R.id.img_alipayyy:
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
            case R.id.img_wxpayyy:                                    //微信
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
            // Mode 5 swaps rows: linType, holding the bank fields, is shown and linTypeAlipay
            // hidden. getData then takes pay_account from etBankhao instead of etAccount.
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
            // A loading toast is shown and the bank list is requested; the picker appears only
            // when the response arrives.
            case R.id.et_accounn:
                Toast.makeText(this, "加载中...", Toast.LENGTH_SHORT).show();
                get();
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Builds the request body for the current type; a null return comes after a validation
        // message and means nothing usable was built.
        switch (type) {
            case 1:
                // User id and token come from the stored session; getUserId must hold a number or
                // Integer.parseInt throws NumberFormatException.
                VerifyBean bean = new VerifyBean();
                bean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                bean.setToken(baseApplication.getSpUtil().getToken());
                mobile = etPhone.getText().toString();
                // The phone is stored in the mobile field before the check, so a rejected number
                // is still kept there, but only a valid one is put on the request.
                if (BaseUtils.isCellphone(mobile)) {
                    bean.setMobile(mobile);
                    return bean;
                } else {
                    showMsg("手机号不正确");
                }
                return null;

            case 2:
                // Checks run in order (ID, name, code) and stop at the first failure, so one
                // message shows at a time.
                String card = etCard.getText().toString();
                // Only a minimum length is checked: 17 characters are rejected and 18 or more
                // pass.
                if (card.length() < 18) {
                    showMsg("请输入正确的身份证号码");
                    return null;
                }
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名");
                    return null;
                }
                String code = etCode.getText().toString();
                // The code needs at least 4 characters, but it is later parsed with
                // Integer.parseInt, so a non-numeric code such as "12a4" throws
                // NumberFormatException there.
                if (!isEdit && code.length() < 4) {
                    showMsg("请输入验证码");
                    return null;
                }
                String account = etAccount.getText().toString();
                String kahao = etBankhao.getText().toString();
                // Session values are parsed as ints; store id and user id must hold numbers or
                // parsing throws.
                this.bean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                this.bean.setToken(baseApplication.getSpUtil().getToken());
                this.bean.setStore_id(Integer.parseInt(baseApplication.getSpUtil().getStoreId()));
                // cart_id gets the intent's "card_id" value, which may be null.
                this.bean.setCart_id(card_id);
                this.bean.setUser_name(name);
                this.bean.setPay_mode(payMode);
                this.bean.setType_sn_id(null);
                // The warehouse choice is sent as house_id: 1, 2, or 0 when none was picked.
                this.bean.setHouse_id(kutype);
                // Mode 5 takes the account from etBankhao, the bank row; every other mode uses
                // etAccount, including mode 1, where that row is hidden and the field may be
                // empty.
                if (payMode == 5) {
                    this.bean.setPay_account(kahao);
                } else {
                    this.bean.setPay_account(account);
                }
                // With isEdit false, the phone checked at verification time and the parsed code go
                // on the order.
                if (!isEdit) {
                    this.bean.setUser_phone(mobile);
                    this.bean.setCode(Integer.parseInt(code));
                }
                this.bean.setUser_id_number(card);
                // The deal made by an earlier send (dealId, set in setType case 2) goes with a resend.
                if(!TextUtils.isEmpty(dealId)){
                    this.bean.setDeal_id(Integer.parseInt(dealId));
                }

                // The same bean instance is returned on every submit, with fields from earlier
                // calls kept unless overwritten above.
                return this.bean;
            case 3:
                // Built after a submit; dealId must already be set, and it must hold a number or
                // parsing throws.
                OrderDetailPostBean orderDetailPostBean = new OrderDetailPostBean();
                orderDetailPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                orderDetailPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderDetailPostBean.setDeal_id(Integer.parseInt(dealId));
                return orderDetailPostBean;
        }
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
    public void setType(int i, List type) {
        switch (i) {
            case 0:
                // The countdown runs on tvGetcode itself.
                TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000, 1000, tvGetcode);//60秒倒计时
                timeCountUtil.start();
                // The old code is cleared and focus moves from the phone field to the code field,
                // ready for the new code.
                etCode.setText("");
                etPhone.clearFocus();
                etCode.requestFocus();
                break;
            case 2:
                List<OrderBean.DataBean> dataBeen = type;
                // Only the first entry's deal id is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                dealId = dataBeen.get(0).getDeal_id();
                // Switching type to 3 before the call makes getData return the detail bean
                // carrying this dealId.
                this.type = 3;
                presenter.getOrderDetailSubmitTwo();
                break;
            case 3:
                // payMode is passed as a string extra, e.g. "5" for idpay, and this screen
                // finishes so back does not return to the filled form.
                Intent intent = new Intent(MarketPayActivity.this, AutoSuccseeActivity.class);
                intent.putExtra("payMode", "" + payMode);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }
}
