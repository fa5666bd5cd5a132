/*
 * Lets the user pick a device category, then a group from the left list and a model from the right
 * list, and opens EvaluateActivity for the chosen model. The category comes from the intent or
 * from the taps in the title drop-down panel. Each category choice sets type and calls
 * presenter.getModel, and setType receives the group list, shows it and checks its first entry.
 * The right list shows the models of the checked group, or the search matches within it. State
 * shared across callbacks is type, reported through getType, and types, whose check flags mark the
 * selected group.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.sollerel.ehuigou.adapter.SelAdapter;
import com.sollerel.ehuigou.adapter.SelMiddleAdapter;
import com.sollerel.ehuigou.bean.Model;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseActivity implements IEasyView {

    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;

    @Bind(R.id.re_pinpai)
    RecyclerView rePinpai;
    @Bind(R.id.re_xinghao)
    RecyclerView reXinghao;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.lin_search)
    LinearLayout linSearch;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_pingban)
    TextView tvPingban;
    @Bind(R.id.tv_computer)
    TextView tvComputer;
    @Bind(R.id.tv_camera)
    TextView tvCamera;
    @Bind(R.id.lin_typesel)
    LinearLayout linTypesel;
    @Bind(R.id.img_dosearch)
    ImageView imgDosearch;
    private EasyPresenter presenter;
    static SelectActivity selectActivity;
    /**
     * Category code, one of 1, 2, 3 or 5 as set by initView and the category taps; defaults to 1
     * when the intent has no value. getType returns it as a string, so 5 becomes "5".
     */
    private int type = 1;
    /**
     * Group list last passed to setType; it stays null until then, which the search branch checks
     * before filtering.
     */
    private List<Model.TypeEntity> types;
    /**
     * Read once from the launching intent and passed unchanged to EvaluateActivity; it is null
     * when the intent has no such extra.
     */
    private String deal_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        // Static reference to the most recently created instance until it is destroyed, visible
        // within the package.
        selectActivity = this;
        initView();
        // The presenter is created after binding and initView, so the views and type are ready
        // when getModel runs here and again on each category tap.
        presenter = new EasyPresenter(this);
        presenter.getModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance keeps its own reference.
        if (selectActivity == this)
            selectActivity = null;
    }


    private void initView() {
        // The toolbar becomes the action bar with an empty title, so only tvTitleToolbar's text
        // shows.
        setSupportActionBar(toolbarTextview);
        getSupportActionBar().setTitle("");
        deal_id = getIntent().getStringExtra("deal_id");
        type = getIntent().getIntExtra("type", 1);
        // A type other than 1, 2, 3 or 5 leaves the title text as the layout set it.
        switch (type) {
            case 1:
                tvTitleToolbar.setText("手机回收");
                break;
            case 2:
                tvTitleToolbar.setText("平板回收");
                break;
            case 3:
                tvTitleToolbar.setText("笔记本回收");
                break;
            case 5:
                tvTitleToolbar.setText("相机回收");
                break;
            default:
                break;
        }

        // The down arrow drawn at the right of the title marks it as the toggle for the category
        // panel.
        tvTitleToolbar.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.arrow_down_white), null);
    }


    @OnClick({R.id.img_dosearch, R.id.img_delete, R.id.img_search, R.id.tv_phone, R.id.tv_pingban, R.id.tv_computer, R.id.tv_camera, R.id.img_left, R.id.img_right, R.id.tv_title_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dosearch:
                String searchMsg = etSearch.getText().toString();
                Model.TypeEntity entity = null;
                List<Model.TypeEntity.ModelEntity> mModels = new ArrayList<>();
                // Search runs only with non-empty text and after setType has delivered groups;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(searchMsg) && types != null) {
                    // Takes the checked group; if several were checked, the last one in the list
                    // wins.
                    for (int i = 0; i < types.size(); i++) {
                        if (types.get(i).isCheck()) {
                            entity = types.get(i);
                        }
                    }
                    for (Model.TypeEntity.ModelEntity modelEntity : entity.getTypes()) {
                        // Case-sensitive substring match: the text "Pro" keeps "X Pro" but not "x
                        // pro". With no matches, an empty list replaces the right list.
                        if (modelEntity.getType_name().contains(searchMsg)) {
                            mModels.add(modelEntity);
                        }
                    }
                    if (mModels != null) {
                        setTypeMiddle(mModels);
                    }
                }

                break;
            case R.id.img_delete:
                // Closing search hides the field and shows the search icon again, and the right
                // list keeps its filtered contents.
                linSearch.setVisibility(View.GONE);
                imgSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.img_search:
                linSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                linSearch.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_to_left));
                break;
            case R.id.tv_phone:
                // All four category branches close the panel, set type and title, then call
                // getModel again; they differ only in code and title.
                linTypesel.setVisibility(View.GONE);
                type = 1;
                tvTitleToolbar.setText("手机回收");
                presenter.getModel();
                break;
            case R.id.tv_pingban:
                linTypesel.setVisibility(View.GONE);
                type = 2;
                tvTitleToolbar.setText("平板回收");
                presenter.getModel();

                break;
            case R.id.tv_computer:
                linTypesel.setVisibility(View.GONE);
                type = 3;
                tvTitleToolbar.setText("笔记本回收");
                presenter.getModel();

                break;
            case R.id.tv_camera:
                linTypesel.setVisibility(View.GONE);
                type = 5;
                tvTitleToolbar.setText("相机回收");
                presenter.getModel();

                break;
            case R.id.img_left:
                onKeyBack();
                break;
            case R.id.tv_title_toolbar:
                // The title tap toggles the panel: it opens with an animation, closes without one,
                // and a panel that is INVISIBLE is left as it is.
                switch (linTypesel.getVisibility()) {
                    case View.VISIBLE:
                        linTypesel.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        linTypesel.setVisibility(View.VISIBLE);
                        linTypesel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_to_bottom1));
                        break;

                    default:
                        break;
                }
                break;
        }
    }


    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        // Returning true reports the back action as handled.
        return true;
    }

    @Override
    public String getType() {
        return String.valueOf(type);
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
    public void setType(int typeId, List typeEntities) {

        types = typeEntities;
        final SelAdapter adapter = new SelAdapter(this, types);
        rePinpai.setLayoutManager(new LinearLayoutManager(this));
        rePinpai.setAdapter(adapter);
        types.get(0).setCheck(true);
        setTypeMiddle(types.get(0).getTypes());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before checking the tapped group keeps at most one group
                // checked, which the search branch relies on. notifyDataSetChanged then redraws
                // the left list with the new flags.
                clearCheck(types);
                setTypeMiddle(types.get(position).getTypes());
                types.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick1(View view, int position) {
            }

            private void clearCheck(List<Model.TypeEntity> types) {
                for (Model.TypeEntity typeEntity : types) {
                    if (typeEntity.isCheck()) {
                        typeEntity.setCheck(false);
                    }
                }
            }
        });
    }

    @Override
    public Object getData() {
        // No data is supplied to the presenter through this view; always null.
        return null;
    }

    private void setTypeMiddle(final List<Model.TypeEntity.ModelEntity> modelEntities) {

        // Each call installs a new adapter. The listener captures modelEntities, so positions
        // index into the list now shown, whether full or filtered.
        final SelMiddleAdapter adapter = new SelMiddleAdapter(this, modelEntities);
        reXinghao.setLayoutManager(new LinearLayoutManager(this));
        reXinghao.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-selection for models, then open EvaluateActivity.
                clearCheck();
                modelEntities.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(SelectActivity.this, EvaluateActivity.class);
                // The model goes in as a Serializable or Parcelable extra, and type and deal_id
                // travel with it so the next screen keeps the same category and deal.
                intent.putExtra("model", modelEntities.get(position));
                intent.putExtra("type", type);
                intent.putExtra("deal_id", deal_id);
                startActivity(intent);
            }

            @Override
            public void onItemClick1(View view, int position) {

            }

            private void clearCheck() {
                for (Model.TypeEntity.ModelEntity modelEntity : modelEntities) {
                    if (modelEntity.isCheck()) {
                        modelEntity.setCheck(false);
                    }
                }
            }
        });
    }
}
