package com.ixvirio.app.social.repository.entity;

/** A reward to tell the user of: its id (0 for none), title, amount and kind (1 coins, else money). */
public class Entity_V1_Index_RewardNotice_Resp {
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
