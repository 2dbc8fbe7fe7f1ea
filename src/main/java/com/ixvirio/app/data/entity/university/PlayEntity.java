package com.ixvirio.app.data.entity.university;

/**
 * Where the playing of a lesson stands: whether it plays, and when it started and ended. Field names are the JSON keys.
 */
public class PlayEntity {

    private int lesson_id;
    private boolean play_on;
    private long start_ts;
    private long end_ts;

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public boolean isPlay_on() {
        return play_on;
    }

    public void setPlay_on(boolean play_on) {
        this.play_on = play_on;
    }

    public long getStart_ts() {
        return start_ts;
    }

    public void setStart_ts(long start_ts) {
        this.start_ts = start_ts;
    }

    public long getEnd_ts() {
        return end_ts;
    }

    public void setEnd_ts(long end_ts) {
        this.end_ts = end_ts;
    }
}
