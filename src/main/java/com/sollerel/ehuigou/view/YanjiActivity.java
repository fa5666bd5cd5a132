/*
 * Shows a phone's inspection result and lets the user retake failed items, send failure photos, or
 * accept or reject the result. onCreate binds the views, creates one Volley queue and calls
 * post(), which loads the result list into lsv. A failed row opens MinutePicActivity for that
 * item, and onActivityResult marks the item passed when the user returns. Once every item has
 * passed, mBUtSubmit sends the collected photos through Update. tvNext and tvRes post a "0" or "1"
 * verdict for the same virtualSn and move on to the next screen, while the more link loads a
 * second, automatic report into ls.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sollerel.ehuigou.bean.FailureUpdate;
import com.sollerel.ehuigou.bean.UpdateImageData;
import com.sollerel.ehuigou.bean.postBean.CamerData;
import com.sollerel.ehuigou.bean.postBean.PostBeanDemo;
import com.sollerel.ehuigou.bean.postBean.yanjiBean;
import com.sollerel.ehuigou.db.antoBean;
import com.sollerel.ehuigou.oldDB.BitStatus;
import com.sollerel.ehuigou.sta.DataRe;
import com.sollerel.ehuigou.views.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 手机检测结果页面
 */
public class YanjiActivity extends BaseActivity implements View.OnClickListener{
    private ListViewForScrollView lsv;
    private TextView tvYanjiNam;
    private TextView tvYanjiMaxPric;
    private TextView tvMore;
    private TextView tvRes;
    private TextView tvNext;
    private ImageView iv_nulu;
    private BaseAdapter base;
    /**
     * Parsed response of the result request. Both adapters and onActivityResult read and change
     * its item list, so it is null until post() has received a response.
     */
    private yanjiBean yanjiBeanName;
    /**
     * Last "station" extra returned by MinutePicActivity. When it is true, the retaken item counts
     * as passed.
     */
    private boolean station;
    /**
     * Zero-based row index of the item last sent for a retake, set in the row button's click
     * handler and read back in onActivityResult to find which item to mark passed.
     */
    private int flag;
    private LinearLayout ll_yanji;
    /**
     * Comes from the launching intent. When true, the accept and reject buttons in ll_yanji stay
     * hidden even after all items pass.
     */
    private boolean isOrdered;
    /**
     * Device identifier sent with every request in this class and passed on to each following
     * activity.
     */
    private String virtualSn;
    private Button mBUtSubmit;
    /**
     * Set to true when any failed row is rendered. Nothing in this class sets it back to false, so
     * after that the all-passed branch in getView never runs again for this activity instance.
     */
    private boolean isAgainCramer;
    /**
     * Second list that holds the automatic report rows loaded by postAuto. Its visibility is
     * toggled by the more link.
     */
    ListViewForScrollView ls;
    private ImageView imgLogo;
    /**
     * Toggle state for ls: 1 means hidden (the next click shows it) and 2 means shown.
     */
    int listToggle=1;
    private ArrayList<Integer> list;
    /**
     * One request queue shared by every Volley call in this screen, built on the application
     * context so that it does not hold the activity.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras must be read before post() runs, because its getParams sends virtualSn.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanji);
        Intent intent = getIntent();
        virtualSn = intent.getStringExtra("virtualSn");
        isOrdered = intent.getBooleanExtra("isOrdered", false);
        lsv = ((ListViewForScrollView) findViewById(R.id.lsv_yanji));
        tvYanjiNam = ((TextView) findViewById(R.id.tv_yanji_nam));
        tvYanjiMaxPric = ((TextView) findViewById(R.id.tv_yanji_max_pric));
        tvMore = ((TextView) findViewById(R.id.yanji_more));
        tvMore.setOnClickListener(this);
        tvRes = ((TextView) findViewById(R.id.tv_e));
        tvNext = ((TextView) findViewById(R.id.tv_r));
        iv_nulu = (ImageView) findViewById(R.id.iv_nulu);
        iv_nulu.setOnClickListener(this);
        ll_yanji = ((LinearLayout) findViewById(R.id.ll_double));
        mBUtSubmit = ((Button) findViewById(R.id.but_submit));
        ls = ((ListViewForScrollView) findViewById(R.id.lsv_cammm));
        imgLogo = ((ImageView) findViewById(R.id.img_msg));
        list = new ArrayList<>();
        // The queue must exist before post() and the click handlers enqueue requests on it.
        queue = Volley.newRequestQueue(getApplicationContext());

        // The dialog opened here is closed by cancelDialog in post()'s success or error callback.
        showProgressDialog();
        post();
        setOnClick();

    }

    private void setOnClick() {
        // Accept path: posts result "0" for this device. On a "200" code it sets the again flag in
        // shared preferences, opens CameraActivity with the same virtualSn and closes this screen.
        // Any other code does nothing.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://api.shop.example/AutoDetection/sendResult";
                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if ("200".equals(new Gson().fromJson(s, BusResponse.class).getCode())) {
                            BaseApplication.getInstance().getSpUtil().setAgain(true);
                            //跳转下一页
                            Intent intent = new Intent(YanjiActivity.this, CameraActivity.class);
                            intent.putExtra("virtualSn", virtualSn);
                            startActivity(intent);
                            YanjiActivity.this.finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // No progress dialog was opened for this request, so a failure is only
                        // logged. String.valueOf keeps a null message from reaching Log.i.
                        Log.i("look", String.valueOf(error.getMessage()));
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("virtualSn", virtualSn);
                        stringStringHashMap.put("result", "0");
                        return stringStringHashMap;
                    }
                };
                queue.add(request);

            }
        });


        // Reject path: posts result "1". The response is parsed as PostBeanDemo so that the cart
        // id it returns can be handed to AutoSendActivity as the string extra "aa", for example 42
        // becomes "42".
        tvRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                String url = "http://api.shop.example/AutoDetection/sendResult";
                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Closed first so that the dialog goes away whether or not the code is
                        // "200".
                        cancelDialog();
                        Gson gson = new Gson();
                        PostBeanDemo postBeanDemo = gson.fromJson(s, PostBeanDemo.class);
                        if (postBeanDemo.getCode().equals("200")) {
                            Intent intent = new Intent(YanjiActivity.this, AutoSendActivity.class);
                            int cart_id = postBeanDemo.getData().getCart_id();
                            intent.putExtra("aa", cart_id + "");
                            intent.putExtra("virtualSn", virtualSn);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        cancelDialog();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("virtualSn", virtualSn);
                        stringStringHashMap.put("result", "1");
                        return stringStringHashMap;
                    }
                };
                queue.add(request);
            }
        });
        // Sends the failure photos kept in the static DataRe.list, which other screens fill, along
        // with this device's virtualSn.
        mBUtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<UpdateImageData> list = DataRe.list;
                showProgressDialog();

                Update(list, virtualSn);
            }
        });

    }

    /**
     * Wraps the photo list and virtualSn in a FailureUpdate and posts it as a raw JSON body
     * through OkHttpUtils rather than as Volley form fields. On a "200" code it clears the stored
     * phone status and the DataRe map, so an upload is not repeated, then hides the submit button
     * and shows the handler_look image. Any other code shows a short error toast.
     */
    private void Update(ArrayList<UpdateImageData> list, String virtualSn) {
        FailureUpdate failureUpdate = new FailureUpdate(list, virtualSn);
        Gson gson = new Gson();
        String json = gson.toJson(failureUpdate);
        OkHttpUtils
                .postString()
                .url("http://api.shop.example/AutoDetection/sendFailMsg")
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        cancelDialog();
                    }

                    @Override
                    public void onResponse(String s) {
                        cancelDialog();
                        if ("200".equals(new Gson().fromJson(s, BusResponse.class).getCode())) {
                            BitStatus bitStatus = new BitStatus(YanjiActivity.this);
                            bitStatus.deletePhoneStatus();
                            DataRe.clearMap();
                            mBUtSubmit.setVisibility(View.GONE);
                            imgLogo.setImageResource(R.mipmap.handler_look);
                        } else {
                            Toast.makeText(YanjiActivity.this, "错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests the inspection result for virtualSn, fills in the model name and top price, and
     * builds the adapter that drives the retake flow and the visibility of the submit button and
     * of ll_yanji.
     */
    private void post() {

        String url = "http://api.shop.example/AutoDetection/getResult";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                cancelDialog();
                Gson gson = new Gson();
                yanjiBeanName = gson.fromJson(s, yanjiBean.class);

                if (yanjiBeanName != null) {
                    tvYanjiNam.setText(yanjiBeanName.getData().getType_name());
                    tvYanjiMaxPric.setText(yanjiBeanName.getData().getPrice());
                    // imgLogo serves as the empty-state picture. It is hidden at first and shown
                    // again below only when the item list is null.
                    imgLogo.setVisibility(View.GONE);

                    base = new BaseAdapter() {
                        @Override
                        public int getCount() {
                            // A null item list gives zero rows instead of an exception, so an
                            // empty result simply shows no rows.
                            return yanjiBeanName.getData().getItem_list()!=null? yanjiBeanName.getData().getItem_list().size():0;
                        }

                        @Override
                        public Object getItem(int i) {
                            return null;
                        }

                        @Override
                        public long getItemId(int i) {
                            return 0;
                        }

                        @Override

                        public View getView(int i, View view, ViewGroup viewGroup) {
                            // A new row is inflated on every call and the recycled view is
                            // ignored, so each row always reflects the current item_result after
                            // notifyDataSetChanged.
                            View inflate = View.inflate(YanjiActivity.this, R.layout.yji, null);
                            ImageView iv_yes = (ImageView) inflate.findViewById(R.id.imageViewyes);
                            ImageView iv = (ImageView) inflate.findViewById(R.id.imageView);
                            TextView tv_title = (TextView) inflate.findViewById(R.id.textView5);
                            TextView tv_result = (TextView) inflate.findViewById(R.id.textView7);
                            Button but = ((Button) inflate.findViewById(R.id.button));
                            if(yanjiBeanName!=null) {
                                tv_title.setText(yanjiBeanName.getData().getItem_list().get(i).getItem_name());
                                tv_result.setText(yanjiBeanName.getData().getItem_list().get(i).getResult_msg());
                                Glide.with(YanjiActivity.this)
                                        .load(yanjiBeanName.getData().getItem_list().get(i).getItem_img())
                                        .into(iv);

                                // An item_result of 0 marks a failed item. The row hides the check
                                // mark and shows a retake button, and any other value shows the
                                // check mark.
                                if (yanjiBeanName.getData().getItem_list().get(i).getItem_result() == 0) {
                                    isAgainCramer = true;
                                    iv_yes.setVisibility(View.INVISIBLE);
                                    but.setVisibility(View.VISIBLE);
                                    but.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            BitStatus bitStatus = new BitStatus(YanjiActivity.this);

                                            // Stored phone status is cleared before the retake
                                            // starts, so that the new capture begins from an empty
                                            // state.
                                            bitStatus.deletePhoneStatus();
                                            Intent intent = new Intent(YanjiActivity.this, MinutePicActivity.class);
                                            //闭包传递数据
                                            Bundle bundle = new Bundle();
                                            // Reads the row's item through the captured index i.
                                            // The loop copies each entry of its new_array into the
                                            // CamerData ItemBean shape, which is passed as the
                                            // serializable extra "ss".
                                            yanjiBean.DataBean.ItemListBean resultItem = yanjiBeanName.getData().getItem_list().get(i);
                                            CamerData.DataBean.ItemBean item = new CamerData.DataBean.ItemBean();
                                            ArrayList<CamerData.DataBean.ItemBean.ItemListBean> chuanList = new ArrayList<>();
                                            for (int x = 0; x < resultItem.getNew_array().size(); x++) {
                                                yanjiBean.DataBean.ItemListBean.NewArrayBean newArrayBean = resultItem.getNew_array().get(x);
                                                CamerData.DataBean.ItemBean.ItemListBean listItem = new CamerData.DataBean.ItemBean.ItemListBean();
                                                listItem.setItem_img(newArrayBean.getItem_img());
                                                listItem.setItem_id(newArrayBean.getItem_id());
                                                listItem.setItem_msg(newArrayBean.getItem_msg());
                                                listItem.setItem_title(newArrayBean.getItem_title());
                                                chuanList.add(listItem);
                                            }
                                            item.setItem_id(resultItem.getItem_id());
                                            item.setItem_img(resultItem.getItem_img());
                                            item.setItem_name(resultItem.getItem_name());
                                            item.setItem_list(chuanList);
                                            bundle.putSerializable("ss", item);
                                            // flag keeps the zero-based index for
                                            // onActivityResult, while the extra is one-based text,
                                            // so row 0 is sent as "1".
                                            flag = i;
                                            intent.putExtra("flag", (flag + 1) + "");
                                            intent.putExtras(bundle);
                                            // Request code 0 must match the check in
                                            // onActivityResult, otherwise the retake result is
                                            // ignored.
                                            startActivityForResult(intent, 0);
                                        }
                                    });

                                } else {
                                    iv_yes.setVisibility(View.VISIBLE);
                                    but.setVisibility(View.INVISIBLE);
                                }
                                // Recounted on every row render. For example, results [1,0,1] give
                                // 2 of 3 and nothing changes. [1,1,1] with no failed row rendered
                                // hides the submit button and shows the accept and reject buttons,
                                // unless the device is already ordered.
                                int passedCount = 0;
                                for (int x = 0; x < yanjiBeanName.getData().getItem_list().size(); x++) {
                                    if (yanjiBeanName.getData().getItem_list().get(x).getItem_result() == 1) {
                                        passedCount++;
                                    }
                                }
                                if (passedCount == yanjiBeanName.getData().getItem_list().size() && !isAgainCramer) {
                                    mBUtSubmit.setVisibility(View.GONE);
                                    if (!isOrdered) {
                                        ll_yanji.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            return inflate;
                        }
                    };
                    lsv.setAdapter(base);
                    // Checked after the adapter is set. A null list shows the empty-state image,
                    // while an empty but non-null list leaves it hidden.
                    if (yanjiBeanName.getData().getItem_list()==null){
                        imgLogo.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringStringHashMap = new HashMap<>();
                // Only virtualSn is sent. The server picks the device from it.
                stringStringHashMap.put("virtualSn", virtualSn);

                return stringStringHashMap;
            }
        };
        queue.add(request);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the retake request (code 0) when an intent came back. A cancelled retake
        // with no data leaves everything as it was.
        if (requestCode == 0 && data != null) {
            station = data.getBooleanExtra("station", false);
            // When station is true, the retaken item at flag is marked as passed locally and the
            // list is redrawn. Otherwise the method stops, so the submit button is not touched.
            if (station && flag >= 0) {
                yanjiBeanName.getData().getItem_list().get(flag).setItem_result(1);
                base.notifyDataSetChanged();
            } else {
                return;
            }
            // The submit button appears only once no item has result 0. For example, [1,0] becomes
            // [1,1] after a successful retake of row 1 and shows it, while [0,0] after retaking
            // row 1 still has row 0 failing and returns.
            for (int i = 0; i < yanjiBeanName.getData().getItem_list().size(); i++) {
                if (yanjiBeanName.getData().getItem_list().get(i).getItem_result() == 0) {
                    return;
                }
            }
            mBUtSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The record icon opens RecordActivity and closes this screen. The more link toggles ls
        // between shown and hidden.
        switch (view.getId()) {
            case R.id.iv_nulu:
                startActivity(new Intent(this,RecordActivity.class));
                finish();
                break;
            case R.id.yanji_more:
                if (listToggle==1){
                    ls.setVisibility(View.VISIBLE);
                    listToggle=2;
                }else {
                    ls.setVisibility(View.GONE);
                    listToggle=1;
                }
                // The report is fetched again on every click, including clicks that hide the list,
                // and each response replaces ls's adapter.
                showProgressDialog();
                postAuto(virtualSn);
                break;
        }
    }

    /**
     * Requests the automatic report for the given serial with mode "2", and binds each auto_msg
     * entry to a row with an image, a name and a status shown either as an icon or as text.
     */
    private void postAuto(final String order_sn) {
        String url = "http://api.shop.example/AutoDetection/getReport";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                cancelDialog();
                Gson gson = new Gson();
                final antoBean autoResult = gson.fromJson(s, antoBean.class);
                ls.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // Unlike the result adapter, this count has no null guard on the auto_msg
                        // list.
                        return autoResult.getData().getAuto_msg().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int i) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View view, ViewGroup viewGroup) {
                        View inflate = View.inflate(YanjiActivity.this, R.layout.auto, null);
                        ImageView autoImg = (ImageView) inflate.findViewById(R.id.iv_auto_img);
                        ImageView iv2 = (ImageView) inflate.findViewById(R.id.imageView2);
                        TextView autoCon = (TextView) inflate.findViewById(R.id.tv_auto_con);
                        TextView autoSto = (TextView) inflate.findViewById(R.id.tv_auto_sto);
                        Glide.with(YanjiActivity.this).load(autoResult.getData().getAuto_msg().get(position).getSrc()).into(autoImg);
                        autoCon.setText(autoResult.getData().getAuto_msg().get(position).getName());
                        // The item text selects the row's look: the first literal shows the normal
                        // icon, the second shows the unusual icon, and any other value hides the
                        // icon and shows the raw item text in autoSto instead.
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
                        return inflate;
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
                Map<String, String> stringStringHashMap = new HashMap<>();
                // The serial passed in is sent under the same virtualSn key that the other
                // requests use.
                stringStringHashMap.put("virtualSn", order_sn);
                stringStringHashMap.put("mode", "2");
                return stringStringHashMap;
            }
        };
        queue.add(request);
    }
}
