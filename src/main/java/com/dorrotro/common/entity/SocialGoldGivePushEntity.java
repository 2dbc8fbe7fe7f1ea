/*
 * Carries one public int count, is Serializable, and prints through toString as
 * SocialGoldGivePushEntity{count=3} when count is 3.
 */
package com.dorrotro.common.entity;

import java.io.Serializable;

/**
 * 社交任务，增加积分推送
 */
public class SocialGoldGivePushEntity implements Serializable {
    public int count;

    @Override
    public String toString() {
        return "SocialGoldGivePushEntity{" +
                "count=" + count +
                '}';
    }
}
