/*
 * Base screen that registers each activity in the shared ActivityManager for its lifetime and
 * routes the back key to an overridable onKeyBack. It also owns one lazily built loading dialog
 * per activity and a toast helper that ignores null.
 */
package com.sollerel.ehuigou;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sollerel.ehuigou.util.ToastUtil;

/**
 * 所有界面的基类: 界面栈, 返回键, 加载框和提示
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static and shared by all screens; BaseApplication replaces it with a new manager in its
     * onCreate.
     */
    public static ActivityManager manager = new ActivityManager();

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, since a dialog still showing on a destroyed
        // activity leaks its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        manager.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The return value of onKeyBack becomes this method's, so subclasses override
            // onKeyBack to change what back does.
            return onKeyBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键, 默认关闭当前界面
     */
    public boolean onKeyBack() {
        manager.finishActivity(this);
        return true;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // Built on the first call and reused; later calls only show it again when it is
            // hidden.
            progressDialog = new Dialog(this, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.dialog);
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
            msg.setText("卖力加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void cancelDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String res) {
        // A null message is ignored; the application context is used, so the toast does not hold
        // this activity.
        if (res != null) {
            ToastUtil.showToast(getApplicationContext(), res);
        }
    }
}
