/*
 * Wires a MyOrderActivity to its layout. bind looks up each required view by id in source, casts
 * it to the field's type and stores it on the target. unbind clears those same fields so the
 * activity stops holding the views.
 */
package com.sollerel.ehuigou.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is the only view here that also gets a click handler.
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to
    // target.onClick, which picks its branch by view id.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView fails if an id is absent from source, so every view listed here must exist
    // in the layout the activity inflated.
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.myorder_tab, "field 'myorderTab'");
    target.myorderTab = finder.castView(view, R.id.myorder_tab, "field 'myorderTab'");
    view = finder.findRequiredView(source, R.id.myorder_vp, "field 'myorderVp'");
    target.myorderVp = finder.castView(view, R.id.myorder_vp, "field 'myorderVp'");
  }

  /**
   * Nulls exactly the five fields bind set. The click listener is not removed and stays attached
   * to the view.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.myorderTab = null;
    target.myorderVp = null;
  }
}
