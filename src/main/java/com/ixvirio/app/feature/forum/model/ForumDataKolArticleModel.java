package com.ixvirio.app.feature.forum.model;

/**
 * A column article row of a forum list.
 */
public class ForumDataKolArticleModel extends ForumDataBaseModel {
    private int id;
    private ForumDataAuthorModel authorModel;
    private String banner;
    private long createdTs;
    private ForumDataFromModel from;
    private long importTs;
    private int categoryId;
    private String title;
    private String url;
    private int visitCount;
    private ImageModel image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ForumDataAuthorModel getAuthorModel() {
        return authorModel;
    }

    public void setAuthorModel(ForumDataAuthorModel authorModel) {
        this.authorModel = authorModel;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public ImageModel getImage() {
        return image;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_KOL_ARTICLE;
    }
}
