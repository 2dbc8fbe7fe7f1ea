/*
 * Combines several shared RedDot instances into one view. register fetches or creates the dot for
 * each type through RedDotManager and attaches one inner observer, which forwards any dot change
 * to the group listener. The getters add up the dots' state when they are read.
 */
package com.ixvirio.redpoint;

import java.util.ArrayList;
import java.util.List;

public class RedDotGroup {

    List<RedDot> redDotList = new ArrayList<>();

    private RedDotGroupDataChangeListener groupDataChangeListener;


    private RedDotDataObserver changeListener = new RedDotDataObserver() {
        @Override
        public void onRedDotChanced(RedDot redDot) {
            if (groupDataChangeListener != null) {
                groupDataChangeListener.notifyDataChange(RedDotGroup.this);
            }
        }
    };

    public void register(int[] typeList) {

        for (int type: typeList) {
            final RedDot redDot = RedDotManager.register(changeListener, type);
            redDotList.add(redDot);
        }
    }

    public void unregister() {
        for (RedDot redDot: redDotList) {
            redDot.removeListener(changeListener);
        }
    }

    public int getNewCount() {
        // Sums the counts of all member dots, so dots with counts 2 and 3 give 5. A type passed to
        // register twice is in the list twice and is counted twice.
        int newCount = 0;
        for (RedDot redDot: redDotList) {
            newCount+= redDot.getNewCount();
        }
        return newCount;
    }

    public boolean isHasDot() {
        boolean hasDot = false;
        for (RedDot redDot: redDotList) {
            hasDot = hasDot || redDot.isHasNew();
        }
        return hasDot;
    }

    public void setListener(RedDotGroupDataChangeListener groupDataChangeListener) {
        this.groupDataChangeListener = groupDataChangeListener;
    }
}
