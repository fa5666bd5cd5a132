/*
 * Edits a store's address: the province and city spinners are filled from presenter results, and
 * there is a courier choice, contact name and phone, a detailed address, and a map point picked by
 * tapping. initMap starts a periodic location fix that recentres and marks the map until the first
 * tap stops it. A tap then runs a reverse geocode whose result writes the coordinates into
 * storeUpdate and shows the address text. setType receives results keyed by request type: 0 for
 * provinces, 1 for cities, 2 for the update reply. Because getData returns a different object
 * depending on typ, typ is set just before each presenter call.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.CityAdapter;
import com.sollerel.ehuigou.adapter.StoreAd;
import com.sollerel.ehuigou.adapter.StoreAdapter;
import com.sollerel.ehuigou.bean.CityBean;
import com.sollerel.ehuigou.bean.GetProvinceBean;
import com.sollerel.ehuigou.bean.UpBean;
import com.sollerel.ehuigou.bean.UpdateStoreBean;
import com.sollerel.ehuigou.bean.postBean.getWlLocusBean;

import java.util.ArrayList;
import java.util.List;

public class MenActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    private ImageView iv_add;
    private EditText etPerName;
    private EditText etPerNum;
    private TextView tv_men_cancel;
    private TextView tv_men_con;
    private EasyPresenter presenter;
    /**
     * Chooses what getData returns: 1 gives the province-id request, 2 gives the filled
     * storeUpdate, and the initial 0 or any other value gives null.
     */
    private int typ;
    private Spinner spinnerPro;
    private String provinceid;
    private Spinner spinnerCity;
    private String cityceid;
    private EditText etName;
    /**
     * Collects fields written by several listeners (province, city, courier code, map coordinates)
     * until getData adds the text fields. It stays null until initView runs.
     */
    UpdateStoreBean storeUpdate;
    private String province;
    private String city;
    private BaseApplication baseApplication;
    private ArrayList<String> courierNames;
    private Spinner spinnerWL;

    //百度地图
    private TextView tvDefal;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocClient;
    /**
     * Receives periodic location fixes from mLocClient. It is registered in initMap.
     */
    private MyLocationListenner myListener = new MyLocationListenner();

    private BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private String store_lbs;
    private GeoCoder mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before inflating a layout that contains a MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_men);
        // initMap runs first, but none of its callbacks touch storeUpdate until a location fix or
        // tap arrives, by which time initView has created it.
        initMap();
        initView();


    }

    private void initMap() {
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);

        tvDefal = (TextView) findViewById(R.id.xiangxi);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The same icon marks both the current position and the user's tapped point.
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ad);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap
                .setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));


        mBaiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // Zoom 15 is applied once at startup; later fixes only move the centre.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(15f).build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // With a scan span of 60000 ms, the listener gets a fix about once a minute until the
        // client is stopped. The bd09ll coordinate type matches the LatLng values the map uses.
        option.setOpenGps(false);// 不打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(60000);
        // 设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);


        mLocClient.setLocOption(option);
        mLocClient.start();

        //响应地图单击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                // Stopping periodic location here keeps the next fix from clearing the point the
                // user just chose, because the location listener calls clear().
                if (mLocClient.isStarted()) {
                    mLocClient.stop();
                }
                // Clearing first leaves only one marker on the map, the latest tap.
                mBaiduMap.clear();
                mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(mCurrentMarker));
                // The answer arrives asynchronously in the OnGetGeoCoderResultListener registered
                // below. mSearch is assigned before any tap can happen.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });
        //地理编码查询实例
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
                // Stopped again so that a fix already in flight cannot overwrite the geocoded
                // point.
                if (mLocClient.isStarted()) {
                    mLocClient.stop();
                }
                //获取反向地理编码结果
                if (reverseGeoCodeResult != null
                        && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    //获取点击的坐标地址
                    LatLng location = reverseGeoCodeResult.getLocation();
                    // The LatLng string form is stored as is as the store's location value and
                    // sent later with the update.
                    store_lbs = location.toString();
                    storeUpdate.setStore_lbs(store_lbs);
                    //获取地理编码结果
                    tvDefal.post(new Runnable() {
                        @Override
                        public void run() {
                            tvDefal.setText(reverseGeoCodeResult.getAddress());
                        }
                    });
                } else {
                    // Reached when the result is null or carries any error code, leaving store_lbs
                    // at its previous value.
                    Toast.makeText(MenActivity.this, "抱歉，未能找到结果",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void initView() {

        baseApplication = BaseApplication.getInstance();

        spinnerPro = (Spinner) findViewById(R.id.spinner);

        // Order matters: the courier listener maps these names to codes "1" to "6" in this same
        // order.
        courierNames = new ArrayList<>();
        courierNames.add("顺丰快递");
        courierNames.add("中通快递");
        courierNames.add("圆通快递");
        courierNames.add("申通快递");
        courierNames.add("韵达快递");
        courierNames.add("百世汇通");

        etPerName = (EditText) findViewById(R.id.et_per_name);
        etPerNum = (EditText) findViewById(R.id.et_per_num);
        spinnerCity = (Spinner) findViewById(R.id.spinnerr);
        spinnerWL = (Spinner) findViewById(R.id.spinner_WL);
        tv_men_cancel = (TextView) findViewById(R.id.tv_men_cancel);
        tv_men_cancel.setOnClickListener(this);
        tv_men_con = (TextView) findViewById(R.id.tv_men_con);
        etName = (EditText) findViewById(R.id.et_name);

        storeUpdate = new UpdateStoreBean();

        tv_men_con.setOnClickListener(this);
        presenter = new EasyPresenter(this);
        // typ is still 0 here, so getData returns null for this province request.
        presenter.getProvince();

        //快递列表
        StoreAd courierAdapter = new StoreAd(this, courierNames);
        ArrayAdapter kuaidi = new ArrayAdapter(this, android.R.layout.simple_spinner_item, courierNames);


        spinnerWL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes courierNames, the list the StoreAd adapter was built from.
                // The matched name becomes store_wl, and a name outside the switch leaves store_wl
                // unchanged.
                String s = courierNames.get(position).toString();
                switch (s.toString()) {
                    case "顺丰快递":
                        storeUpdate.setStore_wl("1");
                        break;
                    case "中通快递":
                        storeUpdate.setStore_wl("2");
                        break;
                    case "圆通快递":
                        storeUpdate.setStore_wl("3");
                        break;
                    case "申通快递":
                        storeUpdate.setStore_wl("4");
                        break;
                    case "韵达快递":
                        storeUpdate.setStore_wl("5");
                        break;
                    case "百世汇通":
                        storeUpdate.setStore_wl("6");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The adapter is set after the listener, so the spinner's initial selection normally
        // reports position 0 and store_wl starts at "1".
        spinnerWL.setAdapter(courierAdapter);

    }

    @Override
    public void onClick(View v) {
        // iv_add and the cancel button both just close the screen.
        switch (v.getId()) {
            case R.id.iv_add:
                manager.finishActivity();
                break;
            case R.id.tv_men_cancel:
                manager.finishActivity();
                break;
            case R.id.tv_men_con:
                // Only the detailed address is required. Name, phone and spinner choices are not
                // checked before the confirmation dialog.
                if (etName.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写详细信息！", Toast.LENGTH_SHORT).show();
                } else {
                    showPop();
                }
                break;

        }

    }

    /**
     * 显示地址确认弹窗
     */
    private void showPop() {
        int height;
        int width;
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        AlertDialog.Builder builder = new AlertDialog.Builder(MenActivity.this);
        final AlertDialog dialog = builder.create();
        // The back key cannot dismiss the dialog, but a touch outside it can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The builder-created dialog is shown empty. Its window then gets a transparent
        // background, the custom layout and the size below.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(MenActivity.this, R.layout.activity_upde, null);

        TextView tvPro = (TextView) view.findViewById(R.id.tv_co);
        TextView tvCity = (TextView) view.findViewById(R.id.tv_con);
        TextView tvDefal = (TextView) view.findViewById(R.id.tv_n);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_up_cancel);
        TextView tvNext = (TextView) view.findViewById(R.id.tv_up_con);

        String tvProvince = spinnerPro.toString();
        String tvcCity = spinnerCity.toString();

        String address = etName.getText().toString();

        // province and city come from the spinner listeners in setType. They are null if no
        // selection has been reported yet.
        tvPro.setText("所属省份：" + province);
        tvCity.setText("所属区市：" + city);
        tvDefal.setText("详细地址：" + address);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching typ to 2 makes getData return the filled storeUpdate for this request.
                // The dialog is left open, and the screen closes when setType receives request
                // type 2.
                typ = 2;
                presenter.UpdateStoreAddr();
            }
        });

        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 80% of the display width, e.g. 1080 px becomes 864. The height wraps the content.
        width = (int) (display.getWidth() * 0.8);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = height;
        params.width = width;
        // The window attributes are changed after show(), so they apply to the dialog already on
        // screen.
        dialog.getWindow().setAttributes(params);
        window.setContentView(view);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {

        // Province id for the city lookup fired from the province spinner.
        if (typ == 1) {
            getWlLocusBean getWlLocusBean = new getWlLocusBean();
            getWlLocusBean.setId(provinceid);
            return getWlLocusBean;
        } else if (typ == 2) {

            // The text fields are read at send time, while province, city, courier and coordinates
            // were already written by listeners.
            String store_address = etName.getText().toString();
            String store_principal = etPerName.getText().toString();
            String store_phone = etPerNum.getText().toString();

            // Store id comes from the stored preferences held by the application instance.
            storeUpdate.setStore_id(baseApplication.getSpUtil().getStoreId());
            storeUpdate.setStore_addr(store_address);
            storeUpdate.setStore_phone(store_phone);
            storeUpdate.setStore_principal(store_principal);
            return storeUpdate;
        }
        return null;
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
    }

    @Override
    public void setType(int requestType, final List data) {

        // The raw List is cast by request type without checks, so each branch relies on the
        // presenter sending that element type.
        if (requestType == 0) {
            final List<GetProvinceBean.DataBean> list = data;

            StoreAdapter arr_adapter = new StoreAdapter(this, list);

            spinnerPro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each province selection sets typ to 1 and requests its cities. The city
                    // reply then replaces the city adapter and listener.
                    provinceid = list.get(position).getProvinceid();
                    province = list.get(position).getProvince();
                    storeUpdate.setProvince(provinceid);
                    typ = 1;
                    presenter.getCity();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinnerPro.setAdapter(arr_adapter);
        } else if (requestType == 1) {
            final List<CityBean> list = data;

            CityAdapter arr_adapter = new CityAdapter(this, list);

            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The city reply is wrapped: element 0 holds the real list, and the spinner
                    // position indexes into it.
                    cityceid = list.get(0).getData().get(position).getCityid();

                    city = list.get(0).getData().get(position).getCity();

                    storeUpdate.setCity(cityceid);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinnerCity.setAdapter(arr_adapter);

        } else if (requestType == 2) {
            final List<UpBean> list = data;

            // Shows the first reply element's message, then closes the screen after the update.
            Toast.makeText(this, list.get(0).getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Called on each fix until a map tap or onDestroy stops the client. It moves the map to the
     * fix and redraws the single position marker.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || mMapView == null) {
                // mMapView is nulled in onDestroy, so a fix arriving afterwards is ignored.
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            //将地图移动到当前位置
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);

            // Clearing drops the previous position marker, so only the newest fix is marked.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(new MarkerOptions().position(ll).icon(mCurrentMarker));
        }


    }


    @Override
    protected void onDestroy() {
        // The map view is destroyed first, then the geocoder is released and location stops.
        // Nulling mMapView makes late listener calls return early.
        mMapView.onDestroy();
        //释放地理编码检索实例
        mSearch.destroy();
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;

        super.onDestroy();
    }


}
