/*
 * Shows one team member's detail: a masked or plain name, the avatar, and a list of that member's
 * sales orders. onCreate loads the stored credentials and the intent extras t21id, headimg, title
 * and type, then sets the title, loads the avatar, and starts the request in gi. The request
 * callback builds the RecyclerView's layout manager and adapter only when a 200 response arrives.
 * onDestroy cancels any request tagged with this activity, so a late callback does not touch a
 * finished screen.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.view.EmptyView;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.TeamXqAdapter;
import com.example.baiqiujie.baiqiujie.bean.TeamXqBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamXqActivity extends AppCompatActivity {

    @BindView(R.id.teamxq_goback)
    ImageView teamxqGoback;
    @BindView(R.id.teamxq_title)
    TextView teamxqTitle;
    @BindView(R.id.teamxq_toolbar)
    Toolbar teamxqToolbar;
    @BindView(R.id.teamxq_headimg)
    CircleImageView teamxqHeadimg;
    @BindView(R.id.teamxq_rv)
    RecyclerView teamxqRv;
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token;
    private String userid;
    private String token_type;
    /**
     * Member id sent as the subMemberId query parameter.
     */
    private String t21id;
    private String headimg;
    private String title;
    /**
     * Read from the intent with default 1; only the value 2 turns on name masking in buildTitle.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_xq);
        ButterKnife.bind(this);
        // Registers this screen with the app's ActivityManager singleton.
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        t21id = getIntent().getStringExtra("t21id");
        headimg = getIntent().getStringExtra("headimg");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);
        buildTitle();
        Glide.with(context).load(headimg).into(teamxqHeadimg);
        gi();
    }

    // type 2 masks the middle of the member's name
    private void buildTitle() {
        // Masking examples: "A" stays "A", "AB" becomes "A*", "ABC" becomes "A*C", "ABCD" becomes
        // "A**D", and five or more characters keep the first two and last two, so "ABCDEF" becomes
        // "AB***EF". When IsEmpty reports the title as empty, the title view is not set at all.
        if (type == 2) {
            if (!IsEmpty.isEmpty(title)) {
                if (title.length() < 2) {
                    teamxqTitle.setText(title);
                } else {

                    if (title.length() == 2) {

                        String substring = title.substring(0, 1);
                        teamxqTitle.setText(substring + "*");
                    } else if (title.length() == 3) {
                        String substring = title.substring(0, 1);
                        String substring1 = title.substring(title.length() - 1);
                        teamxqTitle.setText(substring + "*" + substring1);
                    } else if (title.length() == 4) {
                        String substring = title.substring(0, 1);
                        String substring1 = title.substring(title.length() - 1);
                        teamxqTitle.setText(substring + "**" + substring1);
                    } else {
                        String substring = title.substring(0, 2);
                        String substring1 = title.substring(title.length() - 2);
                        teamxqTitle.setText(substring + "***" + substring1);
                    }
                }

            }
        } else {
            teamxqTitle.setText(title);
        }
    }

    private void gi() {
        // Requests only page 1 with page size 100, so a member with more rows shows at most the
        // first 100; there is no further paging.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/agent/" + userid + "/subsales").tag(this)
                .headers(StringUtils.head, token_type + token)
                .params("subMemberId", t21id)
                .params("pageIndex", "1")
                .params("pageSize", "100")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-200 status leaves the list without an adapter and shows no
                        // message.
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            TeamXqBean teamXqBean = gson.fromJson(response.body(), TeamXqBean.class);
                            teamxqRv.setLayoutManager(new LinearLayoutManager(context));
                            // Assumes getData() is present in any 200 body; the rows list is
                            // handed straight to the adapter.
                            TeamXqAdapter teamXqAdapter = new TeamXqAdapter(R.layout.insidexs_item, teamXqBean.getData().getRows());
                            EmptyView emptyView = new EmptyView.Builder(TeamXqActivity.this)
                                    .logo(R.mipmap.ic_empty_data) // 设置 EmptyView 图标
                                    .title("对不起，该成员没有任何销售订单~") // 设置 EmptyView 标题文字
                                    .build();
                            // The empty view takes the list's place when the member has no rows.
                            teamXqAdapter.setEmptyView(emptyView);
                            teamxqRv.setAdapter(teamXqAdapter);
                        }
                    }
                });
    }

    @OnClick(R.id.teamxq_goback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity so that onSuccess cannot run after the views
        // are gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
