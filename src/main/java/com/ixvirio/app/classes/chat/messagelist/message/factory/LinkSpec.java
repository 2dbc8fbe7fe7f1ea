package com.ixvirio.app.classes.chat.messagelist.message.factory;

/**
 * Specification of a link to highlight.
 */
class LinkSpec {
    /**
     * A plain holder: the fields are package-visible and are not checked against each other or
     * against url.
     */
    String url;
    int start;
    int end;
}
