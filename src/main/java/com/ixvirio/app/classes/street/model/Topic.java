/*
 * Represents one topic entry: its title, link, id, cover image, favorite count and whether the
 * current user has favorited it. The annotation maps each JSON key to the property of the same
 * name, and the JSONObject constructor fills the fields through the inherited fromJson. setImage
 * takes the raw image object and wraps it in an ImageInfo. getIs_favor turns the stored integer
 * into a boolean.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 专题消息
 */
@JsonParser(elements = {@JsonElement(property = "favor_count", key = "favor_count"),
        @JsonElement(property = "image", key = "image"),
        @JsonElement(property = "title", key = "title"),
        @JsonElement(property = "url", key = "url"),
        @JsonElement(property = "id", key = "id"),
        @JsonElement(property = "is_favor", key = "is_favor")})
public class Topic extends JsonBean {
    /**
     * 收藏数目
     */
    private int favor_count = 0;
    /**
     * 图片对象
     */
    private ImageInfo image = null;
    /**
     * 专题标题
     */
    private String title = "";
    /**
     * 专题Url
     */
    private String url;

    /**
     * 此专题Id
     */
    private int id = 0;

    /**
     * 用户是否已收藏
     */
    private int is_favor;

    // Leaves every field at its initializer: count 0, image null, title empty, id 0, url null and
    // favor flag 0.
    public Topic() {

    }

    // A null object skips parsing and keeps the initializer values. Parse exceptions are printed
    // and swallowed, so fields the parser never reached keep their defaults.
    public Topic(JSONObject json) {
        if (json != null) {
            try {
                fromJson(Topic.class, json, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取图片
     *
     * @return 图片
     */
    public ImageInfo getImage() {
        // Can return null when no image object was supplied, because the field starts as null.
        return image;
    }

    // A null argument leaves any earlier image in place instead of clearing it.
    public void setImage(JSONObject data) {
        if (data != null) {
            this.image = new ImageInfo(data);
        }
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置收藏数目
     *
     * @param fav_count 收藏数目
     */
    public void setFavor_count(int fav_count) {
        this.favor_count = fav_count;
    }

    /**
     * 获取收藏数
     *
     * @return 收藏数目
     */
    public int getFavor_count() {
        return favor_count;
    }

    /**
     * 设置url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取url
     */
    public String getUrl() {
        return url;
    }


    /**
     * 设置此专题Id
     */
    public void setId(int id) {
        this.id = id;
    }


    /**
     * 获取此专题Id
     */
    public int getId() {
        return id;
    }


    /**
     * 设置是否收藏
     */
    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }

    /**
     * 获取是否收藏
     */
    public boolean getIs_favor() {
        // Any positive stored value counts as favorited. For example, 1 gives true, while 0 or -1
        // gives false.
        return is_favor > 0 ? true : false;
    }

}
