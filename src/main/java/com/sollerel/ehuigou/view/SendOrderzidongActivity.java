/*
 * Shows the orders picked for shipping from the shared DataOrder.list in a list, and lets the user
 * remove orders, pick a carrier and enter or scan a tracking number, then submits them through
 * EasyPresenter. The presenter reads the request from getData and reports back through setType.
 * The field ty tells getData which request to build: 1 for the shipping call, 2 for the store lock
 * check. After a successful shipment, setType switches ty to 2 and starts the lock check. Every
 * exit path calls MyOrderActivity.setSendOrderCheoose(0), undoing the 1 set in onCreate.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.StoreAd;
import com.sollerel.ehuigou.bean.CheckStoreLockBean;
import com.sollerel.ehuigou.bean.GetMyWaitOrder;
import com.sollerel.ehuigou.bean.SendSdBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBe;
import com.sollerel.ehuigou.sta.DataOrder;
import com.sollerel.ehuigou.views.ListViewScrollView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class SendOrderzidongActivity extends BaseActivity implements IEasyView ,View.OnClickListener{

    private TextView tvNext, tvCancel,tvNumtott;
    private Spinner SpinnerWL;
    private TextView CheckWLStation;
    private ArrayList<String> li;
    private ImageView imgSeleft;
    private EasyPresenter presenter;
    /**
     * Selects what getData builds: 1 after the confirm button, 2 after a successful shipment; any
     * other value makes getData return null.
     */
    private int ty;
    private BaseApplication baseApplication;
    /**
     * One request object for the whole screen. The spinner writes the carrier code into it, the
     * scanner may write the code, and getData fills in the rest.
     */
    private SendSdBean ss;
    /**
     * Holds the same list object as DataOrder.list, so removing or clearing items here changes the
     * shared selection too.
     */
    private ArrayList<GetMyWaitOrder.DataBean.ListBean> needSubmitList;
    private String order_sn;
    public static final int REQUEST_CODE = 111;
    private ImageView ivQr;
    private EditText tvWLnumber;
    private ImageView ivAddd;
    ListViewScrollView lsv;
    private BaseAdapter base;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_orderzidong);

        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        MyOrderActivity.setSendOrderCheoose(1);

        // This is the same list, not a copy, so deletions and clear() calls below act on
        // DataOrder.list directly.
        needSubmitList = DataOrder.list;
        initView();
        // The count label is set once here and again after each row deletion. For example, three
        // selected orders show "共计 3 件".
        tvNumtott.setText("共计 "+needSubmitList.size()+" 件");
        adapter();


    }

    private void adapter() {
        base = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list shows as an empty list, with no NullPointerException.
                return needSubmitList != null ? needSubmitList.size():0;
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
            public View getView(final int position, View view, ViewGroup viewGroup) {

                // A new row is inflated on every call and the recycled view is ignored. Each row
                // therefore gets fresh listeners bound to its current position.
                view = View.inflate(SendOrderzidongActivity.this,R.layout.sendthree,null);

                TextView tvOrderNum = (TextView) view.findViewById(R.id.tv_log_ordernum);
                TextView tvLogName = (TextView) view.findViewById(R.id.tv_log_name);
                TextView tvLogPrice = (TextView) view.findViewById(R.id.tv_log_price);
                TextView tvDetalTime = (TextView) view.findViewById(R.id.tv_deal_time);
                TextView tvWuliuStation = (TextView) view.findViewById(R.id.wuliuStation);
                ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_logi_flag);
                tvOrderNum.setText(needSubmitList.get(position).getOrder_sn());
                tvLogName.setText(""+needSubmitList.get(position).getType_name());


                tvLogPrice.setText(needSubmitList.get(position).getOrder_price());
                tvDetalTime.setText(needSubmitList.get(position).getAdd_time());




                // The delete icon opens a confirmation dialog. Only its confirm button removes the
                // order.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        WindowManager windowManager = getWindowManager();
                        final Display display = windowManager.getDefaultDisplay();
                        final AlertDialog dialog = new AlertDialog.Builder(SendOrderzidongActivity.this).create();
                        // Back presses cannot dismiss the dialog, but a touch outside it can.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        View dialogView = View.inflate(SendOrderzidongActivity.this, R.layout.activity_delete,null);



                        TextView tvCon = (TextView) dialogView.findViewById(R.id.tv_conti);




                        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_dedate_cancel);
                        TextView tvNext = (TextView) dialogView.findViewById(R.id.tv_dedate_con);


                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                              // Uses the position captured when this row was built. This is still
                              // correct after earlier deletions, because notifyDataSetChanged
                              // rebuilds every row with new positions.
                              needSubmitList.remove(position);

                                tvNumtott.setText("共计 "+needSubmitList.size()+" 件");
                                // This is the adapter's own method, called from inside the
                                // anonymous adapter, so the list redraws without the removed row.
                                notifyDataSetChanged();

                                dialog.dismiss();

                            }
                        });
                        tvCon.setText("您确定删除订单编号为"+needSubmitList.get(position).getOrder_sn()+"的记录吗？");

                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // Makes the dialog 80% of the screen width. On a 1080-pixel-wide display
                        // that is (int)(1080 * 0.8) = 864 pixels.
                        layoutParams.width = (int) (display.getWidth() * 0.8);

                        dialog.getWindow().setAttributes(layoutParams);
                        // The custom layout is set after show(), so it replaces the content the
                        // AlertDialog installs when it is first shown.
                        window.setContentView(dialogView);

                    }
                });

                return view;
            }
        };

        lsv.setAdapter(base);
    }

    private void initView() {
        ss = new SendSdBean();
        baseApplication=BaseApplication.getInstance();

        imgSeleft = (ImageView) findViewById(R.id.img_seleft);
        imgSeleft.setOnClickListener(this);
        tvNext = (TextView) findViewById(R.id.tv_se_ok);
        tvNext.setOnClickListener(this);
        tvCancel = (TextView) findViewById(R.id.tv_se_cancel);
        tvCancel.setOnClickListener(this);

        CheckWLStation = (TextView) findViewById(R.id.tv_se_wuliu);
        CheckWLStation.setOnClickListener(this);
        SpinnerWL = (Spinner) findViewById(R.id.spinner_se_WL);
        tvWLnumber = (EditText) findViewById(R.id.WL_number);
        ivQr = (ImageView) findViewById(R.id.iv_qr);
        ivQr.setOnClickListener(this);

        tvNumtott = (TextView) findViewById(R.id.tv_se_numtott);
        //订单多选的加号
        ivAddd = (ImageView) findViewById(R.id.iv_se_addd);
        ivAddd.setOnClickListener(this);
        lsv = (ListViewScrollView) findViewById(R.id.update_se_lvv);


        li = new ArrayList<String>();
        li.add("顺丰快递");
        li.add("中通快递");
        li.add("圆通快递");
        li.add("申通快递");
        li.add("韵达快递");
        li.add("百世汇通");
        StoreAd ato = new StoreAd(this, li);
        // Maps the chosen label to a carrier code string "1" to "6", in the order the labels were
        // added to li. Choosing the third label, for example, stores "3".
        SpinnerWL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = li.get(position).toString();
                // This switch compares the label text and not the position, so a label added to li
                // without a matching case leaves the previous code unchanged.
                switch (s.toString()) {
                    case "顺丰快递":
                        ss.setCompany("1");
                        break;
                    case "中通快递":
                        ss.setCompany("2");
                        break;
                    case "圆通快递":
                        ss.setCompany("3");
                        break;
                    case "申通快递":
                        ss.setCompany("4");
                        break;
                    case "韵达快递":
                        ss.setCompany("5");
                        break;
                    case "百世汇通":
                        ss.setCompany("6");
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SpinnerWL.setAdapter(ato);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_seleft:
                // Clears the shared list and DataOrder's map before closing, so the selection does
                // not carry over to the next visit.
                needSubmitList.clear();
                DataOrder.clearMap();
                MyOrderActivity.setSendOrderCheoose(0);
                finish();
                break;
            case R.id.tv_se_ok:
                ty=1;
                // The presenter calls back into getData, which with ty set to 1 builds the
                // shipping request.
                presenter.sendSdFh();

                break;
            case R.id.tv_se_cancel:
                //取消发货了
                needSubmitList.clear();
                DataOrder.clearMap();
                MyOrderActivity.setSendOrderCheoose(0);
                finish();
                break;
            case R.id.tv_se_wuliu:
                //查询物流站
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.iv_qr:

                Intent intent = new Intent(this, CaptureActivity.class);
                // The scan result comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.iv_se_addd:
                // Goes back to the order list in selection mode so more orders can be added. The
                // shared list is not cleared here, so the current selection stays in
                // DataOrder.list.
                Intent inte = new Intent(this, MyOrderActivity.class);
                inte.putExtra("fla", true);
                inte.putExtra("ee","1");
                startActivity(inte);
                finish();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode== REQUEST_CODE){
            // A null result (the scanner left without a scan) keeps this screen as it is.
            if(data==null){
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The scanner reports type 1 for a decoded text and type 2 for a failed decode. Any
            // other type is ignored.
            if (bundle.getInt("result_type") == 1) {
                order_sn = bundle.getString("result_string");
                tvWLnumber.setText(""+order_sn);

                // The scanned text is stored only if no code is set yet. getData later overwrites
                // the code with whatever the text field holds when the request is sent.
                if (ss.getCode()==null){
                    ss.setCode(order_sn);
                }

            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Builds the shipping request from the store id, mode "1", the joined order ids and the
        // tracking text.
        if (ty == 1) {
            StringBuffer sb = new StringBuffer();
            ss.setStore_id(baseApplication.getSpUtil().getStoreId());
            ss.setMode("1");
            if (needSubmitList != null && needSubmitList.size() > 0) {

                // Joins the order ids with ", " and no trailing separator. For ids 12, 15 and 20
                // the result is "12, 15, 20".
                for (int i = 0; i < needSubmitList.size(); i++) {
                    String order_id = needSubmitList.get(i).getOrder_id();
                    if (i == needSubmitList.size() - 1) {
                        sb.append(order_id);
                    } else {
                        sb.append(order_id + ", ");
                    }
                }
                // With an empty list the order id is never set, so the request keeps whatever
                // value it held before.
                ss.setOrder_id(sb.toString());
            }
            String string = tvWLnumber.getText().toString();
            if (string != null) {
                ss.setCode(string);
            }
            return ss;
        }else if (ty==2){
            Object  data = null;
            MyOrderBe be = new MyOrderBe();
            be.setStore_id(baseApplication.getSpUtil().getStoreId());
            data = be;
            return data;
        }
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setType(int i, List type) {
        // Case 2 is the shipping success callback. It clears the shared selection and starts the
        // lock check, then closes the screen without waiting for that check.
        if(i==2){
            needSubmitList.clear();
            MyOrderActivity.setSendOrderCheoose(0);
            DataOrder.setNUM("");
            Toast.makeText(this,"呼叫快递成功",Toast.LENGTH_SHORT).show();
            ty=2;
            // ty is set to 2 just before this call, so the presenter's getData call builds the
            // lock-check request.
            presenter.checkStoreLock();


                base.notifyDataSetChanged();

            finish();
        }else if(i==1){
            List<CheckStoreLockBean> lockBeanList= type;

            // Case 1 is the lock-check result. Only the first bean is read, and it must be
            // present. An is_lock of "0" shows the server message; any other value opens
            // LocalActivity and sets the local flag to false.
            if(lockBeanList.get(0).getData().getIs_lock().equals("0")){
                Toast.makeText(this,lockBeanList.get(0).getMsg(),Toast.LENGTH_LONG).show();
            }else{
                Intent intent = new Intent(this, LocalActivity.class);
                startActivity(intent);
                baseApplication.getSpUtil().setLocal(false);
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Resets the flag and clears the shared list before the default back handling
                // closes the screen.
                MyOrderActivity.setSendOrderCheoose(0);
                needSubmitList.clear();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
