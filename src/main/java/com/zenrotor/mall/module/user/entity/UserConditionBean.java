/*
 * Read-only pair: whether the agent condition is complete, and the condition text.
 */
package com.zenrotor.mall.module.user.entity;

public class UserConditionBean {

    private boolean agentComplete;
    private String agentCondition;

    public boolean isAgentComplete() {
        return agentComplete;
    }

    public String getAgentCondition() {
        return agentCondition;
    }
}
