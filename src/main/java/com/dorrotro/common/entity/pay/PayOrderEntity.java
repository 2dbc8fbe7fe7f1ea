/*
 * Holds a payment task id that Gson maps from the JSON key task_id. The setter takes an int, which
 * widens to the long field.
 */
package com.dorrotro.common.entity.pay;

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
