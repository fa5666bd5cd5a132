/*
 * Connects ComRegFragment's form views to its fields and attaches click handlers to four of them,
 * then clears those fields again on unbind. bind looks up each view by id in source, casts it to
 * the field's type and stores it on target; the description string passed with each lookup is the
 * text ButterKnife puts in the error it throws when a required view is missing or has the wrong
 * type. The register button and the three picker rows (province, city, store type) get click
 * listeners that forward into the fragment's onClick methods. unbind nulls the same fourteen
 * fields that bind sets.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class ComRegFragment$$ViewBinder<T extends com.sollerel.ehuigou.fragment.ComRegFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup reuses the one local view variable, so each click listener has to be attached
   * right after its view is found and before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comname, "field 'etComname'");
    target.etComname = finder.castView(view, R.id.et_comname, "field 'etComname'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_alladdress, "field 'etAlladdress'");
    target.etAlladdress = finder.castView(view, R.id.et_alladdress, "field 'etAlladdress'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister', method 'onClick', and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // A register click runs both handlers in this order: first the no-argument onClick, then
    // onClick(View) with the clicked button. DebouncingOnClickListener drops a click that comes
    // too soon after the previous one, so a quick double tap does not register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_middle, "field 'tvAddressMiddle'");
    target.tvAddressMiddle = finder.castView(view, R.id.tv_address_middle, "field 'tvAddressMiddle'");
    view = finder.findRequiredView(source, R.id.img_address, "field 'imgAddress'");
    target.imgAddress = finder.castView(view, R.id.img_address, "field 'imgAddress'");
    view = finder.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onClick'");
    target.linAddress = finder.castView(view, R.id.lin_address, "field 'linAddress'");
    // The row passes itself to onClick(View), which picks its action from the view's id. Clicking
    // anywhere on the row, not only on its text or icon, opens the province picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_address_middle, "field 'imgAddressMiddle'");
    target.imgAddressMiddle = finder.castView(view, R.id.img_address_middle, "field 'imgAddressMiddle'");
    view = finder.findRequiredView(source, R.id.lin_address_middle, "field 'linAddressMiddle' and method 'onClick'");
    target.linAddressMiddle = finder.castView(view, R.id.lin_address_middle, "field 'linAddressMiddle'");
    // The city row uses the same shared handler, which switches on R.id.lin_address_middle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_typecom, "field 'tvTypecom'");
    target.tvTypecom = finder.castView(view, R.id.tv_typecom, "field 'tvTypecom'");
    view = finder.findRequiredView(source, R.id.img_typecom, "field 'imgTypecom'");
    target.imgTypecom = finder.castView(view, R.id.img_typecom, "field 'imgTypecom'");
    view = finder.findRequiredView(source, R.id.lin_typecom, "field 'linTypecom' and method 'onClick'");
    target.linTypecom = finder.castView(view, R.id.lin_typecom, "field 'linTypecom'");
    // The store-type row also forwards to onClick(View), which switches on R.id.lin_typecom.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. Listeners set in bind stay on the views, but once the views are
   * dropped nothing refers to them anymore.
   */
  @Override
  public void unbind(T target) {
    target.etComname = null;
    target.etUsername = null;
    target.etTel = null;
    target.etAlladdress = null;
    target.btnRegister = null;
    target.tvAddress = null;
    target.tvAddressMiddle = null;
    target.imgAddress = null;
    target.linAddress = null;
    target.imgAddressMiddle = null;
    target.linAddressMiddle = null;
    target.tvTypecom = null;
    target.imgTypecom = null;
    target.linTypecom = null;
  }
}
