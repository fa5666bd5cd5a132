/*
 * Binds the seven views of the withdrawal-password screen onto the activity's fields, and sends
 * clicks on four of them to the activity's one onClick method. In bind, each view is looked up as
 * required and then cast into its field. In unbind, those same fields are set back to null. Bind
 * has to run before the activity reads any of these fields. After unbind, reading them gives null.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.PasswordInputView;

public class AlipayPwdActivity$$ViewBinder<T extends AlipayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method this view serves, so a lookup or cast
    // failure can say which binding broke.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another. It
    // forwards the view to target.onClick, so the activity's switch on the view id decides what
    // happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    target.tvTitleToolbar = finder.castView(view, R.id.tv_title_toolbar, "field 'tvTitleToolbar'");
    // img_right is wired to the same onClick as img_left, commit and forget-password.
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.passwordInputView, "field 'passwordInputView'");
    target.passwordInputView = finder.castView(view, R.id.passwordInputView, "field 'passwordInputView'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
    target.tvForgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.passwordInputView = null;
    target.btnCommit = null;
    target.tvForgetpwd = null;
  }
}
