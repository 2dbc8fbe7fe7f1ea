/*
 * Response from entering an activity: whether the lover has joined, plus surp_ts, which is set
 * only in dev mode.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleAnswerEnterEntity {
    /**
     * 是否已加入
     */
    public boolean lover_join;

    /**
     * isDev = true 下有该值
     */
    public long surp_ts;

    @Override
    public String toString() {
        return "MillionCoupleAnswerEnterEntity{" +
                "lover_join=" + lover_join +
                ", surp_ts=" + surp_ts +
                '}';
    }
}
