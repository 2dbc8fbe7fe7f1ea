package com.jalrario.trade.android.sdk.http.connection;

/** Turns a response into the data that a task reports. */
public interface ResponseParser<DATA> {
    DATA parse(HttpResponse response) throws Exception;
}
