package com.sollerel.ehuigou.adapter;

import android.content.Context;

import com.sollerel.ehuigou.bean.CityBean;

import java.util.List;

/**
 * Cities of one province. The presenter hands over a list holding a single CityBean, so the rows
 * are that bean's data entries: position i shows list.get(0).getData().get(i).
 */
public class CityAdapter extends StoreAd {
    List<CityBean> cities;

    public CityAdapter(Context context, List<CityBean> list) {
        super(context, null);
        this.cities = list;
    }

    @Override
    public int getCount() {
        return cities != null && cities.size() > 0 && cities.get(0).getData() != null ? cities.get(0).getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(0).getData().get(position);
    }

    @Override
    protected String name(int position) {
        return cities.get(0).getData().get(position).getCity();
    }
}
