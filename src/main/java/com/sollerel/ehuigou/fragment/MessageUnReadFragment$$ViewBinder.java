/*
 * Looks up the required read_lv view in the given source and casts it into the target's readLv
 * field on bind, then sets that field back to null on unbind.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class MessageUnReadFragment$$ViewBinder<T extends MessageUnReadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.read_lv, "field 'readLv'");
    target.readLv = finder.castView(view, R.id.read_lv, "field 'readLv'");
  }

  @Override public void unbind(T target) {
    target.readLv = null;
  }
}
