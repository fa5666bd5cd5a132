/*
 * Expandable-list adapter for the devices of a deal. Group rows show the order number, device name
 * and price, delete and edit buttons, and an arrow that follows the expanded state. A group's only
 * child row holds a nested list built from the device's msg strings. The screen supplies click
 * listeners through the setters, and each button is tagged with its group position, so one
 * listener serves all rows.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.OrderDetailBean;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of the devices of a deal in progress; each group is one device with delete and
 * edit buttons, and its child shows the device's msg lines as attributes. The buttons' tags hold
 * the group position.
 */
public class OrderDetailHandleAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Must be non-null, since getGroupCount calls size without a check.
     */
    List<OrderDetailBean.DataBean.OrdersBean> list;
    private LayoutInflater inflater;
    /**
     * Null until setOnDelete is called; binding before then passes null, so the button has no
     * listener.
     */
    private View.OnClickListener onDelete;
    private View.OnClickListener onEdit;

    public OrderDetailHandleAdapter(Context context, List<OrderDetailBean.DataBean.OrdersBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Rows already on screen keep their old listener until they are bound again, e.g. by
     * notifyDataSetChanged or by scrolling.
     */
    public void setOnDelete(View.OnClickListener onDelete) {
        this.onDelete = onDelete;
    }

    public void setOnEdit(View.OnClickListener onEdit) {
        this.onEdit = onEdit;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child holding all msg lines of the device, none when it has no lines.
        return list.get(groupPosition).getMsg() != null && list.get(groupPosition).getMsg().size() > 0 ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the device's whole msg list, matching the single child each group has.
        return list.get(groupPosition).getMsg();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // childPosition is always 0 here, because getChildrenCount returns at most 1.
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
            // The holder looks up every view once in its constructor and is kept in the tag for
            // recycled rows.
            convertView = inflater.inflate(R.layout.order_handle_list, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.orderHandleListCode.setText(list.get(groupPosition).getOrder_sn());
        // Edit is forced visible and the end label hidden on every bind, so a recycled row does
        // not keep another row's visibility.
        holder.orderHandleListEdit.setVisibility(View.VISIBLE);
        holder.orderHandleListEnd.setVisibility(View.GONE);
        holder.orderHandleListPhone.setText(list.get(groupPosition).getType_name());
        holder.orderHandleListPrice.setText(list.get(groupPosition).getOrder_price());
        // Listeners are set on every bind, so ones set after the first rows were built still
        // apply; the tag tells the screen which device was tapped.
        holder.orderHandleListDelete.setTag(groupPosition);
        holder.orderHandleListDelete.setOnClickListener(onDelete);
        holder.orderHandleListEdit.setTag(groupPosition);
        holder.orderHandleListEdit.setOnClickListener(onEdit);
        // Collapsed groups show the down arrow and the divider line; expanded groups show the up
        // arrow and hide the line.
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
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_attribute_lv, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // A fresh map list and a new OrderAttributeAdapter are built on every bind, e.g. msg ["A",
        // "B"] becomes two maps under "attribute" and two rows.
        List<HashMap<String, String>> attributeList = new ArrayList<>();
        // getMsg is non-null and non-empty here, because getChildView is only called for groups
        // whose child count is 1.
        for (String msg : list.get(groupPosition).getMsg()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("attribute", msg);
            attributeList.add(hashMap);
        }
        OrderAttributeAdapter orderAttributeAdapter = new OrderAttributeAdapter(context, attributeList);
        holder.orderAttributeLv.setAdapter(orderAttributeAdapter);
        // Replaces the nested list's default press highlight with the touming colour resource.
        holder.orderAttributeLv.setSelector(R.color.touming);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // With false, taps on the attribute child row are not reported as child clicks; the group
        // buttons carry the actions.
        return false;
    }

    /**
     * Views are found once per inflated row and reused on every later bind of that row.
     */
    class GroupHolder {
        TextView orderHandleListCode;
        Button orderHandleListDelete;
        Button orderHandleListEdit;
        TextView orderHandleListEnd;
        TextView orderHandleListPhone;
        TextView orderHandleListPrice;
        Button orderHandleListClick;
        TextView orderHandleListLine;

        GroupHolder(View view) {
            orderHandleListCode = (TextView) view.findViewById(R.id.order_handle_list_code);
            orderHandleListDelete = (Button) view.findViewById(R.id.order_handle_list_delete);
            orderHandleListEdit = (Button) view.findViewById(R.id.order_handle_list_edit);
            orderHandleListEnd = (TextView) view.findViewById(R.id.order_handle_list_end);
            orderHandleListPhone = (TextView) view.findViewById(R.id.order_handle_list_phone);
            orderHandleListPrice = (TextView) view.findViewById(R.id.order_handle_list_price);
            orderHandleListClick = (Button) view.findViewById(R.id.order_handle_list_click);
            orderHandleListLine = (TextView) view.findViewById(R.id.order_handle_list_line);
        }
    }

    class ChildHolder {
        ListViewForScrollView orderAttributeLv;

        ChildHolder(View view) {
            orderAttributeLv = (ListViewForScrollView) view.findViewById(R.id.order_attribute_lv);
        }
    }
}
