/*
 * Lists photo-check items, each row showing a title, message and hint image taken from the first
 * element of the passed list, with a button that opens the camera for that row. A camera tap
 * records the row in posi and a timestamped target path in camerImgUrl. The hosting activity then
 * calls saveBitmapToDb, which reads those fields, shrinks the shot, overwrites the file and stores
 * its path against the row's position in the SimpleStatus store. getView matches rows to stored
 * paths by position string and shows the photo and a cancel button in place of the camera button.
 */
package com.sollerel.ehuigou.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.GetAutoShowImgBean;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleBean;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleStatus;
import com.sollerel.ehuigou.view.SimpleActivity;
import com.sollerel.ehuigou.view.SimpleAgainActivity;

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

public class SimpleCheckAdapter extends BaseAdapter {
    /**
     * Only element 0 is read for rows; its item list sets the row count.
     */
    private ArrayList<GetAutoShowImgBean> mList;
    private Context context;
    private SimpleStatus bieDb;
    /**
     * Rows saved so far, reloaded from bieDb after each save or cancel; it is null until then, so
     * every row starts with the camera button.
     */
    private ArrayList<SimpleBean> listFromDb;

    public SimpleCheckAdapter(ArrayList<GetAutoShowImgBean> mList, Context context, SimpleStatus bieDb) {
        this.mList = mList;
        this.context = context;
        this.bieDb = bieDb;
    }

    /**
     * Returns a new bitmap whose longer side is at most 800 px and whose JPEG encoding is about
     * 100 KB or less; null input or any exception gives null.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        Bitmap bit = null;
        int width = 0;
        int height = 0;
        ByteArrayOutputStream baos = null;
        try {
            height = bitmap.getHeight();
            width = bitmap.getWidth();
            if (width < height) {
                if (800 < height) {
                    height = 800;
                    // Width is scaled by the same ratio, with the original height read again from
                    // the source: 1200x3000 gives height 800 and width 1200*800/3000 = 320.
                    // Multiplying before dividing keeps the integer result close.
                    width = width * height / bitmap.getHeight();
                } else {
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                }
            } else {
                if (800 < width) {
                    width = 800;
                    // Landscape or square case: 2000x1000 gives width 800 and height 1000*800/2000
                    // = 400.
                    height = height * width / bitmap.getWidth();
                } else {
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                }
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
            baos = new ByteArrayOutputStream();
            int q = 100;
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Size is checked in whole KB by integer division, so up to 103423 bytes passes. The
            // first pass in the loop encodes again at quality 100 before q drops to 90, 80 and so
            // on.
            while (baos.toByteArray().length / (1024) > 100) {
                baos.reset(); // 重置baos即清空baos
                scaled.compress(Bitmap.CompressFormat.JPEG, q, baos);// 这里压缩q%，把压缩后的数据存放到baos中
                q -= 10;
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            // Decoding the JPEG bytes gives a bitmap that carries the compression loss, not the
            // scaled original.
            bit = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        } catch (Exception e) {
        }
        return bit;
    }

    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Row whose camera or cancel button was last tapped; -1 until then.
     */
    private int posi = -1;
    private String root;
    private String timeStamp;
    /**
     * Target file for the pending camera shot, set by showCammer and read later by saveBitmapToDb,
     * so it must stay set across the trip to the camera app.
     */
    private String camerImgUrl;

    //将相机拍摄的图片保存到数据库中
    public void saveBitmapToDb() {
        // Must run after the camera has written the file at camerImgUrl for row posi. A sampled
        // decode keeps memory low; a null result, as for a missing or undecodable file, shows the
        // toast instead.
        Bitmap bitmapTemp = decodeFile(new File(camerImgUrl), 800);
        if (bitmapTemp != null) {
            Bitmap bitmaps = compressImage(bitmapTemp);
            // The compressed JPEG replaces the camera's full-size file at the same path, so the
            // stored path points to the smaller image. The bitmap is recycled only after it has
            // been written.
            saveBitmap(bitmaps, camerImgUrl);
            if (!bitmaps.isRecycled()) {
                bitmaps.recycle();
            }
            SimpleBean simpleBean = new SimpleBean();
            simpleBean.setPath(camerImgUrl);
            // Positions are stored as strings, e.g. row 3 as "3", and getView matches on that same
            // form.
            simpleBean.setPosition(posi + "");
            //如果数据库中有此数据就更新
            if (bieDb.isHaveDataFromPosition(posi + "") != null) {
                bieDb.updateDbFromPosition(posi + "", camerImgUrl);
            } else {
                bieDb.insertPhoneCheckItem(simpleBean);
            }
            //刷新数据
            listFromDb = (ArrayList<SimpleBean>) bieDb.getMoreList();
            // Reloading the whole list before notifying makes every visible row redraw against the
            // stored paths.
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, "请按指定角度拍摄照片", Toast.LENGTH_SHORT).show();
        }
    }

    //重新开拍
    private void showCammer() {
        // The camera is only launched when external storage is mounted; otherwise the tap does
        // nothing.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent cameraIntent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            File path = Environment.getExternalStorageDirectory();
            Uri uri = null;

            root = path.getPath();
            // File names come from the current time to the second.
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            try {
                camerImgUrl = root + "/" + timeStamp + ".jpg";
                uri = Uri.fromFile(new File(camerImgUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // EXTRA_OUTPUT makes the camera app write the full image to this file rather than
            // return a thumbnail.
            cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);


            // Only these two activity types start the camera, and the result returns to that
            // activity with CAMERA_REQUEST_CODE; any other context launches nothing.
            if (context instanceof SimpleActivity) {
                ((SimpleActivity) context).startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
            } else if (context instanceof SimpleAgainActivity) {
                ((SimpleAgainActivity) context).startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
            }

        }
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList != null ? mList.get(0).getData().getItem().size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so listeners and visibility start
        // fresh from the layout every time.
        final GetAutoShowImgBean.DataBean.ItemBean itemBean = mList.get(0).getData().getItem().get(position);
        View view = View.inflate(context, R.layout.miu, null);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_com);
        final ImageView img = (ImageView) view.findViewById(R.id.img);
        final ImageView cancel_imgg = (ImageView) view.findViewById(R.id.cancel_imgg);
        ImageView iv_title = (ImageView) view.findViewById(R.id.iv_tishi);
        TextView textTitle = (TextView) view.findViewById(R.id.contenttitle);
        TextView textString = (TextView) view.findViewById(R.id.contentss);
        textTitle.setText(itemBean.getItem_title());
        textString.setText(itemBean.getItem_msg());
        Glide.with(context).load(itemBean.getItem_img()).override(650, 650).centerCrop().into(iv_title);
        //相机
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the row before launching lets saveBitmapToDb know which row the photo
                // belongs to.
                posi = position;
                showCammer();
            }
        });
        //提示图片
        iv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(itemBean);
            }
        });
        //取消
        cancel_imgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posi = position;
                // The path is cleared to "" rather than the row being removed, and the rows are read
                // again. getView skips empty paths, so a redraw shows the camera button too.
                bieDb.updateDbFromPosition(posi + "", "");
                listFromDb = (ArrayList<SimpleBean>) bieDb.getMoreList();
                cancel_imgg.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                showCammer();
            }
        });
        // Stored rows are scanned for a position string equal to this row's; an empty path, as
        // left by cancel, keeps the camera button shown.
        if (listFromDb != null) {
            for (int i = 0; i < listFromDb.size(); i++) {
                String positionFormDb = listFromDb.get(i).getPosition();
                if (String.valueOf(position).equals(positionFormDb)) {
                    String path = listFromDb.get(i).getPath();
                    if (!path.equals("")) {
                        Glide.with(context).load(path).override(650, 650).centerCrop().into(img);
                        iv.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        cancel_imgg.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        return view;
    }


    //点击提示图片显示的具体图片
    private void show(GetAutoShowImgBean.DataBean.ItemBean itemBean) {
        WindowManager m = null;
        if (context instanceof SimpleActivity) {
            m = ((SimpleActivity) context).getWindowManager();
        } else if (context instanceof SimpleAgainActivity) {
            m = ((SimpleAgainActivity) context).getWindowManager();
        }
        // Only SimpleActivity or SimpleAgainActivity supply the window manager used to size the
        // dialog.
        Display d = m.getDefaultDisplay();
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Back does not close the dialog, but a touch outside it does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View inflate = View.inflate(context, R.layout.activity_main7, null);

        ImageView iv_ehui = (ImageView) inflate.findViewById(R.id.iv_ehui);
        TextView iv_dixin = (TextView) inflate.findViewById(R.id.iv_dixin);
        Glide.with(context).load(itemBean.getItem_img()).placeholder(R.mipmap.loading_hide).into(iv_ehui);
        iv_dixin.setText(itemBean.getItem_msg());

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog takes 80% of the display width, e.g. 864 px on a 1080 px screen, with height
        // fitting the content.
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
        // Content is set after show(), once the dialog window exists.
        window.setContentView(inflate);

    }


    //图片保存到本地
    protected File saveBitmap(Bitmap bitmap, String photoPath) {
        // An existing file at the path is deleted and recreated, so the camera's original is
        // overwritten. Returns the file, or null if creating, opening, flushing or closing fails.
        File file = new File(photoPath);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
            return null;
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // Quality 100 here; the size reduction was already done by compressImage.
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
            file = null;
        }

        return file;

    }

    //按最大尺寸采样解码图片
    private Bitmap decodeFile(File f, int REQUIRED_SIZE) {
        try {

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass reads only the dimensions into o without allocating pixels.
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(f);
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();

            //最后计算，获得正确的图片大小
            int scale = 1;
            // inSampleSize becomes 2 to the power of log2(largest side / REQUIRED_SIZE), rounded.
            // For 3000 px and 800: log2(3.75) = 1.91 rounds to 2, scale 4, about 750 px. For 1000
            // px: log2(1.25) = 0.32 rounds to 0, scale 1, so the bitmap can stay above 800 and
            // compressImage finishes the resize.
            if (o.outHeight > REQUIRED_SIZE || o.outWidth > REQUIRED_SIZE) {
                scale = (int) Math.pow(2, (int) Math.round(Math.log((double) REQUIRED_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

           BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(f);
           Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        } catch (IOException e) {
        }
        return null;
    }
}
