/*
 * Fills a ListView with orders from handle beans: each row shows the deal serial number, the add
 * time in parentheses, the "in" marker and a nested list of that order's goods through
 * InOrderPhoneAdapter. Rows are recycled with a holder kept in the view's tag, and the row count
 * follows the list given to the constructor.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.util.DateChangeUtils;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.List;

public class InOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    List<MyOrderDataBean.DataBean.HandleBean> list;

    public InOrderAdapter(Context context, List<MyOrderDataBean.DataBean.HandleBean> list) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        this.list=list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives no rows.
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout params on the root of order_list are not
            // applied.
            convertView=inflater.inflate(R.layout.order_list,null);
            viewHolder.orderListId = (TextView) convertView.findViewById(R.id.order_list_id);
            viewHolder.orderListTime = (TextView) convertView.findViewById(R.id.order_list_time);
            viewHolder.orderListEnd = (TextView) convertView.findViewById(R.id.order_list_end);
            viewHolder.orderListIn = (TextView) convertView.findViewById(R.id.order_list_in);
            viewHolder.orderListLv = (ListViewForScrollView) convertView.findViewById(R.id.order_list_lv);

            // The tag keeps the holder, so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        viewHolder.orderListId.setText(list.get(position).getDeal_sn());
        // The raw add time is converted by DateChangeUtils.changeTime before being wrapped in
        // parentheses.
        String time=DateChangeUtils.changeTime(list.get(position).getAdd_time());
        viewHolder.orderListTime.setText("("+time+")");
        // Both markers are set on every bind, so a recycled row always shows "in" and hides "end".
        viewHolder.orderListIn.setVisibility(View.VISIBLE);
        viewHolder.orderListEnd.setVisibility(View.GONE);
        // A new goods adapter is built on each bind, so the nested list always shows this row's
        // goods and not a previous order's.
        InOrderPhoneAdapter inOrderPhoneAdapter = new InOrderPhoneAdapter(context, list.get(position).getGoods());
        viewHolder.orderListLv.setAdapter(inOrderPhoneAdapter);
        viewHolder.orderListLv.setSelector(R.color.touming);
        return convertView;
    }

    class ViewHolder{
        public TextView orderListId;
        public TextView orderListTime;
        public TextView orderListEnd;
        public TextView orderListIn;
        public ListViewForScrollView orderListLv;
    }
}
