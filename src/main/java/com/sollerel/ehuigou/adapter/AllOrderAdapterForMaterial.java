/*
 * Lists material-side orders in a ListView. It receives a list of AllOrderBean.DataBean, but only
 * the first element's inner list of ListBean entries supplies the rows. Each row shows the order
 * number, type name, price, handler and trade time, plus two status texts coloured by value. Views
 * are looked up once per inflated row and cached in a ViewHolder stored in the tag. getCount
 * returns zero for a missing or empty outer list, so no row is requested before data arrives.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.AllOrderBean;

import java.util.List;

public class AllOrderAdapterForMaterial extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    List<AllOrderBean.DataBean > list;

    public AllOrderAdapterForMaterial(Context context, List<AllOrderBean.DataBean > list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        //注意空指针问题  数据还没回来的时候也要有防范啊
        return (list != null && list.size()>0)  ? list.get(0).getList().size() : 0 ;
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
        // The bean is fetched before the recycle check because both branches go on to use it.
        // position indexes the first DataBean's inner list, which matches getCount.
        AllOrderBean.DataBean.ListBean listBean = list.get(0).getList().get(position);
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_list_for_material,null);

            viewHolder.orderListNum = (TextView) convertView.findViewById(R.id.order_list_text1);//编号 tv
            viewHolder.orderPhoneName = (TextView) convertView.findViewById(R.id.tv_phone_name);//手机名字 tv
            viewHolder.orderPhonePrice = (TextView) convertView.findViewById(R.id.tv_phone_price);//手机回收金额
            viewHolder.orderPersonName = (TextView) convertView.findViewById(R.id.tv_person_name);//经办人员
            viewHolder.orderTradeTime = (TextView) convertView.findViewById(R.id.tv_trade_time);//交易时间
            viewHolder.orderIsDeliverGoods= (TextView) convertView.findViewById(R.id.tv_is_deliver_goods);//是否已发货
            viewHolder.ordertvRuKu = (TextView) convertView.findViewById(R.id.tv_is_ruku);//是否已入库
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every text is set on each bind, whether the row is new or recycled, so no value from an
        // earlier position survives.
        viewHolder.orderListNum.setText("订单编号: "+listBean.getOrder_sn());
        viewHolder.orderPhoneName.setText(listBean.getType_name());
        viewHolder.orderTradeTime.setText("交易时间: "+listBean.getAdd_time());
        viewHolder.orderPhonePrice.setText(" ¥ "+listBean.getOrder_price());
        viewHolder.orderPersonName.setText("经办人员: "+listBean.getUser_name());
        //物流提送状态颜色
        if (listBean.getWuliu_status().equals("已发货")){
            viewHolder.orderIsDeliverGoods .setTextColor(Color.parseColor("#bedd9a"));
        } else if (listBean.getWuliu_status().equals("已收货")){
            viewHolder.orderIsDeliverGoods .setTextColor(Color.parseColor("#ed6a6f"));
        }else {
            viewHolder.orderIsDeliverGoods .setTextColor(Color.parseColor("#cac8c8"));
        }
        viewHolder.orderIsDeliverGoods .setText(listBean.getWuliu_status());
        //订单状态颜色
        if (listBean.getOrder_state().equals("已入库")){
            viewHolder.ordertvRuKu.setTextColor(Color.parseColor("#ed6a6f"));
        }else {
            viewHolder.ordertvRuKu.setTextColor(Color.parseColor("#cac8c8"));
        }

        viewHolder.ordertvRuKu.setText(listBean.getOrder_state());
        return convertView;
    }

    class ViewHolder{
        public TextView orderListNum;
        public TextView orderPhoneName;
        public TextView orderPhonePrice;
        public TextView orderPersonName;
        public TextView orderTradeTime;
        public TextView orderIsDeliverGoods;
        public TextView ordertvRuKu;

    }

}
