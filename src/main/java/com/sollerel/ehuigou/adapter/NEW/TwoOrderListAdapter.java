/*
 * Shows a list of OrderListBeandouble orders in the same row layout as NewOrderListAdapter. The
 * time block and the back_but button are hidden, and the delete icon appears on every row except
 * the first. getView reuses the holder stored in a recycled row's tag, fills name, price and time,
 * and splits skulist into strings for a nested OrderListMiddleAdapter. Delete taps go with the row
 * position to the listener given to setOnDeleteListener; the adapter itself never changes its
 * list.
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
import android.widget.RelativeLayout;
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

public class TwoOrderListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderListBeandouble> mListBeen;
    private LayoutInflater inflater;
    /**
     * Null until setOnDeleteListener is called, and taps on the delete icon are ignored meanwhile.
     */
    private OnItemClickListener onDeleteListener;
    public TwoOrderListAdapter(Context context, List<OrderListBeandouble> listBeen) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mListBeen = listBeen;

    }
    @Override
    public int getCount() {
        // Counts the caller's own list, not a copy, so removals the caller makes change this
        // count.
        return mListBeen.size();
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
        if (convertView == null) {
        // Inflated only when nothing can be recycled; the holder goes into the tag so the else
        // branch can fetch it without new lookups.
        convertView = inflater.inflate(R.layout.item_order_post1, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
             } else {
                  holder = (ViewHolder) convertView.getTag();
             }
        final OrderListBeandouble listBean = mListBeen.get(position);
       holder. tvTotal.setText(listBean.getName());
        holder. tvMoney.setText(String.valueOf(listBean.getPrice()));
        holder.tv_time.setText(listBean.getTime());
        // Both are set on every call, so every row, fresh or recycled, hides the time block and
        // the back_but button.
        holder.lltime.setVisibility(View.GONE);
        holder.back.setVisibility(View.GONE);
        // skulist holds several entries joined into one string; split them for the inner list
        String[] strings = listBean.getSkulist().split(", OrderListEntity");
        OrderListMiddleAdapter adapter = new OrderListMiddleAdapter(mContext, strings);


        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent  intent = new Intent(mContext,ValuingActivityDouble.class);
              Bundle  bundle = new Bundle();
               // Passes the order under key "ss"; OrderListBeandouble must stay Serializable for
               // putSerializable to accept it.
               bundle.putSerializable("ss",listBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.reList.setAdapter(adapter);

        // the first entry cannot be deleted
        if (position == 0){
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
        }

        holder.    imgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (onDeleteListener != null) {
                                  // Reports the position captured for this drawing: tapping the
                                  // icon on the third row passes 2, and row 0 never reports
                                  // because its icon is GONE.
                                  onDeleteListener.onItemClick(v, position);
                                    }
                              }
               });
        return convertView;
    }

    /**
     * Same fields as the NewOrderListAdapter holder plus rela, which is bound to re_titol in the
     * row layout.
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
        @Bind(R.id.back_but)
        SubmitButton back;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.ll_time)
        LinearLayout lltime;
        @Bind(R.id.re_titol)
        RelativeLayout rela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stored in a field that each click handler reads when tapped, so a listener set after rows
     * are drawn still receives their taps.
     */
    public void setOnDeleteListener(OnItemClickListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

  }
