/*
 * Shows the inspection result for one cart and offers the follow-up actions. onCreate binds the
 * views, sends a details request with dataType 1, and sets the status image, hint text and visible
 * controls from the Intent's status string. setType case 1 fills the name, price, message list,
 * image grid and remark from the reply. The buttons lead to MarketPayActivity, to
 * SimpleAgainActivity for retaking photos, or to a dialog that sends a re-inspection reason with
 * dataType 2, after which setType case 2 closes the screen. dataType is the shared state that
 * picks the body getData builds, so it is set just before each presenter call.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.SimpleResultAdapter;
import com.sollerel.ehuigou.adapter.SimpleResultGridViewAdapter;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsBean;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsRequestBean;
import com.sollerel.ehuigou.bean.postBean.SendJhAfreshBean;
import com.sollerel.ehuigou.views.GridViewForScrollView;
import com.sollerel.ehuigou.views.ListViewForScrollView;

import java.util.List;

public class SimpleResultActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    @Bind(R.id.tv_phone_name)
    TextView tvPhoneName;
    @Bind(R.id.img_state)
    ImageView imgState;
    @Bind(R.id.tv_phone_price)
    TextView tvPhonePrice;
    @Bind(R.id.listView)
    ListViewForScrollView listView;
    @Bind(R.id.tv_examination)
    TextView butAgain;
    @Bind(R.id.tv_ok)
    TextView butOk;
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.gridView)
    GridViewForScrollView gv;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_again_photo)
    TextView tvAgainSubmit;
    @Bind(R.id.lin_handler)
    LinearLayout linHandler;
    @Bind(R.id.tv_hiht_msg)
    TextView tvHihtMsg;
    @Bind(R.id.re_handler)
    RelativeLayout reHandler;

    private Intent intent;
    private String cardId;
    /**
     * Status text from the caller; onCreate compares it with four fixed values and throws if the
     * extra is missing.
     */
    private String status;
    //区分获取验机结果(1)和申请重验(2)的请求数据
    private int dataType;
    private EasyPresenter presenter;
    private GetJhDetailsRequestBean getJhDetailsRequestBean;
    private SimpleResultAdapter adapter;
    /**
     * Reason typed in the re-inspection dialog, read by getData case 2.
     */
    private String msg;
    //已验或失败时为true
    private boolean isShowStaus;
    private SimpleResultGridViewAdapter gvAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_result);
        ButterKnife.bind(this);
        // The Toolbar serves as action bar with an empty title; the visible title is
        // tvTitleToolbar's text.
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("验机结果");
        intent=getIntent();
        cardId=intent.getStringExtra("card_id");
        status=intent.getStringExtra("status");

        //网络请求
        presenter=new EasyPresenter(this);
        // dataType 1 makes getData return a GetJhDetailsBean holding cardId.
        dataType=1;
        presenter.getJhDetails();
        //监听
        setonClick();
        //设置不同的状态
        if(status.equals("重验")){
            // 重验 and 待验 both hide reHandler and differ only in the image; 已验 keeps the controls
            // and sets isShowStaus; 失败 shows the re-photo button and hides linHandler. Any other
            // value keeps the layout defaults and leaves isShowStaus false.
            isShowStaus=false;
            reHandler.setVisibility(View.GONE);
            tvHihtMsg.setText("易回购验机师正在处理您的订单,请稍候!");
            imgState.setImageResource(R.mipmap.again_img_status);
        }else if(status.equals("待验")){
            isShowStaus=false;
            reHandler.setVisibility(View.GONE);
            tvHihtMsg.setText("易回购验机师正在处理您的订单,请稍候!");
            imgState.setImageResource(R.mipmap.wait_img_status);
        }else if(status.equals("已验")){
            isShowStaus=true;
            tvHihtMsg.setText(" 红色字体为存在差异的验机结果，如有疑问，可申请重验。");
            imgState.setImageResource(R.mipmap.already_img_status);
        }else if(status.equals("失败")){
            isShowStaus=true;
            tvAgainSubmit.setVisibility(View.VISIBLE);
            linHandler.setVisibility(View.GONE);
            tvHihtMsg.setText("您提供的照片存在问题，请按照要求重新拍摄");
            imgState.setImageResource(R.mipmap.fail_img_status);
        }
    }

    private void setonClick() {
        // All four clickable views share this activity's onClick, which switches on the view id.
        butAgain.setOnClickListener(this);
        butOk.setOnClickListener(this);
        tvAgainSubmit.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Any dataType other than 1 or 2 leaves the result null.
        Object bean=null;
        switch (dataType){
            case 1:
                bean=new GetJhDetailsBean();
                ((GetJhDetailsBean) bean).setCart_id(cardId);
                break;
            case 2:
                bean=new SendJhAfreshBean();
                ((SendJhAfreshBean) bean).setCart_id(cardId);
                ((SendJhAfreshBean) bean).setMsg(msg);
                break;
        }

        return bean;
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

    @Override
    public void setType(int code, List data) {
        switch (code){
            case 1:
                // Only the first element of the reply is used; setPhoneMsg depends on it being set
                // first.
                getJhDetailsRequestBean = (GetJhDetailsRequestBean) data.get(0);
                setPhoneMsg();
                break;
            case 2:
                // The reply to the re-inspection request closes the screen.
                finish();
                break;
        }
    }

    private void setPhoneMsg() {
        tvPhoneName.setText(getJhDetailsRequestBean.getData().getType_name());
        // Appending "" turns the price into a String for setText.
        tvPhonePrice.setText(getJhDetailsRequestBean.getData().getPrice()+"");
        adapter = new SimpleResultAdapter( getJhDetailsRequestBean.getData().getMsg(), this);
        listView.setAdapter(adapter);
        // The grid adapter receives isShowStaus as it stands when this reply is handled, true only
        // after the 已验 or 失败 branch ran.
        gvAdapter=new SimpleResultGridViewAdapter(getJhDetailsRequestBean.getData().getImg_list(), this,isShowStaus);
        gv.setAdapter(gvAdapter);
        tvMsg.setText("问题说明:"+getJhDetailsRequestBean.getData().getFailure_remark());
        // The remark is always drawn in red, whatever the status.
        tvMsg.setTextColor(Color.parseColor("#ff0000"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_examination:
                showCha();
                break;
            case R.id.tv_ok:
                // Opens MarketPayActivity with the cart id and closes this screen.
                Intent intent = new Intent(this,MarketPayActivity.class);
                intent.putExtra("card_id",cardId);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_again_photo:
                Intent againIntent = new Intent(this,SimpleAgainActivity.class);
                againIntent.putExtra("card_ids",cardId);
                // These keys match the ones SimpleAgainActivity.initIntent reads;
                // getJhDetailsRequestBean is set only after setType(1), and that screen reads its
                // name and price straight away.
                againIntent.putExtra("GetJhDetailsRequestBean",getJhDetailsRequestBean);
                startActivity(againIntent);
                finish();
                break;
            case R.id.img_left:
                finish();
                break;
        }
    }
    /**  申请重验对话框   */
    private void showCha() {
        //设置对话框的大小跟屏幕成比例
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        // The dialog is shown before its window is changed; the size and the custom view are then
        // applied to the live window, and setContentView replaces the builder's own layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //清除该标记，解决弹出界面不能输入的问题
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //并且设置dialog的样式
        View view=View.inflate(this,R.layout.dialog_apply_again_check,null);
        final EditText edEntryMsg= (EditText) view.findViewById(R.id.ed_entry_msg);
        Button butCancel= (Button) view.findViewById(R.id.but_cancel);
        Button butSure= (Button) view.findViewById(R.id.but_sure);
        //取消监听
        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定监听
        butSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取edittext的内容
                msg=edEntryMsg.getText().toString();
                // Only an exactly empty reason is rejected; a reason made of spaces is sent.
                if(msg.equals("")){
                    Toast.makeText(SimpleResultActivity.this, "请输入重验理由", Toast.LENGTH_SHORT).show();
                }else {
                    // dataType 2 makes getData return a SendJhAfreshBean with cardId and msg; the
                    // dialog closes right after the request is issued.
                    dataType=2;
                    presenter.sendJhAfreshBean();
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the display width, for example 1080 px gives 864 px, and the height
        // follows the content.
        params.width=(int) (display.getWidth()*0.8);
        dialog.getWindow().setAttributes(params);
        window.setContentView(view);

    }

}
