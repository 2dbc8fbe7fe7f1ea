/*
 * Shows a one-time gift guide dialog, then hands control back through a listener. A boolean in the
 * app's shared preferences records whether the guide was confirmed. When the flag is already set,
 * the listener runs at once and no dialog is shown. Otherwise a centered dialog is shown, and the
 * flag is stored only when the user taps confirm.
 */
package com.ixvirio.app.presentation.home.party.gift;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;

public class GiftCommon {

    /**
     * 首次打开弹框提示
     */

    public static void showFirstGuideDialog(FirstGiftGuideDialogListener listener) {

        // Defaults to false, so a fresh install or cleared preferences show the guide.
        boolean isFirstShowGift = SPTools.getAppSP().getBoolean("sp_first_show_gift", false);

        if (isFirstShowGift) {
            listener.dismiss();
            return;
        }

        CommonCenterDialog dialog = new CommonCenterDialog(AppUtils.currentActivity());
        dialog.hasCancel(false);
        dialog.setContent("给好友送礼物可以增加TA的魅力值！");
        dialog.setContentLeftMargin(21);
        dialog.setContentRightMargin(21);
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                // The flag is written only here, so if the popup closes without confirm, the guide
                // shows again on the next call.
                SPTools.getAppSP().put("sp_first_show_gift", true);
                dialog.dismiss();
                listener.dismiss();
            }
        });
        // Touch outside is disabled so that a tap beside the dialog cannot close it without the
        // confirm handler running.
        new XPopup.Builder(AppUtils.currentActivity())
                .hasStatusBarShadow(false) //是否有状态栏阴影
                .isLightStatusBar(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    public interface FirstGiftGuideDialogListener {
        void dismiss();
    }
}
