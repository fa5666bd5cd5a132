package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.BuyBackListAdapter;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;
import com.sollerel.ehuigou.views.ListViewScrollView;

import java.util.ArrayList;

/**
 * 预购机器清单列表
 *
 */
public class BuyBackListActivity extends BaseActivity implements View.OnClickListener,BuyBackListAdapter.getCallBack{

    private ListViewScrollView mLv;
    private TextView tvNum;
    /**
     * Buy-back list screen. It shows the phones queued in the SubmitPhoneMsg store and a running
     * count of them. onCreate must run initView before initData, because initData writes the count
     * into tvNum. initData must run before setAdapter, because the adapter takes mOrderList.
     * BuyBackListAdapter reports list changes through callBack, which replaces mOrderList, updates
     * the count and greys out the next button when the list is empty. Tapping an item opens its
     * evaluation result. Add goes to SelectActivity. Next goes to MsgFromCheckActivity only if
     * items remain. The back key confirms and then deletes the stored orders.
     */
    private TextView tvNext;
    private TextView tvAdd;
    private SubmitPhoneMsg submitPhoneMsg;
    private ArrayList<OrderListBean> mOrderList;
    private BuyBackListAdapter buyBackListAdapter;
    private ImageView ImgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_back_list);
        initView();
        initData();
        setAdapter();
        setOnClick();
    }

    private void setOnClick() {
        tvNext.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        ImgBack.setOnClickListener(this);
    }

    private void initData() {
        submitPhoneMsg = new SubmitPhoneMsg(this);
        // The cast assumes getMoreList returns an ArrayList. Any other List type throws
        // ClassCastException.
        mOrderList=(ArrayList<OrderListBean>) submitPhoneMsg.getMoreList();
        tvNum.setText("共计 "+mOrderList.size()+" 件 ");
    }

    private void setAdapter() {
        buyBackListAdapter = new BuyBackListAdapter(mOrderList, this, this, submitPhoneMsg);
        mLv.setAdapter(buyBackListAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BuyBackListActivity.this, EvaluationResultShowActivity.class);
                // position indexes mOrderList, which callBack may have replaced, so taps follow
                // the adapter's latest list.
                intent.putExtra("data", mOrderList.get(position));
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mLv = (ListViewScrollView)findViewById(R.id.lv);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        ImgBack = (ImageView)findViewById(R.id.img_seleft);
        tvNext = (TextView) findViewById(R.id.tv_next);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, not by id, so only the instances found in initView
        // trigger these branches.
        if(v==tvAdd){
            Intent intent =new Intent(BuyBackListActivity.this,SelectActivity.class);
            startActivity(intent);
            finish();
        }else if(v==tvNext){
            // The size reflects deletions reported through callBack. With zero items, a toast asks
            // the user to add a machine.
            if(mOrderList.size()>0){
                Intent intent =new Intent(BuyBackListActivity.this,MsgFromCheckActivity.class);
                startActivity(intent);
                finish();

            }else{
                Toast.makeText(BuyBackListActivity.this, "请添加机器", Toast.LENGTH_SHORT).show();

            }

        }else if(v==ImgBack){
            // The back icon only finishes. It skips the confirmation and the deleteOrder that
            // onKeyBack performs.
            finish();
        }
    }

    @Override
    public boolean onKeyBack() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("离开此页面,添加数据将被清空，您确定吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                submitPhoneMsg.deleteOrder();
                                manager.finishActivity();
                            }
                        }).show();
        return true;
    }

    @Override
    public void callBack(ArrayList<OrderListBean> mList) {
        mOrderList=mList;
        if(mList.size()==0){
            tvNext.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.mq_gray));
        }else{
            tvNext.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
        }
        tvNum.setText("共计 "+mList.size()+" 件 ");
    }
}
