/*
 * Sends a text comment from the current user as feedback through EasyPresenter. Clicking commit
 * makes the presenter call getData for the request, then report through showLoading, hideLoading,
 * showMsg and setType. setType shows a success message and closes the screen.
 */
package com.sollerel.ehuigou.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.ServiceBean;

import java.util.List;

public class ServiceActivity extends BaseActivity implements IEasyView {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.et_service)
    EditText etService;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    private EasyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Must come before the next lines, which use the fields that ButterKnife fills in here.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        // Clears the support action bar's own title so only the centered title text shows.
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("意见反馈");
        presenter = new EasyPresenter(this);
    }


    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }

    @OnClick({R.id.btn_commit, R.id.img_left, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                presenter.feedBack();
                break;
            case R.id.img_left:
                manager.finishActivity();
                break;
            case R.id.img_right:
                // The right-hand icon is bound for clicks but does nothing.
                break;
        }
    }

    @Override
    public String getType() {
        return null;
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
    public void setType(int i, List type) {
        showMsg("反馈成功");
        manager.finishActivity();
    }

    @Override
    public Object getData() {
        ServiceBean serviceBean = new ServiceBean();
        BaseApplication app = BaseApplication.getInstance();
        UserBean.UserEntity user = app.getCurrentUser();
        if (user != null) {
            // The admin id must be numeric text: Integer.parseInt throws NumberFormatException for
            // anything else, such as an empty string. With no logged-in user, the admin id is left
            // unset.
            serviceBean.setAdmin_id(Integer.parseInt(user.getAdmin_id()));
        }
        String comment = etService.getText().toString();
        // An empty comment returns null instead of a request. Whitespace-only text is not empty,
        // so it is still sent.
        if ("".equals(comment)) {
            serviceBean = null;
        } else {
            serviceBean.setComment(comment);
        }

        return serviceBean;
    }
}
