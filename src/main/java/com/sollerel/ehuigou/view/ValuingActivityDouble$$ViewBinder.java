/*
 * Wires a ValuingActivityDouble to its inflated layout. bind looks up each view by resource id and
 * casts it into the matching field of the target. For eighteen of those views it also installs a
 * click listener that forwards to the target's single onClick(View). unbind sets every bound field
 * back to null. bind must run before the activity touches any of these fields, and a view absent
 * from the layout makes the Finder throw during bind rather than leave a null field behind.
 */
package com.sollerel.ehuigou.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollerel.ehuigou.R;

/**
 * The type parameter lets one binder serve ValuingActivityDouble and any subclass, because it only
 * reads and writes the package-visible fields and the onClick method that T inherits.
 */
public class ValuingActivityDouble$$ViewBinder<T extends com.sollerel.ehuigou.view.ValuingActivityDouble> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how that lookup is done. For an
   * activity bound with ButterKnife.bind(this), source is normally the activity itself.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. After each find it holds the view just found, so
    // the listener set right after a cast attaches to that same view and not to the previous one.
    View view;
    // findRequiredView throws as soon as an id is missing, so the order of these lookups only
    // decides which missing id gets reported first. The quoted text serves only as the label in
    // that error.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    // castView converts the found view to the field's declared type, here ImageView. If the layout
    // puts a different widget under img_left, binding fails at this step with a message naming
    // 'imgLeft'.
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has finished on the main thread, so a quick double tap on img_left reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick and passes the clicked view through
        // unchanged, because the activity tells the sources apart only by view id.
        target.onClick(p0);
      }
    });
    // Views bound without a listener, such as this title text, are only stored in their field.
    // Nothing in this binder reacts to taps on them.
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
    // The field type is Toolbar, so toolbar_textview must be a Toolbar in the layout. The activity
    // hands this field to setSupportActionBar right after binding.
    view = finder.findRequiredView(source, R.id.toolbar_textview, "field 'toolbarTextview'");
    target.toolbarTextview = finder.castView(view, R.id.toolbar_textview, "field 'toolbarTextview'");
    view = finder.findRequiredView(source, R.id.fm_detail, "field 'fmDetail' and method 'onClick'");
    target.fmDetail = finder.castView(view, R.id.fm_detail, "field 'fmDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_deal, "field 'fmDeal' and method 'onClick'");
    target.fmDeal = finder.castView(view, R.id.fm_deal, "field 'fmDeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The serial input field is stored only. The activity reads its text when it validates a step
    // and when getData builds a request.
    view = finder.findRequiredView(source, R.id.et_chuanma, "field 'etChuanma'");
    target.etChuanma = finder.castView(view, R.id.et_chuanma, "field 'etChuanma'");
    view = finder.findRequiredView(source, R.id.et_select, "field 'etSelect' and method 'onClick'");
    target.etSelect = finder.castView(view, R.id.et_select, "field 'etSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select, "field 'linSelect' and method 'onClick'");
    target.linSelect = finder.castView(view, R.id.lin_select, "field 'linSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_information, "field 'fmInformation' and method 'onClick'");
    target.fmInformation = finder.castView(view, R.id.fm_information, "field 'fmInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalconut, "field 'tvTotalconut'");
    target.tvTotalconut = finder.castView(view, R.id.tv_totalconut, "field 'tvTotalconut'");
    view = finder.findRequiredView(source, R.id.lin_deal, "field 'linDeal'");
    target.linDeal = finder.castView(view, R.id.lin_deal, "field 'linDeal'");
    view = finder.findRequiredView(source, R.id.lin_information, "field 'linInformation'");
    target.linInformation = finder.castView(view, R.id.lin_information, "field 'linInformation'");
    // The cast targets ListViewForScrollView, the field's declared type, so the listView id must
    // name that class in the layout and not a plain ListView.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_reselect, "field 'tvReselect' and method 'onClick'");
    target.tvReselect = finder.castView(view, R.id.tv_reselect, "field 'tvReselect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evluanow, "field 'tvEvluanow' and method 'onClick'");
    target.tvEvluanow = finder.castView(view, R.id.tv_evluanow, "field 'tvEvluanow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle'");
    target.linMiddle = finder.castView(view, R.id.lin_middle, "field 'linMiddle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.lin_three, "field 'linThree'");
    target.linThree = finder.castView(view, R.id.lin_three, "field 'linThree'");
    view = finder.findRequiredView(source, R.id.btn_type_money, "field 'btnTypeMoney' and method 'onClick'");
    target.btnTypeMoney = finder.castView(view, R.id.btn_type_money, "field 'btnTypeMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_type_zhuan, "field 'btnTypeZhuan' and method 'onClick'");
    target.btnTypeZhuan = finder.castView(view, R.id.btn_type_zhuan, "field 'btnTypeZhuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay' and method 'onClick'");
    target.imgAlipay = finder.castView(view, R.id.img_alipay, "field 'imgAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wxpay, "field 'imgWxpay' and method 'onClick'");
    target.imgWxpay = finder.castView(view, R.id.img_wxpay, "field 'imgWxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.lin_type, "field 'linType'");
    target.linType = finder.castView(view, R.id.lin_type, "field 'linType'");
    view = finder.findRequiredView(source, R.id.tv_easygo, "field 'tvEasygo' and method 'onClick'");
    target.tvEasygo = finder.castView(view, R.id.tv_easygo, "field 'tvEasygo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dixintong, "field 'tvDixintong' and method 'onClick'");
    target.tvDixintong = finder.castView(view, R.id.tv_dixintong, "field 'tvDixintong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_typesel, "field 'linTypesel'");
    target.linTypesel = finder.castView(view, R.id.lin_typesel, "field 'linTypesel'");
    view = finder.findRequiredView(source, R.id.lin_type_alipay, "field 'linTypeAlipay'");
    target.linTypeAlipay = finder.castView(view, R.id.lin_type_alipay, "field 'linTypeAlipay'");
    view = finder.findRequiredView(source, R.id.lin_paytype, "field 'linPaytype'");
    target.linPaytype = finder.castView(view, R.id.lin_paytype, "field 'linPaytype'");
    view = finder.findRequiredView(source, R.id.lin_phone, "field 'linPhone'");
    target.linPhone = finder.castView(view, R.id.lin_phone, "field 'linPhone'");
    view = finder.findRequiredView(source, R.id.lin_code, "field 'linCode'");
    target.linCode = finder.castView(view, R.id.lin_code, "field 'linCode'");
    // The id ll_titol fills the field titol. Id and field name differ here, so renaming one in the
    // layout or the class does not rename the other.
    view = finder.findRequiredView(source, R.id.ll_titol, "field 'titol'");
    target.titol = finder.castView(view, R.id.ll_titol, "field 'titol'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = finder.castView(view, R.id.ll_up, "field 'llUp'");
    // The id img_up fills imgUppay. The click forwards to the target's onClick, which matches it
    // by R.id.img_up and not by the field name.
    view = finder.findRequiredView(source, R.id.img_up, "field 'imgUppay' and method 'onClick'");
    target.imgUppay = finder.castView(view, R.id.img_up, "field 'imgUppay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id img_yifubao fills imgyifpay, and its click is routed the same way as the other
    // channel images.
    view = finder.findRequiredView(source, R.id.img_yifubao, "field 'imgyifpay' and method 'onClick'");
    target.imgyifpay = finder.castView(view, R.id.img_yifubao, "field 'imgyifpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls each of the 41 fields that bind assigned, which drops the target's references to
   * the views. It does not remove the click listeners, which stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgLeft = null;
    target.tvTitleToolbar = null;
    target.imgRight = null;
    target.toolbarTextview = null;
    target.fmDetail = null;
    target.fmDeal = null;
    target.etChuanma = null;
    target.etSelect = null;
    target.linSelect = null;
    target.fmInformation = null;
    target.tvTotalconut = null;
    target.linDeal = null;
    target.linInformation = null;
    target.listView = null;
    target.tvReselect = null;
    target.tvEvluanow = null;
    target.linMiddle = null;
    target.etName = null;
    target.etCard = null;
    target.etPhone = null;
    target.tvGetcode = null;
    target.etCode = null;
    target.linThree = null;
    target.btnTypeMoney = null;
    target.btnTypeZhuan = null;
    target.imgAlipay = null;
    target.imgWxpay = null;
    target.etAccount = null;
    target.linType = null;
    target.tvEasygo = null;
    target.tvDixintong = null;
    target.linTypesel = null;
    target.linTypeAlipay = null;
    target.linPaytype = null;
    target.linPhone = null;
    target.linCode = null;
    target.titol = null;
    target.tvText = null;
    target.llUp = null;
    target.imgUppay = null;
    // This is the last field, matching the last lookup in bind. Any field added to bind needs a
    // matching null assignment here.
    target.imgyifpay = null;
  }
}
