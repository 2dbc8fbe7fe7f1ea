package com.ixvirio.app.domain.model.single;

/**
 * Whether the game is shown to this user, to which gender, and when its red dot starts and ends.
 */
public class GameGrayControlModel {

    private boolean show;
    private int gender;
    private long redHitStaringTs;
    private long redHitEndingTs;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getRedHitStaringTs() {
        return redHitStaringTs;
    }

    public void setRedHitStaringTs(long redHitStaringTs) {
        this.redHitStaringTs = redHitStaringTs;
    }

    public long getRedHitEndingTs() {
        return redHitEndingTs;
    }

    public void setRedHitEndingTs(long redHitEndingTs) {
        this.redHitEndingTs = redHitEndingTs;
    }
}
