/*
 * Runs a device evaluation questionnaire: reType lists the parameter groups and reCase shows the
 * options of the selected group, and category 3 adds an expandable list of configuration groups.
 * initView reads either an order bean or a model from the intent and asks the presenter for the
 * groups, which come back through setType case 0. That case presets server-chosen options and
 * builds the adapters, and tapping an option checks it and moves on to the next unanswered group.
 * The value button requires every group to be answered before presenter.getPrice; getType and
 * getData expose the request values through IEasyView, and a price result in setType case 1 is
 * stored locally before the next screen opens.
 */
package com.sollerel.ehuigou.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.ComEvulateAdapter;
import com.sollerel.ehuigou.adapter.EvalAdapter;
import com.sollerel.ehuigou.adapter.EvalMiddleAdapter;
import com.sollerel.ehuigou.bean.ComEvalute;
import com.sollerel.ehuigou.bean.Evaluate;
import com.sollerel.ehuigou.bean.ImageBean;
import com.sollerel.ehuigou.bean.Model;
import com.sollerel.ehuigou.bean.OrderDetailBean;
import com.sollerel.ehuigou.bean.postBean.ComputerBean;
import com.sollerel.ehuigou.bean.postBean.GetPriceBean;
import com.sollerel.ehuigou.bean.postBean.PricePostBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.db.OrderListEntity;
import com.sollerel.ehuigou.interfaces.OnItemClickListener;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.views.ExpandableListViewForScrollView;
import com.sollerel.ehuigou.views.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IEasyView so the EasyPresenter made in onCreate can report loading, messages and
 * results back to this screen.
 */
public class EvaluateActivity extends BaseActivity implements IEasyView {
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.toolbar_textview)
    Toolbar toolbarTextview;
    @Bind(R.id.re_type)
    RecyclerView reType;
    @Bind(R.id.re_case)
    RecyclerView reCase;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.expand_list)
    ExpandableListViewForScrollView expandList;
    @Bind(R.id.lin_topview)
    LinearLayout linTopview;
    /**
     * Static and set to the newest instance in onCreate; this class never clears it.
     */
    public static EvaluateActivity evaluateActivity;

    private EasyPresenter presenter;
    /**
     * Category id, taken from the order's cate_id or from the intent's "type" extra (default 1);
     * the value 3 switches on the configuration path in setType and getData.
     */
    private int intExtra;
    private ProgressDialog progressDialog;
    private Model.TypeEntity.ModelEntity modelEntity;
    private String deal_id;
    private String order_id;
    private OrderDetailBean.DataBean.OrdersBean orderBean;
    private EvalAdapter adapter;
    private SubmitPhoneMsg submitPhoneMsg;
    /**
     * Evaluation groups shown in reType; a group's check flag means it has an answer, and its
     * itemCheck flag marks the one group currently selected.
     */
    private List<Evaluate.DataEntity> dataEntities;
    /**
     * Configuration groups, filled only on the category 3 path; here itemCheck means a group has a
     * chosen option.
     */
    private List<Evaluate.DataEntity> conf;
    private OrderListBean orderListBean;
    private BaseApplication baseApplication;

    /**
     * Views of the most recent help dialog, looked up in showPayDialog and then filled by cond and
     * its helpers.
     */
    private ViewPager vp;
    /** The help texts' request queue, made on the first long press and kept for every later one. */
    private static RequestQueue explainQueue;
    private TextView tv_title;
    private TextView tv_steps;
    private RadioGroup rg;
    /**
     * Rebuilt by cond for every help dialog; the pager adapter and the page listener read its
     * size.
     */
    private ArrayList<ImageView> imagelist;
    private ImageLoader loader;
    /**
     * Comma-separated id strings built by getLeft and copied into the price bean by getData.
     */
    private String left;
    private String right;

    /**
     * ButterKnife.bind has to run before initView, which reads the bound toolbar and title views;
     * the shared ImageLoader gets its default configuration here, before any help dialog loads an
     * image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        loader = ImageLoader.getInstance(); //成员变量
        loader.init(ImageLoaderConfiguration.createDefault(this));
        evaluateActivity = this;
        presenter = new EasyPresenter(this);
        initView();
    }
    //获取网络类型
    public static int GetNetype(Context context) {
        // Returns -1 when there is no active network or the type is neither mobile nor Wi-Fi, and
        // 1 for Wi-Fi. Mobile gives 3 when its extra info equals "cmnet" in any case and 2
        // otherwise; for example, mobile data with extra info "CMNET" gives 3.
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * There are two entry modes: an order bean in the intent takes precedence, and otherwise the
     * "model" parcelable plus the "type" and "deal_id" extras are used. getEval's second argument
     * is 2 on the order path and 1 on the model path.
     */
    private void initView() {
        setSupportActionBar(toolbarTextview);
        // The action bar title is blanked so only tvTitleToolbar shows the device name.
        getSupportActionBar().setTitle("");
        baseApplication = BaseApplication.getInstance();
        orderBean = (OrderDetailBean.DataBean.OrdersBean) getIntent().getSerializableExtra("orderBean");
        if (orderBean != null) {
            order_id = orderBean.getOrder_id();
            // cate_id must be an integer string, because parseInt throws otherwise.
            intExtra = Integer.parseInt(orderBean.getCate_id());
            tvTitleToolbar.setText(orderBean.getType_name());
            //获取数据
            presenter.getEval(intExtra, 2);
        } else {
            //获取数据
            modelEntity = getIntent().getParcelableExtra("model");
            intExtra = getIntent().getIntExtra("type", 1);
            deal_id = getIntent().getStringExtra("deal_id");
            // The model path requires the "model" extra, because modelEntity is dereferenced here
            // and later by getType and getCheckList.
            tvTitleToolbar.setText(modelEntity.getType_name());
            presenter.getEval(intExtra, 1);
        }
        submitPhoneMsg = new SubmitPhoneMsg(this);
    }

    /**
     * The back arrow leaves through onKeyBack. The value button goes on only for a logged-in user
     * (non-empty user id) and otherwise opens the login screen. img_right has no case and does
     * nothing.
     */
    @OnClick({R.id.tv_value, R.id.img_right, R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onKeyBack();
                break;
            case R.id.tv_value:
                if (!"".equals(baseApplication.getSpUtil().getUserId())) {
                    // When the application's list exists and its last entry reports it cannot take
                    // more, the user is sent to ValuingActivity instead of pricing this device,
                    // and this screen closes.
                    List<OrderListBean> listBeen = baseApplication.getList();
                    if (listBeen != null) {
                        if (!listBeen.get(listBeen.size() - 1).isCanAdd()) {
                            startActivity(new Intent(this, ValuingActivity.class));
                            finish();
                            break;
                        }
                    }
                    // Every group must be answered: the first group whose check flag is false
                    // shows the alert and stops the tap. If the groups never arrived (null), the
                    // tap does nothing at all.
                    if (dataEntities != null) {
                        for (Evaluate.DataEntity dataEntity : dataEntities) {
                            if (!dataEntity.isCheck()) {
                                new AlertDialog.Builder(this).setTitle("提示")
                                        .setMessage("您还有未选择的参数, 无法进行下一步操作")
                                        .setPositiveButton("好", null)
                                        .show();
                                return;
                            }
                        }
                        presenter.getPrice();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public String getType() {
        // Uses the order id when the order path supplied one and the model's type id otherwise,
        // matching the choice getData makes for type_id and order_id.
        return TextUtils.isEmpty(order_id) ? modelEntity.getType_id() : order_id;
    }

    /**
     * Returns null after a toast when category 3 has fewer checked configuration entries than
     * configuration groups; for example, 4 groups with 3 answered gives 3 < 4. Otherwise exactly
     * one of type_id and order_id is set.
     */
    @Override
    public Object getData() {
        PricePostBean bean = new PricePostBean();
        // Refreshes left and right from the current selections before they are copied into the
        // bean below.
        getLeft();
        if (intExtra == 3) {
            ComputerBean computerBean = getCheckList();
            if (conf != null && computerBean.getData().size() < conf.size()) {
                showMsg("请补充产品配置");
                return null;
            }
            bean.setComputerBeen(computerBean.getData());
        }
        if (TextUtils.isEmpty(order_id)) {
            bean.setType_id(Integer.parseInt(modelEntity.getType_id()));
        } else {
            bean.setOrder_id(Integer.parseInt(order_id));
        }
        SharePreferenceUtil spUtil = BaseApplication.getInstance().getSpUtil();
        // The user id and store id must be integer strings, because parseInt throws on anything
        // else, including an empty id.
        bean.setAdmin_id(Integer.parseInt(spUtil.getUserId()));
        bean.setToken(spUtil.getToken());
        bean.setStore_id(Integer.parseInt(BaseApplication.getInstance().getCurrentUser().getStore_id()));
        bean.setLeftstr(left);
        bean.setRightstr(right);
        return bean;
    }

    /**
     * Sorts every checked option of every group by the id it carries: a non-empty congtion_id goes
     * to left, otherwise right_id goes to right. List.toString gives "[a, b]" and the substring
     * strips the brackets, so ids 5 and 7 give "[5, 7]" and then "5, 7", while an empty list's
     * "[]" becomes "".
     */
    private void getLeft() {
        List<String> leftids = new ArrayList<>();
        List<String> rightids = new ArrayList<>();

        for (int i = 0; i < dataEntities.size(); i++) {
            for (int j = 0; j < dataEntities.get(i).getParameters().size(); j++) {
                Evaluate.DataEntity.ParametersEntity parametersEntity =
                        dataEntities.get(i).getParameters().get(j);
                if (parametersEntity.isCheck()) {
                    if (!TextUtils.isEmpty(parametersEntity.getCongtion_id())) {
                        leftids.add(parametersEntity.getCongtion_id());
                    } else {
                        rightids.add(parametersEntity.getRight_id());
                    }
                }
            }
        }

        left = leftids.toString();
        if (!TextUtils.isEmpty(left)) {
            left = left.substring(1, left.length() - 1);
        } else {
            left = "";
        }
        right = rightids.toString();
        if (!TextUtils.isEmpty(right)) {
            right = right.substring(1, right.length() - 1);
        } else {
            right = "";
        }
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

    /**
     * Case 0 delivers the evaluation groups and case 1 a price result; other values are ignored.
     * The category 3 branch and case 1 read type.get(0) as their bean, so the list must not be
     * empty there.
     */
    @Override
    public void setType(int i, List type) {
        switch (i) {
            case 0:
                //设置适配器
                if (intExtra == 3) {
                    //再把下级选项搞出来
                    ComEvalute.DataBean dataBean = (ComEvalute.DataBean) type.get(0);
                    Log.i("dataBean", dataBean.toString());
                    // Category 3 nests its data: right becomes the questionnaire groups and conf
                    // the configuration groups, and a null conf hides the configuration block.
                    dataEntities = dataBean.getRight();
                    conf = dataBean.getConf();
                    if (conf == null) {
                        linTopview.setVisibility(View.GONE);
                    } else {
                        linTopview.setVisibility(View.VISIBLE);
                        // checkData runs before setComAdapter so single-option groups already
                        // appear chosen when the list is first drawn.
                        checkData();
                        setComAdapter();
                    }
                    // Server presets are applied before setMiddleAdapter builds the adapters, so
                    // they show from the first draw.
                    checkRightData();
                    setMiddleAdapter();
                } else {
                    dataEntities = type;
                    checkRightData();
                    setMiddleAdapter();
                }
                break;
            case 1:
                // Any ValuingActivity still open is finished before this result starts a new
                // screen.
                if (ValuingActivity.valuingActivity != null) {
                    ValuingActivity.valuingActivity.finish();
                }
                GetPriceBean.DataBean priceBean = (GetPriceBean.DataBean) type.get(0);
                Intent intent = new Intent(this, ValuingActivity.class);
                intent.putExtra("is_ce", "" + priceBean.getIs_ce());
                // A device added to a deal goes on to that deal's order page with its cart.
                if (!TextUtils.isEmpty(deal_id)) {
                    intent = new Intent(this, BackShopActivity.class).putExtra("deal_id", deal_id).putExtra("sss", priceBean.getCart_id());
                }
                // The order is stored before the next screen starts; setOrder reads the current
                // selections in dataEntities.
                setOrder(priceBean);//setOrderListbean
                startActivity(intent);
                break;
        }
    }

    /**
     * Options the server marked sel "yes" start checked, and their group counts as answered;
     * nothing is unchecked here.
     */
    private void checkRightData() {
        for (Evaluate.DataEntity datas : dataEntities) {
            for (Evaluate.DataEntity.ParametersEntity entity : datas.getParameters()) {
                if ("yes".equals(entity.getSel())) {
                    entity.setCheck(true);
                    datas.setCheck(true);
                }
            }
        }
    }

    /**
     * A configuration group with exactly one option leaves no choice, so that option is checked
     * and the group marked chosen; groups with zero or several options are left untouched.
     */
    private void checkData() {
        for (Evaluate.DataEntity dataEntity : conf) {
            if (dataEntity.getParameters().size() == 1) {
                dataEntity.setItemCheck(true);
                dataEntity.getParameters().get(0).setCheck(true);
            }
        }
    }

    /**
     * Each child tap is a single choice: the group is marked chosen, its options are cleared, the
     * tapped one is checked and the group collapses. Returning true consumes the click.
     */
    private void setComAdapter() {
        ComEvulateAdapter adapter = new ComEvulateAdapter(this, conf);
        Log.i("XCZXCSDCSDCASAS", conf.toString());
        expandList.setAdapter(adapter);
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                conf.get(groupPosition).setItemCheck(true);
                clearCheck(groupPosition);
                conf.get(groupPosition).getParameters().get(childPosition).setCheck(true);
                parent.collapseGroup(groupPosition);

                Log.i("ergerggsdg", getCheckList().toString());
                // Every child tap sends the whole current selection to presenter.getConf, not only
                // the changed group.
                presenter.getConf(getCheckList());
                return true;
            }

            private void clearCheck(int groupPosition) {
                List<Evaluate.DataEntity.ParametersEntity> parameters = conf.get(groupPosition).getParameters();
                for (Evaluate.DataEntity.ParametersEntity parametersEntity : parameters) {
                    if (parametersEntity.isCheck()) {
                        parametersEntity.setCheck(false);
                    }
                }
            }
        });
    }

    /**
     * Collects checked options from chosen configuration groups only. tid takes congtion_id when
     * it is non-empty and right_id otherwise, and name takes the option's type. With conf null the
     * data list is empty. type_id comes from the order bean when one exists and from the model
     * otherwise.
     */
    public ComputerBean getCheckList() {
        ComputerBean computerBean = new ComputerBean();
        List<ComputerBean.DataBean> dataBeen = new ArrayList<>();
        if (conf != null) {
            for (Evaluate.DataEntity dataEntity : conf) {
                if (dataEntity.isItemCheck()) {
                    for (Evaluate.DataEntity.ParametersEntity parametersEntity : dataEntity.getParameters()) {
                        // A bean is made for every option, but only checked ones are added.
                        ComputerBean.DataBean dataBean = new ComputerBean.DataBean();
                        if (parametersEntity.isCheck()) {
                            if (!TextUtils.isEmpty(parametersEntity.getCongtion_id())) {
                                dataBean.setTid(parametersEntity.getCongtion_id());
                            } else {
                                dataBean.setTid(parametersEntity.getRight_id());
                            }
                            dataBean.setName(parametersEntity.getType());
                            dataBeen.add(dataBean);
                        }
                    }
                }
            }
        }
        computerBean.setData(dataBeen);
        if (orderBean != null) {
            computerBean.setType_id(orderBean.getType_id());
        } else {
            computerBean.setType_id(modelEntity.getType_id());
        }
        return computerBean;
    }

    /**
     * Wires both lists: reType shows the groups, and its click listener swaps reCase to the tapped
     * group's options with a new option listener. At start the first group is selected and its
     * options are shown, so dataEntities needs at least one group.
     */
    private void setMiddleAdapter() {
        adapter = new EvalAdapter(this, dataEntities, reCase);
        Log.i("XCZXCSDCSDCASAS", reCase.toString());
        reType.setLayoutManager(new FullyLinearLayoutManager(this));
        reType.setAdapter(adapter);
        dataEntities.get(0).setItemCheck(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only one group is selected at a time, so every flag is cleared before the tapped
                // group's flag is set.
                clearItemCheck();
                dataEntities.get(position).setItemCheck(true);
                adapter.notifyDataSetChanged();
                final EvalMiddleAdapter middleAdapter = new EvalMiddleAdapter(EvaluateActivity.this, dataEntities.get(position));
                reCase.setLayoutManager(new FullyLinearLayoutManager(EvaluateActivity.this));
                reCase.setAdapter(middleAdapter);
                middleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int optionPosition) {
                        clearItemCheck();
                        // is_multi "0" means single choice: the group's options are cleared, the
                        // tapped one is checked and the group counts as answered.
                        if ("0".equals(dataEntities.get(position).getIs_multi())) {
                            clearCheck();
                            dataEntities.get(position).setItemCheck(true);
                            dataEntities.get(position).setCheck(true);
                            dataEntities.get(position).getParameters().get(optionPosition).setCheck(true);
                        } else {
                            // In a multiple-choice group, ticking an unchecked "全部正常" option
                            // clears the others first, and ticking any other option unchecks a
                            // "全部正常" that sits first in the list. The toggle below then runs; for
                            // example, with "全部正常" at index 0 checked, tapping option 2 leaves
                            // only option 2 checked.
                            if ("全部正常".equals(dataEntities.get(position).getParameters().get(optionPosition).getType())) {
                                if (!dataEntities.get(position).getParameters().get(optionPosition).isCheck()) {
                                    clearCheck();
                                }
                            } else if ("全部正常".equals(dataEntities.get(position).getParameters().get(0).getType())) {
                                dataEntities.get(position).getParameters().get(0).setCheck(false);
                            }
                            dataEntities.get(position).getParameters().get(optionPosition).setCheck(!(dataEntities.get(position).getParameters().get(optionPosition).isCheck()) ? true : false);
                            // The group stays answered while any of its options is checked, so
                            // unticking the last one leaves it unanswered.
                            dataEntities.get(position).setCheck(checkClick());
                            dataEntities.get(position).setItemCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                        middleAdapter.notifyDataSetChanged();
                        // Auto-advance: when the next group is unanswered it opens; when it is
                        // answered, the first unanswered group after it opens, or nothing moves if
                        // there is none. For example, at index 1 of 5 with index 2 answered and
                        // index 3 not, index 3 opens. The last group does not advance.
                        if (position < dataEntities.size() - 1) {
                            if (dataEntities.get(position + 1).isCheck()) {
                                for (int i = position + 1; i < dataEntities.size(); i++) {
                                    if (!dataEntities.get(i).isCheck()) {
                                        // The jump goes through the group listener, so it
                                        // re-selects, redraws and rebinds reCase just as a tap on
                                        // that group would.
                                        adapter.onItemClickListener.onItemClick(view, i);
                                        return;
                                    }
                                }
                            } else {
                                adapter.onItemClickListener.onItemClick(view, position + 1);
                            }
                        }
                    }

                    private boolean checkClick() {
                        List<Evaluate.DataEntity.ParametersEntity> parameter = dataEntities.get(position).getParameters();
                        for (Evaluate.DataEntity.ParametersEntity parametersEntity : parameter) {
                            if (parametersEntity.isCheck()) {
                                return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onItemClick1(View view, int optionPosition) {
                        // -1 from GetNetype means no usable network, and only then is the help
                        // request skipped.
                        int nettype = GetNetype(EvaluateActivity.this);
                        if (nettype == -1) {
                            Toast.makeText(EvaluateActivity.this, "没有网络！", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(EvaluateActivity.this, "图片加载中...", Toast.LENGTH_SHORT).show();
                            final String type = dataEntities.get(position).getParameters().get(optionPosition).getType();
                            getExplain(type);
                        }
                    }

                    private void clearCheck() {
                        List<Evaluate.DataEntity.ParametersEntity> parametersEntities = dataEntities.get(position).getParameters();
                        for (Evaluate.DataEntity.ParametersEntity entity : parametersEntities) {
                            entity.setCheck(false);
                        }
                    }
                });
            }

            // Posts the option's type name through the one explainQueue. A "200"
            // code opens the dialog. Other codes give a toast, and network errors are only logged.
            private void getExplain(final String typename) {
                Log.i("typename", typename);
                if (explainQueue == null)
                    explainQueue = Volley.newRequestQueue(getApplicationContext());
                String url = "http://api.valuation.example/item/getExplain";
                StringRequest request = new StringRequest(Request.Method.POST,
                        url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("ASDFDSFSDSGRRE", response);
                        Gson gson = new Gson();
                        ImageBean imageBean = gson.fromJson(response, ImageBean.class);
                        if (imageBean.getCode().equals("200")) {
                            showPayDialog(imageBean);
                        } else {
                            Toast.makeText(EvaluateActivity.this, "数据错误！", Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("TTTAGAGAG", error.toString());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("type_name", typename);
                        return params;
                    }
                };
                explainQueue.add(request);
            }

            // Builds the help dialog: it is shown first, then sized to 80% of the screen width
            // with wrapped height (a 1080 px wide screen gives 864), and finally filled with the
            // inflated layout through its window. cond runs only after rg and vp have been looked
            // up, because it fills them.
            public void showPayDialog(ImageBean imageBean) {
                //计算对话框的高和宽
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                AlertDialog dialog = new AlertDialog.Builder(EvaluateActivity.this).create();
                dialog.setCancelable(false);  //禁止返回键
                dialog.setCanceledOnTouchOutside(true); //点击外面可关闭
                dialog.show();
                Window window = dialog.getWindow();
                //设置渲染背景
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The activity fields take this dialog's views, replacing those of any earlier
                // dialog.
                View view = View.inflate(EvaluateActivity.this, R.layout.activity_main1, null);
                tv_title = (TextView) view.findViewById(R.id.tv_dialog);
                tv_steps = (TextView) view.findViewById(R.id.tv_pay_ok);
                vp = (ViewPager) view.findViewById(R.id.p_recome);
                rg = (RadioGroup) view.findViewById(R.id.rg_recome);
                //设置窗口大小
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = (int) (d.getWidth() * 0.8);
                dialog.getWindow().setAttributes(params); //添加属性值

                cond(imageBean);
                tv_title.setText(imageBean.getData().getExplain_title());
                tv_steps.setText(imageBean.getData().getExplain_steps());
                window.setContentView(view);
            }

            @Override
            public void onItemClick1(View view, int position) {

            }


            // Clears the selected flag of every group; callers then set it on the one group that
            // should stay selected.
            public void clearItemCheck() {
                for (Evaluate.DataEntity entity : dataEntities) {
                    entity.setItemCheck(false);
                }
            }

            // The order matters: initDots fills the RadioGroup, the image list is rebuilt before
            // adapte reads its size, and initViews links page changes back to the dots.
            // displayImage loads the explanation image into the view asynchronously.
            private void cond(ImageBean imageBean) {
                initDots(imageBean);
                imagelist = new ArrayList<>();
                for (int i = 0; i < 1; i++) {
                    ImageView iv = new ImageView(EvaluateActivity.this);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    loader.displayImage(imageBean.getData().getExplain_img(), iv);
                    imagelist.add(iv);
                }
                adapte();
                initViews();
            }

            // Each dot's id is its index, so rg.check with a position selects the matching dot;
            // check(0) selects the first.
            private void initDots(ImageBean imageBean) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 5;
                for (int i = 0; i < 1; i++) {
                    RadioButton rb = new RadioButton(EvaluateActivity.this);
                    rb.setId(i);
                    rb.setButtonDrawable(R.drawable.x_dot_select);
                    if (i != 0) {
                        rg.addView(rb, params);
                    } else {
                        rg.addView(rb);
                    }
                }
                rg.check(0);
            }

            private void adapte() {
                vp.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        // One page per image: an ImageView can show on one page only, so a second
                        // page that reused it would be blank.
                        return imagelist.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;  //固定，固定的检测关系
                    }

                    public Object instantiateItem(ViewGroup container, int position) {
                        // A view may have only one parent, so if this image is still attached, the
                        // container's views are removed before it is added again.
                        ImageView iv = imagelist.get(position % imagelist.size());
                        ViewGroup parent = (ViewGroup) iv.getParent();
                        if (parent != null) {
                            container.removeAllViews();
                        }
                        container.addView(iv); //添加进vp容器
                        return iv;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // Removing the page view pairs with the addView in instantiateItem.
                        container.removeView((View) object);
                    }
                });
            }

            private void initViews() {
                // Keeps the checked dot in step with the page the user swipes to.
                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Page p shows image p % size, so dot p % size is checked.
                        int i = position % imagelist.size();
                        rg.check(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
        // Sets the initial state: until a group is tapped, reCase shows the first group's options,
        // with a listener bound to index 0.
        EvalMiddleAdapter middleAdapter = new EvalMiddleAdapter(this, dataEntities.get(0));
        reCase.setLayoutManager(new FullyLinearLayoutManager(this));
        reCase.setAdapter(middleAdapter);
        middleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int optionPosition) {
                // Uses the same single-choice rule as the group listener, applied to group 0.
                if ("0".equals(dataEntities.get(0).getIs_multi())) {
                    clearCheck();
                    dataEntities.get(0).setCheck(true);
                    dataEntities.get(0).getParameters().get(optionPosition).setCheck(true);
                } else {
                    // The option is toggled first, so the group counts as answered while one is checked.
                    dataEntities.get(0).getParameters().get(optionPosition).setCheck(!(dataEntities.get(0).getParameters().get(optionPosition).isCheck()) ? true : false);
                    dataEntities.get(0).setCheck(checkClick());
                }
                adapter.notifyDataSetChanged();
                middleAdapter.notifyDataSetChanged();
                // After group 0 is answered, an unanswered second group opens through the group
                // listener, with reCase passed as the clicked view.
                if (dataEntities.size() > 1 && !dataEntities.get(1).isCheck()) {
                    adapter.onItemClickListener.onItemClick(reCase, 1);
                }
            }

            @Override
            public void onItemClick1(View view, int position) {

            }

            private boolean checkClick() {
                List<Evaluate.DataEntity.ParametersEntity> parameter = dataEntities.get(0).getParameters();
                for (Evaluate.DataEntity.ParametersEntity parametersEntity : parameter) {
                    if (parametersEntity.isCheck()) {
                        return true;
                    }
                }
                return false;
            }

            private void clearCheck() {
                List<Evaluate.DataEntity.ParametersEntity> parametersEntities = dataEntities.get(0).getParameters();
                for (Evaluate.DataEntity.ParametersEntity parametersEntity : parametersEntities) {
                    parametersEntity.setCheck(false);
                }
            }
        });
    }

    /**
     * Records the priced device locally: the name comes from the order or the model, the price and
     * cart id from the result, and each group adds one entity keyed by its project. When a group
     * has several checked options, the last checked one in list order becomes the value; a group
     * with none gets no value.
     */
    private void setOrder(GetPriceBean.DataBean dataBean) {
        orderListBean = new OrderListBean();
        if (orderBean != null) {
            orderListBean.setName(orderBean.getType_name());
            Log.i("TR", orderBean.getType_name());
        } else {
            orderListBean.setName(modelEntity.getType_name());
        }
        orderListBean.setPrice(dataBean.getPrice());
        orderListBean.setCart_id(dataBean.getCart_id());
        List<OrderListEntity> entities = new ArrayList<>();
        for (Evaluate.DataEntity dataEntity : dataEntities) {
            OrderListEntity entity = new OrderListEntity();
            entity.setKey(dataEntity.getProject());
            for (Evaluate.DataEntity.ParametersEntity parametersEntity : dataEntity.getParameters()) {
                if (parametersEntity.isCheck()) {
                    entity.setValue(parametersEntity.getType());
                }
            }
            entities.add(entity);
        }
        String entityStr = entities.toString();
        // The first 16 characters and the last character of the list's text are dropped before it
        // is stored as the sku list.
        entityStr = entityStr.substring(16, entityStr.length() - 1);
        orderListBean.setSkulist(entityStr);
        submitPhoneMsg.insertOrder(orderListBean);
    }

    /**
     * Returns true in every case; closing goes through the inherited manager.
     */
    @Override
    public boolean onKeyBack() {
        manager.finishActivity();
        return true;
    }
}
