/*
 * Declares the calls a chat screen uses to send text, images, voice, short video and face
 * emotions, stop voice playback and select the last item.
 */
package com.ixvirio.app.classes.chat;

import android.net.Uri;

/**
 * 发送消息接口
 *
 */
public interface ChatMessageHandler {
    void sendText(String text);

    void sendImage(Uri uri, boolean origin);

    void sendDisposableImage(String path, boolean origin);

    void sendVoice(String amr, int duration);

    void sendShortVideo(String videoUrl, String videoThumb, int duration);

    void sendFaceEmotion(String url, int fontId, int faceId);

    void stopVoicePlay();

    void selectLastItem();

}
