/*
 * Hosts the main tab screen. A RadioGroup switches four tab fragments in R.id.frame_main by tag,
 * and a fifth service tab opens the Meiqia chat once MQConfig has initialised. onCreate registers
 * a once-a-minute time receiver, binds the views, creates an EasyPresenter with this activity as
 * its view, and runs initView. The presenter reads the store id through getData and hands results
 * back to setType. The receiver and setType share state through preference flags in
 * baseApplication's SpUtil, which decide when checkStoreLock runs and whether the store counts as
 * locked.
 */
package com.sollerel.ehuigou.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.uilimageloader.UILImageLoader;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseConfog;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.CheckStoreLockBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBe;
import com.sollerel.ehuigou.fragment.HomeFragment;
import com.sollerel.ehuigou.fragment.MarketFragment;
import com.sollerel.ehuigou.fragment.OrFragment;
import com.sollerel.ehuigou.fragment.OrderFragment;
import com.sollerel.ehuigou.sta.FlagRe;
import com.sollerel.ehuigou.util.ToastUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 首页 & 切换
 */
public class MainActivity extends FragmentActivity implements IEasyView{

    private int LL;

    @Bind(R.id.btn_home)
    RadioButton btnHome;
    @Bind(R.id.btn_order)
    RadioButton btnOrder;
    @Bind(R.id.btn_market)
    RadioButton btnMarket;
    @Bind(R.id.btn_custom)
    RadioButton btnCustom;
    @Bind(R.id.btn_QR)
    RadioButton btnQR;

    @Bind(R.id.group_btn)
    RadioGroup groupBtn;

    /**
     * 上次按返回键的时间
     */
    private long mExitTime;
    /**
     * Fragment管理器
     */
    private FragmentManager fraManager;
    /**
     * Fragment事务
     */
    private FragmentTransaction transaction;
    /**
     * 美洽SDK初始化状态
     */
    private boolean initState;
    FlagRe fl;
    /**
     * Created in onCreate with this activity as its IEasyView; both onCreate and the tick receiver
     * call checkStoreLock on it.
     */
    private EasyPresenter persent;
    private BaseApplication baseApplication;
    int w = -1;

    /**
     * Holds only the most recently created loading dialog, and cancelDialog acts on this one.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // ACTION_TIME_TICK reaches only receivers registered in code, once a minute. Registering
        // before persent and baseApplication are set is fine: onReceive runs on the main thread,
        // so no tick arrives until onCreate has returned.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(receiver,filter);

        ButterKnife.bind(this);
        persent=new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        // 门店已被锁定时重新检查锁定状态
        boolean local = baseApplication.getSpUtil().getLocal();
        // setType stores local=true when a check reports a lock, so a locked store is checked
        // again on every start of this activity.
        if (local){
            persent.checkStoreLock();
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The minute receiver registered in onCreate goes with this instance.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initView() {
        initFragment();
        groupBtn.setOnCheckedChangeListener(new CheckChangeListener());
        // initState decides what the service tab does. A failed init clears it and runs initView
        // again, so the tab listener is set again along with the retry; home stays the one added.
        MQConfig.init(this, BaseConfog.Meiqia_Key, new UILImageLoader(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {

                initState = true;//美洽初始化成功
            }

            @Override
            public void onFailure(int code, String message) {
                initState = false;
                initView();
            }
        });
        // Sets the back-arrow icon of the chat screen opened from the service tab; it is set again
        // on every initView run, including retries.
        MQConfig.ui.backArrowIconResId = R.mipmap.tab_home;

    }

    private void initFragment() {
        // 开启事务，fragment的控制是由事务来实现的
        getFragment();

    }

    /**
     * Shows the fragment under showTag, adding fra under that tag only when none exists. On later
     * selections fra is discarded and the existing instance keeps its state. Then hides each of
     * the three other tags that is present, skipping absent ones. For example, the first market
     * selection adds a MarketFragment as "market" and hides "home", while "order" and "QR" do not
     * exist yet.
     */
    private void handlerFragment(String showTag, Fragment fra, String hideTag1, String hideTag2, String hideTag3) {
        if (fraManager.findFragmentByTag(showTag) != null) {
            fraManager.beginTransaction()
                    .show(fraManager.findFragmentByTag(showTag)).commit();
        } else {
            fraManager.beginTransaction()
                    .add(R.id.frame_main, fra, showTag).commit();
        }
        if (fraManager.findFragmentByTag(hideTag1) != null) {
            fraManager.beginTransaction().hide(fraManager.findFragmentByTag(hideTag1)).commit();
        }
        if (fraManager.findFragmentByTag(hideTag2) != null) {
            fraManager.beginTransaction().hide(fraManager.findFragmentByTag(hideTag2)).commit();
        }
        if (fraManager.findFragmentByTag(hideTag3) != null) {
            fraManager.beginTransaction().hide(fraManager.findFragmentByTag(hideTag3)).commit();
        }

    }

    /**
     * Home is added at startup under tag "home". The first home selection then shows this instance
     * instead of adding a second one. A home restored with the activity, or added by an earlier
     * initView, is kept as it is.
     */
    private void getFragment() {
        fraManager = getSupportFragmentManager();
        if (fraManager.findFragmentByTag("home") == null) {
            transaction = fraManager.beginTransaction();
            transaction.add(R.id.frame_main, new HomeFragment(), "home");
            transaction.commit();
        }
    }

    /**
     * 选项卡事件处理
     */
    private class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Every branch first resets all five tabs to their inactive icon and colour through
         * clearTab. It then highlights the chosen tab and passes its tag plus the other three tags
         * to handlerFragment.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            clearTab();
            switch (checkedId) {
                case R.id.btn_home:
                    btnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home, 0, 0);
                    btnHome.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                    handlerFragment("home", new HomeFragment(), "order", "market", "QR");
                    break;
                case R.id.btn_market:
                    btnMarket.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.market, 0, 0);
                    btnMarket.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                    handlerFragment("market", new MarketFragment(), "home", "order", "QR");
                    break;
                case R.id.btn_order:
                    btnOrder.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.order, 0, 0);
                    btnOrder.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                    handlerFragment("order", new OrderFragment(), "home", "market", "QR");
                    break;
                case R.id.btn_QR:
                    btnQR.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.yaji, 0, 0);
                    btnQR.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                    handlerFragment("QR", new OrFragment(), "home", "market", "order");
                    break;
                case R.id.btn_custom:
                    // Checking home inside this listener makes the RadioGroup call
                    // onCheckedChanged again with btn_home, which shows the home fragment, so the
                    // service tab never stays selected.
                    btnHome.setChecked(true);
                    btnCustom.setChecked(false);

                    // 接入美洽客服
                    if (initState) {
                        Intent it = new MQIntentBuilder(MainActivity.this).build();
                        startActivity(it);
                    } else {
                        initView();
                    }
                    break;
                default:
                    break;

            }

        }

        private void clearTab() {
            btnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home1, 0, 0);
            btnHome.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_btn));
            btnOrder.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.order1, 0, 0);
            btnOrder.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_btn));
            btnMarket.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.maeket1, 0, 0);
            btnMarket.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_btn));
            btnCustom.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_costom, 0, 0);
            btnCustom.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_btn));
            btnQR.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.yanjino, 0, 0);
            btnQR.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_btn));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // Menu is consumed with no action.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            handled = true;

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;

            // mExitTime starts at 0, so the first back press always shows the hint. Example: a
            // press at t stores t; a second press at t+2000 ms is within 3000 ms and exits, while
            // one at t+3500 ms shows the hint again and restarts the window.
            if (System.currentTimeMillis() - mExitTime > 3000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
                        .show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process at once rather than finishing the activity.
                System.exit(0);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // Builds a MyOrderBe holding only the saved store id, read from preferences on each call.
        MyOrderBe myOrderBe=new MyOrderBe();
        myOrderBe.setStore_id(baseApplication.getSpUtil().getStoreId());
        return myOrderBe;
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
        showToast(msg);
    }

    @Override
    public void setType(int type,List object) {

        // Type 1 carries a list of CheckStoreLockBean, and only the first element's is_lock is
        // read. "0" means unlocked and is only logged. Any other value stores local=true, which
        // makes onCreate check again on later starts, and opens LocalActivity.
        if (type==1){
            List<CheckStoreLockBean> list=object;
            String is_lock = list.get(0).getData().getIs_lock();
            if (is_lock.equals("0")){
                Log.i("ffff","ac");
            }else {
                baseApplication.getSpUtil().setLocal(true);
                Intent intent=new Intent(this,LocalActivity.class);
                startActivity(intent);
            }
        }
    }

    public void showProgressDialog(){
        // Builds a new dialog on every call, with a transparent window and fixed loading text; it
        // is cancelable, so back can dismiss it.
        progressDialog = new Dialog(this,R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        progressDialog.show();
    }

    public void cancelDialog(){
        // Dismisses only while showing, so a dialog the user already cancelled is left alone.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public void showToast(String res){
        // Null messages are ignored; text goes through ToastUtil with the application context.
        if (res!=null){
            ToastUtil.showToast(getApplicationContext(),res);
        }
    }

    /**
     * 每分钟触发一次，上午和下午各检查一次门店锁定状态
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                Calendar calendar = Calendar.getInstance();

                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                // isTime holds the hour of the last check as a decimal string, and
                // Integer.parseInt throws on anything else.
                String istime = baseApplication.getSpUtil().getisTime();
                int istimae = Integer.parseInt(istime);
                
                // isHT marks that the current half-day's check is done. It is cleared at midnight
                // and whenever the clock is earlier than the stored hour, e.g. stored 9 and now 1
                // on a later day.
                if (hour == 0){
                    baseApplication.getSpUtil().setisHT(false);
                }

                if (hour - istimae < 0 ){
                    baseApplication.getSpUtil().setisHT(false);
                }
                boolean isht = baseApplication.getSpUtil().getisHT();

                // Morning window, hours 0 to 12. S is set to "0" so the first afternoon tick can
                // clear isHT. With isHT clear and no user id, only a not-logged-in toast shows;
                // otherwise the check runs, isHT is set and the hour is stored.
                if (0 <= hour && hour <=12) {

                    MainActivity.this.baseApplication.getSpUtil().setS("0");

                    if (!isht) {
                        String userId = MainActivity.this.baseApplication.getSpUtil().getUserId();
                        if ("".equals(userId)) {
                            MainActivity.this.baseApplication.getSpUtil().setisHT(false);
                            Toast.makeText(MainActivity.this, "未登录", Toast.LENGTH_SHORT).show();
                        } else {
                            if (istimae >= 0 && istimae <=12 ){
                                MainActivity.this.persent.checkStoreLock();
                                MainActivity.this.baseApplication.getSpUtil().setisHT(true);
                                MainActivity.this.baseApplication.getSpUtil().setisTime(""+hour);
                            } else {
                                MainActivity.this.persent.checkStoreLock();
                                MainActivity.this.baseApplication.getSpUtil().setisHT(true);
                                MainActivity.this.baseApplication.getSpUtil().setisTime(""+hour);
                            }
                        }
                    }
                    // From 12 the stored hour is 13. Example: a 9:00 check stores 9, and 12:00
                    // stores 13. At 14:00, 14−13>0 with S still "0" clears isHT and sets S to "1",
                    // which lets one afternoon check run.
                    if (hour == 12){
                        MainActivity.this.baseApplication.getSpUtil().setisTime(""+(hour+1));
                    }
                }

                String str = MainActivity.this.baseApplication.getSpUtil().getStr();
                // While Str is "0", a stored hour of 13 clears isHT once and sets Str to "1".
                // Afternoon ticks also set Str to "1", so this reset cannot fire again until
                // something stores "0" in Str.
                if ((MainActivity.this.baseApplication.getSpUtil().getisTime().equals("13")) && str.equals("0")){
                    MainActivity.this.baseApplication.getSpUtil().setisHT(false);
                    MainActivity.this.baseApplication.getSpUtil().setStr("1");
                }

                String s = MainActivity.this.baseApplication.getSpUtil().getS();
                // Afternoon window, hours 13 to 23. When isHT is clear, the same login test runs
                // as in the morning; a logged-in user gets checkStoreLock, isHT set and the
                // current hour stored.
                if (12 < hour && hour < 24){

                    MainActivity.this.baseApplication.getSpUtil().setStr("1");

                    if (hour - istimae >0 ){
                        if (s.equals("0")){
                            MainActivity.this.baseApplication.getSpUtil().setisHT(false);
                            MainActivity.this.baseApplication.getSpUtil().setS("1");
                        }

                    }
                    boolean isht1 = MainActivity.this.baseApplication.getSpUtil().getisHT();
                    if (!isht1) {
                        String userId = MainActivity.this.baseApplication.getSpUtil().getUserId();
                        if ("".equals(userId)) {
                            MainActivity.this.baseApplication.getSpUtil().setisHT(false);
                            Toast.makeText(MainActivity.this, "未登录", Toast.LENGTH_SHORT).show();
                        } else {
                            if (istimae == 0){
                                MainActivity.this.persent.checkStoreLock();
                                MainActivity.this.baseApplication.getSpUtil().setisHT(true);
                                MainActivity.this.baseApplication.getSpUtil().setisTime(""+hour);
                            }
                            if (12 < istimae && istimae < 24){
                                MainActivity.this.persent.checkStoreLock();
                                MainActivity.this.baseApplication.getSpUtil().setisHT(true);
                                MainActivity.this.baseApplication.getSpUtil().setisTime(""+hour);
                            }else {
                                MainActivity.this.persent.checkStoreLock();
                                MainActivity.this.baseApplication.getSpUtil().setisHT(true);
                                MainActivity.this.baseApplication.getSpUtil().setisTime(""+hour);
                            }
                        }

                        // Reached only when this tick found isHT clear; storing "0" makes ticks
                        // after midnight compare against hour 0.
                        if (hour == 23){
                            MainActivity.this.baseApplication.getSpUtil().setisTime("0");
                        }
                    }

                }

            }

        }
    };
}
