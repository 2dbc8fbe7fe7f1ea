/*
 * Holds one forum topic (author, timestamps, text, images, reply count, type, source, category and
 * an optional packet count) and passes it between Android components as a Parcel. writeToParcel
 * and the Parcel constructor, reached through CREATOR, must keep the same field order. The packet
 * fields travel alongside the topic data. hasPacket derives whether a non-empty packet is
 * attached.
 */
package com.ixvirio.app.feature.forum.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.app.data.net.forum.PacketCountEntity;

import java.util.ArrayList;
import java.util.List;

public class ForumDataTopicModel extends ForumDataBaseModel implements Parcelable {


    private ForumDataAuthorModel author;

    private long createdTs;

    private String content;

    private String excerpt;

    private String title;

    private List<ImageModel> images;

    private int topicId;


    private long lastUpdatedTs;

    private int repliesCount;

    private int type;

    private boolean isNewVip;

    private ForumDataFromModel from;

    private long importTs;

    private String timeStr;


    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public boolean isNewVip() {
        return isNewVip;
    }

    public void setNewVip(boolean newVip) {
        isNewVip = newVip;
    }

    public ForumDataAuthorModel getAuthor() {
        return author;
    }

    public void setAuthor(ForumDataAuthorModel author) {
        this.author = author;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public long getLastUpdatedTs() {
        return lastUpdatedTs;
    }

    public void setLastUpdatedTs(long lastUpdatedTs) {
        this.lastUpdatedTs = lastUpdatedTs;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ForumDataFromModel getFrom() {
        return from;
    }

    public void setFrom(ForumDataFromModel from) {
        this.from = from;
    }

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
    }

    public ForumDataTopicModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the exact order the Parcel constructor reads: author, created time, content,
        // excerpt, title, images, topic id, update time, reply count, type, packet, then the show
        // flag.
        dest.writeParcelable(this.author, flags);
        dest.writeLong(this.createdTs);
        dest.writeString(this.content);
        dest.writeString(this.excerpt);
        dest.writeString(this.title);
        // Images go out as a typed list, and the constructor reads them back with
        // ImageModel.CREATOR into a fresh ArrayList.
        dest.writeTypedList(this.images);
        dest.writeInt(this.topicId);
        dest.writeLong(this.lastUpdatedTs);
        dest.writeInt(this.repliesCount);
        dest.writeInt(this.type);
        dest.writeParcelable(this.packetCountEntity, flags);
        // The show flag is written as an int, 1 for true and 0 for false, and read back as true
        // only when the value equals 1.
        dest.writeInt(this.needShowPacket ? 1 : 0);
    }

    public ForumDataTopicModel(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so Android can find that
        // class when rebuilding it.
        this.author = in.readParcelable(ForumDataAuthorModel.class.getClassLoader());
        this.createdTs = in.readLong();
        this.content = in.readString();
        this.excerpt = in.readString();
        this.title = in.readString();
        // The list is created here before readTypedList, because readTypedList fills the list
        // passed to it rather than returning a new one.
        this.images = new ArrayList<ImageModel>();
        in.readTypedList(this.images, ImageModel.CREATOR);
        this.topicId = in.readInt();
        this.lastUpdatedTs = in.readLong();
        this.repliesCount = in.readInt();
        this.type = in.readInt();
        this.packetCountEntity = in.readParcelable(PacketCountEntity.class.getClassLoader());
        this.needShowPacket = in.readInt() == 1;
    }

    /**
     * Declared after the constructors but initialized before any constructor body runs, so every
     * instance starts with CATEGORY_ID_ALL (0).
     */
    private int categoryId = ForumDataBaseModel.CATEGORY_ID_ALL;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Android uses this required static hook to rebuild topics from a Parcel; newArray allocates
     * an array of nulls.
     */
    public static final Creator<ForumDataTopicModel> CREATOR = new Creator<ForumDataTopicModel>() {
        @Override
        public ForumDataTopicModel createFromParcel(Parcel source) {
            return new ForumDataTopicModel(source);
        }

        @Override
        public ForumDataTopicModel[] newArray(int size) {
            return new ForumDataTopicModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_TOPIC;
    }

    /**
     * Both packet fields are initialized before the constructor body, so the Parcel constructor's
     * assignments override these defaults.
     */
    private PacketCountEntity packetCountEntity = null;

    private boolean needShowPacket = false;

    public boolean hasPacket(){
        // True only for an attached packet with a nonzero count: null gives false, count 0 gives
        // false, count 3 gives true.
        return packetCountEntity!=null && packetCountEntity.getCount()!=0;
    }

    public void setPacket(PacketCountEntity packet){
        this.packetCountEntity = packet;
    }

    public PacketCountEntity getPacket(){
        return this.packetCountEntity;
    }

    /**
     * needShowPacket is separate from hasPacket and can be true while no packet is attached.
     */
    public boolean isNeedShowPacket() {
        return needShowPacket;
    }

    public void setNeedShowPacket(boolean needShowPacket) {
        this.needShowPacket = needShowPacket;
    }
}
