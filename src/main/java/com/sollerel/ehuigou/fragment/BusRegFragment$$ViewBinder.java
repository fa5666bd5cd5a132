/*
 * Wires BusRegFragment's views to its fields: bind looks up each id in source, casts it into the
 * matching field, and gives the two address rows, the three photo slots and the register button a
 * debouncing click listener. Any missing id makes findRequiredView throw with the quoted text
 * naming the field. unbind clears all eleven fields but leaves the listeners on the views.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * Butter Knife binder for BusRegFragment. The pickers, the photo slots and btn_register all call
 * onClick(View).
 */
public class BusRegFragment$$ViewBinder<T extends com.sollerel.ehuigou.fragment.BusRegFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order; view is reused for each, so each listener is attached
   * before view moves on to the next id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text goes into the exception when et_busname is absent from the layout.
    view = finder.findRequiredView(source, R.id.et_busname, "field 'etBusname'");
    // castView casts to the field's type; a layout view of another type fails here rather than
    // later.
    target.etBusname = finder.castView(view, R.id.et_busname, "field 'etBusname'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The text names both the field and onClick, since this view serves both.
    view = finder.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onClick'");
    target.linAddress = finder.castView(view, R.id.lin_address, "field 'linAddress'");
    // Butter Knife's debouncer shares one enabled flag among its listeners, so a second tap
    // arriving before the main thread re-enables it is dropped, even on another of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_middle, "field 'tvAddressMiddle'");
    target.tvAddressMiddle = finder.castView(view, R.id.tv_address_middle, "field 'tvAddressMiddle'");
    view = finder.findRequiredView(source, R.id.lin_address_middle, "field 'linAddressMiddle' and method 'onClick'");
    target.linAddressMiddle = finder.castView(view, R.id.lin_address_middle, "field 'linAddressMiddle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each photo slot is stored as a field and also forwards its clicks, which the fragment maps
    // to slot 0, 1 or 2.
    view = finder.findRequiredView(source, R.id.img_photo1, "field 'imgPhoto1' and method 'onClick'");
    target.imgPhoto1 = finder.castView(view, R.id.img_photo1, "field 'imgPhoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_photo2, "field 'imgPhoto2' and method 'onClick'");
    target.imgPhoto2 = finder.castView(view, R.id.img_photo2, "field 'imgPhoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_photo3, "field 'imgPhoto3' and method 'onClick'");
    target.imgPhoto3 = finder.castView(view, R.id.img_photo3, "field 'imgPhoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button also routes through onClick, where it hands off to the presenter.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the fragment stops referencing the old view tree after its view is
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.etBusname = null;
    target.etUsername = null;
    target.etTel = null;
    target.tvAddress = null;
    target.linAddress = null;
    target.tvAddressMiddle = null;
    target.linAddressMiddle = null;
    target.imgPhoto1 = null;
    target.imgPhoto2 = null;
    target.imgPhoto3 = null;
    // The click listeners are not removed; they go away with the views themselves.
    target.btnRegister = null;
  }
}
