/*
 * Response body of a pay order; Gson fills taskId from the JSON key "task_id".
 */
package com.ixvirio.app.pay.repository.entity;

import com.google.gson.annotations.SerializedName;

public class PayOrderEntity {

    @SerializedName("task_id")
    private long taskId;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
