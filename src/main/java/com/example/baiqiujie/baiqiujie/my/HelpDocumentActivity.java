/*
 * Shows a list of help documents. onCreate binds the views, then fetches the help endpoint and
 * fills the RecyclerView from the parsed HelpDocBean. The request is tagged with the activity, so
 * onDestroy can cancel it before the callback reaches released views. onViewClicked closes the
 * screen and is wired to the back arrow by the generated binding class.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.HelpDocAdapter;
import com.example.baiqiujie.baiqiujie.bean.HelpDocBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class HelpDocumentActivity extends AppCompatActivity {

    ImageView helpdocGoback;
    Toolbar helpdocToolbar;
    RecyclerView helpdocRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_document);
        // Must follow setContentView, because the binding looks the views up in the decor view.
        ButterKnife.bind(this);

        OkGo.<String>get(StringUtils.jiekouqianzui + "/system/help")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On any other HTTP code nothing is shown, and the list keeps no layout
                        // manager or adapter.
                        if (response.code() == 200) {
                            String res = response.body();
                            // This is a plain substring test on the raw body. A body spelled with
                            // a space, such as "status": 200, does not match and is ignored.
                            if (res.contains("\"status\":200")) {
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                HelpDocBean helpDocBean = gson.fromJson(response.body(), HelpDocBean.class);
                                List<HelpDocBean.DataBean> dataBeans = helpDocBean.getData();

                                // The layout manager and adapter are attached only here, so the
                                // RecyclerView stays blank until a successful reply arrives.
                                HelpDocAdapter helpDocAdapter = new HelpDocAdapter(R.layout.helpdoc_item, dataBeans);
                                helpdocRv.setLayoutManager(new LinearLayoutManager(HelpDocumentActivity.this));
                                helpdocRv.setAdapter(helpDocAdapter);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels any help request still in flight before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    public void onViewClicked() {
        HelpDocumentActivity.this.finish();
    }
}
