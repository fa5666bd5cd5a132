/*
 * Binds EndOrderFragment's list view and title text view to its fields by id and clears both on
 * unbind. No click listeners are attached here.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class EndOrderFragment$$ViewBinder<T extends com.sollerel.ehuigou.fragment.EndOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.end_order_lv, "field 'endOrderLv'");
    target.endOrderLv = finder.castView(view, R.id.end_order_lv, "field 'endOrderLv'");
    view = finder.findRequiredView(source, R.id.tv_end_older, "field 'tvTitol'");
    target.tvTitol = finder.castView(view, R.id.tv_end_older, "field 'tvTitol'");
  }

  @Override
  public void unbind(T target) {
    target.endOrderLv = null;
    target.tvTitol = null;
  }
}
