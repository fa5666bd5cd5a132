package com.sollerel.ehuigou.adapter;

import android.content.Context;

import com.sollerel.ehuigou.bean.MyOrderDataBean;

import java.util.List;

/**
 * Goods of one deal in the in-progress list; rows as in AllOrderPhoneAdapter.
 */
public class InOrderPhoneAdapter extends AllOrderPhoneAdapter {

    public InOrderPhoneAdapter(Context context, List<MyOrderDataBean.DataBean.GoodsBean> list) {
        super(context, list);
    }
}
