/*
 * Takes a customer phone number and submits the locally stored cart orders as one booking through
 * EasyPresenter. The presenter talks back through the IEasyView methods: getData builds the
 * request chosen by typeForGetData, showLoading and hideLoading wrap the call, and setType with
 * code 1 clears the stored orders and moves to MainActivity. Orders are read only once, when the
 * screen is created.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.SendJhCartsSubmitBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;

import java.util.ArrayList;
import java.util.List;

public class MsgFromCheckActivity extends BaseActivity implements View.OnClickListener, IEasyView {
    private Button mButAddCar;
    private EditText mEdPhone;
    private EasyPresenter presenter;
    private SubmitPhoneMsg submitPhoneMsg;
    /**
     * Selects what getData returns; onClick sets it to 1 before calling the presenter.
     */
    private int typeForGetData;
    /**
     * Stored orders read once in setDb; getCartIds joins their cart ids.
     */
    private ArrayList<OrderListBean> mOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, so the no-title and full-screen
        // setup comes first.
        setContentView(R.layout.activity_msg_from_check);
        initIds();
        setDb();
        setOnClick();
        initPresenter();
    }

    //初始化presenter
    private void initPresenter() {
        presenter = new EasyPresenter(this);
    }

    //设置数据库操作
    private void setDb() {
        submitPhoneMsg = new SubmitPhoneMsg(this);//初始化数据库
        mOrderList = (ArrayList<OrderListBean>) submitPhoneMsg.getMoreList();
    }

    private void setOnClick() {
        //添加点击事件
        mButAddCar.setOnClickListener(this);
    }

    //控件初始化
    private void initIds() {
        //加入购车预约
        mButAddCar = (Button) findViewById(R.id.but_add_car);
        //填入客户手机
        mEdPhone = (EditText) findViewById(R.id.ed_phone);
    }


    @Override
    public void onClick(View v) {
        // Only the length is checked: 11 or more characters counts as a phone number.
        if (v == mButAddCar) {
            //首先判断手机号码有没有
            if (mEdPhone.getText().length() >= 11) {//手机号合法
                //调用提交预约的接口
                typeForGetData = 1;
                // The type is set first because the presenter reads the request through getData.
                presenter.sendJhCarts();
            } else {
                Toast.makeText(this, "请先添加手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Type 1 sends the store id, the phone text as title and the joined cart ids; any other
        // type gives null.
        switch (typeForGetData) {
            case 1:
                SendJhCartsSubmitBean sendJh = new SendJhCartsSubmitBean();
                sendJh.setStore_id(BaseApplication.getInstance().getSpUtil().getStoreId());
                sendJh.setTitle(mEdPhone.getText().toString());
                sendJh.setCart_id(getCartIds());
                return sendJh;
            default:
                return null;
        }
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setType(int typeCode, List list) {
        switch (typeCode) {
            case 1:
                // Code 1 means the booking went through, so the stored orders are cleared and this
                // screen gives way to MainActivity.
                submitPhoneMsg.deleteOrder();
                Intent intent = new Intent(MsgFromCheckActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    //拼接购物车id，以逗号分隔
    public String getCartIds() {
        // Example: carts a and b give "a,b", and with no orders the result is the empty string.
        StringBuffer string = new StringBuffer();
        for (int x = 0; x < mOrderList.size(); x++) {
            string.append(mOrderList.get(x).getCart_id() + ",");
        }
        if (string.length() == 0) {
            return "";
        }
        return string.substring(0, string.length() - 1);
    }
}
