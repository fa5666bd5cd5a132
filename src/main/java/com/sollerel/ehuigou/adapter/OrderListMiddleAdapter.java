package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;

/**
 * The answered condition questions of one device. Each string is one piece of a stored skulist
 * (an OrderListEntity with its leading class name cut off, e.g. "{key='屏幕', value='完好'}"); the
 * row shows its key and, when set, its value. A piece in another form is shown whole as the key.
 */
public class OrderListMiddleAdapter extends BaseAdapter {
    private Context mContext;
    private String[] strings;

    public OrderListMiddleAdapter(Context context, String[] strings) {
        this.mContext = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings != null ? strings.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_value_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = strings[position];
        String key = item;
        String value = "";
        int keyStart = item.indexOf("key=");
        int valueStart = item.indexOf(", value=");
        if (keyStart >= 0 && valueStart > keyStart) {
            key = strip(item.substring(keyStart + 4, valueStart));
            value = strip(item.substring(valueStart + 8));
        }
        viewHolder.tvKey1.setText(key);
        if ("".equals(value)) {
            viewHolder.tvValue1.setVisibility(View.GONE);
        } else {
            viewHolder.tvValue1.setVisibility(View.VISIBLE);
            viewHolder.tvValue1.setText(value);
        }
        return convertView;
    }

    /**
     * Drops the quotes and brackets around a key or value; an unset value ("null") gives "".
     */
    private String strip(String s) {
        s = s.trim();
        while (s.length() > 0 && "{['\"".indexOf(s.charAt(0)) >= 0) {
            s = s.substring(1);
        }
        while (s.length() > 0 && "}]'\"".indexOf(s.charAt(s.length() - 1)) >= 0) {
            s = s.substring(0, s.length() - 1);
        }
        return "null".equals(s) ? "" : s;
    }

    /**
     * Row views of item_value_list; SimpleResultAdapter uses this holder for its rows too.
     */
    static class ViewHolder {
        TextView tvKey1;
        TextView tvValue1;

        ViewHolder(View view) {
            tvKey1 = (TextView) view.findViewById(R.id.tv_key1);
            tvValue1 = (TextView) view.findViewById(R.id.tv_value1);
        }
    }
}
