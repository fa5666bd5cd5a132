/*
 * Lists the shipment records held in the data of the first getMyWlOrder in the list, one record
 * view per row. getCount and getView both read list.get(0).getData().getList(), so later elements
 * of the list never show. Tapping a row calls ToActivity and tapping the update text calls
 * goToActivity. Both calls pass the whole list and the row position to the updateCallBack given to
 * the constructor, which handles what happens next.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.getMyWlOrder;

import java.util.List;

public class RecoredAdapter extends BaseAdapter {
    private Context con;
    List<getMyWlOrder> list;
    private updateCallBack callBack;


    public RecoredAdapter(Context con, updateCallBack callBack, List<getMyWlOrder> list) {
        this.con = con;
        this.callBack = callBack;
        this.list = list;
    }

    @Override
    public int getCount() {

        // Requires the list to hold at least one element whose data and nested list are non-null.
        // For example, a first element with three records gives three rows.
        return list.get(0).getData().getList().size();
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
        // A fresh view is inflated on every call and convertView is not reused, so all the lookups
        // below run for each bind.
        View view = View.inflate(con, R.layout.record, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_record);
        TextView tvRecNum = (TextView) view.findViewById(R.id.tv_re_num);
        TextView tvUpdata = (TextView) view.findViewById(R.id.tv_update);
        TextView tvOldNum = (TextView) view.findViewById(R.id.tv_old_num);
        TextView tvNow = (TextView) view.findViewById(R.id.tv_now);
        TextView tvSendTime = (TextView) view.findViewById(R.id.tv_send_time);
        TextView tvTakeTime = (TextView) view.findViewById(R.id.tv_re_send);
        TextView tvKuaidi = (TextView) view.findViewById(R.id.tv_re_kuaidi);
        TextView tvCarSta = (TextView) view.findViewById(R.id.tv_cargo_sta);
        TextView tvWuliuOrder = (TextView) view.findViewById(R.id.tv_re_wuliu);
        // Each text is a fixed label prefix followed by the record field at this position.
        // Appending "" makes the value a string, so a null field shows as "null".
        tvRecNum.setText("发货编号：" + list.get(0).getData().getList().get(position).getWuliu_sn() + "");
        tvOldNum.setText("旧机数量：" + list.get(0).getData().getList().get(position).getCount() + "");
        // The received count sits in parentheses next to the count text set above it.
        tvNow.setText("(已收 " + list.get(0).getData().getList().get(position).getShou_count() + ")");
        tvSendTime.setText("发件时间：" + list.get(0).getData().getList().get(position).getSend_time() + "");
        tvTakeTime.setText("收件时间：" + list.get(0).getData().getList().get(position).getGet_time() + "");
        tvKuaidi.setText("    " + list.get(0).getData().getList().get(position).getGongsi() + "");
        tvWuliuOrder.setText("物流单号：" + list.get(0).getData().getList().get(position).getKuaidi_sn() + "");
        tvCarSta.setText(list.get(0).getData().getList().get(position).getWuliu_stauts() + "    ");
        // Both listeners capture the final position, so the callback gets the row index that was
        // bound.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ToActivity(list, position);
            }
        });
        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.goToActivity(list, position);
            }
        });
        return view;
    }

    /**
     * Implemented by the object passed to the constructor. Each method gets the full list, so the
     * receiver finds the record at list.get(0).getData().getList().get(position).
     */
    public interface updateCallBack {
        void goToActivity(List<getMyWlOrder> list, int position);

        void ToActivity(List<getMyWlOrder> list, int position);
    }
}
