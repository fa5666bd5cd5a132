/*
 * Express-shipment screen for the orders already chosen and held in DataOrder.list. On start it
 * shows the order count, lists each order with a delete button that asks for confirmation, and
 * loads the store's logistics address through EasyPresenter. Confirming sends the shipment
 * request, and on success it asks for the store lock state before closing. The field ty is set
 * just before each presenter call, and getData switches on it to build the matching request
 * object. setType then routes each result by its code.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.sollerel.ehuigou.bean.CheckStoreLockBean;
import com.sollerel.ehuigou.bean.GetMyWaitOrder;
import com.sollerel.ehuigou.bean.SendSdBean;
import com.sollerel.ehuigou.bean.postBean.GetStoreAddrBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBe;
import com.sollerel.ehuigou.bean.postBean.getWlLocusBean;
import com.sollerel.ehuigou.sta.DataOrder;
import com.sollerel.ehuigou.views.ListViewScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递单
 */
public class SendOrderActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    @Bind(R.id.tv_up_numm)
    TextView WLCon;

    @Bind(R.id.tv_upnowww)
    TextView WLperson;

    @Bind(R.id.tv_upcargo_staa)
    TextView WLArear;

    @Bind(R.id.tv_up_numtott)
    TextView WLTitol;

    @Bind(R.id.iv_up_addd)
    ImageView WLAdd;

    @Bind(R.id.tv_up_cpenn)
    TextView Xianxi;

    @Bind(R.id.update_order_lvv)
    ListViewScrollView lsv;

    @Bind(R.id.img_upleft)
    ImageView IvBack;


    @Bind(R.id.tv_update_cancel)
    TextView TvCancel;

    @Bind(R.id.tv_update_ok)
    TextView TvOk;


    private BaseAdapter base;

    private BaseApplication baseApplication;
    /**
     * This is the same list object as DataOrder.list, not a copy. Removing or clearing entries
     * here also changes what other screens see through DataOrder.
     */
    private ArrayList<GetMyWaitOrder.DataBean.ListBean> needSubmitList;

    /**
     * Request selector read by getData: 1 is the store address lookup, 2 is the shipment
     * submission and 3 is the store lock query. Any other value makes getData return null.
     */
    private int ty;
    private EasyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_order);
        try {
            ButterKnife.bind(this);
            //获取数据
            needSubmitList = DataOrder.list;
            //显示订单总数
            WLTitol.setText("共计 " + needSubmitList.size() + " 件");
            //初始化presenter
            presenter = new EasyPresenter(this);
            baseApplication = BaseApplication.getInstance();
            // listview  list init data
            initview();
            // ty must be 1 before GetStoreAddr so that getData returns the address lookup bean.
            ty = 1;
            // load the store address
            presenter.GetStoreAddr();
            //添加物流
            WLAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen is finished without clearing the shared list, so the current
                    // selection is still in DataOrder.list for MyOrderActivity.
                    Intent inte = new Intent(SendOrderActivity.this, MyOrderActivity.class);
                    inte.putExtra("fla", true);
                    inte.putExtra("ee", "1");
                    startActivity(inte);
                    SendOrderActivity.this.finish();


                }
            });
        } catch (Exception e) {
            // A half-built screen would fail later on null fields, so the failure is not hidden.
            throw new RuntimeException(e);
        }
    }

    /**
     * Coming back to this screen, for example from MenActivity, reloads the store address and
     * resets ty, which a failed send may have left at 2.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        ty = 1;
        presenter.GetStoreAddr();
    }

    private void initview() {

        base = new BaseAdapter() {
            @Override
            public int getCount() {
                // The adapter reads the shared list directly and uses only positions, which is why
                // getItem and getItemId return placeholders.
                return needSubmitList != null ? needSubmitList.size() : 0;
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on every call and convertView is ignored, so each redraw
                // rebuilds every row and its delete listener.
                View rowView = View.inflate(SendOrderActivity.this, R.layout.sendthree, null);
                TextView tvOrderNum = (TextView) rowView.findViewById(R.id.tv_log_ordernum);
                TextView tvLogName = (TextView) rowView.findViewById(R.id.tv_log_name);
                TextView tvLogPrice = (TextView) rowView.findViewById(R.id.tv_log_price);
                TextView tvDetalTime = (TextView) rowView.findViewById(R.id.tv_deal_time);
                TextView tvWuliuStation = (TextView) rowView.findViewById(R.id.wuliuStation);
                ImageView ivDelete = (ImageView) rowView.findViewById(R.id.iv_logi_flag);

                tvOrderNum.setText(needSubmitList.get(position).getOrder_sn());
                tvLogName.setText("" + needSubmitList.get(position).getType_name());
                tvLogPrice.setText(needSubmitList.get(position).getOrder_price());
                tvDetalTime.setText(needSubmitList.get(position).getAdd_time());

                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WindowManager windowManager = getWindowManager();
                        Display display = windowManager.getDefaultDisplay();
                        // The dialog is shown first and its window content is set afterwards.
                        // Setting the window content after show() replaces the AlertDialog's
                        // default layout with activity_delete.
                        final AlertDialog dialog = new AlertDialog.Builder(SendOrderActivity.this).create();
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);

                        View dialogView = View.inflate(SendOrderActivity.this, R.layout.activity_delete, null);

                        TextView tvCon = (TextView) dialogView.findViewById(R.id.tv_conti);
                        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_dedate_cancel);
                        TextView tvNext = (TextView) dialogView.findViewById(R.id.tv_dedate_con);


                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position was captured when this row was drawn.
                                // notifyDataSetChanged redraws every row, so the other rows pick
                                // up their shifted positions. Removing index 1 from three orders
                                // leaves two, and the header then reads 共计 2 件.
                                needSubmitList.remove(position);
                                WLTitol.setText("共计 " + needSubmitList.size() + " 件");
                                notifyDataSetChanged();
                                dialog.dismiss();

                            }
                        });

                        tvCon.setText("您确定删除订单编号为" + needSubmitList.get(position).getOrder_sn() + "的记录吗？");


                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // The dialog takes 80% of the screen width, so a 1080-pixel display gives
                        // 864 pixels, and its height wraps the content.
                        params.width = (int) (display.getWidth() * 0.8);

                        dialog.getWindow().setAttributes(params);
                        // This comes after the attributes are applied because it swaps in the
                        // custom confirmation layout built above.
                        window.setContentView(dialogView);

                    }
                });


                return rowView;
            }
        };

        lsv.setAdapter(base);
    }


    @OnClick({R.id.img_upleft, R.id.tv_upsend_timee, R.id.tv_update_cancel, R.id.tv_update_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_upleft:
                // Leaving by the back arrow or by cancel empties the shared selection, so a later
                // visit starts with no orders.
                needSubmitList.clear();
                this.finish();
                break;
            case R.id.tv_upsend_timee:
                startActivity(new Intent(SendOrderActivity.this, MenActivity.class));
                break;
            case R.id.tv_update_cancel:
                needSubmitList.clear();
                this.finish();
                break;
            case R.id.tv_update_ok:
                // ty is switched to 2 before sendSdFh so that getData builds the SendSdBean
                // shipment request.
                ty = 2;
                presenter.sendSdFh();
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    @Override
    public Object getData() {
        // Returns null for any ty other than 1, 2 or 3.
        Object data = null;
        if (ty == 1) {
            getWlLocusBean bean = new getWlLocusBean();
            bean.setId(BaseApplication.getInstance().getSpUtil().getStoreId());
            data = bean;
        } else if (ty == 2) {
            StringBuffer sb = new StringBuffer();
            SendSdBean ss = new SendSdBean();
            ss.setStore_id(baseApplication.getSpUtil().getStoreId());
            ss.setMode("0");
            if (needSubmitList != null) {
                if (needSubmitList.size() > 0) {
                    // Builds the order id list with commas only between entries. For ids 11, 12
                    // and 13 it yields "11,12,13", and for a single id 11 just "11".
                    for (int i = 0; i < needSubmitList.size(); i++) {
                        String order_id = needSubmitList.get(i).getOrder_id();
                        if (i == needSubmitList.size() - 1) {
                            sb.append(order_id);
                        } else {
                            sb.append(order_id + ",");
                        }


                    }

                    // With a null or empty list, setOrder_id is never called and the bean goes out
                    // with only the store id and mode "0".
                    ss.setOrder_id(sb.toString());
                }


            }
            data = ss;
        } else if (ty == 3) {
            MyOrderBe order = new MyOrderBe();
            order.setStore_id(baseApplication.getSpUtil().getStoreId());
            data = order;
        }
        return data;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void setType(int i, List type) {

        // Code 5 carries the store address result. Only the first element is read, so an empty
        // list would throw here.
        if (i == 5) {//显示物流信息
            List<GetStoreAddrBean> li = type;
            WLCon.setText("物流公司：" + li.get(0).getData().getStore_wl());
            WLperson.setText(li.get(0).getData().getStore_principal() + "  (" + li.get(0).getData().getStore_phone() + ")");
            WLArear.setText(li.get(0).getData().getProvince() + "-" + li.get(0).getData().getCity());
            Xianxi.setText(li.get(0).getData().getStore_addr());
        } else if (i == 2) {//呼叫快递
            // Code 2 means the shipment call succeeded. The selection is cleared, ty is set to 3
            // so that getData builds the lock query for checkStoreLock, and the screen then
            // closes.
            needSubmitList.clear();
            Toast.makeText(this, "呼叫快递成功", Toast.LENGTH_SHORT).show();
            ty = 3;
            presenter.checkStoreLock();
            base.notifyDataSetChanged();
            this.finish();

        } else if (i == 1) {
            List<CheckStoreLockBean> list = type;
            // Code 1 is the lock result. An is_lock of "0" only shows the server message, and any
            // other value opens LocalActivity and turns the local flag off.
            if (list.get(0).getData().getIs_lock().equals("0")) {
                Toast.makeText(this, list.get(0).getMsg(), Toast.LENGTH_LONG).show();
            } else {
                startActivity(new Intent(this, LocalActivity.class));
                baseApplication.getSpUtil().setLocal(false);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key clears the shared selection like the cancel button does, then
            // the default handling closes the activity.
            needSubmitList.clear();
        }

        return super.onKeyDown(keyCode, event);
    }
}
