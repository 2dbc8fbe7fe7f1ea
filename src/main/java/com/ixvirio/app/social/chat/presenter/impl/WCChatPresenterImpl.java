/*
 * Drives a chat screen for a single conversation: it resolves the other party's contact record,
 * loads stored messages into the view, forwards outgoing text, image, face and voice messages to
 * the WuCaiIMClient singleton, and turns EventBus callbacks into view updates. loadMsg looks the
 * contact up by user id when no group id is set, otherwise by group id, and
 * DefaultQueryContactModel then calls initChatInfo and, when the contact was found locally,
 * queryMsg. heContactsModel, mineContactsModel, mGroupId and mLocalChatDbData are shared by nearly
 * every method, and message-to-row conversion relies on initChatInfo having filled both contact
 * models. The expected order is setView, setGroupId or setUserId, onCreate (registers on the
 * EventBus), loadMsg, then resume and pause around visibility, and destroy to unregister.
 */
package com.ixvirio.app.social.chat.presenter.impl;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.event.NTcpConnectionStateEvent;
import com.ixvirio.app.data.event.ThrowExceptionEvent;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.social.chat.api.DeleteMessageUseCase;
import com.ixvirio.app.social.chat.api.GetBeforeMessageListUseCase;
import com.ixvirio.app.social.chat.api.GetMessageListUseCase;
import com.ixvirio.app.social.chat.api.GetPhotoMsgListUseCase;
import com.ixvirio.app.social.chat.api.QueryFriendByGroupIdUseCase;
import com.ixvirio.app.social.chat.api.QueryFriendByUserIdUseCase;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.event.MsgClickEvent;
import com.ixvirio.app.social.chat.event.NewPushMsgEvent;
import com.ixvirio.app.social.chat.event.SendMsgEvent;
import com.ixvirio.app.social.chat.event.SoundEvent;
import com.ixvirio.app.social.chat.manager.ProcessChatPushMsg;
import com.ixvirio.app.social.chat.manager.WuCaiIMClient;
import com.ixvirio.app.social.chat.model.Face;
import com.ixvirio.app.social.chat.model.ImageSize;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.model.Photo;
import com.ixvirio.app.social.chat.model.Voice;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.model.WCMessageMedia;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.chat.presenter.WCChatActivityView;
import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;
import com.ixvirio.app.social.chat.utils.ImageUtils;
import com.ixvirio.app.social.repository.WCChatRepository;
import com.ixvirio.app.social.repository.WCFateRepository;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.api.WCFateApi;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;
import com.ixvirio.app.social.repository.datasource.WCFateRemoteDataSource;
import com.ixvirio.app.social.repository.entity.chat.DialogTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;
import com.ixvirio.app.social.repository.entity.chat.LoveWordsEntity;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.recycleradapter.ConvertFunctional;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WCChatPresenterImpl implements WuCaiChatPresenter, NewPushMsgEvent, SendMsgEvent, NTcpConnectionStateEvent, ContactDbEvent, MsgClickEvent, ThrowExceptionEvent {

    /**
     * Messages from the latest local query; queryMsg clears and refills it, while setData and
     * getLocalChatDbData hand out this same list instance.
     */
    List<WCMessageObject> mLocalChatDbData = new ArrayList<>();

    private WCChatActivityView mView;
    private WCContactModel heContactsModel;
    private WCContactModel mineContactsModel;

    /**
     * Adapter step used with ConvertFunctional.convert to turn stored messages into display rows;
     * the source index is ignored and each item goes through msgObjectTransform.
     */
    private ConvertFunctional.Processor<WCMessageObject, MessageModel> displayItemProcessor = new ConvertFunctional.Processor<WCMessageObject, MessageModel>() {
        @Override
        public MessageModel process(WCMessageObject currentFrom, int srcIndex) {
            return msgObjectTransform(currentFrom);
        }
    };

    private String mGroupId;
    private long mUserId;
    private GroupInfo mGroupInfo;

    /**
     * Declared but not read or written in the code shown here.
     */
    private boolean isLover;

    private GetMessageListUseCase mGetMessageListUseCase;
    private DeleteMessageUseCase mDeleteMessageUseCase;
    private QueryFriendByGroupIdUseCase mQueryFriendByGroupIdUseCase;
    private QueryFriendByUserIdUseCase mQueryFriendByUserIdUseCase;
    private WCMessageRepository mWCMessageRepository;
    private WCFriendDataRepository mWCFriendDataRepository;
    private GetBeforeMessageListUseCase mGetBeforeMessageListUseCase;
    private GetPhotoMsgListUseCase mGetPhotoMsgListUseCase;
    private WCChatRepository mWCChatRepository;
    private WCFateRepository mWCFateRepository;

    @Inject
    public WCChatPresenterImpl(GetMessageListUseCase getMessageListUseCase, DeleteMessageUseCase mDeleteMessageUseCase,
                               QueryFriendByGroupIdUseCase queryFriendByGroupIdUseCase, QueryFriendByUserIdUseCase mQueryFriendByUserIdUseCase,
                               WCMessageRepository mWCMessageRepository, WCFriendDataRepository mWCFriendDataRepository,
                               GetBeforeMessageListUseCase mGetBeforeMessageListUseCase, GetPhotoMsgListUseCase mGetPhotoMsgListUseCase) {
        this.mGetMessageListUseCase = getMessageListUseCase;
        this.mDeleteMessageUseCase = mDeleteMessageUseCase;
        this.mQueryFriendByGroupIdUseCase = queryFriendByGroupIdUseCase;
        this.mQueryFriendByUserIdUseCase = mQueryFriendByUserIdUseCase;
        this.mWCMessageRepository = mWCMessageRepository;
        this.mWCFriendDataRepository = mWCFriendDataRepository;
        this.mGetBeforeMessageListUseCase = mGetBeforeMessageListUseCase;
        this.mGetPhotoMsgListUseCase = mGetPhotoMsgListUseCase;
        // These two repositories are built directly with their remote data sources instead of
        // being injected like the use cases above.
        mWCChatRepository = new WCChatRepository(new WCChatRemoteDataSource(new WCChatApi()));
        mWCFateRepository = new WCFateRepository(new WCFateRemoteDataSource(new WCFateApi()));

        // Hands the injected message repository to the IM client singleton, so each new presenter
        // re-initialises that shared client.
        WuCaiIMClient.getInstance().init(mWCMessageRepository);

    }

    /**
     * Runs once a contact is resolved: it stores the peer, clears that peer's notification,
     * rebuilds the local user's model from AccountManager and draws the chat header, so
     * msgObjectTransform has both sides before any rows are converted.
     */
    private void initChatInfo(WCContactModel contactsModel) {
        this.heContactsModel = contactsModel;
        mView.clearCurrentNotification(contactsModel.getUid());
        if (mineContactsModel == null) {
            mineContactsModel = new WCContactModel();
        }
        // The local user's model is refreshed on every call, so avatar or status changes in the
        // account take effect the next time a contact is resolved.
        mineContactsModel.setUid(AccountManager.getAccount().getUid());
        mineContactsModel.setAvatar(AccountManager.getAccount().getCoupleInfo().getAvatar());
        mineContactsModel.setStatus(AccountManager.getAccount().getAccountStatus());
        mView.initChatUi(heContactsModel);
        // 更新连接指示器
        onConnectionStatusChanged(XTcpManager.getXtcpConnectionState());
    }

    /**
     * 查询聊天数据
     *
     * @param limit
     */
    private void queryMsg(final int limit) {
        // The use case is asked to run on the calling thread; the Looper check below only logs
        // when that thread is not the main thread and does not change the flow.
        mGetMessageListUseCase.setRunOnCurrentThread(true);
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            LogUtil.d("not in mainThread");
        }
        // Cleared before the query so the list holds only this load's result and not rows from an
        // earlier call.
        mLocalChatDbData.clear();

        mGetMessageListUseCase.execute(new DefaultErrorHandleSubscriber<List<WCMessageObject>>() {
            @Override
            public void onNext(List<WCMessageObject> messageObjects) {
                if (!(Looper.myLooper() == Looper.getMainLooper())) {
                    LogUtil.d("not in mainThread");
                }
                LogUtil.d("wcchat im 聊天本地记录:{}", messageObjects);

                // Computed before the list is added to, using the requested limit to decide
                // whether older pages remain.
                boolean isAllLoaded = isHasLoadAll(messageObjects, limit);

                mLocalChatDbData.addAll(messageObjects);
                mView.passLocalChatDbData(messageObjects);

                LogUtil.d("wcchat im 聊天本地记录全部加载:{}", isAllLoaded);
                if (isAllLoaded) {
                    // loadMoreFinish tells the view nothing older remains, loadMoreSuccess that
                    // paging may continue; both receive the same converted rows.
                    mView.loadMoreFinish(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                } else {
                    mView.loadMoreSuccess(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("wcchat 聊天本地记录加载错误:{}", e.getMessage());
                mView.loadMoreFailed();
            }
        }, GetMessageListUseCase.Params.forMsgList(mGroupId, limit));
    }

    /**
     * Returns the live list rather than a copy, so callers see later clears and refills by
     * queryMsg.
     */
    public List<WCMessageObject> setData() {
        return mLocalChatDbData;
    }

    /**
     * Parsed as (flag && size < limit) || size == 0. With limit 20: 12 rows and the contact's
     * all-history flag set gives true; 12 rows with the flag clear gives false; 0 rows gives true
     * whatever the flag.
     */
    private boolean isHasLoadAll(List<WCMessageObject> messageObjects, int limit) {
        return heContactsModel.isHasLoadAllHistoryMsg() && messageObjects.size() < limit || messageObjects.size() == 0;
    }

    /**
     * Decides the side of a row by comparing the sender uid with the logged-in account: a match is
     * paired with mineContactsModel and flagged true, anything else with heContactsModel and
     * flagged false.
     */
    private MessageModel msgObjectTransform(WCMessageObject currentFrom) {
        if (AccountManager.getAccount().getUid() == currentFrom.getSendUid()) {
            return new MessageModel(mineContactsModel, currentFrom, true);
        }
        return new MessageModel(heContactsModel, currentFrom, false);
    }




    /**
     * 收到新的聊天内容推送
     *
     * @param newMsgMap
     */
    @Override
    public void newMsg(Map<String, List<WCMessageObject>> newMsgMap) {
        // The push map is keyed by group id, so only entries for this conversation are handled and
        // other groups are ignored.
        List<WCMessageObject> items = newMsgMap.get(mGroupId);
        if (items != null && !items.isEmpty()) {
            for (WCMessageObject item : items) {
                // An item with message type 3 and send state 4 replaces its existing row through
                // updateMsg and is not appended or acknowledged.
                if (item.getMsgType() == 3 && item.getSendState() == 4) {
                    mView.updateMsg(msgObjectTransform(item));
                    continue;
                }
                mView.addNewMsg(msgObjectTransform(item));
                // Only messages whose sender is the current peer play the tip sound and send a
                // read receipt carrying that item's seq; the user's own echoed messages are
                // appended silently.
                if (heContactsModel != null && heContactsModel.getUid() == item.getSendUid()) {
                    EventBus.postMain(SoundEvent.class).playTips();
                    WuCaiIMClient.getInstance().sendMsgRead(mUserId, mGroupId, item.getSeq());
                }
            }
        }
    }

    /**
     * 消息发送成功或者失败
     *
     * @param messageObject
     */
    @Override
    public void onMsgSendStatusChanged(WCMessageObject messageObject) {
        LogUtil.d("wcchat im 更新发送消息状态");
        mView.updateMsg(msgObjectTransform(messageObject));
    }

    @Override
    public void onMsgReadStatusChanged(WCMessageObject messageObject) {
        mView.updateMsg(msgObjectTransform(messageObject));
    }

    @Override
    public void onMsgTypeChanged(WCMessageObject messageObject) {
        mView.updateMsg(msgObjectTransform(messageObject));
    }

    @Override
    public void sendLoveWords(String text) {
        obtainLoveWords(text);
    }

    @Override
    public void sendMsgReadState(MsgReadEntity msgReadEntity) {
        // The view marks messages up to this max seq as read.
        LogUtil.d("wcchat --------接收到的最大seq={}", msgReadEntity.getMax_seq());
        // 更新消息已读状态
        mView.updateMsgRead(msgReadEntity.getMax_seq());
    }

    @Override
    public void setView(WCChatActivityView view) {
        this.mView = view;
    }

    @Override
    public void onCreate() {
        // Subscribes this presenter to EventBus, which delivers the push, send, connection,
        // contact, click and exception callbacks implemented here; destroy undoes it.
        EventBus.register(this);
    }

    @Override
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
        LogUtil.d("wcchat groupId:{}", groupId);
    }

    @Override
    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    @Override
    public void setGroupInfo(GroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
    }

    @Override
    public void sendTextMsg(String text) {
        LogUtil.d("wcchat groupId:{}", mGroupId);
        // The text goes out through the IM client for the current group; the presenter does not
        // add a row itself, the row arrives through the send-status callbacks.
        WuCaiIMClient.getInstance().sendTextMessage(text, mGroupId, 1);
    }

    @Override
    public void sendImageMsg(String path, boolean isOrigin) {
        // 1、组装发送图片的消息体
        // 2、发送图片消息
        ImageSize imageSize = ImageUtils.getLocalImageWH(path);
        // When the stored EXIF rotation is 90 or 270 degrees the width and height are swapped, so
        // a 4000x3000 file rotated 90 degrees is sent as 3000x4000, matching how it will be
        // displayed.
        int degree = ImageUtils.readPictureDegree(path);
        if (degree == 90 || degree == 270) {
            imageSize = new ImageSize(imageSize.getHeight(), imageSize.getWidth());
        }
        // The byte length of the local file is recorded as the original size alongside the
        // original-quality flag chosen by the user.
        Photo photo = Photo.newBuilder()
                .width(imageSize.getWidth()).height(imageSize.getHeight())
                .isOriginal(isOrigin).originalSize(new File(path).length())
                .build();
        WCMessageMedia media = WCMessageMedia.newBuilder()
                .photo(photo)
                .build();
        WuCaiIMClient.getInstance().sendMediaMessage(path, media, 2, mGroupId);
    }

    @Override
    public void sendFaceEmotion(String url, int width, int height) {
        Face.Builder builder = Face.newBuilder().url(url).width(width).height(height);
        // The type is chosen from the lower-cased URL, so "a.GIF" is sent as gif while every other
        // ending, ".webp" or none included, is sent as png.
        if (url.toLowerCase().endsWith(".gif")) {
            builder.emotionType("gif");
        } else {
            builder.emotionType("png");
        }
        WuCaiIMClient.getInstance().sendFaceMessage(builder.build(), mGroupId);
    }

    @Override
    public void loadMsg(int size) {
        // With no group id the contact is found by user id, otherwise by group id; both paths feed
        // the same DefaultQueryContactModel, which carries the page size on to queryMsg.
        if (StringUtils.isEmpty(mGroupId)) {
            if (!(Looper.myLooper() == Looper.getMainLooper())) {
                LogUtil.d("not in mainThread");
            }
            mQueryFriendByUserIdUseCase.setRunOnCurrentThread(true);
            mQueryFriendByUserIdUseCase.execute(new DefaultQueryContactModel(size), QueryFriendByUserIdUseCase.Params.forFriend(mUserId));
        } else {
            if (!(Looper.myLooper() == Looper.getMainLooper())) {
                LogUtil.d("not in mainThread");
            }
            mQueryFriendByGroupIdUseCase.setRunOnCurrentThread(true);
            mQueryFriendByGroupIdUseCase.execute(new DefaultQueryContactModel(size), QueryFriendByGroupIdUseCase.Params.forFriend(mGroupId));
        }
    }

    @Override
    public void loadBeforeMsg(long seq, int size) {
        LogUtil.d("wcchat im 拉取历史消息");
        // Unlike queryMsg, older pages are not added to mLocalChatDbData; they only go to the
        // view, and the all-loaded test reuses the requested size.
        mGetBeforeMessageListUseCase.execute(new DefaultErrorHandleSubscriber<List<WCMessageObject>>() {
            @Override
            public void onNext(List<WCMessageObject> messageObjects) {
                if (isHasLoadAll(messageObjects, size)) {
                    mView.loadMoreFinish(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                } else {
                    mView.loadMoreSuccess(ConvertFunctional.convert(messageObjects, displayItemProcessor));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.loadMoreFailed();
            }
        }, GetBeforeMessageListUseCase.Params.forBeforeMsgList(mGroupId, seq, size));
    }

    /**
     * 数据库中的相应聊天对像资料变更
     *
     * @param contactsModel
     */
    @Override
    public void onContactChanged(WCContactModel contactsModel, boolean isNewMsg) {
        // Only changes to the current peer matter; events for other contacts, or arriving before a
        // contact is resolved, are dropped.
        if (heContactsModel != null && contactsModel.getUid() == heContactsModel.getUid()) {

            boolean isNeedUpdate = false;

            // Avatar, status, name and remark are copied over field by field, and the header is
            // redrawn only when at least one of them differed.
            if (!heContactsModel.getAvatar().equals(contactsModel.getAvatar())) {
                heContactsModel.setAvatar(contactsModel.getAvatar());
                isNeedUpdate = true;
            }
            if (heContactsModel.getStatus() != contactsModel.getStatus()) {
                heContactsModel.setStatus(contactsModel.getStatus());
                isNeedUpdate = true;
            }
            if (!heContactsModel.getName().equals(contactsModel.getName())) {
                heContactsModel.setName(contactsModel.getName());
                isNeedUpdate = true;
            }
            if (!heContactsModel.getRemark().equals(contactsModel.getRemark())) {
                heContactsModel.setRemark(contactsModel.getRemark());
                isNeedUpdate = true;
            }

            // The history flag is copied every time without forcing a redraw, since it only
            // affects later isHasLoadAll checks.
            heContactsModel.setHasLoadAllHistoryMsg(contactsModel.isHasLoadAllHistoryMsg());

            if (isNeedUpdate) {
                mView.refreshChatUi(heContactsModel);
            }

        }
    }

    @Override
    public void onContactAdd(WCContactModel contactsModel) {

    }

    @Override
    public void onContactDelete(WCContactModel contactsModel) {

    }

    @Override
    public void onContactDeleteChanged(WCContactModel contactsModel) {

    }

    @Override
    public void clearContactUnread(WCContactModel contactsModel) {

    }

    @Override
    public void onUpdateContactsInfo(long userId, String groupId) {

    }

    @Override
    public void onConnectionStatusChanged(int state) {
        // Before a contact is resolved the name passed along is an empty string.
        mView.onConnectStateChanged(state, heContactsModel != null ? heContactsModel.getName() : "");
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onChaseClick() {

    }

    @Override
    public void onSendFail(int code, String msg) {
        // Records the failure as a local error message in this group with the fixed value 1314 as
        // its third argument.
        WuCaiIMClient.getInstance().insertErrorMessage(msg, mGroupId, 1314);
    }

    @Override
    public void deleteMessage(long messageId) {
        // The result is ignored here; removing the row from the list is left to the caller or to
        // other events.
        mDeleteMessageUseCase.execute(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, DeleteMessageUseCase.Params.forDelMsg(messageId));
    }

    @Override
    public void browseImage(View view, final WCMessageObject clickMessage) {
        // Loads every photo message of the clicked message's group so the preview can page through
        // them.
        mGetPhotoMsgListUseCase.execute(new DefaultErrorHandleSubscriber<List<WCMessageObject>>() {
            @Override
            public void onNext(List<WCMessageObject> messageObjects) {
                // 查找出选中图片的index
                int selectIndex = 0;
                for (int i = 0; i < messageObjects.size(); i++) {
                    if (messageObjects.get(i).getId() == clickMessage.getId()) {
                        selectIndex = i;
                        break;
                    }
                }
                mView.showChatPhotoPreviewUi(view, messageObjects, selectIndex);
            }
        }, GetPhotoMsgListUseCase.Params.forPhotoMsgList(clickMessage.getGroupId()));
    }

    @Override
    public void sendVoice(String path, int length) {
        // 1、组装发送语音的消息体
        // 2、发送语音消息
        Voice voice = Voice.newBuilder()
                .length(length)
                .build();

        WCMessageMedia media = WCMessageMedia.newBuilder()
                .voice(voice).build();
        // Same IM client path as images, with only the voice length in the media body and 3 as the
        // third argument instead of 2.
        WuCaiIMClient.getInstance().sendMediaMessage(path, media, 3, mGroupId);
    }

    @Override
    public void sendVoiceReadState(long seq) {
        WuCaiIMClient.getInstance().sendVoiceMsgRead(mGroupId, seq);
    }

    private ErrorMessage parse(String responseData) {
        ErrorMessage errorEntity;
        try {
            errorEntity = AppTools.getGson().fromJson(responseData, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errorEntity = new ErrorMessage();
            errorEntity.setContent(responseData);
        }
        return errorEntity;
    }

    @Override
    public void goChatSetting() {
        if (heContactsModel != null) {
            // Opens chat settings for the peer using the view's context as an Activity, with
            // request code 769, so the result returns to that Activity; nothing happens before a
            // contact is resolved.
            Router.Social.createChatSettingsActivityStation()
                    .setUserId(heContactsModel.getUid())
                    .setUserAvatar(heContactsModel.getAvatar())
                    .setUserName(heContactsModel.getName())
                    .startForResult((Activity) mView.getContext(), 769);
        }

    }

    @Override
    public void resume() {
        LogUtil.d("nchat resume enter");
        // Publishes this group id on the static field in ProcessChatPushMsg while the screen is
        // visible; pause resets it to an empty string.
        ProcessChatPushMsg.currentGroupId = mGroupId;
        updateContactsInfo();
        if (mView != null) {
            // Restores any draft saved by pause under the key group id plus "_input", for example
            // "g42_input".
            mView.setInputText(CacheManager.getUserSecurityCacheStore().getString(mGroupId + "_input"));
        }
        mWCMessageRepository.markAllNewMsgRead(mGroupId).subscribe(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        });
        // Sends a read receipt for the whole conversation with seq 0, after marking all new
        // messages in the group as read locally.
        WuCaiIMClient.getInstance().sendMsgRead(mUserId, mGroupId, 0L);
        // Dialog tips are requested for every group except the ids "xma" and "exma".
        if (!"xma".equals(mGroupId) && !"exma".equals(mGroupId)) {
            postDialogTips();
        }
    }

    @Override
    public void pause() {
        ProcessChatPushMsg.currentGroupId = "";
        if (mView != null) {
            String input = mView.getInputText();
            // A null draft is normalised to an empty string so the cache stores "" and an emptied
            // input overwrites an older draft.
            if (StringUtils.isEmpty(input)) {
                input = "";
            }

            // A non-empty draft for a contact whose isHasEmpty flag is set also updates that
            // contact's message-list entry in the friend repository.
            if (!StringUtils.isEmpty(input) && heContactsModel != null && heContactsModel.isHasEmpty()) {
                mWCFriendDataRepository.updateContactFormMessageList(mGroupId, false, true)
                        .subscribe(new DefaultSubscriber());
            }

            CacheManager.getUserSecurityCacheStore().save(mGroupId + "_input", input);
            // The draft's time is stored next to it under group id plus "_input_time".
            CacheManager.getUserSecurityCacheStore().save(mGroupId + "_input_time", mView.getInputTime());
        }

    }

    @Override
    public void destroy() {
        EventBus.unregister(this);
    }

    public void updateContactsInfo() {
        // Before a contact is resolved the request uses mUserId; afterwards it uses the peer's uid
        // from the contact model.
        mWCFateRepository.obtainGroupInfo(heContactsModel == null ? mUserId : heContactsModel.getUid(), mGroupId, new DefaultSubscriber<GroupInfo>() {
            @Override
            public void onNext(GroupInfo groupInfo) {
                super.onNext(groupInfo);
                if (groupInfo == null || groupInfo.getGroup() == null || groupInfo.getGroup().getMatch_info() == null) {
                    return;
                }

                // These checks are independent: a forbid timestamp of -1 and a positive one select
                // different ban types, and the log-off flag is tested on its own, so it can fire
                // together with a ban.
                if (groupInfo.getGroup().getMatch_info().getForbid_ts() == -1)
                    mView.bannedOrLogOff(Constant.TYPE_BANNED);
                if (groupInfo.getGroup().getMatch_info().getForbid_ts() > 0)
                    mView.bannedOrLogOff(Constant.TYPE_BANNED_24);
                if (groupInfo.getGroup().getMatch_info().isIs_logoff())
                    mView.bannedOrLogOff(Constant.TYPE_LOG_OFF);

                checkShowAddFriendView(groupInfo);

                // Writing the new group info into the friend repository happens on the io
                // scheduler, with the subscription observed on the main thread.
                Observable.just(groupInfo)
                        .doOnNext(new Action1<GroupInfo>() {
                            @Override
                            public void call(GroupInfo groupInfo) {
                                mWCFriendDataRepository.updateContactWhenGroupInfoNew(groupInfo);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultSubscriber());
            }
        });

    }

    @Override
    public void obtainLoveWords(String content) {
        // The repository returns love-word suggestions for the content, and each result is handed
        // straight to the view.
        mWCChatRepository.obtainLoveWord(content, new DefaultSubscriber<LoveWordsEntity>() {
            @Override
            public void onNext(LoveWordsEntity loveWordsEntity) {
                super.onNext(loveWordsEntity);
                mView.showLoveWords(loveWordsEntity);
            }
        });
    }

    @Override
    public void postDialogTips() {
        // Tips are requested for the peer's user id and each result is passed to the view to show.
        mWCChatRepository.postDialogTips(mUserId, new DefaultSubscriber<DialogTipsEntity>() {
            @Override
            public void onNext(DialogTipsEntity dialogTipsEntity) {
                super.onNext(dialogTipsEntity);
                mView.showDialogTips(dialogTipsEntity);
            }
        });
    }

    public void checkShowAddFriendView(GroupInfo groupInfo) {
        LogUtil.d("nchat checkShowAddFriendView enter");
        // Without match info the add-friend view is left as it was; with it, the view is shown
        // only when the peer follows us and we do not follow back, carrying the peer's avatar, and
        // hidden in every other case.
        if (groupInfo != null
                && groupInfo.getGroup() != null
                && groupInfo.getGroup().getMatch_info() != null) {
            //如果被单向关注 并且我们没有关注
            if (groupInfo.getGroup().getMatch_info().isBe_follow()
                    && !groupInfo.getGroup().getMatch_info().isIs_follow()) {
                LogUtil.d("nchat checkShowAddFriendView show");
                mView.showAddFriendView(true, groupInfo.getGroup().getMatch_info().getUser_avatar());
            } else {
                LogUtil.d("nchat checkShowAddFriendView hide");
                mView.showAddFriendView(false, "");
            }
        }
    }


    @Override
    public void addFriend() {
        // Sends a follow request for mUserId through a repository built for this call only; on
        // success the peer is marked as followed, a confirmation dialog appears on the current
        // activity and the add-friend view is hidden.
        new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()))
                .doFollowAction(1, mUserId, 1, "", new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);

                if (heContactsModel != null) {
                    heContactsModel.setFollow(true);
                }
                TipDialogTools.showOk(AppUtils.currentActivity(), "添加成功");
                mView.showAddFriendView(false, "");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public List<WCMessageObject> getLocalChatDbData() {
        return mLocalChatDbData;
    }

    /**
     * Subscriber for the contact queries of loadMsg: onNext keeps the most recent contact and all
     * decisions are made in onCompleted, once the query has finished.
     */
    public class DefaultQueryContactModel extends DefaultErrorHandleSubscriber<WCContactModel> {

        int limit = 0;
        WCContactModel contact = null;

        DefaultQueryContactModel(int limit) {
            this.limit = limit;
        }

        @Override
        public void onNext(WCContactModel contactsModel) {
            contact = contactsModel;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            LogUtil.d("wcchat 查询到联系人信息:{}", contact);
            // A locally stored contact leads straight to header setup and the first page of
            // messages.
            if (contact != null) {
                initChatInfo(contact);
                queryMsg(limit);
            } else {
                // With no stored contact, tips are shown and a contact is created from group info,
                // either fetched from the server or taken from setGroupInfo; on this path
                // initChatInfo runs but queryMsg is not called.
                mView.showChatTips(true);
                if (mGroupInfo == null) {
                    mWCFateRepository.obtainGroupInfo(mUserId, mGroupId, new DefaultSubscriber<GroupInfo>() {
                        @Override
                        public void onNext(GroupInfo groupInfo) {
                            super.onNext(groupInfo);
                            // If the server response lacks group or match info nothing is saved
                            // and the chat is left without a contact.
                            if (groupInfo == null
                                    || groupInfo.getGroup() == null
                                    || groupInfo.getGroup().getMatch_info() == null)
                                return;
                            WCContactModel contactsModel = mWCFriendDataRepository.saveFriendInfo(groupInfo);
                            LogUtil.d("wcchat 查询到联系人信息:{}", contactsModel);
                            // The saved contact is stored on the outer subscriber so later reads
                            // of contact see the newly created record.
                            DefaultQueryContactModel.this.contact = contactsModel;
                            initChatInfo(contact);
                        }
                    });


                } else {
                    // Uses the group info provided through setGroupInfo, which saves a network
                    // request, and persists it as the friend record.
                    WCContactModel contactsModel = mWCFriendDataRepository.saveFriendInfo(mGroupInfo);
                    LogUtil.d("wcchat 查询到联系人信息:{}", contactsModel);
                    this.contact = contactsModel;
                    initChatInfo(contact);
                }


            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // After the base handler runs the failure is only logged, so the view gets no contact
            // and no message load.
            LogUtil.d("wcchat 查询到联系人错误信息:{}", e.getMessage());
        }


    }

}
