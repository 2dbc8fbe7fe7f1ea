package com.ixvirio.app.presentation.home.model;

public class Sign365StatusModel {
    private String jumpUrl;
    private boolean hide;
    private String icon;
    private TextStyle title;
    private TextStyle desc;
    private TextStyle numTxt;
    private TextStyle numDesc;
    private TextStyle endDesc;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isHide() {
        return hide;
    }

    public String getIcon() {
        return icon;
    }

    public TextStyle getTitle() {
        return title;
    }

    public TextStyle getDesc() {
        return desc;
    }

    public TextStyle getNumTxt() {
        return numTxt;
    }

    public TextStyle getNumDesc() {
        return numDesc;
    }

    public TextStyle getEndDesc() {
        return endDesc;
    }

    /** A text with its color, size and weight, as the server sends each line of the sign row. */
    public static class TextStyle {
        private String color;
        private String text;
        private int size;
        private boolean isBold;

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public int getSize() {
            return size;
        }

        public boolean isIsBold() {
            return isBold;
        }
    }
}
