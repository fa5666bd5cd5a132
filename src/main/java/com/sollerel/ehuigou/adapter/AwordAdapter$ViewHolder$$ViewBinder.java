/*
 * Binds the four views of an AwordAdapter.ViewHolder by id through ButterKnife's Finder, and
 * clears them on unbind. findRequiredView fails with the given field description if an id is
 * absent from the inflated row, so these ids must match the holder's @Bind annotations and the
 * item_aword_list layout. unbind sets every field to null so the holder no longer references the
 * row's views.
 */
package com.sollerel.ehuigou.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;

public class AwordAdapter$ViewHolder$$ViewBinder<T extends AwordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.lin_item, "field 'linItem'");
    target.linItem = finder.castView(view, R.id.lin_item, "field 'linItem'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.tvReceive = null;
    target.linItem = null;
  }
}
