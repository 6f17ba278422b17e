// Stand-in for V5KF's V5ClientAgent: opens the chat screen stand-in and passes sent messages through the will-send listener to it (no chat server here).
package com.v5kf.client.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.lib.callback.MessageSendCallback;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class V5ClientAgent {

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusWorker, clientServingStatusInTrust, clientServingStatusQueue
    }

    public enum ClientLinkType {
        clientLinkTypeURL, clientLinkTypeArticle, clientLinkTypePhoneNumber, clientLinkTypeEmail
    }

    public interface UserWillSendMessageListener {
        V5Message onUserWillSendMessage(V5Message message);
    }

    public interface OnURLClickListener {
        /** Returns true when the app handled the link. */
        boolean onURLClick(Context context, ClientLinkType type, String url);
    }

    private static V5ClientAgent instance;

    private OnChatActivityListener chatActivityListener;
    private UserWillSendMessageListener willSendListener;
    private OnURLClickListener urlClickListener;
    private ClientChatActivity chatActivity;

    public static V5ClientAgent getInstance() {
        if (instance == null) {
            instance = new V5ClientAgent();
        }
        return instance;
    }

    public void startV5ChatActivity(Context context) {
        startV5ChatActivityWithBundle(context, new Bundle());
    }

    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class).putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        this.chatActivityListener = listener;
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener listener) {
        this.willSendListener = listener;
    }

    public void setURLClickListener(OnURLClickListener listener) {
        this.urlClickListener = listener;
    }

    /** Set by the chat screen while it is shown. */
    public void setChatActivity(ClientChatActivity activity) {
        this.chatActivity = activity;
    }

    public void sendMessage(V5Message message, MessageSendCallback callback) {
        V5Message sent = willSendListener != null ? willSendListener.onUserWillSendMessage(message) : message;
        if (chatActivity != null) {
            chatActivity.addMessage(sent);
        }
        // Success is reported at once, on the calling thread, with nothing sent anywhere; the SDK
        // reports the result only after it has tried to send the message.
        if (callback != null) {
            callback.onSuccess(sent);
        }
    }
}
