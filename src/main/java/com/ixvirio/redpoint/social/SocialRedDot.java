/*
 * Badge state for one social type that is also its own LiveData value. A setter that changes a
 * field republishes this same object with setValue, so observers, groups included, receive the
 * updated instance. As with any setValue, the setters belong on the main thread.
 */
package com.ixvirio.redpoint.social;

import androidx.lifecycle.MutableLiveData;

public class SocialRedDot extends MutableLiveData<SocialRedDot> {

    //可分发的点数
    private int newCount = 0;

    private boolean hasNew = false;

    //红点类型
    private int type;

    public SocialRedDot(int redDotType) {
        this.type = redDotType;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        final int oldCount = this.newCount;
        this.newCount = newCount;
        if (oldCount != newCount) {
            setValue(this);
        }
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        final boolean oldHasNew = this.hasNew;
        this.hasNew = hasNew;
        if (oldHasNew != hasNew) {
            setValue(this);
        }
    }

    public int getType() {
        return type;
    }
}
