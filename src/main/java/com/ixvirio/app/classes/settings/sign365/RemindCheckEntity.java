package com.ixvirio.app.classes.settings.sign365;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer on the sign-in reminder: whether it may be turned on, the calendar event to
 * add (title, first start and end in seconds, how many days it repeats), and the text to show when
 * it may not.
 */
class RemindCheckEntity {

    @SerializedName("title")
    private String title;

    @SerializedName("start_ts")
    private long startTs;

    @SerializedName("end_ts")
    private long endTs;

    @SerializedName("remind_day")
    private int remindDay;

    @SerializedName("is_allow")
    private boolean isAllow;

    @SerializedName("toast")
    private String toast;

    public String getTitle() {
        return title;
    }

    public long getStartTs() {
        return startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    public int getRemindDay() {
        return remindDay;
    }

    public boolean isIsAllow() {
        return isAllow;
    }

    public String getToast() {
        return toast;
    }
}
