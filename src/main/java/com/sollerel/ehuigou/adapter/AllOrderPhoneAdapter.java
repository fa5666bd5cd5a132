/*
 * List adapter that binds each goods entry of a deal to a recycled row showing its type name and
 * its price after a yuan sign. Row views are found once per inflated row and kept in a ViewHolder
 * set as the tag.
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

import java.util.List;

/**
 * Goods of one deal in the all-orders list (and, through its subclasses, the in-progress and
 * finished lists); each row shows the device name and its price.
 */
public class AllOrderPhoneAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * May be null, in which case getCount reports zero; getItem and getView only run for positions
     * below getCount, so they never see a null list.
     */
    List<MyOrderDataBean.DataBean.GoodsBean> list;

    public AllOrderPhoneAdapter(Context context, List<MyOrderDataBean.DataBean.GoodsBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position, not the goods entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so no parent layout params are applied to the row's
            // root.
            convertView = inflater.inflate(R.layout.item_order_phone, null);
            viewHolder.tvOrderPhoneName = (TextView) convertView.findViewById(R.id.tv_order_phone_name);
            viewHolder.tvOrderPhonePrice = (TextView) convertView.findViewById(R.id.tv_order_phone_price);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries its holder in the tag, which saves the findViewById lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvOrderPhoneName.setText(list.get(position).getType_name());
        // The price is concatenated as text with no formatting, e.g. an order_price of 1200 shows
        // as ￥1200.
        viewHolder.tvOrderPhonePrice.setText("￥" + list.get(position).getOrder_price());
        return convertView;
    }

    class ViewHolder {
        public TextView tvOrderPhoneName;
        public TextView tvOrderPhonePrice;
    }
}
