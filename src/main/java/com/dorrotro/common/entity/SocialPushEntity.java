package com.dorrotro.common.entity;

/**
 * A social task's reward pushed by the server: its id, title, amount and kind.
 */
public class SocialPushEntity {

    private int reward_id;
    private String title;
    private String award;
    private int type;

    public int getReward_id() {
        return reward_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAward() {
        return award;
    }

    public int getType() {
        return type;
    }
}
