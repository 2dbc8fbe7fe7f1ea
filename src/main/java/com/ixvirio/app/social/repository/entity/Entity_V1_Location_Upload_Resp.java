/*
 * Location upload response. It carries update_interval, which is 1800 in the sample.
 */
package com.ixvirio.app.social.repository.entity;

public class Entity_V1_Location_Upload_Resp {

    /**
     * update_interval : 1800
     */

    private int update_interval;//服务端接收间隔

    /**
     * The getter and setter names keep the underscore of the field.
     */
    public int getUpdate_interval() {
        return update_interval;
    }

    public void setUpdate_interval(int update_interval) {
        this.update_interval = update_interval;
    }
}
