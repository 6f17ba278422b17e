package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.ChatViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: one zoomable page per URL of the "imageUrls" extra, opened at the
 * "position" extra. That extra is an index, or one of the URLs themselves (the goods details
 * banner passes the tapped image's path). The fields are filled by ShowItemsPicActivity_ViewBinding.
 */
public class ShowItemsPicActivity extends AppCompatActivity {

    ViewPager mViewPager;
    ImageView chatShowGoback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_items_pic);
        ButterKnife.bind(this);

        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        List<View> views = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            views.add(LayoutInflater.from(this).inflate(R.layout.chat_show_load_image_item, mViewPager, false));
        }
        mViewPager.setAdapter(new ChatViewPagerAdapter(this, views, imageUrls));

        Object position = getIntent().getExtras().get("position");
        int index = position instanceof Integer ? (Integer) position : imageUrls.indexOf(position);
        mViewPager.setCurrentItem(Math.max(0, index));
    }

    public void onViewClicked(View view) {
        finish();
    }
}
