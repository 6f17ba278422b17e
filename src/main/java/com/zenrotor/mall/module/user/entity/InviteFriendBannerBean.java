/*
 * Read-only pair of strings: a poster and an invite URL.
 */
package com.zenrotor.mall.module.user.entity;

public class InviteFriendBannerBean {

    private String poster;
    private String inviteUrl;

    public String getPoster() {
        return poster;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
