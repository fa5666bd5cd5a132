/*
 * Shows one shipment record handed over through the launching Intent and offers two actions: open
 * an edit screen or ask for the record to be refreshed. onCreate binds the views, creates the
 * presenter, reads the "num" string and the list bean from the Intent extras, then fills every
 * view in initView. The activity serves as the presenter's IEasyView: getData supplies a request
 * bean holding the record's id, showLoading and hideLoading drive the progress dialog, and setType
 * receives results. A result code of 0 shows the first returned message and closes the screen.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.RefashWlOrder;
import com.sollerel.ehuigou.bean.postBean.RefashWlOrderBean;
import com.sollerel.ehuigou.bean.postBean.getMyWlOrder;
import com.sollerel.ehuigou.views.ListViewScrollView;

import java.util.List;

public class SendActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    @Bind(R.id.tv_re_num)
    TextView tvBianhao;
    @Bind(R.id.tv_send_time)
    TextView tvSendTime;
    @Bind(R.id.tv_old_num)
    TextView tvJiujiCont;
    @Bind(R.id.tv_cargo_sta)
    TextView tvWuliuStation;
    @Bind(R.id.tv_take_timee)
    TextView tvGetTime;
    @Bind(R.id.tv_kuaidi)
    TextView tvConpany;
    @Bind(R.id.tv_wuliu_order)
    TextView tvWuliuNum;
    @Bind(R.id.tv_now)
    TextView tvNowCont;
    @Bind(R.id.tv_send_update)
    TextView tvUpdate;
    @Bind(R.id.end_order_lv)
    ListViewScrollView lsv;
    @Bind(R.id.tv_titolnum)
    TextView tvNun;
    @Bind(R.id.tv_evluanowww)
    TextView tv_evluanowww;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        // Binding has to run after setContentView so the layout's ids can be found, and before
        // initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        // The presenter is created before any click can reach onClick, which calls it.
        presenter = new EasyPresenter(this);
        Intent intent = getIntent();
        num=intent.getStringExtra("num");
        // The bean comes from the "getMyWlOrder" extra. It must be set before initView, and
        // getData and the update click read it later as well.
        listBean = (getMyWlOrder.DataBean.ListBean) intent.getSerializableExtra("getMyWlOrder");
        initView(listBean);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards num under the key "N" and the same bean under "listBean". finish
                // removes this screen from the back stack, so leaving the edit screen does not
                // come back here.
                Intent intent =new Intent(SendActivity.this,UpdateOrderActivity.class);
                intent.putExtra("N",num);
                intent.putExtra("listBean",listBean);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

    @Bind(R.id.img_seleft)
    ImageView ivBack;
    private getMyWlOrder.DataBean.ListBean listBean;
    private String num;

    /**
     * The parameter shadows the field, but onCreate passes the field itself, so both refer to the
     * same object.
     */
    private void initView(final getMyWlOrder.DataBean.ListBean listBean) {
        tvBianhao.setText("发货编号：" + listBean.getWuliu_sn());
        tvJiujiCont.setText("旧机数量：" + listBean.getCount());
        tvNowCont.setText("(已收 "+listBean.getShou_count()+")");
        tvConpany.setText("    " + listBean.getGongsi());
        tvSendTime.setText("发件时间：" + listBean.getSend_time());
        tvGetTime.setText("收件时间：" + listBean.getGet_time());
        tvWuliuStation.setText(listBean.getWuliu_stauts() + "    ");
        tvWuliuNum.setText("物流单号：" + listBean.getKuaidi_sn());
        // An is_biu value of "0" hides the refresh trigger, and any other value shows it.
        if(listBean.getIs_biu().equals("0")){
            tv_evluanowww.setVisibility(View.GONE);
        }else {
            tv_evluanowww.setVisibility(View.VISIBLE);
        }

        // For example, three entries in order_list set the count label to 3. An empty list takes
        // the else branch and shows 0.
        if(listBean!=null&&listBean.getOrder_list().size()>0){
            tvNun.setText("共计 " + listBean.getOrder_list().size() + " 件");
        }else {
            tvNun.setText("共计 " + 0 + " 件");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Rows are built from listBean's order_list. getItem returns null and getItemId returns 0,
        // so only the position identifies a row.
        lsv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listBean != null ? listBean.getOrder_list().size() : 0;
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
            public View getView(int position, View convert, ViewGroup parent) {
                // A fresh row is inflated on every call and convert is not reused. Each row shows
                // the order_sn, type_name, order_price and add_time of the entry at position.
                View view = View.inflate(SendActivity.this, R.layout.send, null);
                TextView tvOrderNum = (TextView) view.findViewById(R.id.tv_log_ordernum);
                TextView tvLogName = (TextView) view.findViewById(R.id.tv_log_name);
                TextView tvLogPrice = (TextView) view.findViewById(R.id.tv_log_price);
                TextView tvDetalTime=(TextView)view.findViewById(R.id.tv_deal_time);
                tvOrderNum.setText(listBean.getOrder_list().get(position).getOrder_sn());
                tvLogName.setText("" + listBean.getOrder_list().get(position).getType_name());
                tvLogPrice.setText(listBean.getOrder_list().get(position).getOrder_price());
                tvDetalTime.setText(listBean.getOrder_list().get(position).getAdd_time());

                return view;
            }
        });


    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData(){
        // The request bean carries only the id of the displayed record.
        RefashWlOrderBean bean =new RefashWlOrderBean();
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
    public void setType(int code, List data) {
        // Only code 0 is handled. data is treated as a list of RefashWlOrder, the first element's
        // message appears as a long toast, and the screen closes. Any other code leaves the screen
        // unchanged.
        if(code==0){
            List<RefashWlOrder> list =data;
            Toast.makeText(this,list.get(0).getMsg(),Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * Called through the binder's debounced listener. Only the tv_evluanowww id matches a case,
     * and it triggers the refresh request.
     */
    @Override
    @OnClick({R.id.tv_evluanowww})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_evluanowww:
                presenter.RefashWlOrder();
                break;
        }
    }

    private EasyPresenter presenter;
}
