package com.sollerel.ehuigou.adapter;

import android.content.Context;

import com.sollerel.ehuigou.bean.MyOrderDataBean;

import java.util.List;

/**
 * Goods of one deal in the finished list; rows as in AllOrderPhoneAdapter.
 */
public class EndOrderPhoneAdapter extends AllOrderPhoneAdapter {

    public EndOrderPhoneAdapter(Context context, List<MyOrderDataBean.DataBean.GoodsBean> list) {
        super(context, list);
    }
}
