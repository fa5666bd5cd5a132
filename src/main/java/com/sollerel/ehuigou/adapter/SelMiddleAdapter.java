/*
 * Shows the model entries of a brand in a RecyclerView, giving each checked entry the colorEval
 * background and showing its check image. A tap unchecks all checked models through clearCheck,
 * which redraws only those rows, and then reports the tapped adapter position to the listener set
 * by setOnItemClickListener. The adapter never marks anything checked itself, so checking the
 * tapped model depends on that listener.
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

public class SelMiddleAdapter extends RecyclerView.Adapter<SelMiddleAdapter.ViewHolder> {

    private List<Model.TypeEntity.ModelEntity> mModels;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    public SelMiddleAdapter(Context context, List<Model.TypeEntity.ModelEntity> types) {
        mModels = types;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_sel_middle1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvSel.setText(mModels.get(position).getType_name());
        // The background and the check image are both reset on every bind so a recycled holder
        // shows only the current model's state.
        holder.tvSel.setBackgroundResource(mModels.get(position).isCheck() ? R.color.colorEval : 0);
        holder.imgSel.setVisibility(mModels.get(position).isCheck() ? View.VISIBLE : View.GONE);
        holder.tvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheck();
                // The position is taken when the click happens, so it stays right even if rows
                // moved after binding.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * For example, with indexes 0 and 3 checked, both are unchecked and each gets its own
     * notifyItemChanged, while unchecked rows are left alone.
     */
    public void clearCheck() {
        for (int i = 0; i < mModels.size(); i++) {
            if (mModels.get(i).isCheck()) {
                mModels.get(i).setCheck(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mModels.size();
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
