package com.ixvirio.app.social.repository.entity;

/** The remark (the name given to a friend) as the server kept it. */
public class ReMarkEntity {
    private String name;

    public String getName() {
        return name;
    }
}
