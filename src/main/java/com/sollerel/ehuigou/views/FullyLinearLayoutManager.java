/*
 * LinearLayoutManager with auto-measure turned on, so the RecyclerView sizes itself to its
 * laid-out children.
 */
package com.sollerel.ehuigou.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在ScrollView中使用: 按全部条目测量高度
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
