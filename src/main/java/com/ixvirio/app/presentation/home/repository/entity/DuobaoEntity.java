package com.ixvirio.app.presentation.home.repository.entity;

public class DuobaoEntity {
    private boolean is_show;
    private String lottery_url;

    public boolean isIs_show() {
        return is_show;
    }

    public String getLottery_url() {
        return lottery_url;
    }
}
