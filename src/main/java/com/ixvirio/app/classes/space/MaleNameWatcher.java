package com.ixvirio.app.classes.space;

/**
 * The space's name for his side: no longer than eight (a Latin letter counts half).
 */
class MaleNameWatcher extends FemaleNameWatcher {

    MaleNameWatcher(SpaceSettingActivity activity) {
        super(activity);
    }
}
