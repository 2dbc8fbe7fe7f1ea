/*
 * Declares the callbacks a presenter uses to drive the chat screen. They close the screen, open a
 * profile, add or update single messages, report the results of loading more messages and refresh
 * the contact header and subtitle. Others show a photo preview at a position, refresh sticker and
 * collected-face categories, react to a removed friend or a connection change, and show or hide a
 * waiting state while a face is collected.
 */
package com.ixvirio.app.chat.ui.presenter;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.model.single.ContactsModel;

import java.util.List;

public interface ChatActivityView {

    /**
     * 关闭当前Activity
     */
    void closeActivity();

    void showPersonInfoUi(int userId);

    void updateMsg(MessageModel messageModel);

    void updateSubTitleText(String text);

    void showReportSucceedUi();

    void loadMoreSuccess(List<MessageModel> list);

    void loadMoreFinish(List<MessageModel> list);

    void loadMoreFailed();

    void addNewMsg(MessageModel messageModel);

    void clearCurrentGroupNotification(long selectedId);

    void refreshChatUi(ContactsModel mFriends);

    void initChatUi(ContactsModel mFriends);

    void showChatPhotoPreviewUi(View view, List<MessageObject> listPhotos, int position);

    void refreshSticker(List<FaceCategory<Sticker>> mFaceCategoryList);

    void refreshCollectionFace(List<FaceCategory<FaceCollectionData>> list);

    void onDeletedFriend();

    void onConnectStateChanged(int state, String desc);

    /**
     * The only member that returns a value, giving callers an Android Context from the view.
     */
    Context getContext();

    void showAddCollectionWaiting();

    void hideAddCollectionWaiting();
}
