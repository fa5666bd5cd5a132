/*
 * Shows a list of name/value pairs, one row per element, with the value in parentheses in a fixed
 * color and hidden when empty. Rows are recycled: a holder is created once per inflated view and
 * kept in its tag, so later calls skip the view lookups.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsRequestBean;

import java.util.List;

public class SimpleResultAdapter extends BaseAdapter {
    private List<GetJhDetailsRequestBean.DataBean.MsgBean> list;
    private Context mContext;

    public SimpleResultAdapter(List<GetJhDetailsRequestBean.DataBean.MsgBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderListMiddleAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_value_list, null);
            viewHolder = new OrderListMiddleAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderListMiddleAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.tvKey1.setText(list.get(position).getName());
        // Sizes and visibility are set on every call, both ways, because a recycled row keeps
        // whatever the previous position left.
        viewHolder.tvKey1.setTextSize(12);
        viewHolder.tvValue1.setTextSize(10);
        if (list.get(position).getValue().equals("")) {
            viewHolder.tvValue1.setVisibility(View.GONE);
        } else {
            viewHolder.tvValue1.setVisibility(View.VISIBLE);
            viewHolder.tvValue1.setTextColor(Color.parseColor("#fc4f3e"));
            // A value of "5" shows as "(5)".
            viewHolder.tvValue1.setText("(" + list.get(position).getValue() + ")");
        }

        return convertView;
    }


    /**
     * Holder whose fields ButterKnife.bind fills through the generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_key1)
        TextView tvKey1;
        @Bind(R.id.tv_value1)
        TextView tvValue1;
        @Bind(R.id.re_one)
        RelativeLayout reOne;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
