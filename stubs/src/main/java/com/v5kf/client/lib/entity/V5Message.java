// Stand-in for V5KF's V5Message: a chat message.
package com.v5kf.client.lib.entity;

public class V5Message {

    /** The text a chat screen shows for this message. */
    public String getDefaultContent() {
        return "";
    }
}
