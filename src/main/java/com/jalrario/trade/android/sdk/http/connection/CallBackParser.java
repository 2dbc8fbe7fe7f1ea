/*
 * Turns HTTP callbacks into parser-plus-sender delivery: a response becomes DATA through the
 * wrapped parser and goes to the sender, while a transport failure goes straight to the sender's
 * error path.
 */
package com.jalrario.trade.android.sdk.http.connection;

import com.jalrario.trade.android.sdk.task.ResponseSender;

import java.io.IOException;

public class CallBackParser<DATA> implements HttpCallback, ResponseParser<DATA> {

    private ResponseSender<DATA> sender;
    private final ResponseParser<DATA> responseParser;

    public CallBackParser(ResponseSender<DATA> sender, ResponseParser<DATA> responseParser) {
        this.sender = sender;
        this.responseParser = responseParser;
    }

    @Override
    public void onFailure(HttpMethod call, IOException e) {
        sender.sendError(e);
    }

    @Override
    public void onResponse(HttpMethod call, HttpResponse response) throws IOException {
        // Any exception from parsing or from sendData itself lands here, so the sender may see
        // sendError after a sendData that threw.
        try {
            DATA data = parse(response);
            sender.sendData(data);
        } catch (Exception e) {
            e.printStackTrace();
            sender.sendError(e);
        }
    }

    @Override
    public DATA parse(HttpResponse response) throws Exception {
        return responseParser.parse(response);
    }
}
