/*
 * View contract for the ad page: it receives a loaded ad or null, and supplies a Context.
 */
package com.dorrotro.feature.ads.view;

import android.content.Context;

import com.dorrotro.common.framwork.IView;
import com.dorrotro.lib.ads.entity.AdEntity;

public interface AdPageView extends IView {

    void loadAdPage(AdEntity adEntity);

    Context getContext();

}
