/*
 * A singleton client queues outgoing chat work onto one shared AsyncQueueExecutor and hands
 * storage and network calls to a WCMessageRepository supplied once through init. That work covers
 * text, gift, face and media sends, read receipts, resends, recalls and cancels. Text, gift and
 * face sends first save the message locally and then chain sendMessage on the saved id. Media
 * sends also upload the file, write the returned url back through updateMediaDataToDb, and only
 * then send. In-flight media sends are tracked in a static map from message id to a SendTask
 * holding the Rx Subscription, which cancelMessage unsubscribes. SendMsgSubscriber turns
 * SendChatException failures into a stored send state.
 */
package com.ixvirio.app.social.chat.manager;

import android.text.TextUtils;
import android.util.Log;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.uploader.VideoResult;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.event.ThrowExceptionEvent;
import com.ixvirio.app.database.AsyncCallback;
import com.ixvirio.app.database.AsyncQueueExecutor;
import com.ixvirio.app.domain.protocolBuffer.BizError;
import com.ixvirio.app.social.chat.api.SendChatException;
import com.ixvirio.app.social.chat.api.UploadMediaApi;
import com.ixvirio.app.social.chat.api.WCMessageRepository;
import com.ixvirio.app.social.chat.model.Face;
import com.ixvirio.app.social.chat.model.Photo;
import com.ixvirio.app.social.chat.model.Voice;
import com.ixvirio.app.social.chat.model.WCMessageMedia;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class WuCaiIMClient {

    /**
     * Set by init; every method uses it without a null check, so init must run before any send,
     * receipt, recall or cancel.
     */
    private WCMessageRepository messageRepository;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile WuCaiIMClient instance = null;
    /**
     * Keyed by local message id. getSendTask adds entries, and they are removed when a tracked
     * chain completes or errors, or on cancelMessage.
     */
    private static Map<Long, SendTask> sendTaskConcurrentHashMap = new ConcurrentHashMap();
    /**
     * One static executor shared by every enqueue call in this class.
     */
    private static AsyncQueueExecutor asyncQueueExecutor = new AsyncQueueExecutor();

    /**
     * The unlocked check skips the lock after the first call; the second check inside the lock
     * stops two racing threads from each creating an instance.
     */
    public static WuCaiIMClient getInstance() {

        if (instance == null) {
            synchronized (WuCaiIMClient.class) {
                if (instance == null) {
                    instance = new WuCaiIMClient();
                }
            }
        }
        return instance;
    }

    /**
     * Takes effect only while no repository is set; later calls are ignored, even with a different
     * repository.
     */
    public void init(WCMessageRepository messageRepository) {
        if (this.messageRepository == null) {
            this.messageRepository = messageRepository;
        }
    }

    /**
     * Queues a read receipt for the given seq in the group. Success is only logged, and errors are
     * left to DefaultSubscriber.
     */
    public void sendMsgRead(long sendUid, String groupId, long seq) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.sendMsgReadState(sendUid, groupId, seq).subscribe(new DefaultSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    Log.d("wcchat", "onNext: 发送普通消息已读成功");
                }
            });
        });
    }

    /**
     * Voice counterpart of sendMsgRead; it takes no sender id.
     */
    public void sendVoiceMsgRead(String groupId, long seq) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.sendVoiceReadState(groupId, seq).subscribe(new DefaultSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    Log.d("wcchat", "onNext: 发送语音消息已读成功");
                }
            });
        });
    }

    /**
     * The text is saved locally first so it has an id, then flatMapped into sendMessage for that
     * id with false. Errors from either step reach SendMsgSubscriber.
     */
    public void sendTextMessage(String content, final String groupId, int type) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.saveTextMessagetoDb(content, groupId, type).flatMap(messageObject -> messageRepository.sendMessage(messageObject.getId(), false))
                    .subscribe(new SendMsgSubscriber());
        });
    }

    /**
     * Uses the same save as sendTextMessage but never sends, so the message exists only locally.
     */
    public void insertErrorMessage(String content, final String groupId, int type) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.saveTextMessagetoDb(content, groupId, type).subscribe(new DefaultSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                }
            });
        });
    }

    /**
     * Gifts are saved and sent at once, with no upload step and no SendTask tracking.
     */
    public void sendGiftMessage(String path, WCMessageMedia messageMedia, int type, String groupId) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.saveMediaMessagetoDb(path, messageMedia, type, groupId).flatMap(messageObject -> messageRepository.sendMessage(messageObject.getId(), false))
                    .subscribe(new SendMsgSubscriber());
        });
    }

    /**
     * Runs in two stages. The save runs on the queue, and in its onNext a second chain uploads and
     * sends. That chain's Subscription is stored in the SendTask for the new id so cancelMessage
     * can stop it, and the entry is removed when the chain completes or errors.
     */
    public void sendMediaMessage(final String path, final WCMessageMedia messageMedia, final int type, final String groupId) {

        LogUtil.d("karma 多媒体消息路径->{},asyncQueueExecutor->{},messageRepository->{}", path, asyncQueueExecutor, messageRepository);

        asyncQueueExecutor.enqueue(new AsyncCallback() {
            @Override
            public void call() {
                messageRepository.saveMediaMessagetoDb(path, messageMedia, type, groupId).subscribe(new SendMsgSubscriber() {
                    @Override
                    public void onNext(WCMessageObject messageObject) {
                        super.onNext(messageObject);
                        // The SendTask is fetched, and created if absent, before subscribe is
                        // called, so the map entry exists while the upload chain runs.
                        getSendTask(messageObject.getId()).setSubscription(Observable.just(messageObject)
                                .flatMap(object -> uploadMediaFileAndSendMsg(object))
                                .subscribe(new SendMsgSubscriber() {
                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        removeSendTask(messageObject.getId());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        removeSendTask(messageObject.getId());
                                    }
                                }));
                    }

                });
            }
        });

    }


    /**
     * Faces need no upload: the media is built from the Face, saved as type 4 with an empty path
     * and sent directly.
     */
    public void sendFaceMessage(Face face, final String groupId) {
        asyncQueueExecutor.enqueue(() -> {
            WCMessageMedia messageMedia = WCMessageMedia.newBuilder().face(face).build();
            messageRepository.saveMediaMessagetoDb("", messageMedia, 4, groupId)
                    .flatMap(messageObject -> messageRepository.sendMessage(messageObject.getId(), false))
                    .subscribe(new SendMsgSubscriber());
        });
    }

    /**
     * The send state is set to 1 before anything else. An empty media url then means the file was
     * never uploaded, so the full upload-and-send path runs. Otherwise only sendMessage is
     * repeated. The chain is tracked in a SendTask exactly as in sendMediaMessage.
     */
    public void reSendMediaMessage(long messageId) {
        asyncQueueExecutor.enqueue(new AsyncCallback() {
            @Override
            public void call() {
                getSendTask(messageId).setSubscription(messageRepository.updateMessageSendState(messageId, 1, false)
                        .flatMap((messageObject) -> {
                            if (TextUtils.isEmpty(messageObject.getMedia().getUrl())) {
                                // 媒体文件尚未上传成功，先上传再发送
                                return uploadMediaFileAndSendMsg(messageObject);
                            } else {
                                // The file is already uploaded, so only the send is repeated,
                                // passing true where the first sends pass false.
                                return messageRepository.sendMessage(messageObject.getId(), true);
                            }
                        })
                        .subscribe(new SendMsgSubscriber() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                removeSendTask(messageId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                removeSendTask(messageId);
                            }

                        }));
            }
        });
    }


    /**
     * Type 2 uploads an image and type 3 a voice file; every other type passes through unchanged.
     * Any error from that step is wrapped in a SendChatException carrying the original message,
     * which SendMsgSubscriber needs in order to mark the message. Errors from the later database
     * update and sendMessage are not wrapped. The updated media is then saved and the message sent
     * with needGenerateLocalId false.
     */
    public Observable<WCMessageObject> uploadMediaFileAndSendMsg(WCMessageObject messageObject) {
        return Observable.just(messageObject).flatMap((subMessageObject) -> {
            switch (subMessageObject.getMsgType()) {
                case 2:
                    return uploadImage(subMessageObject);
                case 3:
                    return uploadVoice(subMessageObject);
                default:
                    return Observable.just(subMessageObject);
            }
        }).onErrorResumeNext(t -> Observable.error(new SendChatException(t, messageObject)))
                .flatMap(messageObject1 -> messageRepository.updateMediaDataToDb(messageObject1.getMedia(), messageObject1.getMsgType(), messageObject1.getId()))
                .flatMap(finalMessageObject -> messageRepository.sendMessage(finalMessageObject.getId(), false));

    }

    /**
     * Turns the upload into an Observable. The inner subscription is added to the outer
     * subscriber, so unsubscribing the outer chain, for example from cancelMessage, also
     * unsubscribes the upload. The inner onCompleted is empty because onNext already completes the
     * outer subscriber, while errors are forwarded.
     */
    private Observable<WCMessageObject> uploadImage(WCMessageObject messageObject) {

        return Observable.unsafeCreate(subscriber ->
                {
                    subscriber.add(UploadMediaApi.getInstance().uploadChatMedia(messageObject.getSrcPath(), "social_chat_img").subscribe(new Subscriber<ImageResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            subscriber.onError(throwable);
                        }

                        @Override
                        public void onNext(ImageResult imageResult) {
                            LogUtil.d("getHeight {} getWidth {} getUrl {} getKey {}", imageResult.getHeight(), imageResult.getWidth(), imageResult.getUrl(), imageResult.getKey());
                            Photo photo = messageObject.getMedia().getPhoto();
                            // An original photo keeps its locally known size; otherwise the
                            // server-reported size is used. For example, an original 4000x3000
                            // photo stays 4000x3000 whatever the result reports.
                            Photo newPhoto = Photo.newBuilder(photo)
                                    .url(imageResult.getUrl())
                                    .width(photo.isOriginal() ? photo.getWidth() : imageResult.getWidth())
                                    .height(photo.isOriginal() ? photo.getHeight() : imageResult.getHeight())
                                    .isOriginal(photo.isOriginal())
                                    .build();
                            WCMessageMedia media = WCMessageMedia.newBuilder().photo(newPhoto).build();
                            LogUtil.d("upload Image error messageId = {}", messageObject.getId());
                            // The message is changed in place and re-emitted, so the next step
                            // reads the new url from this same instance.
                            messageObject.setMedia(media);
                            subscriber.onNext(messageObject);
                            subscriber.onCompleted();
                        }
                    }));
                }

        );
    }

    /**
     * Works like uploadImage, but the new Voice is built from scratch with only the uploaded url
     * and the old length.
     */
    public Observable<WCMessageObject> uploadVoice(WCMessageObject messageObject) {
        return Observable.unsafeCreate(subscriber ->
                subscriber.add(UploadMediaApi.getInstance().uploadChatVoice(messageObject.getSrcPath(), "social_audio").subscribe(new Subscriber<VideoResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        subscriber.onError(throwable);
                    }

                    @Override
                    public void onNext(VideoResult videoResult) {
                        Voice voice = messageObject.getMedia().getVoice();
                        String url = videoResult.getUrl();
                        LogUtil.d("upload Voice getUrl {}", url);
                        Voice newVoice = Voice.newBuilder().url(url).length(voice.getLength()).build();
                        WCMessageMedia media = WCMessageMedia.newBuilder().voice(newVoice).build();
                        messageObject.setMedia(media);
                        subscriber.onNext(messageObject);
                        subscriber.onCompleted();
                    }
                }))
        );
    }


    /**
     * Runs directly, outside the queue; errors go to DefaultErrorHandleSubscriber.
     */
    public void recallMsg(long messageId) {
        messageRepository.recallMsg(messageId).subscribe(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                LogUtil.d("撤回消息成功");
            }
        });
    }

    /**
     * Sends a message that is already stored, by its id, with no SendTask tracking.
     */
    public void sendMessage(long messageId, boolean needGenerateLocalId) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.sendMessage(messageId, needGenerateLocalId).subscribe(new SendMsgSubscriber());
        });
    }

    /**
     * Returns the existing task for the id, or creates and registers a new one.
     */
    private SendTask getSendTask(long messageId) {
        SendTask sendTask = sendTaskConcurrentHashMap.get(messageId);
        if (sendTask == null) {
            sendTask = new SendTask();
            sendTaskConcurrentHashMap.put(messageId, sendTask);
        }
        return sendTask;
    }

    private void removeSendTask(long messageId) {
        SendTask sendTask = sendTaskConcurrentHashMap.get(messageId);
        if (sendTask != null) {
            sendTaskConcurrentHashMap.remove(messageId);
        }
    }

    /**
     * Holds what cancelMessage reads for an in-flight send: its Rx Subscription and an upload id.
     */
    public static class SendTask {

        private String uploadId;

        private Subscription subscription;

        public String getUploadId() {
            return uploadId;
        }

        public synchronized void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public Subscription getSubscription() {
            return subscription;
        }

        public synchronized void setSubscription(Subscription subscription) {
            this.subscription = subscription;
        }

    }

    /**
     * The shared handler for send chains. onNext ignores every value, so only errors have an
     * effect.
     */
    private class SendMsgSubscriber extends DefaultErrorHandleSubscriber<WCMessageObject> {


        public SendMsgSubscriber() {

        }

        @Override
        public void onError(Throwable t) {
            LogUtil.d("ming  onError 违规sendState Throwable：{} {}",t,t.getMessage());
            // Only a SendChatException carries the message to mark. Any other error goes straight
            // to the default handler. For a SendChatException, its cause is passed to the default
            // handler first, and then the message's send state is updated.
            if (t instanceof SendChatException) {
                super.onError(t.getCause());
                SendChatException sendChatException = (SendChatException) t;
                BizErrorData wcError = sendChatException.getBizErrorData();
                // Missing BizErrorData counts as code 0, which takes the else branch below.
                int errorCode = wcError != null ? wcError.getCode() : 0;
                WCMessageObject wcMsg = sendChatException.getMessageObject();

                BizError msgError = sendChatException.getBizError();
                int bizErrorCode = -1;
                boolean isParty = false;
                if (msgError != null) {
                    bizErrorCode = msgError.getCode();
                    // Biz codes 604012 to 604016 inclusive set isParty, which is passed on to
                    // updateMessageSendState. For example, 604014 gives true and 604017 gives
                    // false. Without a BizError, bizErrorCode stays -1.
                    if (bizErrorCode >= 604012 && bizErrorCode <= 604016) {
                        isParty = true;
                    }
                }
                LogUtil.d("ming  onError 违规sendState：{}", errorCode);
                // Codes 760303 and 664201 set send state 5; any other code, 0 included, sets state
                // 2. wcError is non-null here because its code was nonzero.
                if (760303 == errorCode || errorCode == 664201) {
                    messageRepository.updateMessageSendState(wcMsg.getId(), 5, isParty)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SendMsgSubscriber());
                    String message = wcError.getMessage();
                    JSONObject msgObject = null;
                    // The error message is parsed as JSON, and a non-empty "content" field is
                    // posted through EventBus.postMain as onSendFail with bizErrorCode. If parsing
                    // fails, the stack trace is printed and no event is posted.
                    if (!StringUtils.isEmpty(message)) {
                        try {
                            msgObject = new JSONObject(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (msgObject != null) {
                            String sendErr = msgObject.optString("content");
                            if (!StringUtils.isEmpty(sendErr)) {
                                EventBus.postMain(ThrowExceptionEvent.class).onSendFail(bizErrorCode, sendErr);
                            }
                        }
                    }
                } else {
                    // Every other failure, including one with no BizErrorData, stores send state
                    // 2.
                    messageRepository.updateMessageSendState(wcMsg.getId(), 2, isParty)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SendMsgSubscriber());

                }

            } else {
                super.onError(t);
            }
        }

        @Override
        public void onNext(WCMessageObject wcMessageObject) {

        }
    }


    /**
     * Runs on the io scheduler, outside the queue.
     */
    public void updateReadState(long messageId, int state) {
        messageRepository.updateReadState(messageId, state).subscribeOn(Schedulers.io()).subscribe(new SendMsgSubscriber());
    }

    /**
     * Unsubscribes the tracked chain, which also stops an upload started by uploadImage or
     * uploadVoice, and then sets send state 2. When no task exists, no state is changed.
     */
    public void cancelMessage(long messageId) {
        SendTask sendTask = sendTaskConcurrentHashMap.get(messageId);
        if (sendTask != null) {
            String unloadId = sendTask.getUploadId();
            if (!TextUtils.isEmpty(unloadId)) {

            }
            Subscription subscription = sendTask.getSubscription();
            if (subscription != null) {
                subscription.unsubscribe();
            }
            messageRepository.updateMessageSendState(messageId, 2, false)
                    .subscribe(new DefaultSubscriber<WCMessageObject>());
        }
        removeSendTask(messageId);
    }

}
