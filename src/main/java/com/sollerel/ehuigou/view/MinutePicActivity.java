/*
 * Lets the user photograph each slot of an inspection item and uploads all the photos once every
 * slot is filled. Photo paths are stored in bieDb under flag and slot position. onCreate reads the
 * item, flag and buttonis from the intent, loads the stored photos and builds the list. A camera
 * or delete tap runs StartCmer. onActivityResult then shrinks the photo, overwrites the file,
 * stores its path and redraws the progress strip through num. At 100% the strip becomes a save
 * button that uploads the files, queues the returned ids and closes with result code 9.
 */
package com.sollerel.ehuigou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseActivity;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.UpdateImageData;
import com.sollerel.ehuigou.bean.postBean.CamerData;
import com.sollerel.ehuigou.bean.postBean.Picbackid;
import com.sollerel.ehuigou.oldDB.BitBean;
import com.sollerel.ehuigou.oldDB.BitStatus;
import com.sollerel.ehuigou.sta.DataRe;
import com.sollerel.ehuigou.views.ListViewScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MinutePicActivity extends BaseActivity {
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Item from the launching intent; its item list sets the number of slots, the row order and
     * the progress steps.
     */
    private CamerData.DataBean.ItemBean ItemBean;
    private ListViewScrollView lsv;
    private BaseAdapter base;
    /**
     * Slot whose photo is being taken; StartCmer sets it, onActivityResult reads it and then sets
     * it back to -1.
     */
    private int mPositon = -1;
    private TextView tvTitle;
    private RelativeLayout reBit;
    private BitStatus bieDb;
    private TextView tvPer;
    private LinearLayout llProgram;
    private Picbackid picbackid;
    private Boolean isNext = false;
    private int windowsWidth;

    /**
     * After the loop in chgangeData this holds the builder from the last addFile, and that builder
     * is the one executed.
     */
    private PostFormBuilder postFormBuilder;
    private ArrayList<FileBean> fileList;

    private String root;
    private String timeStamp;
    /**
     * Path the camera writes to; the same file is later shrunk, overwritten and stored as the
     * slot's photo.
     */
    private String camerImgUrl;
    /**
     * Stored photos for flag, reloaded from bieDb after each change; the rows and num read it.
     */
    private List<BitBean> phoneInfoList;
    private ImageView iv_com;
    private ImageView iv_img;
    private ImageView ivDelete;
    private Dialog progressDialog;
    /**
     * Key under which this screen's photos are stored and fetched in bieDb.
     */
    private String flag;
    /**
     * Intent flag; when true, the save button only shows a toast and uploads nothing.
     */
    private boolean buttonis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minute_pic);
        // Any failure while reading the intent or loading data is swallowed, so the screen stays
        // partly set up, for example with no list when the "ss" extra is missing.
        try{
            bieDb = new BitStatus(getApplicationContext());
            lsv = (ListViewScrollView) findViewById(R.id.lsv_min);
            tvTitle = (TextView) findViewById(R.id.tv_title_miu);
            llProgram = (LinearLayout) findViewById(R.id.progressbarr);
            tvPer = (TextView) findViewById(R.id.tv_percent);
            reBit = (RelativeLayout) findViewById(R.id.re_bit);

            Intent intent = getIntent();
            ItemBean = (CamerData.DataBean.ItemBean) intent.getSerializableExtra("ss");
            flag = intent.getStringExtra("flag");
            buttonis = intent.getBooleanExtra("buttonis",false);

            tvTitle.setText(ItemBean.getItem_name());
            phoneInfoList = bieDb.getPhoneInfoList(flag);
            int i = phoneInfoList.size() * 100 / ItemBean.getItem_list().size();
            BaseAda();
            lsv.setAdapter(base);
            // The width is needed before num, which splits it into one segment per slot.
            windowsWidth = getWindowsWidth(this);
            num();
        }catch (Exception e){
        }
    }
    /**
     * Builds the list adapter, with one row per slot of ItemBean, each inflated anew rather than
     * reusing convertView.
     */
    private void BaseAda() {
        base = new BaseAdapter() {
            @Override
            public int getCount() {
                return ItemBean.getItem_list().size();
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
                View view = View.inflate(MinutePicActivity.this, R.layout.miu, null);
                final ImageView iv_tishi = (ImageView) view.findViewById(R.id.iv_tishi);
                iv_com = (ImageView) view.findViewById(R.id.iv_com);
                iv_img = (ImageView) view.findViewById(R.id.img);
                ivDelete = (ImageView) view.findViewById(R.id.cancel_imgg);
                TextView tv_content = (TextView) view.findViewById(R.id.contentss);
                TextView tv_title = (TextView) view.findViewById(R.id.contenttitle);

                // Hint image for the slot, cropped to 650 pixels square; tapping it opens the
                // large view.
                Glide.with(MinutePicActivity.this)
                        .load(ItemBean.getItem_list().get(position).getItem_img())
                        .override(650, 650)
                        .centerCrop()
                        .into(iv_tishi);
                base.notifyDataSetChanged();
                iv_tishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show(ItemBean,position);
                    }
                });
                tv_content.setText(ItemBean.getItem_list().get(position).getItem_msg());
                tv_title.setText("  " + ItemBean.getItem_list().get(position).getItem_title());
                /***
                 * 判断items是否有值
                 * 有值(需要将值赋到控件上)
                 */
                if (phoneInfoList != null) {
                    // Rows match stored photos by position text, so row 2 shows the BitBean whose
                    // position is "2"; a row with no match keeps its layout's default views.
                    for (int i = 0; i < phoneInfoList.size(); i++) {
                        if (phoneInfoList.get(i).getPosition().equals(position + "")) {
                            String path = phoneInfoList.get(i).getPath();
                            iv_img.setVisibility(View.VISIBLE);
                            ivDelete.setVisibility(View.VISIBLE);
                            iv_com.setVisibility(View.GONE);
                            Glide.with(MinutePicActivity.this)
                                    .load(path)
                                    .override(650,650)
                                    .centerCrop()
                                    .into(iv_img);
                            base.notifyDataSetChanged();
                        }
                    }
                } else {
                    iv_img.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    iv_com.setVisibility(View.VISIBLE);
                }
                // Delete does not remove the stored row; it brings back the camera button and
                // opens the camera, and the old path is replaced only when a new photo arrives.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivDelete.setVisibility(View.GONE);
                        iv_img.setVisibility(View.GONE);
                        iv_com.setVisibility(View.VISIBLE);
                        StartCmer(position);
                    }
                });
                iv_com.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartCmer(position);
                    }
                });

                return view;
            }
        };
    }

    /*
                    点击图片后显示大图
                     */
    private void show(CamerData.DataBean.ItemBean itemBean, int position) {
        // Shows the slot's hint picture and message in a dialog 80% of the screen width, for
        // example 864 px on a 1080 px screen; touching outside closes it.
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.activity_main7, null);
        final ImageView im = (ImageView) view.findViewById(R.id.iv_ehui);
        TextView tv_dixin = (TextView) view.findViewById(R.id.iv_dixin);
        Glide.with(this)
                .load(ItemBean.getItem_list().get(position).getItem_img())
                .into(im);
        tv_dixin.setText(ItemBean.getItem_list().get(position).getItem_msg());
        WindowManager.LayoutParams wl = alertDialog.getWindow().getAttributes();
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        wl.width = (int) ((display.getWidth()) * 0.8);
        alertDialog.getWindow().setAttributes(wl);
        window.setContentView(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back closes the screen before the default handling; other keys go on to it.
            if (keyCode == KeyEvent.KEYCODE_BACK)
                manager.finishActivity();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Redraws the progress strip: one coloured segment per stored photo, each screen width / slot
     * count wide, plus the percentage. With a 1080 px screen, 6 slots and 3 photos, each segment
     * is 180 px and the label reads 50%; integer division rounds down, so 2 of 3 shows 66%.
     */
    private void num() {
        phoneInfoList = bieDb.getPhoneInfoList(flag);
        if (phoneInfoList == null || phoneInfoList.size() != 0) {
            final LinearLayout.LayoutParams paramsLinInfo = new LinearLayout.LayoutParams(windowsWidth / ItemBean.getItem_list().size(), ViewGroup.LayoutParams.MATCH_PARENT);

            // Clearing first keeps repeated calls from stacking segments.
            llProgram.removeAllViews();
            for (int i = 0; i < phoneInfoList.size(); i++) {
                View view = addItem();
                llProgram.addView(view, paramsLinInfo);
            }
            tvPer.setText(phoneInfoList.size() * 100 / ItemBean.getItem_list().size() + "%");
            // Only at exactly 100% does the label become the save prompt and the strip get its
            // click handler here.
            if (tvPer.getText().equals("100%")) {
                tvPer.setText("确认保存");
                reBit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(buttonis){
                            Toast.makeText(MinutePicActivity.this, "已经保存过", Toast.LENGTH_SHORT).show();
                        }else {
                            showProgressDialog();
                            // The list is reloaded just before upload so the newest paths are
                            // sent.
                            phoneInfoList = bieDb.getPhoneInfoList(flag);
                            chgangeData(phoneInfoList);
                            tvPer.setText("已保存");
                        }
                    }
                });

            }
        }
    }

    /*
    以下方法用来提交所有数据
     */
    private void chgangeData(List<BitBean> phoneInfoList) {
        // Each slot's path is looked up by index 0..n-1, where n is the number of stored photos,
        // so slots are expected to be numbered without gaps.
        fileList = new ArrayList<>();
        for (int i = 0; i < phoneInfoList.size(); i++) {
            FileBean fileBean = new FileBean();
            String path = bieDb.getPhoneItem(flag, i + "").getPath();
            File file = new File(path);
            // Files are sent as form fields image0, image1, … in slot (position) order.
            fileBean.setName("image" + i);
            fileBean.setFilename(path);
            fileBean.setFile(file);
            fileList.add(fileBean);
        }
        PostFormBuilder post = OkHttpUtils.post().url("http://api.upload-service.example/AutoDetection/uploadImg");
        for (int k = 0; k < fileList.size(); k++) {
            postFormBuilder = post.addFile(fileList.get(k).getName(), fileList.get(k).getFilename(), fileList.get(k).getFile());
        }
        // The upload runs asynchronously; the click handler sets the saved label right after this
        // returns, and onError later puts the save prompt back.
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Not saved: the dialog goes and the label is the save button again.
                cancelDialog();
                tvPer.setText("确认保存");
            }

            @Override
            public void onResponse(String response) {
                Log.i("response", response);
                Gson gson = new Gson();
                picbackid = gson.fromJson(response, Picbackid.class);
                // Code "200" means success; any other code opens the login screen and leaves this
                // screen open.
                if (picbackid.getCode().equals("200")) {
                    cancelDialog();
                    sendData(picbackid);
                    Intent intent = new Intent();
                    intent.putExtra("station",true);
                    // Result code 9 with station=true tells the caller the photos were saved.
                    setResult(9,intent);
                    manager.finishActivity();
                    finish();

                } else {
                    cancelDialog();
                    startActivity(new Intent(MinutePicActivity.this, LoginActivity.class));
                }
            }
        });
    }


    /**
     * Pairs each slot's item id with the server id at the same index, so the response list must
     * follow image0, image1, … order with one entry per slot; each pair is queued through
     * DataRe.addMap.
     */
    private void sendData(Picbackid picbackid) {
        Map<Integer,String> map = new HashMap<>();
        for(int w=0;w<ItemBean.getItem_list().size();w++){
            UpdateImageData updateImageData = new UpdateImageData(ItemBean.getItem_list().get(w).getItem_id(),picbackid.getData().get(w));
            DataRe.addMap(updateImageData);
        }

    }

    private View addItem() {
        View view = new View(this);
        view.setBackgroundResource(R.color.result_points);
        return view;
    }

    @Override
    public void showProgressDialog() {//显示进度框
        progressDialog = new Dialog(this,R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("保存中...");
        progressDialog.show();
    }

    @Override
    public void cancelDialog() {//当加载网络结束时关闭进度框
        // progressDialog exists only after showProgressDialog, so this must follow it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity
     * @return
     */
    public static final int getWindowsWidth(Activity activity) {
        // Width in pixels of the default display.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Opens the camera only when external storage is mounted; otherwise nothing happens. The photo
     * goes to a file in the storage root named yyyyMMddHHmmss.jpg from the current time.
     */
    private void StartCmer(int position) {
        mPositon = position;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Uri uri = null;
            File f = Environment.getExternalStorageDirectory();
            root = f.getPath() ;
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            try {
                camerImgUrl = root + "/" + timeStamp + ".jpg";
                uri = Uri.fromFile(new File(camerImgUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }
    @Override
    protected void onActivityResult( final int requestCode, int resultCode, Intent data) {
         // Reads back the file at camerImgUrl, not the returned intent; if no file was written,
         // decodeFile returns null and the user is asked to retake.
         try{
                 if (requestCode == CAMERA_REQUEST_CODE) {
                     /*处理拍摄到的照片*/
                     Bitmap bitmap = decodeFile(new File(camerImgUrl), 800);
                     if (bitmap != null) {
                         bitmap = compressImage(bitmap);
                         // The shrunk photo overwrites the camera's file, so the stored path
                         // points to the small version.
                         saveBitmap(bitmap, camerImgUrl);
                         if (!bitmap.isRecycled()) {
                             bitmap.recycle();
                         }
                         // A retaken slot updates its row; a new slot inserts one.
                         if (bieDb.getPhoneItem(flag, mPositon + "") != null) {
                             bieDb.updateDbFromActivity(flag, mPositon + "", camerImgUrl);
                         } else {
                             BitBean bitBean = new BitBean();
                             bitBean.setFlag(flag);
                             bitBean.setPath(camerImgUrl);
                             bitBean.setPosition(mPositon + "");
                             // phoneInfoList still holds the list from before this insert, so next
                             // is "1" only when it already had as many entries as slots, else "2".
                             if (phoneInfoList.size() == ItemBean.getItem_list().size()) {
                                 bitBean.setNext("1");
                             } else {
                                 bitBean.setNext("2");
                             }
                             bieDb.insertPhoneCheckItem(bitBean);
                         }
                         // num fetches its own copy from bieDb, so it can run before the position
                         // reset and the reload below.
                         num();
                         mPositon = -1;
                         phoneInfoList = bieDb.getPhoneInfoList(flag);
                         base.notifyDataSetChanged();
                     }else {
                     Toast.makeText(this, "请重新拍照", Toast.LENGTH_SHORT).show();
                 }
             }

         }catch (Exception e){
             // e.g. the screen was made anew while the camera was open, so the photo's path is gone.
             Toast.makeText(this, "请重新拍照", Toast.LENGTH_SHORT).show();
         }
    }

    /**
     * 根据路径获取bitmap
     *
     * @param f
     * @param IMAGE_MAX_SIZE
     * @return
     */
    private Bitmap decodeFile(File f, int IMAGE_MAX_SIZE) {
        // Decodes the file at a power-of-two sample size so its longer side ends near
        // IMAGE_MAX_SIZE; returns null when the file cannot be read.
        Bitmap b = null;
        try {
            //Decode image size only
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // Example: a 3264×2448 photo with limit 800 gives log(800/3264)/log(0.5) ≈ 2.03,
                // rounded to 2, so scale 4 and an 816×612 bitmap.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE /
                        (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
        } catch (IOException e) {
        }
        return b;
    }

    /**
     * 将bitmap保存为图片
     */
    protected File saveBitmap(Bitmap bitmap, String filename) {
        // Replaces any file at filename with a JPEG at quality 100 and returns it, or null if
        // creating, opening, flushing or closing fails.
        File f = new File(filename);
        try {
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            f = null;
        }
        return f;
    }

    /**
     * 压缩位图
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {
        // Scales the image so its longer side is at most 800 px, keeping the aspect ratio, then
        // re-encodes it as JPEG at lower quality until it is at most 100 KB, and decodes that
        // back. Returns null for null input or any failure.
        Bitmap bitmap = null;
        if (image != null) {
            try {
                int h = image.getHeight();
                int w = image.getWidth();
                if (w < h) {
                    if (800 < h) {
                        // Example: 816×612 is wider than tall, so h = 800*612/816 = 600 and w =
                        // 800.
                        w = 800 * w / h;
                        h = 800;
                    }
                } else {
                    if (800 < w) {
                        h = 800 * h / w;
                        w = 800;
                    }
                }
                Bitmap small = Bitmap.createScaledBitmap(image, w, h, false);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                small.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                int options = 100;
                // Each pass re-encodes at the current quality and then lowers it by 10.
                while (baos.toByteArray().length / 1024 > 100) {
                    baos.reset();
                    small.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                }

                ByteArrayInputStream isBm = new ByteArrayInputStream(
                        baos.toByteArray());
                bitmap = BitmapFactory.decodeStream(isBm, null, null);
            } catch (Exception e) {
            }
        }
        return bitmap;
    }
}
