/*
 * Generated ButterKnife binder that attaches the activity's views by resource id and wires four of
 * them to the activity's single click handler. bind() fills the ten widget fields on the target
 * and installs click listeners; unbind() releases those field references. bind() must run before
 * the activity touches any of these fields, and unbind() leaves them null again.
 */
package com.sollerel.ehuigou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ListViewScrollView;

public class SendOrderActivity$$ViewBinder<T extends com.sollerel.ehuigou.view.SendOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved through findRequiredView, so a layout lacking one of these ids fails at
   * bind time, and the quoted field and method names appear in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_up_numm, "field 'WLCon'");
    target.WLCon = finder.castView(view, R.id.tv_up_numm, "field 'WLCon'");
    view = finder.findRequiredView(source, R.id.tv_upnowww, "field 'WLperson'");
    target.WLperson = finder.castView(view, R.id.tv_upnowww, "field 'WLperson'");
    view = finder.findRequiredView(source, R.id.tv_upcargo_staa, "field 'WLArear'");
    target.WLArear = finder.castView(view, R.id.tv_upcargo_staa, "field 'WLArear'");
    view = finder.findRequiredView(source, R.id.tv_up_numtott, "field 'WLTitol'");
    target.WLTitol = finder.castView(view, R.id.tv_up_numtott, "field 'WLTitol'");
    view = finder.findRequiredView(source, R.id.iv_up_addd, "field 'WLAdd'");
    target.WLAdd = finder.castView(view, R.id.iv_up_addd, "field 'WLAdd'");
    view = finder.findRequiredView(source, R.id.tv_up_cpenn, "field 'Xianxi'");
    target.Xianxi = finder.castView(view, R.id.tv_up_cpenn, "field 'Xianxi'");
    view = finder.findRequiredView(source, R.id.update_order_lvv, "field 'lsv'");
    target.lsv = finder.castView(view, R.id.update_order_lvv, "field 'lsv'");
    // The four clickable views get a DebouncingOnClickListener that forwards to target.onClick.
    // ButterKnife's debouncing drops a second click that arrives before the first has been
    // handled.
    view = finder.findRequiredView(source, R.id.img_upleft, "field 'IvBack' and method 'onClick'");
    target.IvBack = finder.castView(view, R.id.img_upleft, "field 'IvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_cancel, "field 'TvCancel' and method 'onClick'");
    target.TvCancel = finder.castView(view, R.id.tv_update_cancel, "field 'TvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_ok, "field 'TvOk' and method 'onClick'");
    target.TvOk = finder.castView(view, R.id.tv_update_ok, "field 'TvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id has no field, so only the click listener is attached and unbind() has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_upsend_timee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind() stay on the views and keep
   * a reference to the target.
   */
  @Override public void unbind(T target) {
    target.WLCon = null;
    target.WLperson = null;
    target.WLArear = null;
    target.WLTitol = null;
    target.WLAdd = null;
    target.Xianxi = null;
    target.lsv = null;
    target.IvBack = null;
    target.TvCancel = null;
    target.TvOk = null;
  }
}
