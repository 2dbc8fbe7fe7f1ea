package com.dorrotro.common.framwork;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.http.HttpExecutor;

/**
 * Base of the app's HTTP APIs: each one reaches the server through the shared HttpExecutor and
 * builds its URLs with createUrl.
 */
public abstract class BaseApi {

    protected HttpExecutor httpExecutor = AppTools.getNetExecutors().getHttpExecutor();

    protected abstract String createUrl(String api);
}
