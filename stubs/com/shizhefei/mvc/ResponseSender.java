package com.shizhefei.mvc;

/** Stand-in for MVCHelper's answer channel of a running request: one result or one error. */
public interface ResponseSender<DATA> extends ProgressSender {
    void sendData(DATA data);

    void sendError(Exception exception);
}
