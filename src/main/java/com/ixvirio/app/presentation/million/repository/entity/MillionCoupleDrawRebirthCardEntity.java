/*
 * Holds one int: the user's total amount.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleDrawRebirthCardEntity {

    /**
     * 用户总金额
     */
    public int total;
}
