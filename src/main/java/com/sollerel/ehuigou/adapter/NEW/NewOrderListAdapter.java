/*
 * Shows a list of OrderListBeandouble orders, one inflated row per entry, and each row holds a
 * nested list of that order's entries. getView reuses a recycled row's holder through the view
 * tag, fills name, price and time, and splits the entry's skulist into strings for an
 * OrderListMiddleAdapter. It wires two buttons: one opens ValuingActivityDouble with the order,
 * and the other reports the row position to the listener given to setOnDeleteListener. The list
 * passed in is kept as given, not copied, so getCount and getView read whatever the caller has put
 * in it.
 */
package com.sollerel.ehuigou.adapter.NEW;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.SubmitButton;
import com.sollerel.ehuigou.adapter.OrderListMiddleAdapter;
import com.sollerel.ehuigou.db.DataDouble.OrderListBeandouble;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;
import com.sollerel.ehuigou.view.ValuingActivityDouble;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.List;

public class NewOrderListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderListBeandouble> mListBeen;
    private LayoutInflater inflater;
    /**
     * Optional; while it is unset, taps on the delete icon do nothing.
     */
    private OnItemClickListener onDeleteListener;
    public NewOrderListAdapter(Context context, List<OrderListBeandouble> listBeen) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mListBeen = listBeen;

    }
    @Override
    public int getCount() {
        return mListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id changes when earlier entries are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets a holder stored in its tag, and a recycled convertView already carries
        // one; the cast in the else branch relies on every row having passed through this branch
        // first.
        if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_order_post1, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
             } else {
                  holder = (ViewHolder) convertView.getTag();
             }
        final OrderListBeandouble listBean = mListBeen.get(position);

       holder. tvTotal.setText(listBean.getName());
        // Shows the String.valueOf form of the price with no formatting added.
        holder. tvMoney.setText(String.valueOf(listBean.getPrice()));
        holder.tv_time.setText(listBean.getTime());
        // skulist holds several entries joined into one string; split them for the inner list
        String[] strings = listBean.getSkulist().split(", OrderListEntity");
        // A new inner adapter is built on every getView call, so a recycled row never shows the
        // previous order's entries.
        OrderListMiddleAdapter adapter = new OrderListMiddleAdapter(mContext, strings);

        // Listeners are reattached on every call because a recycled row's old listener would still
        // hold the order it showed before.
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        ValuingActivityDouble.class);
                Bundle bundle = new Bundle();
                // The whole order travels in the extras under key "ss", and the receiving screen
                // must read the same key.
                bundle.putSerializable("ss", listBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.reList.setAdapter(adapter);

        holder.    imgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (onDeleteListener != null) {
                                  // position is the value captured for this getView call, so the
                                  // listener receives the row's index in mListBeen at the time the
                                  // row was drawn.
                                  onDeleteListener.onItemClick(v, position);
                                    }
                              }
               });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_totalJ)
        TextView tvTotal;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.re_list)
        ListViewForScrollView reList;
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        @Bind(R.id.back_but)
        SubmitButton back;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.ll_time)
        LinearLayout lltime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any previous listener; rows already on screen use the new one because their click
     * handlers read this field when tapped.
     */
    public void setOnDeleteListener(OnItemClickListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

  }
