/*
 * Shows two kinds of red-packet dialogs pushed over the socket: a confess packet the user can
 * open, and a bank packet that has already been opened. Each push body is parsed from JSON into a
 * PacketEntity. The dialog opens on the current activity only when that activity is a suitable
 * foreground screen. Otherwise the packet is kept in a field and as JSON in the user
 * SharedPreferences, then replayed from onActivityResumed. The constructor restores these pending
 * packets after a restart, and onLogin wipes them.
 */
package com.dorrotro.app.event;

import android.app.Activity;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.LoveBankEvent;
import com.dorrotro.common.event.account.AccountLoginEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.launcher.view.activity.LauncherActivity;
import com.dorrotro.feature.packet.PacketDialog;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity;

public class LoveBankEventImpl implements LoveBankEvent, AccountLoginEvent {
    /**
     * These keys each hold at most one pending packet as JSON, so a newer deferred packet replaces
     * an older one under the same key.
     */
    private final String KEY_HISTORY = "history_love_bank_packet_entity";
    private final String KEY_OPEN_SUCCESS_HISTORY = "history_love_bank_open_success_packet_entity";
    private PacketDialog packetDialog = null;
    private PacketEntity packetEntity = null;
    private PacketEntity openSuccessPacketEntity = null;


    /**
     * Pending packets are restored only for a logged-in account with a lover. The resume handler
     * makes the same lover check before replaying them.
     */
    public LoveBankEventImpl() {
        // json 转对象
        if (AccountManager.isLogin() && AccountManager.getAccount().getCoupleInfo().hasLover()) {
            String json = SPTools.getUserSP().getString(KEY_OPEN_SUCCESS_HISTORY, "");

            if (!StringUtils.isEmpty(json)) {
                openSuccessPacketEntity = AppTools.getGson().fromJson(json, PacketEntity.class);
            }
            String json2 = SPTools.getUserSP().getString(KEY_HISTORY, "");

            if (!StringUtils.isEmpty(json2)) {
                packetEntity = AppTools.getGson().fromJson(json2, PacketEntity.class);
            }
        } else {
            // When there is no eligible account, only the confess-packet entry is removed here.
            // The opened-packet entry stays in storage.
            SPTools.getUserSP().remove(KEY_HISTORY);
        }
    }

    @Override
    public void openConfessPacket(Object object) {
        // 拆开表白红包
        if (object instanceof XTcpPush) {
            // The push data is a JSON string. The local variable shadows the field, so a live push
            // never overwrites the stored pending packet directly; only openPacket's deferral
            // branch does.
            PacketEntity packetEntity = AppTools.getGson().fromJson(((XTcpPush) object).getPushMsg().getData(), PacketEntity.class);
            LogUtil.d("openConfessPacket packet:{}", packetEntity);
            openPacket(packetEntity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every activity resume. The opened-packet dialog is attempted first and the
        // confess dialog second, so both can appear on the same resume.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            if (openSuccessPacketEntity != null) {
                openBankSuccessPacket(openSuccessPacketEntity);
            }
            if (packetEntity != null) {
                openPacket(packetEntity);
            }
        }
    }

    @Override
    public void openBankSuccess(Object object) {
        // 拆开了小尔银行的红包
        if (object instanceof XTcpPush) {
            PacketEntity packetEntity = AppTools.getGson().fromJson(((XTcpPush) object).getPushMsg().getData(), PacketEntity.class);
            LogUtil.d("openBankSuccess packet:{}", packetEntity);
            openBankSuccessPacket(packetEntity);
        }
    }

    private void openBankSuccessPacket(PacketEntity entity) {
        if (entity != null) {
            Activity currentActivity = AppUtils.currentActivity();
            LogUtil.d("currentActivity:{}", currentActivity);
            // The packet is deferred when there is no activity or it is finishing, when the app is
            // in the background, or when the launcher, lock or wake screen is on top. Those
            // screens are skipped so the dialog waits for a normal page.
            if (currentActivity == null
                    || currentActivity.isFinishing()
                    || !AppUtils.isAppForeground()
                    || currentActivity instanceof LauncherActivity
                    || currentActivity instanceof LockScreenActivity
                    || currentActivity instanceof ModeWakeActivity) {
                LogUtil.d("savePacket packet:{}", entity);
                openSuccessPacketEntity = entity;
                SPTools.getUserSP().put(KEY_OPEN_SUCCESS_HISTORY, AppTools.getGson().toJson(entity));
            } else {
                LogUtil.d("show openBankSuccessDialog");
                PacketDialog.OpenBankSuccessPacketBuilder builder = new PacketDialog.OpenBankSuccessPacketBuilder(currentActivity);
                builder.title(entity.getTitle())
                        .explain(entity.getExplain())
                        .amount(entity.getAmount())
                        .setActionListener(dialog -> {
                            dialog.dismiss();
                            if (currentActivity instanceof ChatActivity) {
                                ((ChatActivity) currentActivity).setLoveText();
                            } else {
                                Router.Chat.createChatStation()
                                        .setFrom(Router.Chat.PATH_CHAT[1])
                                        .startForResult(currentActivity, 2);
                            }
                        })
                        .create().show();
                // Pending state is cleared as soon as the dialog is shown, not when it is
                // dismissed. The packet therefore shows once even if the user closes it without
                // acting.
                openSuccessPacketEntity = null;
                SPTools.getUserSP().remove(KEY_OPEN_SUCCESS_HISTORY);
            }
        } else {
            LogUtil.e("openBankSuccessPacket PacketEntity is null");
        }
    }

    private void openPacket(PacketEntity entity) {
        if (entity != null) {
            Activity currentActivity = AppUtils.currentActivity();
            LogUtil.d("currentActivity:{}", currentActivity);
            if (currentActivity == null
                    || currentActivity.isFinishing()
                    || !AppUtils.isAppForeground()
                    || currentActivity instanceof LauncherActivity
                    || currentActivity instanceof LockScreenActivity
                    || currentActivity instanceof ModeWakeActivity) {
                LogUtil.d("savePacket packet:{}", entity);
                packetEntity = entity;
                SPTools.getUserSP().put(KEY_HISTORY, AppTools.getGson().toJson(entity));
            } else {
                // The soft keyboard is hidden first so it does not cover the dialog.
                KeyboardUtils.hideSoftInput(currentActivity);
                // Keeps at most one confess dialog. Dismissing the old one leaves packetEntity and
                // KEY_HISTORY alone, since only the current dialog's listener clears them.
                if (packetDialog != null && packetDialog.isShowing()) {
                    packetDialog.dismiss();
                }
                PacketDialog.CanOpenPacketBuilder packetBuilder = new PacketDialog.CanOpenPacketBuilder(currentActivity);
                packetBuilder.title(entity.getTitle())
                        .supplement(entity.getSupplement())
                        .explain(entity.getExplain())
                        .note(entity.getNote())
                        .setType("confess")
                        .setActionListener(dialog -> {
                            // Opening the packet reveals the result title and amount inside the
                            // same dialog rather than opening a new one.
                            dialog.openPacket(entity.getResultTitle(), entity.getAmount());
                        });
                packetDialog = packetBuilder.create();
                packetDialog.setOnDismissListener(dialog -> {
                    if (dialog != packetDialog) {
                        return;
                    }
                    // Confess state is cleared only on dismissal, so a dialog interrupted before
                    // dismissal is shown again on the next resume.
                    packetEntity = null;
                    SPTools.getUserSP().remove(KEY_HISTORY);
                });
                packetDialog.show();
            }
        } else {
            LogUtil.e("openPacket PacketEntity is null");
        }
    }

    @Override
    public void onLogin() {
        // The dialog reference is dropped and both pending packets are erased, so packets saved
        // for the previous account are not replayed after a login.
        packetDialog = null;
        packetEntity = null;
        openSuccessPacketEntity = null;
        SPTools.getUserSP().remove(KEY_HISTORY);
        SPTools.getUserSP().remove(KEY_OPEN_SUCCESS_HISTORY);
    }
}
