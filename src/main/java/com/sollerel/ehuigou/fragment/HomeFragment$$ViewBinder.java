/*
 * Attaches HomeFragment's views: linBanner is found and stored in its field, while the search,
 * message, mine, phone, pad, note and camera views are only looked up to receive a debouncing
 * click listener and keep no field. unbind therefore clears just linBanner. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * Butter Knife binder for HomeFragment: the banner row, and the seven entries that all call
 * onClick(View).
 */
public class HomeFragment$$ViewBinder<T extends com.sollerel.ehuigou.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per view tree; the listeners set here call onClick on the fragment that bind
   * received.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used in the exception if lin_banner is absent.
    view = finder.findRequiredView(source, R.id.lin_banner, "field 'linBanner'");
    target.linBanner = finder.castView(view, R.id.lin_banner, "field 'linBanner'");
    // Looked up only for its click, so no field holds this view.
    view = finder.findRequiredView(source, R.id.tv_home_search, "method 'onClick'");
    // Butter Knife's debouncer shares one enabled flag among its listeners, so a second tap before
    // the main thread re-enables it is dropped, even on a different entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment tells the entries apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_pad, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_note, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_camera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the only stored view so the fragment drops its reference to the old tree.
   */
  @Override
  public void unbind(T target) {
    // The entry views keep their listeners; they are released with the view tree itself.
    target.linBanner = null;
  }
}
