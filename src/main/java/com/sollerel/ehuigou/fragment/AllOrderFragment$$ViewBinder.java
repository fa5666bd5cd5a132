/*
 * Connects AllOrderFragment's two view fields to the views with ids all_order_wu and all_order_lv
 * inside the given source, casting each to the field's type, and releases them again. bind needs
 * the layout to exist already; unbind sets both fields back to null so the fragment stops holding
 * its views.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, instead of
    // returning null.
    view = finder.findRequiredView(source, R.id.all_order_wu, "field 'allOrderWu'");
    target.allOrderWu = finder.castView(view, R.id.all_order_wu, "field 'allOrderWu'");
    view = finder.findRequiredView(source, R.id.all_order_lv, "field 'allOrderLv'");
    target.allOrderLv = finder.castView(view, R.id.all_order_lv, "field 'allOrderLv'");
  }

  @Override
  public void unbind(T target) {
    target.allOrderWu = null;
    target.allOrderLv = null;
  }
}
