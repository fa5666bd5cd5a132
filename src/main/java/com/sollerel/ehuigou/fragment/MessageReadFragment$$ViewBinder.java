/*
 * Finds the view with id read_lv under source, requiring it to exist, casts it into
 * MessageReadFragment's readLv, and unbind sets readLv back to null.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import com.sollerel.ehuigou.R;

public class MessageReadFragment$$ViewBinder<T extends com.sollerel.ehuigou.fragment.MessageReadFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.read_lv, "field 'readLv'");
    target.readLv = finder.castView(view, R.id.read_lv, "field 'readLv'");
  }

  @Override public void unbind(T target) {
    target.readLv = null;
  }
}
