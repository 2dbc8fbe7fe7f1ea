/*
 * Lists the calls a chat screen must answer for WuCaiChatPresenter, which receives it through
 * setView. One group pushes state into the UI: contact setup, connection state, read marks,
 * message updates, paging results, tips and bans. Another lets the presenter read back the input
 * text, input time and Context.
 */
package com.ixvirio.app.social.chat.presenter;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.repository.entity.chat.DialogTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.LoveWordsEntity;

import java.util.List;

public interface WCChatActivityView {

    void initChatUi(WCContactModel contactModel);

    void refreshChatUi(WCContactModel contactModel);

    /**
     * Delivers a numeric state together with a text message; the meaning of the numbers is defined
     * by the caller.
     */
    void onConnectStateChanged(int state, String message);

    void updateMsgRead(long clientMsgUid);

    void updateMsg(MessageModel model);

    void loadMoreFailed();

    /**
     * loadMoreFailed, loadMoreSuccess and loadMoreFinish are separate outcomes of one paging
     * request; the two list forms both carry MessageModel entries.
     */
    void loadMoreSuccess(List<MessageModel> models);

    void loadMoreFinish(List<MessageModel> models);

    void showChatTips(boolean forbidSpeak);

    void passLocalChatDbData(List<WCMessageObject> list);

    void showAddFriendView(boolean forbidSpeak, String content);

    void clearCurrentNotification(long contactId);

    void showDialogTips(DialogTipsEntity entity);

    void showLoveWords(LoveWordsEntity entity);

    void bannedOrLogOff(int type);

    void showChatPhotoPreviewUi(View view, List<WCMessageObject> list, int position);

    /**
     * getInputText, setInputText and getInputTime let the presenter read and restore what the user
     * has typed.
     */
    String getInputText();

    void setInputText(String inputText);

    void addNewMsg(MessageModel model);

    long getInputTime();

    /**
     * Supplies the Context the presenter needs for Android calls.
     */
    Context getContext();
}
