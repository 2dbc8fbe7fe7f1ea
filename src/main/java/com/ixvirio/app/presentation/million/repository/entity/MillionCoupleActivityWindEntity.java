/*
 * Result of the wind call. next_activity reuses the home index MilActivity type, and average stays
 * a string, so any numeric use must parse it.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleActivityWindEntity {
    /**
     * 下一次活动
     */
    public MillionCoupleGetHomeIndexEntity.MilActivity next_activity;
    /**
     * 风流阵次数
     */
    public int wind_cnt;
    /**
     * 无法领取奖励的平均概率(小于等于若干万以下的玩家被刷掉)
     */
    public String average;

    @Override
    public String toString() {
        return "MillionCoupleActivityWindEntity{" +
                "next_activity=" + next_activity +
                ", wind_cnt=" + wind_cnt +
                ", average='" + average + '\'' +
                '}';
    }
}
