/*
 * Connects UnBindActivity's layout to its fields. bind finds each view by resource id in source,
 * casts it to the field's declared type and stores it on target. The two toolbar images and the
 * two buttons also get a debounced click listener that forwards to target.onClick. unbind clears
 * the same ten fields, so the layout must already be set when bind runs.
 */
package com.sollerel.ehuigou.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

public class UnBindActivity$$ViewBinder<T extends UnBindActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, naming the field through
        // this description string, so a missing view stops binding instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
        // castView likewise fails when the found view is not an ImageView, the type of imgLeft.
        target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
        // The debouncing listener ignores clicks that arrive in quick succession. All four
        // listeners share one target method, which tells them apart by view id.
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
        // Views whose description does not mention method 'onClick', such as this Toolbar and the
        // three input fields, get no listener.
        view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
        target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
        view = finder.findRequiredView(source, R.id.et_unbind_id, "field 'etUnbindId'");
        target.etUnbindId = finder.castView(view, R.id.et_unbind_id, "field 'etUnbindId'");
        view = finder.findRequiredView(source, R.id.et_unbind_reid, "field 'etUnbindReid'");
        target.etUnbindReid = finder.castView(view, R.id.et_unbind_reid, "field 'etUnbindReid'");
        view = finder.findRequiredView(source, R.id.et_unbind_name, "field 'etUnbindName'");
        target.etUnbindName = finder.castView(view, R.id.et_unbind_name, "field 'etUnbindName'");
        view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
        target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_unbind, "field 'linUnbind'");
        target.linUnbind = finder.castView(view, R.id.lin_unbind, "field 'linUnbind'");
        view = finder.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onClick'");
        target.btnUnbind = finder.castView(view, R.id.btn_unbind, "field 'btnUnbind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; the click listeners stay attached to the views
        // themselves.
        target.imgLeft = null;
        target.tvTitleToolbar = null;
        target.imgRight = null;
        target.toolbarTextview = null;
        target.etUnbindId = null;
        target.etUnbindReid = null;
        target.etUnbindName = null;
        target.btnCode = null;
        target.linUnbind = null;
        target.btnUnbind = null;
    }
}
