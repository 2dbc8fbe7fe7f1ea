/*
 * Models a chat message carrying a short video, stored as JSON content and sent in up to two
 * stages. send() first checks whether a server key and a nonzero size are already known. If they
 * are, it sends the message over the socket queue. Otherwise it uploads the local video file, and
 * once the upload returns a URL it derives the key and then sends. Upload, send and cancel
 * callbacks all share the status field, persisting with saveToDb and notifying MessageList. Parcel
 * support writes the base identifiers and then the video fields in a fixed order that
 * createFromParcel reads back.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.AudioUploader;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 短视频
 */
public class ShortVideoMessage extends Message implements Parcelable {

    private String mUrl = null;
    /**
     * Server-side key derived from mUrl by checkShortVideoKey. Once it is non-null it is not
     * recomputed when the URL changes; only setShortVideoKey replaces it.
     */
    private String mShortVideoKey = null;
    private int mHeight = 0;
    private int mWidth = 0;
    private String mShortVideoPath = null;
    private String mShortVideoPngPath = null;
    private int mVideoDuration = 0;
    private boolean mIsDownload = false;
    /**
     * Upload percent reported by the uploader; it is not written to the content or to the Parcel.
     */
    private int mUploadProgress = 0;

    /**
     * Set by setCancel. While it is true, the upload callbacks ignore progress and success, so a
     * cancelled message is not sent after its upload finishes.
     */
    private boolean isCancel = false;

    public ShortVideoMessage() {
        super();
        setType("short_video");
    }

    /* Accessor */
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        // Derives the key only if none is set yet.
        mUrl = url;
        checkShortVideoKey();
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public String getShortVideoPath() {
        return mShortVideoPath;
    }

    public void setShortVideoPath(String shortVideoPath) {
        mShortVideoPath = shortVideoPath;
    }

    public String getShortVideoPngPath() {
        return mShortVideoPngPath;
    }

    public void setShortVideoPngPath(String shortVideoPngPath) {
        this.mShortVideoPngPath = shortVideoPngPath;
    }

    public int getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.mVideoDuration = videoDuration;
    }

    public boolean isDownload() {
        return mIsDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.mIsDownload = isDownload;
    }

    /* Self operation */
    @Override
    public void setContent(String content) {
        LogUtil.d("ShortVideoMessage content = {}", content);
        // Keys missing from the JSON leave the current field values untouched. The base content is
        // stored as the re-serialized object, or as an empty string if parsing fails. mUrl is
        // assigned directly here, so the key is derived later by getShortVideoKey.
        try {
            JSONObject obj = new JSONObject(content);
            if (obj.has("width")) {
                mWidth = obj.optInt("width");
            }
            if (obj.has("height")) {
                mHeight = obj.optInt("height");
            }
            if (obj.has("url")) {
                mUrl = obj.optString("url");
            }
            if (obj.has("short_video_path")) {
                mShortVideoPath = obj.optString("short_video_path");
            }
            if (obj.has("length")) {
                mVideoDuration = obj.optInt("length");
            }
            content = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            content = "";
        }
        super.setContent(content);
    }

    @Override
    public String getContent() {
        // Builds fresh JSON from the fields on each call. Width and height are omitted when 0, and
        // url and path when empty, while length is always written, so a 0 duration still appears.
        JSONObject obj = new JSONObject();
        try {
            if (mWidth != 0) {
                obj.put("width", mWidth);
            }
            if (mHeight != 0) {
                obj.put("height", mHeight);
            }
            if (!StringUtils.isEmpty(mUrl)) {
                obj.put("url", mUrl);
            }
            if (!StringUtils.isEmpty(mShortVideoPath)) {
                obj.put("short_video_path", mShortVideoPath);
            }
            obj.put("length", mVideoDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public void send() {
        // Clearing the cancel flag lets a resend run its callbacks; setCancel(false) leaves the
        // status alone. A null send content means there is no key or size yet, so the file is
        // uploaded before sending.
        setStatus(Message.STATUS_SENDING);
        setCancel(false);
        String sendContent = getSendContent();
        if (sendContent != null) {
            sendToServer();
        } else {
            uploadVoiceAndSend();
        }
    }

    private String getSendContent() {
        // Returns null unless a non-empty key and both dimensions are known. The payload carries
        // the key, not the full URL, under "url", and send() uses the null result to choose
        // between uploading and a direct send.
        if (!StringUtils.isEmpty(getShortVideoKey()) && mHeight != 0 && mWidth != 0) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("url", mShortVideoKey);
                obj.put("height", mHeight);
                obj.put("width", mWidth);
                obj.put("length", mVideoDuration);
                return obj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void sendToServer() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {
            public void onSuccess(JSONObject jsonResult) throws JSONException {
                // A true "success" flag supplies the server id and timestamp and marks the message
                // unread; any other reply marks it failed. Both branches persist the message and
                // notify the list.
                if (jsonResult.getBoolean("success")) {
                    JSONObject data = jsonResult.getJSONObject("data");
                    setMessageId(data.getLong("id"));
                    setTs(data.getInt("ts"));
                    setStatus(Message.STATUS_UNREAD);
                    saveToDb();
                    MessageList.sendChangeNotification();

                } else {
                    setStatus(Message.STATUS_FAILED);
                    saveToDb();
                    MessageList.sendChangeNotification();

                }
            }

            @Override
            public void onError() {
                super.onError();
                LogUtil.e(true, "PhotoMessage sendToServer onError");
                setStatus(Message.STATUS_FAILED);
                saveToDb();
                MessageList.sendChangeNotification();
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
            JSONObject data = new JSONObject();
            // The payload is rebuilt here from the current fields, so it reflects the key set by
            // the upload callback.
            data.put("types", getType());
            data.put("content", getSendContent());
            sp.setData(data);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadVoiceAndSend() {
        // Uploads the local video file through AudioUploader.uploadShortVideo, and the callbacks
        // below drive the status changes.
        HttpResponse callback = new HttpResponse(Utils.getApp()) {
            @Override
            public void onStart() {
                super.onStart();
                setStatus(Message.STATUS_SENDING);
                saveToDb();
                // The message is added to the MessageList when the upload starts.
                MessageList.getInstance().addNewMsg(ShortVideoMessage.this);
                MessageList.sendChangeNotification();
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (!isCancel) {
                    // setUrl derives the key from the returned URL. After that, getSendContent is
                    // non-null only if width and height were set beforehand; otherwise the message
                    // is marked failed.
                    String url = result.getString("url");
                    setUrl(url);
                    if (getSendContent() != null) {
                        saveToDb();
                        MessageList.sendChangeNotification();

                        // The send is queued before the local file is renamed, so the rename only
                        // changes mShortVideoPath afterwards.
                        sendToServer();

                        //修改短视频文件名字
                        renameShortVideoFileName(getShortVideoPath(), url);

                    } else {
                        setStatus(Message.STATUS_FAILED);
                        saveToDb();
                        MessageList.sendChangeNotification();
                    }
                }

            }

            @Override
            public void onError(int errCode) {
                // Errors are not gated by isCancel, so an upload that errors after being cancelled
                // is marked failed and saved again.
                setStatus(Message.STATUS_FAILED);
                saveToDb();
                MessageList.sendChangeNotification();
            }

            @Override
            public void onProgress(int percent) {
                super.onProgress(percent);
                if (!isCancel) {
                    setUploadProgress(percent);
                    MessageList.sendChangeNotification();

                }
            }
        };
        AudioUploader au = new AudioUploader(callback);
        au.uploadShortVideo(getShortVideoPath());
    }

    private void renameShortVideoFileName(String filePath, String domainString) {
        // The new name is the last path segment of the URL passed through Md5Utils.encrypt; for
        // example, "a/b/c.mp4" yields encrypt("c.mp4"). split returns an empty array only for a
        // string made of slashes alone, such as "/", and then the whole string is used as the
        // name.
        String[] array = domainString.split("/");
        String renameString;
        if (array.length != 0) {
            renameString = Md5Utils.encrypt(array[array.length - 1]);
        } else {
            renameString = domainString;
        }

        File oldFile = new File(filePath);
        File newFile = new File(oldFile.getParent() + File.separator + renameString);
        // The file keeps its parent directory, and the stored path switches to the new name only
        // when the old file exists.
        if (oldFile.exists()) {
            oldFile.renameTo(newFile);
            setShortVideoPath(newFile.getAbsolutePath());

        }

    }

    private void checkShortVideoKey() {
        if (mShortVideoKey == null && mUrl != null) {
            if (mUrl.startsWith("http://")) {
                String url = mUrl.substring(7);
                int index = url.indexOf("/");
                if (index != -1) {
                    mShortVideoKey = url.substring(index + 1);
                }
            } else if (mUrl.startsWith("https://")) {
                String url = mUrl.substring(8);
                int index = url.indexOf("/");
                if (index != -1) {
                    mShortVideoKey = url.substring(index + 1);
                }
            } else {
                mShortVideoKey = mUrl;
            }
        }
    }

    /* Parcelable start */
    public static final Creator CREATOR = new Creator() {

        @Override
        public ShortVideoMessage createFromParcel(Parcel source) {
            ShortVideoMessage m = new ShortVideoMessage();
            // Reads must mirror writeToParcel exactly: four longs, then url, width, height, the
            // two paths, the key and the duration.
            m.setId(source.readLong());
            m.setMessageId(source.readLong());
            m.setSenderId(source.readLong());
            m.setTs(source.readLong());

            // setUrl may derive a key here, but the parcelled key read a few lines below
            // overwrites it.
            m.setUrl(source.readString());
            // Java evaluates arguments left to right, so the first int is the width and the second
            // the height, matching the write order.
            m.setSize(source.readInt(), source.readInt());
            m.setShortVideoPath(source.readString());
            m.setShortVideoPngPath(source.readString());
            m.setShortVideoKey(source.readString());
            m.setVideoDuration(source.readInt());
            return m;
        }

        @Override
        public ShortVideoMessage[] newArray(int size) {
            return new ShortVideoMessage[size];
        }
    };

    public String getShortVideoKey() {
        // Derives the key on demand, which covers URLs set through setContent, since that method
        // bypasses setUrl.
        checkShortVideoKey();
        return mShortVideoKey;
    }

    public void setShortVideoKey(String shortVideoKey) {
        this.mShortVideoKey = shortVideoKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Status, the download flag, upload progress and the cancel state are not written, so a
        // recreated message gets constructor defaults for them.
        parcel.writeLong(this.getId());
        parcel.writeLong(this.getMessageId());
        parcel.writeLong(this.getSenderId());
        parcel.writeLong(this.getTs());

        parcel.writeString(this.mUrl);
        parcel.writeInt(this.mWidth);
        parcel.writeInt(this.mHeight);
        parcel.writeString(this.mShortVideoPath);
        parcel.writeString(this.mShortVideoPngPath);
        parcel.writeString(this.mShortVideoKey);
        parcel.writeInt(this.mVideoDuration);
    }
    /* Parcelable end */

    public int getUploadProgress() {
        return mUploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.mUploadProgress = uploadProgress;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        // Cancelling immediately marks the message failed, saves it and notifies the list;
        // clearing the flag has no side effects.
        isCancel = cancel;
        if (isCancel) {
            setStatus(Message.STATUS_FAILED);
            saveToDb();
            MessageList.sendChangeNotification();
        }
    }
}
