package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * An article of a featured writer in a forum list.
 */
public class ForumDataKolArticleEntity extends ForumDataBaseEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("banner")
    private String banner;
    @SerializedName("image")
    private ImageEntity image;
    @SerializedName("visit_count")
    private int visitCount;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("created_ts")
    private long createdTs;
    @SerializedName("import_ts")
    private long importTs;
    @SerializedName("author")
    private AuthorEntity authorEntity;
    @SerializedName("from")
    private ForumDataFromEntity from;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBanner() {
        return banner;
    }

    public ImageEntity getImage() {
        return image;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public long getImportTs() {
        return importTs;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public ForumDataFromEntity getFrom() {
        return from;
    }

    @Override
    public int getDataType() {
        return 8;
    }
}
