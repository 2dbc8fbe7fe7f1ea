package com.ixvirio.app.presentation.home.model;

public class ReplyModel {
    private String reply_info;

    public String getReply_info() {
        return reply_info;
    }
}
