/*
 * Expandable-list adapter over configuration items: group rows show the item name and the chosen
 * option's text, and child rows list every option, colouring the checked ones. It only reads the
 * check flags on the data objects and never writes them. Whoever changes a selection has to update
 * isItemCheck and the options' isCheck, then refresh the list so the group label and colours
 * follow.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.Evaluate;

import java.util.List;

/**
 * Laptop configuration: each group is one configuration item and shows the option chosen in it;
 * its children are the options, the chosen one highlighted. Picking is done by the screen's child
 * click listener.
 */
public class ComEvulateAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * Must be non-null, and every entry must have a non-null parameter list, since the counts call
     * size on both without checks.
     */
    List<Evaluate.DataEntity> list;

    public ComEvulateAdapter(Context context, List<Evaluate.DataEntity> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the number of options in the item, e.g. an item with 4 options
        // expands to 4 rows.
        return list.get(groupPosition).getParameters().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getParameters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group; BaseExpandableListAdapter combines them with
        // the group id into the id the list uses.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            // Inflated with a null parent, so the row's root keeps no parent layout params;
            // recycled rows reuse the holder from the tag.
            convertView = inflater.inflate(R.layout.item_com_group, null);
            holder.tvComProject = (TextView) convertView.findViewById(R.id.tv_com_project);
            holder.tvComChoose = (TextView) convertView.findViewById(R.id.tv_com_choose);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        Evaluate.DataEntity dataEntity = list.get(groupPosition);
        holder.tvComProject.setText(dataEntity.getProject());
        // The chosen option of an answered group, otherwise a prompt.
        String choose = "请选择";
        // Options are scanned only when the item is flagged answered. If several are checked, the
        // last one in list order wins, e.g. checks on options 1 and 3 show option 3's type.
        if (dataEntity.isItemCheck()) {
            for (Evaluate.DataEntity.ParametersEntity parametersEntity : dataEntity.getParameters()) {
                if (parametersEntity.isCheck()) {
                    choose = parametersEntity.getType();
                }
            }
        }
        holder.tvComChoose.setText(choose);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_com_child, null);
            holder.tvComType = (TextView) convertView.findViewById(R.id.tv_com_type);
            // The holder is stored in the tag so a recycled child row skips the lookup.
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        Evaluate.DataEntity.ParametersEntity parametersEntity = list.get(groupPosition).getParameters().get(childPosition);
        holder.tvComType.setText(parametersEntity.getType());
        // Checked options are drawn in #fc4f3e and the rest in #333333; both branches set a
        // colour, so a recycled row never keeps the previous option's colour.
        holder.tvComType.setTextColor(parametersEntity.isCheck() ? Color.parseColor("#fc4f3e") : Color.parseColor("#333333"));
        return convertView;
    }

    /**
     * Children must be selectable, or the screen's child click listener is never called.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        public TextView tvComProject;
        public TextView tvComChoose;
    }

    class ChildHolder {
        public TextView tvComType;
    }
}
