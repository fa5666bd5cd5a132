/*
 * Connects GetMoneyActivity's layout to its view fields and sends the activity's clicks to its
 * single onClick method. bind finds each view by id, casts it to the field's type and stores it on
 * the target. For the five clickable ids (img_left, img_right, btn_getmoney, tv_getall, btn_money)
 * it also attaches a listener that forwards to target.onClick, where the view id picks the action.
 * unbind sets the same thirteen fields back to null.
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

public class GetMoneyActivity$$ViewBinder<T extends GetMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own find and cast, while view still holds that view.
        View view;
        // findRequiredView fails when the layout has no view with this id. The description string
        // names the field and the method, so the failure message points at them.
        view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
        target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs,
        // so a double tap does not call onClick twice.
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
        view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
        target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
        view = finder.findRequiredView(source, R.id.tv_getmoney, "field 'tvGetmoney'");
        target.tvGetmoney = finder.castView(view, R.id.tv_getmoney, "field 'tvGetmoney'");
        // btn_getmoney is the button that switches the activity from the top panel to the middle
        // panel.
        view = finder.findRequiredView(source, R.id.btn_getmoney, "field 'btnGetmoney' and method 'onClick'");
        target.btnGetmoney = finder.castView(view, R.id.btn_getmoney, "field 'btnGetmoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_top, "field 'linTop'");
        target.linTop = finder.castView(view, R.id.lin_top, "field 'linTop'");
        view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
        target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tv_getall, "field 'tvGetall' and method 'onClick'");
        target.tvGetall = finder.castView(view, R.id.tv_getall, "field 'tvGetall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_awordmoney, "field 'tvAwordmoney'");
        target.tvAwordmoney = finder.castView(view, R.id.tv_awordmoney, "field 'tvAwordmoney'");
        // btn_money starts the withdrawal: onClick checks the amount and then opens the password
        // dialog.
        view = finder.findRequiredView(source, R.id.btn_money, "field 'btnMoney' and method 'onClick'");
        target.btnMoney = finder.castView(view, R.id.btn_money, "field 'btnMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // linMiddle is the panel that onClick shows when it hides linTop.
        view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle'");
        target.linMiddle = finder.castView(view, R.id.lin_middle, "field 'linMiddle'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigns is cleared here. A field added to bind but not to this
        // list would keep its view after unbinding.
        target.imgLeft = null;
        target.tvTitleToolbar = null;
        target.imgRight = null;
        target.toolbarTextview = null;
        target.tvGetmoney = null;
        target.btnGetmoney = null;
        target.linTop = null;
        target.tvPaytype = null;
        target.etMoney = null;
        target.tvGetall = null;
        target.tvAwordmoney = null;
        target.btnMoney = null;
        target.linMiddle = null;
    }
}
