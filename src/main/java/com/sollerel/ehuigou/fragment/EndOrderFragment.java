/*
 * Shows a store's order records. On every resume it asks the presenter to load them, and
 * setType(0, ...) either reveals an empty-state layout or fills the title with a record count and
 * the list with a RecoredAdapter. The adapter calls back into goToActivity or ToActivity with a
 * row position. Each one opens UpdateOrderActivity or SendActivity with that row's entry, or shows
 * a toast if the row has no order lines. getData supplies the request body: the stored store id
 * and the page number.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.RecoredAdapter;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBean;
import com.sollerel.ehuigou.bean.postBean.getMyWlOrder;
import com.sollerel.ehuigou.view.SendActivity;
import com.sollerel.ehuigou.view.UpdateOrderActivity;
import com.sollerel.ehuigou.views.AutoListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EndOrderFragment extends BaseFragment implements IEasyView, RecoredAdapter.updateCallBack {


    @Bind(R.id.end_order_lv)
    AutoListView endOrderLv;
    @Bind(R.id.tv_end_older)
    TextView tvTitol;
    private Context con;
    private int page;
    private EasyPresenter presenter;
    private List<MyOrderDataBean.DataBean.AccomplishBean> endList = new ArrayList<>();
    /**
     * Holds the response last passed to setType. Both adapter callbacks read this field rather
     * than the list they receive as an argument.
     */
    List<getMyWlOrder> getMyWlOrder;

    /**
     * The empty-state layout. It is looked up by hand in onCreateView instead of being bound with
     * ButterKnife.
     */
    private LinearLayout endOrderWu;

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_end_order, container, false);
        ButterKnife.bind(this, view);
        con = getActivity();
        presenter = new EasyPresenter(this);

        endOrderWu = (LinearLayout) view.findViewById(R.id.end_order_wu);

        return view;
    }

    private void initView() {
        presenter = new EasyPresenter(this);
        presenter.getMyWlOrder();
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
        if (!msg.equals("")) {

        }

    }

    /**
     * The list is stored before the mode is checked, so the callbacks see it even for other modes.
     * Only mode 0 updates the screen.
     */
    @Override
    public void setType(int mode, List list) {
        this.getMyWlOrder = list;
        switch (mode) {
            case 0:
                try {

                    // Both null and an empty response count as no records.
                    if (getMyWlOrder == null || getMyWlOrder.size() <= 0) {
                        endOrderWu.setVisibility(View.VISIBLE);
                    } else {
                        endOrderWu.setVisibility(View.GONE);
                        // The response is read as a wrapper whose first element carries the data.
                        // The count and the rows both come from element 0.
                        tvTitol.setText("共计 " + getMyWlOrder.get(0).getData().getCount() + " 条记录");

                        RecoredAdapter adapter = new RecoredAdapter(getActivity(), this, getMyWlOrder);
                        endOrderLv.setAdapter(adapter);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * The store id is kept as a string and parsed here; a non-numeric value makes Integer.parseInt
     * throw NumberFormatException.
     */
    @Override
    public Object getData() {
        MyOrderBean myOrderBean = new MyOrderBean();
        myOrderBean.setStore_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getStoreId()));
        myOrderBean.setP(page);
        return myOrderBean;
    }

    @Override
    public void goToActivity(List<getMyWlOrder> getMyWlOrder, int position) {
        List<getMyWlOrder> reList = this.getMyWlOrder;
        if (reList.get(0).getData().getList().get(position).getOrder_list() == null || reList.get(0).getData().getList().get(position).getOrder_list().size() <= 0) {
            Toast.makeText(getActivity(), "此订单下无数据！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), UpdateOrderActivity.class);
            intent.putExtra("N", reList.get(0).getData().getCount());
            intent.putExtra("listBean", (Serializable) reList.get(0).getData().getList().get(position));
            startActivity(intent);
        }
    }


    @Override
    public void ToActivity(List<getMyWlOrder> getMyWlOrder, int position) {

        List<getMyWlOrder> reList = this.getMyWlOrder;
        if (reList.get(0).getData().getList().get(position).getOrder_list() == null || reList.get(0).getData().getList().get(position).getOrder_list().size() <= 0) {
            Toast.makeText(getActivity(), "此订单下无数据！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), SendActivity.class);
            intent.putExtra("num", reList.get(0).getData().getCount());
            intent.putExtra("getMyWlOrder", (Serializable) reList.get(0).getData().getList().get(position));
            startActivity(intent);
        }

    }
}
