// Stand-in for V5KF's chat screen: shows its title and the messages sent, and calls the chat listener at its lifecycle points.
package com.v5kf.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.callback.OnChatActivityListener;

/**
 * Unlike the real V5KF chat screen, which talks to the service, this stub makes no connection of
 * its own: within this class only the lifecycle and connect callbacks fire, and the message list
 * grows only through addMessage.
 */
public class ClientChatActivity extends Activity {

    private TextView titleView;
    private LinearLayout messages;
    private boolean connected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        root.addView(titleView);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        root.addView(messages);
        setContentView(root);
        V5ClientAgent.getInstance().setChatActivity(this);
        if (listener() != null) {
            listener().onChatActivityCreate(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (listener() != null) {
            listener().onChatActivityStart(this);
            // The first start stands for the connection to the service.
            if (!connected) {
                connected = true;
                listener().onChatActivityConnect(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listener() != null) {
            listener().onChatActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V5ClientAgent.getInstance().setChatActivity(null);
        if (listener() != null) {
            listener().onChatActivityDestroy(this);
        }
    }

    private OnChatActivityListener listener() {
        return V5ClientAgent.getInstance().getChatActivityListener();
    }

    public void setChatTitle(String title) {
        titleView.setText(title);
        setTitle(title);
    }

    /** Shows a message sent through V5ClientAgent.sendMessage. */
    public void addMessage(V5Message message) {
        TextView text = new TextView(this);
        text.setText(message.getDefaultContent());
        messages.addView(text);
    }
}
