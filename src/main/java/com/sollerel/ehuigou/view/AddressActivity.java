/*
 * Activity where a province is picked from a spinner and the courier-covered cities of that
 * province are listed. initView asks the presenter for the provinces, setType with code 0 fills
 * the spinner, and each selection stores provinceid and requests the cities. getData then builds
 * the city request from provinceid, and setType with code 1 shows the answer in the list.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.CityAdapter;
import com.sollerel.ehuigou.adapter.StoreAdapter;
import com.sollerel.ehuigou.bean.CityBean;
import com.sollerel.ehuigou.bean.GetProvinceBean;
import com.sollerel.ehuigou.bean.postBean.getWlLocusBean;

import java.util.List;

/**
 * Courier-station look-up for self-send: choose a province and the cities that the courier
 * stations cover there are listed (获取覆盖地区 查询城市物流).
 */
public class AddressActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    private ImageView imgLeft;
    private TextView tvTitleToolbar;
    private Toolbar toolbarTextview;
    private Spinner spinnerPro;
    private ListView lvCity;
    private EasyPresenter presenter;
    /**
     * Id of the province chosen last; null until the spinner reports its first selection, and read
     * by getData for each city request.
     */
    private String provinceid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initView();
    }

    private void initView() {
        // The toolbar has to become the action bar before getSupportActionBar is used, or that
        // call returns null.
        toolbarTextview = (Toolbar) findViewById(R.id.toolbar_textview);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar = (TextView) findViewById(R.id.tv_title_toolbar);
        tvTitleToolbar.setText("查询物流站");
        imgLeft = (ImageView) findViewById(R.id.img_left);
        imgLeft.setOnClickListener(this);
        spinnerPro = (Spinner) findViewById(R.id.spinner_address);
        lvCity = (ListView) findViewById(R.id.lv_address);

        // The presenter is created last, after every view it could update through setType has been
        // found.
        presenter = new EasyPresenter(this);
        // The provinces arrive in setType with code 0.
        presenter.getProvince();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                // Closes the screen through the base class's manager, as the back key does.
                manager.finishActivity();
                break;
        }
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * The city request asks for the chosen province's covered cities.
     */
    @Override
    public Object getData() {
        // A new bean is built on every call, so each city request carries the province selected at
        // that moment.
        getWlLocusBean getWlLocusBean = new getWlLocusBean();
        getWlLocusBean.setId(provinceid);
        return getWlLocusBean;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Code 0 delivers the provinces, code 1 the covered cities of the chosen province.
     */
    @Override
    public void setType(int requestType, List data) {
        // Code 0 holds province entries and code 1 holds city entries; any other code is ignored.
        if (requestType == 0) {
            final List<GetProvinceBean.DataBean> list = data;
            StoreAdapter storeAdapter = new StoreAdapter(this, list);
            // The listener is set before the adapter, so the first selection the Spinner makes
            // once the adapter is set also loads that province's cities.
            spinnerPro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // provinceid is stored before getCity runs, because the city request takes the
                    // id from getData.
                    provinceid = list.get(position).getProvinceid();
                    presenter.getCity();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinnerPro.setAdapter(storeAdapter);
        } else if (requestType == 1) {
            List<CityBean> list = data;
            // A new adapter each time replaces the previous province's cities rather than adding
            // to them.
            CityAdapter cityAdapter = new CityAdapter(this, list);
            lvCity.setAdapter(cityAdapter);
        }
    }
}
