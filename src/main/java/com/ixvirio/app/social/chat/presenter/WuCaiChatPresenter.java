/*
 * Declares the chat presenter contract. The conversation target is set by user id, group id or
 * GroupInfo, and a WCChatActivityView is attached through setView. Messages are then loaded in
 * pages and sent as text, image, voice or face emotion. The rest of the contract covers deleting
 * messages, browsing images, settings, tips, friend requests and access to the local message list.
 */
package com.ixvirio.app.social.chat.presenter;

import android.view.View;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;

import java.util.List;

public interface WuCaiChatPresenter extends Presenter {

    void onCreate();

    void setUserId(long userId);

    void setGroupId(String groupId);

    void setGroupInfo(GroupInfo groupInfo);

    void setView(WCChatActivityView view);

    void loadMsg(int limit);

    /**
     * Takes a message id and a page size limit, unlike loadMsg, which takes only the limit.
     */
    void loadBeforeMsg(long msgId, int limit);

    void sendTextMsg(String content);

    /**
     * The boolean flag says whether the image at path is sent as the original file.
     */
    void sendImageMsg(String path, boolean original);

    void sendVoice(String path, int duration);

    void sendVoiceReadState(long msgId);

    void deleteMessage(long msgId);

    void browseImage(View sharedImageView, WCMessageObject messageObject);

    void goChatSetting();

    void postDialogTips();

    void obtainLoveWords(String title);

    void addFriend();

    List<WCMessageObject> getLocalChatDbData();

    /**
     * Sends a face emotion by key, along with its pixel width and height.
     */
    void sendFaceEmotion(String faceKey, int width, int height);

    /**
     * Success and failure callback pair for dialog-driven actions.
     */
    interface onDialogListener {

        void onSuccess();

        void onFail();

    }
}
