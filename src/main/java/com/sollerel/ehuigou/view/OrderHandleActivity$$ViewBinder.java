/*
 * Wires OrderHandleActivity's widgets and click handling to its inflated layout. bind looks up
 * each required id in source and casts it into the matching target field. For the back arrow, the
 * add row and the submit button it also attaches a listener that forwards to target.onClick, which
 * tells them apart by view id. unbind later clears every field bind set, so bind must run first.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ExpandableListViewForScrollView;

public class OrderHandleActivity$$ViewBinder<T extends OrderHandleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field and method, so a layout without
   * one of these ids fails at bind time with that text rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables, so a quick
    // double tap reaches onClick once; p0 is the tapped view, whose id picks the branch.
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
    view = finder.findRequiredView(source, R.id.order_handle_id, "field 'orderHandleId'");
    target.orderHandleId = finder.castView(view, R.id.order_handle_id, "field 'orderHandleId'");
    view = finder.findRequiredView(source, R.id.order_handle_time, "field 'orderHandleTime'");
    target.orderHandleTime = finder.castView(view, R.id.order_handle_time, "field 'orderHandleTime'");
    view = finder.findRequiredView(source, R.id.order_handle_store, "field 'orderHandleStore'");
    target.orderHandleStore = finder.castView(view, R.id.order_handle_store, "field 'orderHandleStore'");
    view = finder.findRequiredView(source, R.id.order_handle_num, "field 'orderHandleNum'");
    target.orderHandleNum = finder.castView(view, R.id.order_handle_num, "field 'orderHandleNum'");
    // The order list is cast to the project's ExpandableListViewForScrollView type, so the view at
    // this id must be of that class or the cast fails here.
    view = finder.findRequiredView(source, R.id.order_handle_lv, "field 'orderHandleLv'");
    target.orderHandleLv = finder.castView(view, R.id.order_handle_lv, "field 'orderHandleLv'");
    view = finder.findRequiredView(source, R.id.order_handle_add, "field 'orderHandleAdd' and method 'onClick'");
    target.orderHandleAdd = finder.castView(view, R.id.order_handle_add, "field 'orderHandleAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_handle_price, "field 'orderHandlePrice'");
    target.orderHandlePrice = finder.castView(view, R.id.order_handle_price, "field 'orderHandlePrice'");
    view = finder.findRequiredView(source, R.id.order_handle_submit, "field 'orderHandleSubmit' and method 'onClick'");
    target.orderHandleSubmit = finder.castView(view, R.id.order_handle_submit, "field 'orderHandleSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only nulls the references; listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.orderHandleId = null;
    target.orderHandleTime = null;
    target.orderHandleStore = null;
    target.orderHandleNum = null;
    target.orderHandleLv = null;
    target.orderHandleAdd = null;
    target.orderHandlePrice = null;
    target.orderHandleSubmit = null;
  }
}
