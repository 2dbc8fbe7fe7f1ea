package com.ixvirio.app.data.entity.showlove;

/**
 * Answer to a blessing: the candies it gave, the candies in all, and the blessings left of the day's count.
 */
public class DoBlessRspEntity {
    private int candy_get;
    private int candy_total;
    private int bless_leave;
    private int bless_count;

    public int getCandy_get() {
        return candy_get;
    }

    public int getCandy_total() {
        return candy_total;
    }

    public int getBless_leave() {
        return bless_leave;
    }

    public int getBless_count() {
        return bless_count;
    }
}
