/*
 * Forwards auth failures and other HTTP errors to the application component's action proxy. Both
 * calls cast Utils.getApp() to BaseApplication, so the running application must be that type, or a
 * ClassCastException is thrown.
 */
package com.dorrotro.app.event;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;

public class HttpErrorProcessProxyImpl implements HttpErrorProcessProxyListener {
    @Override
    public void onAuthFail(ErrorMsg errorMsg) {
        //鉴权失败
        LogUtil.e(true,"auth fail errorMsg = {}",errorMsg);
        ((BaseApplication) Utils.getApp()).getComponent().applicationActionProxy().onAuthFail(errorMsg);
    }


    @Override
    public void onError(HttpError error) {
        ((BaseApplication) Utils.getApp()).getComponent().applicationActionProxy().onErrorResult(error);
    }
}
