/*
 * Fills the seven view fields of a NewOrderListAdapter row holder from an inflated row, and clears
 * them again. bind looks up each id under source through the finder and casts the view to the
 * field's declared type. unbind nulls the same fields, so the holder no longer refers to the row's
 * views.
 */
package com.sollerel.ehuigou.adapter.NEW;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.SubmitButton;
import com.sollerel.ehuigou.views.ListViewForScrollView;

/**
 * T is bound to NewOrderListAdapter.ViewHolder, so the fields written here must keep the names and
 * types declared in that holder.
 */
public class NewOrderListAdapter$ViewHolder$$ViewBinder<T extends NewOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row and puts the quoted field
        // description into that error, so a layout lacking any of these seven ids breaks binding
        // instead of leaving a field null.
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
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields that bind fills, so any field added to bind needs a
        // matching null here.
        target.tvTotal = null;
        target.tvMoney = null;
        target.reList = null;
        target.imgDelete = null;
        target.back = null;
        target.tv_time = null;
        target.lltime = null;
    }
}
