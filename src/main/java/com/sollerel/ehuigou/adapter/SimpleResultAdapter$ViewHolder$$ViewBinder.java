/*
 * Fills the three view fields of SimpleResultAdapter.ViewHolder from a row view by id through
 * ButterKnife's Finder; findRequiredView fails when an id is absent, naming the field in its
 * message.
 */
package com.sollerel.ehuigou.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class SimpleResultAdapter$ViewHolder$$ViewBinder<T extends SimpleResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key1, "field 'tvKey1'");
    target.tvKey1 = finder.castView(view, R.id.tv_key1, "field 'tvKey1'");
    view = finder.findRequiredView(source, R.id.tv_value1, "field 'tvValue1'");
    target.tvValue1 = finder.castView(view, R.id.tv_value1, "field 'tvValue1'");
    view = finder.findRequiredView(source, R.id.re_one, "field 'reOne'");
    target.reOne = finder.castView(view, R.id.re_one, "field 'reOne'");
  }

  /**
   * Clears the same three fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvKey1 = null;
    target.tvValue1 = null;
    target.reOne = null;
  }
}
