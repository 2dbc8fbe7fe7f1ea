package com.dorrotro.app.router;

import android.net.Uri;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.StationUnRegisterHandler;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Makes the station of a link that no route of this router matches: the app's second router's screen
 * where that router holds the link (IxvirioRouterStation), else UnRegisterProtocolStation, which opens
 * it in the browser, or the app's first screen.
 */
public class UnRegisterProtocolHandler implements StationUnRegisterHandler<BaseStation> {

    @Override
    public BaseStation handle(Uri uri, UriParamsParser paramsParser) {
        BaseStation station = IxvirioRouterStation.ixvirioStation(uri) != null
                ? new IxvirioRouterStation() : new UnRegisterProtocolStation();
        station.set("UnRegister", uri.getScheme() + "://", com.dorrotro.lib.router.Utils.getRouterPath(uri), null);
        station.setDataFromUri(uri, paramsParser);
        return station;
    }
}
