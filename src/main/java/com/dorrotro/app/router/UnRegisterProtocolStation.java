/*
 * Builds the Intent for routes that have no registered destination. Browser routes open their url
 * parameter with ACTION_VIEW in a new task. Other routes do the same when their url parameter is
 * non-empty. Otherwise they fall back to the home station's intent for a logged-in account, or to
 * the account station's intent when logged out. The CREATOR rebuilds the station from a Parcel
 * through setDataFromParcel.
 */
package com.dorrotro.app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.router.uriparam.UriParamsParser;
import com.dorrotro.lib.utils.StringUtils;

class UnRegisterProtocolStation extends BaseStation {

    /**
     * One of the two path values treated as an external browser request; PATH_BROWSER is the
     * other.
     */
    public static final String OUTER_BROWSER = "ixvirio.event.browser";
    public static final String PATH_BROWSER = "/router/browser";

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        String path = getPath();
        UriParamsParser uriParamsParser = getUriParamsParser();
        if (OUTER_BROWSER.equals(path) || PATH_BROWSER.equals(path)) {
            //外部浏览
            try {
                // A missing url gives Uri.parse(""), an empty Uri; any exception here is only
                // printed, and the intent is still returned with its action and flags set.
                intent.setData(Uri.parse(uriParamsParser.optString("url", "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.setAction(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a non-Activity context;
            // setFlags replaces any flags set earlier on this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            String url = uriParamsParser.optString("url", "");
            if (!StringUtils.isEmpty(url)) {
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // With no url the route has nothing to open, so the user lands on home when the
                // access token is non-empty and on the account screen otherwise; the returned
                // intent replaces the one created above.
                if (AccountManager.isLogin()) {
                    intent = Router.Home.createHomeStation().createIntent(context);
                } else {
                    intent = Router.Account.createAccountStation().createIntent(context);
                }
            }
        }
        return intent;
    }

    @Override
    protected boolean startJump(Object context, int requestCode, Bundle bundle) {
        // Only logs, then defers unchanged to BaseStation.
        LogUtil.d("startJump context = {} requestCode = {}", context, requestCode);
        return super.startJump(context, requestCode, bundle);
    }

    /**
     * Parcelable needs a static CREATOR; it creates an empty station whose state comes entirely
     * from setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<UnRegisterProtocolStation>() {
        @Override
        public UnRegisterProtocolStation createFromParcel(Parcel in) {
            UnRegisterProtocolStation station = new UnRegisterProtocolStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public UnRegisterProtocolStation[] newArray(int size) {
            return new UnRegisterProtocolStation[size];
        }
    };
}
