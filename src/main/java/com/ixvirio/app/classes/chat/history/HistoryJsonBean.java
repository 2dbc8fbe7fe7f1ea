package com.ixvirio.app.classes.chat.history;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;

import java.util.Vector;

/**
 * One page of chat history as parsed from the server: its current time and its messages.
 */
public class HistoryJsonBean {

    private int curTs;
    private Vector<Message> msgList = new Vector<>();

    public int getCurTs() {
        return curTs;
    }

    public void setCurTs(int curTs) {
        this.curTs = curTs;
    }

    public Vector<Message> getMsgList() {
        return msgList;
    }

    public void setMsgList(Vector<Message> msgList) {
        this.msgList = msgList;
    }
}
