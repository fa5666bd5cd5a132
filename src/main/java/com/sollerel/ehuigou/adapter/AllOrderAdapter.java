/*
 * Feeds a ListView with one row per order from a list of MyOrderDataBean.DataBean.AllBean. Each
 * row shows the order number, the formatted add time in parentheses and one of two status labels.
 * Rows are recycled through a ViewHolder kept in the row's tag. Each row also hosts a nested
 * ListViewForScrollView whose AllOrderPhoneAdapter lists that order's goods. The constructor's
 * list is read on every getCount and getView call, so callers who change it must notify the
 * adapter.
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

public class AllOrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    List<MyOrderDataBean.DataBean.AllBean> list;

    public AllOrderAdapter(Context context, List<MyOrderDataBean.DataBean.AllBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is read from the list with no guard, so the constructor must be given a
        // non-null list.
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
        ViewHolder viewHolder ;
        // A null convertView means no recycled row is available. Inflate order_list once, look up
        // its five child views and store them in the tag so that later reuse skips findViewById.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_list,null);

            viewHolder.orderListId = (TextView) convertView.findViewById(R.id.order_list_id);//订单id tv
            viewHolder.orderListTime = (TextView) convertView.findViewById(R.id.order_list_time);//订单时间 tv
            viewHolder.orderListEnd = (TextView) convertView.findViewById(R.id.order_list_end);//完结 tv
            viewHolder.orderListIn = (TextView) convertView.findViewById(R.id.order_list_in);//处理中 tv
            viewHolder.orderListLv = (ListViewForScrollView) convertView.findViewById(R.id.order_list_lv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.orderListId.setText(list.get(position).getDeal_sn());   //设置订单id
        String time = DateChangeUtils.changeTime(list.get(position).getAdd_time());
        viewHolder.orderListTime.setText("("+time+")");    //设置订单时间
        // Only the exact state string 处理中 shows the in-progress label; any other value shows the
        // finished label, and a null state throws. Both visibilities are set on every bind because
        // a recycled row may still show the other state.
        if(list.get(position).getState().equals("处理中")){
            viewHolder.orderListIn.setVisibility(View.VISIBLE);
            viewHolder.orderListEnd.setVisibility(View.GONE);
        }else{
            viewHolder.orderListIn.setVisibility(View.GONE);
            viewHolder.orderListEnd.setVisibility(View.VISIBLE);
        }

        // A new AllOrderPhoneAdapter is built on each bind, so a recycled row's nested list shows
        // the current position's goods. setSelector with R.color.touming replaces the nested
        // list's selector drawable.
        AllOrderPhoneAdapter allOrderPhoneAdapter = new AllOrderPhoneAdapter(context,list.get(position).getGoods());
        viewHolder.orderListLv.setAdapter(allOrderPhoneAdapter);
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
