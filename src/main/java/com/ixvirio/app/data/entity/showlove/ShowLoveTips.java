/*
 * Carries a list of rolling tip strings and a next_ts value; the list is exposed through getTip
 * and setTip even though its field is named roll_tip.
 */
package com.ixvirio.app.data.entity.showlove;

import java.util.List;

public class ShowLoveTips {

    public long getNext_ts() {
        return next_ts;
    }

    public void setNext_ts(long next_ts) {
        this.next_ts = next_ts;
    }

    private long next_ts;
    private List<String> roll_tip;

    public List<String> getTip() {
        return roll_tip;
    }

    public void setTip(List<String> tip) {
        this.roll_tip = tip;
    }
}
