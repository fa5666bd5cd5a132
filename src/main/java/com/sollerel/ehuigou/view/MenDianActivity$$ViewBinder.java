/*
 * ButterKnife binder for MenDianActivity: bind finds each view by id, casts it into the matching
 * target field, and sends tv_menupdate clicks to target.onClick through a debouncing listener.
 * unbind nulls the five view fields.
 */
package com.sollerel.ehuigou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class MenDianActivity$$ViewBinder<T extends MenDianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_mendiann, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_mendiann, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_mendianname, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_mendianname, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_local, "field 'tvLocal'");
    target.tvLocal = finder.castView(view, R.id.tv_local, "field 'tvLocal'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.iv_men, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_men, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_menupdate, "method 'onClick'");
    // The debouncing listener drops clicks that come in rapid succession, so one tap starts at
    // most one MenActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvStore = null;
    target.tvStoreName = null;
    target.tvLocal = null;
    target.tvMinute = null;
    target.ivBack = null;
  }
}
