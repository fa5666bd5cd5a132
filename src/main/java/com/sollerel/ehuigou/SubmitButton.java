/*
 * Button subclass with no added behaviour; its constructors pass straight through so layouts can
 * inflate it with attributes and a style.
 */
package com.sollerel.ehuigou;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 提交按钮 (布局中使用)
 */
public class SubmitButton extends Button {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
