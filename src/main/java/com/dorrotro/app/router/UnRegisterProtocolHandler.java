package com.dorrotro.app.router;

import android.net.Uri;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.StationUnRegisterHandler;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Makes the station of a link that no route of the app matches: UnRegisterProtocolStation opens it
 * in the browser, or the app's first screen.
 */
public class UnRegisterProtocolHandler implements StationUnRegisterHandler<BaseStation> {

    @Override
    public BaseStation handle(Uri uri, UriParamsParser paramsParser) {
        UnRegisterProtocolStation station = new UnRegisterProtocolStation();
        station.set("UnRegister", uri.getScheme() + "://", com.dorrotro.lib.router.Utils.getRouterPath(uri), null);
        station.setDataFromUri(uri, paramsParser);
        return station;
    }
}
