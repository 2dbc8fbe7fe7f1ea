/*
 * Callbacks a binding-accept screen implements: a success notice, the settings mark count and a
 * release-message dialog.
 */
package com.ixvirio.app.singleton.home.view;

import com.dorrotro.common.account.ReleaseMsg;

public interface BindingAcceptView {

    void onBindingSucceed();

    void renderSettingMarkCount(boolean highlighted, int markCount);

    void showReleaseDialog(ReleaseMsg releaseMsg);
}
