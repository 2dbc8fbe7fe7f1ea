package com.ixvirio.app.classes.space;

/**
 * The owner's management of the space: its menu of replies, share texts, couple photo and photos.
 */
public class SpaceManager {
    private final SpaceActivity activity;
    private final Space space;

    public SpaceManager(SpaceActivity activity, Space space) {
        this.activity = activity;
        this.space = space;
    }

    public void start() {
        activity.showMoreMenu();
    }
}
