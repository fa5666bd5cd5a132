/*
 * Wires EvaluateActivity's nine layout views into its fields and routes three of them to its
 * onClick. bind looks up each view by id in source, casts it and stores it on the target. It
 * attaches debouncing click listeners to img_left, img_right and tv_value, and each forwards to
 * target.onClick, which switches on the view id. unbind sets the same nine fields back to null.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ExpandableListViewForScrollView;

public class EvaluateActivity$$ViewBinder<T extends com.sollerel.ehuigou.view.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with its description when an id is absent from source, so each of
   * these nine views must exist in the layout; castView then casts the view to the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so each listener is attached before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener drops rapid repeated taps before they reach target.onClick; the
    // same pattern is used for img_right and tv_value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.re_type, "field 'reType'");
    target.reType = finder.castView(view, R.id.re_type, "field 'reType'");
    view = finder.findRequiredView(source, R.id.re_case, "field 'reCase'");
    target.reCase = finder.castView(view, R.id.re_case, "field 'reCase'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.expand_list, "field 'expandList'");
    target.expandList = finder.castView(view, R.id.expand_list, "field 'expandList'");
    view = finder.findRequiredView(source, R.id.lin_topview, "field 'linTopview'");
    target.linTopview = finder.castView(view, R.id.lin_topview, "field 'linTopview'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.reType = null;
    target.reCase = null;
    target.tvValue = null;
    target.expandList = null;
    target.linTopview = null;
  }
}
