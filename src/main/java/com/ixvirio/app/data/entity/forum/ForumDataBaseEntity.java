package com.ixvirio.app.data.entity.forum;

/**
 * One item of a forum list as the server sends it; getDataType tells which subclass it is.
 */
public abstract class ForumDataBaseEntity {

    /**
     * 0 group title, 1 top topic, 2 topic, 5 banners, 6 column, 7 columns, 8 featured article,
     * 9 event, 10 notification, 12 recommended users.
     */
    public abstract int getDataType();
}
