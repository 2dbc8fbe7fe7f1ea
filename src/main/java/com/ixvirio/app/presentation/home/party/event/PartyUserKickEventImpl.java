/*
 * Shows centered notice dialogs for being kicked, for a dismissed room and for a ban, each built
 * as a CommonCenterDialog inside an XPopup on AppUtils.currentActivity(). All three block back
 * press and outside touch, so the ensure button, whose listener dismisses the dialog, is the way
 * to close them. No state is kept between calls.
 */
package com.ixvirio.app.presentation.home.party.event;

import android.graphics.Color;

import com.lxj.xpopup.XPopup;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;

public class PartyUserKickEventImpl implements PartyUserKickEvent {

    @Override
    public void showKickDialog() {
        // This log line reads Ixvirio.getActivity(), while the dialog below uses
        // AppUtils.currentActivity(). These are two separate sources.
        LogUtil.d("showKickDialog {}", Ixvirio.getActivity().getLocalClassName());
        CommonCenterDialog dialog = new CommonCenterDialog(AppUtils.currentActivity());
        // setEnsureText is not called for the kick dialog, unlike the other two dialogs.
        dialog.setContent("你已被踢出房间");
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                // The ensure handler only dismisses the dialog; it takes no further action.
                dialog.dismiss();
            }
        });
        // Only the kick dialog sets a shadow background color; the dismissal and ban popups leave
        // it to the builder.
        new XPopup.Builder(AppUtils.currentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .shadowBgColor(Color.parseColor("#B3000000"))
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)//改变状态栏的字体颜色
                .asCustom(dialog)
                .show();
    }

    @Override
    public void showPartyRoomDismissDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(AppUtils.currentActivity());
        dialog.setContent("房间已解散");
        dialog.setEnsureText("我知道了");
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }
        });
        new XPopup.Builder(AppUtils.currentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)//改变状态栏的字体颜色
                .asCustom(dialog)
                .show();
    }

    @Override
    public void showPartyRoomBanDialog(String data) {
        CommonCenterDialog dialog = new CommonCenterDialog(AppUtils.currentActivity());
        // The ban text is supplied by the caller and shown as given, unlike the fixed texts of the
        // other two dialogs.
        dialog.setContent(data);
        dialog.setEnsureText("我知道了");
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }
        });
        new XPopup.Builder(AppUtils.currentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)//改变状态栏的字体颜色
                .asCustom(dialog)
                .show();
    }
}
