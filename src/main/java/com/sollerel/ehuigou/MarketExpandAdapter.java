/*
 * Adapts a list of groups, each holding cart items, to an expandable list with a checkbox on each
 * group row and on each item row whose status is "已验". Every group and child view is inflated
 * fresh and reads its text and check state from the shared data list. Because of this, selection
 * lives in the DataBean and DatasBean flags, not in the views. A checkbox click first rewrites
 * those flags through parentCheckBoxChange or childerCheckBoxChange. Checking anything clears the
 * other groups, so selections stay inside one group. The click then counts that group's selected
 * items and passes the count and a comma-joined cart_id string to the matching callback.
 */
package com.sollerel.ehuigou;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.bean.postBean.NewData;

import java.util.List;

public class MarketExpandAdapter extends BaseExpandableListAdapter {
    /**
     * The check handlers mutate this group list in place. getGroupCount reports zero groups when
     * it is null, so the other accessors are not reached in that case.
     */
    private  List<NewData.DataBean> newData;
    private Context mContext;
    private FatherCheckCallBack fatherCheckCallBack;
    private ChilderCheckCallBack childerCheckCallBack;
    /**
     * Keeps the caller's list reference and does not copy it, so flag changes made here are
     * visible to the caller and the other way round.
     */
    public MarketExpandAdapter(List<NewData.DataBean> newData, Context mContext,FatherCheckCallBack fatherCheckCallBack,
                               ChilderCheckCallBack childerCheckCallBack) {
        this.newData    = newData;
        this.mContext   = mContext;
        this.fatherCheckCallBack    = fatherCheckCallBack;
        this.childerCheckCallBack   = childerCheckCallBack;
    }
    @Override
    public int getGroupCount() {
        if(newData!= null){
            return newData.size();
        }else{
            return 0;
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getDatas() must be non-null, because it is sized here and indexed in every
        // view method.
        return newData.get(groupPosition).getDatas().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return newData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return newData.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored. Each row therefore gets
        // a fresh listener bound to this groupPosition and dataBean.
        View view = View.inflate(mContext, R.layout.item_parent_market, null);
        final CheckBox cb_parent = view.findViewById(R.id.cb_parent);
        TextView tv_num         = view.findViewById(R.id.tv_nummmm);
        final NewData.DataBean dataBean    = newData.get(groupPosition);
        //父布局复选框点击
        cb_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据父复选框状态设置数据源
                parentCheckBoxChange(cb_parent.isChecked(),dataBean);
                //统计选中数量 并用逗号拼接选中的 cart_id
                List<NewData.DataBean.DatasBean> dataList = dataBean.getDatas();
                int num = 0;
                StringBuffer str = new StringBuffer();
                for(int x = 0 ; x < dataList.size() ; x ++ ){
                    NewData.DataBean.DatasBean dataItem = dataList.get(x);
                    if(dataItem.isChilderChoose()){
                        num  ++;
                        if(x == dataList.size() - 1){
                            str.append(dataBean.getDatas().get(x).getCart_id());
                        }else{
                            str.append(dataBean.getDatas().get(x).getCart_id()+",");
                        }
                    }
                }
                //去掉末尾多余的逗号
                if(str.length() > 0 && str.charAt(str.length() - 1) == ','){
                    str.deleteCharAt(str.length() - 1);
                }
                // Passes the group flag as parentCheckBoxChange left it, which matches the box's
                // new checked state.
                fatherCheckCallBack.fCheckCallBack(cb_parent,groupPosition,dataBean.getFatherChoose(),num,str.toString());
            }
        });
        if(newData!= null){
            // The total counts every item in the group, not only those that can be selected.
            tv_num.setText( dataBean.getTitle() +" ( 共计 " + newData.get(groupPosition).getDatas().size() +"台 )");
        }
        // Only sets the box to visible, so a hidden default must come from the layout.
        if(dataBean.isShow()){
            cb_parent.setVisibility(View.VISIBLE);
        }
        // Setting the state programmatically does not fire the click listener, so restoring a
        // row's state never triggers the callback.
        cb_parent.setChecked(dataBean.getFatherChoose());
        return view;
    }

    /**
     * Checking a group first clears every group flag and item flag across the whole list, then
     * selects this group and its "已验" items. Unchecking clears only this group and leaves other
     * groups alone.
     */
    private void parentCheckBoxChange(boolean fatherChoose, NewData.DataBean dataBean ) {

        if(fatherChoose){
            //遍历整个数据源 重置
            for(int x = 0 ; x < newData.size() ; x ++ ){
                //FatherChoose定义为false
                if(newData.get(x).getFatherChoose()){
                    newData.get(x).setFatherChoose(false);
                }

                for(int y = 0 ; y < newData.get(x).getDatas().size() ; y ++ ){
                    newData.get(x).getDatas().get(y).setChilderChoose(false);

                }
            }
            //父列表的Choose改为true
            dataBean.setFatherChoose(true);
        }else{
            //父列表的Choose改为false
            dataBean.setFatherChoose(false);
        }
        if(dataBean.getFatherChoose()){
            //当父为true的时候 选中所有已验的子项
            for(int x = 0 ; x  < dataBean.getDatas().size() ; x ++ ){
                // Only "已验" items are selected, so other items stay false after the reset.
                // getStauts() must be non-null, because equals is called on its result.
                if(dataBean.getDatas().get(x).getStauts().equals("已验")){
                    dataBean.getDatas().get(x).setChilderChoose(true);
                }
            }

        }else{
            //当父为false的时候
            for(int x = 0 ; x < dataBean.getDatas().size() ; x ++ ){
                dataBean.getDatas().get(x).setChilderChoose(false);
            }
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final NewData.DataBean.DatasBean data = newData.get(groupPosition).getDatas().get(childPosition);//获取当前item对象的数据源
        View view = View.inflate(mContext, R.layout.item_child_market, null);
        TextView tv_order_num = view.findViewById(R.id.tv_order_num);
        final CheckBox cb_child      = view.findViewById(R.id.cb_child);
        TextView tv_phone_name = view.findViewById(R.id.tv_phone_name);
        TextView tv_phone_state = view.findViewById(R.id.tv_phone_state);
        TextView tv_number = view.findViewById(R.id.tv_number);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_time = view.findViewById(R.id.tv_time);
        // A null order_sn shows just the label, with no "null" text appended.
        if(newData.get(groupPosition).getDatas().get(childPosition).getOrder_sn() == null){
            tv_order_num.setText("订单编号 : ");
        }else{
            tv_order_num.setText("订单编号 : " + newData.get(groupPosition).getDatas().get(childPosition).getOrder_sn());
        }
        tv_phone_name.setText(data.getType_name());   //手机名称
        // A String switch throws on a null status, so every item needs one. Statuses not listed
        // here keep the layout's background, and their checkbox is not made visible.
        switch (data.getStauts()){
            case "已验":
                tv_phone_state.setBackgroundColor(Color.parseColor("#e84e40"));
                // Showing the box only for "已验" matches parentCheckBoxChange, which selects only
                // those items.
                cb_child.setVisibility(View.VISIBLE);  //如果是已验的机器 就显示CheckBox
                break;
            case "待验":
                tv_phone_state.setBackgroundColor(Color.parseColor("#a1a1a1"));

                break;
            case "重验":
                tv_phone_state.setBackgroundColor(Color.parseColor("#a1a1a1"));

                break;
            case "失败":
                tv_phone_state.setBackgroundColor(Color.parseColor("#2baf2b"));

                break;
        }


        //子布局复选框点击
        cb_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击以后对数据源设置Choose
                childerCheckBoxChange(cb_child.isChecked(),groupPosition,childPosition);
                //统计选中数量 并用逗号拼接选中的 cart_id
                List<NewData.DataBean.DatasBean> dataList = newData.get(groupPosition).getDatas();
                int num = 0;
                StringBuffer str = new StringBuffer();
                for(int x = 0 ; x < dataList.size() ; x ++ ){
                    NewData.DataBean.DatasBean dataItem = dataList.get(x);
                    if(dataItem.isChilderChoose()){
                        num  ++;
                        if(x == dataList.size() - 1){
                            str.append(dataList.get(x).getCart_id());
                        }else{
                            str.append(dataList.get(x).getCart_id()+",");
                        }
                    }
                }
                //去掉末尾多余的逗号
                if(str.length() > 0 && str.charAt(str.length() - 1) == ','){
                    str.deleteCharAt(str.length() - 1);
                }
                // checked is true when any cart_id text was collected, so it reflects the whole group's
                // choices, not this child's box.
                boolean checked;
                if( str.toString().equals("") ){
                    checked = false;
                }else{
                    checked = true;
                }
                childerCheckCallBack.cCheckCallBack(cb_child,groupPosition,checked,num,str.toString());
            }
        });


        tv_phone_state.setText(newData.get(groupPosition).getDatas().get(childPosition).getStauts()); //手机状态
        tv_number.setText("机器串号 :"+ newData.get(groupPosition).getDatas().get(childPosition).getType_sn_id());//机器串号
        tv_time.setText("提交时间 :" + newData.get(groupPosition).getDatas().get(childPosition).getAdd_time());   //提交时间
        tv_price.setText(newData.get(groupPosition).getDatas().get(childPosition).getPrice());//价格

        // As in getGroupView, this restores the box from the item flag without triggering its
        // click listener.
        cb_child.setChecked(data.isChilderChoose());
        // Clicking the row hands cart_id and status to the callback when is_open is 1; any other
        // value shows a toast instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.getIs_open() == 1){
                    childerCheckCallBack.gotoSimpleResultActivity(data.getCart_id(),data.getStauts());
                }else{
                    Toast.makeText(mContext, "请直接下单", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;

    }
    /**
     * Worked example: a group holds two "已验" items, A and B, and one "待验" item, C. Checking A
     * makes the loop see A chosen, then B not chosen, so the group flag ends false. Checking B
     * next makes both A and B chosen while C is skipped, so the flag ends true. A group with no
     * "已验" items keeps a false flag.
     */
    private void childerCheckBoxChange(boolean childerChoose,int groupPosition,int childerPosition ) {
        /*
         * 逻辑
         * 目标子项 置为选中
         * 遍历全部的Parent ，置为不选中(防止之前选中的选中)
         * 当前Parent下的已验子项全部选中时 该Parent置为选中
         * 其他Parent下的子项全部置为不选中
         */
        if(childerChoose){
            //将目标复选框数据源 ChilderChoose 设为 true
            newData.get(groupPosition).getDatas().get(childerPosition).setChilderChoose(true);
            //遍历所有的父布局
            for(int x = 0 ; x < newData.size() ; x ++ ){
                //把当前的父布局 的 fatherChoose 设为 false
                newData.get(x).setFatherChoose(false);
                //如果是被点击子项所在的父布局
                if(groupPosition == x){
                    //遍历父布局里面包含的所有 子布局数据
                    for(int y = 0 ; y < newData.get(x).getDatas().size() ; y ++ ){
                        //同级父布局下只要有一个已验子布局没有选中 该父布局的 Choose 就改为 false
                        if(newData.get(groupPosition).getDatas().get(y).getStauts().equals("已验")){
                            if(newData.get(groupPosition).getDatas().get(y).isChilderChoose()){
                                newData.get(groupPosition).setFatherChoose(true);
                            }else{
                                newData.get(groupPosition).setFatherChoose(false);
                                //发现未选中 直接跳出循环
                                break;
                            }
                        }
                    }
                }
                // Items in the other groups are cleared, so a new check never leaves a selection
                // spread across groups.
                for(int z = 0 ; z < newData.get(x).getDatas().size() ; z ++ ){
                    //其他父布局的子布局
                    if(groupPosition != x){
                        //子布局的 choose 就全部改为 false 防止之前选中的
                        newData.get(x).getDatas().get(z).setChilderChoose(false);
                    }
                }
            }

        }else{
            //将目标复选框数据源 ChilderChoose 设为 false
            newData.get(groupPosition).getDatas().get(childerPosition).setChilderChoose(false);
            //如果没有选中这里就改为 false
            newData.get(groupPosition).setFatherChoose(false);

        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false stops the list from treating children as selectable; row clicks are
        // handled by the listener set on each child view.
        return false;
    }



    /**
     * item_parent_market 复选框点击回调
     */
    public interface FatherCheckCallBack{
         /**
          * checked is the group flag after the update, checkedNum is the number of selected items
          * in that group, and selectId is their cart_ids joined by commas. selectId is empty when
          * nothing is selected.
          */
         void fCheckCallBack(CheckBox cb_parent ,int groupPostion , boolean checked , int checkedNum , String selectId );
     }

    /**
     * item_child_market 复选框与条目点击回调
     */
    public interface ChilderCheckCallBack{
        void cCheckCallBack(CheckBox cb_child ,int groupPostion , boolean checked , int checkedNum , String selectId );
        /**
         * Called only for rows whose is_open equals 1, with that row's cart_id and status.
         */
        void gotoSimpleResultActivity(String cart_id,String status);
    }

}
