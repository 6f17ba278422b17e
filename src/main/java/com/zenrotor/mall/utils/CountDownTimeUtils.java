package com.zenrotor.mall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for the "get code" button: disabled and showing the seconds left while it runs,
 * enabled again with its text restored when it ends.
 */
public class CountDownTimeUtils extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public CountDownTimeUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
