/*
 * Searches device models by keyword within one category. Every edit to etSearch calls
 * presenter.search, which takes its request from getData (the current cate_id and key) and
 * delivers the results to setType. setType puts the results in a fresh SelMiddleAdapter, and a tap
 * on one of its rows opens EvaluateActivity with the chosen model and the category as an int. The
 * category label toggles a panel of four options; each option sets cate_id and the label text,
 * then closes the panel.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.SelMiddleAdapter;
import com.sollerel.ehuigou.bean.Model;
import com.sollerel.ehuigou.bean.postBean.SearchPostBean;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity implements TextWatcher,IEasyView{
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.tv_search_type)
    TextView tvSearchType;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_s_phone)
    TextView tvSPhone;
    @Bind(R.id.tv_s_pad)
    TextView tvSPad;
    @Bind(R.id.tv_s_note)
    TextView tvSNote;
    @Bind(R.id.tv_s_camera)
    TextView tvSCamera;
    @Bind(R.id.re_result)
    RecyclerView reResult;
    @Bind(R.id.lin_all)
    LinearLayout linAll;
    /**
     * Category id sent with each search, kept as a string. It starts as "1", the same id the first
     * option sets, and must stay numeric because setType parses it.
     */
    private String cate_id = "1";
    /**
     * Current search text; null until the first edit.
     */
    private String key;
    private EasyPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        tvTitleToolbar.setText("机型搜索");
        // The activity is its own TextWatcher, so afterTextChanged below runs on every change to
        // the box.
        etSearch.addTextChangedListener(this);
        presenter = new EasyPresenter(this);
    }

    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }


    @OnClick({R.id.img_left, R.id.img_right, R.id.tv_search_type, R.id.tv_s_phone, R.id.tv_s_pad, R.id.tv_s_note, R.id.tv_s_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                // The label toggles the panel. VISIBLE hides it, GONE shows it with the
                // top_to_bottom animation, and INVISIBLE is left as it is.
                switch (linAll.getVisibility()) {
                    case View.VISIBLE:
                        linAll.setVisibility(View.GONE);
                        break;
                    case View.INVISIBLE:
                        break;
                    case View.GONE:
                        linAll.setVisibility(View.VISIBLE);

                        linAll.setAnimation(AnimationUtils.loadAnimation(this,R.anim.top_to_bottom));
                        break;
                }
                break;
            // Each option sets the id that the next search and the next result list will use, then
            // closes the panel.
            case R.id.tv_s_phone:
                cate_id = "1";
                linAll.setVisibility(View.GONE);
                tvSearchType.setText("手机");
                break;
            case R.id.tv_s_pad:
                cate_id = "2";
                linAll.setVisibility(View.GONE);
                tvSearchType.setText("平板");
                break;
            case R.id.tv_s_note:
                cate_id = "3";
                linAll.setVisibility(View.GONE);
                tvSearchType.setText("笔记本");
                break;
            case R.id.tv_s_camera:
                cate_id = "5";
                linAll.setVisibility(View.GONE);
                tvSearchType.setText("数码相机");
                break;
            // This is the last case, so it ends the switch without a break.
            case R.id.img_left:
                manager.finishActivity();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One request goes out per change, e.g. typing "abc" sends three searches with keys "a",
        // "ab" and "abc", and each reply rebuilds the list.
        key = s.toString();
        presenter.search();
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        // The body carries only the category and the key, read at call time, so it reflects the
        // latest selection and text.
        SearchPostBean postBean = new SearchPostBean();
        postBean.setCate_id(cate_id);
        postBean.setKey(key);
        return postBean;
    }

    /**
     * showLoading and hideLoading map the presenter's loading state onto the base class's progress
     * dialog.
     */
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
    public void setType(int status, List list) {
        // Each response builds a new adapter, and each click reads the list captured with that
        // adapter.
        final List<Model.TypeEntity.ModelEntity> types = list;
        // The category these results were searched in; picking another one doesn't search again.
        final int type = Integer.parseInt(cate_id);
        final SelMiddleAdapter adapter = new SelMiddleAdapter(this,types);
        reResult.setLayoutManager(new LinearLayoutManager(this));
        reResult.setAdapter(adapter);

        // onItemClick opens EvaluateActivity with the tapped model and the int category, e.g. a
        // cate_id of "3" arrives as 3. onItemClick1 is left empty.
        adapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchActivity.this,EvaluateActivity.class);
                intent.putExtra("model",types.get(position));
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void onItemClick1(View view, int position) {

            }
        });
    }
}
