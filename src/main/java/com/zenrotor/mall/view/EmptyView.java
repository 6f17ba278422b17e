/*
 * Placeholder view for empty screens that inflates a layout with an image, a title, a description
 * and a button, filled through setters or the chained Builder. Each text setter ignores null or
 * empty input; otherwise it sets the text and makes that view visible. Parts left unset keep
 * whatever visibility the layout gives them. A button tap is passed to the OnBtnClickListenner set
 * by btnClick or setOnBtnClickListenner.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;

public class EmptyView extends RelativeLayout {
    private Context mContext;
    private ImageView imgEmpty;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView btnJump;
    private OnBtnClickListenner onBtnClickListenner;

    public EmptyView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so match-parent layout params are set by hand before the view
        // is added to this layout.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(layoutParams);
        this.imgEmpty = (ImageView) v.findViewById(R.id.img_empty);
        this.tvTitle = (TextView) v.findViewById(R.id.tv_title);
        this.tvDesc = (TextView) v.findViewById(R.id.tv_desc);
        this.btnJump = (TextView) v.findViewById(R.id.btn_empty);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener directly, so it has to be set before the user can tap the
                // button.
                onBtnClickListenner.onClick();
            }
        });
        addView(v);
    }

    public void setEmptyLogo(int logo) {
        imgEmpty.setImageResource(logo);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
    }

    public void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
            tvDesc.setVisibility(VISIBLE);
        }
    }

    public void setBtnJump(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            btnJump.setText(txt);
            btnJump.setVisibility(VISIBLE);
            // The button is enabled only once it gets a label; null or empty text leaves its
            // visibility and enabled state as they were.
            btnJump.setEnabled(true);
        }
    }

    public void setOnBtnClickListenner(OnBtnClickListenner onBtnClickListenner) {
        this.onBtnClickListenner = onBtnClickListenner;
    }

    /**
     * Wraps one EmptyView created up front, and each call changes that instance at once. build
     * returns that same object, so calling build twice gives the same view.
     */
    public static class Builder {
        private EmptyView emptyView;

        public Builder(Context context) {
            emptyView = new EmptyView(context);
        }

        public Builder logo(int logo) {
            emptyView.setEmptyLogo(logo);
            return this;
        }

        public Builder title(String title) {
            emptyView.setTitle(title);
            return this;
        }

        public Builder desc(String desc) {
            emptyView.setDesc(desc);
            return this;
        }

        public Builder btnText(String txt) {
            emptyView.setBtnJump(txt);
            return this;
        }

        public Builder btnClick(OnBtnClickListenner onBtnClickListenner) {
            emptyView.setOnBtnClickListenner(onBtnClickListenner);
            return this;
        }

        public EmptyView build() {
            return emptyView;
        }
    }

    /**
     * Callback for the button tap; it takes no arguments.
     */
    public interface OnBtnClickListenner {
        void onClick();
    }
}
