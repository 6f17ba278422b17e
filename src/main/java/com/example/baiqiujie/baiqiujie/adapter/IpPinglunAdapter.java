/*
 * Binds each top-level comment row: avatar, masked nickname, content, time, like count and state,
 * visibility of the delete icon, and a nested IpPinglun2Adapter that lists the comment's replies.
 * Long-pressing a reply opens a small bubble. It offers "删除" for the user's own reply, matched by
 * comparing fromId with the stored user id, and "回复" for anyone else's. Tapping the bubble either
 * sends a DELETE request or opens a bottom input popup that POSTs a reply. Both requests use the
 * user id and token cached in fields during convert, and a successful request calls the
 * onItemClick callback so the host can reload. Like taps are reported through CommentLikeListenner
 * and update the row locally, so the host must set both callbacks before the user interacts.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 评论列表
 */

public class IpPinglunAdapter extends BaseQuickAdapter<DiaryCommentBean.RowsBean, BaseViewHolder> {
    /**
     * Created in convert and used again by the popups to check the login state and to clear it.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * These are read from preferences on every bind and used to build the request URLs and the
     * auth header value, token_type followed by token.
     */
    private String userid, token, token_type;
    /**
     * Host callback, registered through onClickListener, that runs after a reply is deleted or
     * sent successfully.
     */
    onItemClick listener;
    /**
     * Finished when a tap without a stored login redirects the user to LoginActivity.
     */
    private Activity activity;
    /**
     * Receives the comment id when the user likes or unlikes a comment; the request itself is left
     * to the host.
     */
    private CommentLikeListenner commentLikeListenner;

    public void setCommentLikeListenner(CommentLikeListenner commentLikeListenner) {
        this.commentLikeListenner = commentLikeListenner;
    }

    /**
     * Starts with an empty list using the ipplitem row layout; rows are supplied later through the
     * base adapter's data methods.
     */
    public IpPinglunAdapter(Activity activity) {
        super(R.layout.ipplitem, new ArrayList<>());
        this.activity=activity;

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryCommentBean.RowsBean item) {
        // Credentials are re-read on every bind, so the fields always hold the values from the
        // last bound row's read.
        sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Taps on the comment icon and the delete icon go to the host's item-child click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.ipplitem_plimg);
        helper.addOnClickListener(R.id.ipplitem_detelteimg);
        ImageView ima= helper.getView(R.id.ipplitem_img);
        ima.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item.getAvatarImg() != null)
            Glide.with(mContext).load(item.getAvatarImg()).into(ima);
        // Masking by nickname length: 1 is shown unchanged, 2 becomes first+"*", 3 becomes
        // first+"*"+last, 4 becomes first+"**"+last, and 5 or more becomes the first two+"***"+the
        // last two, for example "abcdef" becomes "ab***ef".
        if (!IsEmpty.isEmpty(item.getNickName())) {
            if (item.getNickName().length() == 0) {
                helper.setText(R.id.ipplitem_name, item.getNickName());
            } else if (item.getNickName().length() == 1) {
                helper.setText(R.id.ipplitem_name, item.getNickName());
            } else if (item.getNickName().length() == 2) {
                String str0 = item.getNickName().substring(0, 1);
                helper.setText(R.id.ipplitem_name, str0 + "*");
            } else if (item.getNickName().length() == 3) {
                String name = item.getNickName();
                String str0 = name.substring(0, 1);
                String str1 = name.substring(name.length() - 1);
                helper.setText(R.id.ipplitem_name, str0 + "*" + str1);

            } else if (item.getNickName().length() == 4) {
                String name = item.getNickName();
                String str0 = name.substring(0, 1);
                String str1 = name.substring(name.length() - 1);
                helper.setText(R.id.ipplitem_name, str0 + "**" + str1);

            } else {
                String name = item.getNickName();
                String str0 = name.substring(0, 2);
                String str1 = name.substring(name.length() - 2);
                helper.setText(R.id.ipplitem_name, str0 + "***" + str1);
            }
        }

        AutoLinearLayout linearLayout = helper.getView(R.id.ipplitem_yxrl);

        helper.setText(R.id.ipplitem_content, item.getContent());
        // The count is turned into a String because passing an int to setText would be read as a
        // string resource id.
        helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");

        helper.setText(R.id.ipplitem_time, item.getCommentTime());
        final ImageView xximg = helper.getView(R.id.ipplitem_yximg);//点赞图标
        // The initial icon reflects the server's liked flag for this comment.
        if (item.isFocusComment()) {//是否已点赞
            xximg.setImageResource(R.drawable.ipitem_tabfense);

        } else {
            xximg.setImageResource(R.drawable.ipitem_tab3);
        }


        // The delete icon appears only when the comment is flagged as deletable.
        if (item.isDelComment()) {//是否可删除
            helper.getView(R.id.ipplitem_detelteimg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ipplitem_detelteimg).setVisibility(View.GONE);
        }

        // A new layout manager and reply adapter are attached on every bind, showing
        // item.getReply() for this comment.
        RecyclerView recyclerView = helper.getView(R.id.ipplitem_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        IpPinglun2Adapter ipPinglun2Adapter = new IpPinglun2Adapter(R.layout.ipplitem2, item.getReply());
        recyclerView.setAdapter(ipPinglun2Adapter);
        // The label passed to popuinit also selects its action: "删除" when the pressed reply's
        // fromId equals the stored user id, otherwise "回复".
        ipPinglun2Adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                //commentId 和 replyTime

                if (item.getReply().get(position).getFromId().equals(userid)) {
                    //自己的回复，长按弹询问是否删除
                    popuinit(view, "删除", item.getReply().get(position), item.getCommentId());
                } else {
                    //别人的回复，弹出回复栏
                    popuinit(view, "回复", item.getReply().get(position), item.getCommentId());
                }

                return false;
            }
        });

        // The like toggle tells the listener first, then flips the local flag and changes the
        // count by one without waiting for any server result; for example, 5 likes becomes 6 on a
        // like and goes back to 5 on the next tap.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isFocusComment()) {
                    commentLikeListenner.cancelLike(item.getCommentId());
                    xximg.setImageResource(R.mipmap.ic_ip_diary_like);
                    item.setFocusComment(false);
                    item.setLikeCount(item.getLikeCount() - 1);
                    helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");
                    xximg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                } else {
                    commentLikeListenner.onLike(item.getCommentId());
                    xximg.setImageResource(R.mipmap.ic_ip_diary_like_light);
                    item.setFocusComment(true);
                    item.setLikeCount(item.getLikeCount() + 1);
                    helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");
                    xximg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                }
            }


        });


    }

    /**
     * Shows a bubble under the pressed reply; the text i is both the visible label and the action
     * selector compared against "删除" on tap.
     */
    private void popuinit(View v, String i, DiaryCommentBean.RowsBean.ReplyBean replyBean, String commentId) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.ipplpp_qipao, null);

        TextView textView = (TextView) view.findViewById(R.id.ipplppqp_tv);
        textView.setText(i);
        // The focusable popup combined with outside touch lets a tap elsewhere close the bubble.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        textView.setOnClickListener((v2) -> {
            // A stored "id" preference is treated as being logged in; without it the tap sends the
            // user to the login screen.
            if (sharedPreferencesHelper.contain("id")) {


                if (i.equals("删除")) {// 要删除自己的回复

                    // The reply is identified by the comment id plus its replyTime, both sent as
                    // parameters spliced into the DELETE URL.
                    OkGo.<String>delete(StringUtils.jiekouqianzui + "/diaryComment/" + userid + "/delReply")
                            .tag(this)
                            .isSpliceUrl(true)
                            .headers(StringUtils.head, token_type + token)
                            .params("commentId", commentId)
                            .params("replyTime", replyBean.getReplyTime())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only an HTTP 200 closes the bubble, shows the toast and
                                    // triggers the host refresh; any other code leaves the bubble
                                    // open.
                                    if (response.code() == 200) {
                                        popupWindow.dismiss();
                                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                        listener.onClick();


                                    }
                                }
                            });
                } else {//回复别人
                    // The input popup is anchored to the same pressed view, and then the bubble is
                    // closed.
                    showPopupWindow(v, replyBean, commentId);
                    popupWindow.dismiss();

                }


            } else {
                popupWindow.dismiss();
                // Logging out closes the activities tracked by ActivityManager, wipes every
                // preference and then sets only "sfno1" before opening LoginActivity.
                ActivityManager.getInstance().exit();
                sharedPreferencesHelper.clear();
                sharedPreferencesHelper.put("sfno1", "true");
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                activity.finish();
            }

        });

        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
        });

        // Shows the bubble directly below the long-pressed reply text.
        popupWindow.showAsDropDown(v, 0, 0, Gravity.CENTER);
    }

    /**
     * 回复别人，需要要回复人的名字和回复的内容，从底部弹出输入框
     */
    private void showPopupWindow(View v, DiaryCommentBean.RowsBean.ReplyBean replyBean, String commentId) {
        // Full-width bottom popup holding the text field and the send button.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_xuanfu, null);
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        // The second setSoftInputMode call replaces this one, so the popup ends up in
        // ADJUST_RESIZE mode.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //布局位置高度随着键盘高度进行移动
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ((InputMethodManager) (mContext.getApplicationContext().getSystemService(mContext.INPUT_METHOD_SERVICE))).toggleSoftInput(
                1000, InputMethodManager.HIDE_NOT_ALWAYS);//切换软键盘
        EditText editText = (EditText) popupView.findViewById(R.id.popxuanfu_editText);//输入框
        TextView btn = (TextView) popupView.findViewById(R.id.popxuanfu_btn);//发送
        btn.setOnClickListener(view -> {
            // Whatever is in the field is sent, including an empty string; toNickName is the
            // sender of the long-pressed reply.
            String content = editText.getText().toString();//内容
            /**
             * 回复的参数为 评论ID和回复给的人昵称和内容
             */

            OkGo.<String>post(StringUtils.jiekouqianzui + "/diaryComment/" + userid + "/reply")
                    .tag(this)
                    .headers(StringUtils.head, token_type + token)
                    .params("commentId", commentId)
                    .params("toNickName", replyBean.getFrom())//要回复给的人的昵称
                    .params("content", content)//回复的或评论的内容
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On HTTP 200 the input popup closes and the host is told to reload;
                            // onError only runs the default handling, so the popup stays open.
                            if (response.code() == 200) {
                                popupWindow.dismiss();
                                listener.onClick();


                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                        }
                    });
        });

        // Focusable so the EditText can receive keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Registers the callback that runs after a successful delete or reply.
     */
    public void onClickListener(onItemClick listener) {//回调
        this.listener = listener;
    }

    public interface onItemClick {
        void onClick();
    }
    /**
     * Both methods receive the comment id of the tapped row.
     */
    public interface CommentLikeListenner{
        void onLike(String postid);
        void cancelLike(String postid);
    }

}
