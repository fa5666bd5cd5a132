/*
 * Shows one deal's detail and lets the user remove or re-evaluate single orders in it, then submit
 * the deal. onCreate reads the deal id and initView asks the presenter for the detail. Replies
 * come back through setType, which fills the header and the ordersList that the adapter shows.
 * Before each presenter request the code sets type, because getData builds the request body from
 * it. Delete and submit success broadcast a refresh to three order list actions.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.OrderDetailHandleAdapter;
import com.sollerel.ehuigou.bean.HandleSuccessBean;
import com.sollerel.ehuigou.bean.OrderDetailBean;
import com.sollerel.ehuigou.bean.postBean.OrderDeletePostBean;
import com.sollerel.ehuigou.bean.postBean.OrderDetailPostBean;
import com.sollerel.ehuigou.util.DateChangeUtils;
import com.sollerel.ehuigou.util.ToastUtil;
import com.sollerel.ehuigou.views.AlertDialog;
import com.sollerel.ehuigou.views.ExpandableListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易详情
 */
public class OrderHandleActivity extends BaseActivity implements IEasyView, View.OnClickListener {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.order_handle_id)
    TextView orderHandleId;
    @Bind(R.id.order_handle_time)
    TextView orderHandleTime;
    @Bind(R.id.order_handle_store)
    TextView orderHandleStore;
    @Bind(R.id.order_handle_num)
    TextView orderHandleNum;
    @Bind(R.id.order_handle_lv)
    ExpandableListViewForScrollView orderHandleLv;
    @Bind(R.id.order_handle_add)
    RelativeLayout orderHandleAdd;
    @Bind(R.id.order_handle_price)
    TextView orderHandlePrice;
    @Bind(R.id.order_handle_submit)
    TextView orderHandleSubmit;
    /**
     * Rendered by the adapter, indexed by row clicks through position, and shrunk by setType when
     * a delete succeeds.
     */
    private List<OrderDetailBean.DataBean.OrdersBean> ordersList = new ArrayList<>();
    private OrderDetailHandleAdapter orderDetailHandleAdapter;
    EasyPresenter presenter;
    /**
     * Index of the row last tapped for delete or edit; setType case 1 removes this index, so it
     * must still point at the deleted order when the reply arrives.
     */
    private int position;
    private String remark;
    /**
     * Selects the request body in getData: 1 for the detail fetch and for submit, 2 for deleting
     * one order.
     */
    private int type;
    /**
     * orderId is the deal id handed in by the caller and sent in every request; deal_id is copied
     * from the loaded detail for the add screen; order_id is the single order chosen for deletion.
     */
    private String orderId;
    private String deal_id;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_handle);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        presenter=new EasyPresenter(this);
        // The caller must supply an "orderId" string extra, which getData later parses as an int.
        orderId = getIntent().getExtras().getString("orderId");
        initView();
    }

    private void initView() {
        tvTitleToolbar.setText("交易详情");
        // Set before the request because getData reads type to choose the post bean.
        type=1;
        presenter.getOrderDetail();
        orderDetailHandleAdapter=new OrderDetailHandleAdapter(this,ordersList);
        orderHandleLv.setAdapter(orderDetailHandleAdapter);
        // The adapter gets this activity as its delete and edit listener, so row buttons land in
        // onClick under their own ids.
        orderDetailHandleAdapter.setOnDelete(this);
        orderDetailHandleAdapter.setOnEdit(this);
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.img_left,R.id.order_handle_add,R.id.order_handle_submit})
    public void onClick(View view) {
        // Row buttons are expected to carry their row index as an Integer tag; taps whose tag is
        // not an Integer are ignored.
        Object tag = view.getTag();
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.order_handle_add:
                // Hands the deal_id from the loaded detail to SelectActivity and closes this
                // screen; deal_id stays null if the detail reply has not arrived yet.
                Intent intent = new Intent(this, SelectActivity.class);
                intent.putExtra("deal_id",deal_id);
                startActivity(intent);
                manager.finishActivity();
                break;
            case R.id.order_handle_submit:
                // Submit sends the same body as the detail fetch, so type is reset to 1 in case an
                // earlier delete left it at 2.
                type=1;
                presenter.getOrderDetailSubmit();
                break;
            //删除订单
            case R.id.order_handle_list_delete:
                if (tag != null && tag instanceof Integer) {
                    // position and order_id are saved in fields now because the confirm callback
                    // and the later delete reply both read them from there.
                    position = (Integer) tag;
                        order_id=ordersList.get(position).getOrder_id();
                        final AlertDialog alertDialog=new AlertDialog(this);
                        alertDialog.builder()
                                .setTitle("删除请求")
                                .setMsg("您正在请求删除编号为" + ordersList.get(position).getOrder_sn()+"的商品")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The text entered in the dialog becomes the remark sent
                                        // with the delete request.
                                        remark=alertDialog.getContent();
                                        type = 2;
                                        presenter.getOrderDelete();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                }
                break;
            //重新评估
            case R.id.order_handle_list_edit:
                if (tag != null && tag instanceof Integer) {
                    position = (Integer) tag;
                    // The tapped order bean is passed whole as "orderBean" to EvaluateActivity,
                    // and this screen closes.
                    OrderDetailBean.DataBean.OrdersBean bean = ordersList.get(position);
                    Intent evaluateIntent = new Intent(this, EvaluateActivity.class);
                    evaluateIntent.putExtra("orderBean", bean);
                    startActivity(evaluateIntent);
                    manager.finishActivity();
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
        // Type 1 sends token, admin id and deal id; type 2 adds the order id and remark. The user
        // id, orderId and order_id must be decimal strings, since Integer.parseInt throws on
        // anything else. Any other type returns null.
        switch (type){
            case 1:
                OrderDetailPostBean bean=new OrderDetailPostBean();
                bean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                bean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                bean.setDeal_id(Integer.parseInt(orderId));
                return bean;
            case 2:
                OrderDeletePostBean orderDeletePostBean=new OrderDeletePostBean();
                orderDeletePostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                orderDeletePostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderDeletePostBean.setDeal_id(Integer.parseInt(orderId));
                orderDeletePostBean.setOrder_id(Integer.parseInt(order_id));
                orderDeletePostBean.setRemark(remark);
                return orderDeletePostBean;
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
    public void setType(int code, List data) {
        // Code 0 is the detail reply, 1 a delete success and 2 a submit success; cases 0 and 2
        // read only the first list element.
        switch (code){
            case 0:
                List<OrderDetailBean.DataBean> list=data;
                deal_id=list.get(0).getDeal_id();
                orderHandleId.setText(list.get(0).getDeal_sn());
                orderHandleTime.setText(DateChangeUtils.changeTime(list.get(0).getAdd_time()));
                orderHandleStore.setText(list.get(0).getStore_name());
                orderHandleNum.setText(String.valueOf(list.get(0).getCount_order()));
                orderHandlePrice.setText("\uffe5"+ list.get(0).getCount_price());
                // The orders are appended to the existing list rather than replacing it, and then
                // the adapter is told to redraw.
                ordersList.addAll(list.get(0).getOrders());
                orderDetailHandleAdapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtil.showShort(this,"删除成功");
                sendMessage("AllOrderFragment","true");
                sendMessage("InOrderFragment", "true");
                sendMessage("EndOrderFragment","true");
                // Removes the row whose index was saved at the delete click; for example, with one
                // order left the list becomes empty and the screen closes.
                ordersList.remove(position);
                orderDetailHandleAdapter.notifyDataSetChanged();
                if(ordersList.size()==0){
                    manager.finishActivity();
                }
                break;
            case 2:
                List<HandleSuccessBean.DataBean>  successList=data;
                Intent intent=new Intent(this,HandleSuccessActivity.class);
                Bundle bundle=new Bundle();
                // A result type of 1 passes message, click text and url to HandleSuccessActivity
                // with type "1"; any other value passes only the click text with type "0".
                if(successList.get(0).getType()==1){
                    bundle.putString("type","1");
                    bundle.putString("msg",successList.get(0).getMsg());
                    bundle.putString("click",successList.get(0).getMsgs());
                    bundle.putString("url",successList.get(0).getUrl());
                }else{
                    bundle.putString("type","0");
                    bundle.putString("click",successList.get(0).getMsgs());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                ToastUtil.showShort(this,"提交成功");
                sendMessage("AllOrderFragment","true");
                sendMessage("InOrderFragment", "true");
                sendMessage("EndOrderFragment","true");
                manager.finishActivity();
                break;
        }
    }

    /**
     * Sends a broadcast whose action is the given name and whose "msg" extra holds the text;
     * callers send "true" to the three order list actions after a delete or submit.
     */
    public void sendMessage(String actionName,String message) {    //发送广播
        Intent sendBroadcastIntent = new Intent();
        sendBroadcastIntent.setAction(actionName);
        sendBroadcastIntent.putExtra("msg",message);
        getApplicationContext().sendBroadcast(sendBroadcastIntent);
    }
}
