/*
 * Looks up each view InOrderFragment needs by resource id and assigns it to the matching field,
 * then sets those same fields back to null on unbind.
 */
package com.sollerel.ehuigou.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.views.ListViewScrollView;

/**
 * The type bound lets one binder fill InOrderFragment or any subclass of it, since it only writes
 * fields declared on InOrderFragment.
 */
public class InOrderFragment$$ViewBinder<T extends InOrderFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup. Each pair fetches the view as required, so
        // ButterKnife throws with the quoted field name if the id is missing from the layout, and
        // then casts it to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_callFast_next, "field 'tv_callFast_next'");
        target.tv_callFast_next = finder.castView(view, R.id.tv_callFast_next, "field 'tv_callFast_next'");
        view = finder.findRequiredView(source, R.id.handle_order_wu, "field 'handleOrderWu'");
        target.handleOrderWu = finder.castView(view, R.id.handle_order_wu, "field 'handleOrderWu'");
        view = finder.findRequiredView(source, R.id.handle_order_lv, "field 'handleOrderLv'");
        target.handleOrderLv = finder.castView(view, R.id.handle_order_lv, "field 'handleOrderLv'");
        view = finder.findRequiredView(source, R.id.tv_frag_handel_order, "field 'tvTitol'");
        target.tvTitol = finder.castView(view, R.id.tv_frag_handel_order, "field 'tvTitol'");
        view = finder.findRequiredView(source, R.id.ll_double_next_next, "field 'lay'");
        target.lay = finder.castView(view, R.id.ll_double_next_next, "field 'lay'");
        view = finder.findRequiredView(source, R.id.cb_parent, "field 'cbParent'");
        target.cbParent = finder.castView(view, R.id.cb_parent, "field 'cbParent'");
        view = finder.findRequiredView(source, R.id.tv_send_next, "field 'tvNext'");
        target.tvNext = finder.castView(view, R.id.tv_send_next, "field 'tvNext'");
        view = finder.findRequiredView(source, R.id.ll_double_next_ne, "field 'tvSend'");
        target.tvSend = finder.castView(view, R.id.ll_double_next_ne, "field 'tvSend'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here so the fragment drops its references to the old
        // view tree; any field added to bind needs a matching line here.
        target.tv_callFast_next = null;
        target.handleOrderWu = null;
        target.handleOrderLv = null;
        target.tvTitol = null;
        target.lay = null;
        target.cbParent = null;
        target.tvNext = null;
        target.tvSend = null;
    }
}
