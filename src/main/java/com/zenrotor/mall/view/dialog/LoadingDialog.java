package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;

/**
 * Small dialog with a spinner and a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvLoadingText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        tvLoadingText = findViewById(R.id.tv_loading_text);
    }

    public void setLoadingText(String text) {
        tvLoadingText.setText(text);
    }
}
