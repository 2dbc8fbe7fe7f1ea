/*
 * Holds one diary entry for the presentation layer and lets it travel between Android components
 * as a Parcelable. The fields are written to and read from a Parcel in one fixed order. Equality
 * and hashing depend on the id alone. copy() builds a duplicate whose image list is a new list.
 */
package com.ixvirio.app.diary.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记的数据层对象 <p/>
 */
public class DiaryModel implements Parcelable {
    private long id;
    private String excerpt;
    private String content;
    private boolean fullContentInfo;
    private List<ImageModel> imageList;
    private boolean isMine;
    private boolean updatedByMe;
    private long updatedTs;

    public DiaryModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFullContentInfo() {
        return fullContentInfo;
    }

    public void setFullContentInfo(boolean fullContentInfo) {
        this.fullContentInfo = fullContentInfo;
    }

    public List<ImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageModel> imageList) {
        this.imageList = imageList;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isUpdatedByMe() {
        return updatedByMe;
    }

    public void setUpdatedByMe(boolean updatedByMe) {
        this.updatedByMe = updatedByMe;
    }

    public long getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(long updatedTs) {
        this.updatedTs = updatedTs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.excerpt);
        dest.writeString(this.content);
        // Each boolean goes out as a single byte, 1 or 0, and the Parcel constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.fullContentInfo ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.imageList);
        dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updatedByMe ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedTs);
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place without the other shifts every later read.
     */
    protected DiaryModel(Parcel in) {
        this.id = in.readLong();
        this.excerpt = in.readString();
        this.content = in.readString();
        this.fullContentInfo = in.readByte() != 0;
        this.imageList = in.createTypedArrayList(ImageModel.CREATOR);
        this.isMine = in.readByte() != 0;
        this.updatedByMe = in.readByte() != 0;
        this.updatedTs = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; ImageModel.CREATOR plays the same role
     * for the image list.
     */
    public static final Parcelable.Creator<DiaryModel> CREATOR = new Parcelable.Creator<DiaryModel>() {
        @Override
        public DiaryModel createFromParcel(Parcel source) {
            return new DiaryModel(source);
        }

        @Override
        public DiaryModel[] newArray(int size) {
            return new DiaryModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiaryModel that = (DiaryModel) o;

        // Two models with the same id are equal even if their content, images or timestamps
        // differ, so collections treat an edited entry as the same diary.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, which keeps it
        // consistent with equals.
        return (int) (id ^ (id >>> 32));
    }

    public static DiaryModel copy(DiaryModel diaryModel) {
        DiaryModel diaryModel1 = new DiaryModel();
        diaryModel1.setId(diaryModel.getId());
        diaryModel1.setMine(diaryModel.isMine());
        diaryModel1.setUpdatedTs(diaryModel.getUpdatedTs());
        diaryModel1.setContent(diaryModel.getContent());
        diaryModel1.setExcerpt(diaryModel.getExcerpt());
        diaryModel1.setFullContentInfo(diaryModel.isFullContentInfo());
        diaryModel1.setUpdatedByMe(diaryModel.isUpdatedByMe());
        // The list is new but holds the same ImageModel objects, so changing an element through
        // the copy also changes it in the original. A null list stays null.
        diaryModel1.setImageList(diaryModel.getImageList() == null
                ? null : new ArrayList<ImageModel>(diaryModel.getImageList()));
        return diaryModel1;
    }
}
