/*
 * Lets the user retake the inspection photos for one cart and send them again. onCreate reads the
 * cart id and details bean from the Intent, shows the model name and price, and asks the presenter
 * for the photo item list, which setType case 1 stores and shows in the ListView. The submit
 * button checks that the local photo table holds one non-empty path per item. It then uploads the
 * files, pairs the returned picture ids with the item ids in setType case 2, sends them with the
 * cart id, and closes on setType case 3. typeForGetData is the shared state that picks the body
 * getData builds, so it is set just before each presenter call.
 */
package com.sollerel.ehuigou.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.adapter.SimpleCheckAdapter;
import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.UpdateImageData;
import com.sollerel.ehuigou.bean.postBean.GetAutoShowImgBean;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsBean;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsRequestBean;
import com.sollerel.ehuigou.bean.postBean.Picbackid;
import com.sollerel.ehuigou.bean.postBean.sendJhFailMsgBean;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleBean;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleAgainActivity extends BaseActivity implements IEasyView, View.OnClickListener {
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Local photo table, also handed to SimpleCheckAdapter; the back key and onDestroy clear it so
     * the next visit starts empty.
     */
    private SimpleStatus bieDb;
    private EasyPresenter presenter;
    private TextView tvPhoneName;
    private TextView tvPrice;
    /**
     * Set only in setType case 1, so it stays null until the item list arrives, and the submit
     * check treats null as incomplete.
     */
    private ArrayList<GetAutoShowImgBean> getAutoShowImglist;
    private ListView mLv;
    private SimpleCheckAdapter simpleCheckAdapter;
    /**
     * Step selector read by getData: 1 for the item list request, 2 for the photo upload, 3 for
     * the final message.
     */
    private int typeForGetData;

    private TextView tv_tijiao;
    private String cardIds;
    private TextView tvChuan;
    /**
     * Built in setType case 2 and read by getData case 3, so it exists before sendJhFailMsg is
     * called.
     */
    private ArrayList<UpdateImageData> imageDataList;
    /**
     * item_id values in the server's item order; index x is paired with the picture id returned
     * for image x.
     */
    private ArrayList<String> itemIds;
    private ImageView imgBack;
    private GetJhDetailsRequestBean getJhDetailsRequestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_again);
        // initIntent must run before initView, which reads the name and price from
        // getJhDetailsRequestBean. initData must run before the request so that bieDb exists when
        // setType(1) builds the adapter. setonClick needs the views that initView looked up.
        initIntent();
        initView();
        initData();
        initPresenter();
        setonClick();
    }

    private void initData() {
        bieDb = new SimpleStatus(this);
    }

    private void initIntent() {
        Intent intent = getIntent();
        cardIds = intent.getStringExtra("card_ids");
        getJhDetailsRequestBean = (GetJhDetailsRequestBean) intent.getSerializableExtra("GetJhDetailsRequestBean");
    }

    private void initPresenter() {
        presenter = new EasyPresenter(this);
        // Set before the request so that getData answers with a GetJhDetailsBean built from
        // cardIds.
        typeForGetData = 1;
        presenter.getAfreshPhotoImg();
    }

    private void setonClick() {
        tv_tijiao.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    private void setAdapter(ArrayList<GetAutoShowImgBean> ImgBeanList) {
        // The adapter shares bieDb, so the rows it writes are the ones the submit check and
        // getData case 2 read.
        simpleCheckAdapter = new SimpleCheckAdapter(ImgBeanList, this, bieDb);
        mLv.setAdapter(simpleCheckAdapter);
    }

    //返回键：清空数据库中的图片并关闭界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key lets the default handling
        // still run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bieDb.deletePhoneStatus();
            finish();
        }
        return false;
    }

    //接收图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request code is handled; resultCode and data are not read, and the work
        // is passed to the adapter's saveBitmapToDb.
        if (requestCode == CAMERA_REQUEST_CODE) {
            simpleCheckAdapter.saveBitmapToDb();
        }
    }

    private void initView() {
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        tv_tijiao.setOnClickListener(this);
        mLv = (ListView) findViewById(R.id.lv);
        tvPhoneName = ((TextView) findViewById(R.id.tv_title_miu));
        tvPrice = ((TextView) findViewById(R.id.tv_price));
        tvChuan = (TextView) findViewById(R.id.tv_chuan);
        imgBack = (ImageView) findViewById(R.id.img_seleft);

        // getJhDetailsRequestBean comes straight from the Intent extra and must be non-null here,
        // or this line throws.
        tvPhoneName.setText(getJhDetailsRequestBean.getData().getType_name());
        tvPrice.setText(getJhDetailsRequestBean.getData().getPrice());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_seleft:
                finish();
                break;
            case R.id.tv_tijiao:
                //照片集合的条目数必须与返回的检验图片集合的条目数一致
                List<SimpleBean> list = bieDb.getMoreList();
                // Null means either no stored photos or no item list yet; both block the upload.
                if (list == null || getAutoShowImglist == null) {
                    Toast.makeText(this, "请将照片拍摄完整", Toast.LENGTH_SHORT).show();
                } else {
                    // Example: with 4 items returned, 4 stored rows with non-empty paths pass; 3
                    // rows, or any row with an empty path, show the toast instead.
                    if (list.size() == getAutoShowImglist.get(0).getData().getItem().size()) {
                        for (int x = 0; x < list.size(); x++) {
                            if (list.get(x).getPath().equals("")) {
                                Toast.makeText(this, "请将照片拍摄完整", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Switches getData to the file list before submitImg is called.
                        typeForGetData = 2;
                        //请求把图片传给服务器
                        presenter.submitImg();
                    } else {
                        Toast.makeText(this, "请将照片拍摄完整", Toast.LENGTH_SHORT).show();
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
        // Any typeForGetData other than 1, 2 or 3 leaves the result null.
        Object bean = null;
        switch (typeForGetData) {
            case 1:
                bean = new GetJhDetailsBean(cardIds);
                break;
            case 2:
                ArrayList<FileBean> listFile = new ArrayList<>();
                // The cast assumes getMoreList hands back an ArrayList.
                ArrayList<SimpleBean> listDb = (ArrayList<SimpleBean>) bieDb.getMoreList();
                for (int i = 0; i < listDb.size(); i++) {
                    FileBean fileBean = new FileBean();
                    // The path is fetched again by position string ("0", "1", …) rather than from
                    // listDb, so every position from 0 to size-1 must have a row.
                    String path = bieDb.isHaveDataFromPosition(i + "").getPath();
                    File file = new File(path);
                    // Files are named image0, image1 and so on in item (row position) order. setType
                    // case 2 pairs returned ids with itemIds by that same index.
                    fileBean.setName("image" + i);
                    fileBean.setFilename(path);
                    fileBean.setFile(file);
                    listFile.add(fileBean);
                }
                bean = listFile;
                break;
            case 3:
                sendJhFailMsgBean msgBean = new sendJhFailMsgBean();
                // Carries the (item id, picture id) pairs built in setType case 2.
                msgBean.setPhoto_msg(imageDataList);
                //发送给后台的订单ID
                msgBean.setCart_id(cardIds);
                bean = msgBean;
                break;
        }
        return bean;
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
    public void setType(int code, List data) {
        switch (code) {
            case 1:
                if (data != null && data.size() > 0) {
                    // A null or empty reply leaves getAutoShowImglist untouched, so every submit
                    // attempt keeps showing the incomplete-photos toast.
                    getAutoShowImglist = (ArrayList<GetAutoShowImgBean>) data;
                    getItemIds(getAutoShowImglist);
                    setAdapter(getAutoShowImglist);
                } else {
                    Toast.makeText(this, "拉取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                ArrayList<Picbackid> picBackId = (ArrayList<Picbackid>) data;
                imageDataList = new ArrayList<UpdateImageData>();
                // Only the first Picbackid is read; its data list holds the picture ids in upload
                // order.
                ArrayList<String> picBackIdList = (ArrayList<String>) picBackId.get(0).getData();
                //将后台返回的图片id和对应的item_id合并为一个bean
                for (int x = 0; x < picBackIdList.size(); x++) {
                    // Example: itemIds [a, b] and returned ids [p0, p1] give (a, p0) and (b, p1);
                    // the returned list's length drives the loop, so it must not exceed itemIds.
                    imageDataList.add(new UpdateImageData(itemIds.get(x), picBackIdList.get(x)));
                }
                //发送照片收集完整的命令给后台
                typeForGetData = 3;
                // With typeForGetData now 3, getData answers with the sendJhFailMsgBean built from
                // imageDataList and cardIds.
                presenter.sendJhFailMsg();
                break;
            case 3:
                // The third reply ends the flow by closing the screen, which triggers onDestroy's
                // table clear.
                finish();
                break;
        }
    }

    private void getItemIds(ArrayList<GetAutoShowImgBean> list) {
        itemIds = new ArrayList<>();
        // Only the first bean's item list is read, the same list whose size onClick compares
        // against.
        int itemIdSize = list.get(0).getData().getItem().size();
        List<GetAutoShowImgBean.DataBean.ItemBean> itemIdsBean = list.get(0).getData().getItem();
        for (int x = 0; x < itemIdSize; x++) {
            itemIds.add(itemIdsBean.get(x).getItem_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭界面，把数据库中的图片清空
        bieDb.deletePhoneStatus();
    }
}
