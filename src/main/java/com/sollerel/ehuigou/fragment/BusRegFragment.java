/*
 * Collects a business registration through an EasyPresenter made in onCreateView, which answers
 * through the IEasyView methods here. The address runs in two steps: tapping the province row
 * fetches or reuses the province list, and when that picker closes the chosen province's cities
 * become available to the city row. Each photo slot launches the camera with its own output file,
 * and onActivityResult stores the path under the slot that asked and shows the image. getData
 * validates the form and packs it into a RegisterBusBean, giving null when a field is missing.
 */
package com.sollerel.ehuigou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import com.bumptech.glide.Glide;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.LocationBean;
import com.sollerel.ehuigou.bean.postBean.RegisterBusBean;
import com.sollerel.ehuigou.view.RegisterActivity;
import com.sollerel.ehuigou.view.ResultActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Business registration form, the twin of ComRegFragment: name, province and city pickers,
 * contact, and one to three photos taken with the camera, sent through presenter.regBus().
 * setType receives the province list (mode 0) or a successful registration (mode 1).
 */
public class BusRegFragment extends BaseFragment implements IEasyView {

    /**
     * Matched in onActivityResult to pick out the camera's reply.
     */
    private static final int CAMERA_REQUEST_CODE = 1;

    @Bind(R.id.et_busname)
    EditText etBusname;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.lin_address)
    LinearLayout linAddress;
    @Bind(R.id.tv_address_middle)
    TextView tvAddressMiddle;
    @Bind(R.id.lin_address_middle)
    LinearLayout linAddressMiddle;
    @Bind(R.id.img_photo1)
    ImageView imgPhoto1;
    @Bind(R.id.img_photo2)
    ImageView imgPhoto2;
    @Bind(R.id.img_photo3)
    ImageView imgPhoto3;
    @Bind(R.id.btn_register)
    Button btnRegister;
    /**
     * Root view, kept so setType can anchor the province picker to it.
     */
    private View view;
    private EasyPresenter presenter;
    /**
     * Null until the presenter delivers mode 0, which the province row checks to decide whether to
     * fetch.
     */
    private List<LocationBean.Privince> privinces;
    /**
     * Null until a province picker closes, so the city row refuses before then.
     */
    private List<LocationBean.Privince.City> cities;
    /**
     * Picker indices: [0] province, [1] city. As in ComRegFragment they are sent as the ids.
     */
    private int[] add = new int[2];
    /**
     * Paths of the three photo slots, null while a slot has no photo.
     */
    private String[] photoPaths = new String[3];
    /**
     * Slot waiting for a camera result, or -1 when none is pending.
     */
    private int mPosition = -1;
    /**
     * Output path of the latest camera request; each startCamera overwrites it, so only one shot
     * is tracked at a time.
     */
    private String camerImgUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bus_reg, container, false);
        ButterKnife.bind(this, view);
        presenter = new EasyPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * Mode 0 caches the province list and opens the province picker. Mode 1 means registration
     * succeeded.
     */
    @Override
    public void setType(int mode, List tList) {
        switch (mode) {
            case 0:
                // tList is taken as a list of Privince; other element types fail at the get below.
                privinces = tList;
                String[] strs = new String[privinces.size()];
                for (int i = 0; i < privinces.size(); i++) {
                    strs[i] = privinces.get(i).getProvince();
                }
                // Index 0 makes the picker write its position into add[0] and its name into
                // tvAddress.
                PopupWindow pop = showPopupWindow(view, strs, tvAddress, 0);
                // The cities of the chosen province are taken when the province picker closes.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on any close, cancel included: with the fourth province showing,
                        // add[0] is 3 and the cities come from privinces.get(3); left untouched,
                        // the first province's cities are taken.
                        cities = privinces.get(add[0]).getCity();
                    }
                });
                break;
            case 1:
                showMsg("申请成功");
                Intent intent = new Intent(getContext(), ResultActivity.class);
                startActivity(intent);
                RegisterActivity.manager.finishActivity();
                break;
        }
    }

    /**
     * Checks fields in form order and stops at the first empty one, showing its message and
     * returning null. The photos are sent in slot order; lastPhotoIndex is their count less one.
     */
    @Override
    public Object getData() {
        RegisterBusBean busBean = new RegisterBusBean();
        String business_name = etBusname.getText().toString();
        String user_name = etUsername.getText().toString();
        String user_phone = etTel.getText().toString();
        List<File> files = new ArrayList<>();
        // Empty slots are skipped, so photos only in slots 1 and 3 give two files, sent as indices
        // 0 and 1, with lastPhotoIndex 1.
        for (String path : photoPaths) {
            if (path != null) {
                files.add(new File(path));
            }
        }
        if (TextUtils.isEmpty(business_name)) {
            showMsg("商家名称不能为空");
            return null;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showMsg("请选择省份");
            return null;
        }
        if (TextUtils.isEmpty(tvAddressMiddle.getText().toString())) {
            showMsg("请选择市区");
            return null;
        }
        if (TextUtils.isEmpty(user_name)) {
            showMsg("负责人员不能为空");
            return null;
        }
        if (TextUtils.isEmpty(user_phone)) {
            showMsg("联系电话不能为空");
            return null;
        }
        // One photo in any slot is enough; with all three slots empty the form stops here.
        if (files.size() == 0) {
            showMsg("请拍摄照片");
            return null;
        }
        busBean.setBusiness_name(business_name);
        // Positions go out as text: the fourth province and second city send provinceid "3" and
        // cityid "1".
        busBean.setProvinceid(String.valueOf(add[0]));
        busBean.setCityid(String.valueOf(add[1]));
        busBean.setUser_name(user_name);
        busBean.setUser_phone(user_phone);
        busBean.setPhoto(files.toArray(new File[files.size()]));
        busBean.setLastPhotoIndex(files.size() - 1);
        return busBean;
    }

    @OnClick({R.id.lin_address, R.id.lin_address_middle, R.id.img_photo1, R.id.img_photo2,
            R.id.img_photo3, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_address:
                // The province list loads on the first tap; the picker opens from setType(0).
                if (privinces == null) {
                    presenter.location();
                } else {
                    // Reopening resets add[0] and the label to the first province, through
                    // showPopupWindow.
                    setType(0, privinces);
                }
                // A new province blanks the city, which may not belong to it.
                tvAddressMiddle.setText("");
                add[1] = 0;
                break;
            case R.id.lin_address_middle:
                // Guards the picker, which could not be built without a city list.
                if (cities != null) {
                    String[] strs = new String[cities.size()];
                    for (int i = 0; i < cities.size(); i++) {
                        strs[i] = cities.get(i).getCity();
                    }
                    // Here view is the tapped row, shadowing the root field; it still works as the
                    // anchor since the popup is placed at the bottom of its window.
                    showPopupWindow(view, strs, tvAddressMiddle, 1);
                } else {
                    showMsg("请先选择省份");
                }
                break;
            case R.id.img_photo1:
                // Slots 0 to 2 index both photoPaths and the image array in onActivityResult.
                startCamera(0);
                break;
            case R.id.img_photo2:
                startCamera(1);
                break;
            case R.id.img_photo3:
                startCamera(2);
                break;
            case R.id.btn_register:
                presenter.regBus();
                break;
        }
    }

    /**
     * Asks the device camera for a photo of slot position, written to a file of its own.
     */
    private void startCamera(int position) {
        // Remembered so the result can be filed under the slot that launched the camera.
        mPosition = position;
        // Time to the second plus the slot keeps file names apart, but two shots of one slot
        // within the same second share a name and the later overwrites the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        camerImgUrl = Environment.getExternalStorageDirectory().getPath() + "/" + timeStamp + "_" + position + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this file and returns no thumbnail
        // in data, so the result is read from the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camerImgUrl)));
        // Launched from the fragment so the reply arrives at this fragment's onActivityResult.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot fails the RESULT_OK test and leaves mPosition set; the next startCamera
        // overwrites it.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK && mPosition != -1) {
            File file = new File(camerImgUrl);
            // RESULT_OK alone is not enough; the file must exist, otherwise the user is asked to
            // shoot again.
            if (file.exists()) {
                // A retake replaces the slot's earlier path; the earlier file stays on disk.
                photoPaths[mPosition] = camerImgUrl;
                // Array order matches slot numbers 0 to 2.
                ImageView[] photos = new ImageView[]{imgPhoto1, imgPhoto2, imgPhoto3};
                // Loaded at 650 by 650 and center-cropped, so the full-size photo is not shown at
                // full resolution.
                Glide.with(this).load(file).override(650, 650).centerCrop().into(photos[mPosition]);
            } else {
                showMsg("请重新拍照");
            }
            // Cleared so a repeated result cannot fill this slot again.
            mPosition = -1;
        }
    }

    /**
     * Shows a bottom wheel picker over strings, as ComRegFragment does, and returns it so callers
     * can add a dismiss listener. The label and add[i] both start at entry 0.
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
        NumberPicker numberPicker = (NumberPicker) contentView.findViewById(R.id.picker_address);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        // The wheel shows these names while its value stays a plain index into strings.
        numberPicker.setDisplayedValues(strings);
        numberPicker.setMinValue(0);
        // strings needs at least one entry: three names give the range 0 to 2, but an empty array
        // gives -1 and strings[0] below fails.
        numberPicker.setMaxValue(strings.length - 1);
        numberPicker.setValue(0);
        textView.setText(strings[0]);
        add[i] = 0;
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each scroll writes through at once, with no confirm step, so whatever shows when
                // the popup closes is the choice.
                textView.setText(strings[newVal]);
                add[i] = newVal;
            }

        });
        // Cancel only closes the window; it does not undo the value already written.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
}
