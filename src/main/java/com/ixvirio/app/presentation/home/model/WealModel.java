package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class WealModel {
    private String score;
    private String level;
    private String title;
    private List<String> desc_list;

    public String getScore() {
        return score;
    }

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDesc_list() {
        return desc_list;
    }
}
