/*
 * Maps a request and its parameter map to the parameter map used in their place.
 */
package com.jalrario.trade.android.sdk.http;

import java.util.Map;

public interface ParamsHandler {

    Map<String, ?> handle(AbsHttpMethod method, Map<String, ?> paramsMap);

}
