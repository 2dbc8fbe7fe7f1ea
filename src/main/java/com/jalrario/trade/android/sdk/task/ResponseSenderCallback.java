package com.jalrario.trade.android.sdk.task;

/** Passes a task's result on to a ResponseSender, so one task can report through another's sender. */
public class ResponseSenderCallback<DATA> implements ICallback<DATA> {

    private final ResponseSender<DATA> sender;

    public ResponseSenderCallback(ResponseSender<DATA> sender) {
        this.sender = sender;
    }

    @Override
    public void onPreExecute(Object task) {
    }

    @Override
    public void onPostExecute(Object task, Code code, Exception exception, DATA data) {
        if (code == Code.SUCCESS) {
            sender.sendData(data);
        } else if (code == Code.EXCEPTION) {
            sender.sendError(exception);
        }
    }
}
