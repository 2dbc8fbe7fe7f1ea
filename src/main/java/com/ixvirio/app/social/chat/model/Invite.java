package com.ixvirio.app.social.chat.model;

import java.io.Serializable;

/** An invitation message: its text and its button's label. */
public class Invite implements Serializable {
    private String text;
    private String btn;

    public String getText() {
        return text;
    }

    public String getBtn() {
        return btn;
    }
}
