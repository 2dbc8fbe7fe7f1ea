package com.ixvirio.app.singleton.home.model;

/**
 * A label of the single user's profile in the label list: its name, whether it is chosen, and
 * whether it can still be chosen.
 */
public class LabelModel {
    private String name;
    private boolean selected;
    private boolean enable = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
