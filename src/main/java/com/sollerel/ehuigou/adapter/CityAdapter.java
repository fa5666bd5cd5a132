package com.sollerel.ehuigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.CityBean;

import java.util.List;

/**
 * Cities of one province. The presenter hands over a list holding a single CityBean, so the rows
 * are that bean's data entries: position i shows list.get(0).getData().get(i).
 */
public class CityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    List<CityBean> list;

    public CityAdapter(Context context, List<CityBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null && list.size() > 0 && list.get(0).getData() != null ? list.get(0).getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(0).getData().get(position);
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
        viewHolder.tvSpinner.setText(list.get(0).getData().get(position).getCity());
        return convertView;
    }

    class ViewHolder {
        public TextView tvSpinner;
    }
}
