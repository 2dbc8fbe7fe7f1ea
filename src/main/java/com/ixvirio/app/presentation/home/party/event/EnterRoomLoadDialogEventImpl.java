/*
 * Keeps at most one XPopup loading popup on screen, bound to the current activity. It holds the
 * last popup so a later call can dismiss it.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.lib.utils.AppUtils;

public class EnterRoomLoadDialogEventImpl implements EnterRoomLoadDialogEvent {

    private BasePopupView loadingPopupView;

    @Override
    public void showLoadDialog() {
        // Returns while the previous popup is still showing, so repeated show calls don't stack
        // popups.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            return;
        }

        loadingPopupView = new XPopup.Builder(AppUtils.currentActivity()).hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asLoading().setTitle("玩命加载中...").show();
    }

    @Override
    public void dismissLoadDialog() {
        // Null means show was never called; a popup already dismissed is left alone.
        if (loadingPopupView == null){
            return;
        }
        if (loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
    }
}
