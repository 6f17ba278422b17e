/*
 * Hosts the three guide fragments in a ViewPager. onCreate sets the layout, binds guideVp and
 * registers this activity with the app's ActivityManager singleton, then builds the pager. The
 * fragments are created once as fields and handed in order to FragmentAdapter2. The pager starts
 * on the first page.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter2;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    ViewPager guideVp;

    private List<Fragment> fragments = new ArrayList<>();
    private Guide1Fragment guide1Fragment = new Guide1Fragment();
    private Guide2Fragment guide2Fragment = new Guide2Fragment();
    private Guide3Fragment guide3Fragment = new Guide3Fragment();
    /**
     * Filled with three empty strings in initview but not passed to the adapter.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must follow setContentView; the views it binds exist only after the layout is set.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);

        initview();
    }

    private void initview() {
        titles.add("");
        titles.add("");
        titles.add("");
        fragments.add(guide1Fragment);
        fragments.add(guide2Fragment);
        fragments.add(guide3Fragment);
        // List order sets the page order: page 0 is Guide1Fragment, page 2 is Guide3Fragment.
        FragmentAdapter2 adapter = new FragmentAdapter2(getSupportFragmentManager(), fragments);
        guideVp.setAdapter(adapter);
        guideVp.setCurrentItem(0);
        // Keeps one page on each side alive. On page 2, page 0 is outside the limit, so its view
        // can be destroyed, which runs onDestroyView and its unbind.
        guideVp.setOffscreenPageLimit(1);
    }


}
