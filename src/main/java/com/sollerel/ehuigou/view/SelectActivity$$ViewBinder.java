/*
 * Connects SelectActivity's view fields to the views in its layout and sends their clicks to its
 * single onClick handler. bind looks up each id through the finder in a fixed order, casts the
 * view to the field's declared type and stores it on the target. For ten of the sixteen views it
 * also attaches a debouncing listener that passes the clicked view to target.onClick, while the
 * other six are only stored. unbind sets all sixteen fields back to null so the target stops
 * holding the views.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * Typed on T so the same binder serves SelectActivity and any subclass of it; the binder keeps no
 * state of its own between bind and unbind.
 */
public class SelectActivity$$ViewBinder<T extends SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reassigning it does not affect listeners already attached.
    View view;
    // findRequiredView fails on an absent id instead of returning null, so every listed view must
    // exist in the inflated layout before bind runs; the description string only names the field
    // and method in that failure message.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    // castView converts the found view to the field's type, ImageView here, and the description
    // names the field if that conversion fails.
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener ignores a click arriving while an earlier debounced click is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener calls the same handler, which tells the views apart by their ids.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar' and method 'onClick'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener here: the toolbar is only stored, and the activity installs it as its action
    // bar.
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    // Both lists get their layout managers and adapters later, from the activity.
    view = finder.findRequiredView(source, R.id.re_pinpai, "field 'rePinpai'");
    target.rePinpai = finder.castView(view, R.id.re_pinpai, "field 'rePinpai'");
    view = finder.findRequiredView(source, R.id.re_xinghao, "field 'reXinghao'");
    target.reXinghao = finder.castView(view, R.id.re_xinghao, "field 'reXinghao'");
    // Stored without a listener; its text is read when the search button is pressed.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_search, "field 'linSearch'");
    target.linSearch = finder.castView(view, R.id.lin_search, "field 'linSearch'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_dosearch, "field 'imgDosearch' and method 'onClick'");
    target.imgDosearch = finder.castView(view, R.id.img_dosearch, "field 'imgDosearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pingban, "field 'tvPingban' and method 'onClick'");
    target.tvPingban = finder.castView(view, R.id.tv_pingban, "field 'tvPingban'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_computer, "field 'tvComputer' and method 'onClick'");
    target.tvComputer = finder.castView(view, R.id.tv_computer, "field 'tvComputer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onClick'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_typesel, "field 'linTypesel'");
    target.linTypesel = finder.castView(view, R.id.lin_typesel, "field 'linTypesel'");
  }

  /**
   * Clears the same sixteen fields that bind set; listeners already attached to the views stay on
   * them, because only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.rePinpai = null;
    target.reXinghao = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.linSearch = null;
    target.imgSearch = null;
    target.imgDosearch = null;
    target.tvPhone = null;
    target.tvPingban = null;
    target.tvComputer = null;
    target.tvCamera = null;
    target.linTypesel = null;
  }
}
