/*
 * Binds an Order activity to its layout. bind finds nine required views by id, casts each to its
 * field's type and stores it on the target. It also hooks the back image and the add row to
 * target.onClick. unbind sets those nine fields back to null.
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

public class Order$$ViewBinder<T extends com.sollerel.ehuigou.view.Order> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both clickable views forward to the same target.onClick, which tells them apart by view id.
    // The debouncing wrapper drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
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
    // The ids for the deal number and time end in 1 while the field names don't. The description
    // string names the field, so an error for a missing view points at orderHandleId.
    view = finder.findRequiredView(source, R.id.order_handle_id1, "field 'orderHandleId'");
    target.orderHandleId = finder.castView(view, R.id.order_handle_id1, "field 'orderHandleId'");
    view = finder.findRequiredView(source, R.id.order_handle_time1, "field 'orderHandleTime'");
    target.orderHandleTime = finder.castView(view, R.id.order_handle_time1, "field 'orderHandleTime'");
    view = finder.findRequiredView(source, R.id.order_handle_store, "field 'orderHandleStore'");
    target.orderHandleStore = finder.castView(view, R.id.order_handle_store, "field 'orderHandleStore'");
    view = finder.findRequiredView(source, R.id.order_handle_num, "field 'orderHandleNum'");
    target.orderHandleNum = finder.castView(view, R.id.order_handle_num, "field 'orderHandleNum'");
    // castView checks the found view against the field type, so R.id.order_handle_lv must be an
    // ExpandableListViewForScrollView in the layout or binding fails.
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
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on the views.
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
  }
}
