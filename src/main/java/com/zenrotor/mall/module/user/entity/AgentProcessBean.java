/*
 * Read-only holder of one status string, with no setter or constructor.
 */
package com.zenrotor.mall.module.user.entity;

public class AgentProcessBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
