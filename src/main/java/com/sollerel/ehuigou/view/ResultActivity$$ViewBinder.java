/*
 * Butter Knife binder for ResultActivity: bind looks up each view in the source, casts it into the
 * matching field, and makes both clickable views forward to target.onClick, while unbind sets all
 * five fields back to null.
 */
package com.sollerel.ehuigou.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * Butter Knife binder for ResultActivity; img_left and btn_result both call onClick(View).
 */
public class ResultActivity$$ViewBinder<T extends com.sollerel.ehuigou.view.ResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the layout lacks the id, so a renamed
    // id shows up at bind time.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // Butter Knife's debouncing listener ignores further clicks until the next frame, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.btn_result, "field 'btnResult' and method 'onClick'");
    target.btnResult = finder.castView(view, R.id.btn_result, "field 'btnResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected after the activity unbinds.
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.tvResult = null;
    target.btnResult = null;
  }
}
