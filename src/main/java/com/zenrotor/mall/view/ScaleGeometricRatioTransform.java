/*
 * Glide bitmap transformation that scales an image so its width matches a given screen width,
 * keeping the aspect ratio. Images wider than 1000 pixels or wider than phoneWidth are scaled by
 * phoneWidth/width, and narrower ones are copied at their own size. The bitmap pool for the result
 * comes from Glide for the context passed to the constructor.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

/**
 * 说明：等比例转换展示宽度
 */
public class ScaleGeometricRatioTransform implements Transformation<Bitmap> {
    private int phoneWidth = 0;
    private WeakReference<Context> contextWeakReference;
    private Context mContext;
    BitmapPool mBitmapPool = null;

    public ScaleGeometricRatioTransform(int phoneWidth, Context context){
        this.contextWeakReference = new WeakReference<>(context);
        this.phoneWidth = phoneWidth;
        mContext = contextWeakReference.get();
        mBitmapPool = Glide.get(mContext).getBitmapPool();
    }
    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For example, phoneWidth 1080 and a 2160x1000 image give scale 0.5 and a 1080x500 result;
        // a 1200-wide image with phoneWidth 1440 is over 1000, so it is enlarged by 1.2.
        float scale = (float) phoneWidth/width;//获取放大倍数
        Matrix matrix = new Matrix();
        if (width > 1000){
            matrix.postScale(scale,scale); //长和宽放大缩小的比例
        } else if (width > phoneWidth){
            matrix.postScale(scale,scale); //长和宽放大缩小的比例
        } else {
            matrix.postScale(1, 1);
        }
        // Creates a new bitmap with the matrix applied and filtering on; outWidth and outHeight
        // play no part.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);//调整大小
        return BitmapResource.obtain(resizeBitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
