/*
 * Shows a paged list of market info entries that supports pull-to-refresh and load-more. Results
 * arrive in setType: code 0 comes from a refresh and replaces the list, and code 1 comes from a
 * load and appends to it. getType reports the current page as text. The adapter holds the same
 * unReadList, so each change is made in place and then announced with notifyDataSetChanged.
 */
package com.sollerel.ehuigou.fragment;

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
import com.sollerel.ehuigou.adapter.UnReadAdapter;
import com.sollerel.ehuigou.bean.MarketBean;
import com.sollerel.ehuigou.views.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class MessageUnReadFragment extends BaseFragment implements IEasyView, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    @Bind(R.id.read_lv)
    AutoListView readLv;
    private EasyPresenter presenter;
    private UnReadAdapter unReadAdapter;
    /**
     * Handed to the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<MarketBean.DataBean.InfoBean> unReadList = new ArrayList<>();
    /**
     * Set to 1 before each refresh and replaced by the response's page after each result; a value
     * of 0 makes onLoad skip further requests.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unread, container, false);
        presenter = new EasyPresenter(this);
        // Binding has to come before initView, which uses readLv.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        page = 1;
        presenter.getRefreshMarket();
        unReadAdapter = new UnReadAdapter(getContext(), unReadList);
        readLv.setAdapter(unReadAdapter);
        readLv.setOnRefreshListener(this);
        readLv.setOnLoadListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getType() {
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
        List<MarketBean.DataBean> list = result;
        // Needs result to hold at least one entry; only the first entry's info list is read.
        List<MarketBean.DataBean.InfoBean> allBeanList = list.get(0).getInfo();
        switch (code) {
            case 0:
                readLv.onRefreshComplete();
                unReadList.clear();
                unReadList.addAll(allBeanList);
                break;
            case 1:
                readLv.onLoadComplete();
                unReadList.addAll(allBeanList);
                break;
        }
        // For example, a response carrying page 0 stores 0 here, passes it to setResultSize, and
        // stops onLoad from requesting more.
        page = list.get(0).getPage();
        readLv.setResultSize(page);
        unReadAdapter.notifyDataSetChanged();
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void onLoad() {
        if (page != 0) {
            presenter.getLoadMarket();
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        presenter.getRefreshMarket();
    }
}
