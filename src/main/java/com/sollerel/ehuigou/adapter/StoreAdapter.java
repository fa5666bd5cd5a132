package com.sollerel.ehuigou.adapter;

import android.content.Context;

import com.sollerel.ehuigou.bean.GetProvinceBean;

import java.util.List;

/**
 * Spinner over the provinces; position i is list index i and shows its province name.
 */
public class StoreAdapter extends StoreAd {
    List<GetProvinceBean.DataBean> provinces;

    public StoreAdapter(Context context, List<GetProvinceBean.DataBean> list) {
        super(context, null);
        this.provinces = list;
    }

    @Override
    public int getCount() {
        return provinces != null ? provinces.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    protected String name(int position) {
        return provinces.get(position).getProvince();
    }
}
