/*
 * Fills the eight view fields of a TwoOrderListAdapter row holder from an inflated row, and clears
 * them again. The set matches the NewOrderListAdapter binding plus the re_titol RelativeLayout
 * bound to rela. bind looks up and casts each view, and unbind nulls every field it set.
 */
package com.sollerel.ehuigou.adapter.NEW;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.SubmitButton;
import com.sollerel.ehuigou.views.ListViewForScrollView;

public class TwoOrderListAdapter$ViewHolder$$ViewBinder<T extends TwoOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_totalJ, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_totalJ, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.re_list, "field 'reList'");
        target.reList = finder.castView(view, R.id.re_list, "field 'reList'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
        view = finder.findRequiredView(source, R.id.back_but, "field 'back'");
        target.back = finder.castView(view, R.id.back_but, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'lltime'");
        target.lltime = finder.castView(view, R.id.ll_time, "field 'lltime'");
        // TwoOrderListAdapter inflates its rows from item_order_post1, so that layout must contain
        // re_titol, or binding fails at this lookup.
        view = finder.findRequiredView(source, R.id.re_titol, "field 'rela'");
        target.rela = finder.castView(view, R.id.re_titol, "field 'rela'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the eight fields that bind set, including rela, so the holder drops its
        // references to the row's views.
        target.tvTotal = null;
        target.tvMoney = null;
        target.reList = null;
        target.imgDelete = null;
        target.back = null;
        target.tv_time = null;
        target.lltime = null;
        target.rela = null;
    }
}
