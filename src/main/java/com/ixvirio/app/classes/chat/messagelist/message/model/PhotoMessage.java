/*
 * Image chat message that can pass between Android components as a Parcelable. It is stored as
 * JSON content holding size, remote url, local path, original flag and original byte size. send
 * posts straight away when an image key and non-zero size are already known. Otherwise it first
 * uploads the local file, takes the returned key, url and size, caches the local file under the
 * full remote url, and then posts. The posted payload uses the image key rather than the url, and
 * each outcome sets the status, saves to the database and refreshes the message list.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.NewImageUploader;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoMessage extends Message implements Parcelable {
    protected String _url = null; // image的地址
    protected int _height = 0; // 高度
    protected int _width = 0; // 宽度
    protected String _imagePath = null; // 本地地址
    protected boolean _isOriginal = false; // 是否使用原图
    protected boolean isDownload = false; // 是否下载过图片
    /**
     * Key sent in the url field of the posted payload. When it is null, checkImageKey derives it
     * from _url.
     */
    protected String _imageKey = null;

    /**
     * Always written to content as originalSize, even when 0.
     */
    private long imageSize = 0;//原图大小

    public PhotoMessage() {
        this.setType("image");
    }

    //原图大小
    public long getImageSize() {
        return imageSize;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Reads values in the order writeToParcel writes them: id, url, width, height, path, key,
     * original flag as 1 or 0, then size. setUrl may derive a key, but the following setImageKey
     * overwrites it with the parcelled key, even when that is null.
     */
    public static final Parcelable.Creator<PhotoMessage> CREATOR = new Parcelable.Creator<PhotoMessage>() {
        @Override
        public PhotoMessage createFromParcel(Parcel source) {
            PhotoMessage photoMessage = new PhotoMessage();
            photoMessage.setMessageId(source.readLong());
            photoMessage.setUrl(source.readString());
            photoMessage.setSize(source.readInt(), source.readInt());
            photoMessage.setImagePath(source.readString());
            photoMessage.setImageKey(source.readString());
            photoMessage.setIsOriginal(source.readInt() == 1);
            photoMessage.setImageSize(source.readLong());
            return photoMessage;
        }

        @Override
        public PhotoMessage[] newArray(int size) {
            return new PhotoMessage[size];
        }
    };

    public boolean isOriginal() {
        return _isOriginal;
    }

    public void setIsOriginal(boolean isOriginal) {
        _isOriginal = isOriginal;
    }

    /**
     * 是否下载过图片
     */
    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * A new url fills _imageKey only when no key is set yet; an existing key is kept.
     */
    public void setUrl(String url) {
        this._url = url;
        checkImageKey();
    }

    public int getWidth() {
        return _width;
    }


    public int getHeight() {
        return _height;
    }


    public void setSize(int width, int height) {
        this._width = width;
        this._height = height;
    }

    public String getImagePath() {
        return _imagePath;
    }


    public void setImagePath(String imagePath) {
        this._imagePath = imagePath;
    }


    public void setImageKey(String imageKey) {
        _imageKey = imageKey;
    }

    /**
     * Derives the key on demand before returning it, so the result can be non-null even if the key
     * was never set directly.
     */
    public String getImageKey() {
        checkImageKey();
        return _imageKey;
    }

    private void checkImageKey() {
        if (_imageKey == null && _url != null) {
            if (_url.startsWith("http://")) {
                String url = _url.substring(7);
                int p = url.indexOf("/");
                if (p != -1) {
                    _imageKey = url.substring(p + 1);
                }
            } else {
                _imageKey = _url;
            }
        }
    }

    /**
     * Fields are assigned directly here, so a url read from content does not trigger key
     * derivation. The base content becomes the re-serialized JSON, or an empty string if parsing
     * fails.
     */
    @Override
    public void setContent(String content) {
        String result = "";

        try {
            JSONObject object = new JSONObject(content);

            if (object.has("width")) {
                _width = object.getInt("width");
            }

            if (object.has("height")) {
                _height = object.getInt("height");
            }

            if (object.has("url")) {
                _url = object.getString("url");
            }

            if (object.has("imagePath")) {
                _imagePath = object.getString("imagePath");
            }
            if (object.has("isOriginal")) {
                _isOriginal = object.getBoolean("isOriginal");
            }
            if (object.has("originalSize")) {
                imageSize = object.getLong("originalSize");
            }
            result = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.setContent(result);
    }

    /**
     * Built fresh from the fields on every call, ignoring the stored base content. Width, height,
     * url and path are left out while unset; isOriginal and originalSize are always written.
     */
    @Override
    public String getContent() {
        JSONObject object = new JSONObject();
        try {
            if (_width != 0) {
                object.put("width", _width);
            }

            if (_height != 0) {
                object.put("height", _height);
            }

            if (_url != null) {
                object.put("url", _url);
            }

            if (_imagePath != null) {
                object.put("imagePath", _imagePath);
            }
            object.put("isOriginal", _isOriginal);
            object.put("originalSize", imageSize);//原图大小 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void send() {
        // The status is set before a path is chosen. On the direct path the message is saved and
        // listed here; on the upload path the uploader's onStart does the same.
        setStatus(Message.STATUS_SENDING);

        // A payload exists only when the key and both sizes are known, as for an already uploaded
        // image; otherwise the local file is uploaded first.
        if (getSendContent() != null) {
            saveToDb();
            MessageList.getInstance().addNewMsg(PhotoMessage.this);
            MessageList.sendChangeNotification();
            sendToServer();
        } else {
            uploadImageAndSend();
        }
    }

    private void uploadImageAndSend() {
        NewImageUploader imageUploader = new NewImageUploader(new HttpResponse(Ixvirio.getInstance()) {
            @Override
            public void onStart() {
                super.onStart();
                setStatus(Message.STATUS_SENDING);
                PhotoMessage.this.saveToDb();
                MessageList.getInstance().addNewMsg(PhotoMessage.this);
                MessageList.sendChangeNotification();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                LogUtil.d("uploadImageAndSend data = {}", data);
                uploadToImageServerSuccess(data);
            }

            @Override
            public void onError(int errCode) {
                LogUtil.e(true, "PhotoMessage uploadImageAndSend onError {}", errCode);

                setStatus(Message.STATUS_FAILED);
                PhotoMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        });

        // Disposable images use a separate upload call that takes no original flag.
        if ("disposable_image".equals(this.getType())) {//阅后即焚
            imageUploader.uploadDisposablePhoto(this.getImagePath());
        } else {//普通消息

            imageUploader.uploadPhoto(this.getImagePath(), _isOriginal);
        }

    }

    /**
     * Expects the upload reply to carry key, url, width and height. A missing one makes the getter
     * throw before the message is saved.
     */
    private void uploadToImageServerSuccess(JSONObject data) throws JSONException {

        // The key is set before the url, so checkImageKey keeps the returned key instead of
        // deriving one from the url.
        this.setImageKey(data.getString("key"));
        this.setUrl(data.getString("url"));
        this.setSize(data.getInt("width"), data.getInt("height"));
        this.setIsOriginal(_isOriginal);

        GlideAppTools.cacheToDisc(Ixvirio.getImgFullUrl(getUrl()),getImagePath());//把图片缓存到磁盘    <--以url(全路径)作为key   以path作为value
        LogUtil.d("图片地址：{}   {}", Ixvirio.getImgFullUrl(getUrl()),getImagePath());

        // A zero width or height from the server leaves no payload, so the message is marked
        // failed instead of posted.
        if (this.getSendContent() != null) {
            PhotoMessage.this.saveToDb();
            MessageList.sendChangeNotification();

            // 成功了开始发送
            sendToServer();

        } else {
            this.setStatus(Message.STATUS_FAILED);
            PhotoMessage.this.saveToDb();
            MessageList.sendChangeNotification();
        }
    }

    private void sendToServer() {
        // This callback overrides no onStart, because both callers save and list the message
        // before calling here.
        SocketPackage socketPackage = new SendSocketPackage(new SocketResponse() {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                if (data.getBoolean("success")) {
                    JSONObject jsonObject = data.getJSONObject("data");
                    setMessageId(jsonObject.getLong("id"));
                    setTs(jsonObject.getInt("ts"));
                    setStatus(Message.STATUS_UNREAD);
                    PhotoMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    // On rejection, an error message, if present, is shown as a toast only when a
                    // ChatActivity is in front. The message is marked failed either way.
                    JSONObject errorJson = data.optJSONObject("error");
                    if (errorJson != null) {
                        String errorMsg = errorJson.optString("message");
                        Activity activity = AppUtils.currentActivity();
                        if (activity != null && activity instanceof ChatActivity) {
                            ((ChatActivity) activity).showErrorToast(errorMsg);
                        }
                    }
                    setStatus(Message.STATUS_FAILED);
                    PhotoMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();

                LogUtil.e(true, "PhotoMessage sendToServer onError");

                setStatus(Message.STATUS_FAILED);
                PhotoMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        });

        socketPackage.setAction("sendMessage");
        socketPackage.setController("message");
        try {
            JSONObject postData = new JSONObject();
            postData.put("types", getType());
            // Posts the payload from getSendContent, not getContent, so imagePath is not included.
            postData.put("content", getSendContent());
            socketPackage.setData(postData);
            socketPackage.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null unless the key, width and height are all set, and puts the key in the url
     * field. Example: key "a/b.jpg", 800x600, not original, size 0 gives url, height 600, width
     * 800, isOriginal false and originalSize 0.
     */
    private String getSendContent() {
        if (_imageKey != null && _height != 0 && _width != 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", _imageKey);
                jsonObject.put("height", _height);
                jsonObject.put("width", _width);
                jsonObject.put("isOriginal", _isOriginal);//是否是原图
                jsonObject.put("originalSize", imageSize);//原图大小
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match CREATOR.createFromParcel. Only the message id is written from the
     * base class, and isDownload is not written, so it reads back as false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getMessageId());
        dest.writeString(_url);
        dest.writeInt(_width);
        dest.writeInt(_height);
        dest.writeString(_imagePath);
        dest.writeString(_imageKey);
        dest.writeInt(isOriginal() ? 1 : 0);
        dest.writeLong(imageSize); //原图大小
    }
}
