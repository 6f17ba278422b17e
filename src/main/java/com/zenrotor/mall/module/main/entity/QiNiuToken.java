/*
 * Empty type with no fields or methods, so any object of it carries no data.
 */
package com.zenrotor.mall.module.main.entity;

public class QiNiuToken {
}
