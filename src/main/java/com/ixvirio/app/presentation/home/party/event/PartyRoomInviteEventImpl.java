/*
 * Shows invite-to-seat prompts on the current activity: a bubble that slides in from the top for
 * invites, error or success tips for results, and dismissal of the last bubble. The last popup
 * shown is kept in one field so that dismissInvite can close it later.
 */
package com.ixvirio.app.presentation.home.party.event;

import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.presentation.home.party.dialog.InviteMicrophoneDialog;

public class PartyRoomInviteEventImpl implements PartyRoomInviteEvent {

    /**
     * Holds only the most recent bubble, since each showInviteDialog call overwrites it, so
     * dismissInvite reaches only that one.
     */
    private BasePopupView popupView;

    @Override
    public void showInviteDialog(int rid, int user_id, int index, String msg) {
        // The activity name is matched by substring, so any activity whose local class name
        // contains PartyRoomActivity suppresses the bubble.
        String localClassName = Ixvirio.getActivity().getLocalClassName();
        //判断处于房间页面，不显示邀请麦位气泡弹窗
        if (localClassName.contains("PartyRoomActivity")) {
            return;
        }
        InviteMicrophoneDialog inviteMicrophoneDialog = new InviteMicrophoneDialog(Ixvirio.getActivity(), rid, user_id, index, msg);
        popupView = new XPopup.Builder(Ixvirio.getActivity())
                .popupWidth(DisplayHelper.getScreenWidth(Utils.getApp()))
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isClickThrough(true)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)//改变状态栏的字体颜色
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .hasShadowBg(false)
                .asCustom(inviteMicrophoneDialog)
                .show();
    }

    @Override
    public void showInviteResult(int type, String msg) {
        //类型2为失败提示
        if (type == 2) {
            // Type 2 shows the error tip even when msg is empty; any other type with an empty or
            // null msg, for example type 1 with "", shows nothing, because TextUtils.isEmpty
            // treats both as empty.
            TipDialogTools.showError(Ixvirio.getActivity(), msg);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                TipDialogTools.showOk(Ixvirio.getActivity(), msg);
            }
        }
    }

    @Override
    public void dismissInvite() {
        // The field is not cleared after dismissing, so a later call dismisses the same popup
        // again.
        if (popupView != null) {
            popupView.dismiss();
        }
    }
}
