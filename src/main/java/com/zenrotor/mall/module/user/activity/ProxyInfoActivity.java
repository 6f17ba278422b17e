/*
 * Shows one team member's record, passed in as a serialized MineTeamBean.RowsBean, and lets the
 * user edit and submit remark fields for that member. The "type" extra defaults to 1. Type 1 gives
 * the direct-member title, and any other value gives the secondary title. Only type 2 masks the
 * nickname. initView fills the views from the intent, and initData stores the record in mineTeam.
 * submitRemark validates lengths, writes the edited remarks into mineTeam and passes it to
 * ProxyInfoPresenter. On success, remarkSettingSuccess posts a MineTeamRearkEvent carrying the
 * returned record and finishes.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.contact.ProxyInfoView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.ProxyInfoPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.lljjcoder.citylist.Toast.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ProxyInfoActivity extends KBaseActivity<ProxyInfoPresenter> implements ProxyInfoView {

    CircleImageView imgProxyHead;
    ImageView imgVipFlag;
    TextView tvProxyNickname;
    TextView tvVipUpgradeDate;
    TextView tvDistributionOrder;
    TextView tvTeamCount;
    EditText etRemark;
    EditText etLable;
    EditText etPhoneNumber;
    EditText etAddress;
    EditText etRemarkInfo;
    Button btnSubmit;
    /**
     * Set from the intent in initData and updated in place with the edited remark fields just
     * before submission.
     */
    MineTeamBean.RowsBean mineTeam;

    /**跳转到直属/次属信息页面
     */
    public static void jumpProxyInfoActivity(Activity activity, int type, MineTeamBean.RowsBean proxyInfo) {
        Intent intent = new Intent(activity, ProxyInfoActivity.class);
        // 1 selects the direct-member title; 2 selects the secondary title and also masks the
        // nickname.
        intent.putExtra("type", type);
        intent.putExtra("proxyInfo", proxyInfo);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_proxy_info;
    }

    /**
     * Returns null when the extra is absent. initView calls this repeatedly, and each call reads
     * the extra from the intent again.
     */
    private MineTeamBean.RowsBean getProxyInfo(){
        if (getIntent().getSerializableExtra("proxyInfo") != null) {
            MineTeamBean.RowsBean rowsBean = (MineTeamBean.RowsBean) getIntent().getSerializableExtra("proxyInfo");
            return rowsBean;
        }
        return null;
    }

    private int getType(){
        // Falls back to 1, the direct-member view, when the caller passed no type.
        return getIntent().getIntExtra("type",1);
    }

    @Override
    protected void initView() {

        if (getType() == 1) {
            initToolBar(true,"直属信息");
        }else {
            initToolBar(true,"次属信息");
        }

        if (getProxyInfo() != null) {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.shape_ic_place_holder)
                    .error(R.drawable.shape_ic_place_holder);

            Glide.with(mContext)
                    .load(getProxyInfo().getHeadimage())
                    .apply(options)
                    .into(imgProxyHead);

            // Both timestamps are treated as epoch milliseconds by Date. Agents show their agent
            // time with the VIP flag visible, and everyone else shows the join time with the flag
            // gone.
            long agenttime = getProxyInfo().getAgenttime();//代理时间
            Date date = new Date(agenttime);
            long joindate = getProxyInfo().getJoindate();//注册时间
            Date date1 = new Date(joindate);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
            if (getProxyInfo().isAgent()) {
                tvVipUpgradeDate.setText("成为分销商时间:" + format.format(date));
                imgVipFlag.setVisibility(View.VISIBLE);
            }else {

                tvVipUpgradeDate.setText("入驻商时间:" + format.format(date1));
                imgVipFlag.setVisibility(View.GONE);
            }
            // Masking by length: one character is shown as is; two keep the first ("ab" becomes
            // "a*"); three keep the first and last ("abc" becomes "a*c"); four give "a**d"; five
            // or more keep the first two and the last two ("abcdefg" becomes "ab***fg"). If
            // IsEmpty reports the nickname empty, the text view keeps its layout text.
            if (getType() == 2) {
                if (!IsEmpty.isEmpty(getProxyInfo().getNickname())){
                    if (getProxyInfo().getNickname().length() == 0){
                        tvProxyNickname.setText(getProxyInfo().getNickname());
                    }else if (getProxyInfo().getNickname().length() == 1){
                        tvProxyNickname.setText(getProxyInfo().getNickname());
                    }else if (getProxyInfo().getNickname().length() == 2){
                        String substring = getProxyInfo().getNickname().substring(0, 1);
                        tvProxyNickname.setText(substring + "*");
                    }else if (getProxyInfo().getNickname().length() == 3){
                        String nickname = getProxyInfo().getNickname();
                        String substring = nickname.substring(0, 1);
                        String substring1 = nickname.substring(nickname.length() - 1);
                        tvProxyNickname.setText(substring + "*" + substring1);
                    }else if (getProxyInfo().getNickname().length() == 4){
                        String nickname = getProxyInfo().getNickname();
                        String substring = nickname.substring(0, 1);
                        String substring1 = nickname.substring(nickname.length() - 1);
                        tvProxyNickname.setText(substring + "**" + substring1);
                    }else {
                        String nickname = getProxyInfo().getNickname();
                        String substring = nickname.substring(0, 2);
                        String substring1 = nickname.substring(nickname.length() - 2);
                        tvProxyNickname.setText(substring + "***" + substring1);
                    }
                }


            }else {
                // Any type other than 2 shows the nickname unmasked.
                tvProxyNickname.setText(getProxyInfo().getNickname());
            }

            // The order and member counts are numbers, so they are converted to text explicitly
            // before being shown.
            tvDistributionOrder.setText(String.valueOf(getProxyInfo().getOrdernum()));
            tvTeamCount.setText(String.valueOf(getProxyInfo().getMembernum()));

            etAddress.setText(getProxyInfo().getRemarkaddress());
            etLable.setText(getProxyInfo().getRemarklabel());
            etPhoneNumber.setText(getProxyInfo().getRemarkmobile());
            etRemark.setText(getProxyInfo().getRemarkname());
            etRemarkInfo.setText(getProxyInfo().getRemarkinfo());
        }

        // Lets the remark-info box scroll its own text inside a scrolling parent. While the box
        // can scroll, the parent is asked not to intercept touches, and the request is released on
        // ACTION_UP. Returning false keeps normal EditText handling such as cursor placement.
        etRemarkInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.et_remark_info) {
                    if (canVerticalScroll(etRemarkInfo)) {
                        //一给EditText的父控件请求不要拦截滑动事件，二传true代表不拦截
                        view.getParent().requestDisallowInterceptTouchEvent(true);

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }


                return false;
            }
        });

    }

    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动，false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // When the content height equals the visible height, there is nothing to scroll.
        if(scrollDifference == 0) {
            return false;
        }

        // Example: content 300 and visible 200 give a difference of 100, so scrollY 0 returns true
        // (0 < 99) and scrollY 100 also returns true (100 > 0). Content shorter than the view, say
        // difference -50 at scrollY 0, fails both tests and returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void initData() {
        // Keeps the intent's record so that submitRemark can edit it and send it. It stays null if
        // no proxyInfo extra was passed.
        mineTeam = getProxyInfo();
    }

    @Override
    public ProxyInfoPresenter initPresenter() {
        return new ProxyInfoPresenter(this);
    }

    /**
     * Called by the binding's click listener on btnSubmit.
     */
    public void onClick() {
        submitRemark();
    }

    @Override
    public void remarkSettingSuccess(MineTeamBean.RowsBean fileInfoBean) {
        // Posts the updated record returned by the presenter so that subscribers to
        // MineTeamRearkEvent can refresh, then closes this screen.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new MineTeamRearkEvent(fileInfoBean));

        finish();
    }

    private void submitRemark() {
        String remark = etRemark.getText().toString();
        String lable = etLable.getText().toString();
        String address = etAddress.getText().toString();
        String remarkInfo = etRemarkInfo.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();



        // The checks run in order: name up to 50, label up to 50, address up to 255 and info up to
        // 1024 characters. The first failure shows a toast and returns, so nothing is sent.
        if (remark.length() > 50) {
            ToastUtils.showShortToast(this,"备注名不超过50个字符");
            return;
        }
        if (lable.length() > 50) {
            ToastUtils.showShortToast(this,"备注标签不超过50个字符");
            return;
        }
        if (address.length() > 255) {
            ToastUtils.showShortToast(this,"备注地址不超过255个字符");
            return;
        }
        if (remarkInfo.length() > 1024) {
            ToastUtils.showShortToast(this,"备注信息不超过1024个字符");
            return;
        }
        // An empty phone is allowed; otherwise it must be exactly 11 characters, so a 10-character
        // entry is rejected.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() != 11) {
            ToastUtils.showShortToast(this,"请输入11位备注手机号码");
            return;
        }

        // Writes the edits into the stored record rather than a new object, so the presenter
        // receives every original field plus the new remarks.
        mineTeam.setRemarkaddress(address);
        mineTeam.setRemarklabel(lable);
        mineTeam.setRemarkinfo(remarkInfo);
        mineTeam.setRemarkmobile(phoneNumber);
        mineTeam.setRemarkname(remark);

        presenter.teamRemarkAddOrModify(mineTeam);
    }

}
