package com.ixvirio.app.classes.chat.newinput.model;

import java.util.List;

/**
 * One tab of the face picker: its kind (0 emoji, 1 collected faces, 2 a sticker set), its name,
 * its faces and how many pages they fill.
 */
public class FaceCategory<T> {

    private int type;
    private String categoryName;
    private List<T> faceList;
    private int pageNum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<T> getFaceList() {
        return faceList;
    }

    public void setFaceList(List<T> faceList) {
        this.faceList = faceList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
