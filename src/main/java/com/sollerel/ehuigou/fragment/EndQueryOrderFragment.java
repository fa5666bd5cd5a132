/*
 * Shows one customer's completed orders in a list that refreshes on pull and loads more on scroll,
 * and hides the list behind an empty-state layout when no orders remain. The fragment is the
 * presenter's view: it supplies the query body through getData, and setType merges each result
 * into endList. Refresh resets page to 1 and replaces the list (action 1); load-more appends to it
 * (action 2). A broadcast receiver, registered when the view is created and unregistered when it
 * is destroyed, triggers the same refresh from elsewhere in the app.
 */
package com.sollerel.ehuigou.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.EndOrderAdapter;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.bean.postBean.OrderQueryPostBean;
import com.sollerel.ehuigou.view.OrderEndActivity;
import com.sollerel.ehuigou.view.QueryOrderActivity;
import com.sollerel.ehuigou.views.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class EndQueryOrderFragment extends BaseFragment implements IEasyView, AutoListView.OnRefreshListener,AutoListView.OnLoadListener{
    private List<MyOrderDataBean.DataBean.AccomplishBean> endList = new ArrayList<>();
    private EndOrderAdapter endOrderAdapter;
    private EasyPresenter presenter;
    /**
     * Page number sent in the query; it is reset to 1 on refresh and overwritten by the page each
     * response returns.
     */
    private int page;
    private String mobile;

    @Bind(R.id.end_order_wu)
    LinearLayout endOrderWu;
    @Bind(R.id.end_order_lv)
    AutoListView endOrderLv;
    private Receiver receiver;
    /**
     * Views are bound and mobile is read before initView, because initView uses endOrderLv and
     * starts the first refresh. The host activity must be a QueryOrderActivity, or the cast fails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_order, container, false);
        presenter = new EasyPresenter(this);
        ButterKnife.bind(this, view);
        receiver = new Receiver(getContext());
        receiver.registerAction("EndOrderFragment");
        QueryOrderActivity qa = (QueryOrderActivity) getActivity();
        mobile = qa.getMobile();
        Log.d("手机号码是",mobile);
        initView();
        return view;
    }

    private void initView() {
        page = 1;
        presenter.getRefreshQueryOrder();
        endOrderAdapter = new EndOrderAdapter(getContext(),endList);
        endOrderLv.setAdapter(endOrderAdapter);
        endOrderLv.setOnRefreshListener(EndQueryOrderFragment.this);
        endOrderLv.setOnLoadListener(EndQueryOrderFragment.this);
        endOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // List positions are offset by one from endList, with the header (0) and position
                // size+1 excluded. With 3 orders, positions 1 to 3 map to indexes 0 to 2, and
                // positions 0 and 4 are ignored.
                if (endList.size() > 0 && position != 0 && position != (endList.size()+1)){
                    Intent intent  = new Intent(getContext(),OrderEndActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",endList.get(position-1).getDeal_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Unregisters the receiver that onCreateView registered on the same context, keeping
     * registration and removal paired with the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getContext().unregisterReceiver(receiver);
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
        cancelProgress();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Expects the first element of result to carry both the completed orders and the page. After a
     * refresh returning 0 orders, endList is empty, so the empty-state layout is shown and the
     * list is hidden. After a load-more returning 0 orders, endList keeps its earlier rows and the
     * list stays visible.
     */
    @Override
    public void setType(int action, List result) {
        List<MyOrderDataBean.DataBean> list = result;
        List<MyOrderDataBean.DataBean.AccomplishBean> accomplishBeanList = list.get(0).getAccomplish();
        switch (action){
            case 1:
                endOrderLv.onRefreshComplete();
                endList.clear();
                endList.addAll(accomplishBeanList);
                break;

            case 2:
                endOrderLv.onLoadComplete();
                endList.addAll(accomplishBeanList);
                break;
        }
        // The returned page is stored for the next query and also passed to the list as its result
        // size.
        page = list.get(0).getPage();
        endOrderLv.setResultSize(page);
        endOrderAdapter.notifyDataSetChanged();
        if (endList.size() == 0){
            endOrderWu.setVisibility(View.VISIBLE);
            endOrderLv.setVisibility(View.GONE);
        }else {
            endOrderWu.setVisibility(View.GONE);
            endOrderLv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The stored user ID is parsed as an int, so a non-numeric value throws NumberFormatException
     * here.
     */
    @Override
    public Object getData() {
        OrderQueryPostBean orderQueryPostBean = new OrderQueryPostBean();
        orderQueryPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
        orderQueryPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
        orderQueryPostBean.setMobile(mobile);
        // Sends the current page, so a refresh always asks for page 1.
        orderQueryPostBean.setP(page);
        orderQueryPostBean.setCode("ehuigou");
        return orderQueryPostBean;
    }

    /**
     * A page of 0 from the last response stops further load-more requests.
     */
    @Override
    public void onLoad() {
        if (page != 0){
            presenter.getLoadQueryOrder();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getRefreshQueryOrder();
    }

    // 为fragment接收通知
    class Receiver extends BroadcastReceiver
    {
        Context mContext;

        public Receiver(Context context)
        {
            mContext = context;
        }

        public void registerAction(String action)
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            mContext.registerReceiver(this, filter);
        }

        public void registerActionAndScheme(String action,String dataScheme)
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            filter.addDataScheme(dataScheme);
            mContext.registerReceiver(this, filter);
        }

        /**
         * Only a msg extra equal to "true" resets to page 1 and reloads; other values are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getStringExtra("msg").equals("true")){
                page = 1;
                presenter.getRefreshQueryOrder();
            }
        }

    }
}
