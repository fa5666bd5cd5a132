/*
 * Generated binder that finds the empty-state layout and the order list by ID in the inflated view
 * and stores them in the fragment's fields, then clears both references again on unbind.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class EndQueryOrderFragment$$ViewBinder<T extends EndQueryOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.end_order_wu, "field 'endOrderWu'");
    target.endOrderWu = finder.castView(view, R.id.end_order_wu, "field 'endOrderWu'");
    view = finder.findRequiredView(source, R.id.end_order_lv, "field 'endOrderLv'");
    target.endOrderLv = finder.castView(view, R.id.end_order_lv, "field 'endOrderLv'");
  }

  /**
   * Nulls both fields, so any later use of them before another bind hits a null reference.
   */
  @Override
  public void unbind(T target) {
    target.endOrderWu = null;
    target.endOrderLv = null;
  }
}
