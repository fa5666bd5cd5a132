/*
 * Wires the settings screen's views to their fields on the target. Each id is looked up in the
 * source, cast to the field's type and stored. Nine of the thirteen views also get a click
 * listener that forwards to target.onClick, so one method routes every tap by view id. bind has to
 * run before the target reads any of these fields. unbind sets all thirteen back to null, so the
 * target no longer holds the views.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first id that cannot be found aborts binding with an
   * error quoting the description string. Fields bound before that point are set and the rest stay
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only shown in the error raised when the id is not found under
    // source or the cast fails.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the first one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the title view is only written to, never tapped.
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    // The pay label only shows text; taps for the pay setting go to lin_pay, which gets its own
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onClick'");
    target.tvDeal = finder.castView(view, R.id.tv_deal, "field 'tvDeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here; the id in R decides which view is bound.
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanb'");
    target.tvBanb = finder.castView(view, R.id.tv_banben, "field 'tvBanb'");
    view = finder.findRequiredView(source, R.id.lin_pay, "field 'linPay' and method 'onClick'");
    target.linPay = finder.castView(view, R.id.lin_pay, "field 'linPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_conn, "field 'linConn' and method 'onClick'");
    target.linConn = finder.castView(view, R.id.lin_conn, "field 'linConn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order; any click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.tvPay = null;
    target.tvService = null;
    target.tvAbout = null;
    target.tvDeal = null;
    target.tvCheck = null;
    target.tvExit = null;
    target.tvBanb = null;
    target.linPay = null;
    target.linConn = null;
  }
}
