/*
 * Serializable holder for a boxed action code, an int times count, a tips string and a room_id.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.io.Serializable;

public class VoiceActionEntity implements Serializable {

    /**
     * Boxed Integer, so it can be null and unboxing it then throws NullPointerException; times, by
     * contrast, defaults to 0.
     */
    public Integer action;

    public int times;

    public String tips;
    public String room_id;

    @Override
    public String toString() {
        return "VoiceActionEntity{" +
                "action=" + action +
                ", times=" + times +
                ", tips='" + tips + '\'' +
                ", room_id='" + room_id + '\'' +
                '}';
    }
}
