// Stand-in for progresslibrary's MaskProgressLayout: a grid of the added images, videos and recordings with close marks and an add tile.
package com.zhongjh.progresslibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real MaskProgressLayout, which draws an upload progress mask over each item, this
 * stub shows no progress: adding files only rebuilds the grid and then calls onItemStartUploading
 * once for each new item.
 */
public class MaskProgressLayout extends GridLayout {

    private final ArrayList<MultiMediaView> images = new ArrayList<>();
    private final ArrayList<MultiMediaView> videos = new ArrayList<>();
    private final ArrayList<MultiMediaView> audios = new ArrayList<>();
    private MaskProgressLayoutListener listener;

    public MaskProgressLayout(Context context) {
        this(context, null);
    }

    public MaskProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        refresh();
    }

    public void setMaskProgressLayoutListener(MaskProgressLayoutListener listener) {
        this.listener = listener;
    }

    public ArrayList<MultiMediaView> getImages() {
        return images;
    }

    public ArrayList<MultiMediaView> getVideos() {
        return videos;
    }

    public void addImagesStartUpload(List<String> paths) {
        add(images, 0, paths);
    }

    public void addVideoStartUpload(List<String> paths) {
        add(videos, 1, paths);
    }

    /** The tile shows the recording's file name; length is not shown. */
    public void addAudioStartUpload(String filePath, int length) {
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        add(audios, 2, paths);
    }

    public void onRemoveItemImage(int position) {
        images.remove(position);
        refresh();
    }

    private void add(List<MultiMediaView> list, int type, List<String> paths) {
        List<MultiMediaView> added = new ArrayList<>();
        for (String path : paths) {
            MultiMediaView item = new MultiMediaView(type, path);
            list.add(item);
            added.add(item);
        }
        refresh();
        for (MultiMediaView item : added) {
            if (listener != null) {
                listener.onItemStartUploading(item);
            }
        }
    }

    private void refresh() {
        removeAllViews();
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        List<MultiMediaView> all = new ArrayList<>(images);
        all.addAll(videos);
        all.addAll(audios);
        for (MultiMediaView item : all) {
            List<MultiMediaView> list = item.getType() == 0 ? images : item.getType() == 1 ? videos : audios;
            item.setPosition(list.indexOf(item));
            FrameLayout tile = new FrameLayout(getContext());
            View content;
            if (item.getType() == 2) {
                TextView audio = new TextView(getContext());
                audio.setText("录音 " + new File(item.getPath()).getName());
                audio.setGravity(Gravity.CENTER);
                content = audio;
            } else {
                ImageView picture = new ImageView(getContext());
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(item.getPath()).into(picture);
                content = picture;
            }
            content.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemImage(v, item);
                }
            });
            tile.addView(content, new FrameLayout.LayoutParams(size, size));
            TextView close = new TextView(getContext());
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0x88000000);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> {
                list.remove(item);
                refresh();
                if (listener != null) {
                    listener.onItemClose(v, item);
                }
            });
            tile.addView(close, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            addView(tile, new LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(0xFFEEEEEE);
        add.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAdd(v, null, images.size(), videos.size(), audios.size());
            }
        });
        addView(add, new LayoutParams(new ViewGroup.LayoutParams(size, size)));
    }
}
