/*
 * Lists a store's machine-check records and lets the user act on each one. onResume and taps on
 * the refresh text show the progress dialog and POST the store id with page "0" through one Volley
 * queue. A reply whose code is "200" is parsed into MachineRecords and installs a fresh adapter.
 * Each row shows the record's fields plus an action icon whose menu depends on the first character
 * of its type status. A menu choice either opens another screen or POSTs a result and then
 * navigates. Tapping the row itself opens the detail screen. Every request closes the dialog on
 * reply or on error.
 */
package com.sollerel.ehuigou.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.BusResponse;
import com.sollerel.ehuigou.bean.MachineRecords;
import com.sollerel.ehuigou.bean.postBean.PostBeanDemo;
import com.sollerel.ehuigou.views.ListViewForScrollView;
import com.sollerel.ehuigou.views.TopPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordActivity extends BaseActivity implements View.OnClickListener {

    private ListViewForScrollView rls;
    private BaseAdapter base;
    /**
     * Rows from the last successful search. They are replaced on each reload and read by position
     * in getView and in both click listeners.
     */
    private List<MachineRecords.DataBean> data;
    private EditText edText;
    private TextView tVrefresh;
    private Dialog progressDialog;
    private RequestQueue queue;

    /**
     * Menu labels for the icon tapped last. The field is shared by all rows: it is filled just
     * before the popup opens, read by the popup's item listener, and set to null after a choice.
     */
    String[] butData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // One queue serves both the search and the result posts; it is built from the application
        // context rather than the activity.
        queue = Volley.newRequestQueue(getApplicationContext());
        initIds();
        setOnclick();

    }

    private void setOnclick() {
        tVrefresh.setOnClickListener(this);
    }

    private void initIds() {
        rls = (ListViewForScrollView) findViewById(R.id.reco_list);
        edText = (EditText) findViewById(R.id.et_search);
        tVrefresh = (TextView) findViewById(R.id.re_refresh);
        // The search field cannot take focus, so it accepts no typing on this screen.
        edText.setFocusable(false);
    }


    /**
     * getData :从网上获取数据.
     */
    private void getData() {

        String url = "http://api.recycle-shop.example/AutoDetection/searchLog";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The dialog is closed before parsing, so it goes away whatever code the
                        // reply carries.
                        cancelDialog();
                        // The reply is parsed twice: first as BusResponse only to read the code,
                        // then, on "200", as MachineRecords for the rows. Any other code leaves
                        // the list as it was.
                        if ("200".equals(new Gson().fromJson(s, BusResponse.class).getCode())) {
                            Gson gson = new Gson();
                            MachineRecords records = gson.fromJson(s, MachineRecords.class);
                            setAdapter(records);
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
                Map<String, String> map = new HashMap<>();
                map.put("store_id", BaseApplication.getInstance().getCurrentUser().getStore_id());
                map.put("p", "0");
                return map;
            }
        };

        queue.add(request);

    }

    /**
     * @功能描述 设置适配器
     * @参数 MachineRecords records
     */
    private void setAdapter(MachineRecords records) {
        data = records.getData();
        base = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null data list shows as an empty list instead of failing.
                return data != null ? data.size() : 0;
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
            public View getView(final int position, View convertView, ViewGroup viewGroup) {
                // Each call inflates a new row and ignores convertView, so the listeners set below
                // are bound to this row's position.
                View inflate = View.inflate(RecordActivity.this, R.layout.re, null);
                TextView ti = (TextView) inflate.findViewById(R.id.re_data);
                TextView time = (TextView) inflate.findViewById(R.id.re_time);
                TextView name = (TextView) inflate.findViewById(R.id.re_name);
                TextView re_st = (TextView) inflate.findViewById(R.id.re_st);
                TextView ga_st = (TextView) inflate.findViewById(R.id.yanji_st);
                TextView or_st = (TextView) inflate.findViewById(R.id.order_status);
                final ImageView justify_st = (ImageView) inflate.findViewById(R.id.paiz_st);


                //赋值
                ti.setText("订单编号:"+data.get(position).getVirtualSn());
                time.setText(data.get(position).getAdd_time());
                name.setText(data.get(position).getType_name());
                re_st.setText("检机信息:"+data.get(position).getCheck_msg());
                or_st.setText(data.get(position).getOrder_status());
                ti.setText(data.get(position).getVirtualSn());
                ga_st.setText("检机状态:"+data.get(position).getCheck_status());
                justify_st.requestFocus();

                // The menu is chosen by the first character of the type status turned into a
                // string; for example, a status of 31 gives "3", the two-item menu. A status
                // starting with 2 hides the icon, because that case has no actions.
                final String split = (data.get(position).getType_status() + "").substring(0, 1);
                if (split.equals("2")) {
                    justify_st.setVisibility(View.INVISIBLE);
                }
                justify_st.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Case 1 offers a photo check, case 2 nothing, case 3 a recheck or
                        // ordering now, and case 4 viewing details.
                        switch (Integer.valueOf(split)) {
                            case 1:
                                butData = new String[1];
                                butData[0] = "拍照验机";
                                break;
                            case 2:
                                butData = new String[0];
                                break;
                            case 3:
                                butData = new String[2];
                                butData[0] = "申请重验";
                                butData[1] = "现在下单";
                                break;
                            case 4:
                                butData = new String[1];
                                butData[0] = "查看详情";
                                break;

                        }
                        final TopPopup popupMenu = new TopPopup(RecordActivity.this);
                        // An empty menu (case 2) shows a toast instead of the popup.
                        if (butData.length == 0) {

                            Toast.makeText(RecordActivity.this, "不需要做任何操作", Toast.LENGTH_SHORT).show();

                        } else {
                            popupMenu.setItems(butData);
                            popupMenu.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                                    popupMenu.dismiss();
                                    // The record is looked up by the position captured when this
                                    // row was built.
                                    String virtualSn = data.get(position).getVirtualSn();
                                    String s = butData[index];
                                if (s.equals("拍照验机")) {
                                        //拍照验机
                                    Intent intent = new Intent(RecordActivity.this, CameraActivity.class);
                                    intent.putExtra("virtualSn", virtualSn);
                                    startActivity(intent);
                                    // Opening the camera or detail screen from the menu finishes
                                    // this activity.
                                    finish();
                                } else if (s.equals("申请重验")) {
                                    //商户端发送验机结果（再次检测）
                                    showProgressDialog();
                                    // Result "0" asks for a recheck and result "1" places the
                                    // order. postAgain sends each reply to a different next
                                    // screen.
                                    postAgain(virtualSn, "0");
                                } else if (s.equals("现在下单")) {
                                    //商户端发送验机结果（现在下单）
                                    showProgressDialog();
                                    postAgain(virtualSn, "1");
                                } else if (s.equals("查看详情")) {
                                    //订单信息
                                    Intent intent = new Intent(RecordActivity.this, YanjiActivity.class);
                                    intent.putExtra("virtualSn", virtualSn);
                                    startActivity(intent);
                                    finish();
                                }
                                    // Clearing the labels after any choice means the next icon tap
                                    // must rebuild them.
                                    butData = null;
                                }
                            });
                            popupMenu.show(justify_st);
                        }
                    }

                    /**
                     * @功能描述 商户端发送验机结果
                     * @参数 String virtualSn, final String type
                     */
                    private void postAgain(final String virtualSn, final String type) {
                        // Posts virtualSn and the result type on the shared queue. On code "200",
                        // type "0" sets the again flag and reopens the camera for the same record.
                        // Any other type reads the cart id from the reply and opens
                        // AutoSendActivity with it and the record's virtualSn. Both success paths
                        // finish this activity; an error only closes the dialog.
                        String postAgain = "http://api.recycle-shop.example/AutoDetection/sendResult";
                        StringRequest request = new StringRequest(Request.Method.POST, postAgain, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                cancelDialog();

                                if ("200".equals(new Gson().fromJson(s, BusResponse.class).getCode())) {
                                    if (type.equals("0")) {
                                        //再次验机返回200，记录再次验机标记，并把virtualSn传递给CameraActivity
                                        BaseApplication.getInstance().getSpUtil().setAgain(true);
                                        Intent intent = new Intent(RecordActivity.this, CameraActivity.class);
                                        intent.putExtra("virtualSn", virtualSn);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Gson gson = new Gson();
                                        PostBeanDemo postBeanDemo = gson.fromJson(s, PostBeanDemo.class);
                                        Intent intent = new Intent(RecordActivity.this, AutoSendActivity.class);
                                        int cart_id = postBeanDemo.getData().getCart_id();
                                        // The cart id travels as a string extra under "aa"; for
                                        // example, 57 becomes "57".
                                        intent.putExtra("aa", "" + cart_id);
                                        intent.putExtra("virtualSn", virtualSn);
                                        startActivity(intent);
                                        finish();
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
                                Map<String, String> map = new HashMap<>();
                                map.put("virtualSn", virtualSn);
                                map.put("result", type);
                                return map;
                            }
                        };
                        queue.add(request);
                    }
                });
                return inflate;
            }

        };
        // A new adapter is set on each successful load, replacing the previous rows.
        rls.setAdapter(base);
        rls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecordActivity.this, YanjiActivity.class);
                intent.putExtra("virtualSn", data.get(position).getVirtualSn());
                // Only rows whose order status is exactly "下单成功" pass isOrdered as true; other
                // rows omit the extra.
                if (data.get(position).getOrder_status().equals("下单成功")) {
                    intent.putExtra("isOrdered", true);
                }
                // Unlike the menu actions, opening details from a row tap does not finish the list
                // screen.
                startActivity(intent);
            }
        });


    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        // Only the refresh text is registered with this listener, so other views never reach this
        // branch.
        if (v == tVrefresh) {
            showProgressDialog();
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here refreshes the list every time the screen comes back to the front, not only
        // when it is created.
        showProgressDialog();
        getData();
    }


}
