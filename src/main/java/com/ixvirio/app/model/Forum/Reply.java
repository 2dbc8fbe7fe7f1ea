package com.ixvirio.app.model.Forum;

/**
 * A reply of a forum post, as a report names it: its id and its floor number.
 */
public class Reply {
    public int id;
    public int postNumber;
}
