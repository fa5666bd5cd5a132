package com.sollerel.ehuigou.interfaces;

import android.view.View;

/**
 * Click callbacks for list items, for the whole item and for a sub-view inside it, each with the
 * item's position.
 */
public interface OnItemClickListener {
    /**
     * item点击
     *
     * @param position item位置
     */
    void onItemClick(View view, int position);

    /**
     * item的部分view的点击
     *
     * @param position item位置
     */
    void onItemClick1(View view, int position);
}
