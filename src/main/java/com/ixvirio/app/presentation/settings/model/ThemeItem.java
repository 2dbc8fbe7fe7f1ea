package com.ixvirio.app.presentation.settings.model;

public class ThemeItem {
    private int color;
    private boolean selected;

    public void setColor(int color) {
        this.color = color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }
}
