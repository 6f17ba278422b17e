/*
 * Shows the second guide page as a full-screen image. createView inflates the page layout and
 * binds guideImg2, then decodes the drawable into that view and sets center-crop scaling.
 * onDestroyView releases the unbinder kept from that bind. The other lifecycle hooks do nothing
 * here beyond the base class's refresh.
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

public class Guide2Fragment extends BaseFragment2  {

    ImageView guideImg2;
    Unbinder unbinder;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guide2, container, false);
        // Must run before guideImg2 is read below; the returned unbinder is held for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        getBitmapForImgResourse(getContext(),R.drawable.yindao2,guideImg2);
        // The scale type is set after the bitmap here; both are in place before the view is
        // returned, so the first draw uses center-crop.
        guideImg2.setScaleType(ImageView.ScaleType.CENTER_CROP);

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
        // Pairs with the bind in createView for each view the fragment creates.
        unbinder.unbind();
    }
    /**
     * 根据图片资源id解码出bitmap并设置给控件
     * @param imgresourse   图片资源id
     * @param imgView  控件
     */
    public void getBitmapForImgResourse(Context context, int imgresourse ,ImageView imgView){
        // Exceptions from opening or decoding are caught and ignored, so a failed load leaves the
        // view's old content.
        try{
            InputStream is = context.getResources().openRawResource(imgresourse);
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // With 2 bytes per pixel at full size, a 720x1280 image needs 720*1280*2 = 1,843,200
            // bytes.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize=1;
            Bitmap pressentBitmap = BitmapFactory.decodeStream(is, null, options);
            // A null bitmap, from data that cannot be decoded, is skipped, and so is a null target
            // view.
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
