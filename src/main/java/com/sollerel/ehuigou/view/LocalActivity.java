/*
 * Shows a store-lock screen and drives two presenter requests from its buttons. The but_onlocal
 * button swaps the screen into its loading state and sends a store-lock request. The but_loading
 * button checks whether the store is still locked. The field ty records which request was made
 * last, so that getData returns the matching request object. The presenter's answers come back
 * through setType. An unlocked store opens MainActivity, and both answer types clear the
 * shared-preferences "local" flag.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.CheckStoreLockBean;
import com.sollerel.ehuigou.bean.SendLoacalBean;
import com.sollerel.ehuigou.bean.SendStoreLockBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBe;

import java.util.List;

public class LocalActivity extends BaseActivity implements IEasyView, View.OnClickListener {

    private Button but_loading, but_send, but_onLocal;
    private EasyPresenter presenter;
    private BaseApplication baseApplication;
    private TextView tvLocal, tvOnLocal, tvLodLocal;
    private ImageView ivLocal, ivOnLocal, ivLodLocal;
    private EasyPresenter persent;
    /**
     * Starts at 0. It becomes 1 after but_onlocal and 2 after but_loading, and getData returns
     * null for any other value, including before the first click.
     */
    private int ty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        initView();
    }

    private void initView() {
        presenter = new EasyPresenter(this);
        baseApplication = BaseApplication.getInstance();
        but_loading = (Button) findViewById(R.id.but_loading);
        but_loading.setOnClickListener(this);
        but_send = (Button) findViewById(R.id.but_local_send);
        but_send.setOnClickListener(this);
        but_onLocal = (Button) findViewById(R.id.but_onlocal);
        but_onLocal.setOnClickListener(this);
        ivLocal = (ImageView) findViewById(R.id.iv_local);
        ivLodLocal = (ImageView) findViewById(R.id.iv_lodlocal);
        ivOnLocal = (ImageView) findViewById(R.id.iv_onlocal);
        tvLocal = (TextView) findViewById(R.id.tv_local);
        tvOnLocal = (TextView) findViewById(R.id.tv_onlocal);
        tvLodLocal = (TextView) findViewById(R.id.tv_lodlocal);
    }


    /**
     * Consumes home, back, call, star, both volume keys and sym by returning true, so their
     * default handling never runs and back cannot close this screen. Every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onClick(View v) {
        // Each presenter call is preceded by setting ty, because getData reads ty to decide what
        // to send.
        switch (v.getId()) {
            case R.id.but_onlocal:
                // Hides the image, text and both action buttons and shows the loading image, text
                // and button, so but_onlocal can be tapped only once per visit.
                ivLocal.setVisibility(View.GONE);
                ivLodLocal.setVisibility(View.VISIBLE);
                tvLocal.setVisibility(View.GONE);
                tvLodLocal.setVisibility(View.VISIBLE);
                but_send.setVisibility(View.GONE);
                but_onLocal.setVisibility(View.GONE);
                but_loading.setVisibility(View.VISIBLE);
                ty = 1;
                presenter.sendStoreLock();
                break;
            case R.id.but_loading:
                ty = 2;
                presenter.checkStoreLock();
                break;
            case R.id.but_local_send:
                // Opens MyOrderActivity with the boolean extra "fa" set to true. It makes no
                // presenter request and leaves ty unchanged.
                Intent intent = new Intent(this,MyOrderActivity.class);
                intent.putExtra("fa",true);
                this.startActivity(intent);
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * With ty 1, builds a SendStoreLockBean carrying the stored store id and user id as admin id.
     * With ty 2, builds a MyOrderBe carrying only the store id.
     */
    @Override
    public Object getData() {
        if (ty == 1) {
            SendStoreLockBean sendStoreLockBean = new SendStoreLockBean();
            sendStoreLockBean.setStore_id(baseApplication.getSpUtil().getStoreId());
            sendStoreLockBean.setAdmin_id(BaseApplication.getInstance().getSpUtil().getUserId());
            return sendStoreLockBean;
        } else if (ty == 2) {
            MyOrderBe myOrderBe = new MyOrderBe();
            myOrderBe.setStore_id(baseApplication.getSpUtil().getStoreId());
            return myOrderBe;
        }
        return null;
    }

    /**
     * Left empty, so no progress indicator appears while a request runs.
     */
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

    /**
     * The type numbers here do not follow ty: type 1 carries CheckStoreLockBean results and type 2
     * carries SendLoacalBean results. Both branches read element 0, so data must hold at least one
     * element.
     */
    @Override
    public void setType(int type, List data) {
        if (type == 1) {
            List<CheckStoreLockBean> checkStoreLockBeen = data;
            // An is_lock of "1" means the store is still locked: the server message is toasted and
            // the screen stays. Any other non-null value counts as unlocked.
            if (checkStoreLockBeen.get(0).getData().getIs_lock().equals("1")) {
                Toast.makeText(this,checkStoreLockBeen.get(0).getMsg(),Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // The local flag is cleared after MainActivity starts. This activity itself is not
                // finished here.
                baseApplication.getSpUtil().setLocal(false);
            }
        } else if (type == 2) {
            List<SendLoacalBean> sendLoacalBeen = data;
            Toast.makeText(this, sendLoacalBeen.get(0).getMsg(), Toast.LENGTH_LONG).show();
            baseApplication.getSpUtil().setLocal(false);
        }

    }

}
