/*
 * Connects RegisterActivity's five view fields to their views by id, and clears them again. bind
 * stores each found view on the target, cast to the field's type. It also gives the back image a
 * debounced click listener that calls the no-argument onClick. unbind sets the same fields to
 * null. Every lookup is required, so a layout missing any of these ids fails at bind with the
 * description given.
 */
package com.sollerel.ehuigou.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a rapid double
    // tap closes the screen through onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.tab_resister, "field 'tabResister'");
    target.tabResister = finder.castView(view, R.id.tab_resister, "field 'tabResister'");
    view = finder.findRequiredView(source, R.id.view_register, "field 'viewRegister'");
    target.viewRegister = finder.castView(view, R.id.view_register, "field 'viewRegister'");
  }

  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.tabResister = null;
    target.viewRegister = null;
  }
}
