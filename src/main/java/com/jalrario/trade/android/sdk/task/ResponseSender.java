package com.jalrario.trade.android.sdk.task;

/**
 * 发送结果
 */
public interface ResponseSender<DATA> extends ProgressSender {

    /**
     * 结果发送
     */
    void sendData(DATA response);

    /**
     * 异常发送
     */
    void sendError(final Exception exception);
}
