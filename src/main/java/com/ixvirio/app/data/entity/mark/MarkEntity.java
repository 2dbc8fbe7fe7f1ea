package com.ixvirio.app.data.entity.mark;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A red mark (hint) on a module of the home, as the server sends it.
 */
public class MarkEntity {

    @SerializedName("id")
    private String id;
    @SerializedName("module_id")
    private String moduleId;
    @SerializedName("style")
    private int style;
    @SerializedName("value")
    private String value;
    @SerializedName("is_show")
    private boolean show;
    @SerializedName("level")
    private int level;
    @SerializedName("sub_ids")
    private String subIds;
    @SerializedName("sub_list")
    private List<MarkEntity> subList;

    public String getId() {
        return id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public int getStyle() {
        return style;
    }

    public String getValue() {
        return value;
    }

    public boolean isShow() {
        return show;
    }

    public int getLevel() {
        return level;
    }

    public String getSubIds() {
        return subIds;
    }

    public List<MarkEntity> getSubList() {
        return subList;
    }
}
