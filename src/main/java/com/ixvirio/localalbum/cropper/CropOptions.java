package com.ixvirio.localalbum.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a crop is to do: the picture to crop and where to write the result, the largest size and the
 * JPEG quality of the result, and the colours of the crop screen's bars. Parcelable, so that it can
 * travel to the album screen with its station.
 */
public class CropOptions implements Parcelable {
    private Uri source;
    private Uri destination;
    private int compressQuality;
    private int maxSizeX;
    private int maxSizeY;
    private int toolbarColor;
    private int toolbarWidgetColor;
    private int statusBarColor;

    private CropOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder that starts from a copy of these options. */
    public static Builder newBuilder(CropOptions options) {
        Builder builder = new Builder();
        builder.options.source = options.source;
        builder.options.destination = options.destination;
        builder.options.compressQuality = options.compressQuality;
        builder.options.maxSizeX = options.maxSizeX;
        builder.options.maxSizeY = options.maxSizeY;
        builder.options.toolbarColor = options.toolbarColor;
        builder.options.toolbarWidgetColor = options.toolbarWidgetColor;
        builder.options.statusBarColor = options.statusBarColor;
        return builder;
    }

    public Uri getSource() {
        return source;
    }

    public Uri getDestination() {
        return destination;
    }

    public void setDestination(Uri destination) {
        this.destination = destination;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public int getMaxSizeX() {
        return maxSizeX;
    }

    public int getMaxSizeY() {
        return maxSizeY;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public int getToolbarWidgetColor() {
        return toolbarWidgetColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public static final class Builder {
        private CropOptions options = new CropOptions();

        public Builder source(Uri source) {
            options.source = source;
            return this;
        }

        public Builder destination(Uri destination) {
            options.destination = destination;
            return this;
        }

        public Builder compressQuality(int compressQuality) {
            options.compressQuality = compressQuality;
            return this;
        }

        public Builder maxSizeX(int maxSizeX) {
            options.maxSizeX = maxSizeX;
            return this;
        }

        public Builder maxSizeY(int maxSizeY) {
            options.maxSizeY = maxSizeY;
            return this;
        }

        public Builder toolbarColor(int toolbarColor) {
            options.toolbarColor = toolbarColor;
            return this;
        }

        public Builder toolbarWidgetColor(int toolbarWidgetColor) {
            options.toolbarWidgetColor = toolbarWidgetColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            options.statusBarColor = statusBarColor;
            return this;
        }

        /** The options as set so far; the builder goes on with a copy, so later calls leave them be. */
        public CropOptions build() {
            CropOptions built = options;
            options = newBuilder(built).options;
            return built;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(source, flags);
        dest.writeParcelable(destination, flags);
        dest.writeInt(compressQuality);
        dest.writeInt(maxSizeX);
        dest.writeInt(maxSizeY);
        dest.writeInt(toolbarColor);
        dest.writeInt(toolbarWidgetColor);
        dest.writeInt(statusBarColor);
    }

    protected CropOptions(Parcel in) {
        source = in.readParcelable(Uri.class.getClassLoader());
        destination = in.readParcelable(Uri.class.getClassLoader());
        compressQuality = in.readInt();
        maxSizeX = in.readInt();
        maxSizeY = in.readInt();
        toolbarColor = in.readInt();
        toolbarWidgetColor = in.readInt();
        statusBarColor = in.readInt();
    }

    public static final Parcelable.Creator<CropOptions> CREATOR = new Parcelable.Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}
