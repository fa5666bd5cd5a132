/*
 * Wires RewordActivity's views for ButterKnife. bind looks up each required view in source, casts
 * it into the target's field, and gives the five clickable ones a debouncing listener that
 * forwards to target.onClick. unbind clears the same ten fields, so bind and unbind must be kept
 * in step whenever a field is added or removed.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * T may be RewordActivity or a subclass. The fields and onClick are reached directly, so they must
 * stay visible to this package.
 */
public class RewordActivity$$ViewBinder<T extends RewordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // fails with it if the view isn't the field's type. A layout change therefore surfaces at bind
    // time rather than as a null later.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener drops a tap that comes in before the previous tap's posted
    // re-enable has run, so a quick double tap reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tv_myreword, "field 'tvMyreword' and method 'onClick'");
    target.tvMyreword = finder.castView(view, R.id.tv_myreword, "field 'tvMyreword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unmoney, "field 'tvUnmoney'");
    target.tvUnmoney = finder.castView(view, R.id.tv_unmoney, "field 'tvUnmoney'");
    view = finder.findRequiredView(source, R.id.lin_unmoney, "field 'linUnmoney' and method 'onClick'");
    target.linUnmoney = finder.castView(view, R.id.lin_unmoney, "field 'linUnmoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.lin_money, "field 'linMoney' and method 'onClick'");
    target.linMoney = finder.castView(view, R.id.lin_money, "field 'linMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click listener here; its row taps are set through the adapter in the
    // activity.
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recyclerList'");
    target.recyclerList = finder.castView(view, R.id.recycler_list, "field 'recyclerList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each bound field drops the references to the view tree. Code that touches these
    // fields after unbind gets null.
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.tvMyreword = null;
    target.tvUnmoney = null;
    target.linUnmoney = null;
    target.tvMoney = null;
    target.linMoney = null;
    target.recyclerList = null;
  }
}
