/*
 * Shows one shipment record passed in through the Intent, lets the user strike orders off it, and
 * sends the changed list to the server when the user confirms. initView fills the header texts and
 * a list adapter from listBean, and each confirmed delete removes the row from listBean's order
 * list and appends its order id to sb. On confirm, the presenter, built with this activity as its
 * view, is asked to update the orders, and getData turns sb together with the stored user, store
 * and shipment ids into the request bean. setType closes the screen when status 0 comes back.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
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
import com.sollerel.ehuigou.bean.UpdateWlOrdersBean;
import com.sollerel.ehuigou.bean.postBean.UpdateBeantwo;
import com.sollerel.ehuigou.bean.postBean.getMyWlOrder;
import com.sollerel.ehuigou.views.ListViewScrollView;

import java.util.List;

/**确认修改物流界面
 *
 */
public class UpdateOrderActivity extends BaseActivity implements IEasyView, View.OnClickListener {
//确认
    @Bind(R.id.tv_update_con)
    TextView tvNext;
    //取消
    @Bind(R.id.tv_update_cancel)
    TextView     tvCancel;
    @Bind(R.id.tv_up_num)
    TextView     tvSendmun;
    @Bind(R.id.tv_upold_num)
    TextView     tvOldNum;
    @Bind(R.id.tv_upnow)
    TextView     tvNowNum;
    @Bind(R.id.tv_up_cpen)
            TextView tvCompany;
    @Bind(R.id.tv_upsend_time)
            TextView tvSendTime;
    @Bind(R.id.tv_up_sen)
            TextView tvGetTime;
    @Bind(R.id.tv_up_order)
            TextView tvWULiuOrder;
    @Bind(R.id.tv_up_numtot)
            TextView tv_up_numtot;
    @Bind(R.id.tv_upcargo_sta)
            TextView tv_upcargo_sta;
    @Bind(R.id.update_order_lv)
    ListViewScrollView lsv;
    @Bind(R.id.iv_up_add)
    ImageView ivAdd;
    @Bind(R.id.img_upleft)
    ImageView ivBack;
    /**
     * The shipment being edited, read from the "listBean" extra; its order list is changed in
     * place as rows are deleted.
     */
    private getMyWlOrder.DataBean.ListBean listBean;
    private EasyPresenter presenter;
    private BaseApplication                 baseApplication;
    /**
     * Holds the "N" extra; nothing else in this class reads it.
     */
    private String                          num;
    /**
     * Comma-terminated list of deleted order ids, built up across deletions and read by getData.
     */
    private StringBuffer sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order);
        ButterKnife.bind(this);
        baseApplication = BaseApplication.getInstance();
        presenter = new EasyPresenter(this);
        sb = new StringBuffer();
        initView();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back sends nothing: the deletions in sb reach the server only through confirm.
    }

    /**
     * 初始化界面
     */

    private void initView() {

        // Expects the "listBean" extra to be present, since the header texts below read it
        // directly.
        Intent intent = getIntent();
        num = intent.getStringExtra("N");
        listBean = (getMyWlOrder.DataBean.ListBean) intent.getSerializableExtra("listBean");
        tvSendmun.setText("发货编号：" + listBean.getWuliu_sn());
        tvOldNum.setText("旧机数量：" + listBean.getCount());
        tvNowNum.setText("(已收 " + listBean.getShou_count() + ")");
        tvCompany.setText("" + listBean.getGongsi());
        tvSendTime.setText("发件时间：" + listBean.getSend_time());
        tvGetTime.setText("收件时间：" + listBean.getGet_time());
        tv_upcargo_sta.setText(listBean.getWuliu_stauts()+"    ");
        tvWULiuOrder.setText("物流单号：" + listBean.getKuaidi_sn());
        // The back arrow closes the screen without sending anything, just like cancel.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing list and an empty list both show a total of 0.
        if (listBean.getOrder_list() != null && listBean.getOrder_list().size() > 0) {
            tv_up_numtot.setText("共计 " + listBean.getOrder_list().size() + " 件");
        }else {
            tv_up_numtot.setText("共计 0 件");
        }
        lsv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The count follows the live order list, so a row disappears as soon as its entry
                // is removed and the adapter is notified.
                return listBean != null && listBean.getOrder_list() != null ? listBean.getOrder_list().size() : 0;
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
            public View getView(final int position, View convert, ViewGroup parent) {
                // Each call inflates a fresh row and ignores convert, so every redraw rebuilds
                // each row and captures its current position anew.
                View v = View.inflate(UpdateOrderActivity.this, R.layout.sendtwo, null);
                TextView tvOrderNum = (TextView) v.findViewById(R.id.tv_log_ordernum);
                TextView tvLogName = (TextView) v.findViewById(R.id.tv_log_name);
                TextView tvLogPrice = (TextView) v.findViewById(R.id.tv_log_price);
                TextView tvDetalTime = (TextView) v.findViewById(R.id.tv_deal_time);
                TextView tvStation = (TextView) v.findViewById(R.id.wuliuStation);
                ImageView ivDelete = (ImageView) v.findViewById(R.id.iv_logi_flag);
                tvOrderNum.setText(listBean.getOrder_list().get(position).getOrder_sn());
                tvLogName.setText("" + listBean.getOrder_list().get(position).getType_name());
                tvLogPrice.setText(listBean.getOrder_list().get(position).getOrder_price());
                tvDetalTime.setText(listBean.getOrder_list().get(position).getAdd_time());

                // is_del is checked after is_show, so when both are 1 the delete icon stays
                // visible; when neither is 1 the row keeps the visibility set in the layout.
                if (listBean.getIs_show() == 1) {
                    ivDelete.setVisibility(View.INVISIBLE);
                    tvStation.setVisibility(View.VISIBLE);
                }
                if (listBean.getIs_del() == 1) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvStation.setVisibility(View.INVISIBLE);
                }
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WindowManager windowManager = getWindowManager();
                        Display display = windowManager.getDefaultDisplay();
                        final AlertDialog dialog = new AlertDialog.Builder(UpdateOrderActivity.this).create();
                        dialog.setCancelable(false);
                        // Touching outside the dialog closes it without deleting anything.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        View delete = View.inflate(UpdateOrderActivity.this, R.layout.activity_delete, null);
                        TextView cont = (TextView) delete.findViewById(R.id.tv_conti);
                        TextView tvCancel = (TextView) delete.findViewById(R.id.tv_dedate_cancel);
                        TextView tvNext = (TextView) delete.findViewById(R.id.tv_dedate_con);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is read before remove is called, because afterwards this
                                // position holds the next order. For example, deleting ids 12 and
                                // then 15 leaves sb as "12,15,".
                                String id = listBean.getOrder_list().get(position).getOrder_id();
                                sb.append(id + ",");
                                // Removing shifts every later entry up by one; the redraw
                                // triggered by notifyDataSetChanged rebuilds all rows, so their
                                // captured positions match the list again.
                                listBean.getOrder_list().remove(position);
                                tv_up_numtot.setText("共计 " + listBean.getOrder_list().size() + " 件");
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        // The prompt names the order by its number, read at the row's position
                        // when the dialog opens.
                        cont.setText("您确定删除订单编号为" + listBean.getOrder_list().get(position).getOrder_sn() + "的记录吗？");
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // For example, on a display 1080 pixels wide the dialog becomes 864 pixels
                        // wide; the cast drops any fraction.
                        params.width = (int) (display.getWidth() * 0.8);    //宽度设置为屏幕的0.8
                        dialog.getWindow().setAttributes(params);     //设置生效
                        // The content is set after show(), once the dialog window exists and has
                        // its transparent background.
                        window.setContentView(delete);
                        notifyDataSetChanged();
                    }
                });

                return v;
            }
        });
        // Switches to MyOrderActivity with "fla" set and this shipment's id, then closes;
        // deletions still held in sb are not sent on this path.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(UpdateOrderActivity.this,MyOrderActivity.class);
                inte.putExtra("fla",true);
                inte.putExtra("id",listBean.getId());
                startActivity(inte);
                finish();
            }
        });
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Builds the request from the admin and store ids kept in stored preferences, the shipment id,
     * and sb's ids as one string; with no deletions the order id string is empty.
     */
    @Override
    public Object getData() {
        UpdateWlOrdersBean bean = new UpdateWlOrdersBean();
        bean.setAdmin_id(baseApplication.getSpUtil().getUserId());
        bean.setStore_id(baseApplication.getSpUtil().getStoreId());
        bean.setOrder_id(sb.toString());
        bean.setId(listBean.getId());
        return bean;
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
    }

    @Override
    public void setType(int status, List data) {
        // Only status 0 is handled: the first UpdateBeantwo in the list supplies the message shown
        // before the screen closes, while any other status leaves the screen open with no message.
        if (0==status) {
            Toast.makeText(this, ((List<UpdateBeantwo>) data).get(0).getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Cancel closes the screen without sending anything, while confirm asks the presenter to send
     * the update built from the deletions made so far.
     */
    @OnClick({R.id.tv_update_cancel, R.id.tv_update_con})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_update_cancel:
                finish();
                break;
            case R.id.tv_update_con:

                presenter.UpdateWlOrders();
                break;
            default:
                break;

        }

    }
}
