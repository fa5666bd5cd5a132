/*
 * List adapter showing one text line per map, read under the key "attribute".
 * OrderDetailHandleAdapter builds these maps from a device's msg strings and creates a new
 * instance of this adapter each time a child row binds.
 */
package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;

import java.util.HashMap;
import java.util.List;

/**
 * The condition lines of one device; each map holds one line under the key "attribute".
 */
public class OrderAttributeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * A null list gives zero rows; getItem and getView are only called for positions below that
     * count.
     */
    List<HashMap<String, String>> list;

    public OrderAttributeAdapter(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated once per new row with a null parent; recycled rows reuse the holder from
            // their tag.
            convertView = inflater.inflate(R.layout.item_order_attribute, null);
            viewHolder.tvAttribute = (TextView) convertView.findViewById(R.id.tv_attribute);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A map without the "attribute" key yields null here, which a TextView shows as empty
        // text.
        viewHolder.tvAttribute.setText(list.get(position).get("attribute"));
        return convertView;
    }

    class ViewHolder {
        public TextView tvAttribute;
    }
}
