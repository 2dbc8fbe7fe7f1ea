/*
 * Models a voice chat message: it holds the audio's remote url, local file path, length and
 * playback state, and turns them to and from a JSON content string. Sending takes one of two
 * paths. If a server key and length are already known, the message goes straight out over the
 * socket queue. Otherwise the local file is uploaded first, the returned url and key are stored,
 * and then the socket send runs. Each send outcome sets the message status, saves it to the
 * database and broadcasts a change through MessageList.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.dorrotro.lib.downloader.DownloaderManager;
import com.ixvirio.app.Ixvirio;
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

public class VoiceMessage extends Message {
    private String url = null;
    private String voicePath = null;
    /**
     * Starts unresolved; getVoiceStatus fills it in lazily from the file system and the downloader
     * cache.
     */
    private int voiceStatus = STATUS_UNKNOW;
    private int length = -1;//声音长度
    private int position = 0;//播放进度
    private long timestamp = 0;
    private long fileSizeTotal = 0;
    private String voiceKey = null; //上传返回的key

    /**
     * Download and playback states kept in voiceStatus, separate from the send status held by the
     * base class.
     */
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_DOWNLOAD_ERROR = 3;
    public static final int STATUS_PLAY_START = 4;
    public static final int STATUS_PLAY_STOP = 5;
    public static final int STATUS_PLAY_COMPLETE = 6;
    public static final int STATUS_PLAY_ERROR = 7;
    public static final int STATUS_UNKNOW = -1;
    public static final int STATUS_UNDOWNLOAD = 0;

    private static final long serialVersionUID = 7994944777420427888L;

    private static final String PREFS_PRE = "message_voice_";

    public VoiceMessage() {
        setType("voice");
    }

    /**
     * STATUS_UNKNOW means not yet resolved. It is worked out once, on first read, and kept until
     * setVoiceStatus changes it.
     */
    public int getVoiceStatus() {
        if (STATUS_UNKNOW == voiceStatus) {
            // A local path whose file still exists wins. Otherwise a cached download for the url
            // is adopted, and its cache path becomes voicePath.
            if (getVoicePath() != null && new File(getVoicePath()).exists()) {
                setVoiceStatus(STATUS_DOWNLOADED);
            } else if (isVoiceDownloaded()) {
                setVoicePath(DownloaderManager.getInstance().getCacheFilePath(getUrl()));
                setVoiceStatus(STATUS_DOWNLOADED);
            } else {
                setVoiceStatus(STATUS_UNDOWNLOAD);
            }
        }
        return voiceStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public boolean isVoiceDownloaded() {
        return DownloaderManager.getInstance().hasCacheFile(getUrl());
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Derives a voice key from the new url, but only while no key is set yet, so an explicit
        // key from setVoiceKey is kept.
        checkVoiceKey();
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    public String getVoiceKey() {
        // Lets a key be derived from a url that was set through setContent, which writes the field
        // directly and skips setUrl.
        checkVoiceKey();
        return voiceKey;
    }

    private void checkVoiceKey() {
        if (voiceKey == null && url != null) {
            if (url.startsWith("http://")) {
                String tmpStr = url.substring(7);
                int p = tmpStr.indexOf("/");
                if (p != -1) {
                    tmpStr = tmpStr.substring(p + 1);
                    voiceKey = tmpStr;
                }
            } else {
                voiceKey = url;
            }
        }
    }

    @Override
    public void setContent(String content) {
        try {
            // Only keys present in the JSON overwrite fields, so absent ones keep their earlier
            // values. The stored string is the re-serialized object. On a parse failure the fields
            // are left unchanged and an empty string is stored instead.
            JSONObject obj = new JSONObject(content);
            if (obj.has("length")) {
                this.length = obj.getInt("length");
            }
            if (obj.has("url")) {
                this.url = obj.getString("url");
            }
            if (obj.has("voicePath")) {
                this.voicePath = obj.getString("voicePath");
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
        // Built fresh from the fields rather than returned from the base class. A length of -1 and
        // null url or path are left out of the result.
        JSONObject obj = new JSONObject();
        try {
            if (length != -1) {
                obj.put("length", length);
            }
            if (url != null) {
                obj.put("url", url);
            }
            if (voicePath != null) {
                obj.put("voicePath", voicePath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public String getSendContent() {
        // Reads the voiceKey field without deriving it, so the key must already be set by setUrl,
        // setVoiceKey or getVoiceKey. Null here tells send that an upload is still needed.
        if (voiceKey == null || length == -1) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("url", voiceKey);
            obj.put("length", length);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void send() {
        setStatus(STATUS_UNKNOW);
        // A key and length already present mean the audio is on the server, so only the socket
        // message is sent. Otherwise the file at voicePath is uploaded first.
        if (getSendContent() != null) {
            sendToServer();
        } else {
            uploadVoiceAndSend();
        }
    }


    private void sendToServer() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {
            @Override
            public void onSuccess(JSONObject obj) throws JSONException {
                // On a reply flagged successful, the server-assigned id and ts are stored and the
                // message becomes unread. Any other reply, or a transport error, marks it failed.
                // Every branch saves and notifies so the list redraws.
                if (obj.getBoolean("success")) {
                    JSONObject data = obj.getJSONObject("data");
                    VoiceMessage.this.setMessageId(data.getLong("id"));
                    VoiceMessage.this.setTs(data.getInt("ts"));
                    VoiceMessage.this.setStatus(Message.STATUS_UNREAD);
                    VoiceMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    VoiceMessage.this.setStatus(Message.STATUS_FAILED);
                    VoiceMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();
                VoiceMessage.this.setStatus(Message.STATUS_FAILED);
                VoiceMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
            // The payload carries the type and the send content, which holds the key rather than
            // the full url.
            JSONObject toppicParam = new JSONObject();
            toppicParam.put("types", getType());
            toppicParam.put("content", getSendContent());
            sp.setData(toppicParam);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadVoiceAndSend() {
        HttpResponse uploadResponse = new HttpResponse(Ixvirio.getInstance()) {
            @Override
            public void onStart() {
                // The message is saved and added to the list as soon as the upload starts, so it
                // shows as sending before the server answers.
                super.onStart();
                VoiceMessage.this.setStatus(Message.STATUS_SENDING);
                VoiceMessage.this.saveToDb();
                MessageList.getInstance().addNewMsg(VoiceMessage.this);
                MessageList.sendChangeNotification();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                String url = object.getString("url");
                // setUrl may derive a key, but the key the server returns then replaces it.
                VoiceMessage.this.setUrl(url);
                VoiceMessage.this.setVoiceKey(object.getString("key"));
                if (VoiceMessage.this.getSendContent() != null) {
                    VoiceMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                    // The socket send runs before the local file is renamed. The rename then
                    // changes only voicePath, after it has been saved.
                    VoiceMessage.this.sendToServer();
                    renameVoiceFileName(VoiceMessage.this.getVoicePath(), url);
                } else {
                    VoiceMessage.this.setStatus(Message.STATUS_FAILED);
                    VoiceMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError(int errno) {
                VoiceMessage.this.setStatus(Message.STATUS_FAILED);
                VoiceMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        };
        AudioUploader imageUploader = new AudioUploader(uploadResponse);
        imageUploader.uploadAudio(getVoicePath());
    }

    private void renameVoiceFileName(String path, String url) {
        String newPath;
        File file;
        File newFile;
        newPath = url;
        file = new File(path);
        String[] fileNameStr = url.split("/");
        // Uses the last path segment of the url as the new file name, in the same directory. For a
        // url ending in "a/b.amr", the file becomes "b.amr". If splitting yields nothing, the
        // whole url is used as the name.
        if (fileNameStr.length != 0) {
            newPath = fileNameStr[fileNameStr.length - 1];
        }
        newFile = new File(file.getParent() + File.separator + newPath);
        // voicePath is updated only when the original file exists at the time of the rename.
        if (file.exists()) {
            file.renameTo(newFile);
            setVoicePath(newFile.getAbsolutePath());
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getFileSizeTotal() {
        return fileSizeTotal;
    }

    public void setFileSizeTotal(long fileSizeTotal) {
        this.fileSizeTotal = fileSizeTotal;
    }
}
