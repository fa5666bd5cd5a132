/*
 * Wires AgreementActivity's views. Each id is looked up in source with findRequiredView, which
 * fails and names the field if the id is absent, and the result is cast into the target field.
 * Only img_left gets a click listener, which forwards to target.onClick. unbind clears all four
 * fields.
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

public class AgreementActivity$$ViewBinder<T extends com.sollerel.ehuigou.view.AgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
        target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");

        // Wrapped in DebouncingOnClickListener, so a rapid repeat tap does not reach onClick a
        // second time.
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

        view = finder.findRequiredView(source, R.id.agreement_web, "field 'agreementWeb'");
        target.agreementWeb = finder.castView(view, R.id.agreement_web, "field 'agreementWeb'");

    }

    @Override
    public void unbind(T target) {

        // Nulling every bound field releases the views; any later use of these fields in the
        // activity would hit null.
        target.imgLeft = null;
        target.tvTitleToolbar = null;
        target.toolbarTextview = null;
        target.agreementWeb = null;
    }
}
