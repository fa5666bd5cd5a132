/*
 * Fills a grid with images from the list, each loaded by Glide with a placeholder and cropped to
 * 650 px square. When the constructor's status flag is true, each cell also gets a mark from its
 * entry's is_ok. Tapping an image opens a dialog showing it at 80% of the screen width with an
 * empty caption. The dialog takes its display size from the SimpleResultActivity context.
 */
package com.sollerel.ehuigou.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsRequestBean;
import com.sollerel.ehuigou.view.SimpleResultActivity;

import java.util.List;

public class SimpleResultGridViewAdapter extends BaseAdapter {
    /**
     * When false, no status mark is set and img_state keeps whatever the layout gives it.
     */
    private boolean isShowStaus;
    private Context mContext;
    private List<GetJhDetailsRequestBean.DataBean.ImgListBean> list;

    public SimpleResultGridViewAdapter(List<GetJhDetailsRequestBean.DataBean.ImgListBean> list, Context mContext, boolean status) {
        this.list = list;
        this.mContext = mContext;
        this.isShowStaus = status;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {


        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every cell, so nothing carries over from a recycled one.
        View inflate = View.inflate(mContext, R.layout.item_gv, null);
        final ImageView iv1 = (ImageView) inflate.findViewById(R.id.img);
        ImageView iv2 = (ImageView) inflate.findViewById(R.id.img_state);
        Glide.with(mContext).load(list.get(position).getUrl()).placeholder(R.mipmap.loading_hide).override(650, 650).centerCrop().into(iv1);
        if (isShowStaus){
            // is_ok 1 shows the right mark and 0 the wrong mark; any other value sets neither.
            if (list.get(position).getIs_ok() == 1) {
                iv2.setImageResource(R.mipmap.right_img);
            } else if (list.get(position).getIs_ok() == 0) {
                iv2.setImageResource(R.mipmap.wrong_img);
            }
        }


        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured, so each listener opens its own cell's URL.
                show(list.get(position).getUrl());

            }
        });


        return inflate;
    }

    private void show(String imGurl) {
        WindowManager m = null;
        if (mContext instanceof SimpleResultActivity) {
            m = ((SimpleResultActivity) mContext).getWindowManager();
        }
        Display d = m.getDefaultDisplay();
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // Back does not close the dialog; a touch outside does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View inflate = View.inflate(mContext, R.layout.activity_main7, null);

        ImageView iv_ehui = (ImageView) inflate.findViewById(R.id.iv_ehui);
        TextView iv_dixin = (TextView) inflate.findViewById(R.id.iv_dixin);
        Glide.with(mContext).load(imGurl).placeholder(R.mipmap.loading_hide).into(iv_ehui);
        // The caption is cleared, as only the image is shown here.
        iv_dixin.setText("");

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the display, e.g. 864 px on a 1080 px screen; height wraps the content.
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
        // Content goes in after show() has created the window.
        window.setContentView(inflate);
    }
}
