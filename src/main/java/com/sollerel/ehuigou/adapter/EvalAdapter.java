/*
 * Shows a RecyclerView of selectable Evaluate.DataEntity options; each row has a text, a selection
 * image and a bottom divider. This adapter never changes the selection itself: rows only read each
 * entry's isCheck and isItemCheck flags. Taps are passed to the public onItemClickListener with
 * the holder's adapter position, and the owner updates the flags and refreshes.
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
import com.sollerel.ehuigou.bean.Evaluate;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;

import java.util.List;

public class EvalAdapter extends RecyclerView.Adapter<EvalAdapter.ViewHolder> {

    private List<Evaluate.DataEntity> mTypes;
    private LayoutInflater mInflater;
    private Context mContext;
    private RecyclerView reCase;
    public OnItemClickListener onItemClickListener;

    public EvalAdapter(Context context, List<Evaluate.DataEntity> types, RecyclerView reCase) {
        mTypes = types;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.reCase = reCase;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(mInflater.inflate(R.layout.item_sel,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The divider is hidden only on the last row. With 4 entries, position 3 gives 3+1 == 4
        // and hides it. Other rows set it visible again because holders are reused.
        if(position+1 == getItemCount()){
            holder.viewBottom.setVisibility(View.GONE);
        }else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        holder.tvSel.setText(mTypes.get(position).getProject());
        boolean isCheck ;
        // An entry counts as checked when either flag is true.
        if(mTypes.get(position).isCheck()||mTypes.get(position).isItemCheck()){
            isCheck = true;
        }else {
            isCheck =false;
        }
        holder.imgSel.setVisibility(mTypes.get(position).isItemCheck() ? View.VISIBLE : View.GONE);
        // This second assignment is the one that takes effect, so the image shows when either flag
        // is set. The background and text colour below follow isItemCheck alone.
        holder.imgSel.setVisibility(isCheck ? View.VISIBLE:View.GONE);
        // Resource 0 clears the background, so a recycled row that was highlighted returns to no
        // background.
        holder.tvSel.setBackgroundResource(mTypes.get(position).isItemCheck() ? R.color.colorPrimary : 0);
        holder.tvSel.setTextColor(mTypes.get(position).isItemCheck() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_btn));
        holder.tvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // The adapter position is read at tap time, so it matches the data even after
                    // inserts or removals made since binding. It can be RecyclerView.NO_POSITION
                    // while updates are pending.
                    onItemClickListener.onItemClick(view,holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // mTypes must be non-null; the count is read without a guard.
        return mTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSel ;
        ImageView imgSel;
        View viewBottom ;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSel = (TextView) itemView.findViewById(R.id.tv_sel);
            imgSel = (ImageView) itemView.findViewById(R.id.img_sel);
            viewBottom = itemView.findViewById(R.id.view_bottom);
        }
    }
}
