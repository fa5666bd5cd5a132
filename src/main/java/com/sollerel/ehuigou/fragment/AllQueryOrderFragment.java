/*
 * Lists the orders found for a mobile number in a pull-to-refresh, load-more list and opens a
 * detail screen when a row is tapped. The number comes from the host activity, which must be a
 * QueryOrderActivity. getData combines it with the stored admin id, token and current page into
 * the query body, and setType merges the returned rows into allList, which the adapter shows. A
 * broadcast receiver, registered in onCreateView and unregistered in onDestroyView, restarts the
 * query from page 1 when told to.
 */
package com.sollerel.ehuigou.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.sollerel.ehuigou.adapter.AllOrderAdapter;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.bean.postBean.OrderQueryPostBean;
import com.sollerel.ehuigou.view.OrderEndActivity;
import com.sollerel.ehuigou.view.OrderHandleActivity;
import com.sollerel.ehuigou.view.QueryOrderActivity;
import com.sollerel.ehuigou.views.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class AllQueryOrderFragment extends BaseFragment implements IEasyView, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @Bind(R.id.all_order_wu)
    LinearLayout allOrderWu;
    @Bind(R.id.all_order_lv)
    AutoListView allOrderLv;
    /**
     * Shared with the adapter by reference and indexed by the click handler, so it is only changed
     * in place.
     */
    private List<MyOrderDataBean.DataBean.AllBean> allList = new ArrayList<>();
    /**
     * Page number driven by the server: set to 1 on start and refresh, then replaced by the page
     * value of each response and sent back as P by getData.
     */
    private int page;
    private AllOrderAdapter allOrderAdapter;
    private EasyPresenter presenter;
    private Receiver receiver;
    /**
     * Read once from QueryOrderActivity in onCreateView and reused in every request body.
     */
    private String mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        presenter = new EasyPresenter(this);
        ButterKnife.bind(this, view);
        // Registered through the fragment's context under the action string AllOrderFragment;
        // onDestroyView unregisters it through the same context, so each view creation is paired
        // with one unregistration.
        receiver = new Receiver(getContext());
        receiver.registerAction("AllOrderFragment");
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        QueryOrderActivity qa = (QueryOrderActivity) getActivity();
        mobile = qa.getMobile();
        initView();
        return view;
    }

    private void initView() {
        page = 1;
        presenter.getRefreshQueryOrder();
        allOrderAdapter = new AllOrderAdapter(getContext(), allList);
        allOrderLv.setAdapter(allOrderAdapter);
        allOrderLv.setOnRefreshListener(this);
        allOrderLv.setOnLoadListener(this);
        allOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The handler treats position 0 and position size+1 as rows that are not orders,
                // so item i sits at position i+1: e.g. with 3 orders, positions 1 to 3 map to
                // indices 0 to 2, while taps on positions 0 and 4 are ignored.
                if (allList.size() > 0 && position != 0 && position != allList.size()+1) {
                    // State 处理中 opens OrderHandleActivity and any other state opens
                    // OrderEndActivity; both receive the order's deal id under the key orderId.
                    if (allList.get(position-1).getState().equals("处理中")){
                        Intent intent = new Intent(getContext(), OrderHandleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", allList.get(position-1).getDeal_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getContext(), OrderEndActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", allList.get(position-1).getDeal_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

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

    @Override
    public void setType(int what, List data) {
        List<MyOrderDataBean.DataBean> list = data;
        // Only the first DataBean is used; data must hold at least one element or get(0) throws.
        List<MyOrderDataBean.DataBean.AllBean> allBeanList = list.get(0).getAll();

        // Here 1 means refresh (replace allList) and 2 means load more (append); other codes still
        // update page and visibility below.
        switch (what) {
            case 1:
                allOrderLv.onRefreshComplete();
                allList.clear();
                allList.addAll(allBeanList);
                break;
            case 2:
                allOrderLv.onLoadComplete();
                allList.addAll(allBeanList);
                break;
        }
        // page comes from the response: e.g. a response reporting page 3 makes the next load
        // request send P as 3, and a reported 0 stops onLoad from requesting more.
        page = list.get(0).getPage();
        allOrderLv.setResultSize(page);
        allOrderAdapter.notifyDataSetChanged();
        // Visibility follows the accumulated allList, not just this response.
        if (allList.size() == 0) {
            allOrderWu.setVisibility(View.VISIBLE);
            allOrderLv.setVisibility(View.GONE);
        } else {
            allOrderWu.setVisibility(View.GONE);
            allOrderLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object getData() {
        OrderQueryPostBean orderQueryPostBean = new OrderQueryPostBean();
        // The admin id is stored as a string and parsed here; a non-numeric value throws
        // NumberFormatException.
        orderQueryPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
        orderQueryPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
        orderQueryPostBean.setMobile(mobile);
        orderQueryPostBean.setP(page);
        // The same constant code ehuigou is sent with every query.
        orderQueryPostBean.setCode("ehuigou");
        return orderQueryPostBean;
    }

    @Override
    public void onLoad() {
        // No load request is made while the last response reported page 0.
        if (page != 0) {
            presenter.getLoadQueryOrder();
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getRefreshQueryOrder();
    }

    /**
     * Declared as an inner class so onReceive can reset the fragment's page and call its presenter
     * directly.
     */
    class Receiver extends BroadcastReceiver {
        Context mContext;

        public Receiver(Context context) {
            mContext = context;
        }


        /**
         * Matches a single action string; registerActionAndScheme additionally requires the
         * intent's data to carry the given scheme.
         */
        public void registerAction(String action) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            mContext.registerReceiver(this, filter);
        }

        public void registerActionAndScheme(String action, String dataScheme) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            filter.addDataScheme(dataScheme);
            mContext.registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts must carry a string extra named msg; only the value true triggers a
            // reload from page 1, and any other value is ignored.
            if (intent.getStringExtra("msg").equals("true")){
                page = 1;
                presenter.getRefreshQueryOrder();
            }
        }
    }
}
