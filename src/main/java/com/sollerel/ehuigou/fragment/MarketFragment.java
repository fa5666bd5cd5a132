/*
 * Shows the store's cart of grouped items in a pull-to-refresh expandable list, with a selection
 * counter and a button that opens MarketPayActivity for the chosen ids. Each request made here
 * goes through EasyPresenter.getJhCart, and getData turns the shared fields TypeGetData, model,
 * store_id and lastIds into a getJhCartSubmitBean. With model 1, a refresh, the cursor lastIds is
 * sent as 0 and setType replaces dataList. With model 0, a load, the cursor is the last group's
 * title id and the results are appended. MarketExpandAdapter reports selection changes through the
 * two check callbacks, which store the count, the all-selected flag and the id string that the
 * button uses.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.MarketExpandAdapter;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.NewData;
import com.sollerel.ehuigou.bean.postBean.getJhCartSubmitBean;
import com.sollerel.ehuigou.view.LoginActivity;
import com.sollerel.ehuigou.view.MainActivity;
import com.sollerel.ehuigou.view.MarketPayActivity;
import com.sollerel.ehuigou.view.SimpleResultActivity;

import java.util.List;

public class MarketFragment extends BaseFragment implements IEasyView, MarketExpandAdapter.ChilderCheckCallBack, MarketExpandAdapter.FatherCheckCallBack, PullToRefreshBase.OnRefreshListener2 {
    private EasyPresenter presenter;
    public PullToRefreshExpandableListView expand_listView;
    private List<NewData.DataBean> dataList;
    private Button but;
    private MarketExpandAdapter adapter;
    private MainActivity activity;
    private BaseApplication baseApplication;
    private String store_id;
    private UserBean.UserEntity user;
    /**
     * Paging cursor: the title id of the last group shown, set by configCheckBoxShow and forced to
     * 0 for a refresh in getData.
     */
    private int lastIds;
    /**
     * -1 until the first request, then 1 for refresh and 0 for load; getData, setType and
     * setAdapter all branch on it.
     */
    private int model = -1;
    private int TypeGetData;//获取哪一个网络数据
    private TextView tv_num;
    private boolean isParentCheck;//是否全部选中
    /**
     * Selected ids as one string from the latest check callback, passed as "card_id" to
     * MarketPayActivity.
     */
    private String moreCardIds;
    private LinearLayout ll;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        try {
            // The host must be a MainActivity; any exception in this block is caught, and the
            // inflated view is still returned.
            activity = (MainActivity) getActivity();
            initView(view);
            configExpandableListView();
            baseApplication = BaseApplication.getInstance();
            user = baseApplication.getCurrentUser();
            presenter = new EasyPresenter(this);
            // With no user, login opens; a user with an empty store id gets the empty layout ll
            // and no request.
            if (user != null) {
                store_id = user.getStore_id();
                if (!store_id.equals("")) {
                    model = 1;
                    TypeGetData = 1;
                    presenter.getJhCart();   //获取购物车数据
                } else {
                    ll.setVisibility(View.VISIBLE);
                }
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isParentCheck comes from the latest check callback; the button opens
                    // MarketPayActivity only while it is true and shows a toast otherwise.
                    if (isParentCheck) {
                        Intent intent = new Intent(activity, MarketPayActivity.class);
                        intent.putExtra("card_id", moreCardIds);
                        MarketFragment.this.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "请勾选您要回收的已验机型", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {

        }
        return view;
    }

    private void configExpandableListView() {
        expand_listView.getRefreshableView().setGroupIndicator(null);
        expand_listView.getRefreshableView().setDivider(null);
        expand_listView.getRefreshableView().setSelector(android.R.color.transparent);
        expand_listView.setOnRefreshListener(this);
        // Returning true consumes group clicks, so tapping a group cannot collapse it; setAdapter
        // expands every group instead.
        expand_listView.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh.
        expand_listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) targets only the end (pull-up) loading layout, so
        // these labels apply to loading more.
        expand_listView.getLoadingLayoutProxy(false, true).setPullLabel("你可劲拉，拉...");
        expand_listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("好嘞，正在加载...");
        expand_listView.getLoadingLayoutProxy(false, true).setReleaseLabel("你敢放，我就敢加载...");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the cart reloads from the start with model
        // 1; unlike onCreateView, the store id comes from SpUtil here, and a missing user shows
        // the empty layout instead of opening login.
        if (!hidden) {
            try {
                model = 1;
                user = baseApplication.getCurrentUser();
                if (user != null) {
                    store_id = baseApplication.getSpUtil().getStoreId();
                    if (!store_id.equals("")) {
                        TypeGetData = 1;
                        presenter.getJhCart();
                    } else {
                        ll.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Toast.makeText(activity, "开发人员,请检查购物车", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView(View view) {
        baseApplication = BaseApplication.getInstance();
        expand_listView = (PullToRefreshExpandableListView) view.findViewById(R.id.expand_ListView);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        but = (Button) view.findViewById(R.id.but_back);
        ll = (LinearLayout) view.findViewById(R.id.orderwu);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        Object obj = null;
        // Only TypeGetData 1 builds a request; any other value returns null.
        switch (TypeGetData) {
            case 1:   //购物车数据
                // Example: a refresh sends lastIds as "0"; a load after groups ending with title
                // id 57 sends "57".
                if (model == 1) {
                    lastIds = 0;
                }
                obj = new getJhCartSubmitBean(store_id, lastIds + "");
                break;
        }
        return obj;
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
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setType(int code, List result) {
        switch (code) {
            case 1:
                // The pull indicator stops before the result is checked, so it also stops when
                // result is null.
                expand_listView.onRefreshComplete();
                if (result != null) {
                    // Only the first element of result is read; its data list is this page of
                    // groups.
                    List<NewData.DataBean> newDataList = ((NewData) result.get(0)).getData();
                    if (model == 1) {  //刷新
                        // On refresh the previous list object is cleared before dataList points at
                        // the new one.
                        if (dataList != null) {
                            dataList.clear();
                            dataList = newDataList;
                        } else {
                            dataList = newDataList;
                        }
                    } else if (model == 0) { //加载
                        // On load the new groups are appended to the existing list in place; with
                        // no list yet, the new one is used directly.
                        if (dataList != null) {
                            dataList.addAll(newDataList);
                        } else {
                            dataList = newDataList;
                        }
                    }
                    // Runs before setAdapter so the group flags and lastIds reflect the merged
                    // list.
                    configCheckBoxShow();
                    setAdapter();
                } else {
                    Toast.makeText(activity, "暂无更多", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void configCheckBoxShow() {
        // A group's show flag becomes true when any of its items has status "已验"; nothing here
        // sets it back to false.
        for (int x = 0; x < dataList.size(); x++) {
            for (int y = 0; y < dataList.get(x).getDatas().size(); y++) {
                if (dataList.get(x).getDatas().get(y).getStauts().equals("已验")) {
                    dataList.get(x).setShow(true);
                }
            }
            // On the last group, lastIds becomes its title id, e.g. groups titled "12", "15", "20"
            // give 20; the id must be numeric or Integer.valueOf throws, and an empty list leaves
            // lastIds unchanged.
            if (dataList.size() - 1 == x) {
                lastIds = Integer.valueOf(dataList.get(dataList.size() - 1).getTitle_id());
            }
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // A refresh needs a new adapter because dataList may now be a different object. A load
        // changed the same list in place, so a notify is enough, unless no list was shown yet.
        if (model == 1 || adapter == null) {
            adapter = new MarketExpandAdapter(dataList, activity, this, this);
            expand_listView.getRefreshableView().setAdapter(adapter);
        } else if (model == 0) {
            adapter.notifyDataSetChanged();
        }
        // Every group is expanded after each update, because group clicks are consumed and cannot
        // open them.
        for (int x = 0; x < adapter.getGroupCount(); x++) {
            expand_listView.getRefreshableView().expandGroup(x);
        }

        // The empty layout is hidden whenever a non-null result has been applied.
        ll.setVisibility(View.GONE);
    }

    /**
     * 部分勾选点击的回调
     *
     * @param checkBox  父CheckBox的状态
     * @param position  父CheckBox的位置
     * @param isCheck   是否全部选中
     * @param num       选中的件数
     * @param moreCarId 选中的Id
     */
    @Override
    public void fCheckCallBack(CheckBox checkBox, int position, boolean isCheck, int num, String moreCarId) {
        try {
            // Example: num 3 shows "已选择 3 件".
            tv_num.setText("已选择 " + num + " 件");

            // Redraws so the adapter's changed checkbox states appear; the two fields set next are
            // what the pay button reads.
            adapter.notifyDataSetChanged();
            isParentCheck = isCheck;
            moreCardIds = moreCarId;
        } catch (Exception e) {
        }

    }

    /**
     * 子CheckBox勾选的回调
     *
     * @param checkBox     子CheckBox
     * @param positon      父CheckBox集合的Position,子CheckBox集合的ID
     * @param isCheck      是否所有子CheckBox都选中
     * @param num          件数
     * @param card_ids_str 选中的Id
     */
    @Override
    public void cCheckCallBack(CheckBox checkBox, int positon, boolean isCheck, int num, String card_ids_str) {
        try {
            // Handled like the parent callback: count text, redraw, then the all-selected flag and
            // the id string for the button.
            tv_num.setText("已选择 " + num + " 件");
            adapter.notifyDataSetChanged();
            isParentCheck = isCheck;
            moreCardIds = card_ids_str;
        } catch (Exception e) {
        }

    }

    /**
     * 订单详情页面跳转回调
     *
     * @param carIds 订单详情页面ID
     * @param status 所有订单的状态
     */
    @Override
    public void gotoSimpleResultActivity(String carIds, String status) {
        try {
            // Both values go to SimpleResultActivity as the "card_id" and "status" extras.
            Intent intent = new Intent(activity, SimpleResultActivity.class);
            intent.putExtra("card_id", carIds);
            intent.putExtra("status", status);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 刷新回调
     *
     * @param refreshView RefreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        try {
            // model 1 makes getData send cursor 0 and setType replace the list.
            TypeGetData = 1;
            model = 1;
            presenter.getJhCart();
        } catch (Exception e) {
        }
    }

    /**
     * 加载回调
     *
     * @param refreshView RefreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        try {
            // model 0 keeps lastIds as the cursor, so the request continues after the last group
            // shown and setType appends.
            TypeGetData = 1;
            model = 0;
            presenter.getJhCart();
        } catch (Exception e) {
        }
    }
}
