package com.ixvirio.app.model.status;

/**
 * A status that the user can report in the chat: the name of its icon's drawable and its short label.
 */
public class IMStatus {
    private String iconName;
    private String shortText;

    public String getIconName() {
        return iconName;
    }

    public String getShortText() {
        return shortText;
    }
}
