/*
 * Declares ad reporting callbacks that take a Context and usually an AdEntity: show, click,
 * download and install with a start flag, video play with an int type, and two onUmengReport
 * overloads, one keyed by an AdEntity and one by scene and site.
 */
package com.dorrotro.common.event;

import android.content.Context;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.IEvent;

public interface AdReportEvent extends IEvent {

    void onAdShowAction(Context context, AdEntity adEntity);

    void onAdClickAction(Context context, AdEntity adEntity);

    void onAdDownloadAction(Context context, AdEntity adEntity, boolean isStart);

    void onAdInstallAction(Context context, AdEntity adEntity, boolean isStart);

    void onAdPlayVideoAction(Context context, AdEntity adEntity, int type);

    void onUmengReport(Context context, AdEntity adEntity, String key);

    void onUmengReport(Context context, String scene, int site, String key);
}
