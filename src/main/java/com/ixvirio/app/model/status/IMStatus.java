package com.ixvirio.app.model.status;

/**
 * A status that the user can report in the chat: its type (the status message's content type), the
 * name of its icon's drawable, its short label and the text the status message carries.
 */
public class IMStatus {
    private String type;
    private String iconName;
    private String shortText;
    private String longText;

    public String getType() {
        return type;
    }

    public String getIconName() {
        return iconName;
    }

    public String getShortText() {
        return shortText;
    }

    public String getLongText() {
        return longText;
    }
}
