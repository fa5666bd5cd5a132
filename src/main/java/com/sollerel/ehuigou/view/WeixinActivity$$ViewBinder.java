/*
 * Connects WeixinActivity's layout to its four view fields and sends clicks on img_left through a
 * debounced listener to target.onClick. unbind sets the same four fields back to null. Each lookup
 * is required, so an id missing from the layout makes bind throw at that view.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class WeixinActivity$$ViewBinder<T extends WeixinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img_left is the only view that gets a click listener; the other three are bound as fields
    // only.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    // lotteryWeb must be set here before onCreate configures the WebView and loads its page.
    view = finder.findRequiredView(source, R.id.lottery_web, "field 'lotteryWeb'");
    target.lotteryWeb = finder.castView(view, R.id.lottery_web, "field 'lotteryWeb'");
  }

  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.lotteryWeb = null;
  }
}
