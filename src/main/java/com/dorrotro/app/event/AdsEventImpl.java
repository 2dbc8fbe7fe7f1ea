/*
 * Implements the ad event interface by forwarding each call unchanged to the matching AdUtils
 * static method, always passing the application context from Utils.getApp() so callers need no
 * Context of their own.
 */
package com.dorrotro.app.event;

import com.dorrotro.common.event.AdsEvent;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.feature.ads.utils.AdUtils;

import java.util.List;

public class AdsEventImpl implements AdsEvent {

    @Override
    public void showAdLink(int action, String title, String deepLink, String landingUrl) {
        AdUtils.showAdLink(Utils.getApp(), action, title, deepLink, landingUrl);
    }

    @Override
    public void reportAdClicked(List<String> clickUrls) {
        AdUtils.reportAdClicked(Utils.getApp(), clickUrls);
    }

    @Override
    public void reportAdShow(List<String> reportUrls) {
        AdUtils.reportAdShow(Utils.getApp(), reportUrls);
    }

}
