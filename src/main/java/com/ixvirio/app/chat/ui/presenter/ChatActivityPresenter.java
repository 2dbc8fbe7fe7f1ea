/*
 * Declares what a chat screen asks of its presenter: choosing a conversation by user id or group
 * id, attaching a ChatActivityView, and loading the latest messages or a page before a given id.
 * It also covers sending text, voice, short video, image, disposable image and face messages,
 * deleting messages, reporting, and removing a friend. The remaining calls collect faces, browse
 * an image, start a game and open profile info.
 */
package com.ixvirio.app.chat.ui.presenter;

import android.app.Activity;
import android.view.View;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.ContactsModel;

public interface ChatActivityPresenter extends Presenter {

    void setUserId(int userId);

    void setGroupId(long groupId);

    void setView(ChatActivityView chatView);

    void updateStickerFaceData();

    void updateCollectionFaceData();

    void browseImage(View view, MessageObject messageObject);

    public void loadMsg(int count);

    public void loadBeforeMsg(long beforeId, int count);

    void sendTextMsg(String text);

    void deleteMessage(long localId);

    void sendVoice(String url, int duration);

    void sendShortVideo(String url, String previewUrl, int duration);

    void sendImageMsg(String srcCompressPath, boolean isOriginal);

    void report(int type, String remarks);

    void sendDisposableImageMsg(String path, boolean original);

    void deletedFriend(ContactsModel contactsModel, String nickName);

    void startGame(Activity activity);

    boolean isFavoriteFace(String faceUrl);

    void collectFace(String path);

    void sendFaceEmotion(String faceId, int type, int faceType);

    void viewingProfileInfo();
}
