/*
 * Runs the main screen: a five-tab bottom bar whose fragments, titles and icons are matched by
 * position, so index 2 is the diary tab and indices 3 and 4 need a login. Tab clicks go through
 * clickTabItem. On index 2 it asks the presenter to mark the diary as read, and on indices 3 and 4
 * it sends users who are not logged in to the login screen. The presenter's diary-read flag
 * decides the hint dot on index 2, through setIPDiaryMsgDotVisiable and diaryReadSuccess. EventBus
 * events tagged "my_tag" switch tabs from elsewhere while the activity sits between onCreate and
 * onDestroy.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.contact.MainView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.module.main.fragment.HomePageFragment;
import com.zenrotor.mall.module.main.fragment.IPDiaryFragment;
import com.zenrotor.mall.module.main.fragment.MallPageFragment;
import com.zenrotor.mall.module.main.fragment.MeFragment;
import com.zenrotor.mall.module.main.fragment.ShoppingCartFragment;
import com.zenrotor.mall.module.main.presenter.MainPresenter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.MPermissionUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainPageActivity extends KBaseActivity<MainPresenter> implements MainView {

    /**
     * Assigned by MainPageActivity_ViewBinding from R.id.enb_main and set back to null by its
     * unbind.
     */
    EasyNavigationBar enbMain;
    /**
     * The arrays and fragmentList are read by position, so entry i of each belongs to the same tab
     * and all five must stay in the same order.
     */
    private String[] titles = new String[]{"首页", "商城", "IP日记", "购物车", "我的"};
    private int normalIcon[] = new int[]{R.mipmap.ic_tab_normal_home, R.mipmap.ic_tab_normal_mall, R.mipmap.ic_tab_normal_ip_diary, R.mipmap.ic_tab_normal_carts, R.mipmap.ic_tab_normal_me};
    private int selectIcon[] = new int[]{R.mipmap.ic_tab_select_main, R.mipmap.ic_tab_select_mall, R.mipmap.ic_tab_select_ip_diary, R.mipmap.ic_tab_select_carts, R.mipmap.ic_tab_select_me};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    private long firstPressedTime;

    public static void jumpMainPageActivity(Activity context) {
        context.startActivity(new Intent(context, MainPageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without this call updateUserWithTag never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The order of these adds must match titles and the icon arrays, and clickTabItem's
        // indices depend on it.
        fragmentList.add(new HomePageFragment());
        fragmentList.add(new MallPageFragment());
        fragmentList.add(new IPDiaryFragment());
        fragmentList.add(new ShoppingCartFragment());
        fragmentList.add(new MeFragment());

        enbMain.titleItems(titles)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .build();

        // The bar gets clickTabItem's result back, which is true only when the login redirect has
        // just been started.
        enbMain.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                return clickTabItem(position);
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });
    }

    /**
     * Returns true only for index 3 or 4 when the user is not logged in; for example index 4 when
     * logged out calls goToLogin and returns true, while index 2 and all other indices return
     * false.
     */
    private boolean clickTabItem(int index) {
        switch (index) {
            case 2:
                // The null check covers the case where no diary-read bean is held yet, which would
                // otherwise throw.
                if (presenter.getDiaryReadBean() != null && presenter.getDiaryReadBean().isReadDiaryFlag()) {
                    presenter.diaryRead();
                }
                break;
            case 3:
            case 4:
                if (!BQJSPUtils.isLogin(this)) {
                    goToLogin();
                    return true;
                }
                break;
        }
        return false;
    }

    private void goToLogin() {
        // Clear must come before the put, or it would erase the "sfno1" entry just written.
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        LoginActivity.jumpLoginActivity(this);
        // Finishing removes the main page, so the login screen does not lead back to it.
        finish();
    }

    @Override
    protected void initData() {
        presenter.requestPermissions();
        presenter.getdiaryReadFlag();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_page;
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 gives
        // 1500 < 2000 and exits, while one at 12500 shows the toast again and stores the new time.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            finish();
            System.exit(0);
        } else {
            ToastUtils.showShortToast(this, "再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setIPDiaryMsgDotVisiable(DiaryReadBean diaryReadBean) {
        // Needs a non-null bean; a false flag clears both the message point and the hint dot on
        // index 2.
        if (diaryReadBean.isReadDiaryFlag()) {
            enbMain.setHintPoint(2, true);
        } else {
            enbMain.clearMsgPoint(2);
            enbMain.setHintPoint(2, false);
        }
    }

    @Override
    public void diaryReadSuccess() {
        enbMain.clearMsgPoint(2);
        enbMain.setHintPoint(2, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only Event_Easy events posted with the tag "my_tag" reach this, on the posting thread;
     * xuanze is used as the tab index.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "my_tag")
    private void updateUserWithTag(Event_Easy eventUser) {
        Log.d("clgdj", eventUser.xuanze + "");
        enbMain.selectTab(eventUser.xuanze, false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissionUtils gets the result before the base class does.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a tap outside the focused input hides the keyboard, and
        // the tap is swallowed when hiding succeeds.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                boolean hideSuccess = SfyC.hideInputMethod(this, v, this);
                if (hideSuccess) {
                    //如果收起键盘的话，本次事件终止，不再进行分发。
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
