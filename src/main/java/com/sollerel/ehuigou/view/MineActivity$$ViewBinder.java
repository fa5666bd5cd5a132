/*
 * Binds thirteen views of a MineActivity to its fields and routes clicks on eight of them to the
 * activity's single onClick, which tells them apart by view id. Every id is looked up with
 * findRequiredView, so the layout MineActivity inflates must contain each one or binding fails.
 * unbind sets all thirteen fields back to null.
 */
package com.sollerel.ehuigou.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, so every listener attaches to the view found just
    // before it. A missing id fails with the quoted description.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // Debouncing drops a repeat click that arrives before the earlier one is handled, so a quick
    // double tap cannot, for instance, start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_mine, "field 'toolbarMine'");
    target.toolbarMine = finder.castView(view, R.id.toolbar_mine, "field 'toolbarMine'");
    view = finder.findRequiredView(source, R.id.img_avator, "field 'imgAvator'");
    target.imgAvator = finder.castView(view, R.id.img_avator, "field 'imgAvator'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The ids btn_loginn and btn_registerr bind to fields named btnLogin and btnRegister. The id
    // and the field name differ, so renaming either side must keep this pairing in step.
    view = finder.findRequiredView(source, R.id.btn_loginn, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_loginn, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_registerr, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_registerr, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_loginview, "field 'linLoginview'");
    target.linLoginview = finder.castView(view, R.id.lin_loginview, "field 'linLoginview'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    // From here, the four menu entries tv_account, tv_money, tv_mendian and tv_setting all forward
    // their clicks to the same onClick.
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian' and method 'onClick'");
    target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.btnExit = null;
    target.toolbarMine = null;
    target.imgAvator = null;
    target.tvName = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.linLoginview = null;
    target.tvUsername = null;
    target.tvAccount = null;
    target.tvMoney = null;
    target.tvMendian = null;
    target.tvSetting = null;
  }
}
