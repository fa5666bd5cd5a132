/*
 * Shows brand entries in a RecyclerView and marks checked entries with the primary color
 * background and white text. A tap first calls clearCheck, which unchecks every checked entry and
 * refreshes those rows. It then passes the tapped position to the listener from
 * setOnItemClickListener. The adapter never sets a check itself, so marking the tapped entry is
 * left to that listener, which must be set before any tap.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.Model;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;

import java.util.List;

public class SelAdapter extends RecyclerView.Adapter<SelAdapter.ViewHolder> {

    private List<Model.TypeEntity> mTypes;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SelAdapter(Context context, List<Model.TypeEntity> types) {
        mTypes = types;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_sel, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvSel.setText(mTypes.get(position).getBrand_name());
        // Resource id 0 clears the background. Both branches are set so a recycled holder does not
        // keep an earlier highlight.
        holder.tvSel.setBackgroundResource(mTypes.get(position).isCheck() ? R.color.colorPrimary : 0);
        // Checked entries get white text and the others get color_btn, read through the context's
        // resources.
        holder.tvSel.setTextColor(mTypes.get(position).isCheck() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_btn));
        holder.tvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheck();
                // getAdapterPosition is read at click time instead of the bound position, so the
                // reported index stays correct after items move.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Only rows that were checked are changed and notified. For example, if only index 2 is
     * checked, index 2 gets the single change notification, and an empty list sends none.
     */
    public void clearCheck() {
        for (int i = 0; i < mTypes.size(); i++) {
            if (mTypes.get(i).isCheck()) {
                mTypes.get(i).setCheck(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSel;
        ImageView imgSel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSel=(TextView) itemView.findViewById(R.id.tv_sel);
            imgSel=(ImageView) itemView.findViewById(R.id.img_sel);
        }
    }


}
