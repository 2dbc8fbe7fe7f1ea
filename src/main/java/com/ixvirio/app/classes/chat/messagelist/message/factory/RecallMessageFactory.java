/*
 * Sets the text of a recalled message: a fixed string when the user recalled it, or a formatted
 * string that names the lover. The lover's nickname comes from the account's couple info. When it
 * is empty, a generic string resource takes its place.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.view.RecallMessageView;

/**
 * 撤销消息工厂类
 */

public class RecallMessageFactory {

    public static void render(Message message, RecallMessageView recallMessageView) {
        if (message.getUserType() == Message.USERTYPE_USER) {
            recallMessageView.setContentText(Ixvirio.getInstance().getResources().getString(R.string.chat_user_recall));
        } else {
            String loverNickName = AccountManager.getAccount().getCoupleInfo().getLoverNickname();
            if (StringUtils.isEmpty(loverNickName)) {
                loverNickName = Ixvirio.getInstance().getResources().getString(R.string.chat_lover);
            } else {
                // A nickname that is present is wrapped in double quotes before it goes into the
                // format string. For example, xy becomes "xy". The generic fallback is not quoted.
                loverNickName =   "\"" + loverNickName + "\"";
            }
            recallMessageView.setContentText(Ixvirio.getInstance().getResources().getString(R.string.chat_lover_recall, loverNickName));
        }
    }
}
