/*
 * Shows the progress of the user's application, fetched by user id, and offers the next action for
 * it. onCreate loads the id and the two token parts from the "baiqiujie" preferences, then calls
 * gi to request the process record. The callback in gi fills the timeline rows according to the
 * returned status. For an "applying" record, gixiugai wires the cancel and edit buttons with the
 * record's applyId: cancel runs gidelete, and edit fetches the submitted details and reopens
 * SqFxs2Activity. For a "failed" record, a restart button leads back to SqFxsActivity, and every
 * request sends the same header value built from token_type followed by token.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.CxFxsLcBean;
import com.example.baiqiujie.baiqiujie.bean.PutXgFxsBean;
import com.example.baiqiujie.baiqiujie.bean.SqFxsxxBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import okhttp3.RequestBody;

public class SqFxs3Activity extends AppCompatActivity {

    @BindView(R.id.fxssq3_goback)
    ImageView fxssq3Goback;
    @BindView(R.id.fxssq3_toolbar)
    Toolbar fxssq3Toolbar;
    @BindView(R.id.fxssq3_wyimg1)
    ImageView fxssq3Wyimg1;
    @BindView(R.id.fxssq3_tabrl1)
    AutoRelativeLayout fxssq3Tabrl1;
    @BindView(R.id.fxssq3_wyimg2)
    ImageView fxssq3Wyimg2;
    @BindView(R.id.fxssq3_tabrl2)
    AutoRelativeLayout fxssq3Tabrl2;
    @BindView(R.id.fxssq3_wyimg3)
    ImageView fxssq3Wyimg3;
    @BindView(R.id.fxssq3_tabrl3)
    AutoRelativeLayout fxssq3Tabrl3;
    @BindView(R.id.fxssq3_wyrl1)
    AutoRelativeLayout fxssq3Wyrl1;
    @BindView(R.id.fxssq3_wyimg4)
    ImageView fxssq3Wyimg4;
    @BindView(R.id.fxssq3_tv11)
    TextView fxssq3Tv11;
    @BindView(R.id.fxssq3_tv12)
    TextView fxssq3Tv12;
    @BindView(R.id.fxssq3_wyxian1)
    TextView fxssq3Wyxian1;
    @BindView(R.id.fxssq3_wyrl2)
    AutoRelativeLayout fxssq3Wyrl2;
    @BindView(R.id.fxssq3_wyxian2)
    TextView fxssq3Wyxian2;
    @BindView(R.id.fxssq3_wyimg5)
    ImageView fxssq3Wyimg5;
    @BindView(R.id.fxssq3_tv21)
    TextView fxssq3Tv21;
    @BindView(R.id.fxssq3_tv22)
    TextView fxssq3Tv22;
    @BindView(R.id.fxssq3_wyxian3)
    TextView fxssq3Wyxian3;
    @BindView(R.id.fxssq3_wyrl3)
    AutoRelativeLayout fxssq3Wyrl3;
    @BindView(R.id.fxssq3_wyxian5)
    TextView fxssq3Wyxian5;
    @BindView(R.id.fxssq3_wyimg6)
    ImageView fxssq3Wyimg6;
    @BindView(R.id.fxssq3_tv31)
    TextView fxssq3Tv31;
    @BindView(R.id.fxssq3_tv32)
    TextView fxssq3Tv32;
    @BindView(R.id.fxssq3_wyxian4)
    TextView fxssq3Wyxian4;
    @BindView(R.id.fxssq3_wyrl4)
    AutoRelativeLayout fxssq3Wyrl4;
    @BindView(R.id.fxssq3_btn1)
    Button fxssq3Btn1;
    @BindView(R.id.fxssq3_btn2)
    Button fxssq3Btn2;
    @BindView(R.id.fxssq3_btnrl)
    AutoLinearLayout fxssq3Btnrl;
    @BindView(R.id.fxssq3_btn3)
    Button fxssq3Btn3;
    /**
     * User id read in onCreate; it forms a path segment of every request URL, so "42" gives
     * ".../apply/42/agent/process".
     */
    private String userid;
    /**
     * token_type and token are joined in that order with nothing added between them, so any
     * separator must already be part of the stored token_type value.
     */
    private String token_type;
    private String token;
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Shared by the restart and edit handlers; each one assigns a fresh Intent before starting the
     * next screen.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_fxs3);
        // Binding must follow setContentView so the views exist; it fills every @BindView field
        // and attaches the back-button click.
        ButterKnife.bind(this);
        //获取用户的唯一ID
                sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
                // Missing preferences come back as empty strings rather than null, so the URLs and
                // headers can still be built from them.
                userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
                //获取token
                token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
                token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // gi runs only after the preference reads because it uses userid, token_type and token.
        gi();
    }

    /**
     * Sends a GET to the prefix plus "/apply/" + userid + "/agent/process". The layout changes
     * only on a 200 response whose status is "applying" or "failed"; any other status or code
     * leaves the layout as inflated.
     */
    private void gi() {
        OkGo.<String>get(StringUtils.jiekouqianzui+"/apply/"+userid+"/agent/process")
                .tag(this)
                .headers(StringUtils.head,token_type+token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 is handled; other codes fall through with no change to the
                        // screen.
                        if (response.code() == 200) {
                            CxFxsLcBean lcBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create().fromJson(response.body(), CxFxsLcBean.class);
                            // "applying" fills two steps: the top row shows the review in progress
                            // and the second shows the submission, both stamped with applyTime.
                            if(lcBean.getData().getStatus().equals("applying")) {
                                fxssq3Tv11.setText("系统正在审核");
                                fxssq3Tv12.setText(lcBean.getData().getApplyTime());
                                fxssq3Tv21.setText("申请资料已提交");
                                fxssq3Tv22.setText(lcBean.getData().getApplyTime());
                                // Removes the fourth row and makes the third divider invisible
                                // while keeping its space (alpha 0, unlike GONE), so only two
                                // steps appear.
                                fxssq3Wyrl4.setVisibility(View.GONE);
                                fxssq3Wyxian3.setAlpha(0);
                                fxssq3Btnrl.setVisibility(View.VISIBLE);
                                // The cancel and edit buttons get their listeners only here, so
                                // before this response, or for any other status, this class sets
                                // none on them.
                                gixiugai(lcBean.getData().getApplyId());
                            }else if(lcBean.getData().getStatus().equals("failed")) {
                                fxssq3Tv11.setText("审核失败，拒绝原因:"+lcBean.getData().getReason());
                                fxssq3Tv12.setText(lcBean.getData().getFailedTime());
                                fxssq3Tv21.setText("系统正在审核");
                                fxssq3Tv22.setText(lcBean.getData().getApplyTime());
                                fxssq3Tv31.setText("申请资料已提交");
                                fxssq3Tv32.setText(lcBean.getData().getApplyTime());

                                fxssq3Btn3.setVisibility(View.VISIBLE);
                                fxssq3Btn3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //重新申请分销商客服
                                        intent = new Intent(context,SqFxsActivity.class);
                                        startActivity(intent);
                                        // Closing this screen means that going back from the new
                                        // form does not return to the outdated status.
                                        finish();
                                    }
                                });
                            }
                        }
                    }

                    // Only delegates to the base callback, so the screen keeps its inflated
                    // layout.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * applyId is captured by both listeners, which is why it is declared final for the anonymous
     * classes.
     */
    private void gixiugai(final String applyId) {
        fxssq3Btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling is handed to gidelete, which closes the screen only after a 200
                // reply.
                gidelete(applyId);
            }
        });
        fxssq3Btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改自己的申请
                OkGo.<String>get(StringUtils.jiekouqianzui+"/apply/"+userid+"/agent")
                        .tag(this)
                        .headers(StringUtils.head,token_type+token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    // Uses the same Gson setup with the custom adapter factory as
                                    // gi, so both responses are parsed the same way.
                                    SqFxsxxBean bean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                            .create().fromJson(response.body(), SqFxsxxBean.class);
                                    //跳转到申请的第二步，信息完善页面，把拿到的图片集合url传过去。
                                    intent = new Intent(context, SqFxs2Activity.class);
                                    // Passes the first two picture URLs as url1 and url2, together
                                    // with type "1" and the applyId, so SqFxs2Activity receives
                                    // the existing application's values.
                                    intent.putExtra("url1", bean.getData().getIdCardPic().get(0));
                                    intent.putExtra("url2", bean.getData().getIdCardPic().get(1));
                                    intent.putExtra("type", "1");
                                    intent.putExtra("applyId", applyId);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Only the back icon is bound here; clicking it closes the screen.
     */
    @OnClick({R.id.fxssq3_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxssq3_goback:
                finish();
                break;
        }
    }

    /**
     * Sends a PUT to ".../agent/cancel" with a JSON body that holds only applyId, serialised by a
     * plain Gson without the custom adapter factory. On 200 it shows a toast and closes the
     * screen; any other outcome shows nothing.
     */
    private void gidelete(String applyId) {
        PutXgFxsBean bean = new PutXgFxsBean();
        bean.setApplyId(applyId);
        OkGo.<String>put(StringUtils.jiekouqianzui+"/apply/"+userid+"/agent/cancel")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head,token_type+token)
                .upRequestBody(RequestBody.create(StringUtils.JSON,new Gson().toJson(bean)) )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.code() == 200) {
                            Toast.makeText(context, "取消申请客服成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }
}
