package com.ixvirio.app.domain.model.forum;

/**
 * An article of a featured writer in a forum list.
 */
public class ForumDataKolArticle extends ForumDataBase {

    private int id;
    private String title;
    private String url;
    private String banner;
    private Image image;
    private int visitCount;
    private int categoryId;
    private long createdTs;
    private long importTs;
    private ForumDataAuthor authorEntity;
    private ForumDataFrom from;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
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

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
    }

    public ForumDataAuthor getAuthorEntity() {
        return authorEntity;
    }

    public void setAuthorEntity(ForumDataAuthor authorEntity) {
        this.authorEntity = authorEntity;
    }

    public ForumDataFrom getFrom() {
        return from;
    }

    public void setFrom(ForumDataFrom from) {
        this.from = from;
    }

    @Override
    public int getDataType() {
        return 8;
    }
}
