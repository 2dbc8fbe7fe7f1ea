/*
 * Holds the media payload of one chat message as up to six optional parts, each null unless set
 * through the Builder. Callers get a Builder from newBuilder(), set the parts they have, and call
 * build(), which copies the builder's fields once. The class has no setters, so the parts cannot
 * be swapped through it afterwards. getUrl picks one URL from the set parts by a fixed priority.
 */
package com.ixvirio.app.domain.model.chat;

import com.ixvirio.app.domain.model.chat.media.DisposableImage;
import com.ixvirio.app.domain.model.chat.media.Face;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.domain.model.chat.media.UserInfo;
import com.ixvirio.app.domain.model.chat.media.Voice;

import java.io.Serializable;

/**
 * 对所有多媒体消息的抽象
 */
public class MessageMedia implements Serializable{

    private Photo photo;
    private Voice voice;
    private ShortVideo shortVideo;
    private DisposableImage disposableImage;
    private Face face;
    private UserInfo userInfo;

    private MessageMedia(Builder builder) {
        photo = builder.photo;
        voice = builder.voice;
        shortVideo = builder.shortVideo;
        disposableImage = builder.disposableImage;
        face = builder.face;
        userInfo = builder.userInfo;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Voice getVoice() {
        return voice;
    }

    public ShortVideo getShortVideo() {
        return shortVideo;
    }

    public DisposableImage getDisposableImage() {
        return disposableImage;
    }

    public Face getFace() {
        return face;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Checks the parts in the order photo, voice, short video, disposable image, face and returns
     * the URL of the first non-null one. userInfo is never consulted, and null comes back when
     * none of the five is set. With both photo and voice set, the photo's URL wins even if it is
     * an empty string.
     */
    public String getUrl() {
        return photo != null ? photo.getUrl() : voice != null ? voice.getUrl() : shortVideo != null ? shortVideo.getUrl() :
                disposableImage != null ? disposableImage.getUrl() : face != null ? face.getUrl() : null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Photo photo;
        private Voice voice;
        private ShortVideo shortVideo;
        private DisposableImage disposableImage;
        private Face face;
        public UserInfo userInfo;

        private Builder() {
        }

        public Builder photo(Photo val) {
            photo = val;
            return this;
        }

        public Builder voice(Voice val) {
            voice = val;
            return this;
        }

        public Builder shortVideo(ShortVideo val) {
            shortVideo = val;
            return this;
        }

        public Builder disposableImage(DisposableImage val) {
            disposableImage = val;
            return this;
        }

        public Builder face(Face val) {
            face = val;
            return this;
        }

        public Builder userInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        /**
         * Each call makes a new MessageMedia from the builder's current values, so one builder can
         * produce several instances.
         */
        public MessageMedia build() {
            return new MessageMedia(this);
        }
    }
}
