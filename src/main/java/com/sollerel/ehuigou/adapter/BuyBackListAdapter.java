/*
 * Lists the phones in a buy-back order. Each row shows the phone name, the serial-number text and
 * either a price or 待验机, plus a delete icon. Tapping delete asks for confirmation in an
 * AlertDialog, then plays a fold-away animation on the row. When the animation ends,
 * SubmitPhoneMsg deletes the entry by cart id, mList is reloaded from that store, the new list
 * goes to the getCallBack owner and the adapter redraws. The store is the source of data, and
 * mList is replaced rather than edited after each delete.
 */
package com.sollerel.ehuigou.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.oldDB.SubmitPhoneMsg;

import java.util.ArrayList;

public class BuyBackListAdapter extends BaseAdapter {


    /**
     * The duration in milliseconds of the rotation and the fade. The height collapse runs for 500
     * ms, so the whole set ends when the collapse ends.
     */
    private static final int ANIMATION_DURATION = 200;
    private ArrayList<OrderListBean> mList;
    private Context mContext;
    private getCallBack callBack;
    private SubmitPhoneMsg submitPhoneMsg;

    public BuyBackListAdapter(ArrayList<OrderListBean> mList, Context mContext, getCallBack callBack, SubmitPhoneMsg submitPhoneMsg) {
        this.mList = mList;
        this.mContext = mContext;
        this.callBack = callBack;
        this.submitPhoneMsg = submitPhoneMsg;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and ignores the recycled view. As a result, the click
        // listener and the animated view always belong to this position's own row.
        final View itemView = View.inflate(mContext, R.layout.lv_back_list_item, null);
        TextView tvPhoneName = (TextView) itemView.findViewById(R.id.tv_phone_name);
        TextView tvSerialNumber = (TextView) itemView.findViewById(R.id.tv_serial_number);
        TextView tvRecoverPrice = (TextView) itemView.findViewById(R.id.tv_recover_price);
        ImageView imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        OrderListBean buyBackListBean = mList.get(position);
        tvPhoneName.setText(buyBackListBean.getName());
        // A null serial code still shows the label, with nothing after it.
        if (buyBackListBean.getStringCode() == null) {
            tvSerialNumber.setText("机器串号 : ");
        } else {
            tvSerialNumber.setText("机器串号 : " + buyBackListBean.getStringCode());
        }
        // getPrice is parsed as an integer. A value above 100 shows 待验机 instead of an amount: 150
        // gives 待验机, while 80 gives ¥  80. A price that is not a plain integer throws
        // NumberFormatException.
        if (Integer.valueOf(buyBackListBean.getPrice()) > 100) {
            tvRecoverPrice.setText("待验机");
        } else {
            tvRecoverPrice.setText("¥  " + buyBackListBean.getPrice());
        }
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext).
                        setTitle("提示").
                        setMessage("您确定要删除订单吗?").
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming only starts the animation; the data is removed in
                                // onAnimationEnd.
                                AnimatorSet animatorSet = buildListRemoveAnimator(itemView, BuyBackListAdapter.this, position);
                                animatorSet.start();
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        });
        return itemView;
    }


    /**
     * Builds, but does not start, three animators played together on the row. rotationX goes from
     * 0 to 90 and alpha from 1 to 0 over ANIMATION_DURATION, and the row height collapses over 500
     * ms. The attached listener performs the delete when the set ends.
     */
    public AnimatorSet buildListRemoveAnimator(final View view, final BuyBackListAdapter adapter, final int index) {
        Animator.AnimatorListener al = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // index is the position captured when the row was bound. It is looked up in mList
                // at this moment to get the cart id, and the deletion goes through the store, not
                // the list.
                submitPhoneMsg.deleteOrderByCartId(mList.get(index).getCart_id());
                // The store's result is cast to ArrayList, so it must be an ArrayList instance or
                // a ClassCastException is thrown. The owner receives the new list before
                // notifyDataSetChanged redraws.
                mList = (ArrayList<OrderListBean>) submitPhoneMsg.getMoreList();
                callBack.callBack(mList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        };
        AnimatorSet animatorSet = new AnimatorSet();

        Animator rotationAnim = ObjectAnimator.ofFloat(view, "rotationX", 0f, 90f);
        Animator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        // The height is taken once, at build time, from the row's last measurement. Each frame
        // sets height minus height times the fraction: a 200 px row at fraction 0.25 becomes 150
        // px. At fraction 1 the row is set to GONE instead of zero height.
        final int height = view.getMeasuredHeight();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator.getAnimatedFraction() >= 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = height - (int) (height * valueAnimator.getAnimatedFraction());
                    view.requestLayout();
                }
            }
        });

        rotationAnim.setDuration(ANIMATION_DURATION);
        alphaAnim.setDuration(ANIMATION_DURATION);
        valueAnimator.setDuration(500);

        animatorSet.playTogether(rotationAnim, alphaAnim, valueAnimator);
        animatorSet.addListener(al);
        return animatorSet;
    }


    public interface getCallBack {
        void callBack(ArrayList<OrderListBean> list);
    }
}
