/*
 * Wraps a list of application rows, each with avatar, nickname, apply time, reason and id strings.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

public class ApplyAgentBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Only the row type is Serializable, so a single row can be serialized and passed on while the
     * wrapper cannot.
     */
    public static class RowsBean implements Serializable {

        private String avatarImg;
        private String nickName;
        private String applyTime;
        private String reason;
        private String applyId;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getReason() {
            return reason;
        }

        public String getApplyId() {
            return applyId;
        }
    }
}
