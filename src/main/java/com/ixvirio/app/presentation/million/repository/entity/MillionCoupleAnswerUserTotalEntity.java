/*
 * Coin total plus whether the lover has joined. Its toString prints only the total.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleAnswerUserTotalEntity {
    /**
     * 金币
     */
    public int total;

    /**
     * 是否已加入
     */
    public boolean lover_join;

    @Override
    public String toString() {
        return "MillionCoupleAnswerUserTotalEntity{" +
                "total=" + total +
                '}';
    }
}
