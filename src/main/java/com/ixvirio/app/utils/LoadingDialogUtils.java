/*
 * Keeps one loading popup at a time on the current activity. showDialog does nothing while the
 * last popup is still showing, so the tips text stays as first given. dismiss closes the popup and
 * clears the field, so the next call builds a new one. Back and outside taps do not close the
 * popup, so each show needs a matching dismiss.
 */
package com.ixvirio.app.utils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.lib.utils.AppUtils;

/**
 * 加载弹窗
 */
public class LoadingDialogUtils {
    private static BasePopupView loadingPopupView;

    public static void showDialog(String tips) {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            return;
        }
        loadingPopupView = new XPopup.Builder(AppUtils.currentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .enableDrag(false)
                .asCustom(new TipsLoadDialog(AppUtils.currentActivity(), tips));
        loadingPopupView.show();
    }

    public static void dismiss() {
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
            loadingPopupView = null;
        }
    }
}
