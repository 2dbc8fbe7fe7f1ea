package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class HomeNewsListModel {
    private List<HomeDynamicModel.ReplyList> reply_list;
    private List<HomeDynamicModel.OptInfo> lover_del_opt_list;
    private HomeDynamicModel.OptInfo newest_opt_info;

    public List<HomeDynamicModel.ReplyList> getReply_list() {
        return reply_list;
    }

    public List<HomeDynamicModel.OptInfo> getLover_del_opt_list() {
        return lover_del_opt_list;
    }

    public HomeDynamicModel.OptInfo getNewest_opt_info() {
        return newest_opt_info;
    }
}
