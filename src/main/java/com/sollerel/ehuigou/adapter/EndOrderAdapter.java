/*
 * Lists finished orders from MyOrderDataBean.DataBean.AccomplishBean using the order_list row
 * layout. Each row shows the order number and the formatted add time in parentheses, and always
 * shows the finished label. Rows reuse a ViewHolder stored in the tag. Each row nests a
 * ListViewForScrollView fed by a new EndOrderPhoneAdapter over that order's goods.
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

public class EndOrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    List<MyOrderDataBean.DataBean.AccomplishBean> list;

    public EndOrderAdapter(Context context, List<MyOrderDataBean.DataBean.AccomplishBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; there is no guard.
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
        // On a row's first use, order_list is inflated and its five child views are cached in the
        // tag for later recycling.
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
        // DateChangeUtils.changeTime turns the stored add time into display text, which is then
        // wrapped in parentheses.
        String time = DateChangeUtils.changeTime(list.get(position).getAdd_time());
        viewHolder.orderListTime.setText("("+time+")");    //设置订单时间
        // Unlike AllOrderAdapter, no state is checked here, so every order shows as finished. Both
        // visibilities are still set on each bind, so any recycled row ends up in that form.
        viewHolder.orderListIn.setVisibility(View.GONE);
        viewHolder.orderListEnd.setVisibility(View.VISIBLE);

        // The nested adapter is rebuilt on each bind so the inner list shows this position's
        // goods. setSelector with R.color.touming replaces the inner list's selector drawable.
        EndOrderPhoneAdapter endOrderPhoneAdapter = new EndOrderPhoneAdapter(context,list.get(position).getGoods());
        viewHolder.orderListLv.setAdapter(endOrderPhoneAdapter);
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
