/*
 * Shows a list of order entries, filling each item_order_post row with the entry's name, its price
 * and a nested list built from its sku string. getView keeps a ViewHolder in each inflated row's
 * tag, so ButterKnife binds the views only once per row and recycled rows reuse the holder. Each
 * row's delete icon reports its position to the listener given to setOnDeleteListener, and the
 * first row hides that icon.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private List<OrderListBean> mListBeen;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener onDeleteListener;

    public OrderListAdapter(Context context, List<OrderListBean> gridBeen) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.mListBeen = gridBeen;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return mListBeen != null ? mListBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating only when convertView is null lets the ListView recycle rows, and the tag lets
        // the recycled path skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_order_post, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListBean listBean = mListBeen.get(position);
        holder.tvTotal.setText(listBean.getName());
        Log.i("sdfsdfsdfsd", listBean.getName());
        holder.tvMoney.setText(String.valueOf(listBean.getPrice()));
        // The sku string is split on the literal ", OrderListEntity", so "A, OrderListEntityB"
        // gives ["A", "B"], one nested row each, and a string without that text gives a single
        // entry.
        String[] strings = listBean.getSkulist().split(", OrderListEntity");
        OrderListMiddleAdapter middleAdapter = new OrderListMiddleAdapter(mContext, strings);
        holder.reList.setAdapter(middleAdapter);
        // Both visibility states are set on every bind because a recycled row may still carry the
        // state of the position it showed before.
        holder.imgDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // A new listener is attached on every bind so the captured position matches the row's
        // current item. onDeleteListener is read at click time, so it may be set after the adapter
        // is attached.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null)
                    onDeleteListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    public void setOnDeleteListener(OnItemClickListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_totalJ)
        TextView tvTotal;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.re_list)
        ListViewForScrollView reList;
        @Bind(R.id.img_delete)
        ImageView imgDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
