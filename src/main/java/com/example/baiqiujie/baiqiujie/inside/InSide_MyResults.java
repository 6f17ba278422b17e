/*
 * Shows two totals and a per-year list loaded from the server, using the user id and token read
 * from shared preferences in onCreate. Tapping the year label opens a bottom popup with a wheel of
 * years. Confirming stores the choice in year and sends both requests again. A list response is
 * dropped if its year is no longer the selected one. Requests are tagged with the activity so
 * onDestroy can cancel them.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.PerfromAdapter;
import com.example.baiqiujie.baiqiujie.bean.PerformBean1;
import com.example.baiqiujie.baiqiujie.bean.PerfromBean2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class InSide_MyResults extends AppCompatActivity {

    /**
     * Package-private so the binding class in the same package can assign them; they stay null
     * until ButterKnife.bind runs.
     */
    ImageView resultsideGoback;
    ImageView resultsideDsjimg;
    TextView resultsideNianxz;
    Toolbar resultsideToolbar;
    TextView resultsideWytv1;
    TextView resultsideZsr;
    TextView resultsideWytv2;
    TextView resultsideZtx;
    AutoLinearLayout resultsideWyrl1;
    AutoLinearLayout resultsidleWyrl2;
    TextView resultsidleWyxian;
    RecyclerView resultsideRv;
    AutoRelativeLayout resultsidleEmptyrl;
    private Context context = this;
    /**
     * Year sent with the list request. It starts at the last entry of the picker list and changes
     * only through the popup's confirm button.
     */
    private String year = "2020";
    /**
     * Index of the wheel's selected item. It is reset to 0 each time the popup opens and read only
     * when confirm is pressed.
     */
    private int opint;
    private String userid;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_side__my_results);
        // Must follow setContentView, since the binding finds the views in the inflated window and
        // fails if any is missing.
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        // Missing keys default to the empty string, so the URL and header are still built, just
        // without an id or token.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        loadPerformance();
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void loadPerformance() {

        // The header value is token_type and token joined with no separator, exactly as stored.
        OkGo.<String>get(StringUtils.jiekouqianzui+"/PerformTotal/"+userid)
                .tag(this)
                .headers(StringUtils.head,token_type+token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a 200 fills the two text views; any other code leaves the previous
                        // values shown.
                        if (response.code()==200){
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            PerformBean1 performBean1 = gson.fromJson(response.body(), PerformBean1.class);
                            resultsideZsr.setText("￥"+performBean1.getData().getMonthEarned());
                            resultsideZtx.setText("￥"+performBean1.getData().getWithDraw());
                        }
                    }
                });
        Log.d("year",year);
        // Captures the year at send time. If the user picks 2018 and then 2019 quickly, the late
        // 2018 response compares "2018" with "2019" and is ignored. The totals request above sends
        // no year, so it has no such check.
        final String requestYear = year;
        OkGo.<String>get(StringUtils.jiekouqianzui+"/Perform/"+userid)
                .tag(this)
                .headers(StringUtils.head,token_type+token)
                .params("year",year)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()==200 && requestYear.equals(year)){
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            PerfromBean2 performBean1 = gson.fromJson(response.body(), PerfromBean2.class);
                            // When IsEmpty reports the list empty, the list is hidden and the
                            // placeholder is shown. Otherwise each load installs a fresh adapter
                            // and layout manager.
                            if (!IsEmpty.isEmpty(performBean1.getData())){
                                PerfromAdapter perfromAdapter = new PerfromAdapter(R.layout.inside_results_item, performBean1.getData());
                                resultsideRv.setLayoutManager(new LinearLayoutManager(InSide_MyResults.this));
                                resultsideRv.setAdapter(perfromAdapter);
                                resultsidleEmptyrl.setVisibility(View.GONE);
                                resultsideRv.setVisibility(View.VISIBLE);
                            }else {
                                resultsideRv.setVisibility(View.GONE);
                                resultsidleEmptyrl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private void popuinit() {
//        加载布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.wheelview_jc, null);
//        设置背景
        backgroundAlpha(0.4f);
//        获取控件
        TextView queren = (TextView) inflate.findViewById(R.id.wheelview_queren);
        WheelView wheelview = (WheelView) inflate.findViewById(R.id.wheelview_wlv);

//        建立popup
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View parent = getWindow().getDecorView();

//        设置滚轮的值
        wheelview.setCyclic(false);
        final List<String> avList = new ArrayList<>();
        avList.add("2017");
        avList.add("2018");
        avList.add("2019");
        avList.add("2020");
        // Reset on each open: confirming with no selection event picks index 0, "2017", while
        // selecting index 3 gives "2020".
        opint = 0;
        wheelview.setAdapter(new ArrayWheelAdapter<String>(avList));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                opint = index;
            }
        });

        // Writes the chosen year to both the label and the field before reloading, so the reload's
        // staleness check compares against the new year.
        queren.setOnClickListener(v -> {
            resultsideNianxz.setText(avList.get(opint));
            year=avList.get(opint);
            loadPerformance();
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // Restores full opacity however the popup closes, including a tap outside that bypasses
        // confirm.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /*
     * 设置界面背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.4 while the popup is shown, 1 to
        // restore. The dim flag stays set after restoring.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Called by the binding's debounced listeners for the back arrow and the year label; any other
     * id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resultside_goback:
                finish();
                break;
            case R.id.resultside_nianxz:
                popuinit();
                break;
        }
    }
}
