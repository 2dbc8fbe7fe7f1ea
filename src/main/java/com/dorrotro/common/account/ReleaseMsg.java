/*
 * Holds one release message record: a numeric rid, a has_msg flag that the class comment ties to
 * showing media and text, and a content string, each with a plain getter and setter.
 */
package com.dorrotro.common.account;

/**
 * {
 * "rid": 7708
 * "has_msg": true // bool型，当has_msg 为true时，展示媒体文件和文案
 * "content": ""
 * }
 */
public class ReleaseMsg {
    private long rid;
    private boolean has_msg;
    private String content;


    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public boolean isHas_msg() {
        return has_msg;
    }

    public void setHas_msg(boolean has_msg) {
        this.has_msg = has_msg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
