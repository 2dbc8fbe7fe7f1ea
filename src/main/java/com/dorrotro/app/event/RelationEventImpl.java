/*
 * Responds to a relation change by wiping per-user local state. It cancels the message alarm and
 * clears the message list, menses settings, red hints, the saved main page index, cached home news
 * and home/setting data, then finally clears the user database. The other two callbacks do
 * nothing.
 */
package com.dorrotro.app.event;

import android.app.Activity;

import com.dorrotro.common.db.UserDatabase;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.event.RelationUpdateEvent;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.extentions.menses.MensesSetting;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.service.MessageAlarm;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.widget.remindButton.RedHintManager;

public class RelationEventImpl implements RelationUpdateEvent {

    /**
     * No-op: invites are not acted on here.
     */
    @Override
    public void onShowInvite(InviteUserEntity inviteUserEntity) {

    }

    @Override
    public void onRelationChanged() {
        LogUtil.d("清除所有用户数据");
        MessageAlarm.cancelAlarm(Utils.getApp());
        MessageList.getInstance().clear();
        MensesSetting.release();
        RedHintManager.release();
        // Only the main_page_index key is removed from the user preferences; other keys stay.
        SPTools.getUserSP().remove("main_page_index");
        HomeNewsCacheUtils.getInstance().clearDynamicListCache();
        HomeHelper.cleanHomeAndSettingData();

        // The database is cleared last and in its own try block, so a failure there is only logged
        // after the in-memory resets have run. Exceptions from the earlier steps are not caught.
        try {
            UserDatabase.clear();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }
}
