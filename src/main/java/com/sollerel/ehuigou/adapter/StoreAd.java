package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;

import java.util.ArrayList;

/**
 * Spinner over plain names (the courier list); position i shows item i. StoreAdapter and
 * CityAdapter show their rows the same way, each taking the name from its own beans.
 */
public class StoreAd extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    ArrayList<String> list;

    public StoreAd(Context context, ArrayList<String> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /** The name that row position shows. */
    protected String name(int position) {
        return list.get(position);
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
            convertView = inflater.inflate(R.layout.item_spinner, null);
            viewHolder.tvSpinner = (TextView) convertView.findViewById(R.id.tv_spinner);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvSpinner.setText(name(position));
        return convertView;
    }

    class ViewHolder {
        public TextView tvSpinner;
    }
}
