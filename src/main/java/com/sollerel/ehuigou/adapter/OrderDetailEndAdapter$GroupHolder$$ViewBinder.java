/*
 * Fills the eight GroupHolder fields from the views with matching ids in an order_handle_list row
 * when ButterKnife.bind(this, view) runs in GroupHolder's constructor, and nulls them all on
 * unbind. Each field is found with findRequiredView and then cast to its declared type with
 * castView, so a missing id or a view of the wrong type fails while binding, with the field name
 * in the message.
 */
package com.sollerel.ehuigou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class OrderDetailEndAdapter$GroupHolder$$ViewBinder<T extends OrderDetailEndAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted string only names the field in error messages; the id alone selects the view.
    view = finder.findRequiredView(source, R.id.order_handle_list_code, "field 'orderHandleListCode'");
    target.orderHandleListCode = finder.castView(view, R.id.order_handle_list_code, "field 'orderHandleListCode'");
    view = finder.findRequiredView(source, R.id.order_handle_list_delete, "field 'orderHandleListDelete'");
    target.orderHandleListDelete = finder.castView(view, R.id.order_handle_list_delete, "field 'orderHandleListDelete'");
    view = finder.findRequiredView(source, R.id.order_handle_list_edit, "field 'orderHandleListEdit'");
    target.orderHandleListEdit = finder.castView(view, R.id.order_handle_list_edit, "field 'orderHandleListEdit'");
    view = finder.findRequiredView(source, R.id.order_handle_list_end, "field 'orderHandleListEnd'");
    target.orderHandleListEnd = finder.castView(view, R.id.order_handle_list_end, "field 'orderHandleListEnd'");
    view = finder.findRequiredView(source, R.id.order_handle_list_phone, "field 'orderHandleListPhone'");
    target.orderHandleListPhone = finder.castView(view, R.id.order_handle_list_phone, "field 'orderHandleListPhone'");
    view = finder.findRequiredView(source, R.id.order_handle_list_price, "field 'orderHandleListPrice'");
    target.orderHandleListPrice = finder.castView(view, R.id.order_handle_list_price, "field 'orderHandleListPrice'");
    view = finder.findRequiredView(source, R.id.order_handle_list_click, "field 'orderHandleListClick'");
    target.orderHandleListClick = finder.castView(view, R.id.order_handle_list_click, "field 'orderHandleListClick'");
    view = finder.findRequiredView(source, R.id.order_handle_list_line, "field 'orderHandleListLine'");
    target.orderHandleListLine = finder.castView(view, R.id.order_handle_list_line, "field 'orderHandleListLine'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears exactly the fields set in bind, so the holder keeps no view references
    // afterwards.
    target.orderHandleListCode = null;
    target.orderHandleListDelete = null;
    target.orderHandleListEdit = null;
    target.orderHandleListEnd = null;
    target.orderHandleListPhone = null;
    target.orderHandleListPrice = null;
    target.orderHandleListClick = null;
    target.orderHandleListLine = null;
  }
}
