/*
 * Binds EvaluationResultShowActivity's annotated fields to their views by id and sends img_left
 * clicks to the activity's onClick; unbind clears the same fields.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class EvaluationResultShowActivity$$ViewBinder<T extends EvaluationResultShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhoneName'");
    target.tvPhoneName = finder.castView(view, R.id.tv_phone_name, "field 'tvPhoneName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.listView, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a fast double tap on the back arrow calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all five field references; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvPhoneName = null;
    target.mLv = null;
    target.toolbarTextview = null;
    target.tvTitleToolbar = null;
    target.imgLeft = null;
  }
}
