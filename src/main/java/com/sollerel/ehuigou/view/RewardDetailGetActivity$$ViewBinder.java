/*
 * Binds the views of the unclaimed-reward screen to RewardDetailGetActivity's fields and sends
 * taps on the back icon, the detail row and the confirm button to its onClick. Each required view
 * is looked up by id and cast to its field type, and clickable views get a listener that passes
 * the tapped view on. unbind nulls the same nine fields that bind filled. The binding runs from
 * ButterKnife.bind(this) in the activity's onCreate, before any field is used.
 */
package com.sollerel.ehuigou.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class RewardDetailGetActivity$$ViewBinder<T extends RewardDetailGetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error that findRequiredView raises when the id is not
    // in the layout, so a missing view can be traced to its field.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // The debouncing listener ignores repeated quick taps. All three listeners go to the same
    // onClick, which dispatches on view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.reward_detail_get_text, "field 'rewardDetailGetText'");
    target.rewardDetailGetText = finder.castView(view, R.id.reward_detail_get_text, "field 'rewardDetailGetText'");
    view = finder.findRequiredView(source, R.id.reward_detail_get_money, "field 'rewardDetailGetMoney'");
    target.rewardDetailGetMoney = finder.castView(view, R.id.reward_detail_get_money, "field 'rewardDetailGetMoney'");
    view = finder.findRequiredView(source, R.id.reward_detail_get_id, "field 'rewardDetailGetId'");
    target.rewardDetailGetId = finder.castView(view, R.id.reward_detail_get_id, "field 'rewardDetailGetId'");
    view = finder.findRequiredView(source, R.id.reward_detail_get_time, "field 'rewardDetailGetTime'");
    target.rewardDetailGetTime = finder.castView(view, R.id.reward_detail_get_time, "field 'rewardDetailGetTime'");
    // The row is clickable, but the activity's handler leaves its case empty.
    view = finder.findRequiredView(source, R.id.reward_detail_get_rl, "field 'rewardDetailGetRl' and method 'onClick'");
    target.rewardDetailGetRl = finder.castView(view, R.id.reward_detail_get_rl, "field 'rewardDetailGetRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button starts the claim request in the activity. Debouncing keeps a double tap from
    // sending two claims in the same instant.
    view = finder.findRequiredView(source, R.id.reward_detail_get_confirm, "field 'rewardDetailGetConfirm' and method 'onClick'");
    target.rewardDetailGetConfirm = finder.castView(view, R.id.reward_detail_get_confirm, "field 'rewardDetailGetConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each view field that bind set. A field added to bind also has to be cleared here.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.rewardDetailGetText = null;
    target.rewardDetailGetMoney = null;
    target.rewardDetailGetId = null;
    target.rewardDetailGetTime = null;
    target.rewardDetailGetRl = null;
    target.rewardDetailGetConfirm = null;
  }
}
