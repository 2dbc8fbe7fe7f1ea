/*
 * Groups topics under a heading title together with a location code. StreetHomeTopicsView reads
 * that code to pick its divider and date layout: -1 means top divider with date, 0 hides all, 1
 * means bottom divider only, and anything else, including the default 2, shows both. Instances
 * come from JSON, where setTopics builds the Topic array from the raw array, or from a single
 * topic through the convenience constructors. addTopics grows the list by copying old and new
 * entries into a fresh array.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专题消息列表管理类
 */
@JsonParser(elements = {@JsonElement(property = "title", key = "title"),
        @JsonElement(property = "topics", key = "topics")})
public class Topics extends JsonBean {
    /**
     * 标题
     */
    private String title = "";

    /**
     * 专题信息
     */
    private Topic[] topics = null;

    /**
     * 位置
     */
    private int location = 2;

    // A null object skips parsing, leaving title empty, topics null and location 2. Parse
    // exceptions are printed and swallowed.
    public Topics(JSONObject json) {
        super();
        if (json != null) {
            try {
                fromJson(Topics.class, json, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置备注信息（如日期）
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取备注信息
     *
     * @return 备注信息
     */
    public String getTitle() {
        return title;
    }

    /**
     * 批量设置专题信息
     */
    public void setTopics(JSONArray data) {
        // A null or empty array keeps the existing topics rather than clearing them. For example,
        // an empty topics key in JSON leaves topics null.
        if (data != null && data.length() > 0) {
            Topic[] newTopics = new Topic[data.length()];
            for (int i = 0; i < data.length(); ++i) {
                newTopics[i] = new Topic(data.optJSONObject(i));
            }
            topics = newTopics;
        }
    }

    /**
     * 添加多个专题信息
     */
    public void addTopics(Topic[] newTopics) {
        // When either side is null, the only change is that a null topics field adopts newTopics.
        // That value may itself be null or the caller's own array, and nothing is copied.
        if (topics == null || newTopics == null) {
            if (topics == null) {
                topics = newTopics;
            }
            return;
        }

        // Example: 3 existing and 2 new topics give a 5-slot array with the new ones at indexes 3
        // and 4. An empty newTopics keeps the same array instance.
        if (newTopics.length > 0) {
            Topic[] afterTopics = new Topic[topics.length + newTopics.length];
            System.arraycopy(topics, 0, afterTopics, 0, topics.length);
            System.arraycopy(newTopics, 0, afterTopics, topics.length, newTopics.length);
            topics = afterTopics;
        }
    }

    /**
     * 返回所有的专题信息
     */
    public Topic[] getTopics() {
        return topics;
    }

    /**
     * 0 都不显示 1底部显示
     */
    public int getLocation() {
        // Defaults to 2 unless set.
        return location;
    }

    /**
     * 0 都不显示 1底部显示
     */
    public void setLocation(int location) {
        this.location = location;
    }

    // Wraps one topic in a one-element array and keeps location at its default of 2.
    public Topics(String title, Topic topic) {
        this.title = title;
        topics = new Topic[1];
        topics[0] = topic;
    }

    // Same as the two-argument form, but also sets the location code that drives the divider
    // layout.
    public Topics(String title, Topic topic, int location) {
        this.title = title;
        topics = new Topic[1];
        topics[0] = topic;
        this.location = location;
    }
}
