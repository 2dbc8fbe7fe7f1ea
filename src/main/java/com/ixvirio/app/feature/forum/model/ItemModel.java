package com.ixvirio.app.feature.forum.model;

/**
 * A row of a topic's or an event's page (topic, reply, divider, banner, ad, recommendation). Its
 * type is the row's view type in ForumTopicAdapter.
 */
public interface ItemModel {
    int getType();

    void setType(int type);
}
