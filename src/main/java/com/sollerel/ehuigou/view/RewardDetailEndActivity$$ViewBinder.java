/*
 * Wires the views of the claimed-reward screen into RewardDetailEndActivity's fields by resource
 * id and sends taps on three of them to the activity's single onClick handler. bind looks up each
 * view, casts it to the field's declared type and, for the clickable ones, attaches a listener
 * that forwards the tapped view. unbind clears the same nine fields that bind set, so the activity
 * stops holding on to views. bind has to run before any field is read, and the activity does this
 * in onCreate through ButterKnife.bind(this).
 */
package com.sollerel.ehuigou.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class RewardDetailEndActivity$$ViewBinder<T extends RewardDetailEndActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is missing from the inflated layout. The
    // description string names the field and the method, so that error shows which binding broke.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // The debouncing listener drops rapid repeat taps. Each of the three listeners calls the same
    // target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.reward_detail_end_text, "field 'rewardDetailEndText'");
    target.rewardDetailEndText = finder.castView(view, R.id.reward_detail_end_text, "field 'rewardDetailEndText'");
    view = finder.findRequiredView(source, R.id.reward_detail_end_id, "field 'rewardDetailEndId'");
    target.rewardDetailEndId = finder.castView(view, R.id.reward_detail_end_id, "field 'rewardDetailEndId'");
    view = finder.findRequiredView(source, R.id.reward_detail_end_time, "field 'rewardDetailEndTime'");
    target.rewardDetailEndTime = finder.castView(view, R.id.reward_detail_end_time, "field 'rewardDetailEndTime'");
    // The detail row is bound as clickable, but the activity's onClick does nothing for this id.
    view = finder.findRequiredView(source, R.id.reward_detail_end_rl, "field 'rewardDetailEndRl' and method 'onClick'");
    target.rewardDetailEndRl = finder.castView(view, R.id.reward_detail_end_rl, "field 'rewardDetailEndRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reward_detail_end_back, "field 'rewardDetailEndBack' and method 'onClick'");
    target.rewardDetailEndBack = finder.castView(view, R.id.reward_detail_end_back, "field 'rewardDetailEndBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reward_detail_end_money, "field 'rewardDetailEndMoney'");
    target.rewardDetailEndMoney = finder.castView(view, R.id.reward_detail_end_money, "field 'rewardDetailEndMoney'");
  }

  /**
   * Clears every view reference that bind assigned. A field left out of this list would keep its
   * view alive after unbind.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.toolbarTextview = null;
    target.rewardDetailEndText = null;
    target.rewardDetailEndId = null;
    target.rewardDetailEndTime = null;
    target.rewardDetailEndRl = null;
    target.rewardDetailEndBack = null;
    target.rewardDetailEndMoney = null;
  }
}
