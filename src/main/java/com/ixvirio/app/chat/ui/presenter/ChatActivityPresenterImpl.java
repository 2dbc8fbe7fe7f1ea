/*
 * Runs a one-to-one chat screen: it resolves the other party's contact, loads pages of messages,
 * turns each MessageObject into a MessageModel marked as mine or theirs, and passes them to
 * ChatActivityView. setView registers the presenter on EventBus and destroy unregisters it;
 * between the two, push events add new messages for the current groupId, redraw changed messages,
 * refresh the contact and report connection state. Outgoing text, image, disposable image, face,
 * voice and short-video messages are built into media objects and handed to SendChatMsg. The
 * expected order is setView, then setGroupId or setUserId, then loadMsg. resume and pause mark
 * this group in ProcessChatPushMsg.currentGroupId and start or dispose the periodic status and
 * gray-control requests.
 */
package com.ixvirio.app.chat.ui.presenter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.chatcommon.face.GetCollectionListUseCase;
import com.ixvirio.app.chatcommon.face.GetStickerListUseCase;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.data.database.chat.ContactDbEvent;
import com.ixvirio.app.data.database.chat.NewPushMsgEvent;
import com.ixvirio.app.data.database.chat.ProcessChatPushMsg;
import com.ixvirio.app.data.database.chat.SendMsgEvent;
import com.ixvirio.app.data.database.chat.XTcpConnectionStateEvent;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.domain.interactor.chat.ClearAllMessageUseCase;
import com.ixvirio.app.domain.interactor.chat.DeleteMessageUseCase;
import com.ixvirio.app.domain.interactor.chat.GetBeforeMessageListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetMessageListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetPhotoMsgListUseCase;
import com.ixvirio.app.domain.interactor.chat.MarkAllMessageReadUseCase;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendMediaMsgUseCase;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendTextMsgUseCase;
import com.ixvirio.app.domain.interactor.chat.UploadMessageReadSeqUseCase;
import com.ixvirio.app.domain.interactor.face.AddFaceCollectionUseCase;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase;
import com.ixvirio.app.domain.interactor.friend.QueryFriendByUserIdUseCase;
import com.ixvirio.app.domain.interactor.friend.QueryFriendUseCase;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase;
import com.ixvirio.app.domain.interactor.single.SyncUserStatusUseCase;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.DisposableImage;
import com.ixvirio.app.domain.model.chat.media.Face;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.domain.model.chat.media.UserInfo;
import com.ixvirio.app.domain.model.chat.media.Voice;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.domain.model.single.UserStatus;
import com.ixvirio.app.utils.GameGrayHelper;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.recycleradapter.ConvertFunctional;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class ChatActivityPresenterImpl implements ChatActivityPresenter, ContactDbEvent, NewPushMsgEvent, SendMsgEvent, XTcpConnectionStateEvent {

    private ChatActivityView view;
    private long groupId;
    private int userId; //用于 groupId == 0时
    /**
     * Newest active time seen for the other party, in seconds. It is only raised through Math.max,
     * so an older timestamp from a message or a sync never moves the subtitle backwards.
     */
    private long mRecentlyActTime;
    /**
     * The other party. It stays null until DefaultQueryContactModel completes and calls
     * initChatInfo, which is why several callers check it before use.
     */
    private ContactsModel heContactsModel;
    /**
     * The logged-in account as a contact (uid, avatar, status), used by msgObjectTransform for
     * outgoing messages. It is created once and refreshed on every initChatInfo.
     */
    private ContactsModel mineContactsModel;
    /**
     * Last favourite-face list from updateCollectionFaceData; isFavoriteFace reads it and treats
     * null as no favourites.
     */
    private List<FaceCategory<FaceCollectionData>> faceCollectionCategories;
    /**
     * Adapter given to ConvertFunctional.convert, so each loaded MessageObject goes through
     * msgObjectTransform; the source index is ignored.
     */
    private ConvertFunctional.Processor<MessageObject, MessageModel> displayItemProcessor = new ConvertFunctional.Processor<MessageObject, MessageModel>() {
        @Override
        public MessageModel process(MessageObject currentFrom, int srcIndex) {
            return msgObjectTransform(currentFrom);
        }
    };
    /**
     * Wall-clock milliseconds of the last subtitle refresh caused by new incoming messages; the
     * List overload of updateActiveTime uses it to refresh at most once per 120 seconds.
     */
    private long lastUpdateTime = 0;
    private final GetMessageListUseCase getMessageListUseCase;// 查询消息列表
    private final GetBeforeMessageListUseCase getBeforeMessageListUseCase;// 查询之前消息列表
    private final DeleteMessageUseCase deleteMessageUseCase;// 删除消息
    private final ClearAllMessageUseCase clearAllMessageUseCase;// 清除所有的消息
    private final SaveUnSendMediaMsgUseCase saveUnSendMediaMsgUseCase;// 保存未发送出去的非文本消息（图片、语音、短视频）
    private final SaveUnSendTextMsgUseCase saveUnSendTextMsgUseCase;// 保存未发送出去的文本消息
    @Inject
    GameGrayHelper mGameGrayHelper;
    private GetCollectionListUseCase getCollectionListUseCase;//获取所用收藏表情列表
    private GetStickerListUseCase getStickerListUseCase;//获取所用贴纸表情列表
    private QueryFriendUseCase queryFriendUseCase;//根据好友id查询
    private AddFaceCollectionUseCase addFaceCollectionUseCase;//添加表情收藏
    private GetFriendsUseCase friendsUseCase;//获取好友列表
    private QueryFriendByUserIdUseCase queryFriendByUserIdUseCase;//根据用户id查询好友
    private final GetPhotoMsgListUseCase mGetPhotoMsgListUseCase;//获取照片消息列表
    private final DeletedFriendUseCase mDeletedFriendUseCase;//删除好友
    private final ReportPersonUseCase mReportPersonUseCase;//举报
    private final SyncUserStatusUseCase mSyncUserStatusUseCase; //同步好友状态
    private MarkAllMessageReadUseCase markAllMessageReadUseCase;//标记为已经读取全部消息
    private UploadMessageReadSeqUseCase uploadMessageReadSeqUseCase;//上传已经读取到的消息seq
    private AppSettingsRepository mAppSettingsRepository;
    private final GetGameGrayControlUseCase mGetGameGrayControlUseCase; //获取游戏灰度控制数据




    /**
     * Only stores the use cases; mGameGrayHelper is filled in separately by field injection.
     */
    @Inject
    public ChatActivityPresenterImpl(GetMessageListUseCase getMessageListUseCase,
                                     GetBeforeMessageListUseCase getBeforeMessageListUseCase,
                                     DeleteMessageUseCase deleteMessageUseCase,
                                     ClearAllMessageUseCase clearAllMessageUseCase,
                                     SaveUnSendMediaMsgUseCase saveUnSendMediaMsgUseCase,
                                     SaveUnSendTextMsgUseCase saveUnSendTextMsgUseCase,
                                     GetCollectionListUseCase getCollectionListUseCase,
                                     GetStickerListUseCase getStickerListUseCase,
                                     QueryFriendUseCase queryFriendUseCase,
                                     AddFaceCollectionUseCase addFaceCollectionUseCase,
                                     QueryFriendByUserIdUseCase queryFriendByUserIdUseCase,
                                     GetPhotoMsgListUseCase getPhotoMsgListUseCase,
                                     DeletedFriendUseCase deletedFriendUseCase,
                                     ReportPersonUseCase reportUserUseCase,
                                     GetFriendsUseCase friendsUseCase,
                                     SyncUserStatusUseCase syncUserStatusUseCase,
                                     MarkAllMessageReadUseCase markAllMessageReadUseCase,
                                     UploadMessageReadSeqUseCase uploadMessageReadSeqUseCase,
                                     AppSettingsRepository appSettingsRepository,
                                     GetGameGrayControlUseCase getGameGrayControlUseCase) {
        this.getMessageListUseCase = getMessageListUseCase;
        this.getBeforeMessageListUseCase = getBeforeMessageListUseCase;
        this.deleteMessageUseCase = deleteMessageUseCase;
        this.clearAllMessageUseCase = clearAllMessageUseCase;
        this.saveUnSendMediaMsgUseCase = saveUnSendMediaMsgUseCase;
        this.saveUnSendTextMsgUseCase = saveUnSendTextMsgUseCase;
        this.getCollectionListUseCase = getCollectionListUseCase;
        this.getStickerListUseCase = getStickerListUseCase;
        this.queryFriendUseCase = queryFriendUseCase;
        this.addFaceCollectionUseCase = addFaceCollectionUseCase;
        this.friendsUseCase = friendsUseCase;
        this.queryFriendByUserIdUseCase = queryFriendByUserIdUseCase;
        this.mGetPhotoMsgListUseCase = getPhotoMsgListUseCase;
        this.mDeletedFriendUseCase = deletedFriendUseCase;
        this.mReportPersonUseCase = reportUserUseCase;
        this.mSyncUserStatusUseCase = syncUserStatusUseCase;
        this.markAllMessageReadUseCase = markAllMessageReadUseCase;
        this.uploadMessageReadSeqUseCase = uploadMessageReadSeqUseCase;
        this.mAppSettingsRepository = appSettingsRepository;
        this.mGetGameGrayControlUseCase = getGameGrayControlUseCase;

    }

    /**
     * Registering here starts event delivery to a handler that dereferences view, so the view must
     * be set before any load or event.
     */
    @Override
    public void setView(ChatActivityView view) {
        this.view = view;
        EventBus.register(this);
    }


    @Override
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setUserId(int userId) {
        // Consulted only by loadMsg, and only while groupId is still 0.
        this.userId = userId;
    }

    //发送文本消息
    @Override
    public void sendTextMsg(String text) {
        // Uses groupId as currently set; once loadMsg resolves the contact, initChatInfo
        // overwrites it with the contact's group id.
        SendChatMsg.sendTextMessage(text, groupId);
    }

    /**
     * Zero means the conversation is identified by userId and the group id must first be looked up
     * from the contact.
     */
    private boolean groupIdNotSet() {
        return groupId == 0;
    }

    @Override
    public void sendImageMsg(String srcPath, boolean isOrigin) {
        // Reads the stored pixel size and rotation of the file so the message carries the size as
        // displayed.
        ImageSize imageWH = ImageUtils.getLocalImageWH(srcPath);
        int degree = ImageUtils.readPictureDegree(srcPath);
        // A quarter-turn rotation swaps the sides: a 4000x3000 file with degree 90 is reported as
        // 3000x4000. Degree 0 or 180 keeps the stored order.
        if (degree == 90 || degree == 270) {
            imageWH = new ImageSize(imageWH.getHeight(), imageWH.getWidth());
        }
        Photo photo = Photo.newBuilder()
                .width(imageWH.getWidth())
                .height(imageWH.getHeight())
                .isOriginal(isOrigin)
                .originalSize(new File(srcPath).length())
                .build();
        MessageMedia media = MessageMedia.newBuilder().photo(photo).build();
        SendChatMsg.sendMediaMessage(srcPath, media, "image", groupId);
    }

    /**
     * 发送阅后即焚图片消息
     */
    @Override
    public void sendDisposableImageMsg(String srcPath, boolean isOrigin) {
        // Unlike sendImageMsg, this applies no rotation swap and sets no original size; the stored
        // width and height are sent as they are.
        ImageSize imageWH = ImageUtils.getLocalImageWH(srcPath);
        DisposableImage photo = DisposableImage.newBuilder()
                .width(imageWH.getWidth())
                .height(imageWH.getHeight())
                .isOriginal(isOrigin)
                .build();
        MessageMedia media = MessageMedia.newBuilder().disposableImage(photo).build();
        SendChatMsg.sendMediaMessage(srcPath, media, "disposable_image", groupId);
    }

    /**
     * 发送表情
     */
    @Override
    public void sendFaceEmotion(String url, int width, int height) {
        Face.Builder builder = Face.newBuilder()
                .url(url)
                .width(width)
                .height(height);
        // The check ignores case, so ".GIF" is also sent as "gif"; every other ending, such as
        // ".jpg" or ".webp", is labelled "png".
        if (url.toLowerCase().endsWith(".gif")) {
            builder.emotionType("gif");
        } else {
            builder.emotionType("png");
        }
        SendChatMsg.sendFaceMessage(builder.build(),groupId);
    }

    @Override
    public void sendVoice(String path, int voiceDuration) {
        // Only the duration goes into the media object; the file at path is what SendChatMsg
        // sends.
        Voice voice = Voice.newBuilder().length(voiceDuration).build();
        MessageMedia media = MessageMedia.newBuilder().voice(voice).build();
        SendChatMsg.sendMediaMessage(path, media, "voice", groupId);
    }

    /**
     * 发送短视频
     */
    @Override
    public void sendShortVideo(String pngPath, String videoPath, int videoDuration) {
        int degree = ImageUtils.readPictureDegree(pngPath);
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so reading a
        // thumbnail's size costs no bitmap memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pngPath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Unlike sendImageMsg, any nonzero degree swaps the sides, and only when both sides were
        // read: a 640x480 thumbnail with degree 90 becomes 480x640.
        if (degree != 0 && outWidth != 0 && outHeight != 0) {
            outWidth = options.outHeight;
            outHeight = options.outWidth;
        }
        ShortVideo shortVideo = ShortVideo.newBuilder()
                .length(videoDuration)
                .width(outWidth)
                .height(outHeight)
                .pngPath(pngPath)
                .build();
        MessageMedia media = MessageMedia.newBuilder().shortVideo(shortVideo).build();
        // The video file is the payload; the thumbnail path travels only inside the ShortVideo
        // metadata.
        SendChatMsg.sendMediaMessage(videoPath, media, "short_video", groupId);
    }


    @Override
    public void viewingProfileInfo() {
        // Does nothing until the contact has been loaded.
        if (heContactsModel != null) {
            view.showPersonInfoUi(heContactsModel.getUid());
        }

    }

    /**
     * 删除好友
     */

    @Override
    public void deletedFriend(ContactsModel model, String cause) {

        // A null model is ignored. The view is told only on success; errors go to
        // DefaultErrorHandleSubscriber's handling.
        if (model != null) {

            mDeletedFriendUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    view.onDeletedFriend();
                }
            }, DeletedFriendUseCase.Params.create(model.getUid(), cause));
        }
    }

    @Override
    public void report(int id, String cause) {
        // Sends the report and confirms only on success; failures get the subscriber's default
        // error handling and no view callback.
        mReportPersonUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                view.showReportSucceedUi();
            }
        }, new ReportPersonUseCase.Params(id, cause));
    }

    @Override
    public boolean isFavoriteFace(String url) {
        // True only when exactly one category is cached and its list holds an entry equal to new
        // FaceCollectionData(url), so the result depends on that class's equals. It is false with
        // null, zero or several categories.
        return faceCollectionCategories == null || faceCollectionCategories.size() != 1 ? false : faceCollectionCategories.get(0).getFaceList().contains(new FaceCollectionData(url));
    }

    @Override
    public void collectFace(String url) {
        // The waiting indicator appears in onStart and is hidden on either completion or error.
        // Completion also reloads the favourites, so isFavoriteFace sees the new face.
        addFaceCollectionUseCase.execute(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showAddCollectionWaiting();
            }

            @Override
            public void onNext(Object o) {
                //无需处理
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideAddCollectionWaiting();
                updateCollectionFaceData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideAddCollectionWaiting();
            }
        }, AddFaceCollectionUseCase.Params.forAddCollection(url));
    }

    @Override
    public void browseImage(View view, MessageObject clickMessage) {
        // Loads every photo message of the clicked message's group and opens the preview at the
        // clicked one. The loop matches by id and falls back to index 0 when the id is absent.
        mGetPhotoMsgListUseCase.execute(new DefaultErrorHandleSubscriber<List<MessageObject>>() {
            @Override
            public void onNext(List<MessageObject> messageObjects) {
                int currIndex = 0;
                for (int i = 0; i < messageObjects.size(); i++) {
                    if (messageObjects.get(i).getId() == clickMessage.getId()) {
                        currIndex = i;
                        break;
                    }
                }
                // The parameter named view shadows the field, so the presenter's view must be
                // qualified with the outer class.
                ChatActivityPresenterImpl.this.view.showChatPhotoPreviewUi(view, messageObjects, currIndex);
            }
        }, GetPhotoMsgListUseCase.Params.forPhotoMsgList(clickMessage.getGroupId()));

    }

    /**
     * 加载消息
     *
     * @param limit 查询条数
     */
    @Override
    public void loadMsg(int limit) {
        // Chooses the lookup by userId when no group id is set, otherwise by groupId. Either way
        // the use case is asked to run on the calling thread; the Looper check only logs.
        // DefaultQueryContactModel then initialises the chat and loads messages, or closes the
        // screen.
        if (groupIdNotSet()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                LogUtil.d("not in mainThread");
            }
            queryFriendByUserIdUseCase.setRunOnCurrentThread(true);

            queryFriendByUserIdUseCase.execute(new DefaultQueryContactModel(limit),
                    QueryFriendByUserIdUseCase.Params.forFriend(userId));
        } else {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                LogUtil.d("not in mainThread");
            }
            queryFriendUseCase.setRunOnCurrentThread(true);
            queryFriendUseCase.execute(new DefaultQueryContactModel(limit),
                    QueryFriendUseCase.Params.forFriend(groupId));
        }

    }

    /**
     * 更新收藏表情列表
     */
    @Override
    public void updateCollectionFaceData() {
        // Caches the result for isFavoriteFace before handing it to the view.
        getCollectionListUseCase.execute(new DefaultErrorHandleSubscriber<List<FaceCategory<FaceCollectionData>>>() {
            @Override
            public void onNext(List<FaceCategory<FaceCollectionData>> faceCategoryList) {
                faceCollectionCategories = faceCategoryList;
                view.refreshCollectionFace(faceCategoryList);
            }
        });
    }

    /**
     * 更新贴纸表情列表
     */
    @Override
    public void updateStickerFaceData() {
        // Unlike favourites, stickers are not cached; they go straight to the view.
        getStickerListUseCase.execute(new DefaultErrorHandleSubscriber<List<FaceCategory<Sticker>>>() {
            @Override
            public void onNext(List<FaceCategory<Sticker>> faceCategoryList) {
                view.refreshSticker(faceCategoryList);
            }
        });
    }

    /**
     * Replaces groupId with the contact's own group id, so a chat opened by userId uses that group
     * id for every later query, send and read mark. The step then clears that group's notification
     * and builds the current user's model from AccountManager.
     */
    private void initChatInfo(ContactsModel contactsModel) {
        groupId = contactsModel.getGroupId();
        view.clearCurrentGroupNotification(groupId);
        heContactsModel = contactsModel;
        if (mineContactsModel == null) {
            mineContactsModel = new ContactsModel();
        }
        mineContactsModel.setUid(AccountManager.getUserId());
        mineContactsModel.setAvatar(AccountManager.getAccount().getSingleInfo().getAvatar());
        mineContactsModel.setStatus(AccountManager.getAccount().getStatus());


        // Initialises the UI with the contact before the subtitle and connection updates below,
        // which both write into it.
        view.initChatUi(heContactsModel);

        updateActiveTime(heContactsModel.getActiveTime(), heContactsModel.getStatus());

        // Calls the event handler directly, so the connection banner shows the current state at
        // once instead of waiting for the next change event.
        onConnectionStatusChanged(XTcpManager.getXtcpConnectionState());
    }

    /**
     * Loads the newest limit messages of groupId. If history is exhausted, it prepends the profile
     * card and reports loadMoreFinish; otherwise it reports loadMoreSuccess.
     */
    private void queryMsg(final int limit) {

        getMessageListUseCase.setRunOnCurrentThread(true);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LogUtil.d("not in mainThread");
        }
        getMessageListUseCase.execute(new DefaultErrorHandleSubscriber<List<MessageObject>>() {
            @Override
            public void onNext(List<MessageObject> messageObjects) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    LogUtil.d("not in mainThread");
                }
                boolean hasLoadAll = isHasLoadAll(messageObjects, limit);
                if (hasLoadAll) {
                    // Inserts into the list it received, so the use case must return a modifiable
                    // list.
                    messageObjects.add(0, createHisUserInfoCardMsg());
                    view.loadMoreFinish(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                } else {
                    view.loadMoreSuccess(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                }
                // first is true here, so this initial load updates the subtitle without recording
                // lastUpdateTime, and the next incoming message is not throttled.
                updateActiveTime(true, messageObjects);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.loadMoreFailed();
            }
        }, GetMessageListUseCase.Params.forMsgList(groupId, limit));
    }

    /**
     * With limit 20: a contact flagged as fully loaded and 12 results gives true; the same 12
     * without the flag gives false, because older pages may still exist. An empty result is always
     * true. heContactsModel must already be set.
     */
    private boolean isHasLoadAll(List<MessageObject> messageObjects, int limit) {
        boolean hasLoadAll = false;
        if (heContactsModel.isHasLoadAllHistoryMsg() && messageObjects.size() < limit) {
            hasLoadAll = true;
        } else if (messageObjects.size() == 0) {
            hasLoadAll = true;
        }
        return hasLoadAll;
    }


    @Override
    public void loadBeforeMsg(long seq, int limit) {
        loadBeforeMsgByGroupId(seq, limit);
    }


    @Override
    public void deleteMessage(final long mId) {
        // Deletes the message without any view callback; the view is expected to have removed the
        // row itself.
        deleteMessageUseCase.execute(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, DeleteMessageUseCase.Params.forDelMsg(mId));
    }

    /**
     * Pages messages older than seq with the same end-of-history rule and profile card as
     * queryMsg, but leaves the subtitle alone.
     */
    private void loadBeforeMsgByGroupId(long seq, final int limit) {
        getBeforeMessageListUseCase.execute(new DefaultErrorHandleSubscriber<List<MessageObject>>() {
            @Override
            public void onNext(List<MessageObject> messageObjects) {
                boolean hasLoadAll = isHasLoadAll(messageObjects, limit);
                if (hasLoadAll) {
                    messageObjects.add(0, createHisUserInfoCardMsg());
                    view.loadMoreFinish(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                } else {
                    view.loadMoreSuccess(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.loadMoreFailed();
            }
        }, GetBeforeMessageListUseCase.Params.forBeforeMsgList(groupId, seq, limit));
    }

    /**
     * 创建一个对方的资料卡消息
     */
    private MessageObject createHisUserInfoCardMsg() {
        // 加入用户信息卡片
        UserInfo userInfo = new UserInfo();
        // Without friend info, the card carries an empty UserInfo.
        FriendInfo friendInfo = heContactsModel.getFriendInfo();
        if (friendInfo != null) {
            int age = SingleUtils.countAge(friendInfo.getBirthday());
            userInfo.setAge(age);
            String

                    constellation = SingleUtils.getConstellation(BaseApplication.getApplication(), friendInfo.getBirthday());
            userInfo.setConstellation(constellation);

            SingleInfo.ActiveLocation activeLocation = AccountManager.getAccount().getSingleInfo().getActiveLocation();
            // Distance is set only when both this account and the friend have an active location.
            if (activeLocation != null && friendInfo.getActiveLocation() != null) {
                String distance = SingleUtils.distanceFormat(
                        friendInfo.getActiveLocation().getLongitude(),
                        friendInfo.getActiveLocation().getLatitude(),
                        activeLocation.getLongitude(),
                        activeLocation.getLatitude());
                userInfo.setDistance(distance);
            }

            List<FriendInfo.InterestWithType> interestWithTypeList = friendInfo.getAllInterest(AccountManager.getAccount().getSingleInfo());
            // Three or fewer interests are used as is. With more, three distinct ones are drawn at
            // random: each pick is removed before the next. With 5 interests the index ranges are
            // 0..4, then 0..3, then 0..2.
            if (interestWithTypeList.size() <= 3) {
                userInfo.setCommonInterest(interestWithTypeList);
            } else {
                List<FriendInfo.InterestWithType> commonList = new ArrayList<FriendInfo.InterestWithType>();
                for (int i = 0; i < 3; i++) {
                    int index = randInt(0, interestWithTypeList.size() - 1);
                    commonList.add(interestWithTypeList.get(index));
                    // This removal alters the list returned by getAllInterest, which prevents
                    // picking the same interest twice.
                    interestWithTypeList.remove(index);
                }
                userInfo.setCommonInterest(commonList);
            }
        }

        // The card is a "user_info" message sent by the other party's uid, so msgObjectTransform
        // shows it on their side. It is dated with the contact's creation time.
        return MessageObject.newBuilder(groupId, heContactsModel.getUid(), "user_info")
                .date(heContactsModel.getCreateTime())
                .media(MessageMedia.newBuilder().userInfo(userInfo).build())
                .build();
    }

    /**
     * Both bounds are inclusive: randInt(0, 4) calls nextInt(5) and yields 0 through 4. A new
     * Random is created on every call.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    @NonNull
    private MessageModel msgObjectTransform(MessageObject currentFrom) {
        MessageModel messageModel;
        // A message counts as mine when its sender equals the logged-in account's id. It gets
        // mineContactsModel, otherwise heContactsModel; both are null until initChatInfo has run.
        if (AccountManager.getAccount().getUserId() == currentFrom.getSendUid()) {
            messageModel = new MessageModel(mineContactsModel, currentFrom, true);
        } else {
            messageModel = new MessageModel(heContactsModel, currentFrom, false);
        }
        return messageModel;
    }

    @Override
    public void destroy() {
        // Uploads the read position before anything is torn down, while groupId still holds this
        // chat.
        uploadReadSeq();
        EventBus.unregister(this);
        queryFriendByUserIdUseCase.dispose();
        queryFriendUseCase.dispose();
        getMessageListUseCase.dispose();
        getBeforeMessageListUseCase.dispose();
        deleteMessageUseCase.dispose();
        clearAllMessageUseCase.dispose();
        saveUnSendMediaMsgUseCase.dispose();
        saveUnSendTextMsgUseCase.dispose();
        this.mGetPhotoMsgListUseCase.dispose();
        getCollectionListUseCase.dispose();
        getStickerListUseCase.dispose();
        addFaceCollectionUseCase.dispose();
        friendsUseCase.dispose();
        this.mReportPersonUseCase.dispose();
        this.mDeletedFriendUseCase.dispose();
        this.mSyncUserStatusUseCase.dispose();
        this.markAllMessageReadUseCase.dispose();
        // Dropping the view reference lets the activity be collected once the use cases above are
        // disposed.
        this.view = null;
    }

    @Override
    public void start() {
    }

    /**
     * 收到新消息
     */
    @Override
    public void newMsg(Map<Long, List<MessageObject>> newMsgMap) {
        // The map is keyed by group id; messages for other groups are ignored here.
        List<MessageObject> messageObjectList = newMsgMap.get(groupId);
        if (messageObjectList != null && !messageObjectList.isEmpty()) {
            for (MessageObject messageObject : messageObjectList) {
                view.addNewMsg(msgObjectTransform(messageObject));
            }

            // Uses the throttled overload with first false, so this batch records lastUpdateTime.
            updateActiveTime(messageObjectList);
        }
    }

    /**
     * 消息发送状态变换
     */
    @Override
    public void onMsgSendStatusChanged(MessageObject messageObject) {
        // Rebuilds the model, so the view gets the current owner and contact data along with the
        // new send status.
        view.updateMsg(msgObjectTransform(messageObject));
    }

    @Override
    public void onMsgReadStatusChanged(MessageObject messageObject) {
        view.updateMsg(msgObjectTransform(messageObject));
    }

    @Override
    public void onMsgTypeChanged(MessageObject messageObject) {
        view.updateMsg(msgObjectTransform(messageObject));
    }

    public void attemptSyncUseStatus() {
        view.clearCurrentGroupNotification(groupId);

        // 按配置的间隔（默认 60 秒）同步好友状态
        final long lastSyncTime = this.heContactsModel.getLastSyncTime();
        final long currentSeconds = System.currentTimeMillis() / 1000;
        final int interval = this.mAppSettingsRepository.getInt("hunter_user_status_interval", 60);
        if (currentSeconds - lastSyncTime > interval) {
            this.mSyncUserStatusUseCase.execute(new DefaultErrorHandleSubscriber<UserStatus>() {
                @Override
                public void onNext(UserStatus userStatus) {
                    // Stores currentSeconds, which was captured before the request, so the next
                    // interval counts from when the sync was started.
                    heContactsModel.setLastSyncTime(currentSeconds);
                    heContactsModel.setStatus(userStatus.getStatus());
                    heContactsModel.setActiveTime(userStatus.getActiveTime());
                    updateActiveTime(userStatus.getActiveTime(), userStatus.getStatus());
                }
            }, SyncUserStatusUseCase.Params.create(this.heContactsModel.getUid()));
        }
    }

    /**
     * 尝试获取游戏库灰度数据
     */

    public void attemptGetGameGrayControlData() {
        // Delegates to the helper, which owns the gray-control state that startGame reads.
        mGameGrayHelper.attemptGetGameGrayControlData(mGetGameGrayControlUseCase);
    }


    /**
     * 开始游戏
     */

    @Override
    public void startGame(Activity activity) {
        // Passes uid 0 when the contact has not been loaded yet.
        mGameGrayHelper.startGame(activity, heContactsModel != null ? heContactsModel.getUid() : 0);
    }


    @Override
    public void resume() {

        // A static field shared with the push processing; pause resets it to 0, so it names this
        // group only while the screen is in the foreground.
        ProcessChatPushMsg.currentGroupId = groupId;
        attemptSyncUseStatus();
        clearAllNewMsg();
        attemptGetGameGrayControlData();
        uploadReadSeq();
    }

    /**
     * The result is ignored; no view update follows.
     */
    private void uploadReadSeq() {
        uploadMessageReadSeqUseCase.execute(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        }, UploadMessageReadSeqUseCase.Params.forUploadReadSeq(groupId));
    }

    private void clearAllNewMsg() {
        // Marks every message in groupId as read; the result is ignored.
        markAllMessageReadUseCase.execute(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        }, MarkAllMessageReadUseCase.Params.forMarkAllMsgRead(groupId));
    }

    @Override
    public void pause() {
        // Disposes the in-flight status sync and gray-control requests; resume starts both again.
        ProcessChatPushMsg.currentGroupId = 0;
        this.mGetGameGrayControlUseCase.dispose();
        this.mSyncUserStatusUseCase.dispose();
    }

    @Override
    public void stop() {
    }

    @Override
    public void onConnectionStatusChanged(int state) {
        // Sends an empty name while the contact is still unknown.
        view.onConnectStateChanged(state, heContactsModel != null ? heContactsModel.getName() : "");
    }

    /**
     * 联系人更新
     */
    @Override
    public void onContactChanged(ContactsModel contactsModel) {
        // Only updates for the same uid count. The view is refreshed only when avatar, status or
        // name actually changed.
        if (heContactsModel != null) {
            if (contactsModel.getUid() == heContactsModel.getUid()) {
                boolean isChanged = false;
                if (!heContactsModel.getAvatar().equals(contactsModel.getAvatar())) {
                    heContactsModel.setAvatar(contactsModel.getAvatar());
                    isChanged = true;
                }
                if (heContactsModel.getStatus() != contactsModel.getStatus()) {
                    heContactsModel.setStatus(contactsModel.getStatus());
                    isChanged = true;
                }
                if (!heContactsModel.getName().equals(contactsModel.getName())) {
                    heContactsModel.setName(contactsModel.getName());
                    isChanged = true;
                }
                // Copied without triggering a refresh: it changes no visible field, but
                // isHasLoadAll reads it on the next page load.
                heContactsModel.setHasLoadAllHistoryMsg(contactsModel.isHasLoadAllHistoryMsg());
                if (isChanged) {
                    // 更新页面
                    view.refreshChatUi(heContactsModel);
                }
            }
        }
    }

    @Override
    public void onContactAdd(ContactsModel contactsModel) {

    }


    @Override
    public void onContactDelete(ContactsModel contactsModel) {
        // A deletion made elsewhere for this contact takes the same view path as deleting the
        // friend from this screen.
        if (heContactsModel != null && contactsModel.getUid() == heContactsModel.getUid()) {
            view.onDeletedFriend();
        }
    }

    public void updateActiveTime(long activeTime, int status) {
        String subTitle = null;
        // Status 0 shows the last-active time, 1 shows in-game, 2 to 5 show an account exception,
        // and any other value leaves the subtitle unchanged.
        switch (status) {
            case 0:
                // The current time comes from TimeUtil using the settings repository, while
                // activeTime is ratcheted into mRecentlyActTime.
                long currentSeconds = TimeUtil.getAdjustCurrentSeconds(mAppSettingsRepository);
                mRecentlyActTime = Math.max(mRecentlyActTime, activeTime);
                subTitle = TimeUtil.transformTsFroSingleActiveTime(view.getContext(), currentSeconds, mRecentlyActTime);
                // Within two minutes the formatted time is wrapped in format_active_time: now
                // 10000 and last active 9950 gives 50 < 120, so it is wrapped.
                if (currentSeconds - mRecentlyActTime < 120) {
                    subTitle = view.getContext().getString(R.string.format_active_time, subTitle);
                }
                break;
            case 1:
                subTitle = view.getContext().getString(R.string.playin_game);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                subTitle = view.getContext().getString(R.string.account_exception);
                break;
            default:
                break;
        }

        // An empty subtitle is never pushed, so the previous text stays.
        if (!TextUtils.isEmpty(subTitle)) {
            view.updateSubTitleText(subTitle);
        }
    }

    /**
     * Refreshes the subtitle from the newest message sent by the other party, at most once per
     * 120,000 ms after the last recorded refresh.
     */
    private void updateActiveTime(boolean first, @NonNull List<MessageObject> messageList) {
        if (messageList.isEmpty()) return;

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastUpdateTime > 1000 * 120) {
            int userId = AccountManager.getAccount().getUserId();
            // Walks from the last element backwards and stops at the first message not sent by the
            // logged-in account.
            for (int i = messageList.size() - 1; i >= 0; --i) {
                MessageObject msg = messageList.get(i);
                if (msg.getSendUid() != userId) {
                    // The message date divided by 1,000,000,000 gives the seconds value that
                    // updateActiveTime compares with the current seconds.
                    long sendTime = msg.getDate() / 1000000000L;
                    if (heContactsModel != null) {
                        updateActiveTime(sendTime, heContactsModel.getStatus());
                    }
                    // Only non-initial updates record the time, so the initial page load never
                    // blocks the first live message from refreshing the subtitle.
                    if (!first) {
                        lastUpdateTime = currentTimeMillis;
                    }
                    break;
                }
            }
        }
    }

    private void updateActiveTime(@NonNull List<MessageObject> messageList) {
        // Sets first to false, so each call that finds an incoming message records lastUpdateTime.
        updateActiveTime(false, messageList);
    }


    /**
     * Subscriber for the contact lookup: onNext keeps the latest contact, and onCompleted either
     * starts the chat with it or closes the screen.
     */
    public class DefaultQueryContactModel extends DefaultErrorHandleSubscriber<ContactsModel> {
        int limit = 0;
        ContactsModel contact = null;

        DefaultQueryContactModel(int limit) {
            this.limit = limit;
        }


        @Override
        public void onCompleted() {
            // Acts only on completion, so the chat starts once with the final contact rather than
            // once per emission.
            super.onCompleted();
            if (null != contact) {
                initChatInfo(contact);
                queryMsg(limit);
            } else {
                // A lookup that completes without a contact closes the screen, because everything
                // after it requires heContactsModel.
                view.closeActivity();
            }
        }

        @Override
        public void onNext(ContactsModel contactsModel) {
            contact = contactsModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors also close the screen after the default error handling.
            view.closeActivity();
        }
    }


}
