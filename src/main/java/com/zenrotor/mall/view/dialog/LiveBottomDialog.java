/*
 * A bottom popup with three seek bars for beauty, white and redden levels that reports every
 * change to a callback. The constructor stores the starting levels, and init applies them to the
 * bars, then attaches the listeners. Whichever bar moves, its listener reads the other two bars
 * live and sends all three progress values, each divided by 100, so the callback always receives a
 * full triple rather than a single changed value.
 */
package com.zenrotor.mall.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.example.baiqiujie.baiqiujie.R;

public class LiveBottomDialog extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;
    //view
    private SeekBar skBeautyLevel;
    private SeekBar skWhiteLevel;
    private SeekBar skReddenLevel;

    //接口
    private OnBeautyChangeListenner onBeautyChangeListenner;
    //数据
    private int defaultBeauty;
    private int defaultWhite;
    private int defaultRedden;

    public LiveBottomDialog(Context context, OnBeautyChangeListenner onBeautyChangeListenner, int beauty, int white, int redden) {
        super(context);
        this.context = context;
        this.onBeautyChangeListenner = onBeautyChangeListenner;
        defaultBeauty = beauty;
        defaultWhite = white;
        defaultRedden = redden;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dailog_live_bottom, null);
        setContentView(view);
        setOutsideTouchable(true); // 设置点击外部可以取消
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed height of 300 pixels, independent of screen density.
        setHeight(300);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.drawable_bottom_sheet));

        skBeautyLevel = (SeekBar) view.findViewById(R.id.sb_beauty_level);
        skWhiteLevel = (SeekBar) view.findViewById(R.id.sb_beauty_white);
        skReddenLevel = (SeekBar) view.findViewById(R.id.sb_beauty_redden);

        // The progress is set before the listeners are attached below, so these starting values do
        // not trigger onChange.
        skBeautyLevel.setProgress(defaultBeauty);
        skWhiteLevel.setProgress(defaultWhite);
        skReddenLevel.setProgress(defaultRedden);

        skBeautyLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This fires for drags and programmatic changes alike, since the fromUser flag is
                // ignored. For example, beauty at 50, white at 30 and redden at 0 report 0.5f,
                // 0.3f and 0f.
                onBeautyChangeListenner.onChange(i / 100f, skWhiteLevel.getProgress() / 100f, skReddenLevel.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        skWhiteLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same as the beauty listener, with the moving value in the middle position.
                onBeautyChangeListenner.onChange(skBeautyLevel.getProgress() / 100f, i / 100f, skReddenLevel.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        skReddenLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same pattern, with the moving value in the last position.
                onBeautyChangeListenner.onChange(skBeautyLevel.getProgress() / 100f, skWhiteLevel.getProgress() / 100f, i / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void onDismiss() {
        dismiss();
    }

    //接口回调
    public interface OnBeautyChangeListenner {
        /**
         * Each value is a bar's progress divided by 100.
         */
        void onChange(float beautyValue, float whiteValue, float reddenValue);
    }
}
