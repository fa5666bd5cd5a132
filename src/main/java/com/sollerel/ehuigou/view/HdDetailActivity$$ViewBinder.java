/*
 * Connects HdDetailActivity's layout to its four view fields. bind finds and casts each view by id
 * and sends only img_left clicks to target.onClick. unbind clears all four fields afterwards.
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

public class HdDetailActivity$$ViewBinder<T extends HdDetailActivity> implements ButterKnife.ViewBinder<T> {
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
        // The WebView is only stored in its field; it gets no click listener.
        view = finder.findRequiredView(source, R.id.detail_web, "field 'detailWeb'");
        target.detailWeb = finder.castView(view, R.id.detail_web, "field 'detailWeb'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, including the WebView.
        target.imgLeft = null;
        target.tvTitleToolbar = null;
        target.toolbarTextview = null;
        target.detailWeb = null;
    }
}
