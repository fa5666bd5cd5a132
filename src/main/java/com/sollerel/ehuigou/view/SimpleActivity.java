/*
 * Runs the photo check for the last order saved locally. It fetches that order's photo items,
 * lists them through SimpleCheckAdapter backed by the SimpleStatus table, and on submit checks a
 * 15-character serial and that every item has a photo. Submission is a three-step chain through
 * EasyPresenter: typeForGetData tells getData which request body to build, and setType receives
 * each answer under the same number. Step 1 loads the items, step 2 uploads the photo files and
 * returns their ids, and step 3 sends those ids with the serial, then opens BuyBackListActivity.
 * Leaving early after confirmation deletes the order and its photo status, and onDestroy clears
 * the photo status.
 */
package com.sollerel.ehuigou.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.SimpleCheckAdapter;
import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.UpdateImageData;
import com.sollerel.ehuigou.bean.postBean.GetAutoShowImgBean;
import com.sollerel.ehuigou.bean.postBean.GetImg;
import com.sollerel.ehuigou.bean.postBean.Picbackid;
import com.sollerel.ehuigou.bean.postBean.SendJhPhotoMsgBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleBean;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleActivity extends BaseActivity implements IEasyView, View.OnClickListener {
    private ImageView imgBack;
    private ListView mLv;
    private TextView tv_tijiao;
    private EditText mEdFlagNum;
    private EasyPresenter presenter;
    private SimpleStatus bieDb;
    private OrderListBean phoneEvaluateMsg;//需要评估机型
    private TextView tvPhoneName;
    /**
     * Read from the input on every submit tap and reused as the serial in the step 3 body.
     */
    private String flagNum;
    /**
     * Set just before each presenter call and read by getData to choose the request body for that
     * step.
     */
    private int typeForGetData;
    private ArrayList<GetAutoShowImgBean> getAutoShowImglist;
    /**
     * Pairs of item id and uploaded picture id, built when the step 2 answer arrives and sent in
     * step 3.
     */
    private ArrayList<UpdateImageData> imageDataList;
    /**
     * Item ids from the first fetched response, in row order; index i matches the i-th uploaded
     * file.
     */
    private ArrayList<String> itemIds;
    private SimpleCheckAdapter simpleCheckAdapter;
    private SubmitPhoneMsg submitPhoneMsg;
    private static final int CAMERA_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);
        // Order matters: initData writes to tvPhoneName found in initView, and the first getData
        // call needs phoneEvaluateMsg from initData.
        initView();
        initData();
        initPresenter();
        setonClick();
    }

    private void initPresenter() {
        presenter = new EasyPresenter(this);
        //1.获取拍照信息
        typeForGetData = 1;
        // The answer comes back in setType with dataType 1.
        presenter.showAutoImg();
    }

    private void setonClick() {
        tv_tijiao.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    private void setAdapter(ArrayList<GetAutoShowImgBean> ImgBeanList) {
        // The adapter shares bieDb, so the photos it stores are the rows the submit check and
        // upload read.
        simpleCheckAdapter = new SimpleCheckAdapter(ImgBeanList, this,bieDb);
        mLv.setAdapter(simpleCheckAdapter);
    }

    private void initData() {
        bieDb = new SimpleStatus(this);
        submitPhoneMsg = new SubmitPhoneMsg(this);

        ArrayList<OrderListBean> list = (ArrayList<OrderListBean>) submitPhoneMsg.getMoreList();
        // The newest stored order is taken as the one to evaluate; an empty list makes get(-1)
        // throw, so an order must be saved before this screen opens.
        phoneEvaluateMsg = list.get(list.size() - 1);
        tvPhoneName.setText(phoneEvaluateMsg.getName());
    }

    @Override
    public boolean onKeyBack() {
        // Back only shows the confirm dialog and returns true; cancel leaves the order and photos
        // as they are.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定退出吗?")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //删除DB数据的两张表,并退出
                        submitPhoneMsg.deleteOrderByCartId(phoneEvaluateMsg.getCart_id());
                        bieDb.deletePhoneStatus();
                        manager.finishActivity();
                    }
                })
                .show();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for the camera request, whatever its resultCode, makes the adapter save its
        // bitmap to the table. The adapter only exists once the step 1 answer has arrived.
        if (requestCode == (CAMERA_REQUEST_CODE)) {
            simpleCheckAdapter.saveBitmapToDb();
        }
    }

    private void initView() {
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        tv_tijiao.setOnClickListener(this);
        mLv = (ListView) findViewById(R.id.lv);
        mEdFlagNum = (EditText) findViewById(R.id.et_chuanma);
        tvPhoneName = (TextView) findViewById(R.id.tv_title_miu);
        imgBack = (ImageView) findViewById(R.id.img_seleft);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_seleft:
                // Same confirm-and-delete flow as onKeyBack.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定退出吗?")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //删除DB数据的两张表,并退出
                                submitPhoneMsg.deleteOrderByCartId(phoneEvaluateMsg.getCart_id());
                                bieDb.deletePhoneStatus();
                                manager.finishActivity();
                            }
                        })
                        .show();
                break;
            case R.id.tv_tijiao:
                flagNum = mEdFlagNum.getText().toString();
                // Only inputs of exactly 15 characters pass here.
                if (flagNum.length() != 15) {
                    Toast.makeText(this, "串码位数不等于15！", Toast.LENGTH_SHORT).show();
                } else {
                    //提交所有的数据
                    //先判断是否有所照片,本地提前判断
                    List<SimpleBean> list = bieDb.getMoreList();
                    // Having no local photo rows, or an item list that never loaded, both count as
                    // incomplete.
                    if (list == null || getAutoShowImglist == null) {
                        Toast.makeText(this, "请将照片拍摄完整", Toast.LENGTH_SHORT).show();
                    } else {
                        // Row count must match the items from the first response; e.g. 6 items
                        // with 5 stored rows shows the incomplete toast.
                        if (list.size() == getAutoShowImglist.get(0).getData().getItem().size()) {
                            //判断是否存在为空的数据
                            for (int x = 0; x < list.size(); x++) {
                                // A row with an empty path counts as a missing photo and stops the
                                // submit.
                                if (list.get(x).getPath().equals("")) {
                                    Toast.makeText(this, "请将照片拍摄完整", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            //修改本地串码
                            submitPhoneMsg.updateDbFromCardId(phoneEvaluateMsg.getCart_id(), flagNum);
                            //开启网络请求
                            typeForGetData = 2;
                            // Its answer, the uploaded picture ids, arrives in setType with
                            // dataType 2.
                            presenter.submitImg();
                        } else {
                            Toast.makeText(this, "请将照片拍摄完整", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Object getData() {
        Object object = null;
        // Any typeForGetData value other than 1, 2 or 3 returns null.
        switch (typeForGetData) {
            case 1:
                //获取要拍照的照片
                object = new GetImg(phoneEvaluateMsg.getCart_id(), BaseApplication.getInstance().getSpUtil().getStoreId());
                break;
            case 2:
                //上传图片并回调

                ArrayList<FileBean> listFile = new ArrayList<>();
                ArrayList<SimpleBean> listDb = (ArrayList<SimpleBean>) bieDb.getMoreList();
                FileBean bean;
                // Files are named image0, image1, and so on in item (row position) order. The returned
                // ids are paired with itemIds by the same index.
                for (int i = 0; i < listDb.size(); i++) {
                    bean = new FileBean();
                    // Each path is fetched by position string, e.g. i = 2 looks up "2", not from
                    // listDb, whose size only sets the count.
                    String path = bieDb.isHaveDataFromPosition(i + "").getPath();
                    File file = new File(path);
                    bean.setName("image" + i);
                    bean.setFilename(path);
                    bean.setFile(file);
                    listFile.add(bean);
                }
                object = listFile;
                break;
            case 3:
                //上传图片信息
                SendJhPhotoMsgBean msgBean = new SendJhPhotoMsgBean();
                // Step 3 body combines the cart id, the serial from submit, the saved user id and
                // the pairs built from the step 2 answer.
                msgBean.setCart_id(phoneEvaluateMsg.getCart_id());
                msgBean.setType_sn_id(flagNum);
                msgBean.setAdmin_id(BaseApplication.getInstance().getSpUtil().getUserId());
                //设置上传的图片信息
                msgBean.setPhoto_msg(imageDataList);
                object = msgBean;
                break;
        }
        return object;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setType(int dataType, List data) {

        // dataType numbers follow the same steps as typeForGetData.
        switch (dataType) {
            case 1:
                // A null or empty answer counts as a failed fetch, and the adapter then stays
                // unset.
                if (data != null && data.size() > 0) { //拉取成功
                    getAutoShowImglist = (ArrayList<GetAutoShowImgBean>) data;
                    //将获得的itemId放入列表中
                    getItemIds(getAutoShowImglist);
                    //创建适配器,并显示到界面
                    setAdapter(getAutoShowImglist);
                } else {  //拉取失败
                    Toast.makeText(this, "拉取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                //返回的是上传后的图片id
                ArrayList<Picbackid> picBackId = (ArrayList<Picbackid>) data;
                imageDataList = new ArrayList<>();
                // Only the first element's data is read, as the list of uploaded picture ids in
                // upload order.
                ArrayList<String> picBackIdList = (ArrayList<String>) picBackId.get(0).getData();
                for (int x = 0; x < picBackIdList.size(); x++) {
                    // Pairs by index with itemIds, e.g. ids [a, b] with items [7, 9] give (7, a)
                    // and (9, b); more ids than items would throw.
                    imageDataList.add(new UpdateImageData(itemIds.get(x), picBackIdList.get(x)));
                }
                //发起图片信息上传
                typeForGetData = 3;
                // The answer returns in setType with dataType 3.
                presenter.sendJhPhotoMsg();
                break;
            case 3:
                //跳转到回购列表并关闭当前页面
                Intent intent = new Intent(SimpleActivity.this, BuyBackListActivity.class);
                startActivity(intent);
                // finish runs right after starting the list, so this screen does not stay beneath
                // it; onDestroy then clears the photo status.
                finish();
                break;
        }
    }

    //获得itemId的列表

    private void getItemIds(ArrayList<GetAutoShowImgBean> list) {
        // Rebuilds the list on each call from the first element's items, keeping their order so
        // index i is row i.
        itemIds = new ArrayList<>();
        int itemIdSize = list.get(0).getData().getItem().size();
        List<GetAutoShowImgBean.DataBean.ItemBean> itemIdsBean = list.get(0).getData().getItem();
        for (int x = 0; x < itemIdSize; x++) {
            itemIds.add(itemIdsBean.get(x).getItem_id());
        }
    }

    @Override
    protected void onDestroy() {
        // Runs whenever the screen is destroyed, including after a successful submit; the order
        // row itself is removed only by the confirmed back flow.
        super.onDestroy();
        //删除数据库里面的数据
        bieDb.deletePhoneStatus();
    }
}
