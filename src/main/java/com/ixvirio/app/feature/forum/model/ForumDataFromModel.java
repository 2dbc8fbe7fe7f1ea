package com.ixvirio.app.feature.forum.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a forum item comes from (a group or a page), shown under it.
 */
public class ForumDataFromModel extends ForumDataBaseModel implements Parcelable {
    private int id;
    private int type;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ForumDataFromModel() {
    }

    protected ForumDataFromModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(url);
    }

    public static final Creator<ForumDataFromModel> CREATOR = new Creator<ForumDataFromModel>() {
        @Override
        public ForumDataFromModel createFromParcel(Parcel source) {
            return new ForumDataFromModel(source);
        }

        @Override
        public ForumDataFromModel[] newArray(int size) {
            return new ForumDataFromModel[size];
        }
    };

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_FROM;
    }
}
