/*
 * Wires an OrderListAdapter.ViewHolder to its item layout. bind finds each of the four views by
 * resource id through the ButterKnife finder and casts it into the matching holder field. The
 * quoted field names are passed along as descriptions the finder can use when it reports a missing
 * or mistyped view. unbind sets the same four fields back to null.
 */
package com.sollerel.ehuigou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ListViewForScrollView;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_totalJ, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_totalJ, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.re_list, "field 'reList'");
    target.reList = finder.castView(view, R.id.re_list, "field 'reList'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
  }

  @Override public void unbind(T target) {
    target.tvTotal = null;
    target.tvMoney = null;
    target.reList = null;
    target.imgDelete = null;
  }
}
