/*
 * Drives an ExpandableListView of orders: each group row shows an order's serial number, type name
 * and price, an end marker and a delete button. Its one child holds a nested list of the order's
 * msg lines through OrderAttributeAdapter. Groups whose msg is null have no child. Delete taps go
 * to the listener given to setOnDelete, and the button's tag carries the group position. The arrow
 * image and separator line follow the isExpanded flag passed on each group bind.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.OrderDetailBean;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailEndAdapter extends BaseExpandableListAdapter{
    Context context;
    List<OrderDetailBean.DataBean.OrdersBean> list;
    List<HashMap<String,String>> attributeList;
    private LayoutInflater inflater;
    public OrderDetailEndAdapter(Context context, List<OrderDetailBean.DataBean.OrdersBean> list){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.list=list;
    }

    /**
     * Must be called before group rows are first inflated: the listener is attached only when a
     * row is created, so rows made earlier keep the old one.
     */
    public void setOnDelete(View.OnClickListener onDelete) {
        this.onDelete = onDelete;
    }

    private View.OnClickListener onDelete;

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children when msg is null; otherwise one child that lists all msg lines.
        return list.get(groupPosition).getMsg()!=null?1:0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return attributeList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves for both groups and children.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of order_handle_list are not
            // applied.
            convertView = inflater.inflate(R.layout.order_handle_list, null);
            holder=new GroupHolder(convertView);
            // Attached once per inflated row; the tag reset on each bind keeps the position
            // current when the row is recycled.
            holder.orderHandleListDelete.setOnClickListener(onDelete);
            convertView.setTag(holder);
        }else{
            holder= (GroupHolder) convertView.getTag();
        }
        holder.orderHandleListCode.setText(list.get(groupPosition).getOrder_sn());
        // Edit is hidden and end is shown on every bind, so recycled rows never keep another
        // state.
        holder.orderHandleListEdit.setVisibility(View.GONE);
        holder.orderHandleListEnd.setVisibility(View.VISIBLE);

        holder.orderHandleListPhone.setText(list.get(groupPosition).getType_name());
        holder.orderHandleListPrice.setText(list.get(groupPosition).getOrder_price());
        holder.orderHandleListDelete.setTag(groupPosition);
        // Refilled on each group bind with that group's msg lines, each wrapped in a map under the
        // key "attribute".
        attributeList = new ArrayList<>();
        if (list.get(groupPosition).getMsg() != null) {
            for (int i = 0; i < list.get(groupPosition).getMsg().size(); i++) {
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("attribute", list.get(groupPosition).getMsg().get(i));
                attributeList.add(hashMap);
            }
        }
        // Collapsed shows the down image and the separator line; expanded shows the up image and
        // hides the line.
        if (!isExpanded) {
            holder.orderHandleListClick.setBackgroundResource(R.mipmap.orderdown);
            holder.orderHandleListLine.setVisibility(View.VISIBLE);
        } else {
            holder.orderHandleListClick.setBackgroundResource(R.mipmap.orderup);
            holder.orderHandleListLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_attribute_lv, null);
            holder=new ChildHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ChildHolder) convertView.getTag();
        }
        // A new attribute adapter over this group's msg lines is built on each child bind.
        OrderAttributeAdapter orderAttributeAdapter = new OrderAttributeAdapter(context,attributes(groupPosition));
        holder.orderAttributeLv.setAdapter(orderAttributeAdapter);
        holder.orderAttributeLv.setSelector(R.color.touming);
        return convertView;
    }

    /**
     * Wraps each msg line in a one-entry map under "attribute": msg ["a", "b"] gives
     * [{attribute=a}, {attribute=b}]. It is reached only from getChildView, which runs only for
     * groups with non-null msg, since getChildrenCount returns 0 for the rest.
     */
    private List<HashMap<String,String>> attributes(int groupPosition) {
        List<HashMap<String,String>> attributes = new ArrayList<>();
        for (String msg : list.get(groupPosition).getMsg()) {
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("attribute", msg);
            attributes.add(hashMap);
        }
        return attributes;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so taps on them are not reported as child clicks.
        return false;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, each from the view whose id its
     * annotation names.
     */
    class GroupHolder{
        @Bind(R.id.order_handle_list_code)
        TextView orderHandleListCode;
        @Bind(R.id.order_handle_list_delete)
        Button orderHandleListDelete;
        @Bind(R.id.order_handle_list_edit)
        Button orderHandleListEdit;
        @Bind(R.id.order_handle_list_end)
        TextView orderHandleListEnd;
        @Bind(R.id.order_handle_list_phone)
        TextView orderHandleListPhone;
        @Bind(R.id.order_handle_list_price)
        TextView orderHandleListPrice;
        @Bind(R.id.order_handle_list_click)
        Button orderHandleListClick;
        @Bind(R.id.order_handle_list_line)
        TextView orderHandleListLine;
        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the nested list that shows one group's msg lines.
     */
    class ChildHolder{
        @Bind(R.id.order_attribute_lv)
        ListViewForScrollView orderAttributeLv;
        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
