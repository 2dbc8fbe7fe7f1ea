package com.ixvirio.app.social.repository.entity.chat;

/** The notice shown above a chat: title, subtitle, its button's label and the link the button opens. */
public class DialogTipsEntity {
    private String title;
    private String sub_title;
    private String btn_title;
    private String action;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public String getAction() {
        return action;
    }
}
