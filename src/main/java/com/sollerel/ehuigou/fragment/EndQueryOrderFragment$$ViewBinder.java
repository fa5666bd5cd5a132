package com.sollerel.ehuigou.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.AutoListView;

/**
 * Looks up both views by id; findRequiredView fails if either id is absent from the layout.
 */
public class EndQueryOrderFragment$$ViewBinder<T extends EndQueryOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.end_order_wu, "field 'endOrderWu'");
    target.endOrderWu = (LinearLayout) finder.castView(view, R.id.end_order_wu, "field 'endOrderWu'");
    view = (View) finder.findRequiredView(source, R.id.end_order_lv, "field 'endOrderLv'");
    target.endOrderLv = (AutoListView) finder.castView(view, R.id.end_order_lv, "field 'endOrderLv'");
  }

  @Override
  public void unbind(T target) {
    target.endOrderWu = null;
    target.endOrderLv = null;
  }
}
