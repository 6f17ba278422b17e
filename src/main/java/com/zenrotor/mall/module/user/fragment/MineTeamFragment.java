/*
 * Shows one type of team member list with pull-to-refresh and paging, and opens member screens
 * from row clicks. initData, onRefresh and onLoadMoreRequested each ask the presenter for a page
 * of rows, and the result comes back through bindTeamDataToUI. The shared page counter decides
 * whether that method replaces the list (page 1) or appends to it. The fragment is registered on
 * the event bus in initView and unregistered in onDestroy, and while registered a posted
 * MineTeamRearkEvent swaps the matching row in place.
 */
package com.zenrotor.mall.module.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.activity.ProxyInfoActivity;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.MineTeamFragmentView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.MineTeamFragmentPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.inside.TeamXqActivity;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineTeamFragment extends KBaseFragment<MineTeamFragmentPresenter> implements MineTeamFragmentView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_mine_team)
    RecyclerView rcvMineTeam;
    @BindView(R.id.srf_mine_team)
    SwipeRefreshLayout srfMineTeam;
    private MineTeamadpter mineTeamadpter;
    /**
     * Current page number: onRefresh resets it to 1 and onLoadMoreRequested increments it before
     * requesting, and bindTeamDataToUI reads it to choose replace versus append, so it must still
     * equal the page of the reply being bound.
     */
    private int page= 1;

    /**
     * Stores the type in the arguments Bundle, so the value survives fragment recreation and can
     * be read back by getType.
     */
    public static MineTeamFragment getInstance(int type){
        MineTeamFragment fragment = new MineTeamFragment();
        Bundle bundle =new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the type stored by getInstance, so the fragment must be built through that factory for
     * getArguments to hold it.
     */
    private int getType(){
       return  getArguments().getInt("type");
    }

    /**
     * 订阅者
     *
     */
    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent event){
        // Runs on the posting thread (ThreadMode.POST); equals is called on the event's mid, so an
        // event bean with a null mid would throw here.
        if(event!=null&&event.getMineTeamBean()!=null){
            if(mineTeamadpter!=null&&mineTeamadpter.getData()!=null&&mineTeamadpter.getData().size()>0){
                for (int i = 0; i < mineTeamadpter.getData().size(); i++) {
                    // Indices walk the adapter's data list, not adapter positions, so the header
                    // view does not shift them; every row whose mid matches is replaced, not just
                    // the first.
                    if(event.getMineTeamBean().getMid().equals(((MineTeamBean.RowsBean) mineTeamadpter.getData().get(i)).getMid())){
                        mineTeamadpter.getData().set(i,event.getMineTeamBean());
                    }
                }
                // One full refresh after the loop, because any number of rows may have been
                // replaced.
                mineTeamadpter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView() {
        // Registration must precede any posted event to be received, and it is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_vip_flag,null);
        srfMineTeam.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfMineTeam.setOnRefreshListener(this);
        LinearLayoutManager manager =new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rcvMineTeam.setLayoutManager(manager);
        // The adapter shows this view only when its data list is empty, for example after a first
        // page returns no rows.
        EmptyView emptyView = new EmptyView.Builder(getActivity()).logo(
                R.mipmap.ic_empty_data).title(
                        "对不起，您的团队还没有成员哦~")
                .build();
        mineTeamadpter = new MineTeamadpter();
        mineTeamadpter.addHeaderView(headerView);
        mineTeamadpter.setEmptyView(emptyView);
        rcvMineTeam.setAdapter(mineTeamadpter);
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested
        // while load-more is enabled.
        mineTeamadpter.setOnLoadMoreListener(this, rcvMineTeam);

        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineTeamBean.RowsBean t=(MineTeamBean.RowsBean) adapter.getItem(position);
                // A position with no data item yields null, and the click is ignored.
                if(t==null){
                    return;
                }
                switch (view.getId()){
                    case R.id.ll_remark_edit://备注信息
                        ProxyInfoActivity.jumpProxyInfoActivity(getActivity(),getType(),t);
                        break;
                    case R.id.teamitem_all:
                        // The detail screen receives the row's mid under the key "t21id", plus the
                        // fragment type and the row's head image and nickname.
                        Intent intent =new Intent(getContext(), TeamXqActivity.class);
                        intent.putExtra("t21id",t.getMid());
                        intent.putExtra("type",getType());
                        intent.putExtra("headimg",t.getHeadimage());
                        intent.putExtra("title",t.getNickname());
                        startActivity(intent);
                        break;
                }

            }
        });

    }

    @Override
    protected void initData() {
        // First load; page is still 1 here, so the reply replaces the list.
        presenter.getMineTeamData(getType(),page);
    }

    @Override
    public MineTeamFragmentPresenter initPresenter() {
        return new MineTeamFragmentPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_team;
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> list) {
          // Page 1 means a first load or a refresh: the refresh spinner stops and the old rows are
          // cleared before the new ones are bound.
          if(page == 1){
              srfMineTeam.setRefreshing(false);
              mineTeamadpter.getData().clear();
              if(list!=null&&list.size()>0){
                  // Fewer than 20 rows is taken as the last page: 12 rows ends load-more and
                  // disables it, while exactly 20 enables it so scrolling asks for page 2.
                  if(list.size()<20){
                      mineTeamadpter.loadMoreEnd();
                      //根据需求,是否在分页不满时在底部显示"已加载全部"这句话
                      mineTeamadpter.setNewData(list);
                      mineTeamadpter.setEnableLoadMore(false);//禁止自动加载更多功能
                  }else{
                      mineTeamadpter.setNewData(list);
                      mineTeamadpter.setEnableLoadMore(true);//允许自动加载更多功能
                  }
              }else{
                  // Empty first page: the cleared list stays empty, so the empty view shows and
                  // load-more is ended.
                  mineTeamadpter.loadMoreEnd();
              }
              mineTeamadpter.notifyDataSetChanged();

          }else{
              // Clears the loading state first; the branches below may then mark the end of the
              // list.
              mineTeamadpter.loadMoreComplete();
              if(list!=null&&list.size()>0){
                  if(list.size()<20){
                      //根据需求,是否在分页不满时在底部显示"已加载全部"这句话
                      mineTeamadpter.loadMoreEnd(false);
                  }
                  // Appends after the existing rows rather than replacing them.
                  mineTeamadpter.addData(list);
                  mineTeamadpter.notifyDataSetChanged();
              }else{
                  // An empty later page ends load-more; page keeps its incremented value.
                  mineTeamadpter.loadMoreEnd();
              }

          }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes bindTeamDataToUI replace the list instead of
        // appending.
        page = 1;
        presenter.getMineTeamData(getType(),page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so the event bus no longer delivers to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incrementing first makes the reply arrive with page above 1, so its rows are appended.
        page++;
        presenter.getMineTeamData(getType(),page);
    }
}
