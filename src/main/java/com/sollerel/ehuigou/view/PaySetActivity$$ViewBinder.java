/*
 * Wires PaySetActivity's toolbar, payment status text and Alipay row to its layout. bind finds
 * each required id in source and casts it into the target field. For the back arrow, the right
 * image and the Alipay row it also attaches a debounced listener that forwards to target.onClick,
 * which branches on view id. unbind clears the six fields bind set.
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

public class PaySetActivity$$ViewBinder<T extends PaySetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here with the quoted field name, at bind time
    // rather than on first use.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_states, "field 'tvZhifuStates'");
    target.tvZhifuStates = finder.castView(view, R.id.tv_zhifu_states, "field 'tvZhifuStates'");
    view = finder.findRequiredView(source, R.id.lin_pay_zhifu, "field 'linPayZhifu' and method 'onClick'");
    target.linPayZhifu = finder.castView(view, R.id.lin_pay_zhifu, "field 'linPayZhifu'");
    // The debounced listener lets one tap through and drops repeats until it re-enables, so a
    // double tap on the row opens the Alipay screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears references only; listeners set in bind remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.tvZhifuStates = null;
    target.linPayZhifu = null;
  }
}
