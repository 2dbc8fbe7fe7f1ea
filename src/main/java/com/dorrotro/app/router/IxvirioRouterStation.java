package com.dorrotro.app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.log.LogUtil;

/**
 * The station of a link that the app's second router (com.ixvirio.router.Router) holds and this one
 * doesn't: it starts that router's station of the link, as a web page's link does (GreenerFragment).
 * It keeps the link alone, so a parcelled copy makes that station again.
 */
class IxvirioRouterStation extends BaseStation {

    @Override
    public Intent createIntent(Context context) {
        return ixvirioStation(getUri()).setFrom(getFrom()).createIntent(context);
    }

    /** The second router's station of the link, or null where that router holds none. */
    static com.ixvirio.router.BaseStation ixvirioStation(Uri uri) {
        try {
            return com.ixvirio.router.Router.createStationWithUri(uri.toString());
        } catch (Exception e) {
            LogUtil.e("ixvirioStation uri:{} error:{}", uri, e.getMessage());
            return null;
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<IxvirioRouterStation>() {
        @Override
        public IxvirioRouterStation createFromParcel(Parcel in) {
            IxvirioRouterStation station = new IxvirioRouterStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public IxvirioRouterStation[] newArray(int size) {
            return new IxvirioRouterStation[size];
        }
    };
}
