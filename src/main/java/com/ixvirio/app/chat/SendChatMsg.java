/*
 * Sends chat messages through a shared MessageRepository: each send first stores the message
 * locally, then, for voice, image, one-time image and short video messages, uploads the file,
 * writes the returned media back to the database and finally sends the message. Sends are handed
 * to one shared AsyncQueueExecutor, and their results reach SendMsgSubscriber, which turns a
 * SendChatException into a failed send state for that message. Media sends and resends keep a
 * SendTask per message id in a concurrent map, holding the Rx subscription and, for short videos,
 * the upload id, so that cancelMessage can stop both. The entry is removed when the chain
 * completes or fails. init must run before any other method, because every path reads the static
 * repository it sets.
 */
package com.ixvirio.app.chat;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.exception.SendChatException;
import com.ixvirio.app.database.AsyncCallback;
import com.ixvirio.app.database.AsyncQueueExecutor;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.DisposableImage;
import com.ixvirio.app.domain.model.chat.media.Face;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.domain.model.chat.media.Voice;
import com.ixvirio.app.domain.protocolBuffer.BizError;
import com.ixvirio.app.domain.repository.MessageRepository;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;
import com.ixvirio.uploadservice.manager.QiniuUploadInfo;
import com.ixvirio.uploadservice.manager.SimpleQiniuUploadListener;
import com.ixvirio.uploadservice.manager.UploadServiceManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendChatMsg {

    /**
     * Set only by init. Every method dereferences it, so any call made before init hits a null
     * reference.
     */
    static MessageRepository messageRepository;
    /**
     * Tracks in-flight media sends, keyed by message id. getSendTask creates entries, and
     * removeSendTask drops them when a send chain ends or is cancelled.
     */
    private static Map<Long, SendTask> sendTaskConcurrentHashMap = new ConcurrentHashMap<>();
    private static AsyncQueueExecutor asyncQueueExecutor = new AsyncQueueExecutor();

    /**
     * The result is ignored and errors go to the default handler. The rid is passed to the
     * repository unchanged.
     */
    public static void recallMsg(long rid) {
        messageRepository.recallMsg(rid).subscribe(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        });
    }


    /**
     * Patches the message and, on success, runs the callback on the main thread.
     */
    public static void patchMsg(long mid, int patchStatus, Runnable runnable) {
        // Held weakly so that a pending patch does not keep the caller's Runnable, and whatever it
        // captures, alive. If it has been collected by the time the patch succeeds, nothing runs.
        WeakReference<Runnable> runnableWeakReference = new WeakReference<>(runnable);
        messageRepository.patchMsg(mid, patchStatus)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                Runnable runnable = runnableWeakReference.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Must be called before any other method here, because the repository is read once and kept in
     * the static field.
     */
    public static void init(Provider<MessageRepository> messageRepositoryProvider) {
        messageRepository = messageRepositoryProvider.get();
    }

    /**
     * Sends a message that is already stored, found by id, through the executor. needUpdateTs is
     * passed to the repository as given.
     */
    public static void sendMessage(long mId, boolean needUpdateTs) {
        asyncQueueExecutor.enqueue(() -> messageRepository.sendMessage(mId, needUpdateTs)
                .subscribe(new SendMsgSubscriber()));
    }


    public static void sendMediaMessage(String srcPath, MessageMedia messageMedia, String msgType, long groupId) {
        AsyncCallback asyncCallback = new AsyncCallback() {
            @Override
            public void call() {
                // The save runs first because the upload chain below needs the database id of the
                // new message.
                messageRepository.saveMediaMessageToDb(srcPath, messageMedia, msgType, groupId)
                        .subscribe(new SendMsgSubscriber() {
                            @Override
                            public void onNext(MessageObject messageObject) {
                                super.onNext(messageObject);
                                // Keyed by the id the database just assigned, so the task can only
                                // be created after the save succeeds.
                                SendTask sendTask = getSendTask(messageObject.getId());
                                // The upload-and-send chain gets its own subscription, stored in
                                // the task, so cancelMessage can unsubscribe it while the upload
                                // is still running.
                                sendTask.setSubscription(Observable.just(messageObject)
                                        .flatMap(message -> uploadMediaFileAndSendMsg(message))
                                        .subscribe(new SendMsgSubscriber() {
                                            @Override
                                            public void onError(Throwable e) {
                                                // SendMsgSubscriber first handles the error, which
                                                // marks a wrapped upload failure as failed. The task
                                                // is then dropped so the map does not keep finished
                                                // sends.
                                                super.onError(e);
                                                removeSendTask(messageObject.getId());
                                            }

                                            @Override
                                            public void onCompleted() {
                                                // On success the task is dropped as well, so each
                                                // media send leaves no entry behind.
                                                super.onCompleted();
                                                removeSendTask(messageObject.getId());
                                            }
                                        }));
                            }
                        });
            }
        };

        asyncQueueExecutor.enqueue(asyncCallback);
    }

    /**
     * Returns the tracked task for mid, or creates, stores and returns a new one. Repeated calls
     * for the same id therefore share one task, as long as it has not been removed.
     */
    static SendTask getSendTask(long mid) {
        SendTask sendTask = sendTaskConcurrentHashMap.get(mid);
        if(sendTask == null) {
            sendTask = new SendTask();
            sendTaskConcurrentHashMap.put(mid, sendTask);
        }
        return sendTask;
    }

    /**
     * Does nothing when no task exists for mid, so it may be called with ids that were never
     * tracked.
     */
    static void removeSendTask(long mid) {
        SendTask sendTask = sendTaskConcurrentHashMap.get(mid);
        if(sendTask != null) {
            sendTaskConcurrentHashMap.remove(mid);
        }
    }

    /**
     * Stops a tracked media send. Messages without a task are left in their current send state.
     */
    public static void cancelMessage(long mid) {
        SendTask sendTask = sendTaskConcurrentHashMap.get(mid);
        if(sendTask != null) {
            // Of the upload helpers, only uploadShortVideo records an upload id. For other types
            // this step is skipped, and cancelling relies on unsubscribing the chain.
            if (!TextUtils.isEmpty(sendTask.uploadId)) {
                UploadServiceManager.stopUpload(sendTask.uploadId);
            }
            Subscription subscription = sendTask.getSubscription();
            if(subscription != null) {
                subscription.unsubscribe();
            }
            // send state 2: failed
            messageRepository.updateMessageSendState(mid, 2, false).subscribe();
        }
        // Runs even when no task was found, in which case it is a no-op.
        removeSendTask(mid);
    }

    /**
     * Retries a stored media message: it marks the message as sending, then either re-uploads and
     * sends, or only sends.
     */
    public static void resendMediaMessage(long mid) {
        AsyncCallback asyncCallback = new AsyncCallback() {
            @Override
            public void call() {
                // The task is fetched or created before the chain starts, so a short video upload
                // started below finds the same task for its upload id.
                SendTask sendTask = getSendTask(mid);
                // send state 1: sending
                sendTask.setSubscription(messageRepository.updateMessageSendState(mid, 1, false)
                        .flatMap(messageObject -> {
                            // An empty media URL means no uploaded URL was stored, so the file is
                            // uploaded again. Otherwise only the send is retried, with
                            // needUpdateTs true. For example, a photo whose URL was saved but
                            // whose send failed skips the upload.
                            if (TextUtils.isEmpty(messageObject.getMedia().getUrl())) {
                                return uploadMediaFileAndSendMsg(messageObject);
                            } else {
                                return messageRepository.sendMessage(messageObject.getId(), true);
                            }
                        })
                        .subscribe(new SendMsgSubscriber() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Removing the task on both terminal paths keeps the map limited
                                // to sends still in progress.
                                removeSendTask(mid);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                removeSendTask(mid);
                            }
                        }));
            }
        };
        asyncQueueExecutor.enqueue(asyncCallback);
    }

    /**
     * Asks the repository to turn every message still recorded as sending into failed. The work
     * runs on the io scheduler, and its result is ignored.
     */
    public static void resetMessageStatus() {
        messageRepository.resetMessageStatusFromSendingToFailed().subscribeOn(Schedulers.io())
                .subscribe(new DefaultErrorHandleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Face messages carry no local file, so the source path is empty and the type is emotion. The
     * message is sent right after saving, without an upload or a SendTask.
     */
    public static void sendFaceMessage(Face face, long groupId) {
        asyncQueueExecutor.enqueue(() -> {
            MessageMedia messageMedia = MessageMedia.newBuilder().face(face).build();
            messageRepository.saveMediaMessageToDb("", messageMedia, "emotion", groupId)
                    .flatMap(messageObject -> messageRepository.sendMessage(messageObject.getId(), false))
                    .subscribe(new SendMsgSubscriber());
        });
    }

    /**
     * Text messages are saved and then sent by their new id with needUpdateTs false. No SendTask
     * is kept, so cancelMessage has nothing to stop for them.
     */
    public static void sendTextMessage(String text, long groupId) {
        asyncQueueExecutor.enqueue(() -> {
            messageRepository.saveTextMessageToDb(text, groupId)
                    .flatMap(messageObject -> messageRepository.sendMessage(messageObject.getId(), false))
                    .subscribe(new SendMsgSubscriber());
        });
    }

    /**
     * Runs on the io scheduler, and errors reach SendMsgSubscriber.
     */
    public static void updateReadState(long mid, int readSate) {
        messageRepository.updateReadState(mid, readSate).subscribeOn(Schedulers.io()).subscribe(new SendMsgSubscriber());
    }

    /**
     * Stores a new source path for the message on the io scheduler. The result is ignored.
     */
    public static void updateMessageSrcPath(long mid, String orgPath) {
        messageRepository.updateMessageSrcPath(mid, orgPath)
                .subscribeOn(Schedulers.io()).subscribe(new SendMsgSubscriber());
    }

    /**
     * Uploads the file that matches the message type, persists the resulting media, and then sends
     * the message. The upload starts only when the returned Observable is subscribed.
     */
    public static Observable<MessageObject> uploadMediaFileAndSendMsg(MessageObject messageObject) {
        return Observable.just(messageObject)
                .flatMap(messageObject1 -> {
                    Observable<MessageObject> observable;
                    // Any type outside these four, such as the emotion type used by
                    // sendFaceMessage, passes through unchanged and skips the upload.
                    switch (messageObject1.getMsgType()) {
                        case "voice":
                            observable = uploadVoice(messageObject1);
                            break;
                        case "image":
                            observable = uploadImage(messageObject1);
                            break;
                        case "disposable_image":
                            observable = uploadDisposableImage(messageObject1);
                            break;
                        case "short_video":
                            observable = uploadShortVideo(messageObject1);
                            break;
                        default:
                            observable = Observable.just(messageObject1);
                            break;
                    }
                    return observable;
                })
                .onErrorResumeNext(throwable -> Observable.<MessageObject>error(new SendChatException(throwable, messageObject)))
                .flatMap(message -> messageRepository.updateMediaDataToDb(message.getMedia(), message.getMsgType(), message.getId()))
                .flatMap(message -> messageRepository.sendMessage(message.getId(), false));
    }

    /**
     * Bridges the upload listener to an Observable. On success it emits the message once and
     * completes; on failure it errors with the upload exception. The third argument is the
     * negation of the photo's isOriginal flag.
     */
    private static Observable<MessageObject> uploadImage(MessageObject messageObject) {
        return Observable.unsafeCreate(subscriber -> UploadServiceManager.getInstance()
                .uploadImageToQiniu(messageObject.getSrcPath(), "ant/v1/upload/img_token",
                        !messageObject.getMedia().getPhoto().isOriginal(), new SimpleQiniuUploadListener() {
                            @Override
                            public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {
                                super.onCompleted(qiniuUploadInfo);
                                LogUtil.d("upload Image onCompleted messageId = {}", messageObject.getId());
                                Photo oldPhoto = messageObject.getMedia().getPhoto();
                                ImageInfo imageInfo = qiniuUploadInfo.getImageInfo();
                                // If the result has no image info, the message is emitted with its
                                // old media, so the stored URL stays as it was.
                                if (imageInfo != null) {
                                    // Built from the old photo, so its other fields carry over,
                                    // while the URL, width and height come from the server result.
                                    Photo photo = Photo.newBuilder(oldPhoto).url(imageInfo.getUrl())
                                            .width(imageInfo.getWidth()).height(imageInfo.getHeight())
                                            .isOriginal(oldPhoto.isOriginal()).build();
                                    MessageMedia media = MessageMedia.newBuilder().photo(photo).build();
                                    messageObject.setMedia(media);
                                }
                                subscriber.onNext(messageObject);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo,
                                                ServerResponse serverResponse, Throwable exception) {
                                super.onError(context, uploadInfo, serverResponse, exception);
                                LogUtil.d("upload Image error messageId = {}", messageObject.getId());
                                subscriber.onError(exception);
                            }
                        }));
    }

    /**
     * Works like uploadImage, but with its own token path. The source path and media are read when
     * this method is called, not when it is subscribed.
     */
    private static Observable<MessageObject> uploadDisposableImage(MessageObject messageObject) {
        String sourcePath = messageObject.getSrcPath();
        MessageMedia messageMedia = messageObject.getMedia();
        return Observable.unsafeCreate(subscriber -> UploadServiceManager.getInstance()
                .uploadImageToQiniu(sourcePath, "ant/v1/upload/disposable_token",
                        !messageMedia.getDisposableImage().isIsOriginal(), new SimpleQiniuUploadListener() {
                            // Unlike uploadShortVideo, this listener does not store the upload id
                            // in a SendTask.
                            @Override
                            public void onStart(String uploadId) {
                                super.onStart(uploadId);
                            }

                            @Override
                            public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {
                                super.onCompleted(qiniuUploadInfo);
                                LogUtil.d("upload Image onCompleted messageId = {}", messageObject.getId());
                                DisposableImage oldPhoto = messageObject.getMedia().getDisposableImage();
                                ImageInfo imageInfo = qiniuUploadInfo.getImageInfo();
                                if (imageInfo != null) {
                                    // Starts from an empty builder, so only the URL, width, height
                                    // and the original flag are set. Other fields of the old image
                                    // are not copied.
                                    DisposableImage photo = DisposableImage.newBuilder().url(imageInfo.getUrl())
                                            .width(imageInfo.getWidth()).height(imageInfo.getHeight())
                                            .isOriginal(oldPhoto.isIsOriginal()).build();
                                    MessageMedia media = MessageMedia.newBuilder().disposableImage(photo).build();
                                    messageObject.setMedia(media);
                                }
                                subscriber.onNext(messageObject);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo,
                                                ServerResponse serverResponse, Throwable exception) {
                                super.onError(context, uploadInfo, serverResponse, exception);
                                LogUtil.d("upload Image error messageId = {}", messageObject.getId());
                                subscriber.onError(exception);
                            }
                        }));
    }

    /**
     * Uses the plain file upload. The URL is the base URL joined to the key, so a base of b/ and a
     * key of k give b/k. The length is copied from the old voice.
     */
    private static Observable<MessageObject> uploadVoice(MessageObject messageObject) {
        String sourcePath = messageObject.getSrcPath();
        return Observable.unsafeCreate(subscriber -> UploadServiceManager.getInstance()
                .uploadFileQiniu(sourcePath, "ant/v1/upload/voice_token", new SimpleQiniuUploadListener() {
                    @Override
                    public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {
                        super.onCompleted(qiniuUploadInfo);
                        LogUtil.d("upload Voice onCompleted messageId = {}", messageObject.getId());
                        Voice oldVoice = messageObject.getMedia().getVoice();
                        // A null result emits the message with its old media, so the later
                        // database update keeps the previous URL.
                        if (qiniuUploadInfo != null) {
                            String url = qiniuUploadInfo.getBaseUrl() + qiniuUploadInfo.getKey();
                            Voice voice = Voice.newBuilder().url(url).length(oldVoice.getLength()).build();
                            MessageMedia media = MessageMedia.newBuilder().voice(voice).build();
                            messageObject.setMedia(media);
                        }
                        subscriber.onNext(messageObject);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo,
                                        ServerResponse serverResponse, Throwable exception) {
                        super.onError(context, uploadInfo, serverResponse, exception);
                        LogUtil.d("upload Voice error messageId = {}", messageObject.getId());
                        subscriber.onError(exception);
                    }
                }));
    }

    /**
     * The only upload here that reports progress and records its upload id, which cancelMessage
     * uses to stop it.
     */
    private static Observable<MessageObject> uploadShortVideo(MessageObject messageObject) {
        String sourcePath = messageObject.getSrcPath();
        return Observable.unsafeCreate(subscriber -> UploadServiceManager.getInstance()
                .uploadFileQiniu(sourcePath, "ant/v1/upload/short_video_token", new SimpleQiniuUploadListener() {
                    @Override
                    public void onStart(String uploadId) {
                        super.onStart(uploadId);
                        // remembered so that cancelMessage can stop the upload
                        SendTask sendTask = getSendTask(messageObject.getId());
                        sendTask.setUploadId(uploadId);
                    }

                    @Override
                    public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {
                        super.onCompleted(qiniuUploadInfo);
                        LogUtil.d("upload ShortVideo onCompleted messageId = {}", messageObject.getId());
                        ShortVideo oldShortVideo = messageObject.getMedia().getShortVideo();
                        if (qiniuUploadInfo != null) {
                            String url = qiniuUploadInfo.getBaseUrl() + qiniuUploadInfo.getKey();
                            // Only the URL comes from the server. The length, width, height and
                            // preview path are copied from the old video.
                            ShortVideo video = ShortVideo.newBuilder().url(url).length(oldShortVideo.getLength())
                                    .width(oldShortVideo.getWidth()).height(oldShortVideo.getHeight())
                                    .pngPath(oldShortVideo.getPngPath()).build();
                            MessageMedia media = MessageMedia.newBuilder().shortVideo(video).build();
                            messageObject.setMedia(media);
                        }
                        subscriber.onNext(messageObject);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        super.onProgress(context, uploadInfo);
                        // Each progress callback is posted on the main thread together with the
                        // message id, so listeners can tell concurrent uploads apart.
                        EventBus.postMain(UploadShortVideoProgressEvent.class)
                                .onProgress(messageObject.getId(), uploadInfo);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo,
                                        ServerResponse serverResponse, Throwable exception) {
                        super.onError(context, uploadInfo, serverResponse, exception);
                        LogUtil.d("upload ShortVideo error messageId = {}", messageObject.getId());
                        subscriber.onError(exception);
                    }
                }));
    }


    /**
     * Default subscriber for the send chains: emitted values are ignored and errors go to
     * DefaultErrorHandleSubscriber. A SendChatException also marks its message as failed.
     */
    static class SendMsgSubscriber extends DefaultErrorHandleSubscriber<MessageObject> {
        @Override
        public void onNext(MessageObject messageObject) {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof SendChatException) {
                // The default handler receives the underlying cause rather than the wrapper.
                super.onError(e.getCause());
                MessageObject messageObject = ((SendChatException) e).getMessageObject();
                BizError bizError = ((SendChatException) e).getBizError();
                boolean updateRid = false;
                if (bizError != null) {
                    int code = bizError.getCode();
                    // for these server error codes the rid is updated as well
                    if (code >= 604012 && code <= 604015) {
                        updateRid = true;
                    }
                }
                // send state 2: failed
                messageRepository.updateMessageSendState(messageObject.getId(), 2, updateRid)
                        .subscribeOn(Schedulers.io()).subscribe(new SendMsgSubscriber());
            } else {
                // Other errors carry no message, so no send state can be changed for them.
                super.onError(e);
            }
        }
    }


    /**
     * Per-message state for an in-flight media send: the Rx subscription to cancel and the upload
     * id from the upload service. Both setters are synchronized.
     */
    public static class SendTask {
        private Subscription subscription;
        /**
         * Set only from uploadShortVideo's onStart. cancelMessage treats a null or empty value as
         * meaning there is no upload to stop.
         */
        private String uploadId;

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

}
