/*
 * Connects InQueryOrderFragment's handleOrderWu and handleOrderLv fields to the views with those
 * ids under source, requiring both views to exist, and sets both fields back to null in unbind.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import com.sollerel.ehuigou.R;

public class InQueryOrderFragment$$ViewBinder<T extends com.sollerel.ehuigou.fragment.InQueryOrderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.handle_order_wu, "field 'handleOrderWu'");
    target.handleOrderWu = finder.castView(view, R.id.handle_order_wu, "field 'handleOrderWu'");
    view = finder.findRequiredView(source, R.id.handle_order_lv, "field 'handleOrderLv'");
    target.handleOrderLv = finder.castView(view, R.id.handle_order_lv, "field 'handleOrderLv'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView ends up here, so the fragment keeps no view
   * references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.handleOrderWu = null;
    target.handleOrderLv = null;
  }
}
