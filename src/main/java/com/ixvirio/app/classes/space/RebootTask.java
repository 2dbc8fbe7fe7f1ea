package com.ixvirio.app.classes.space;

/**
 * The owner's menu: copies the space's share text.
 */
class RebootTask extends CopyShareClickListener {

    RebootTask(SpaceActivity activity) {
        super(activity);
    }
}
