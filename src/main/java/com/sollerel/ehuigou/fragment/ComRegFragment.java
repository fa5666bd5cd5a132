/*
 * Runs a store-registration form with four typed fields (store name, contact person, phone,
 * detailed address) and three picker choices (province, city, store type). Each picker is a bottom
 * PopupWindow with a NumberPicker. The wheel writes the chosen entry's text into a label and its
 * index into one slot of add. The province list is requested from the presenter on the first tap,
 * comes back through setType(0, ...), and is cached. Dismissing the province popup loads that
 * province's cities, and the city row needs them before it can open. The register button hands off
 * to presenter.regCom(). getData builds the request bean, and setType(1, ...) reacts to a
 * successful registration.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.LocationBean;
import com.sollerel.ehuigou.bean.postBean.RegisterComBean;
import com.sollerel.ehuigou.view.RegisterActivity;
import com.sollerel.ehuigou.view.ResultActivity;

import java.util.List;

public class ComRegFragment extends BaseFragment implements IEasyView {


    @Bind(R.id.et_comname)
    EditText etComname;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.et_alladdress)
    EditText etAlladdress;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_address_middle)
    TextView tvAddressMiddle;
    @Bind(R.id.img_address)
    ImageView imgAddress;
    @Bind(R.id.lin_address)
    LinearLayout linAddress;
    @Bind(R.id.img_address_middle)
    ImageView imgAddressMiddle;
    @Bind(R.id.lin_address_middle)
    LinearLayout linAddressMiddle;
    @Bind(R.id.tv_typecom)
    TextView tvTypecom;
    @Bind(R.id.img_typecom)
    ImageView imgTypecom;
    @Bind(R.id.lin_typecom)
    LinearLayout linTypecom;
    /**
     * The inflated root view. setType uses it as the anchor for the province popup, because inside
     * onClick the name view refers to the clicked row instead.
     */
    private View view;
    private EasyPresenter presenter;
    /**
     * Stays null until the presenter delivers the provinces. After that, later taps reuse the
     * cached list and do not send a new request.
     */
    private List<LocationBean.Privince> privinces;
    /**
     * Set only when the province popup is dismissed. While it is null, the city row shows a
     * message instead of opening.
     */
    private List<LocationBean.Privince.City> cities;
    /**
     * Slots: [0] province, [1] city, [2] store type. Each holds the picker index, not an id from
     * the data. Example: settling on the third province leaves add[0] = 2, and getData sends
     * provinceid "2".
     */
    private int[] add = new int[3];


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything reads the annotated fields. The presenter is
        // built after it, with this fragment as its view.
        view = inflater.inflate(R.layout.fragment_com_reg, container, false);
        ButterKnife.bind(this, view);
        presenter = new EasyPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, so code that runs after the view is destroyed
        // must not touch them.
        ButterKnife.unbind(this);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelProgress();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mode 0 delivers the province list and mode 1 means registration succeeded. Any other mode is
     * ignored.
     */
    @Override
    public void setType(int mode, List tList) {
        switch (mode) {
            case 0:
                privinces = tList;
                // The names are built in list order, so picker index i maps back to
                // privinces.get(i).
                String[] strs = new String[privinces.size()];
                for (int i = 0; i < privinces.size(); i++) {
                    strs[i] = privinces.get(i).getProvince();
                }
                PopupWindow pop = showPopupWindow(view, strs, tvAddress, 0);
                // The cities are read when the popup closes, using the index the wheel last
                // stopped on. showPopupWindow resets add[0] to 0 each time it opens, so closing
                // without scrolling picks the first province's cities.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cities = null;
                        cities = privinces.get(add[0]).getCity();
                    }
                });
                break;
            case 1:
                showMsg("申请成功");
                // On success the fragment shows a toast, opens ResultActivity, and then finishes
                // through the static RegisterActivity.manager.
                Intent intent = new Intent(getContext(),ResultActivity.class);
                startActivity(intent);
                RegisterActivity.manager.finishActivity();
                break;
        }
    }

    /**
     * Checks fields in form order and stops at the first empty one, showing its message and
     * returning null. A picker counts as chosen once its label shows an entry.
     */
    @Override
    public Object getData() {
        // All ids are read before any check runs. A picker slot in add is 0 both before any choice
        // and after choosing the first entry, so the label text is the only way to tell whether a
        // choice was made.
        RegisterComBean comBean = new RegisterComBean();
        String store_name = etComname.getText().toString();
        String provinceid = String.valueOf(add[0]);
        String cityid = String.valueOf(add[1]);
        String person_name = etUsername.getText().toString();
        String person_phone = etTel.getText().toString();
        String detail_add = etAlladdress.getText().toString();
        String store_type = String.valueOf(add[2]);
        // Example: if the name is filled but the province label is empty, only the province
        // message is shown and null is returned; the city, person, phone, address and type checks
        // never run.
        if (!TextUtils.isEmpty(store_name)) {
            comBean.setStore_name(store_name);
            if (!TextUtils.isEmpty(tvAddress.getText())) {
                comBean.setProvinceid(provinceid);
                if (!TextUtils.isEmpty(tvAddressMiddle.getText())) {
                    comBean.setCityid(cityid);
                    if (!TextUtils.isEmpty(person_name)) {
                        comBean.setPerson_name(person_name);
                        if (!TextUtils.isEmpty(person_phone)) {
                            comBean.setPerson_phone(person_phone);
                            if (!TextUtils.isEmpty(detail_add)) {
                                comBean.setDetail_add(detail_add);
                                if (!TextUtils.isEmpty(tvTypecom.getText())){
                                    comBean.setStore_type(store_type);
                                }else {
                                    showMsg("请选择商铺类型");
                                    comBean = null;
                                }
                            } else {
                                showMsg("详细地址不能为空");
                                comBean = null;
                            }
                        } else {
                            showMsg("联系电话不能为空");
                            comBean = null;
                        }
                    } else {
                        showMsg("负责人员不能为空");
                        comBean = null;
                    }
                } else {
                    showMsg("请选择市区");
                    comBean = null;
                }
            } else {
                showMsg("请选择省份");
                comBean = null;
            }
        } else {
            showMsg("商铺名称不能为空");
            comBean = null;
        }
        return comBean;
    }


    // No-op; the register action is handled by onClick(View)
    @OnClick(R.id.btn_register)
    public void onClick() {
    }

    @OnClick({R.id.lin_address, R.id.lin_address_middle, R.id.btn_register, R.id.lin_typecom})
    public void onClick(View view) {
        // The same method serves all four clickable views. It reads the clicked view's id to
        // decide which picker to show or to submit.
        switch (view.getId()) {
            case R.id.lin_address:
                // On the first tap the request goes to the presenter, and the popup opens later
                // from setType(0, ...). Later taps reopen the cached list right away.
                if (privinces == null) {
                    presenter.location();
                } else {
                    setType(0, privinces);
                    // Clearing the city label makes getData reject the form until a city is picked
                    // again for the new province. The cities list itself is refreshed only when
                    // the province popup closes.
                    tvAddressMiddle.setText("");
                }
                break;
            case R.id.lin_address_middle:
                // A null cities list means no province popup has been closed yet.
                if (cities != null) {
                    String[] strs = new String[cities.size()];
                    for (int i = 0; i < cities.size(); i++) {
                        strs[i] = cities.get(i).getCity();
                    }
                    // The anchor here is the clicked row, because the parameter view hides the
                    // field of the same name.
                    showPopupWindow(view, strs, tvAddressMiddle, 1);
                } else {
                    showMsg("请先选择省份");
                }
                break;
            case R.id.lin_typecom:
                // A fixed list of three store types, so add[2] ends up as 0, 1 or 2.
                String[] strings = new String[]{"社区商铺","校园商铺","街道门市"};
                showPopupWindow(view,strings,tvTypecom,2);
                break;
            case R.id.btn_register:
                // The fragment does not validate here. It only tells the presenter to register.
                presenter.regCom();
                break;
        }
    }

    /**
     * Shows a bottom picker over strings and mirrors the selection into textView and add[i].
     * strings must have at least one entry, because strings[0] is read and the range ends at
     * length - 1. The popup is returned so the caller can add its own dismiss handling.
     */
    public PopupWindow showPopupWindow(View v, final String[] strings, final TextView textView, final int i) {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.list_address, null);
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A new picker is inflated on every call, so its range and displayed values always match
        // this strings array.
        NumberPicker numberPicker = (NumberPicker) contentView.findViewById(R.id.picker_address);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        numberPicker.setDisplayedValues(strings);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(strings.length - 1);
        numberPicker.setValue(0);
        // The label and add[i] both start at entry 0; the listener follows the wheel.
        textView.setText(strings[0]);
        add[i] = 0;
        // The selection is applied live while the wheel turns. There is no confirm step; the popup
        // only closes.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                textView.setText(strings[newVal]);
                add[i] = newVal;
            }

        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup. The label and add[i] keep whatever the wheel last
                // showed, and any dismiss listener the caller added still runs.
                popupWindow.dismiss();
            }
        });
        // Gravity.BOTTOM with offsets 0, 0 places the popup at the bottom edge of the window that
        // holds v.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
}
