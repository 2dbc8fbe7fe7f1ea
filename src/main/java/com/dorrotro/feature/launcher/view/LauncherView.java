/*
 * Screen contract used by LauncherPresenter: it receives the SDK config and the member background
 * url, and supplies the Activity that Glide loads with.
 */
package com.dorrotro.feature.launcher.view;

import android.app.Activity;

import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.framwork.IView;

public interface LauncherView extends IView {

    void showSdkAdPage(SDKAdEntity sdkConfig);

    Activity content();

    void showMemberBackground(String key);
}
