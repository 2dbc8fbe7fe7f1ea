/*
 * Callbacks for verify info, platform unbinding by type and the loading-indicator state.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.domain.model.single.VerifyInfo;

public interface SpouseSearchAccountView {

    void onReceiveVerifyInfo(VerifyInfo verifyInfo);

    void onPlatformUnbindSuccess(int platformType);

    void showLoading();

    void hideLoading();

}
