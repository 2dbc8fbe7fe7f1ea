package com.ixvirio.app.presentation.home.model;

public class ReplyModel {
    private HomeDynamicModel.ReplyList reply_info;

    public HomeDynamicModel.ReplyList getReply_info() {
        return reply_info;
    }
}
