/*
 * Holds chat messages in a Vector and rejects a message whose ID is already present, using
 * msgIdsSet as a side index of IDs. Messages with INVALID_ID skip that check and are always added.
 * contains answers from the ID set alone. Each add and remove first runs a main-thread check that
 * only reports a failure and never stops the call.
 */
package com.ixvirio.app.classes.chat.messagelist;

import com.dorrotro.common.tools.AppTools;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.utils.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * 消息集合组合
 */
public class MsgVectorMap<T extends Message> extends Vector<Message> {

    /**
     * Messages with this ID never enter msgIdsSet, so the same one can be added again and again.
     */
    public static final long INVALID_ID = -1L;

    private Set<Long> msgIdsSet = new HashSet<>();
    private int length = 0;

    public MsgVectorMap() {
    }

    @Override
    public synchronized boolean add(Message object) {
        checkThread();
        length++;
        if (object.getMessageId() == INVALID_ID) {
            return super.add(object);
        }
        // A repeated ID leaves the vector unchanged, and the boolean add returns false.
        if (!msgIdsSet.contains(object.getMessageId())) {
            msgIdsSet.add(object.getMessageId());
            return super.add(object);
        }
        return false;
    }

    @Override
    public void add(int location, Message object) {
        checkThread();
        length++;
        if (object.getMessageId() == INVALID_ID) {
            super.add(location, object);
        } else if (!msgIdsSet.contains(object.getMessageId())) {
            msgIdsSet.add(object.getMessageId());
            super.add(location, object);
        }
    }

    @Override
    public boolean remove(Object object) {
        checkThread();
        length--;
        Message msg = (Message) object;
        // Dropping the ID lets a later message with the same ID be added again.
        if (msgIdsSet.contains(msg.getMessageId())) {
            msgIdsSet.remove(msg.getMessageId());
        }
        return super.remove(object);
    }

    @Override
    public boolean contains(Object object) {
        // Matches by ID only, so a different object with the same ID counts as present. A
        // non-Message argument fails the cast.
        Message msg = (Message) object;
        return msgIdsSet.contains(msg.getMessageId());
    }

    @Override
    public void clear() {
        length = 0;
        msgIdsSet.clear();
        super.clear();
    }

    /**
     * Counts calls: it rises on each add and falls on each remove whether or not the vector
     * changed, so it can differ from size().
     */
    public int getLength() {
        return length;
    }

    /**
     * A failed check is printed in debug builds and otherwise posted to CrashReport. The caller
     * then carries on.
     */
    private void checkThread() {
        try {
            Preconditions.checkMainThread();
        } catch (Exception e) {
            if (AppTools.isDebug()) {
                e.printStackTrace();
            } else {
                CrashReport.postCatchedException(e);
            }
        }
    }
}
