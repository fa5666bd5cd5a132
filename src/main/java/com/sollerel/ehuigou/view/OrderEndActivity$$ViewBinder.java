/*
 * Wires the views of the OrderEndActivity layout into that activity's fields and sends clicks on
 * the back image and the submit button to the activity's onClick. bind looks up each required id
 * in the source, casts the view to the field's type and stores it on the target. unbind clears the
 * same ten fields. bind must run before any of these fields are read, and both listeners pass
 * along the clicked view so that onClick can switch on its id.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.SubmitButton;
import com.sollerel.ehuigou.views.ExpandableListViewForScrollView;

public class OrderEndActivity$$ViewBinder<T extends OrderEndActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description string is what findRequiredView
    // reports when an id is absent, so a layout that lacks any of these ids fails here instead of
    // leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so fast taps do not close the screen or open sharing twice.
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
    view = finder.findRequiredView(source, R.id.order_end_id, "field 'orderEndId'");
    target.orderEndId = finder.castView(view, R.id.order_end_id, "field 'orderEndId'");
    view = finder.findRequiredView(source, R.id.order_end_time, "field 'orderEndTime'");
    target.orderEndTime = finder.castView(view, R.id.order_end_time, "field 'orderEndTime'");
    view = finder.findRequiredView(source, R.id.order_end_store, "field 'orderEndStore'");
    target.orderEndStore = finder.castView(view, R.id.order_end_store, "field 'orderEndStore'");
    view = finder.findRequiredView(source, R.id.order_end_num, "field 'orderEndNum'");
    target.orderEndNum = finder.castView(view, R.id.order_end_num, "field 'orderEndNum'");
    view = finder.findRequiredView(source, R.id.order_end_bottom, "field 'orderEndBottom'");
    target.orderEndBottom = finder.castView(view, R.id.order_end_bottom, "field 'orderEndBottom'");
    view = finder.findRequiredView(source, R.id.order_end_lv, "field 'orderEndLv'");
    target.orderEndLv = finder.castView(view, R.id.order_end_lv, "field 'orderEndLv'");
    view = finder.findRequiredView(source, R.id.order_bur_end, "field 'sb' and method 'onClick'");
    target.sb = finder.castView(view, R.id.order_bur_end, "field 'sb'");
    // The submit button gets the same kind of listener, so both clickable views reach a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listeners stay attached to their views.
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.orderEndId = null;
    target.orderEndTime = null;
    target.orderEndStore = null;
    target.orderEndNum = null;
    target.orderEndBottom = null;
    target.orderEndLv = null;
    target.sb = null;
  }
}
