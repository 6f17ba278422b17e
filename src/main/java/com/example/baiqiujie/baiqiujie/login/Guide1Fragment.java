/*
 * Shows the first guide page as a full-screen image. createView inflates the layout and binds
 * guideImg1 with ButterKnife, then decodes the drawable and puts it in the view. The unbinder kept
 * from that bind is released in onDestroyView. The lifecycle hooks lazyLoad, initListener and
 * initView have empty bodies here.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.BaseFragment2;

import java.io.InputStream;

public class Guide1Fragment extends BaseFragment2 {


    ImageView guideImg1;
    Unbinder unbinder;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_guide1, container,false);
        // The bind must come before guideImg1 is touched on the next line, since that field is
        // null until then.
        unbinder = ButterKnife.bind(this, view);
        guideImg1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        getBitmapForImgResourse(getContext(),R.drawable.yindao1,guideImg1);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown; a rebuilt view rebinds in createView, so bind and unbind
        // stay paired.
        unbinder.unbind();
    }

    /**
     * 根据图片资源id解码出bitmap并设置给控件
     * @param imgresourse   图片资源id
     * @param imgView  控件
     */
    public void getBitmapForImgResourse(Context context, int imgresourse ,ImageView imgView){
        // Any failure while opening or decoding is swallowed, and the image view is left
        // unchanged.
        try{
            InputStream is = context.getResources().openRawResource(imgresourse);
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel and sample size 1 keeps full resolution, so a
            // 1080x1920 image takes 1080*1920*2 = 4,147,200 bytes, half of what ARGB_8888 would
            // take.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize=1;
            Bitmap pressentBitmap = BitmapFactory.decodeStream(is, null, options);
            // A null result means the stream could not be decoded; the view is then left as it
            // was.
            if(pressentBitmap!=null) {
                if(imgView!=null) {
                    imgView.setImageBitmap(pressentBitmap);
                }
            }
            is.close();
        }
        catch(Exception e){

        }
    }
}
