package com.ixvirio.app.domain.model.mark;

import java.util.List;

/**
 * A red mark (hint) on a module of the home: its style, value, whether it shows, its level and the marks below it.
 */
public class MarkData {

    private String id;
    private String moduleId;
    private int style;
    private String value;
    private boolean show;
    private int level;
    private String subIds;
    private List<MarkData> subList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSubIds() {
        return subIds;
    }

    public void setSubIds(String subIds) {
        this.subIds = subIds;
    }

    public List<MarkData> getSubList() {
        return subList;
    }

    public void setSubList(List<MarkData> subList) {
        this.subList = subList;
    }
}
