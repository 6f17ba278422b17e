/*
 * Lists the goods the signed-in member follows and lets the member open, unfollow or add an item
 * to the cart. onCreate reads the stored user id and token parts, wires the pull-to-refresh layout
 * and runs loadFocusList. That method fetches up to 100 rows, toggles the empty-state layout and
 * installs a fresh adapter that handles item-child clicks. Unfollowing goes through cancelFocus,
 * which reloads the list when its request returns. Adding to the cart fetches SKU data first and
 * then shows a spec-choice dialog.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.QuickAdapter;
import com.example.baiqiujie.baiqiujie.bean.FouceBean;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FouceActivity extends AppCompatActivity {
    ImageView fouceGoback;
    Toolbar fouceToolbar;
    RecyclerView fouceRv;
    PullToRefreshLayout fouceCf;
    TextView fouceTv1;
    AutoRelativeLayout fouceEmptyrl;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid, token, token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fouce);
        ButterKnife.bind(this);
        // Registers this screen with both ActivityManager instances; the account-deletion screen
        // calls exit() on the first of them.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        fouceRv.setHasFixedSize(true);
        fouceRv.setNestedScrollingEnabled(false);
        fouceCf.setHeaderView(new HeadRefreshView(FouceActivity.this));
        fouceCf.setFooterView(new LoadMoreView(FouceActivity.this));
        // Both gestures run the same first-page request, and each indicator is closed as soon as
        // the request is queued, not when the reply arrives.
        fouceCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadFocusList();
                fouceCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                loadFocusList();
                fouceCf.finishLoadMore();
            }
        });
        loadFocusList();
    }

    private void loadFocusList() {
        // Always asks for page 1 with 100 rows, so at most 100 followed goods appear and loading
        // more never shows rows past them. The Authorization value is token_type and token joined
        // directly.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/member/" + userid + "/focus")
                .addHeader("Authorization", token_type + token)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.d("fffffouce", response);
                // Parses with a Gson that has the project's GsonTypeAdapterFactory registered, so
                // its adapters take part in reading FouceBean.
                com.google.gson.Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                FouceBean fouceBean = gson.fromJson(response, FouceBean.class);
                List<FouceBean.DataBean.RowsBean> rows = fouceBean.getData().getRows();
                // The empty-state layout is shown when IsEmpty reports no rows and hidden
                // otherwise; the adapter is installed either way.
                if (IsEmpty.isEmpty(rows)) {
                    fouceEmptyrl.setVisibility(View.VISIBLE);
                } else {
                    fouceEmptyrl.setVisibility(View.GONE);
                }

                // A new adapter is made on every successful load and replaces the old one, so the
                // click lambda below reads from this response's rows, and position indexes that
                // same list.
                QuickAdapter quickAdapter = new QuickAdapter(R.layout.fouce_item, new ArrayList<>());
                quickAdapter.setNewData(rows);
                // One listener handles three child views by id: the row opens goods details with
                // its id and picture, the cancel image unfollows, and the cart icon requests SKU
                // data.
                quickAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
                    if (itemView.getId() == R.id.fouce_itemrl) {
                        //查看详情
                        GoodsDetailsActivity.jumpGoodsDetailsActivity(FouceActivity.this, rows.get(position).getMainGoodsId(),
                                rows.get(position).getPic());
                    } else if (itemView.getId() == R.id.fouceitem_quxiaoimg) {
                        //取消关注
                        cancelFocus(rows.get(position).getMainGoodsId(), rows.get(position).getPrice());
                    } else if (itemView.getId() == R.id.fouceitem_gwc) {
                        //点击了加入购物车
                        HttpManager.snapUp(rows.get(position).getMainGoodsId(), new JsonCallback<BQJResponse<SpeceSkuBean>>() {
                            @Override
                            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                                // The dialog opens only when the body status is 200 and its code
                                // is 0; any other reply is ignored without a message.
                                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                                    ChooseSpeceBean chooseSpecBean = new ChooseSpeceBean();
                                    // Fills the bean with type 1 and the row's id, image, title,
                                    // price text and inventory, plus the SKU data from this reply.
                                    chooseSpecBean.setType(1);
                                    chooseSpecBean.setGoodsId(rows.get(position).getMainGoodsId());
                                    chooseSpecBean.setGoodsImg(rows.get(position).getPic());
                                    chooseSpecBean.setGoodsName(rows.get(position).getTitle());
                                    // String.valueOf on the double price gives, for example,
                                    // "12.0" for 12 and "12.5" for 12.5.
                                    chooseSpecBean.setPrice(String.valueOf(rows.get(position).getPrice()));
                                    chooseSpecBean.setTotalInventory(rows.get(position).getInventoryAmount());
                                    chooseSpecBean.setSpaceSkuBean(response.body().getData());
                                    MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(FouceActivity.this, chooseSpecBean);
                                    new XPopup.Builder(FouceActivity.this)
                                            .asCustom(dialog)
                                            .show();
                                }
                            }
                        });
                    }
                });
                fouceRv.setNestedScrollingEnabled(false);
                fouceRv.setHasFixedSize(true);
                fouceRv.setFocusable(false);
                fouceRv.setLayoutManager(new LinearLayoutManager(FouceActivity.this));
                fouceRv.setAdapter(quickAdapter);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load only shows a toast; the previous adapter and the empty-state
                // visibility stay unchanged.
                Toast.makeText(FouceActivity.this, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts to the same focus URL with action "cancel"; the price is sent as price + "", so 9.9
     * becomes "9.9".
     */
    final void cancelFocus(String mainGoodsId, double price) {
        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/member/" + userid + "/focus")
                .addHeader("Authorization", token_type + token)
                .addParams("mainGoodsId", mainGoodsId)
                .addParams("price", price + "")
                .addParams("action", "cancel")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Any successful reply reloads the whole list; the reply text is not inspected.
                loadFocusList();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FouceActivity.this, "取消关注失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finishes the activity; it takes no view argument, so it does not tell which control called
     * it.
     */
    public void onViewClicked() {
        finish();
    }
}
