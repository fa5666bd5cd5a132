/*
 * Fills ChildHolder's orderAttributeLv from the order_attribute_lv view when ButterKnife.bind
 * runs, and clears it on unbind; a missing id fails with the field name in the message.
 */
package com.sollerel.ehuigou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class OrderDetailEndAdapter$ChildHolder$$ViewBinder<T extends OrderDetailEndAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_attribute_lv, "field 'orderAttributeLv'");
    target.orderAttributeLv = finder.castView(view, R.id.order_attribute_lv, "field 'orderAttributeLv'");
  }

  @Override
  public void unbind(T target) {
    target.orderAttributeLv = null;
  }
}
