/*
 * Writes bitmaps to PNG files under a caller-given directory and builds circular avatars from
 * rectangular bitmaps. The two static methods share no state and can be called in any order.
 * savePhoto reports success only through the path it returns. toRoundBitmap returns a new bitmap
 * and only reads the one passed in.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 保存方法
     */
    public static String savePhoto(Bitmap bitmap,String path,String name){
        String saveDir = path;
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        String photoPath=null;
        if (sdCardExist) {
            File dir = new File(saveDir);
            // 检查目录，不存在则创建
            if (!dir.exists()) {
                // The mkdirs result is not checked. If the directory still cannot be made, opening
                // the stream throws FileNotFoundException and the method returns null.
                dir.mkdirs();
            }
            File file = new File(saveDir, name+".png");
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
                if (bitmap != null) {
                    // PNG is lossless, so the quality value 100 has no effect. photoPath is set
                    // only after compress reports success and the flush returns.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                        os.flush();
                        photoPath= file.getPath();// 路径
                    }

                }

            } catch (FileNotFoundException e) {
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // photoPath is still null on every failed path, including a null bitmap. In that
                // case the empty or partial file is removed here, after the stream has been
                // closed.
                if (photoPath == null) {
                    file.delete();
                }
            }
        }
        return photoPath;
    }
    /**
     * 获取圆角图片的方法
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom;
        if (width <= height) {
            // This is integer division, so an odd side such as 201 gives a radius of 100.
            roundPx = width / 2;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);
        final Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        // The new bitmap is cleared to fully transparent, so pixels outside the rounded rect stay
        // transparent in the result.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // This is set only after the mask is drawn. SRC_IN keeps the bitmap's pixels only where
        // the rounded rect left alpha, which cuts the image to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

}
