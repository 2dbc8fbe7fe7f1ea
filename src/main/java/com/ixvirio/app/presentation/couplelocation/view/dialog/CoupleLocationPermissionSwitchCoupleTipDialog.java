/*
 * Shows a tip layout held in a ViewStub, with one static instance managed by showDialog and
 * closeDialog. Its OK button reports true to the callback and then sends a chat invitation at most
 * once per calendar day. The day of the last invitation is tracked by storing the formatted date
 * in user preferences. The button does not hide the layout; the caller closes it.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CoupleLocationPermissionSwitchCoupleTipDialog {
    private ValueCallback<Boolean> callback;
    private ViewStub mDialogView;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static CoupleLocationPermissionSwitchCoupleTipDialog dialog;

    public CoupleLocationPermissionSwitchCoupleTipDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        viewStub.setVisibility(View.VISIBLE);

        view.findViewById(R.id.tv_permission_gps_switch_couple_ok).setOnClickListener(v -> {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
            String key = SPTools.getUserSP().getString("key_couple_location_send_invite");
            // Dates are compared as yyyy-MM-dd strings in the device's default time zone, so a new
            // day starts at local midnight. A missing key means no invite has been recorded, so
            // the invite is sent.
            boolean isHint = key != null && key.equals(simpleDateFormat.format(new Date()));
            if (!isHint) {
                try {
                    // The message is a JSON object with type "101" and an HTML body, passed to
                    // ChatActivity.sendCommMsg as a string.
                    JSONObject contentObject = new JSONObject();
                    contentObject.put("type", "101");
                    contentObject.put("content", "<span style=\"font-size: 16px;line-height: 26px; color:#000000; font-family: PingFangSC-Regular;\">我已经开通了二人地图，等你来开通我们就可以查看彼此的位置守护彼此安全啦~</span><br /><br /><span style=\"color: #1E4888;font-size: 16px;\"><a href=\"ixvirio://ixvirio.map?params=%7B%22tab_bar%22%3A%22false%22%2C%22presented%22%3A%22false%22%7D\" >前往二人地图</a></span>");
                    ChatActivity.sendCommMsg(contentObject.toString());
                    TipsToastTools.showToast("发送邀请成功");
                    // Today's date is saved only after the send and the toast. If building the
                    // JSON throws, nothing is saved and a later tap tries again, but the analytics
                    // event below is still recorded.
                    SPTools.getUserSP().put("key_couple_location_send_invite", simpleDateFormat.format(new Date()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.invite");
            } else {
                TipsToastTools.showToast("今天已经邀请过了");
            }
        });
    }

    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    private void show() {
        mDialogView.setVisibility(View.VISIBLE);
    }

    private void dismiss() {
        mDialogView.setVisibility(View.GONE);
    }

    public static void showDialog(View root, ViewStub viewStub, Context context, ValueCallback<Boolean> callback) {
        if (dialog == null) {
            dialog = new CoupleLocationPermissionSwitchCoupleTipDialog(root, viewStub, context);
            dialog.setCallback(callback);
        }
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
