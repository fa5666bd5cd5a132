/*
 * Lists the orders of the first GetMyWaitOrder response in the given list, each row with serial
 * number, type name, price and trade time, plus a checkbox in selection mode. Checked state is
 * kept on each ListBean through setCheack and isCheack rather than in the views, so every bind
 * restores it from the beans. A checkbox tap updates its bean, recounts all checked beans and
 * reports through CallBack; SetBool switches between checkbox and flag image and redraws.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.GetMyWaitOrder;
import com.sollerel.ehuigou.sta.DataOrder;

import java.util.ArrayList;
import java.util.List;

public class LogiAdapter extends BaseAdapter {

    private Context con;
    private List<GetMyWaitOrder> list;
    private List<GetMyWaitOrder.DataBean.ListBean> listBeans;
    DataOrder dataOrder;

    /**
     * showCheckBox picks the starting mode; newCallBack is invoked only from checkbox taps.
     */
    public LogiAdapter(Context con, List<GetMyWaitOrder> newlist, boolean showCheckBox, CallBack newCallBack) {
        this.con = con;
        this.list = newlist;
        this.showCheckBox = showCheckBox;
        this.callBack=newCallBack;
    }

    /**
     * notifyDataSetChanged makes visible rows rebind, so checkboxes appear or vanish at once.
     */
    public void SetBool(Boolean showCheckBox){
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only the first response counts: a list of two responses whose first holds 5 orders gives
        // 5 rows; a null or empty list gives 0.
        return list!=null&&list.size()>0?list.get(0).getData().getList().size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    private boolean showCheckBox;
    private CallBack callBack;
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed view is not reused, so no listener
        // or state carries over from another row.
        view = View.inflate(con, R.layout.logine,null);

        listBeans = new ArrayList<>();

        // Captured as final so the tap handler updates the bean of this exact row.
        final GetMyWaitOrder.DataBean.ListBean listBean=list.get(0).getData().getList().get(position);

         //订单号
        final TextView tvOrderNum = (TextView) view.findViewById(R.id.tv_log_ordernum);
        final TextView tvLogName = (TextView) view.findViewById(R.id.tv_log_name);
        //价格
        final TextView tvLogPrice = (TextView) view.findViewById(R.id.tv_log_price);
        //交易时间
        final TextView tvDetalTime = (TextView) view.findViewById(R.id.tv_deal_time);
        ImageView ivLogFlag = (ImageView) view.findViewById(R.id.iv_logi_flag);
        final CheckBox cbPar = (CheckBox) view.findViewById(R.id.cb_log_parent);
        if (showCheckBox){
            cbPar.setVisibility(View.VISIBLE);
            ivLogFlag.setVisibility(View.GONE);
            cbPar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof CheckBox) {
                        // callBack must be non-null in selection mode; the position argument receives
                        // the row index, together with the whole data of the first response.
                        if (((CheckBox) v).isChecked()) {
                            listBean.setCheack(true);
                            callBack.onCheBoxListener(true,position,list.get(0).getData(),checkedCount());
                        } else {
                            listBean.setCheack(false);
                            callBack.onCheBoxListener(false,position,list.get(0).getData(),checkedCount());
                        }
                    }
                }
            });
        }else {
            cbPar.setVisibility(View.GONE);
            ivLogFlag.setVisibility(View.VISIBLE);
        }

        tvOrderNum.setText(list.get(0).getData().getList().get(position).getOrder_sn());
        tvLogName.setText(list.get(0).getData().getList().get(position).getType_name());
        // The price gets a yen sign and a space in front, and the time gets a fixed label prefix.
        tvLogPrice.setText("¥ " + list.get(0).getData().getList().get(position).getOrder_price());
        tvDetalTime.setText("交易时间：" + list.get(0).getData().getList().get(position).getAdd_time());

        // Restored from the bean after the listener is set; setChecked does not fire an
        // OnClickListener, so restoring the state causes no callback.
        cbPar.setChecked(listBean.isCheack());


        return view;
    }
    /** How many rows are checked now. */
    private int checkedCount() {
        int sum = 0;
        for (GetMyWaitOrder.DataBean.ListBean b : list.get(0).getData().getList()) {
            if (b.isCheack()) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * isChecked is the new state, position the row index, data the first response's data and num
     * the checked count after the change.
     */
    public interface CallBack{
        void onCheBoxListener(boolean isChecked,int position,GetMyWaitOrder.DataBean data,int num);
    }
}
