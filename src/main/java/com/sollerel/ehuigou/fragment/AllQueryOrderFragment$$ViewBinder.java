package com.sollerel.ehuigou.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.AutoListView;

public class AllQueryOrderFragment$$ViewBinder<T extends AllQueryOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_order_wu, "field 'allOrderWu'");
    target.allOrderWu = (LinearLayout) finder.castView(view, R.id.all_order_wu, "field 'allOrderWu'");
    view = (View) finder.findRequiredView(source, R.id.all_order_lv, "field 'allOrderLv'");
    target.allOrderLv = (AutoListView) finder.castView(view, R.id.all_order_lv, "field 'allOrderLv'");
  }

  /**
   * Clears the fields so the fragment holds no views after onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.allOrderWu = null;
    target.allOrderLv = null;
  }
}
