package com.ixvirio.app.presentation.home.repository.entity;

public class GardenRedEntity {
    private RedPoint lottery;
    private RedPoint track;

    public RedPoint getLottery() {
        return lottery;
    }

    public RedPoint getTrack() {
        return track;
    }

    /** Whether the orchard's red point shows, and the count it carries. */
    public static class RedPoint {
        private boolean show;
        private int count_down;

        public boolean isShow() {
            return show;
        }

        public int getCount_down() {
            return count_down;
        }
    }
}
