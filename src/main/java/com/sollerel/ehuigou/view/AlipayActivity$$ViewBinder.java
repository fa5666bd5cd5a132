/*
 * Connects AlipayActivity's views to the activity: its toolbar, two alternate panels (lin_unbind
 * with three inputs and lin_bind with two labels), and four clickable views. Each id is found with
 * findRequiredView, which fails and names the field if the layout lacks it, then cast into the
 * target field. img_left, img_right, btn_bind and btn_unbind each get a debounced listener that
 * forwards to the single target.onClick, which switches on the view id. unbind nulls all thirteen
 * fields in the order they were bound.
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

public class AlipayActivity$$ViewBinder<T extends com.sollerel.ehuigou.view.AlipayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and onClick, so an error for a missing id reports
        // both bindings it breaks.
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

        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");

        // Each listener is a new DebouncingOnClickListener around the same target.onClick, so the
        // activity tells clicks apart only by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
        target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");

        // et_unbind_id feeds etBindId and et_unbind_reid feeds etBindReid; the activity compares
        // these two entries with each other.
        view = finder.findRequiredView(source, R.id.et_unbind_id, "field 'etBindId'");
        target.etBindId = finder.castView(view, R.id.et_unbind_id, "field 'etBindId'");

        view = finder.findRequiredView(source, R.id.et_unbind_reid, "field 'etBindReid'");
        target.etBindReid = finder.castView(view, R.id.et_unbind_reid, "field 'etBindReid'");

        view = finder.findRequiredView(source, R.id.et_unbind_name, "field 'etBindName'");
        target.etBindName = finder.castView(view, R.id.et_unbind_name, "field 'etBindName'");

        view = finder.findRequiredView(source, R.id.lin_unbind, "field 'linUnbind'");
        target.linUnbind = finder.castView(view, R.id.lin_unbind, "field 'linUnbind'");

        view = finder.findRequiredView(source, R.id.tv_bind_name, "field 'tvBindName'");
        target.tvBindName = finder.castView(view, R.id.tv_bind_name, "field 'tvBindName'");

        view = finder.findRequiredView(source, R.id.tv_bind_id, "field 'tvBindId'");
        target.tvBindId = finder.castView(view, R.id.tv_bind_id, "field 'tvBindId'");

        view = finder.findRequiredView(source, R.id.lin_bind, "field 'linBind'");
        target.linBind = finder.castView(view, R.id.lin_bind, "field 'linBind'");

        // The activity sets btn_bind's text and btn_unbind's visibility according to whether an
        // account is already bound.
        view = finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
        target.btnBind = finder.castView(view, R.id.btn_bind, "field 'btnBind'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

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

        // Until this runs, the fields filled by castView keep the views referenced.
        target.imgLeft = null;
        target.tvTitleToolbar = null;
        target.imgRight = null;
        target.toolbarTextview = null;
        target.etBindId = null;
        target.etBindReid = null;
        target.etBindName = null;
        target.linUnbind = null;
        target.tvBindName = null;
        target.tvBindId = null;
        target.linBind = null;
        target.btnBind = null;
        target.btnUnbind = null;
    }
}
