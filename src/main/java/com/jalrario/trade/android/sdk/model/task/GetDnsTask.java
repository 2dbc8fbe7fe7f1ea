package com.jalrario.trade.android.sdk.model.task;

import com.jalrario.trade.android.sdk.assist.Dns;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;

/** Resolves a host to its IP addresses off the main thread; null when it does not resolve. */
public class GetDnsTask implements ITask<String[]> {

    private final String host;

    public GetDnsTask(String host) {
        this.host = host;
    }

    @Override
    public String[] execute(ProgressSender sender) {
        return new Dns().query(host);
    }

    @Override
    public void cancel() {
    }
}
