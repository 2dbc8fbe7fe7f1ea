/*
 * Serializable holder of six values, each with a getter and a setter. No method checks or converts
 * anything. A value that is never set keeps its Java default: 0 for the numbers and null for
 * score. expire and hide are long, while bag, mult and schema are int, so they take different
 * ranges.
 */
package com.ixvirio.app.data.net.nchat.entity;

import java.io.Serializable;

public class ExtraV2 implements Serializable {
    private int bag;
    private long expire;
    private long hide;
    private int mult;
    private int schema;
    private String score;

    public long getHide() {
        return hide;
    }

    public void setHide(long hide) {
        this.hide = hide;
    }

    public int getMult() {
        return mult;
    }

    public void setMult(int mult) {
        this.mult = mult;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public int getBag() {
        return bag;
    }

    public void setBag(int bag) {
        this.bag = bag;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getSchema() {
        return schema;
    }

    public void setSchema(int schema) {
        this.schema = schema;
    }
}
