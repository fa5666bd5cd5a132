/*
 * Lists the store's waiting orders and lets the user check some of them and send them for courier
 * handling. onResume asks the presenter for the list, and setType then stores the response in
 * getmy and installs a LogiAdapter over it. Checkbox changes come back through onCheBoxListener,
 * and the select-all box flips the flags on getmy's first list. Those flags, together with the
 * shared dataOrder.list, are the selection that "next" works from. The ty field decides which
 * request body getData returns, so each send path sets it to 1 just before WlAddOrders, and
 * initView resets it to 0.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.InOrderAdapter;
import com.sollerel.ehuigou.adapter.LogiAdapter;
import com.sollerel.ehuigou.bean.GetMyWaitOrder;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.bean.WlAddOrdersBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBean;
import com.sollerel.ehuigou.bean.postBean.WlAddBean;
import com.sollerel.ehuigou.observer.ObserverForfragment;
import com.sollerel.ehuigou.sta.DataOrder;
import com.sollerel.ehuigou.view.MyOrderActivity;
import com.sollerel.ehuigou.view.SendOrderActivity;
import com.sollerel.ehuigou.view.SendOrderzidongActivity;
import com.sollerel.ehuigou.views.AutoListView;
import com.sollerel.ehuigou.views.TopPopup1;

import java.util.ArrayList;
import java.util.List;

/**
 * LogiAdapter.CallBack routes each row's checkbox change to onCheBoxListener. ObserverForfragment
 * delivers messages to update.
 */
public class InOrderFragment extends BaseFragment implements IEasyView, View.OnClickListener, ObserverForfragment, LogiAdapter.CallBack {

    @Bind(R.id.tv_callFast_next)
    TextView tv_callFast_next;
    @Bind(R.id.handle_order_wu)
    LinearLayout handleOrderWu;
    @Bind(R.id.handle_order_lv)
    AutoListView handleOrderLv;
    @Bind(R.id.tv_frag_handel_order)
    TextView tvTitol;
    @Bind(R.id.ll_double_next_next)
    RelativeLayout lay;
    @Bind(R.id.cb_parent)
    CheckBox cbParent;
    @Bind(R.id.tv_send_next)
    TextView tvNext;
    @Bind(R.id.ll_double_next_ne)
    TextView tvSend;


    private List<MyOrderDataBean.DataBean.HandleBean> handleList = new ArrayList<>();
    private InOrderAdapter inOrderAdapter;
    /**
     * page is sent as the p value of the waiting-order request built in getData.
     */
    private int page;
    /**
     * Holds the last list response from setType(0). Every handler reads only the DataBean list of
     * its first element, so the check flags on those beans are the selection state.
     */
    private List<GetMyWaitOrder> getmy = new ArrayList<>();
    private EasyPresenter presenter;
    /**
     * Selects the body getData builds: 0 gives the waiting-order query and 1 gives the send
     * request.
     */
    private int ty;
    private List<WlAddBean> li;
    /**
     * adapter is rebuilt on each list load with flag, while selectAdapter is made only by tvSend's
     * handler with bol set to true.
     */
    private LogiAdapter adapter;
    private LogiAdapter selectAdapter;
    private int flagNum;
    private Context con;
    private String id;
    private ArrayList<String> arr;
    /**
     * flag is copied from the host's fl. When true, the fragment opens with the bottom bar shown
     * and the adapter built in selection mode.
     */
    private boolean flag;
    private int station;
    private String ee;
    private MyOrderActivity myOrderActivity;
    private Boolean bol;
    private List<GetMyWaitOrder.DataBean.ListBean> bn;
    /**
     * The DataBean last reported by onCheBoxListener or taken by select-all in flag mode. "Next"
     * scans it for checked items.
     */
    private GetMyWaitOrder.DataBean be;
    private ArrayList<GetMyWaitOrder.DataBean.ListBean> needSubmitList;
    /**
     * dataOrder.list collects the chosen orders across list reloads. setType(0) filters against it
     * when ee is "1", and a successful send clears it.
     */
    DataOrder dataOrder;

    @Override
    public void onResume() {
        super.onResume();

        // The list is fetched again on every resume, so coming back to this screen shows the
        // current orders; each call also replaces the presenter.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_handle_order, container, false);
        // Binding must come before any @Bind field is used below, and onDestroyView unbinds to
        // match.
        ButterKnife.bind(this, view);
        con = getActivity();

        arr = new ArrayList<>();
        // The host must be a MyOrderActivity. Its fl, id and ee values are copied once here, so
        // later reassignments in the host are not seen.
        myOrderActivity = (MyOrderActivity) getActivity();
        flag = myOrderActivity.fl;
        id = myOrderActivity.id;
        ee = myOrderActivity.ee;


        // Switches the list into selection mode. It sets station to 1 and ee to "1", swaps in a
        // fresh adapter built with bol = true, and installs a select-all handler that also keeps
        // dataOrder.list in step.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                station = 1;
                ee ="1";
                tvSend.setVisibility(View.GONE);
                lay.setVisibility(View.VISIBLE);
                bol = true;
                selectAdapter = new LogiAdapter(getActivity(), getmy, bol, InOrderFragment.this);
                handleOrderLv.setAdapter(selectAdapter);
                cbParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof CheckBox) {
                            // Checking adds every item of the first page to dataOrder.list. Unchecking
                            // removes only items that are present, so a second uncheck does
                            // nothing.
                            if (((CheckBox) v).isChecked()) {
                                for (int i = 0; i < getmy.get(0).getData().getList().size(); i++) {
                                    getmy.get(0).getData().getList().get(i).setCheack(true);
                                    dataOrder.list.add(getmy.get(0).getData().getList().get(i));
                                }

                                selectAdapter.notifyDataSetChanged();
                                flagNum = getmy.get(0).getData().getList().size();

                                tv_callFast_next.setText("已选择 " + flagNum + " 件");
                            } else {
                                // Any exception thrown while clearing is caught and ignored. The
                                // count and label are only updated if the loop finishes.
                                try {
                                    for (int i = 0; i < getmy.get(0).getData().getList().size(); i++) {
                                        getmy.get(0).getData().getList().get(i).setCheack(false);
                                        if (dataOrder.list.contains(getmy.get(0).getData().getList().get(i))) {
                                            dataOrder.list.remove(getmy.get(0).getData().getList().get(i));
                                        }
                                    }

                                    selectAdapter.notifyDataSetChanged();
                                    flagNum = 0;

                                    tv_callFast_next.setText("已选择 " + flagNum + " 件");
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });

            }
        });

        // When the host asked for selection mode on entry, select-all only flips the item flags
        // and refreshes adapter. dataOrder.list is not touched here; checked items are collected on
        // "next".
        if (flag == true){
            tvSend.setVisibility(View.GONE);
            lay.setVisibility(View.VISIBLE);
            cbParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof CheckBox) {
                        // be points at the current DataBean so the "next" handler picks up
                        // whatever is checked here.
                        be = getmy.get(0).getData();
                        if (((CheckBox) v).isChecked()) {
                            for (int i = 0; i < getmy.get(0).getData().getList().size(); i++) {
                                getmy.get(0).getData().getList().get(i).setCheack(true);
                            }
                            // This uses adapter from setType(0), so the list must have loaded
                            // before the box is tapped.
                            adapter.notifyDataSetChanged();
                            flagNum = getmy.get(0).getData().getList().size();

                            tv_callFast_next.setText("已选择 " + flagNum + " 件");
                        } else {

                            for (int i = 0; i < getmy.get(0).getData().getList().size(); i++) {
                                getmy.get(0).getData().getList().get(i).setCheack(false);
                            }

                            adapter.notifyDataSetChanged();
                            flagNum = 0;

                            tv_callFast_next.setText("已选择 " + flagNum + " 件");
                        }
                    }
                }
            });

        }


        // The popup's entries. The item handler compares the picked text against these same
        // literals, so the two must stay in step.
        final String[] butData = new String[]{"人工处理快递", "自动处理快递" };

        //下一步
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's stored choice picks the route: 0 shows the popup, 2 sends at once,
                // and any other value opens SendOrderzidongActivity. The non-zero routes reset the
                // choice to 0 so it applies only once.
                int sendOrderCheoose = MyOrderActivity.getSendOrderCheoose();

                // Checked items from the last group reported by onCheBoxListener (or select-all)
                // that dataOrder.list does not hold yet are added to it before any route is taken.
                if(be!=null){
                    for (int i=0;i<be.getList().size();i++){
                        if (be.getList().get(i).isCheack() && !dataOrder.list.contains(be.getList().get(i))){
                            dataOrder.list.add(be.getList().get(i));
                        }
                    }
                }

                if (sendOrderCheoose == 0) {
                    // 弹出对话框选择发送形式
                    final TopPopup1 popupMenu = new TopPopup1(getActivity());
                    popupMenu.setItems(butData);

                    popupMenu.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            popupMenu.dismiss();

                            String s = butData[position];
                            // The first entry finishes the current activity through
                            // MyOrderActivity.manager and opens SendOrderzidongActivity.
                            if (s.equals("人工处理快递")) {
                                Intent intent = new Intent(getActivity(), SendOrderzidongActivity.class);
                                MyOrderActivity.manager.finishActivity();
                                startActivity(intent);
                            } else if (s.equals("自动处理快递")) {
                                    //自动处理快递发送
                                    showProgressDialog();
                                        // With ee null, WlAddOrders is called only if some item in
                                        // the list is checked. The loop returns at the first
                                        // checked item, so one request goes out however many are
                                        // checked; getData then collects all of them.
                                        if (ee == null){
                                            for (int x = 0; x < getmy.get(0).getData().getList().size(); x++){
                                                if (getmy.get(0).getData().getList().get(x).isCheack()) {
                                                    ty = 1;
                                                    presenter.WlAddOrders();
                                                    return;
                                                }
                                            }
                                        } else {
                                            // If selection mode came from tvSend (station 1) or ee
                                            // is "1", the picks go to SendOrderActivity instead of
                                            // being sent here. Otherwise a checked item triggers
                                            // the send as above.
                                            if (station!= 1 && !ee.equals("1")){
                                                for (int x = 0; x < getmy.get(0).getData().getList().size(); x++){
                                                    if (getmy.get(0).getData().getList().get(x).isCheack()) {
                                                        ty = 1;
                                                        presenter.WlAddOrders();
                                                        return;
                                                    }
                                                }

                                            } else {
                                                Intent intent = new Intent(getActivity(), SendOrderActivity.class);
                                                startActivity(intent);
                                                MyOrderActivity.manager.finishActivity();
                                            }
                                        }
                            }
                        }
                    });
                    popupMenu.show(tvNext,180, 1);

                } else if (sendOrderCheoose == 2) {
                    MyOrderActivity.setSendOrderCheoose(0);

                    showProgressDialog();
                    // Same decision as the popup's second entry, taken without asking the user.
                    if (ee == null){
                        for (int x = 0; x < getmy.get(0).getData().getList().size(); x++){
                            if (getmy.get(0).getData().getList().get(x).isCheack()) {
                                ty = 1;
                                presenter.WlAddOrders();
                                return;
                            }
                        }

                    }else {
                        if (station != 1 &&!ee.equals("1")){
                            for (int x = 0; x < getmy.get(0).getData().getList().size(); x++){
                                if (getmy.get(0).getData().getList().get(x).isCheack()) {
                                    ty = 1;
                                    presenter.WlAddOrders();
                                    return;
                                }
                            }

                        }else {
                            Intent intent = new Intent(getActivity(), SendOrderActivity.class);
                            startActivity(intent);
                            MyOrderActivity.manager.finishActivity();
                        }
                    }
                } else {
                    MyOrderActivity.setSendOrderCheoose(0);

                    Intent intent = new Intent(getActivity(), SendOrderzidongActivity.class);
                    startActivity(intent);
                    MyOrderActivity.manager.finishActivity();
                }
            }
        });
        return view;
    }


    private void initView() {
        // A new presenter is made with this view, and ty is set to 0 before the fetch so getData
        // returns the waiting-order query.
        presenter =  new EasyPresenter(this);
        ty = 0;
        presenter.getMyWaitOrder();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    @Override
    public void onClick(View v) {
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
        // msg must be non-null. Any non-empty message shows the empty-state view handleOrderWu,
        // and an empty string leaves it as it is.
        if (!msg.equals("")) {
            handleOrderWu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setType(int type, List result) {
        // type 0 carries the waiting-order response and type 1 the send result.
        switch (type) {
            case 0:
                getmy = result;
                if (getmy != null) {
                    handleOrderWu.setVisibility(View.GONE);
                    // The count and price come straight from the response. For example, count 3
                    // and price 45.00 give 共计3件 合计 45.00元.
                    tvTitol.setText("共计"+getmy.get(0).getData().getCount()+"件 合计 "+getmy.get(0).getData().getCount_price()+"元");
                    // With ee equal to "1", orders whose order_id already sits in dataOrder.list are taken
                    // out of the fresh list so they are not offered a second time.
                    if (ee !=null&& ee.equals("1")){
                        if (dataOrder.list !=null){
                            if (dataOrder.list.size()>0){
                                for (int j=0;j<dataOrder.list.size();j++){
                                    for (int k=0;k<getmy.get(0).getData().getList().size();k++) {
                                        if (dataOrder.list.get(j).getOrder_id().equals(getmy.get(0).getData().getList().get(k).getOrder_id())) {
                                            getmy.get(0).getData().getList().remove(k);
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // A fresh adapter is made on every load, so any selectAdapter installed by
                    // tvSend is replaced on the next reload, and the rows start in selection mode
                    // only when flag is true.
                    adapter = new LogiAdapter(getActivity(), getmy, flag, this);
                    handleOrderLv.setAdapter(adapter);

                } else {
                    // A null result shows the empty-state view and keeps the current adapter.
                    handleOrderWu.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                li = result;
                // A finished send empties the collected picks before leaving, so the next visit
                // starts with nothing chosen. The toast shows the first result's msg.
                dataOrder.list.clear();
                Toast.makeText(getActivity(), li.get(0).getMsg(), Toast.LENGTH_LONG).show();
                MyOrderActivity.manager.finishActivity();
                break;
        }
    }

    @Override
    public Object getData() {
        switch (ty) {
            case 0:
                MyOrderBean myOrderBean = new MyOrderBean();
                // The stored store id is a string parsed to int here, so a non-numeric value
                // throws NumberFormatException. The send request below passes the same string
                // unparsed.
                myOrderBean.setStore_id(Integer.parseInt(BaseApplication.getInstance().getSpUtil().getStoreId()));
                myOrderBean.setP(page);
                return myOrderBean;

            case 1:

                WlAddOrdersBean wlAddOrders = new WlAddOrdersBean();
                wlAddOrders.setId(id);
                wlAddOrders.setStore_id(BaseApplication.getInstance().getSpUtil().getStoreId());
                // arr is built again from the orders checked now, so an order unchecked after a
                // failed send is left out. The contains check keeps one entry per order_id.
                arr.clear();
                for (int x = 0; x < getmy.get(0).getData().getList().size(); x++){
                    if (getmy.get(0).getData().getList().get(x).isCheack() && !arr.contains(getmy.get(0).getData().getList().get(x).getOrder_id())) {
                        arr.add(getmy.get(0).getData().getList().get(x).getOrder_id());

                    }
                }
                wlAddOrders.setOrder_id(arr);
                return wlAddOrders;
        }
        // Any ty other than 0 or 1 yields null.
        return null;
    }



    @Override
    public void update(String s) {
        // Only the message "fff" turns on checkboxes in the current adapter and shows the bottom
        // bar; other messages are ignored. adapter must exist by then.
        if (s.equals("fff")){
            adapter.SetBool(true);
            lay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheBoxListener(boolean isChecked, int i, GetMyWaitOrder.DataBean getDataBean, int num) {

        // i is used as a position in getmy's first list, and num is the checked count reported by
        // the adapter. When num equals the list size, for example 4 of 4, the master box is
        // checked; otherwise it is cleared.
        getmy.get(0).getData().getList().get(i).setCheack(isChecked);
        be = getDataBean;
        tv_callFast_next.setText("已选择 " + num + " 件");
        if (num==getmy.get(0).getData().getList().size()){
            cbParent.setChecked(true);

        }else {
            cbParent.setChecked(false);
        }
        flagNum = num;
    }

}
