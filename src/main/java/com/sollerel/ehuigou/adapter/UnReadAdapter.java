/*
 * Backs a list of unread messages from a List of MarketBean info items. getCount and getItem read
 * the list directly. getView reuses rows through a ViewHolder kept in each row's tag, fills the
 * title and a date formatted by DateChangeUtils.changeTime, and sets a click listener that starts
 * MarketDetailActivity with the item's content under the extra key "content". The list is held by
 * reference, so the caller's later changes to it show after notifyDataSetChanged.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.MarketBean;
import com.sollerel.ehuigou.util.DateChangeUtils;
import com.sollerel.ehuigou.view.MarketDetailActivity;

import java.util.List;

/**
 * Unread messages: each row shows the title and the date, and a tap opens the message in
 * MarketDetailActivity with its "content".
 */
public class UnReadAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * Must not be null: getCount calls size() on it with no null check, unlike StoreAd, which
     * returns 0 for a null list.
     */
    List<MarketBean.DataBean.InfoBean> list;

    public UnReadAdapter(Context context, List<MarketBean.DataBean.InfoBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; the holder stored with
        // setTag avoids repeating findViewById when the row is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message, null);
            viewHolder.tvMessageTitle = (TextView) convertView.findViewById(R.id.tv_message_title);
            viewHolder.tvMessageTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvMessageTitle.setText(list.get(position).getTitle());
        viewHolder.tvMessageTime.setText(DateChangeUtils.changeTime(list.get(position).getAdd_time()));
        // The listener is set again on every bind, so a recycled row opens the message for its
        // current position, not the one it was first built for; position is final so the anonymous
        // class can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MarketDetailActivity.class);
                intent.putExtra("content", list.get(position).getContent());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tvMessageTitle;
        public TextView tvMessageTime;
    }
}
