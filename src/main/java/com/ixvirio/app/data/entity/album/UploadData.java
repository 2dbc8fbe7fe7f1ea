package com.ixvirio.app.data.entity.album;

/**
 * The album upload in progress, kept so that it can go on later: the words, the images and which are originals (each joined by ";"), how many are sent of how many, and the sent ones as JSON.
 */
public class UploadData {

    private String feeling;
    private String uploadImages;
    private String origin;
    private int uploadedCount;
    private int uploadtotalCount;
    private String uploadJson;

    public String getFeeling() {
        return feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public String getUploadImages() {
        return uploadImages;
    }

    public void setUploadImages(String uploadImages) {
        this.uploadImages = uploadImages;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
    }

    public int getUploadtotalCount() {
        return uploadtotalCount;
    }

    public void setUploadtotalCount(int uploadtotalCount) {
        this.uploadtotalCount = uploadtotalCount;
    }

    public String getUploadJson() {
        return uploadJson;
    }

    public void setUploadJson(String uploadJson) {
        this.uploadJson = uploadJson;
    }
}
