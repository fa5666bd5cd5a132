/*
 * Shows the evaluation result for the last order stored in SubmitPhoneMsg and lets the user go on,
 * reselect or leave. onCreate binds views, then initView loads the stored orders, then initIntent
 * reads the "is_ce" extra, then initPresenter creates EasyPresenter. initIntent reads
 * lastOrderListBean, which initView sets, so initView must run first. With is_ce "0", next opens a
 * dialog for a 15-character serial and then calls the presenter. When setType receives code 3, it
 * stores the serial on the order and opens BuyBackListActivity.
 */
package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.OrderListMiddleAdapter;
import com.sollerel.ehuigou.bean.UpdateImageData;
import com.sollerel.ehuigou.bean.postBean.SendJhPhotoMsgBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ValuingActivity extends BaseActivity implements IEasyView {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_phone_name)
    TextView tvPhoneName;
    @Bind(R.id.listView)
    ListViewForScrollView listview;
    @Bind(R.id.lin_is_on_lin_check)
    LinearLayout linCheck;
    @Bind(R.id.tv_phone_state)
    TextView tvPhonePrice;
    /**
     * Local order store, used to read the order list and to delete or update the last order by
     * cart id.
     */
    private SubmitPhoneMsg submitPhoneMsg;
    private Intent intent;
    /**
     * Value of the "is_ce" extra. With "1", next opens SimpleActivity; with "0", next asks for a
     * serial; with any other value, next only shows a toast.
     */
    private String isCe;
    /**
     * Pieces of the last order's skulist, one per list row.
     */
    private String[] split;
    private ArrayList<OrderListBean> listBeen;
    /**
     * Last element of listBeen, set in initView; getData and setType take its cart id.
     */
    private OrderListBean lastOrderListBean;

    /**
     * Holds the most recently created instance; onCreate overwrites it and nothing here clears it.
     */
    public static ValuingActivity valuingActivity;

    private EasyPresenter presenter;
    /**
     * Selects what getData builds; initPresenter sets it to 1, and any other value makes getData
     * return null.
     */
    private int typeForGetData;
    /**
     * Serial typed into the showCha dialog; getData sends it as type_sn_id and setType writes it
     * to the order.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuing_result);
        ButterKnife.bind(this);
        valuingActivity=this;
        setSupportActionBar(toolbarTextview);
        // Clearing the action bar title leaves tvTitleToolbar as the only title shown.
        this.getSupportActionBar().setTitle(null);
        tvTitleToolbar.setText("评测结果");
        initView();
        initIntent();
        initPresenter();
    }

    private void initPresenter() {
        typeForGetData=1;
        presenter = new EasyPresenter(this);
    }

    private void initIntent() {
        intent = getIntent();
        isCe = intent.getStringExtra("is_ce");

        // Any value other than "1" hides the check panel and shows the price, including "0" and
        // unexpected values.
        if (isCe.equals("1")){
            linCheck.setVisibility(View.VISIBLE);
        }else {
            linCheck.setVisibility(View.GONE);
            // Appending "" makes the price a String, so setText treats it as text and not as a
            // resource id.
            tvPhonePrice.setText(lastOrderListBean.getPrice() + "");
        }
    }

    private void initView() {
        submitPhoneMsg = new SubmitPhoneMsg(this);
        listBeen = (ArrayList<OrderListBean>) submitPhoneMsg.getMoreList();
        // The newest order is the last element; for example, three stored orders give lastSize 2.
        int lastSize = listBeen.size()-1;
        if (listBeen != null) {
            lastOrderListBean = listBeen.get(lastSize);
            // For example, the skulist "A, OrderListEntityB" splits into ["A", "B"], giving two
            // adapter rows.
            split = lastOrderListBean.getSkulist().split(", OrderListEntity");
            OrderListMiddleAdapter adapter = new OrderListMiddleAdapter(this, split);
            listview.setAdapter(adapter);
        }
        tvPhoneName.setText(lastOrderListBean.getName());
    }

    @Override
    public boolean onKeyBack() {
        // Asks before leaving; the Cancel button has a null listener, so it only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("确定离开此页面?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming deletes the last stored order by cart id, as reselect does,
                        // then closes this screen through manager.
                        submitPhoneMsg.deleteOrderByCartId(listBeen.get(listBeen.size() - 1).getCart_id());
                        manager.finishActivity();
                    }

                }).show();

        return true;
    }

    @OnClick({R.id.tv_next, R.id.tv_reselect, R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (isCe.equals("1")) {
                    Intent intent = new Intent(this, SimpleActivity.class);
                    startActivity(intent);
                    finish();
                } else if (isCe.equals("0")) {
                    showCha();
                } else {
                    Toast.makeText(this, "请联系技术人员", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_reselect:
                // Reselect deletes the last order at once, while img_left goes through the confirm
                // dialog in onKeyBack.
                submitPhoneMsg.deleteOrderByCartId(listBeen.get(listBeen.size() - 1).getCart_id());
                manager.finishActivity();
                break;
            case R.id.img_left:
                onKeyBack();
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Stays null, and is returned as null, for any typeForGetData other than 1.
        SendJhPhotoMsgBean msgBean =null;
        switch (typeForGetData) {
            case 1:
                msgBean = new SendJhPhotoMsgBean();
                // The request carries the last order's cart id, the entered serial and the user id
                // from the application's getSpUtil.
                msgBean.setCart_id(lastOrderListBean.getCart_id());
                msgBean.setType_sn_id(msg);
                msgBean.setAdmin_id(BaseApplication.getInstance().getSpUtil().getUserId());
                // The photo list is empty, so this request sends no images.
                ArrayList<UpdateImageData> photo_msg=new ArrayList<>();
                msgBean.setPhoto_msg(photo_msg);
                break;
        }
        return msgBean;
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
    public void setType(int code,List data) {
        switch (code){
            // Only code 3 is handled; other codes and the data list are ignored.
            case 3:
                /**
                 *存入当前订单的机型信息
                 */
                submitPhoneMsg.updateDbFromCardId(lastOrderListBean.getCart_id(), msg);
                // finish removes this screen, so back from BuyBackListActivity does not return
                // here.
                Intent intent = new Intent(this, BuyBackListActivity.class);
                startActivity(intent);
                finish();
                break;
        }

    }
    /**
     * 回退时需要修改数据库  修改当前订单可否可做标记
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity restarts after being stopped, for example on return from
        // SimpleActivity's predecessor screens; the flag is written as the string "false".
        OrderListBean bean = listBeen.get(listBeen.size() - 1);
        submitPhoneMsg.updateDbFromIsCanAdd(bean.getCart_id(), "false");
    }

    private void showCha() {
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        // Back dismisses the dialog but touches outside do not, so the user must press back or a
        // button.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is configured, because AlertDialog builds its own
        // content on show; setContentView afterwards replaces that content with the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText inside the
        // AlertDialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View view = View.inflate(this, R.layout.dialog_apply_again_check, null);
        final EditText edEntryMsg = (EditText) view.findViewById(R.id.ed_entry_msg);
        edEntryMsg.setHint("请录入15位机器串码");
        // The LengthFilter caps input at 15 characters, and the length check on confirm rejects
        // fewer, so only exactly 15 characters pass.
        edEntryMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        Button butCancel = (Button) view.findViewById(R.id.but_cancel);
        Button butSure = (Button) view.findViewById(R.id.but_sure);
        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        butSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg = edEntryMsg.getText().toString();
                // An empty entry and a short entry get different toasts, and the dialog stays open
                // in both cases.
                if (msg.equals("")) {
                    Toast.makeText(ValuingActivity.this, "请录入15位机器串码", Toast.LENGTH_SHORT).show();
                } else if (msg.length() < 15) {
                    Toast.makeText(ValuingActivity.this, "机器串码长度少于15位", Toast.LENGTH_SHORT).show();
                } else {
                    // msg is assigned just above, and getData reads it as type_sn_id when the
                    // request is built.
                    presenter.sendJhPhotoMsg();
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The dialog width is 80% of the display width; for example, 1080 px gives 864 px, and the
        // height wraps its content.
        lp.width = (int) (display.getWidth() * 0.80); //设置宽度
        dialog.getWindow().setAttributes(lp);
        window.setContentView(view);
    }
}
