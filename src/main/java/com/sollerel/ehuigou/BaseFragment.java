/*
 * Base fragment that gives each page its own lazily built loading dialog. The dialog is attached
 * to the hosting activity and torn down with the fragment's view.
 */
package com.sollerel.ehuigou;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

/**
 * 所有页签的基类: 加载框
 */
public class BaseFragment extends Fragment {

    private Dialog progressDialog;

    public void showProgressDialog() {
        // Before attach or after detach there is no activity to build the dialog on, so the call
        // does nothing.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(getActivity(), R.style.progress_dialog);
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

    public void cancelProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        cancelProgress();
        // Cleared with the view, so the next view builds a fresh dialog on whatever activity then
        // hosts the fragment.
        progressDialog = null;
        super.onDestroyView();
    }
}
