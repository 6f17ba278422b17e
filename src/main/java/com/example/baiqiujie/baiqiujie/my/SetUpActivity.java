/*
 * A settings screen that shows the cache size and lets the user clear the cache, open pages in
 * AllH5Activity, open the feedback and safety-center screens, and log out. onCreate binds the
 * views, registers the activity with ActivityManager, and loads the stored session values from
 * shared preferences. onViewClicked, which the binding class attaches to each clickable view,
 * chooses an action by view id. Logout uses login_time as read in onCreate, so onCreate must run
 * before any click.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.activity.SafetyCenterActivity;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.CacheUtil;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetUpActivity extends AppCompatActivity {

    Button setupBtn;//退出登陆按钮


    AutoRelativeLayout setupRl;
    TextView setupQchc;//缓存大小
    ImageView setupGoback;
    Toolbar setupToolbar;
    AutoRelativeLayout setupRl1;
    AutoRelativeLayout setupRl2;
    AutoRelativeLayout setupRl3;
    AutoRelativeLayout setupKdzx;
    AutoRelativeLayout arlProvacyPolicy;
    private String user_id;
    private String token,token_type;
    /**
     * Defaults to 0 when nothing is stored; it is passed to JPush deleteAlias as the request
     * sequence number.
     */
    private int login_time;
    /**
     * One Intent field is reused by every navigation case, and each case overwrites it.
     */
    private Intent intent;
    private String url = StringUtils.jiekouqianzui+"/system/settings";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        // Registering here lets ActivityManager's exit() reach this activity during logout.
        ActivityManager.getInstance().addActivity(this);
    user_id= (String) SharedPreferencesHelper.getInstance(this).getSharedPreference("id","");
        token= (String) SharedPreferencesHelper.getInstance(this).getSharedPreference("token","");
        token_type= (String) SharedPreferencesHelper.getInstance(this).getSharedPreference("token_type","");
        // The stored value is cast to int, so a value of another type under "login_time" throws a
        // ClassCastException.
        login_time= (int) SharedPreferencesHelper.getInstance(this).getSharedPreference("login_time",0);
        // If reading the cache size fails, the exception is only printed and the label keeps its
        // layout text.
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            setupQchc.setText(totalCacheSize);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Public because the binding's listeners call it; ids with no case fall through and nothing
     * happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setup_goback:
                finish();
                break;
            case R.id.arl_privacy_policy:
                // The page address and the title travel as the "url" and "title" extras.
                intent = new Intent(this,AllH5Activity.class);
                intent.putExtra("url","http://backend.example/#/privacyForApp");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
            // Logout clears the push alias, finishes the activities in both registries, wipes the
            // preferences, and then starts the main page.
            case R.id.setup_btn://退出登陆
                //注销极光推送别名
                JPushInterface.deleteAlias(this,login_time);
                ActivityManager.getInstance().exit();
                ActivityStackManager.getAppInstance().finishAllActivity();
                // Everything is cleared, then "sfno1" is written back as "true" so that key is
                // still set after logout.
                SharedPreferencesHelper.getInstance(this).clear();
                SharedPreferencesHelper.getInstance(this).put("sfno1","true");
                Logger.d(SharedPreferencesHelper.getInstance(this).getSharedPreference("token",""));
                Logger.d(SharedPreferencesHelper.getInstance(this).getSharedPreference("token_type",""));
                // The main page is started before this activity finishes.
                MainPageActivity.jumpMainPageActivity(this);
                finish();

                break;
            case R.id.setup_rl1://清除缓存
                // The size is read again after clearing so the label shows what is left.
                CacheUtil.clearAllCache(this);
                try {
                    Toast.makeText(this, "清除缓存成功", Toast.LENGTH_LONG).show();
                    String totalCacheSize = CacheUtil.getTotalCacheSize(this);
                    setupQchc.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setup_rl2://意见反馈
                 // Reuses the shared intent field.
                 intent = new Intent(this,YjfkActivity.class);
                startActivity(intent);
                break;
            case R.id.setup_rl3://关于
                intent = new Intent(this,AllH5Activity.class);
                intent.putExtra("url","http://backend.example/#/aboutForApp");
                intent.putExtra("title","关于示例应用");
                startActivity(intent);
                break;
            case R.id.setup_kdzx://安全中心
                // Navigation goes through the target class's static helper rather than an Intent
                // built here.
                SafetyCenterActivity.jumpSafetyCenterActivity(this);
                break;

        }
    }


}
