package com.ixvirio.app.classes.nchat;

/**
 * What a social chat screen sends for its input panels: text, a voice file with its length in
 * seconds, an image file (original or compressed), and a face image with its size.
 */
public interface ChatMessageHandler {

    void sendText(String text);

    void sendVoice(String filePath, int duration);

    void sendImage(String filePath, boolean isOriginalImage);

    void sendFaceEmotion(String url, int width, int height);

    void stopVoicePlay();

    void selectLastItem();
}
