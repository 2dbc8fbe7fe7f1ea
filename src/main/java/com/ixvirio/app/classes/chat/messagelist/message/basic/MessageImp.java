package com.ixvirio.app.classes.chat.messagelist.message.basic;

/**
 * What every chat message can do with the local message database.
 */
public interface MessageImp {

    /** Inserts the message, or updates the row it already has. */
    void saveToDb();
}
