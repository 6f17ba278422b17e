package com.zenrotor.mall.event;

/**
 * Posted when a share went through.
 */
public class ShareSuccessEvent {
}
