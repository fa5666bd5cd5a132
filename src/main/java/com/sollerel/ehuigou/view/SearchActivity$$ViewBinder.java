/*
 * Wires SearchActivity's views for ButterKnife. bind finds each of the twelve required views in
 * source and casts it into the matching field. It gives the seven clickable ones a debouncing
 * listener that calls target.onClick: back, img_right, the category label and the four category
 * options. The title, toolbar, search box, option panel and result list get no listener, and
 * unbind nulls all twelve fields.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * T may be SearchActivity or a subclass. The fields and onClick are reached directly, so they must
 * stay visible to this package.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type makes bind fail with the quoted description, so the layout
    // and the field types must match.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // A second tap that comes before the first tap's posted re-enable runs is dropped, so one
    // burst of taps reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
    target.tvSearchType = finder.castView(view, R.id.tv_search_type, "field 'tvSearchType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box gets no listener here; the activity adds its own TextWatcher to it.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // linAll is the panel that holds the four category options. The activity only shows, hides and
    // animates it, so it needs no listener.
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    view = finder.findRequiredView(source, R.id.tv_s_phone, "field 'tvSPhone' and method 'onClick'");
    target.tvSPhone = finder.castView(view, R.id.tv_s_phone, "field 'tvSPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_s_pad, "field 'tvSPad' and method 'onClick'");
    target.tvSPad = finder.castView(view, R.id.tv_s_pad, "field 'tvSPad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_s_note, "field 'tvSNote' and method 'onClick'");
    target.tvSNote = finder.castView(view, R.id.tv_s_note, "field 'tvSNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_s_camera, "field 'tvSCamera' and method 'onClick'");
    target.tvSCamera = finder.castView(view, R.id.tv_s_camera, "field 'tvSCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Result rows get their click handler from the adapter built in the activity's setType.
    view = finder.findRequiredView(source, R.id.re_result, "field 'reResult'");
    target.reResult = finder.castView(view, R.id.re_result, "field 'reResult'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind filled, so the activity no longer references the view tree.
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.linAll = null;
    target.tvSPhone = null;
    target.tvSPad = null;
    target.tvSNote = null;
    target.tvSCamera = null;
    target.reResult = null;
  }
}
