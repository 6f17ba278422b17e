/*
 * Security-settings screen whose one action deletes the account after two confirmation dialogs.
 * onCreate reads the stored user id, token parts and login_time once, and the click handler uses
 * them to send a PUT logout request for that member. On an HTTP 200 reply it removes the push
 * alias and calls ActivityManager's exit. It then wipes the stored preferences, writes one flag
 * back and opens the login screen.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AqzxActivity extends AppCompatActivity {
    /**
     * Package-visible so the generated binding class can assign these views.
     */
    Button setupBtnZhuxiao;
    ImageView aqzxGoback;
    Toolbar aqzxToolbar;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String user_id,token,token_type;
    private int login_time;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqzx);
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        // Empty strings are the fallback when nothing is stored; an empty id would put
        // "/member//logout" in the request path.
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // The stored value is cast to int; it is later passed as the sequence argument when the
        // push alias is removed.
        login_time = (int)sharedPreferencesHelper.getSharedPreference("login_time", 0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aqzx_goback:
                finish();
                break;
            case R.id.setup_btn_zhuxiao:
                // The confirm button of the first dialog only opens a second dialog. The request
                // is sent only after both are confirmed, and either cancel button does nothing.
                SelectDialog.show(this, "警告！", "注销账号将无法登录", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SelectDialog.show(AqzxActivity.this, "警告！再次确认", "注销账号将无法登录", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Inside the nested listener, `this` is the anonymous listener, so
                                // that object becomes the request tag. The header value is
                                // token_type and token joined with no separator, so any space must
                                // already be part of the stored token_type.
                                OkGo.<String>put(StringUtils.jiekouqianzui + "/member/" + user_id + "/logout")
                                        .tag(this)
                                        .headers(StringUtils.head, token_type + token)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                // Only status 200 is acted on; any other outcome
                                                // leaves the screen as it is, with no message.
                                                if (response.code() == 200) {
                                                    JPushInterface.deleteAlias(AqzxActivity.this, login_time);
                                                    ActivityManager.getInstance().exit();
                                                    // clear() runs before put(), so "sfno1" is written
                                                    // back after the wipe instead of being erased by it.
                                                    sharedPreferencesHelper.clear();
                                                    sharedPreferencesHelper.put("sfno1","true");
                                                    intent = new Intent(AqzxActivity.this,LoginActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        });
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
        }
    }
}
