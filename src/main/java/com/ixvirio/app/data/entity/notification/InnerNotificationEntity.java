/*
 * Holds one in-app notification as Gson maps it from JSON: title, content, icon, message count,
 * group, module and an update time, plus a free-form params object. Params are kept as a parsed
 * object tree. getParams turns the tree back into a JSON string, and setParams parses a string
 * into that tree. The other fields use plain getters and setters.
 */
package com.ixvirio.app.data.entity.notification;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.StringUtils;

public class InnerNotificationEntity {

    @SerializedName("content")
    private String content;

    //  扩展通知参数
    // 浪小猫吐槽：扩展参数为空
    private Object params;

    public String getContent() {
        return content;
    }

    //消息条数量
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public String getGroup() {
        return group;
    }

    public String getModule() {
        return module;
    }

    // group_name
    @SerializedName("group")
    private String group;

    // 消息模块，如：couple_info，comment，other，post，tips，post_replies（话题回帖），travel_diary等
    @SerializedName("module")
    private String module;

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("updated_at")
    private long updatedAt;

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Re-serialises the stored tree with the shared Gson instance instead of keeping the text it
     * was built from, so number formatting can change: after setParams with {"a":1} this returns
     * {"a":1.0}, because Gson reads untyped numbers as Double. Returns an empty string, not null,
     * when nothing is stored.
     */
    public String getParams() {
        if (params != null) {
            return AppTools.getGson().toJson(params);
        } else {
            return "";
        }
    }

    /**
     * Input that StringUtils.isEmpty reports as empty is ignored and does not clear the field, so
     * an earlier value survives. Any other text is parsed into maps, lists and primitives, and
     * Gson throws on malformed JSON.
     */
    public void setParams(String params) {
        if (!StringUtils.isEmpty(params)) {
            this.params = AppTools.getGson().fromJson(params, Object.class);
        }
    }

    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
