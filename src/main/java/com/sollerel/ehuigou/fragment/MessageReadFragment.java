/*
 * Builds a paged AutoListView of read messages backed by ReadAdapter and allList. onCreateView
 * binds readLv, registers a receiver for the "MessageReadFragment" action and calls initView,
 * which sets page to 1 and starts getRefreshMarket. Pull-down calls getRefreshMarket and pull-up
 * calls getLoadMarket. setType merges each result into allList and copies the response's page into
 * page, which getType exposes as text.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.ReadAdapter;
import com.sollerel.ehuigou.bean.MarketBean;
import com.sollerel.ehuigou.views.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists read messages, loaded and paged as MessageUnReadFragment does. getData returns null, and
 * the broadcast handler only resets page.
 */
public class MessageReadFragment extends BaseFragment implements IEasyView,AutoListView.OnRefreshListener, AutoListView.OnLoadListener{
    private int page;
    private EasyPresenter presenter;
    /**
     * ReadAdapter is built on this same list, so setType only clears and appends to it and never
     * reassigns it.
     */
    private List<MarketBean.DataBean.InfoBean> allList = new ArrayList<>();
    private ReadAdapter readAdapter;
    private Receiver receiver;

    @Bind(R.id.read_lv)
    AutoListView readLv;//已读的消息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unread, container, false);//关联布局文件
        presenter = new EasyPresenter(this);
        ButterKnife.bind(this, view);
        receiver = new Receiver(getContext());
        // Unregistered in onDestroyView; each onCreateView registers one new receiver.
        receiver.registerAction("MessageReadFragment");
        initView();
        return view;
    }

    private void initView() {
        page=1;
        presenter.getRefreshMarket();
        readAdapter = new ReadAdapter(getContext(), allList);
        readLv.setAdapter(readAdapter);
        readLv.setOnRefreshListener(this);
        readLv.setOnLoadListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public String getType() {
        // Example: page 3 is returned as "3".
        return String.valueOf(page);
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
        // result must hold at least one element; only the first is read.
        List<MarketBean.DataBean> list= result;
        List<MarketBean.DataBean.InfoBean> allBeanList = list.get(0).getInfo();
        switch (code){
            // Code 0 is handled as a refresh that replaces allList and code 1 as a load that
            // appends; any other code only updates page and redraws.
            case 0:
                readLv.onRefreshComplete();
                allList.clear();
                allList.addAll(allBeanList);
                break;
            case 1:
                readLv.onLoadComplete();
                allList.addAll(allBeanList);
                break;
        }
        // The response's page becomes the next page; when it is 0, onLoad stops requesting.
        page=list.get(0).getPage();
        readLv.setResultSize(page);
        readAdapter.notifyDataSetChanged();
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void onLoad() {
        // Page 0 disables loading until a refresh sets it to 1 again.
        if(page!=0){
            presenter.getLoadMarket();
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so getType reports "1" until a response sets page.
        page=1;
        presenter.getRefreshMarket();
    }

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
         * Like registerAction, but the filter also requires the intent data to use the given
         * scheme.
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
            // Compares the "msg" extra with "true"; any other value changes nothing.
            if (intent.getStringExtra("msg").equals("true")){
                page=1;
            }
        }
    }
}
