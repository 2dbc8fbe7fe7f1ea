/*
 * Holds the payload of one chat message: one slot each for photo, voice, short video, disposable
 * image, face, local H5 page and gift, plus user info and an invite. Instances come only from
 * Builder, whose chained setters each store one reference, and build copies those references into
 * a new object. getUrl picks a single URL from whichever media slot is set.
 */
package com.ixvirio.app.social.chat.model;

import java.io.Serializable;

public class WCMessageMedia implements Serializable {
    private Photo photo;
    private Voice voice;
    private ShortVideo shortVideo;
    private DisposableImage disposableImage;
    private Face face;
    private UserInfo userInfo;
    private LocalH5Url localH5Url;
    private GiftModel mGiftModel;
    private Invite mInvite;

    private WCMessageMedia(Builder builder) {
        photo = builder.photo;
        voice = builder.voice;
        shortVideo = builder.shortVideo;
        disposableImage = builder.disposableImage;
        face = builder.face;
        userInfo = builder.userInfo;
        localH5Url = builder.localH5Url;
        mGiftModel = builder.mGiftModel;
        mInvite = builder.mInvite;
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

    public LocalH5Url getLocalH5Url() {
        return localH5Url;
    }

    public GiftModel getGiftModel() {
        return mGiftModel;
    }

    public Invite getInvite() {
        return mInvite;
    }

    /**
     * Checks the slots in fixed priority, photo first and gift last, and returns the URL of the
     * first non-null one; for a gift it returns the icon instead. A media holding both photo and
     * voice yields the photo's URL. userInfo and invite are never consulted, and with none of the
     * seven slots set the result is null.
     */
    public String getUrl() {
        if (photo != null) {
            return photo.getUrl();
        } else if (voice != null) {
            return voice.getUrl();
        } else if (shortVideo != null) {
            return shortVideo.getUrl();
        } else if (disposableImage != null) {
            return disposableImage.getUrl();
        } else if (face != null) {
            return face.getUrl();
        } else if (localH5Url != null) {
            return localH5Url.getUrl();
        } else if (mGiftModel != null) {
            return mGiftModel.getIcon();
        }
        return null;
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
        private LocalH5Url localH5Url;
        private GiftModel mGiftModel;
        private Invite mInvite;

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

        /**
         * Despite the gif name, this sets the gift model. getUrl returns that gift's icon when no
         * earlier slot is set.
         */
        public Builder gif(GiftModel val) {
            mGiftModel = val;
            return this;
        }

        public Builder invite(Invite val) {
            mInvite = val;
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

        public Builder localH5Url(LocalH5Url localH5Url) {
            this.localH5Url = localH5Url;
            return this;
        }

        /**
         * Each call yields a new object holding the builder's current references, so a builder can
         * be reused, and later builds share the same referenced objects.
         */
        public WCMessageMedia build() {
            return new WCMessageMedia(this);
        }
    }
}
