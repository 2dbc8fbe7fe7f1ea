/*
 * A Gson-mapped mood record holding a score, the time it was set and the owning user. It sorts the
 * score into one of four types and tells whether the score has gone stale.
 */
package com.ixvirio.app.classes.chat.mood;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.model.ConfigCenter;
import com.ixvirio.app.utils.TimeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoodIndex {

    /**
     * Source-only marker for the int mood types returned by getMoodType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MoodType {
    }

    @SerializedName("mood_score")
    private int score;

    @SerializedName("ts")
    private long timestamp;

    @SerializedName("user_id")
    private long userId;

    // Scores 30-60, 61-80 and 81-100 map to types 1, 2 and 3; any other score is type 4
    @MoodType
    public int getMoodType() {
        if (30 <= score && score <= 60) {
            return 1;
        } else if (61 <= score && score <= 80) {
            return 2;
        } else if (81 <= score && score <= 100) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Only types 1 and 3 can expire, once at least the configured interval has passed since
     * timestamp; types 2 and 4 always return false. E.g. an interval of 3600, a stored time of
     * 1000 and a current time of 4600 give due.
     */
    public boolean isUpdateDue() {
        boolean updateDue = false;
        switch (getMoodType()) {
            case 1:
            case 3:
                updateDue = TimeUtil.getCurrentTimestamp() - timestamp >= ConfigCenter.getUpdateMoodIndexInterval();
                break;
        }
        return updateDue;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
