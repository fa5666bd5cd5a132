/*
 * Shows the store's orders in a pull-to-refresh, load-more list together with a count and
 * total-price line. onCreateView inflates the layout, creates an EasyPresenter, binds the views
 * and starts the first refresh. As an IEasyView the fragment supplies the request body through
 * getData and receives rows through setType, which fills allList, the same list the adapter reads
 * from. The empty-state layout is toggled from the size of that list after every result.
 */
package com.sollerel.ehuigou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.AllOrderAdapterForMaterial;
import com.sollerel.ehuigou.bean.postBean.AllOrderBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBean;
import com.sollerel.ehuigou.views.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment implements IEasyView,AutoListView.OnRefreshListener,AutoListView.OnLoadListener{

    @Bind(R.id.all_order_wu)
    LinearLayout allOrderWu;
    @Bind(R.id.all_order_lv)
    AutoListView allOrderLv;
    /**
     * Found by id in onCreateView rather than through ButterKnife, and used for the count and
     * total text.
     */
    private TextView mTvPhoneMsg;
    /**
     * Handed to the adapter by reference; setType changes it in place and then calls
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private List<AllOrderBean.DataBean> allList = new ArrayList<>();
    /**
     * Set to 0 on creation and on refresh, passed to setResultSize after each result, and checked
     * by onLoad before it requests more rows.
     */
    private int page;
    private AllOrderAdapterForMaterial allOrderAdapter;
    private EasyPresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order,container,false);
        mTvPhoneMsg = (TextView) view.findViewById(R.id.tv_phone_msg);
        presenter = new EasyPresenter(this);
        // Binding must follow inflation and come before initView, which uses allOrderLv straight
        // away.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        page = 0;
        presenter.getRefreshMyOrder();
        allOrderAdapter = new AllOrderAdapterForMaterial(getContext(),allList);
        allOrderLv.setAdapter(allOrderAdapter);
        allOrderLv.setOnRefreshListener(this);
        allOrderLv.setOnLoadListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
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

        // A non-empty message reveals the empty-state layout; an empty string leaves the screen as
        // it is.
        if (!msg.equals("")){
            allOrderWu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setType(int what , List data) {

        try {
            // Unchecked assignment from the raw List; an unexpected element type only shows up as
            // an exception at get(0), which the catch at the end swallows.
            List<AllOrderBean.DataBean> allBeanList = data;
            // what selects the mode: 0 replaces allList with the new rows (refresh), 1 appends
            // them (load more); any other value goes straight to the shared update below.
            switch (what){
                case 0:
                    if (allBeanList!=null && allBeanList.size()>0){

                        allOrderWu.setVisibility(View.GONE);
                        allOrderLv.onRefreshComplete();
                        allList.clear();
                        allList.addAll(allBeanList);
                        mTvPhoneMsg.setVisibility(View.VISIBLE);
                        // The summary reads count and count_price from the first row only, e.g.
                        // count 3 and count_price 45 render 共计 3件45元.
                        mTvPhoneMsg.setText("共计 "+allBeanList.get(0).getCount()+"件"+allBeanList.get(0).getCount_price()+"元");
                    }else {
                        // An empty response leaves allList untouched; the size check below then
                        // decides the final visibility.
                        allOrderWu.setVisibility(View.VISIBLE);
                    }

                    break;
                case 1:
                    if (allBeanList!=null && allBeanList.size()>0){

                        allOrderWu.setVisibility(View.GONE);
                        mTvPhoneMsg.setVisibility(View.VISIBLE);
                        mTvPhoneMsg.setText("共计 "+allBeanList.get(0).getCount()+"件"+allBeanList.get(0).getCount_price()+"元");
                        allOrderLv.onLoadComplete();
                        allList.addAll(allBeanList);
                    }else {
                        allOrderWu.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            allOrderLv.setResultSize(page);
            allOrderAdapter.notifyDataSetChanged();
            // Final visibility follows allList rather than this response, overriding the branches
            // above: e.g. a load-more that returns no rows while 10 rows are shown ends with the
            // list visible and the empty layout hidden.
            if (allList.size() == 0) {
                allOrderWu.setVisibility(View.VISIBLE);
                allOrderLv.setVisibility(View.GONE);
            } else {
                allOrderWu.setVisibility(View.GONE);
                allOrderLv.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

    }

    @Override
    public Object getData() {

        MyOrderBean myOrderBean = new MyOrderBean();
        // The store id is kept as a string in shared preferences and parsed here; a non-numeric
        // value throws NumberFormatException.
        myOrderBean.setStore_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getStoreId()));
        myOrderBean.setP(0);
        return myOrderBean;
    }

    @Override
    public void onLoad() {

        // Load-more requests are sent only while page is non-zero.
        if (page != 0){
            presenter.getLoadMyOrder();
        }

    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the next result start from the first page again.
        page = 0;
        presenter.getRefreshMyOrder();
    }
}
