/*
 * Screen for entering an order number or jumping to the camera and record screens. On creation it
 * finds its views by id, makes itself the click listener of the three clickable ones, and opens
 * the login screen when the stored user id is the empty string. onClick routes by view id: the
 * record icon opens RecordActivity, and the next button checks the typed text and passes it to
 * CameraActivity as the virtualSn extra. The QR text opens CameraActivity with no extra.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.ActivityManager;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.view.CameraActivity;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.RecordActivity;

public class OrFragment extends BaseFragment implements View.OnClickListener {


    private EditText etSearchh;
    private ImageView iv_nulu;
    private ImageView in_next;
    public static ActivityManager manager;
    private BaseApplication baseApplication;
    private TextView tvQr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
        baseApplication = BaseApplication.getInstance();
        etSearchh = (EditText) view.findViewById(R.id.et_searchh);
        in_next = (ImageView) view.findViewById(R.id.in_next);
        in_next.setOnClickListener(this);
        tvQr = (TextView) view.findViewById(R.id.tv_qr);
        iv_nulu = (ImageView) view.findViewById(R.id.iv_nuluu);
        iv_nulu.setOnClickListener(this);
        tvQr.setOnClickListener(this);
        // The login screen is started on top, but this view is still built and returned.
        if ("".equals(baseApplication.getSpUtil().getUserId())){
            startActivity(new Intent(getActivity(),LoginActivity.class));
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nuluu:
                startActivity(new Intent(getActivity(), RecordActivity.class));
                break;
            case R.id.in_next:
                String s = etSearchh.getText().toString();
                // Any entry shorter than 18 characters, such as a 17-digit number, only shows an
                // error toast. An entry of 18 or more characters is passed on without any further
                // format check.
                if (s.length()<18){
                    Toast.makeText(getActivity(),"订单号有误!",Toast.LENGTH_LONG).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    intent.putExtra("virtualSn",s);
                    startActivity(intent);
                }
                break;
            case R.id.tv_qr:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                startActivity(intent);
                break;
        }
    }
}
