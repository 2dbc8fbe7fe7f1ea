package com.dorrotro.feature.account.repository.entity;

import java.util.List;

public class UnbindTipsEntity {
    private String tips;
    private List<String> roll_tips;

    public String getTips() {
        return tips;
    }

    public List<String> getRoll_tips() {
        return roll_tips;
    }
}
