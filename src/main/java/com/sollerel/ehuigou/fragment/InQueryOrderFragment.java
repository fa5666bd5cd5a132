/*
 * Shows the orders found for one mobile number inside QueryOrderActivity, as a paged AutoListView
 * with an empty-state layout. Creating the view binds the fields, registers a broadcast receiver
 * and starts a page-1 refresh through EasyPresenter. Pull-down (onRefresh), pull-up (onLoad) and
 * the receiver's broadcast all go through the same presenter. getData builds the request body from
 * the stored user, the mobile and the current page. setType treats code 1 as a refresh result and
 * code 2 as a load result. The page field is shared by all of these: it is set to 1 before each
 * refresh and then overwritten with the page value from each response.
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
import com.sollerel.ehuigou.adapter.InOrderAdapter;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.bean.postBean.OrderQueryPostBean;
import com.sollerel.ehuigou.view.Order;
import com.sollerel.ehuigou.view.QueryOrderActivity;
import com.sollerel.ehuigou.views.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class InQueryOrderFragment extends BaseFragment implements IEasyView,AutoListView.OnRefreshListener, AutoListView.OnLoadListener{
    private String mobile;
    private EasyPresenter presenter;
    private InOrderAdapter inOrderAdapter;
    /**
     * InOrderAdapter is built on this same list object, so setType only clears and appends to it
     * and never reassigns it.
     */
    private List<MyOrderDataBean.DataBean.HandleBean> handleList = new ArrayList<>();
    /**
     * Page sent in the next request; a response page of 0 makes onLoad do nothing.
     */
    private int page;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each created view has one
     * registration.
     */
    private Receiver receiver;

    @Bind(R.id.handle_order_wu)
    LinearLayout handleOrderWu;
    @Bind(R.id.handle_order_lv)
    AutoListView handleOrderLv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_handle_order, container, false);//关联布局文件
        // The presenter and the bound views must exist before initView, which starts the first
        // request and uses handleOrderLv.
        presenter = new EasyPresenter(this);
        ButterKnife.bind(this, view);
        receiver = new Receiver(getContext());
        receiver.registerAction("InOrderFragment");
        // The host must be a QueryOrderActivity, or this cast throws ClassCastException; mobile is
        // stored before initView starts the first refresh, so getData already has it.
        QueryOrderActivity qa = (QueryOrderActivity) getActivity();
        mobile = qa.getMobile();
        Log.d("手机号码是",mobile);
        initView();
        return view;
    }

    private void initView() {
        // Page 1 is set before the first refresh so getData sends p=1.
        page = 1;
        presenter.getRefreshQueryOrder();//获取订单数据
        inOrderAdapter = new InOrderAdapter(getContext(), handleList);
        handleOrderLv.setAdapter(inOrderAdapter);
        handleOrderLv.setOnRefreshListener(this);
        handleOrderLv.setOnLoadListener(this);
        handleOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of handleList: order i sits at position i+1. With 3
                // orders, positions 1 to 3 open an order and positions 0 and 4 are ignored.
                if (handleList.size() > 0) {
                    if (position != 0 && position != handleList.size() + 1) {
                        Intent intent = new Intent(getContext(), Order.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", handleList.get(position - 1).getDeal_id());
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
        // Uses the fragment's context, the same one the receiver was registered on in
        // onCreateView.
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
    public void setType(int code, List result) {
        // result must hold at least one element; only the first is read, its handle list being the
        // orders and its page field the paging state.
        List<MyOrderDataBean.DataBean> list = result;
        List<MyOrderDataBean.DataBean.HandleBean> handleBeanList = list.get(0).getHandle();
        switch (code) {
            // A refresh replaces the whole list and a load appends to it; each first tells the
            // list view that the pull has finished.
            case 1:
                handleOrderLv.onRefreshComplete();
                handleList.clear();
                handleList.addAll(handleBeanList);
                break;
            case 2:
                handleOrderLv.onLoadComplete();
                handleList.addAll(handleBeanList);
                break;
        }
        // Any other code leaves handleList as it is but still updates page, the adapter and the
        // visibility below.
        page = list.get(0).getPage();
        handleOrderLv.setResultSize(page);
        inOrderAdapter.notifyDataSetChanged();
        // Example: a refresh that returns no orders leaves handleList empty, so the empty layout
        // shows and the list hides; one or more orders reverse that.
        if (handleList.size() == 0) {
            handleOrderWu.setVisibility(View.VISIBLE);
            handleOrderLv.setVisibility(View.GONE);
        } else {
            handleOrderWu.setVisibility(View.GONE);
            handleOrderLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object getData() {
        OrderQueryPostBean orderQueryPostBean = new OrderQueryPostBean();
        // The stored user id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        orderQueryPostBean.setAdmin_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getUserId()));
        orderQueryPostBean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
        orderQueryPostBean.setMobile(mobile);
        // page is 1 after a refresh or broadcast, otherwise the value the last response reported.
        orderQueryPostBean.setP(page);
        orderQueryPostBean.setCode("ehuigou");
        return orderQueryPostBean;
    }

    @Override
    public void onLoad() {
        // Page 0 from the last response disables loading more until a refresh sets page to 1
        // again.
        if(page!=0) {
            presenter.getLoadQueryOrder();
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request so getData sends p=1 instead of the last response's page.
        page=1;
        presenter.getRefreshQueryOrder();
    }

    /**
     * Registers itself on the context it is given at construction; onDestroyView unregisters it
     * from the fragment's context.
     */
    class Receiver extends BroadcastReceiver {

        Context mContext;

        public Receiver(Context context) {
            mContext = context;
        }

        /**
         * 注册广播
         */
        public void registerAction(String action) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            mContext.registerReceiver(this, filter);
        }

        /**
         * Like registerAction, but the filter also requires the given data scheme, so only intents
         * whose data uses that scheme match.
         */
        public void registerActionAndScheme(String action, String dataScheme) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            filter.addDataScheme(dataScheme);
            mContext.registerReceiver(this, filter);
        }

        /**
         * 接收到广播信息后被调用
         *
         * @param context Context
         * @param intent  发送的Intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a "msg" extra equal to "true" reloads from page 1; any other value is ignored.
            if (intent.getStringExtra("msg").equals("true")){
                page=1;
                presenter.getRefreshQueryOrder();
            }
        }
    }
}
