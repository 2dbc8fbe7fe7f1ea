/*
 * Opens the coin recharge dialog over whichever activity is on top when showDialog runs. Its
 * success, failure and cancel callbacks all do nothing.
 */
package com.dorrotro.app.event;

import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.feature.forum.event.OpenRechargeCoinDialogEvent;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;

public class OpenRechargeCoinDialogEventImpl implements OpenRechargeCoinDialogEvent {

    @Override
    public void showDialog() {
        RechargeCoinDialog.showDialog(AppUtils.currentActivity(), new RechargeCoinDialog.PayCoinListener() {
            @Override
            public void paySuccess() {
            }

            @Override
            public void payFail() {

            }

            @Override
            public void payCancel() {

            }
        });
    }
}
