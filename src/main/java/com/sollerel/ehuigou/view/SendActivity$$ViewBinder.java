/*
 * Wires a SendActivity's views into its fields once its layout has been set. bind looks up each
 * view by resource id, casts it to the field's type, stores it on the target and attaches a click
 * handler to one of them. unbind clears the same fields again. ButterKnife.bind in the activity
 * runs bind, so the layout must already contain every id listed here.
 */
package com.sollerel.ehuigou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ListViewScrollView;

public class SendActivity$$ViewBinder<T extends com.sollerel.ehuigou.view.SendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout lacking one of these views stops binding at that point instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.tv_re_num, "field 'tvBianhao'");
    target.tvBianhao = finder.castView(view, R.id.tv_re_num, "field 'tvBianhao'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tv_old_num, "field 'tvJiujiCont'");
    target.tvJiujiCont = finder.castView(view, R.id.tv_old_num, "field 'tvJiujiCont'");
    view = finder.findRequiredView(source, R.id.tv_cargo_sta, "field 'tvWuliuStation'");
    target.tvWuliuStation = finder.castView(view, R.id.tv_cargo_sta, "field 'tvWuliuStation'");
    view = finder.findRequiredView(source, R.id.tv_take_timee, "field 'tvGetTime'");
    target.tvGetTime = finder.castView(view, R.id.tv_take_timee, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.tv_kuaidi, "field 'tvConpany'");
    target.tvConpany = finder.castView(view, R.id.tv_kuaidi, "field 'tvConpany'");
    view = finder.findRequiredView(source, R.id.tv_wuliu_order, "field 'tvWuliuNum'");
    target.tvWuliuNum = finder.castView(view, R.id.tv_wuliu_order, "field 'tvWuliuNum'");
    view = finder.findRequiredView(source, R.id.tv_now, "field 'tvNowCont'");
    target.tvNowCont = finder.castView(view, R.id.tv_now, "field 'tvNowCont'");
    view = finder.findRequiredView(source, R.id.tv_send_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_send_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.end_order_lv, "field 'lsv'");
    target.lsv = finder.castView(view, R.id.end_order_lv, "field 'lsv'");
    view = finder.findRequiredView(source, R.id.tv_titolnum, "field 'tvNun'");
    target.tvNun = finder.castView(view, R.id.tv_titolnum, "field 'tvNun'");
    // The description names both the field and onClick because this one view feeds both. The
    // listener below forwards clicks to the activity's onClick, which starts the refresh request.
    view = finder.findRequiredView(source, R.id.tv_evluanowww, "field 'tv_evluanowww' and method 'onClick'");
    target.tv_evluanowww = finder.castView(view, R.id.tv_evluanowww, "field 'tv_evluanowww'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap produces only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seleft, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.img_seleft, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    // unbind only drops the field references. The click listener attached in bind stays on the
    // view, and any later access to these fields sees null.
    target.tvBianhao = null;
    target.tvSendTime = null;
    target.tvJiujiCont = null;
    target.tvWuliuStation = null;
    target.tvGetTime = null;
    target.tvConpany = null;
    target.tvWuliuNum = null;
    target.tvNowCont = null;
    target.tvUpdate = null;
    target.lsv = null;
    target.tvNun = null;
    target.tv_evluanowww = null;
    target.ivBack = null;
  }
}
