/*
 * Activity id and status from the check call. Its toString prints only status and leaves out aid.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleAnswerStatusCheckEntity {
    /**
     * 活动ID
     */
    public int aid;
    /**
     * 活动状态 1 - 准备中  2 - 答题中  3 - 结束
     */
    public int status;

    @Override
    public String toString() {
        return "MillionCoupleAnswerStatusCheckEntity{" +
                "status=" + status +
                '}';
    }
}
