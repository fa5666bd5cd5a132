/*
 * Connects HandleSuccessActivity's layout to its five view fields. bind finds and casts each view
 * by id and sends clicks on img_left and handle_success_click to target.onClick, which uses the
 * view id to choose between going back and moving on. unbind clears the same five fields so the
 * activity no longer holds its views.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class HandleSuccessActivity$$ViewBinder<T extends HandleSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
        target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
        view = finder.findRequiredView(source, R.id.handle_success_msg, "field 'handleSuccessMsg'");
        target.handleSuccessMsg = finder.castView(view, R.id.handle_success_msg, "field 'handleSuccessMsg'");
        // handle_success_click is a TextView, but it still gets the click listener, so tapping its
        // text runs onClick.
        view = finder.findRequiredView(source, R.id.handle_success_click, "field 'handleSuccessClick' and method 'onClick'");
        target.handleSuccessClick = finder.castView(view, R.id.handle_success_click, "field 'handleSuccessClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // This list must stay in step with bind: every field assigned there is set to null here.
        target.imgLeft = null;
        target.tvTitleToolbar = null;
        target.toolbarTextview = null;
        target.handleSuccessMsg = null;
        target.handleSuccessClick = null;
    }
}
