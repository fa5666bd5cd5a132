/*
 * Binds OrderFragment's views. It puts the phone and code inputs and the verify and submit buttons
 * into the target's fields. Clicks on the verify, submit and my-orders views go to target.onClick
 * through debouncing listeners. The my-orders view gets only a listener and no field. unbind
 * clears the four fields but leaves the listeners on the views.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fm_order_phone, "field 'fmOrderPhone'");
    target.fmOrderPhone = finder.castView(view, R.id.fm_order_phone, "field 'fmOrderPhone'");
    view = finder.findRequiredView(source, R.id.fm_order_code, "field 'fmOrderCode'");
    target.fmOrderCode = finder.castView(view, R.id.fm_order_code, "field 'fmOrderCode'");
    // The description names both the field and the method, so the error for a missing view reports
    // both uses.
    view = finder.findRequiredView(source, R.id.fm_order_yzm, "field 'fmOrderYzm' and method 'onClick'");
    target.fmOrderYzm = finder.castView(view, R.id.fm_order_yzm, "field 'fmOrderYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_order_submit, "field 'fmOrderSubmit' and method 'onClick'");
    target.fmOrderSubmit = finder.castView(view, R.id.fm_order_submit, "field 'fmOrderSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_order_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.fmOrderPhone = null;
    target.fmOrderCode = null;
    target.fmOrderYzm = null;
    target.fmOrderSubmit = null;
  }
}
