/*
 * Shows the parameter options of one evaluation data entry as a RecyclerView list, one row per
 * parameter with a select label, a check mark, an optional help icon and a help text line. The
 * adapter reads the parameter list on every bind, so check flags changed in that list appear after
 * the caller notifies the adapter. Taps are not handled here: the label forwards to onItemClick
 * and the help icon to onItemClick1, each with the holder's current adapter position, through the
 * listener given to setOnItemClickListener.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.Evaluate;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;
import com.sollerel.ehuigou.view.EvaluateActivity;

import java.util.List;

public class EvalMiddleAdapter extends RecyclerView.Adapter<EvalMiddleAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held as returned by getParameters; getItemCount and every bind read it directly, so it must
     * be non-null.
     */
    private List<Evaluate.DataEntity.ParametersEntity> mTypes;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The activity is used only as a Context for the inflater and the field.
     */
    public EvalMiddleAdapter(EvaluateActivity context, Evaluate.DataEntity types) {
        this.mTypes = types.getParameters();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies the row root's layout params, and attachToRoot false leaves
        // attaching to RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_sel_middle, parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bottom divider is hidden on the last row only; with 4 items, position 3 gives 3 + 1
        // == 4, so it is hidden there and shown on positions 0 to 2.
        if (position + 1 == getItemCount()) {//最后一个
            holder.viewBottom.setVisibility(View.GONE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        // The help icon shows only when is_explain is exactly 1; any other value hides it.
        if (mTypes.get(position).getIs_explain()==1) {
            holder.imgHelp.setVisibility(View.VISIBLE);
        } else {
            holder.imgHelp.setVisibility(View.GONE);
        }
        // Help text is written when it is non-empty, else cleared, because holders are recycled.
        if(!TextUtils.isEmpty(mTypes.get(position).getHelpContent())){
            // During a normal bind getAdapterPosition equals position, so the text comes from the
            // same parameter that was tested.
            holder.tvMsg.setText(mTypes.get(holder.getAdapterPosition()).getHelpContent());
        } else {
            holder.tvMsg.setText("");
        }
        holder.tvSel.setText(mTypes.get(position).getType());

        // The check flag drives both the mark and the label background; resource 0 clears the
        // background so a recycled row does not keep the highlight.
        holder.imgSel.setVisibility(mTypes.get(position).isCheck() ? View.VISIBLE : View.GONE);
        holder.tvSel.setBackgroundResource(mTypes.get(position).isCheck() ? R.color.colorEval : 0);

        // Listeners are recreated on each bind and look the position up at click time, so rows
        // shifted by later inserts or removals still report their current index; with no listener
        // set, taps do nothing.
        holder.tvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    /**
     * May be called before or after rows are bound, since the click handlers read this field only
     * when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's views, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSel;
        TextView tvMsg;
        ImageView imgSel,  imgHelp;
        View viewBottom;


        public ViewHolder(View itemView) {
            super(itemView);

            tvSel = (TextView) itemView.findViewById(R.id.tv_sel);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            imgSel = (ImageView) itemView.findViewById(R.id.img_sel);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            imgHelp = (ImageView) itemView.findViewById(R.id.img_help);

        }
    }
}
