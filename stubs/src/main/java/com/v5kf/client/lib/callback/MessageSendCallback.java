// Stand-in for V5KF's MessageSendCallback: told that a message was sent.
package com.v5kf.client.lib.callback;

import com.v5kf.client.lib.entity.V5Message;

public interface MessageSendCallback {

    void onSuccess(V5Message message);
}
