/*
 * Shows one finished deal: a header with its serial, time, store, order count and total price, and
 * an expandable list of the orders it contains. onCreate reads the deal id from the intent and
 * asks the presenter for the detail. getData builds the request body chosen by the field type, and
 * setType takes the result lists by code to fill the header and ordersList. Deleting an order runs
 * a confirmation dialog and then a delete request. When that succeeds, the order is removed
 * locally, broadcasts go to three order-list screens, and the screen closes once no orders remain.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.SubmitButton;
import com.sollerel.ehuigou.adapter.OrderDetailEndAdapter;
import com.sollerel.ehuigou.bean.OrderDetailBean;
import com.sollerel.ehuigou.bean.postBean.OrderDeletePostBean;
import com.sollerel.ehuigou.bean.postBean.OrderDetailPostBean;
import com.sollerel.ehuigou.util.DateChangeUtils;
import com.sollerel.ehuigou.util.ToastUtil;
import com.sollerel.ehuigou.views.AlertDialog;
import com.sollerel.ehuigou.views.ExpandableListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class OrderEndActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.order_end_id)
    TextView orderEndId;
    @Bind(R.id.order_end_time)
    TextView orderEndTime;
    @Bind(R.id.order_end_store)
    TextView orderEndStore;
    @Bind(R.id.order_end_num)
    TextView orderEndNum;
    @Bind(R.id.order_end_bottom)
    TextView orderEndBottom;
    @Bind(R.id.order_end_lv)
    ExpandableListViewForScrollView orderEndLv;
    @Bind(R.id.order_bur_end)
    SubmitButton sb;
    private OrderDetailEndAdapter orderDetailEndAdapter;
    /**
     * 1 selects the detail request body and 2 the delete body, and getData returns null for any
     * other value.
     */
    private int type;
    private EasyPresenter presenter;
    /**
     * Starts empty and is filled only when a detail result arrives; the share text and the delete
     * flow both index into it.
     */
    private List<OrderDetailBean.DataBean.OrdersBean> ordersList=new ArrayList<>();
    private String orderId;
    /**
     * Holds the order picked for deletion, while orderId holds the deal that came from the intent.
     */
    private String order_id;
    private String remark;
    /**
     * Index of the order picked for deletion; setType removes this index once the delete succeeds.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_end);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        presenter=new EasyPresenter(this);
        // getExtras() returns null when the intent carries no extras, which would throw here, and
        // the id must be a decimal string because getData parses it with Integer.parseInt.
        orderId = getIntent().getExtras().getString("orderId");

        initView();
    }

    private void initView() {
        tvTitleToolbar.setText("交易详情");
        // type is set before the presenter call so that getData builds the detail body rather than
        // the delete body.
        type=1;
        presenter.getOrderDetail();
        orderDetailEndAdapter = new OrderDetailEndAdapter(this,ordersList);
        orderEndLv.setAdapter(orderDetailEndAdapter);
        // Registering this activity with the adapter is why onClick has a branch for the list's
        // delete id, which neither of the two bound views produces.
        orderDetailEndAdapter.setOnDelete(this);

    }
    /**
     * 分享
     */
    private void showShare() {
        // The share text is built from the first order only, so ordersList must not be empty when
        // this runs.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("www.shop.example");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.shop.example/");
        // text是分享文本
        oks.setText("我现在正在使用示例APP回收了一部"+ordersList.get(0).getType_name()+"，" +
                "回收价格是"+ordersList.get(0).getOrder_price()+",订单号是"+ordersList.get(0).getOrder_sn()+",你也快来吧，很靠谱 http://www.shop.example/");
        // url是分享链接
        oks.setUrl("http://www.shop.example/");
        // comment是我对这条分享的评论
        oks.setComment("评论文本");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.shop.example/");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public boolean onKeyBack() {
        // Back closes the screen through the same manager call as the back image does.
        manager.finishActivity();
        return true;
    }

    @Override
    @OnClick({R.id.img_left,R.id.order_bur_end})
    public void onClick(View view){
        // The row delete button carries its position as an Integer tag. For example, a tag of 1
        // picks the second order, whose id and serial then feed the dialog and the later request.
        Object tag = view.getTag();
        switch (view.getId()) {
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.order_handle_list_delete:
                // A missing tag or a non-Integer tag ends the click without opening a dialog.
                if (tag == null || !(tag instanceof Integer)) {
                    return;
                }
                position= (int) tag;
                order_id = ordersList.get(position).getOrder_id();

                final AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder().setTitle("删除请求").setMsg("您正在请求删除编号为" +
                        ordersList.get(position).getOrder_sn()+"的商品").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text typed in the dialog becomes the delete request's remark, and
                        // type changes to 2 before the call so that getData builds the delete
                        // body.
                        remark = alertDialog.getContent();
                        type=2;
                        presenter.getOrderDelete();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.order_bur_end:
                // Nothing is shared until the deal's devices have come.
                if (ordersList.size() > 0)
                    showShare();
                break;
            default:
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        switch (type) {
            case 1:
                OrderDetailPostBean bean = new OrderDetailPostBean();
                bean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                // Both the stored user id and orderId go through Integer.parseInt, which throws
                // NumberFormatException on a non-numeric value.
                bean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                bean.setDeal_id(Integer.parseInt(orderId));
                return bean;
            case 2:
                OrderDeletePostBean orderDeletePostBean = new OrderDeletePostBean();
                orderDeletePostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
                orderDeletePostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
                orderDeletePostBean.setDeal_id(Integer.parseInt(orderId));
                // order_id is set only by a delete click, so this branch depends on one having
                // happened first.
                orderDeletePostBean.setOrder_id(Integer.parseInt(order_id));
                orderDeletePostBean.setRemark(remark);
                return orderDeletePostBean;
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
        showToast(msg);
    }

    @Override
    public void setType(int code, List data) {
        switch (code) {
            case 0:
                // Only the first element of the result is read, so an empty list would throw
                // IndexOutOfBoundsException here.
                List<OrderDetailBean.DataBean> list=data;
                orderEndId.setText(list.get(0).getDeal_sn());
                orderEndTime.setText(DateChangeUtils.changeTime(list.get(0).getAdd_time()));
                orderEndStore.setText(list.get(0).getStore_name());
                orderEndNum.setText(String.valueOf(list.get(0).getCount_order()));
                orderEndBottom.setText("￥" + list.get(0).getCount_price());
                // addAll appends to whatever the list already holds, and the adapter is then
                // notified to redraw the rows.
                ordersList.addAll(list.get(0).getOrders());
                orderDetailEndAdapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtil.showShort(this, "删除成功");
                // Each action names a screen that holds an order list, and each broadcast carries
                // msg "true" to signal that an order was deleted.
                sendMessage("AllOrderFragment", "true");
                sendMessage("InOrderFragment", "true");
                sendMessage("EndOrderFragment", "true");
                // Removes the order at the saved position. With orders [A, B] and position 1, B is
                // removed, one row remains and the screen stays open; deleting the last order
                // closes the screen.
                ordersList.remove(position);
                orderDetailEndAdapter.notifyDataSetChanged();
                if (ordersList.size() == 0) {
                    manager.finishActivity();
                }
                break;
            default:
                break;
        }
    }
    // 发送广播消息
    public void sendMessage(String action_name,String message) {
        // The action string is the only filter, so a receiver must register for that exact name,
        // and the message travels in the "msg" extra.
        Intent sendBroadcastIntent = new Intent();
        sendBroadcastIntent.setAction(action_name);
        sendBroadcastIntent.putExtra("msg",message);
        getApplicationContext().sendBroadcast(sendBroadcastIntent);
    }

}
