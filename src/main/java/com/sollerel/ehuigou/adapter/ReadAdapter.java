package com.sollerel.ehuigou.adapter;

import android.content.Context;

import com.sollerel.ehuigou.bean.MarketBean;

import java.util.List;

/**
 * Read messages: rows as in UnReadAdapter (title and date; a tap opens the message in
 * MarketDetailActivity with its "content").
 */
public class ReadAdapter extends UnReadAdapter {

    public ReadAdapter(Context context, List<MarketBean.DataBean.InfoBean> list) {
        super(context, list);
    }
}
