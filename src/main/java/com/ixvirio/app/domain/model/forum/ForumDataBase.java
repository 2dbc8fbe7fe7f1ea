package com.ixvirio.app.domain.model.forum;

/**
 * One item of a forum list; getDataType tells which kind it is and so which subclass.
 */
public abstract class ForumDataBase {

    /**
     * 0 group title, 1 top topic, 2 topic, 5 banners, 7 columns, 8 featured article, 9 event,
     * 10 notification, 12 recommended users.
     */
    public abstract int getDataType();
}
