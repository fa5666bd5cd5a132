/*
 * DialogFragment that shows an amount and a six-digit password field. setPrice has to be called
 * before the view is created, because the text is copied into tv_pay_price only in onCreateView. A
 * TextWatcher reports the digits as an int to the listener once the field holds six characters.
 */
package com.sollerel.ehuigou.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sollerel.ehuigou.R;

/**
 * 提现密码输入框: 输满6位后回调
 */
public class PayDialog extends DialogFragment {

    /**
     * Copied into the view once, in onCreateView; a later setPrice does not change the shown
     * amount.
     */
    private String price;
    private OnPasswordListener onPasswordListener;

    public interface OnPasswordListener {
        void onFinish(int password);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Must be set before the sixth digit is typed, or that entry is not reported.
     */
    public void setOnPasswordListener(OnPasswordListener onPasswordListener) {
        this.onPasswordListener = onPasswordListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded rather than shown as a dialog, and the
        // feature must be requested before the content is added.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_pay_price);
        tvPrice.setText(price);
        PasswordInputView passwordView = (PasswordInputView) view.findViewById(R.id.pay_password);
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six is the field's length limit, so the callback fires on the sixth digit; for
                // example, "123456" is passed as 123456, and deleting one digit and typing it
                // again fires the callback again.
                if (s.length() == 6 && onPasswordListener != null) {
                    onPasswordListener.onFinish(Integer.parseInt(s.toString()));
                }
            }
        });
        return view;
    }
}
