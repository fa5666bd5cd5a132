/*
 * Guides the user through taking one photo for each entry of the item list passed in the intent,
 * then uploads all the photos as one multipart form. The adapter draws one row per entry with its
 * sample image and text. Tapping a row's camera or delete icon calls StartCmer, which remembers
 * the row in mPositon and starts the camera writing to a timestamped file. onActivityResult stores
 * that path in BitStatus, keyed by flag and row position, then reloads phoneInfoList and refreshes
 * the list. num draws the bar strip and sets up the save button, and chgangeData posts the files
 * and returns result 9 on success.
 */
package com.sollerel.ehuigou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.postBean.Picbackid;
import com.sollerel.ehuigou.bean.postBean.yanjiBean;
import com.sollerel.ehuigou.oldDB.BitBean;
import com.sollerel.ehuigou.oldDB.BitStatus;
import com.sollerel.ehuigou.views.ListViewScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Relies on BaseActivity for showToast and for the showProgressDialog/cancelDialog pair that it
 * overrides here.
 */
public class DoubleActivity extends BaseActivity {
    private ListViewScrollView lsv;
    /**
     * Full path of the file the camera was told to write; StartCmer must set it before the camera
     * returns, because onActivityResult stores whatever it holds.
     */
    private String camerImgUrl;
    private String root;
    /**
     * Row index the camera is shooting for; -1 means no capture is pending, and onActivityResult
     * sets it back to -1 after handling a result.
     */
    private int mPositon = -1;

    private yanjiBean.DataBean.ItemListBean yanjiBean;
    private static final int CAMERA_REQUEST_CODE = 1;
    private BaseAdapter base;

    private Picbackid picbackid;
    private PostFormBuilder postFormBuilder;
    /**
     * Local store of taken photos, holding one record per flag and row position.
     */
    private BitStatus bieDb;
    /**
     * Null until the first onActivityResult loads it from bieDb; the adapter and the save handler
     * both treat null as no photos yet.
     */
    private List<BitBean> phoneInfoList;
    private String timeStamp;
    /**
     * Shared by every row: each getView call overwrites these with the views of the row it has
     * just inflated.
     */
    private ImageView iv_img, ivDelete;
    private ImageView iv_com;
    private RelativeLayout reBit;
    private Boolean isNext = false;
    private TextView tvPer;
    private int windowsWidth;
    private LinearLayout llProgram;
    private ArrayList<FileBean> fileList;
    private Dialog progressDialog;
    /**
     * Key from the intent that groups this screen's photo records in bieDb.
     */
    private String flag;
    private boolean buttonis;

    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minute_pic);
        bieDb=new BitStatus(getApplicationContext());
        lsv = (ListViewScrollView) findViewById(R.id.lsv_min);
        tvTitle = (TextView) findViewById(R.id.tv_title_miu);
        llProgram = (LinearLayout) findViewById(R.id.progressbarr);
        tvPer = (TextView) findViewById(R.id.tv_percent);
        reBit = (RelativeLayout) findViewById(R.id.re_bit);
        // getCount and num dereference this bean, so the caller must pass a non-null bean under
        // "yanjiBean".
        yanjiBean = (yanjiBean.DataBean.ItemListBean) getIntent().getSerializableExtra("yanjiBean");
        flag = getIntent().getStringExtra("flag");
        BaseAda();
        // BaseAda must run first so that base is already built here.
        lsv.setAdapter(base);
        // The screen width is needed before num, which divides it among the bars.
        windowsWidth=getWindowsWidth(this);
        num();
    }

    private void BaseAda() {
        base = new BaseAdapter() {

            @Override
            public int getCount() {
                // One row per entry of new_array.
                return yanjiBean.getNew_array().size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Inflates a fresh row on every call and ignores convertView, so a row never
                // carries views left over from another position.
                View view = View.inflate(DoubleActivity.this, R.layout.miu, null);
                ImageView iv_tishi = (ImageView) view.findViewById(R.id.iv_tishi);//图片
                iv_com = (ImageView) view.findViewById(R.id.iv_com);
                iv_img = (ImageView) view.findViewById(R.id.img);
                ivDelete = (ImageView) view.findViewById(R.id.cancel_imgg);
                TextView tv_content = (TextView) view.findViewById(R.id.contentss);
                TextView tv_title = (TextView) view.findViewById(R.id.contenttitle);

                // Loads the item's sample image at 650x650, center-cropped.
                Glide.with(DoubleActivity.this).load(yanjiBean.getNew_array().get(position).getItem_img()).override(650, 650).centerCrop().into(iv_tishi);
                tv_content.setText(yanjiBean.getNew_array().get(position).getItem_msg());
                tv_title.setText("  " + yanjiBean.getNew_array().get(position).getItem_title());
                //bit不为null的时候
                if (phoneInfoList != null) {
                    for (int i = 0; i < phoneInfoList.size(); i++) {
                        // Positions are stored as strings, so the int position is turned into text
                        // to match; for example, row 2 matches a record whose position is "2".
                        if (phoneInfoList.get(i).getPosition().equals(position + "")) {
                            String path = phoneInfoList.get(i).getPath();
                            iv_img.setVisibility(View.VISIBLE);
                            ivDelete.setVisibility(View.VISIBLE);
                            iv_com.setVisibility(View.GONE);
                            Glide.with(DoubleActivity.this).load(path).override(650, 650).centerCrop().into(iv_img);
                        }

                    }
                } else {
                    //bit为null时刻
                    iv_img.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    iv_com.setVisibility(View.VISIBLE);
                }
                //取消
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the row's photo and reopens the camera for the same position;
                        // onActivityResult then overwrites that position's record.
                        ivDelete.setVisibility(View.GONE);
                        iv_img.setVisibility(View.GONE);
                        iv_com.setVisibility(View.VISIBLE);
                        //重新拍照
                        StartCmer(position);
                    }
                });
                iv_com.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //第一次拍照
                        StartCmer(position);
                    }
                });
                return view;
            }
        };
    }

    private void num() {

        // Each bar gets an equal share of the screen width, e.g. 1080 px over 4 items gives 270 px
        // bars; an empty item list would divide by zero.
        LinearLayout.LayoutParams paramsLinInfo = new LinearLayout.LayoutParams(windowsWidth / (yanjiBean.getNew_array().size()), LinearLayout.LayoutParams.MATCH_PARENT);
        // Clearing first keeps repeated calls from onActivityResult from stacking extra bars.
        llProgram.removeAllViews();

        for (int i = 0; i < yanjiBean.getNew_array().size(); i++) {
            View view = addItem();
            llProgram.addView(view, paramsLinInfo);

        }

        // size*100/size is 100 for any non-empty list, so the text is always "100%" and the check
        // below always passes.
        tvPer.setText(yanjiBean.getNew_array().size() * 100 / (yanjiBean.getNew_array().size()) + "%");
        if (tvPer.getText().equals("100%")) {
            tvPer.setText("确认保存");
            // Each num call sets a new listener that replaces the previous one, so only one save
            // handler is active.
            reBit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // phoneInfoList is null until the first photo is taken.
                    if (phoneInfoList == null || phoneInfoList.isEmpty()) {
                        showToast("请将照片拍摄完整");
                        return;
                    }
                    // Shown before the upload starts; the callbacks in chgangeData close it.
                    showProgressDialog();
                    chgangeData(phoneInfoList);
                    // Set at once, before the server answers; the error and non-200 paths put the
                    // save prompt back.
                    tvPer.setText("已提交");

                }
            });
        }
    }

    private void chgangeData(List<BitBean> phoneInfoList) {
        // Turns each photo record into a form part named "image" plus its index; for example,
        // three records give image0, image1 and image2, each carrying the file at its stored path.
        fileList = new ArrayList<FileBean>();
        //拿到数据
        for (int i = 0; i < phoneInfoList.size(); i++) {
            FileBean bean = new FileBean();
           String path = phoneInfoList.get(i).getPath();
            File file = new File(path);
            bean.setName("image" + i);
            bean.setFilename(path);
            bean.setFile(file);

            fileList.add(bean);
        }

        PostFormBuilder url = OkHttpUtils.post().url("http://api.shop.example/AutoDetection/uploadImg");
        for (int k = 0; k < fileList.size(); k++) {
           // addFile returns the builder it was called on, so after the loop postFormBuilder holds
           // every part; it is only assigned when there is at least one record, which the save
           // handler checks before calling here.
           postFormBuilder = url.addFile(fileList.get(k).getName(), fileList.get(k).getFilename(), fileList.get(k).getFile());
        }

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network or HTTP failure puts the save prompt back so the user can retry; the
                // stored photos stay in bieDb.
                cancelDialog();
                tvPer.setText("确认保存");
                showToast("数据错误");
            }

            @Override
            public void onResponse(String response) {

                Log.i("response", response);
                Gson gson = new Gson();
                // Parses the whole body as Picbackid, whose code is then compared as a string.
                picbackid = gson.fromJson(response, Picbackid.class);
                if (picbackid.getCode().equals("200")) {
                    // Only on code "200" is result 9 with station=true returned. Any other code
                    // closes the dialog, offers the save again and opens LoginActivity.
                    cancelDialog();
                    Intent intent = new Intent();
                    intent.putExtra("station", true);
                    setResult(9, intent);
                    finish();
                } else {
                    cancelDialog();
                    tvPer.setText("确认保存");
                    startActivity(new Intent(DoubleActivity.this, LoginActivity.class));
                }

            }
        });
    }

    private View addItem() {
        View view = new View(this);
        view.setBackgroundResource(R.color.result_points);
        return view;
    }

    @Override
    public void showProgressDialog() {
        // Builds a new non-cancelable dialog on each call, so Back cannot dismiss it during the
        // upload.
        progressDialog = new Dialog(DoubleActivity.this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("提交中...");
        progressDialog.show();
    }

    @Override
    public void cancelDialog() {
        // progressDialog starts null, so showProgressDialog must have run before this is called.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * @param activity
     * @return 获取屏幕宽度
     */
    public static final int getWindowsWidth(Activity activity) {
        // Returns the default display's width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void StartCmer(int position) {
        // Remembered before the camera starts because the camera result carries no row position.
        mPositon = position;
        // Without mounted external storage, no camera is started and mPositon keeps the new value.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = null;
            File path = Environment.getExternalStorageDirectory();
            root = path.getPath();
            // The file name has one-second resolution, so two captures started in the same second
            // share a path.
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            try {
                camerImgUrl = root + "/" + timeStamp + ".jpg";
                // Passing the file Uri as EXTRA_OUTPUT tells the camera app where to write the
                // full image; if building the Uri throws, uri stays null.
                uri = Uri.fromFile(new File(camerImgUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a taken photo (not a cancelled capture) is recorded as camerImgUrl for mPositon,
        // under the flag that the opener sent; a retaken row's record gets the new path.
        if (resultCode == RESULT_OK) {
            if (bieDb.getPhoneItem(flag, mPositon + "") != null) {
                bieDb.updateDbFromActivity(flag, mPositon + "", camerImgUrl);
            } else {
                BitBean bitBean = new BitBean();
                bitBean.setFlag(flag);
                bitBean.setPath(camerImgUrl);  //路径
                bitBean.setPosition(mPositon + "");
                bieDb.insertPhoneCheckItem(bitBean);
            }
        }
        // Runs on every return, including a cancelled capture, and rebuilds the bars and the save
        // listener.
        num();
        mPositon = -1;
        // Reloaded after the record is stored so the adapter sees it.
        phoneInfoList = bieDb.getPhoneInfoList(flag);//获得所有行的BitBean对象
        // Redraws all rows so that the row matching the new record shows its photo.
        base.notifyDataSetChanged();
    }
}
