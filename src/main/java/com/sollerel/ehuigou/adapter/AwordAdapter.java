/*
 * Shows a RecyclerView of AwordBean.DataBean.ReceivedsBean entries, each with a type name, a price
 * prefixed by ￥ and a claimed or unclaimed text. Each holder gets its views from ButterKnife
 * binding in its constructor. An optional OnItemClickLitener receives clicks along with the
 * holder's current layout position. The listener must be set before rows are bound, because
 * binding attaches a click handler only when a listener is present.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.AwordBean;

import java.util.List;

public class AwordAdapter extends RecyclerView.Adapter<AwordAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private List<AwordBean.DataBean.ReceivedsBean> mBeanList ;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public AwordAdapter(Context context,List<AwordBean.DataBean.ReceivedsBean> beanList) {
        inflater = LayoutInflater.from(context);
        mBeanList = beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_aword_list, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mBeanList.get(position).getType_name());
        String count= "￥"+mBeanList.get(position).getPrice();
        holder.tvCount.setText(count);
        // State "0" shows 未领取 and "1" shows 已领取. Any other value leaves tvReceive unchanged, so a
        // recycled holder keeps its previous text. A null state throws, because a switch on a
        // String dereferences it.
        switch (mBeanList.get(position).getState()){
            case "0":
                holder.tvReceive.setText("未领取");
                break;
            case "1":
                holder.tvReceive.setText("已领取");
                break;
        }
        if (mOnItemClickLitener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The layout position is read at click time instead of capturing position, so
                    // the reported index follows any later moves of the row.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null; the count is read without a guard.
        return mBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_receive)
        TextView tvReceive;
        @Bind(R.id.lin_item)
        LinearLayout linItem;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; this must happen before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
