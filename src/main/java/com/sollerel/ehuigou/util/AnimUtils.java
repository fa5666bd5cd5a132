/*
 * Factory methods returning new 500 ms TranslateAnimation objects for sliding views; each call
 * creates a fresh animation, so views never share one.
 */
package com.sollerel.ehuigou.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    /**
     * 向下移出的动画
     */
    public static TranslateAnimation moveToViewBottom() {
        // Arguments pair fromX, toX, fromY, toY; here Y runs from 0 to 1.0 of the view's own
        // height, sliding it fully below its place.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 平移动画
     */
    public static TranslateAnimation moveToViewRight() {
        // X ends at 0.8 of the parent's width, so on a 1000 px wide parent the view slides 800 px
        // right, then jumps back when done.
        TranslateAnimation mHiddenAction= new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.8f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        mHiddenAction.setDuration(500);    //时间
        mHiddenAction.setFillAfter(false);   //控件位置是否停留在动画结束的位置
        mHiddenAction.setRepeatCount(0);    //设置动画是否重复执行
        return mHiddenAction;
    }

    /**
     * 从下方移回原位的动画
     */
    public static TranslateAnimation moveToViewLocation(){
        // Reverse of moveToViewBottom: starts one own height below and ends at the original place.
        TranslateAnimation mHiddenAction= new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
}
