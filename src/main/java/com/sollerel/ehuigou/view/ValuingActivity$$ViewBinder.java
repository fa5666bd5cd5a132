/*
 * Wires ValuingActivity's layout into its fields and click handler. bind looks up each view by id
 * in source through the Finder and casts it into the matching target field. It attaches debounced
 * listeners that all call target.onClick, which then switches on the view id. unbind clears the
 * same seven fields. bind must run before any field is read, and ValuingActivity calls
 * ButterKnife.bind right after setContentView.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ListViewForScrollView;

public class ValuingActivity$$ViewBinder<T extends ValuingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhoneName'");
    target.tvPhoneName = finder.castView(view, R.id.tv_phone_name, "field 'tvPhoneName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listview'");
    target.listview = finder.castView(view, R.id.listView, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lin_is_on_lin_check, "field 'linCheck'");
    target.linCheck = finder.castView(view, R.id.lin_is_on_lin_check, "field 'linCheck'");
    // The id tv_phone_state feeds the field tvPhonePrice; the names differ, so renaming either
    // side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_phone_state, "field 'tvPhonePrice'");
    target.tvPhonePrice = finder.castView(view, R.id.tv_phone_state, "field 'tvPhonePrice'");
    // tv_next and tv_reselect get only a listener and no field, because the activity handles them
    // only by view id inside onClick.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reselect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.tvPhoneName = null;
    target.listview = null;
    target.linCheck = null;
    target.tvPhonePrice = null;
  }
}
