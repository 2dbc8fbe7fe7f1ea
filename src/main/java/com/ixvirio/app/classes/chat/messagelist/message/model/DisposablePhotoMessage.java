/*
 * A photo message of type "disposable_image" that sends like PhotoMessage and carries its state
 * through a Parcel. writeToParcel writes id, message id, url, width, height, image path, image
 * key, and the original and destroyed flags, and CREATOR reads them back in that exact order, so
 * the two must change together.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阅后即焚图片
 */
public class DisposablePhotoMessage extends PhotoMessage {


    public DisposablePhotoMessage() {
        super();
        setType("disposable_image");
    }


    @Override
    public void send() {
        super.send();
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(getId());
        parcel.writeLong(getMessageId());
        parcel.writeString(_url);
        parcel.writeInt(_width);
        parcel.writeInt(_height);
        parcel.writeString(_imagePath);
        parcel.writeString(_imageKey);
        // Booleans travel as 1 or 0 ints; the reader treats only 1 as true.
        parcel.writeInt(isOriginal() ? 1 : 0);
        parcel.writeInt(isDestroyed() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DisposablePhotoMessage createFromParcel(Parcel parcel) {
            DisposablePhotoMessage m = new DisposablePhotoMessage();
            m.setId(parcel.readLong());
            m.setMessageId(parcel.readLong());
            m.setUrl(parcel.readString());
            // Java evaluates arguments left to right, so width is read before height, matching the
            // write order.
            m.setSize(parcel.readInt(), parcel.readInt());
            m.setImagePath(parcel.readString());
            m.setImageKey(parcel.readString());
            m.setIsOriginal(parcel.readInt() == 1);
            m.setDestroyed(parcel.readInt() == 1);
            return m;
        }

        @Override
        public DisposablePhotoMessage[] newArray(int size) {
            return new DisposablePhotoMessage[size];
        }
    };
}
