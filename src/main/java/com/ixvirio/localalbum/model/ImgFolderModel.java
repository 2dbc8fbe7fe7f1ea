package com.ixvirio.localalbum.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the phone's pictures: its title, its path and its pictures' URIs or paths.
 */
public class ImgFolderModel {
    private String title;
    private String path;
    private final List<String> imgs = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void addImg(String img) {
        imgs.add(img);
    }
}
