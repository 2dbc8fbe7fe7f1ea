package com.ixvirio.app.data.entity.showlove;

/**
 * The user's show-love account: blessings left of the day's count, candies, and the user's own show (has_show, my_sid).
 */
public class UserProfileEntity {
    private int bless_leave;
    private int bless_count;
    private int person_candy;
    private boolean has_show;
    private int my_sid;

    public int getBless_leave() {
        return bless_leave;
    }

    public int getBless_count() {
        return bless_count;
    }

    public int getPerson_candy() {
        return person_candy;
    }

    public boolean isHas_show() {
        return has_show;
    }

    public int getMy_sid() {
        return my_sid;
    }
}
