/*
 * Wires MainActivity's tab bar. bind finds each required view by id in the source and casts it
 * into the matching target field: the radio group and the five tab buttons. unbind sets those same
 * six fields back to null. A missing id makes findRequiredView fail with the quoted field
 * description, so any layout change must keep all six ids.
 */
package com.sollerel.ehuigou.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_btn, "field 'groupBtn'");
    target.groupBtn = finder.castView(view, R.id.group_btn, "field 'groupBtn'");
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'");
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'");
    view = finder.findRequiredView(source, R.id.btn_market, "field 'btnMarket'");
    target.btnMarket = finder.castView(view, R.id.btn_market, "field 'btnMarket'");
    view = finder.findRequiredView(source, R.id.btn_custom, "field 'btnCustom'");
    target.btnCustom = finder.castView(view, R.id.btn_custom, "field 'btnCustom'");
    view = finder.findRequiredView(source, R.id.btn_QR, "field 'btnQR'");
    target.btnQR = finder.castView(view, R.id.btn_QR, "field 'btnQR'");
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.groupBtn = null;
    target.btnHome = null;
    target.btnOrder = null;
    target.btnMarket = null;
    target.btnCustom = null;
    target.btnQR = null;
  }
}
