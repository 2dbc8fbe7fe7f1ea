package com.ixvirio.app.social.chat.model;

import java.io.Serializable;

/** A gift sent in the chat: kind (type, sub_type), name, icon, count and the charm it gives. */
public class GiftModel implements Serializable {
    private int type;
    private int sub_type;
    private String name;
    private String icon;
    private int count;
    private int charm_val;

    public int getType() {
        return type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public int getCharm_val() {
        return charm_val;
    }
}
