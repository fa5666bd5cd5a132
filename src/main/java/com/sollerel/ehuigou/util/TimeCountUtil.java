/*
 * Drives a countdown on a button: while running it disables the button and shows the remaining
 * seconds on a gray background, and when done it restores the text, clickability and drawable
 * background. The caller builds it with total and tick intervals and starts it through
 * CountDownTimer's start.
 */
package com.sollerel.ehuigou.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.sollerel.ehuigou.R;

public class TimeCountUtil extends CountDownTimer {

    private Activity mActivity;
    /** Button对象 */
    private Button btn;

    /*
    * @param millisInFuture    总时间，为毫秒
    * @param countDownInterval 间隔时间
    *
    * */
    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.btn = btn;
    }

    /*
   * 时间间隔
   *
   * */
    @Override
    @SuppressLint("NewApi")
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);//设置不能点击
        // Integer division drops the remainder, so 59500 ms left shows "59s后可重发".
        String str = millisUntilFinished/1000+"s后可重发";
        btn.setText(str);//设置显示剩余时间
        btn.setBackgroundColor(ContextCompat.getColor(mActivity.getBaseContext(), R.color.mq_gray));
        // The text just set is read back into a SpannableString so its leading characters can be
        // colored before it is set again.
        Spannable span = new SpannableString(btn.getText().toString());//获取按钮上的文字
        // Opaque red in ARGB. The span covers characters 0 to 2, which are the digits for counts
        // of 10 to 99, or one digit plus "s" below 10, and the fixed suffix keeps the text long
        // enough for that range.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
        /**
         * public void setSpan(Object what, int start, int end, int flags) {
         * 主要是start跟end,start是起始位置,无论中英文,都算一个.
         * 从0开始计算起.end是结束位置,所以处理的文字,包含开始位置,但不包含结束位置.
         * flag有四种值
         * 其一:Sp.SPAN_INCLUSIVE_EXCLUSIVE 从起始下标到终了下标,包括起始位置
         * 不包括终了位置.
         * 其二:Sp.INCLUSIVE_INCLUSIVE 从起始下标到终了下标,全部包括在内
         * 其三:Sp.EXCLUSIVE_EXCLUSIVE 全部不包括在内
         * 其四:Sp.EXCLUSIVE_INCLUSIVE 不包括起始位置,但包括终了位置.
         * }
         */
        span.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        btn.setText(span);
    }

    /*
     * 计时完毕的方法
     *
     * */
    @Override
    @SuppressLint("NewApi")
    public void onFinish() {
        btn.setText("重新获取验证码");//重新给Button设置文字
        btn.setClickable(true);//设置可点击
        btn.setBackground(ContextCompat.getDrawable(mActivity.getBaseContext() ,R.drawable.bg_btn_code));
    }

}
