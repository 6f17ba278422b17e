/*
 * Adapts a Glide bitmap target to ImageWatcher's LoadCallback, forwarding each Glide load event
 * one to one: the callback sees the start, then either a ready drawable or a failure.
 */
package com.zenrotor.mall.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Hands a Glide bitmap load to ImageWatcher's callback.
 */
public class GlideSimpleTarget extends SimpleTarget<Bitmap> {

    private final ImageWatcher.LoadCallback loadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        loadCallback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The bitmap is wrapped using the system Resources, so its density comes from the system
        // display metrics; the transition argument is ignored.
        loadCallback.onResourceReady(new BitmapDrawable(Resources.getSystem(), resource));
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        loadCallback.onLoadFailed(errorDrawable);
    }
}
