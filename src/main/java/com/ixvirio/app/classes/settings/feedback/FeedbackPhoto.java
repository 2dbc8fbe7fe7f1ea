/*
 * Photo feedback message that sends itself, uploading the local image first when it has no URL and
 * size yet. send stores the listener and the optional use case, sets status -1, then either posts
 * the JSON content at once or uploads through ImageUploader. A successful upload fills the key,
 * URL and size, caches the image to disk, then posts. Both posting paths set status 1 on success
 * and -2 on failure, and pass the result to the optional listener. The server path depends only on
 * whether a use case was given.
 */
package com.ixvirio.app.classes.settings.feedback;

import com.dorrotro.common.glide.GlideAppTools;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.domain.interactor.single.SendSingleFeedbackUseCase;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.ImageUploader;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class FeedbackPhoto extends PhotoMessage {

    /**
     * Optional caller callback; every path checks it for null before passing on start, success or
     * error.
     */
    private HttpResponse httpListener;

    private SendSingleFeedbackUseCase sendSingleFeedbackUseCase;
    private long orderId;

    private void uploadImageAndSend() {
        ImageUploader uploader = new ImageUploader(new HttpResponse(Ixvirio.getInstance()) {

            @Override
            public void onStart() {
                super.onStart();
                setStatus(-1);
                if (httpListener != null) {
                    httpListener.onStart();
                }
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Storing the URL and size here makes getSendContent non-null for the post that
                // follows.
                setImageKey(data.getString("key"));
                setUrl(data.getString("url"));
                setSize(data.getInt("width"), data.getInt("height"));
                GlideAppTools.cacheToDisc(
                        Ixvirio.getImgFullUrl(getUrl()),
                        getImagePath());
                if (sendSingleFeedbackUseCase != null) {
                    sendToSingleServer();
                } else {
                    sendToServer();
                }
            }

            @Override
            public void onError(int errCode) {
                setStatus(-2);
                if (httpListener != null) {
                    httpListener.onError(errCode);
                }
            }
        });
        uploader.uploadFeedbackPhoto(getImagePath());
    }

    private void sendToSingleServer() {
        // This path reports no server data: onNext hands the listener an empty JSONObject, and any
        // error is passed on as code -1.
        sendSingleFeedbackUseCase.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                setStatus(-2);
                if (httpListener != null) {
                    httpListener.onError(-1);
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                setStatus(1);
                if (httpListener != null) {
                    try {
                        httpListener.onSuccess(new JSONObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new SendSingleFeedbackUseCase.Params(this.getSendContent(), "image"));
    }

    private void sendToServer() {
        HttpHelper helper = new HttpHelper(new HttpResponse(Ixvirio.getInstance()) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                setStatus(1);
                if (httpListener != null) {
                    httpListener.onSuccess(data);
                }
            }

            @Override
            public void onError(int errCode) {
                setStatus(-2);
                if (httpListener != null) {
                    httpListener.onError(errCode);
                }
            }
        });
        helper.postFeedback(getSendContent(), "image");
    }

    public void send(HttpResponse httpListener) {
        this.send(httpListener, null);
    }

    /**
     * Status -1 is set before branching, so it covers both the upload and the post.
     */
    public void send(HttpResponse httpListener, SendSingleFeedbackUseCase sendSingleFeedbackUseCase) {
        this.httpListener = httpListener;
        this.sendSingleFeedbackUseCase = sendSingleFeedbackUseCase;
        setStatus(-1);
        // Non-null content means the image already has a URL and size, so the upload is skipped.
        if (this.getSendContent() != null) {
            if (sendSingleFeedbackUseCase != null) {
                sendToSingleServer();
            } else {
                sendToServer();
            }
        } else {
            // 图片尚未上传，先上传再发送
            uploadImageAndSend();
        }
    }

    private String getSendContent() {
        // Returns null when the URL is missing or either side is 0. For example, width 0 and
        // height 480 give null, which send treats as not yet uploaded.
        if (_url == null || _height == 0 || _width == 0) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("url", _url);
            jsonObject.put("height", _height);
            jsonObject.put("width", _width);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
