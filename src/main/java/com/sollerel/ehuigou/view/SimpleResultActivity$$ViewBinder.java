/*
 * Connects the annotated view fields of a SimpleResultActivity to the views in its layout. bind
 * looks up each field's resource id in source through the ButterKnife Finder with
 * findRequiredView, then casts the view to the field's type with castView. unbind sets the same
 * fields back to null. The quoted "field …" strings name the target field and appear in the error
 * raised when a required view is missing or has the wrong type.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.GridViewForScrollView;
import com.sollerel.ehuigou.views.ListViewForScrollView;

public class SimpleResultActivity$$ViewBinder<T extends SimpleResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast pass the same id and description, so both report the same field if they
    // fail.
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhoneName'");
    target.tvPhoneName = finder.castView(view, R.id.tv_phone_name, "field 'tvPhoneName'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.img_state, "field 'imgState'");
    view = finder.findRequiredView(source, R.id.tv_phone_price, "field 'tvPhonePrice'");
    target.tvPhonePrice = finder.castView(view, R.id.tv_phone_price, "field 'tvPhonePrice'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // Field names need not match ids: butAgain comes from tv_examination, gv from gridView and
    // tvAgainSubmit from tv_again_photo.
    view = finder.findRequiredView(source, R.id.tv_examination, "field 'butAgain'");
    target.butAgain = finder.castView(view, R.id.tv_examination, "field 'butAgain'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'butOk'");
    target.butOk = finder.castView(view, R.id.tv_ok, "field 'butOk'");
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    // castView targets the support Toolbar type here, so the view under toolbar_textview must be
    // that class.
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gv'");
    target.gv = finder.castView(view, R.id.gridView, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_again_photo, "field 'tvAgainSubmit'");
    target.tvAgainSubmit = finder.castView(view, R.id.tv_again_photo, "field 'tvAgainSubmit'");
    // linHandler and reHandler are cast to LinearLayout and RelativeLayout, so the layout must use
    // those container types for these ids.
    view = finder.findRequiredView(source, R.id.lin_handler, "field 'linHandler'");
    target.linHandler = finder.castView(view, R.id.lin_handler, "field 'linHandler'");
    view = finder.findRequiredView(source, R.id.tv_hiht_msg, "field 'tvHihtMsg'");
    target.tvHihtMsg = finder.castView(view, R.id.tv_hiht_msg, "field 'tvHihtMsg'");
    view = finder.findRequiredView(source, R.id.re_handler, "field 'reHandler'");
    target.reHandler = finder.castView(view, R.id.re_handler, "field 'reHandler'");
  }

  /**
   * Clears all fifteen fields set by bind, in the same order, dropping the activity's references
   * to the views.
   */
  @Override public void unbind(T target) {
    target.tvPhoneName = null;
    target.imgState = null;
    target.tvPhonePrice = null;
    target.listView = null;
    target.butAgain = null;
    target.butOk = null;
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.gv = null;
    target.tvMsg = null;
    target.tvAgainSubmit = null;
    target.linHandler = null;
    target.tvHihtMsg = null;
    target.reHandler = null;
  }
}
