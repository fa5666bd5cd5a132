/*
 * Runs a multi-step order screen for one device row passed in the intent. The user picks a store
 * and enters a serial, then fills in a personal and payment details form, and finally asks
 * EasyPresenter to send the order. The current step is tracked by the texts on tvReselect and
 * tvEvluanow together with back, and onClick advances or rewinds it by matching those texts.
 * getData builds the request according to type, so each action sets type before calling the
 * presenter, and setType receives the presenter's result and moves on to the next activity. The
 * current user's pay_type decides in initView which channel images are shown and whether
 * btnTypeMoney and btnTypeZhuan can be used.
 */
package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.sollerel.ehuigou.adapter.NEW.TwoOrderListAdapter;
import com.sollerel.ehuigou.bean.OrderBean;
import com.sollerel.ehuigou.bean.PriceBean;
import com.sollerel.ehuigou.bean.postBean.OrderNextBean;
import com.sollerel.ehuigou.bean.postBean.OrderpostBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.db.DataDouble.OrderListBeandouble;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;
import com.sollerel.ehuigou.util.BaseUtils;
import com.sollerel.ehuigou.util.TimeCountUtil;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ValuingActivityDouble extends BaseActivity implements IEasyView {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.fm_detail)
    FrameLayout fmDetail;
    @Bind(R.id.fm_deal)
    FrameLayout fmDeal;
    @Bind(R.id.et_chuanma)
    EditText etChuanma;
    @Bind(R.id.et_select)
    TextView etSelect;
    @Bind(R.id.lin_select)
    LinearLayout linSelect;
    @Bind(R.id.fm_information)
    FrameLayout fmInformation;
    @Bind(R.id.tv_totalconut)
    TextView tvTotalconut;
    @Bind(R.id.lin_deal)
    LinearLayout linDeal;
    @Bind(R.id.lin_information)
    LinearLayout linInformation;
    @Bind(R.id.listView)
    ListViewForScrollView listView;
    @Bind(R.id.tv_reselect)
    TextView tvReselect;
    @Bind(R.id.tv_evluanow)
    TextView tvEvluanow;
    @Bind(R.id.lin_middle)
    LinearLayout linMiddle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_card)
    EditText etCard;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_getcode)
    Button tvGetcode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.lin_three)
    LinearLayout linThree;
    @Bind(R.id.btn_type_money)
    Button btnTypeMoney;
    @Bind(R.id.btn_type_zhuan)
    Button btnTypeZhuan;
    @Bind(R.id.img_alipay)
    ImageView imgAlipay;
    @Bind(R.id.img_wxpay)
    ImageView imgWxpay;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.lin_type)
    LinearLayout linType;
    @Bind(R.id.tv_easygo)
    TextView tvEasygo;
    @Bind(R.id.tv_dixintong)
    TextView tvDixintong;
    @Bind(R.id.lin_typesel)
    LinearLayout linTypesel;
    @Bind(R.id.lin_type_alipay)
    LinearLayout linTypeAlipay;
    @Bind(R.id.lin_paytype)
    LinearLayout linPaytype;
    @Bind(R.id.lin_phone)
    LinearLayout linPhone;
    @Bind(R.id.lin_code)
    LinearLayout linCode;
    @Bind(R.id.ll_titol)
    LinearLayout titol;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.ll_up)
    LinearLayout llUp;
    @Bind(R.id.img_up)
    ImageView imgUppay;
    @Bind(R.id.img_yifubao)
    ImageView imgyifpay;

    /**
     * type selects the request that getData builds: 0 is the next-step bean, 1 the verify-code
     * bean, 2 the order bean. It also decides whether showMsg restyles linSelect. It starts at 0,
     * and this class only ever sets it to 1 or 2.
     */
    private int type = 0;
    /**
     * back marks how far the back button rewinds: 1 once the store and serial step has been
     * opened, 2 once the details form has been requested. The tv_reselect case reads it.
     */
    private int back = 0;
    private BaseApplication baseApplication;
    /**
     * This is the order list shared through BaseApplication. The tv_reselect, getData, setType and
     * onRestart code paths index its last entry, so they need it to be non-empty.
     */
    private List<OrderListBean> listBeen;
    private EasyPresenter presenter;
    /**
     * kutype stays 0 if the chosen store label matches neither literal checked in onClick.
     */
    private int kutype;               //退单库选择 1.易回购 2.迪信通
    /**
     * deal_id comes from the intent. When it is non-empty it is sent as the order's deal_id and
     * lifts the code-length check in getData.
     */
    private String deal_id;
    /**
     * mobile is assigned only when getData builds a verify request with a valid number. The order
     * therefore carries the phone the code was sent to, not whatever etPhone holds later.
     */
    private String chuanma, mobile;
    /**
     * payMode ranges over 1 to 5, the same codes as pay_type. initView and the mode and channel
     * taps set it, and getData sends it as pay_mode.
     */
    private int payMode = 1;//付款方式
    /**
     * When isEdit is true, getData skips the code check and leaves phone and code out of the
     * order.
     */
    private boolean isEdit = false;
    /**
     * Any is_house value other than 1 fixes the store to the first label and stops etSelect from
     * opening the choice panel.
     */
    private int is_house;
    public static ValuingActivityDouble valuingActivity;
    private TranslateAnimation animation;
    /**
     * li is a one-element list holding the row from the "ss" extra. The adapter displays it and
     * its delete callback removes from it, while getData reads li.get(0) for the cart id.
     */
    List<OrderListBeandouble>  li;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuing);
        // bind must come before setSupportActionBar and initView, since both use bound fields.
        // bind also calls setOnClickListener, which makes views clickable, so the
        // setClickable(false) calls in initView stay in force only because they run afterwards.
        ButterKnife.bind(this);
        valuingActivity = this;
        setSupportActionBar(toolbarTextview);
        // Clearing the action bar title leaves tvTitleToolbar's text as the only title shown.
        getSupportActionBar().setTitle(null);
        tvTitleToolbar.setText("手机评测");
        initView();
    }

    /**
     * Builds the starting state from the intent and the current user: the device row from "ss",
     * the store lock from is_house and the payment controls from pay_type.
     */
    private void initView() {
        titol.setVisibility(View.GONE);
        tvText.setVisibility(View.GONE);
        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        listBeen = baseApplication.getList();
        // If "ss" is absent, getSerializableExtra yields null and li holds a single null entry.
        OrderListBeandouble ss= (OrderListBeandouble) getIntent().getSerializableExtra("ss");
        li=new ArrayList<>();
        li.add(ss);


        is_house = baseApplication.getCurrentUser().getIs_house();//后台控制只显示单一入库渠道
        // pay_type is a list of codes, each followed by a comma and in ascending order, such as
        // "1,3,". The switch compares whole strings, so "3,1," or "1,3" without the trailing comma
        // reaches default and changes nothing. A null pay_type makes the String switch throw
        // NullPointerException.
        String pay_type = baseApplication.getCurrentUser().getPay_type();

      //  1,转账 需要选择渠道,2，微信 3 支付宝  4，易付保，5 ，联动支付
        if (1 != is_house) {
            etSelect.setText("易回购库");
            // This setClickable(false) runs after binding, so taps on etSelect no longer reach
            // onClick and the store stays on the label set above.
            etSelect.setClickable(false);
        }
        // A lone code other than 1 locks both mode buttons and highlights that one channel.
        // Combinations that include 1 leave btnTypeMoney and btnTypeZhuan clickable and only
        // change channel images. Combinations without 1 lock both buttons into the backgrounds
        // that btn_type_zhuan's handler sets. Strings not listed, such as "1,2,3,4,5,", keep the
        // layout's defaults.
        switch (pay_type) {

            // With only code 1, both buttons are locked in the backgrounds that btn_type_money's
            // handler sets, and payMode stays 1.
            case "1,"://现金
                payMode = 1;
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_normal);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_check);

                break;

            case "2,":
                payMode = 2;
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                imgAlipay.setVisibility(View.GONE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                break;
            case "3,":
                payMode = 3;
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgWxpay.setVisibility(View.GONE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);

                break;
            case "4,":
                payMode = 4;
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao1);
                break;
            // Unlike codes 2 to 4, code 5 shows llUp and leaves linTypeAlipay as laid out.
            case "5,":
                payMode = 5;
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                linType.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);
                llUp.setVisibility(View.VISIBLE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                imgUppay.setBackgroundResource(R.mipmap.up);
                break;
            // When 1 is present, payMode keeps its default of 1 until the user taps a mode button
            // or a channel.
            case "1,2,":
                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                imgAlipay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);
                break;
            case "1,3,":
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgWxpay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);
                break;
            case "1,4,":
                imgyifpay.setBackgroundResource(R.mipmap.yifubao1);
                imgWxpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);
                break;
            case "1,5,":
                imgWxpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);
                imgUppay.setBackgroundResource(R.mipmap.up);
                break;
            // This case starts on payMode 2 but leaves every channel image as laid out.
            case "2,3,":
                payMode = 2;
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                break;
            case "2,4,":
                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao2);
                imgUppay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                break;
            case "2,5,":

                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                imgUppay.setBackgroundResource(R.mipmap.upno);
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                imgAlipay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);
                linType.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.VISIBLE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                break;
            case "3,4,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao2);
                imgWxpay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);
                break;
            case "3,5,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgUppay.setBackgroundResource(R.mipmap.upno);
                imgWxpay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);

                break;
            case "4,5,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao1);
                imgUppay.setBackgroundResource(R.mipmap.upno);
                imgWxpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);

                break;
            case "1,2,3,":
                imgyifpay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);
                break;
            case "1,2,4,":
                imgAlipay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);

                break;
            case "1,2,5,":

                imgAlipay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);
                break;
            case "1,3,4,":

                imgWxpay.setVisibility(View.GONE);
                imgUppay.setVisibility(View.GONE);
                break;
            case "1,3,5,":
                imgWxpay.setVisibility(View.GONE);
                imgyifpay.setVisibility(View.GONE);

                break;
            case "1,4,5,":

                imgWxpay.setVisibility(View.GONE);
                imgAlipay.setVisibility(View.GONE);
                break;
            case "2,3,4,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);

                imgUppay.setVisibility(View.GONE);
                break;
            case "2,3,5,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);

                imgyifpay.setVisibility(View.GONE);

                break;
            case "3,4,5,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);
                imgAlipay.setVisibility(View.GONE);


                break;
            case "1,2,3,4,":
                imgUppay.setVisibility(View.GONE);

                break;
            case "1,2,3,5,":
                imgyifpay.setVisibility(View.GONE);

                break;
            case "1,3,4,5,":
                imgAlipay.setVisibility(View.GONE);
                break;
            case "1,2,4,5,":
                imgAlipay.setVisibility(View.GONE);
                break;
            case "2,3,4,5,":
                btnTypeMoney.setClickable(false);
                btnTypeZhuan.setClickable(false);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                linType.setVisibility(View.VISIBLE);
                break;
            // Any other string leaves payMode at 1 and the layout unchanged.
            default:
                break;
        }
        deal_id = getIntent().getStringExtra("deal_id");//多次估价订单ID
       PriceBean.DataBean data = (PriceBean.DataBean) getIntent().getSerializableExtra("data");//已有信息
        // The adapter shows li, not listBeen, so this screen lists only the row that came with the
        // intent.
        TwoOrderListAdapter adapter = new TwoOrderListAdapter(this,li);
        listView.setAdapter(adapter);
        // onItemClick1 is empty, so the adapter's second callback has no effect here.
        adapter.setOnDeleteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is one of the adapter's own entries (li), not of the stored orders.
                li.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick1(View view, int position) {

            }
        });


    }


    private void setData(PriceBean.DataBean data) {
        if (data.getType_sn_id() != null && data.getHouse_id() != null && data.getPay_mode() != null && data.getUser_name() != null && data.getUser_id_number() != null) {
            isEdit = true;
            linPhone.setVisibility(View.GONE);
            linCode.setVisibility(View.GONE);
            etChuanma.setText(data.getType_sn_id());
            etName.setText(data.getUser_name());
            etCard.setText(data.getUser_id_number());
            switch (data.getHouse_id()) {
                case "1":
                    etSelect.setText("易回购库");
                    break;
                case "2":
                    etSelect.setText("迪信通库");
                    break;
            }
            switch (data.getPay_mode()) {
                case "2":
                    payMode = 2;
                    linType.setVisibility(View.VISIBLE);
                    linTypeAlipay.setVisibility(View.GONE);
                    btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                    btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                    break;
                case "3":
                    payMode = 3;
                    linTypeAlipay.setVisibility(View.VISIBLE);
                    etAccount.setText(data.getPay_account());
                    imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                    imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                    btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                    btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
            }
        }
    }

    /**
     * img_left also calls this method. It returns true at once, and the screen stays open until
     * the positive button runs manager.finishActivity(); the negative button only dismisses the
     * dialog.
     */
    @Override
    public boolean onKeyBack() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定放弃当前订单操作?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.finishActivity();
                    }
                })
                .show();
        return true;//不向后传递事件
    }

    /**
     * This is the one handler for all 18 clickable views. It dispatches on view id, and for
     * tv_reselect and tv_evluanow also on their current text, which serves as the step state.
     * Those literals must stay identical to the ones passed to setText here, or a tap matches no
     * case and does nothing.
     */
    @OnClick({R.id.img_left, R.id.img_right, R.id.fm_detail, R.id.fm_deal, R.id.et_select, R.id.lin_select, R.id.fm_information, R.id.tv_reselect, R.id.tv_evluanow, R.id.tv_getcode, R.id.btn_type_money, R.id.btn_type_zhuan, R.id.img_alipay, R.id.img_wxpay, R.id.tv_easygo, R.id.tv_dixintong, R.id.img_up, R.id.img_yifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onKeyBack();
                break;
            // Each channel tap sets its own image to the checked drawable and the other three to
            // unchecked ones, so only one channel looks selected.
            case R.id.img_yifubao:
                payMode = 4;
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao1);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                imgUppay.setBackgroundResource(R.mipmap.upno);
                etAccount.setHint("收款帐号");
                llUp.setVisibility(View.GONE);
                break;

            // Code 5 shows llUp and hides linTypeAlipay. The other channel taps do the reverse.
            case R.id.img_up:
                payMode = 5;
                linType.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao2);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                imgUppay.setBackgroundResource(R.mipmap.up);
                llUp.setVisibility(View.VISIBLE);
                linTypeAlipay.setVisibility(View.GONE);
                break;
            // isShown is false whenever an ancestor is hidden, so while a parent is hidden the tap
            // sets VISIBLE rather than toggling.
            case R.id.fm_detail:
                listView.setVisibility(listView.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.fm_deal:
                linMiddle.setVisibility(linMiddle.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_reselect:
                switch (tvReselect.getText().toString()) {
                    // This branch deletes the newest stored order by its id and leaves the screen,
                    // so listBeen must be non-empty.
                    case "重新评估":
                        baseApplication.delete(listBeen.get(listBeen.size() - 1).getId());
                        manager.finishActivity();
                        break;
                    // From back 2 it returns to the store and serial step and sets back to 1. From
                    // back 1 it restores the starting texts, shows the list again and makes
                    // fmDetail unclickable.
                    case "返回上一步":
                        if (1 == back) {
                            linDeal.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            tvReselect.setText("重新评估");
                            tvEvluanow.setText("现在回收");
                            fmDetail.setClickable(false);
                        } else {
                            back = 1;
                            linInformation.setVisibility(View.GONE);
                            linMiddle.setVisibility(View.VISIBLE);
                            fmDeal.setClickable(false);
                            tvEvluanow.setText("下一步");
                        }
                        break;
                }
                break;
            case R.id.tv_evluanow:
                switch (tvEvluanow.getText().toString()) {
                    // This opens the store and serial step: it shows linDeal, hides the list and
                    // relabels both buttons so that the next taps hit the "下一步" and "返回上一步" cases.
                    case "现在回收":
                        back = 1;
                        linDeal.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        tvReselect.setText("返回上一步");
                        tvEvluanow.setText("下一步");
                        fmDetail.setClickable(true);
                        break;
                    case "下一步":
                        // back becomes 2 before validation. After a failed check, "返回上一步"
                        // therefore takes its else branch and stays on the serial step with back
                        // set to 1.
                        back = 2;
                        chuanma = etChuanma.getText().toString();
                        String sell = etSelect.getText().toString();

                        if (TextUtils.isEmpty(chuanma)) {
                            showMsg("请填写机器串码");
                        } else if (TextUtils.isEmpty(sell)) {
                            showMsg("请选择入库选择");
                        } else {
                            // A label matching neither literal leaves kutype at its previous
                            // value, which is 0 on first use.
                            if ("易回购库".equals(sell)) {
                                kutype = 1;
                            } else if ("迪信通库".equals(sell)) {
                                kutype = 2;
                            }
                            linMiddle.setVisibility(View.GONE);
                            linInformation.setVisibility(View.VISIBLE);
                            fmDeal.setClickable(true);
                            tvEvluanow.setText("确认并继续");
                        }
                        break;
                    case "确认并继续":
                        // Setting type to 2 makes getData validate the details form and build the
                        // OrderpostBean that orderSend uses.
                        type = 2;
                        presenter.orderSend();
                        break;
                }

                break;
            case R.id.btn_type_money:
                // Cash mode hides the channel area and llUp and resets imgWxpay, imgyifpay and
                // imgAlipay to their unchecked drawables.
                payMode = 1;
                linType.setVisibility(View.GONE);
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_normal);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_check);
               linTypeAlipay.setVisibility(View.GONE);
                etAccount.setHint("收款帐号");
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao2);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                llUp.setVisibility(View.GONE);
                break;
            case R.id.btn_type_zhuan:
                linType.setVisibility(View.VISIBLE);
                // The transfer mode follows from what initView hid. With imgWxpay hidden (e.g.
                // pay_type "1,3,") it becomes 3, otherwise 2. With imgAlipay hidden too (e.g.
                // "1,4,") the first channel still shown is picked, as a tap on it would.
                if (imgWxpay.getVisibility() == View.GONE) {
                    payMode = 3;
                    linTypeAlipay.setVisibility(View.VISIBLE);
                } else {
                    payMode = 2;
                    linTypeAlipay.setVisibility(View.GONE);
                }
                btnTypeMoney.setBackgroundResource(R.drawable.bg_btn_check);
                btnTypeZhuan.setBackgroundResource(R.drawable.bg_btn_normal);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgUppay.setBackgroundResource(R.mipmap.upno);

                llUp.setVisibility(View.GONE);
                if (imgWxpay.getVisibility() == View.GONE && imgAlipay.getVisibility() == View.GONE)
                    onClick(imgyifpay.getVisibility() == View.GONE ? imgUppay : imgyifpay);
                break;
            case R.id.img_alipay:
                payMode = 3;
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_normal);
                imgAlipay.setBackgroundResource(R.mipmap.pay_check);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao2);
                imgUppay.setBackgroundResource(R.mipmap.upno);
                etAccount.setHint("收款帐号");
                llUp.setVisibility(View.GONE);
                break;
            case R.id.img_wxpay:
                payMode = 2;
                linTypeAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setBackgroundResource(R.mipmap.wx_check);
                imgAlipay.setBackgroundResource(R.mipmap.pay_normal);
                imgyifpay.setBackgroundResource(R.mipmap.yifubao2);
                imgUppay.setBackgroundResource(R.mipmap.upno);
                etAccount.setHint("收款帐号(手机号)");
                llUp.setVisibility(View.GONE);
                break;
            case R.id.tv_getcode:
                // Setting type to 1 makes getData build the verify request, which validates
                // etPhone and records mobile.
                type = 1;
                presenter.getVerify();
                break;
            case R.id.et_select://入库选择
                // Only VISIBLE and GONE are handled, so while linTypesel is INVISIBLE a tap does
                // nothing.
                switch(linTypesel.getVisibility()){//当前状态
                    case View.GONE:
                        linTypesel.setVisibility(View.VISIBLE);
                        linTypesel.setAnimation(AnimationUtils.loadAnimation(ValuingActivityDouble.this,
                                R.anim.top_to_bottom1));
                        break;
                    case View.VISIBLE:
                        linTypesel.setVisibility(View.GONE);
                        break;

                }
                break;
            case R.id.tv_easygo:
                etSelect.setText("易回购库");
                linTypesel.setVisibility(View.GONE);
                break;
            case R.id.tv_dixintong:
                etSelect.setText("迪信通库");
                linTypesel.setVisibility(View.GONE);
                break;
            case R.id.lin_select://提交评估
                // This branch only validates the fields and records kutype; it sends no request.
                chuanma = etChuanma.getText().toString();
                String sel=etSelect.getText().toString();
                if (TextUtils.isEmpty(chuanma)){
                    showMsg("请填写机器串码");
                }else if(TextUtils.isEmpty(sel)){
                    showMsg("请填写入库选择");
                }
                else {
                    if ("易回购库".equals(sel)) {
                        kutype = 1;
                    } else if ("迪信通库".equals(sel)) {
                        kutype = 2;
                    }

                }

                break;
        }

    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * getData returns the request body for the step named by type. It returns null after showing a
     * message when validation fails, and also when type has no case. Stored user and store ids go
     * through Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    @Override
    public Object getData() {
        switch (type) {
            case 0:
                // The cart id comes from the newest entry of listBeen, and kutype is whatever the
                // last store choice left.
                chuanma = etChuanma.getText().toString();
                OrderNextBean bean = new OrderNextBean();
                bean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                bean.setToken(baseApplication.getSpUtil().getToken());
                bean.setCart_id(Integer.parseInt(listBeen.get(listBeen.size() - 1).getCart_id()));
                bean.setHouse_id(kutype);
                bean.setType_sn_id(chuanma);
                return bean;
            case 1:
                VerifyBean verifyBean = new VerifyBean();
                verifyBean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                verifyBean.setToken(baseApplication.getSpUtil().getToken());
                mobile = etPhone.getText().toString();
                if (BaseUtils.isCellphone(mobile)) {
                    verifyBean.setMobile(mobile);
                    return verifyBean;
                } else {
                    // An invalid number shows a message and falls through to return null, and
                    // mobile keeps its earlier value.
                    showMsg("手机号不正确");
                }
                break;
            case 2:
                chuanma = etChuanma.getText().toString();
                String card = etCard.getText().toString();
                // Only the length is checked: 17 characters are rejected, while 18 or more pass.
                if (card.length() < 18) {
                    showMsg("请输入正确的身份证号码");
                    break;
                }
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名");
                    break;
                }
                String code = etCode.getText().toString();
                // A code is required only for a new order. With isEdit false and no deal_id, "123"
                // is rejected and "1234" passes; with a deal_id any code passes, including an
                // empty one.
                if (!isEdit && TextUtils.isEmpty(deal_id) && code.length() < 4) {
                    showMsg("请输入验证码");
                    break;
                }
                String account = etAccount.getText().toString();

                OrderpostBean orderpostBean = new OrderpostBean();
                orderpostBean.setAdmin_id(Integer.parseInt(baseApplication.getSpUtil().getUserId()));
                orderpostBean.setToken(baseApplication.getSpUtil().getToken());
                orderpostBean.setStore_id(Integer.parseInt(baseApplication.getSpUtil().getStoreId()));
                // li.get(0) throws IndexOutOfBoundsException if the row was removed through the
                // adapter's delete callback.
                orderpostBean.setCart_id(li.get(0).getCart_id());
                orderpostBean.setHouse_id(kutype);
                orderpostBean.setUser_name(name);
                orderpostBean.setType_sn_id(chuanma);
                orderpostBean.setPay_mode(payMode);
                // In edit mode the phone and code are left unset; an empty code is never sent.
                if (!isEdit) {
                    // mobile holds the number from the last successful verify request, or null if
                    // no code was ever requested.
                    orderpostBean.setUser_phone(mobile);
                    if (!TextUtils.isEmpty(code))
                        orderpostBean.setCode(Integer.parseInt(code));
                }
                orderpostBean.setPay_account(account);
                orderpostBean.setUser_id_number(card);
                if (!TextUtils.isEmpty(deal_id)) {
                    orderpostBean.setDeal_id(Integer.parseInt(deal_id));
                }
                return orderpostBean;

        }
        return null;
    }

    private String getCartId() {
        List<String> list = new ArrayList<>();
        for (OrderListBean orderListBean : listBeen) {
            list.add(orderListBean.getCart_id());
        }
        String s = list.toString();
        return s.substring(1, s.length() - 1);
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
        if (type == 0) {//第一步失败
            linSelect.setBackgroundResource(R.drawable.bg_select_lin);
        }
    }

    @Override
    public void setType(int step, List dataList) {
        switch (step) {
            case 0://发送验证码
                // The countdown runs on tvGetcode with 60000 as the total and 1000 as the tick,
                // and the code field is cleared and focused for the new code.
                TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000, 1000, tvGetcode);
                timeCountUtil.start();//开始计时
                etCode.setText("");
                etPhone.clearFocus();
                etCode.requestFocus();
                break;
            case 1://下一步
                // The static references to earlier screens let this one close them. Each is
                // checked for null because it may already be gone.
                if (SelectActivity.selectActivity != null)
                    SelectActivity.selectActivity.finish();
                if (EvaluateActivity.evaluateActivity != null)
                    EvaluateActivity.evaluateActivity.finish();
                linSelect.setBackgroundResource(R.drawable.bg_select_lin);
                // The newest stored order is marked as able to take more items and persisted
                // before SelectActivity opens. onRestart resets the flag when the user comes back.
                OrderListBean bean = listBeen.get(listBeen.size() - 1);
                bean.setCanAdd(true);
                baseApplication.updateOrder(bean);
                startActivity(new Intent(this, SelectActivity.class));
                break;
            case 2://提交订单
                if (SelectActivity.selectActivity != null)
                    SelectActivity.selectActivity.finish();
                if (EvaluateActivity.evaluateActivity != null)
                    EvaluateActivity.evaluateActivity.finish();
                // dataList is a raw List that is used as OrderBean.DataBean items. Its first
                // entry's deal_id is passed on, so an empty list throws here.
                List<OrderBean.DataBean> dataBeen = dataList;
                Intent intent = new Intent(this, OrderHandleActivity.class);
                intent.putExtra("orderId", dataBeen.get(0).getDeal_id());
                startActivity(intent);
                manager.finishActivity();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This runs on returning from an activity this one started, such as SelectActivity after
        // setType step 1. It sets canAdd back to false on the newest stored order, so listBeen
        // must be non-empty.
        OrderListBean bean = listBeen.get(listBeen.size() - 1);
        bean.setCanAdd(false);
        baseApplication.updateOrder(bean);
    }
}
