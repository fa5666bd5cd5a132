/*
 * Connects the order-update screen's widgets to the fields of UpdateOrderActivity through
 * ButterKnife's Finder, and detaches them again. bind looks up each view by its resource id in the
 * source, casts it to the field's type and stores it on the target. The cancel and confirm views
 * also get click listeners that forward to the target's onClick. unbind clears the same fourteen
 * fields that bind fills.
 */
package com.sollerel.ehuigou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ListViewScrollView;

public class UpdateOrderActivity$$ViewBinder<T extends UpdateOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the layout, and
    // the quoted text names the field in that error, so a layout without any one of these ids
    // stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.tv_up_num, "field 'tvSendmun'");
    // castView casts the found view to the field's declared type and reports a type mismatch using
    // the same field description.
    target.tvSendmun = finder.castView(view, R.id.tv_up_num, "field 'tvSendmun'");
    view = finder.findRequiredView(source, R.id.tv_upold_num, "field 'tvOldNum'");
    target.tvOldNum = finder.castView(view, R.id.tv_upold_num, "field 'tvOldNum'");
    view = finder.findRequiredView(source, R.id.tv_upnow, "field 'tvNowNum'");
    target.tvNowNum = finder.castView(view, R.id.tv_upnow, "field 'tvNowNum'");
    view = finder.findRequiredView(source, R.id.tv_up_cpen, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_up_cpen, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_upsend_time, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_upsend_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tv_up_sen, "field 'tvGetTime'");
    target.tvGetTime = finder.castView(view, R.id.tv_up_sen, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.tv_up_order, "field 'tvWULiuOrder'");
    target.tvWULiuOrder = finder.castView(view, R.id.tv_up_order, "field 'tvWULiuOrder'");
    view = finder.findRequiredView(source, R.id.tv_up_numtot, "field 'tv_up_numtot'");
    target.tv_up_numtot = finder.castView(view, R.id.tv_up_numtot, "field 'tv_up_numtot'");
    view = finder.findRequiredView(source, R.id.tv_upcargo_sta, "field 'tv_upcargo_sta'");
    target.tv_upcargo_sta = finder.castView(view, R.id.tv_upcargo_sta, "field 'tv_upcargo_sta'");
    view = finder.findRequiredView(source, R.id.iv_up_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_up_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.update_order_lv, "field 'lsv'");
    target.lsv = finder.castView(view, R.id.update_order_lv, "field 'lsv'");
    // The description names both the field and the onClick method because this single lookup
    // serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_update_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_update_cancel, "field 'tvCancel'");
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // on cancel or confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_con, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_update_con, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image gets no listener here; its click handling is set up in the activity's
    // initView.
    view = finder.findRequiredView(source, R.id.img_upleft, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.img_upleft, "field 'ivBack'");
  }

  /**
   * Clears the fields so the activity no longer holds references to its views; the click listeners
   * attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSendmun = null;
    target.tvOldNum = null;
    target.tvNowNum = null;
    target.tvCompany = null;
    target.tvSendTime = null;
    target.tvGetTime = null;
    target.tvWULiuOrder = null;
    target.tv_up_numtot = null;
    target.tv_upcargo_sta = null;
    target.ivAdd = null;
    target.lsv = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.ivBack = null;
  }
}
