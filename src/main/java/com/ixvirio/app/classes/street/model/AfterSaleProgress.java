/*
 * Holds one step of an after-sale progress record, a text description and a timestamp, with plain
 * accessors and no parsing of its own.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;

/**
 * 售后进度
 */
public class AfterSaleProgress extends JsonBean {

    /**
     * 进度说明
     */
    private String context;

    /**
     * 时间戳
     */
    private int ts;


    /**
     * 得到context
     */
    public String getContext() {
        return context;
    }

    /**
     * 设置context
     */
    public void setContext(String context) {
        this.context = context;
    }


    /**
     * 得到ts
     */
    public int getTs() {
        return ts;
    }

    /**
     * 设置ts
     */
    public void setTs(int ts) {
        // ts is an int, so a timestamp above 2147483647 cannot be stored here.
        this.ts = ts;
    }
}
