/*
 * Holds the badge state for one type, a count and a new flag, and pushes each real change to its
 * registered observers. Each setter compares the old and new values and calls notifyChange only
 * when they differ, so setNewCount(3) called twice gives one callback. Observers are called in the
 * order they were added.
 */
package com.ixvirio.redpoint;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RedDot {

    //可分发的点数
    private int newCount = 0;

    private boolean hasNew = false;

    //红点类型
    private int type;

    /**
     * Observers called by notifyChange; addListener keeps the list free of duplicates, as judged
     * by contains.
     */
    private List<RedDotDataObserver> redDotDataChangeListenerList = new ArrayList<>();

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        final int oldCount = this.newCount;
        this.newCount = newCount;
        if (oldCount != newCount) {
            notifyChange();
        }
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        final boolean oldHasNew = this.hasNew;
        this.hasNew = hasNew;
        if (oldHasNew != hasNew) {
            notifyChange();
        }
    }

    private void notifyChange() {
        for (RedDotDataObserver observer: redDotDataChangeListenerList) {
            observer.onRedDotChanced(this);
        }
    }

    public void addListener(@NonNull RedDotDataObserver changeListener) {

        if (!redDotDataChangeListenerList.contains(changeListener)) {
            redDotDataChangeListenerList.add(changeListener);
        }
    }

    public void removeListener(@NonNull RedDotDataObserver changeListener) {
        redDotDataChangeListenerList.remove(changeListener);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
