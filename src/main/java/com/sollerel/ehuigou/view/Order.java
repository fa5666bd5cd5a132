/*
 * Shows one deal's details and its list of orders, and handles deleting or editing a single order.
 * The activity is the view for an EasyPresenter. Before each presenter call it sets type, and
 * getData builds the matching request body: 1 for detail, 2 for delete. Results come back through
 * setType with a code of 0 for detail, 1 for a confirmed delete and 2 for a handling result. The
 * activity is handed to OrderDetailHandleAdapter as its delete and edit listener, so row buttons
 * land in onClick with the row index as the view tag. After a change, broadcasts go out under
 * three action names.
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

public class Order extends BaseActivity implements IEasyView,View.OnClickListener{

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.order_handle_id1)
    TextView orderHandleId;
    @Bind(R.id.order_handle_time1)
    TextView orderHandleTime;
    @Bind(R.id.order_handle_store)
    TextView orderHandleStore;
    @Bind(R.id.order_handle_num)
    TextView orderHandleNum;
    @Bind(R.id.order_handle_lv)
    ExpandableListViewForScrollView orderHandleLv;
    @Bind(R.id.order_handle_add)
    RelativeLayout orderHandleAdd;
    private String orderId;
    private OrderDetailHandleAdapter orderDetailHandleAdapter;
    EasyPresenter presenter;
    /**
     * Selects which body getData builds. It must be set before the matching presenter call, as
     * initView and the delete confirmation do.
     */
    private int type;
    private String deal_id;
    private String order_id;
    /**
     * Backs the adapter. The same list object is filled and shrunk in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<OrderDetailBean.DataBean.OrdersBean> ordersList = new ArrayList<>();
    /**
     * Index of the row being deleted or edited. It is kept so setType case 1 can remove that same
     * row after the delete is confirmed.
     */
    private int position;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_handle1);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        presenter = new EasyPresenter(this);
        // getExtras() returns null when the intent has no extras, so callers must send orderId.
        // getData later parses it with Integer.parseInt.
        orderId = getIntent().getExtras().getString("orderId");
        initView();
    }
    private void initView() {
        tvTitleToolbar.setText("交易详情");
        type = 1;
        // type must be 1 before this call so getData returns the detail request. The adapter
        // created below wraps ordersList, which setType case 0 fills.
        presenter.getOrderDetail();
        orderDetailHandleAdapter = new OrderDetailHandleAdapter(this,ordersList);
        orderHandleLv.setAdapter(orderDetailHandleAdapter);
        orderDetailHandleAdapter.setOnDelete(this);
        orderDetailHandleAdapter.setOnEdit(this);
    }
    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.img_left, R.id.order_handle_add})
    @Override
    public void onClick(View view) {
        // All rows share this listener, so the row index travels in the view's tag; a delete or
        // edit click without an Integer tag does nothing.
        final Object tag = view.getTag();
        switch (view.getId()) {
            case R.id.order_handle_add:
                // deal_id is assigned only when detail results arrive in setType case 0; before
                // that, the extra sent here is null.
                Intent intent = new Intent(this,SelectActivity.class);
                intent.putExtra("deal_id",deal_id);
                startActivity(intent);
                manager.finishActivity();
                break;
            case R.id.order_handle_list_delete:
                if(tag != null && tag instanceof Integer) {
                    // Example: tag 2 selects ordersList.get(2). Its order_id feeds the delete
                    // request and its order_sn is shown in the dialog text.
                    position = (int) tag;
                    order_id = ordersList.get(position).getOrder_id();
                    final AlertDialog alertDialog = new AlertDialog(this);
                    alertDialog.builder().setTitle("删除请求").setMsg("您正在请求删除" +
                            "编号为" + ordersList.get(position).getOrder_sn() + "的商品")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both the remark typed in the dialog and type 2 must be set
                                    // before getOrderDelete, so getData builds the delete body
                                    // with that remark.
                                    remark = alertDialog.getContent();
                                    type = 2;
                                    presenter.getOrderDelete();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
                break;
            case R.id.order_handle_list_edit://评论编辑
                if(tag != null && tag instanceof Integer) {
                        // The chosen order bean is passed whole as an extra, then this screen
                        // closes.
                        position = (int) tag;
                        OrderDetailBean.DataBean.OrdersBean orderBean = ordersList.get(position);
                        Intent evaluateIntent = new Intent(this,EvaluateActivity.class);
                        evaluateIntent.putExtra("orderBean",orderBean);
                        startActivity(evaluateIntent);
                        manager.finishActivity();
                }
                break;
            //返回键
            case R.id.img_left:
                manager.finishActivity();
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Stays null for any type other than 1 or 2.
        Object data = null;
        switch (type) {
            case 1:
                OrderDetailPostBean orderDetailPostBean = new OrderDetailPostBean();
                orderDetailPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                // parseInt throws NumberFormatException if the stored user id or orderId is not a
                // decimal integer.
                orderDetailPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderDetailPostBean.setDeal_id(Integer.parseInt(orderId));
                data = orderDetailPostBean;
                break;
            case 2:
                OrderDeletePostBean orderDelete = new OrderDeletePostBean();
                orderDelete.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                orderDelete.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderDelete.setDeal_id(Integer.parseInt(orderId));
                // order_id comes from the row chosen in onClick, so a delete request needs that
                // click to have happened first.
                orderDelete.setOrder_id(Integer.parseInt(order_id));
                orderDelete.setRemark(remark);
                data = orderDelete;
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
    public void setType(int type, List data) {
        // data is a raw List, so each case assigns it unchecked to the element type it expects.
        switch (type) {
            case 0:
                List<OrderDetailBean.DataBean> orderDetailBeen = data;
                // Only the first element is read; an empty list would throw
                // IndexOutOfBoundsException here.
                deal_id = orderDetailBeen.get(0).getDeal_id();
                orderHandleId.setText(orderDetailBeen.get(0).getDeal_sn());
                orderHandleTime.setText(DateChangeUtils.changeTime(orderDetailBeen.get(0).getAdd_time()));
                orderHandleStore.setText(orderDetailBeen.get(0).getStore_name());
                orderHandleNum.setText(String.valueOf(orderDetailBeen.get(0).getCount_order()));
                // addAll appends, so a second detail result would add its orders after the
                // existing ones.
                ordersList.addAll(orderDetailBeen.get(0).getOrders());

                orderDetailHandleAdapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtil.showShort(this, "删除成功");
                sendMessage("AllOrderFragment", "true");
                sendMessage("InOrderFragment", "true");
                sendMessage("EndOrderFragment", "true");
                // Removes the row saved in position when the delete was confirmed. Once the last
                // row is gone, the screen closes.
                ordersList.remove(position);
                orderDetailHandleAdapter.notifyDataSetChanged();
                if (ordersList.size() == 0){
                    manager.finishActivity();
                }
                break;
            case 2:
                List<HandleSuccessBean.DataBean> handleSuccess =data;
                Intent intent = new Intent(this,HandleSuccessActivity.class);
                Bundle bundle = new Bundle();
                // Result type 1 adds msg and url extras with "type" set to "1". Any other value
                // sends only click, with "type" set to "0".
                if(handleSuccess.get(0).getType() == 1){
                    bundle.putString("type","1");
                    bundle.putString("msg",handleSuccess.get(0).getMsg());
                    bundle.putString("click",handleSuccess.get(0).getMsgs());
                    bundle.putString("url",handleSuccess.get(0).getUrl());
                }else{
                    bundle.putString("type","0");
                    bundle.putString("click", handleSuccess.get(0).getMsgs());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                ToastUtil.showShort(this, "提交成功");
                sendMessage("AllOrderFragment", "true");
                sendMessage("InOrderFragment", "true");
                sendMessage("EndOrderFragment", "true");
                manager.finishActivity();
                break;
        }
    }

    /**
     * Sends an implicit broadcast from the application context. Its action is the given name and
     * its "msg" extra carries the message; every call here passes "true".
     */
    public void sendMessage(String actionName, String message) {
        Intent sendBroadcastIntent = new Intent();
        sendBroadcastIntent.setAction(actionName);
        sendBroadcastIntent.putExtra("msg", message);
        getApplicationContext().sendBroadcast(sendBroadcastIntent);
    }
}
