package com.ixvirio.app.classes.chat.history;

/**
 * Result of a history request: the server's JSON answer, or a failure.
 */
interface GetHistoryTaskCallBack {
    void onSuccess(String respond);

    void onFail();
}
