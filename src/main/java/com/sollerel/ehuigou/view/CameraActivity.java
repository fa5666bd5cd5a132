/*
 * Loads one order's photo checklist by its serial and lets the user photograph each item, then
 * submits the collected photos. The serial comes from the launching intent or, when absent, from a
 * QR scan whose result arrives in onActivityResult. PostZingData fills the header texts and builds
 * one clickable slot per returned item, then always chains into postAuto, which fills a toggled
 * report list. Each slot opens MinutePicActivity for result, and a positive "station" reply marks
 * that slot done; submitting requires every slot marked. The preference flags "again" and "submit"
 * are copied into fields and, when either is set, block slot clicks and hide the submit button.
 */
package com.sollerel.ehuigou.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.BusResponse;
import com.sollerel.ehuigou.bean.UpdateImageData;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.CamerData;
import com.sollerel.ehuigou.bean.postBean.Update;
import com.sollerel.ehuigou.db.antoBean;
import com.sollerel.ehuigou.observer.Observer;
import com.sollerel.ehuigou.oldDB.BitStatus;
import com.sollerel.ehuigou.sta.DataRe;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.views.ListViewScrollView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CameraActivity extends BaseActivity implements View.OnClickListener, Observer {
    /**
     * Request code for the QR scanner launch; onActivityResult uses it to tell scanner replies
     * apart from code 7, which is used for a single photo slot.
     */
    public static final int REQUEST_CODE = 111;
    private ImageView iv_nulu;
    private LinearLayout llCamNum;
    private ListViewScrollView lsv;
    private Button but_chakan;
    private TextView camMore;
    int listState = 1;//用来记录listview展开的状态    默认是关闭：1   展开：2
    private TextView tvAutoNmae;
    private int windowsWidth;
    /**
     * Last "station" value returned by a photo slot screen; when true, slots built afterwards show
     * their delete marker from the start.
     */
    private boolean station;
    /**
     * Zero-based index of the slot last opened; onActivityResult uses it to find the slot to mark
     * as done.
     */
    private int flag;
    private Button bu_tijiao;
    private TextView maxPrice;
    private ImageView imgLogo;
    /**
     * Serial returned by the QR scanner; when set it is preferred over virtualSn for the report
     * reload and for submission.
     */
    private String order_sn;
    /**
     * Copies of the stored flags; either one being true blocks slot clicks and hides the submit
     * button.
     */
    private boolean submit;
    private boolean again;
    private TextView tv_shuomin;
    private String virtualSn;
    private BaseApplication baseApplication;
    private String userId;
    private String store_id;
    private UserBean.UserEntity user;
    private CamerData camerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Both flags are read before initView binds the views, and handView applies them only
        // after the views exist.
        again = BaseApplication.getInstance().getSpUtil().getAgain();
        submit = BaseApplication.getInstance().getSpUtil().getSubmit();
        // The stored serial is cleared on entry; onDestroy clears it again so a later launch does
        // not reuse it.
        BaseApplication.getInstance().getSpUtil().setVirtualSn("");
        baseApplication = BaseApplication.getInstance();
        user = baseApplication.getCurrentUser();
        userId = baseApplication.getSpUtil().getUserId();
        ((BaseApplication) getApplication()).getApplicationSubject().attachObserver("com.sollerel.ehuigou.view.CameraActivity", this);
        // An empty stored user id means no one is logged in: the login screen opens and this
        // screen finishes without binding views or sending requests.
        if ("".equals(baseApplication.getSpUtil().getUserId())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            store_id = user.getStore_id();
            initView();
            virtualSn = getIntent().getStringExtra("virtualSn");
            handView();
            // With a pending re-check the intent serial is loaded directly; otherwise a non-empty
            // serial is loaded, and a null or empty one launches the scanner instead.
            if (BaseApplication.getInstance().getSpUtil().getAgain()) {
                showProgressDialog();
                PostZingData(virtualSn);
            } else {
                if (virtualSn != null && !virtualSn.equals("")) {
                    showProgressDialog();
                    PostZingData(virtualSn);
                } else {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }

        }
    }

    /**
     * If both flags are true, the re-check branch runs second, so its image is the one left
     * showing; either flag hides the submit button.
     */
    private void handView() {
        if (submit) {
            bu_tijiao.setVisibility(View.GONE);
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(R.mipmap.handler_look);
        }
        if (again) {
            bu_tijiao.setVisibility(View.GONE);
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(R.mipmap.handler_again);

        }
    }

    /**
     * Clears the shared photo map and the stored photo status, detaches observers and resets the
     * serial and both flags, so the next launch starts with no leftover photos or states.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        DataRe.clearMap();
        BitStatus db = new BitStatus(this);
        db.deletePhoneStatus();
        ((BaseApplication) getApplication()).getApplicationSubject().detachObserver("com.sollerel.ehuigou.view.CameraActivity");
        ((BaseApplication) getApplication()).getApplicationSubject().detachObservers();
        SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
        spUtil.setVirtualSn("");
        spUtil.setSubmit(false);
        spUtil.setAgain(false);
    }

    /**
     * When the stored user id has become empty, the login screen is opened, the views are rebound
     * and the scanner is launched again for a result.
     */
    @Override
    protected void onRestart() {
        baseApplication = BaseApplication.getInstance();
        if ("".equals(baseApplication.getSpUtil().getUserId())) {
            startActivity(new Intent(this, LoginActivity.class));
            store_id = user.getStore_id();
            initView();
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
        super.onRestart();
    }

    /**
     * Finds the views, attaches click handlers and caches the screen width, which PostZingData
     * divides among the photo slots.
     */
    private void initView() {
        tv_shuomin = (TextView) findViewById(R.id.tv_shuomin);
        but_chakan = (Button) findViewById(R.id.but_chakan);
        but_chakan.setOnClickListener(this);
        bu_tijiao = (Button) findViewById(R.id.but_tijiao);
        bu_tijiao.setOnClickListener(this);
        llCamNum = (LinearLayout) findViewById(R.id.ll_camer_nu);
        camMore = (TextView) findViewById(R.id.cam_more);
        lsv = (ListViewScrollView) findViewById(R.id.lsv_cam);
        tvAutoNmae = (TextView) findViewById(R.id.tv_anto_name);
        maxPrice = (TextView) findViewById(R.id.tv_camer_max_price);
        iv_nulu = (ImageView) findViewById(R.id.iv_nulu);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        camMore.setOnClickListener(this);
        iv_nulu.setOnClickListener(this);
        windowsWidth = getWindowsWidth(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the current activity through manager before the default
        // handling runs; other keys (volume...) only get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            manager.finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nulu:
                startActivity(new Intent(this, RecordActivity.class));
                manager.finishActivity();
                break;
            // State 1 shows the list and moves to 2, state 2 hides it and moves back to 1; the
            // report is requested again on every click in either direction.
            case R.id.cam_more:
                if (listState == 1) {
                    lsv.setVisibility(View.VISIBLE);
                    listState = 2;
                } else {
                    lsv.setVisibility(View.GONE);
                    listState = 1;
                }
                // A scanned serial takes precedence; the intent serial is used only when nothing
                // was scanned.
                postAuto(order_sn == null ? virtualSn : order_sn);
                break;
            case R.id.but_tijiao:
                boolean flag;
                // Each child of llCamNum is a slot RelativeLayout whose child at index 1 is the
                // done marker; the first slot with a hidden marker stops submission with a toast.
                for (int x = 0; x < llCamNum.getChildCount(); x++) {
                    RelativeLayout re = (RelativeLayout) llCamNum.getChildAt(x);
                    flag = re.getChildAt(1).getVisibility() == View.VISIBLE ? true : false;
                    if (!flag) {
                        Toast.makeText(this, "请把照片拍完", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The photo entries gathered in the shared DataRe.list are sent unchanged, under
                // the scanned serial when there is one.
                ArrayList<UpdateImageData> list = DataRe.list;
                if (order_sn == null) {
                    Update(list, userId, virtualSn);
                } else {
                    Update(list, userId, order_sn);
                }
                break;
            case R.id.but_chakan:
                Intent intent = new Intent(this, YanjiActivity.class);
                intent.putExtra("virtualSn", virtualSn);
                startActivity(intent);
                manager.finishActivity();
                break;
        }

    }

    /**
     * Wraps the list, user id and serial in an Update bean, serializes it with Gson and posts the
     * JSON as the raw request body through OkHttpUtils.
     */
    private void Update(ArrayList<UpdateImageData> list, String userId, String vs) {
        Update bean = new Update(list, userId, vs);
        String json = new Gson().toJson(bean);
        OkHttpUtils
                .postString()
                .url("https://api.shop.example/AutoDetection/sendPhotoMsg")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    // A transport failure leaves the screen unchanged, so the submit button stays
                    // visible and can be pressed again.
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {

                        // Success is a response whose code is "200". Only then are the local photo
                        // state and the shared map cleared.
                        if ("200".equals(new Gson().fromJson(s, BusResponse.class).getCode())) {
                            BitStatus bit = new BitStatus(CameraActivity.this);
                            bit.deletePhoneStatus();
                            // On success the submit button is replaced by the "look" image, the
                            // same state handView shows when the submit flag is set at start.
                            bu_tijiao.setVisibility(View.GONE);
                            imgLogo.setVisibility(View.VISIBLE);
                            imgLogo.setImageResource(R.mipmap.handler_look);
                            DataRe.clearMap();
                            // Persisting the submit flag makes a reopened screen start in the
                            // submitted state via handView.
                            BaseApplication.getInstance().getSpUtil().setSubmit(true);
                        }
                    }
                });

    }

    /**
     * Posts the serial with mode "1" as form fields on a new Volley queue and, on reply, parses it
     * into antoBean and installs a fresh adapter on lsv, replacing any earlier report.
     */
    private void postAuto(final String order_sn) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        String url = "";
        url = "https://api.shop.example/AutoDetection/getReport";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The dialog is dismissed on both success and error, closing the dialog shown
                // before the request.
                cancelDialog();
                //将数据解析出来显示在界面上
                final Gson gson = new Gson();
                final antoBean autoResult = gson.fromJson(s, antoBean.class);
                lsv.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // A report with no data gives an empty list; otherwise there is one row
                        // per auto_msg entry.
                        return autoResult.getData() != null ? autoResult.getData().getAuto_msg().size() : 0;
                    }

                    @Override
                    public Object getItem(int position) {
                        // Rows are built in getView straight from autoResult by position, so item
                        // and id lookups are not needed here.
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A new row is inflated on each call; convertView is not reused.
                        View view = View.inflate(CameraActivity.this, R.layout.auto, null);
                        ImageView autoImg = (ImageView) view.findViewById(R.id.iv_auto_img);
                        ImageView iv2 = (ImageView) view.findViewById(R.id.imageView2);
                        TextView autoCon = (TextView) view.findViewById(R.id.tv_auto_con);

                        TextView autoSto = (TextView) view.findViewById(R.id.tv_auto_sto);

                        Glide.with(CameraActivity.this)
                                .load(autoResult.getData().getAuto_msg().get(position).getSrc())
                                .into(autoImg);
                        autoCon.setText(autoResult.getData().getAuto_msg().get(position).getName());
                        // The two fixed item values pick the normal or unusual icon and hide the
                        // status text; any other value hides the icon and shows the item text
                        // itself in the status field.
                        if (autoResult.getData().getAuto_msg().get(position).getItem().equals("正常")) {
                            iv2.setBackgroundResource(R.mipmap.normal);
                            autoSto.setVisibility(View.INVISIBLE);
                        } else if (autoResult.getData().getAuto_msg().get(position).getItem().equals("不正常")) {
                            iv2.setBackgroundResource(R.mipmap.unusual);
                            autoSto.setVisibility(View.INVISIBLE);
                        } else {
                            iv2.setVisibility(View.INVISIBLE);
                            autoSto.setVisibility(View.VISIBLE);
                            autoCon.setText(autoResult.getData().getAuto_msg().get(position).getName());
                            autoSto.setText(autoResult.getData().getAuto_msg().get(position).getItem());
                        }
                        return view;
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("virtualSn", order_sn);
                params.put("mode", "1");
                return params;
            }
        };
        queue.add(request);
    }


    /**
     * Reads the default display's metrics into a new DisplayMetrics and returns the width in
     * pixels; it is static and works with any activity.
     */
    public static final int getWindowsWidth(Activity activity) {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Posts the serial and store id, parses the reply into camerData, fills the type name, maximum
     * price and explanation, and rebuilds the row of photo slots.
     */
    private void PostZingData(String virtualSn) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        String url = "";

        url = "https://api.shop.example/AutoDetection/getMsg";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                cancelDialog();
                final Gson gson = new Gson();
                Log.i("dd", s);
                camerData = gson.fromJson(s, CamerData.class);
                // The code is compared as the string "200". Any other value, or an empty body,
                // shows the not-found toast and closes the screen.
                if (camerData != null && camerData.getCode().equals("200")) {
                    if (camerData != null) {
                        tvAutoNmae.setText(camerData.getData().getType_name());
                        maxPrice.setText("      ￥" + camerData.getData().getMax_price());
                        tv_shuomin.setText(camerData.getData().getExplain());

                    }
                    // Each slot gets an equal share of the screen width by integer division: 1080
                    // px over 4 items gives 270 px each, while 1080 px over 7 gives 154 px,
                    // leaving 2 px unused.
                    LinearLayout.LayoutParams paramsLinInfo = new LinearLayout.LayoutParams(windowsWidth / camerData.getData().getItem().size(), ViewGroup.LayoutParams.MATCH_PARENT);
                    // Old slots are removed first so a repeated load replaces the row instead of
                    // appending to it.
                    llCamNum.removeAllViews();
                    for (int i = 0; i < camerData.getData().getItem().size(); i++)
                    {
                        View view = View.inflate(CameraActivity.this, R.layout.cameritem, null);
                        ImageView camerfrist = (ImageView) view.findViewById(R.id.camerfrist);
                        final ImageView camerDele = (ImageView) view.findViewById(R.id.camerDele);
                        if (station) {
                            camerDele.setVisibility(View.VISIBLE);
                        }
                        // Item images are loaded at 650 by 650 pixels and center-cropped to fill
                        // the slot.
                        Glide.with(CameraActivity.this)
                                .load(camerData.getData().getItem().get(i).getItem_img())
                                .override(650, 650)
                                .centerCrop()
                                .into(camerfrist);

                        // The loop index is copied into a final local so the click listener can
                        // capture it.
                        final int finalI = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is passed as a Serializable under "ss", its one-based
                                // position as the string "flag" and the delete marker's visibility
                                // as "buttonis"; the zero-based index is kept in the field for the
                                // result.
                                if (!again && !submit) {
                                    Intent intent = new Intent(CameraActivity.this, MinutePicActivity.class);
                                    // Here virtualSn is the method parameter, not the field, so a
                                    // scanned serial passed in is what the photo screen receives.
                                    intent.putExtra("virtualSn", virtualSn);
                                    Bundle bundle = new Bundle();
                                    CamerData.DataBean.ItemBean itemBean = camerData.getData().getItem().get(finalI);
                                    bundle.putSerializable("ss", itemBean);
                                    intent.putExtra("flag", (finalI + 1) + "");
                                    flag = finalI;
                                    if (camerDele.getVisibility() == View.VISIBLE) {
                                        intent.putExtra("buttonis", true);
                                    } else {
                                        intent.putExtra("buttonis", false);
                                    }

                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 7);
                                } else {
                                    Toast.makeText(CameraActivity.this, "您已经申请过重验或提交过订单，暂不需处理", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        llCamNum.addView(view, paramsLinInfo);
                    }
                } else {
                    Toast.makeText(CameraActivity.this, "订单号不存在！", Toast.LENGTH_LONG).show();
                    finish();
                }
                // The report request follows every reply, found or not, and reuses the parameter
                // serial so the list matches the loaded order.
                showProgressDialog();
                postAuto(virtualSn);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The parameter serial is sent, so a scan result passed from onActivityResult is
                // used even though the field keeps the intent value.
                params.put("virtualSn", virtualSn);
                params.put("store_id", store_id);
                return params;
            }
        };
        queue.add(request);
    }

    /**
     * Scanner replies with result_type 1 store the scanned text and load it, type 2 shows a parse
     * failure toast, and a null intent finishes the screen; code 7 replies carry the slot's
     * "station" flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {
                        order_sn = bundle.getString("result_string");
                        showProgressDialog();
                        PostZingData(order_sn);
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                finish();
            }

        } else if (requestCode == 7) {
            if (data != null) {
                station = data.getBooleanExtra("station", false);
                // Only a positive "station" marks a slot done; a missing extra counts as false and
                // leaves the slot unmarked.
                if (station && flag >= 0) {
                    // The instanceof check skips the marking when the child at that index is
                    // missing or is not a slot RelativeLayout.
                    if (llCamNum.getChildAt(flag) instanceof RelativeLayout) {
                        RelativeLayout re = (RelativeLayout) llCamNum.getChildAt(flag);
                        re.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Observer callback from the application subject: it stores the given serial, rereads both
     * flags and shows the re-check or complete image for the set flag.
     */
    @Override
    public void update(String s) {
        virtualSn = s;
        submit = BaseApplication.getInstance().getSpUtil().getSubmit();
        again = BaseApplication.getInstance().getSpUtil().getAgain();
        if (again) {
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(R.mipmap.handler_again);

        }
        // The re-check flag is cleared after being read whether or not it was set, while the
        // submit flag is cleared only when it was true.
        BaseApplication.getInstance().getSpUtil().setAgain(false);
        if (submit) {
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(R.mipmap.handler_complete);
            BaseApplication.getInstance().getSpUtil().setSubmit(false);
        }
        // The view button is shown on every notification, whatever the flags were.
        but_chakan.setVisibility(View.VISIBLE);
    }

}
