/*
 * Shows the last guide page: a full-screen image and a button that leaves the guide. createView
 * inflates the layout, binds the views, loads the drawable and opens the shared-preferences helper
 * under the name "baiqiujie". The button's click calls onViewClicked, which starts
 * MainPageActivity, finishes the host activity and stores "sfno1" as "true". onCreateView
 * overrides the base version and binds once more on the view the base returns, keeping that
 * unbinder separately.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.BaseFragment2;

import java.io.InputStream;

public class Guide3Fragment extends BaseFragment2 {

    ImageView guideImg3;
    TextView guideBtn;
    Unbinder unbinder;
    /**
     * Holds the binder from onCreateView; onDestroyView releases only the one in unbinder.
     */
    Unbinder unbinder1;

    private SharedPreferencesHelper sharedPreferencesHelper;
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide3, container,false);
        // guideImg3 and guideBtn are null until this bind; the image load below depends on it.
        unbinder = ButterKnife.bind(this, view);
        getBitmapForImgResourse(getContext(),R.drawable.yindao3,guideImg3);
        guideImg3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Created per view creation; onViewClicked needs it, so a click can only be handled after
        // createView has run.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),"baiqiujie");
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
        unbinder.unbind();
    }

    /**
     * 根据图片资源id解码出bitmap并设置给控件
     * @param imgresourse   图片资源id
     * @param imgView  控件
     */
    public void getBitmapForImgResourse(Context context, int imgresourse ,ImageView imgView){
        // Any exception during open or decode is swallowed, and the view keeps whatever it showed
        // before.
        try{
            InputStream is = context.getResources().openRawResource(imgresourse);
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 at sample size 1 costs 2 bytes per pixel, so 1080x1920 comes to 4,147,200
            // bytes.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize=1;
            Bitmap pressentBitmap = BitmapFactory.decodeStream(is, null, options);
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

    /**
     * Binds the view the base class returns to this fragment again and keeps that unbinder in
     * unbinder1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Starts the main page, then finishes the activity hosting the guide so back does not return
     * to it.
     */
    public void onViewClicked() {
        startActivity(new Intent(getContext(), MainPageActivity.class));
        getActivity().finish();
        // Records "sfno1" = "true" in the "baiqiujie" preferences; getActivity() must still be
        // non-null when this method runs, since finish() is called on it first.
        sharedPreferencesHelper.put("sfno1","true");
    }
}
